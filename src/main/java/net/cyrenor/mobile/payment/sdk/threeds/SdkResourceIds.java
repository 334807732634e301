package net.cyrenor.mobile.payment.sdk.threeds;

public final class SdkResourceIds {
    public static final int cyrenor_color_toolbar_text = R.string.cyrenor_color_toolbar_text;
    public static final int cyrenor_color_primary = R.string.cyrenor_color_primary;
    public static final int cyrenor_color_button_text = R.string.cyrenor_color_button_text;
    public static final int cyrenor_color_cancel_button_text = R.string.cyrenor_color_cancel_button_text;
    public static final int cyrenor_color_text = R.string.cyrenor_color_text;
}
