package net.cyrenor.mobile.payment.sdk.threeds;

public final class LayoutIds {
    public static final int activity_challenge = R.layout.activity_challenge;
    public static final int fragment_challenge = R.layout.fragment_challenge;
    public static final int view_toolbar = R.layout.view_toolbar;
    public static final int view_branding = R.layout.view_branding;
}
