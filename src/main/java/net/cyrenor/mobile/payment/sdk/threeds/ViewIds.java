package net.cyrenor.mobile.payment.sdk.threeds;

/**
 * The ids of the views the SDK looks up, as aapt numbers them in R.
 */
public final class ViewIds {
    public static final int activity_challenge_container = R.id.activity_challenge_container;
    public static final int activity_challenge_progress = R.id.activity_challenge_progress;
    public static final int challenge_toolbar = R.id.challenge_toolbar;
    public static final int challenge_branding = R.id.challenge_branding;
    public static final int challenge_header = R.id.challenge_header;
    public static final int challenge_info = R.id.challenge_info;
    public static final int challenge_text = R.id.challenge_text;
    public static final int challenge_options = R.id.challenge_options;
    public static final int challenge_web = R.id.challenge_web;
    public static final int challenge_submit = R.id.challenge_submit;
    public static final int challenge_resend = R.id.challenge_resend;
    public static final int challenge_why_label = R.id.challenge_why_label;
    public static final int challenge_why_text = R.id.challenge_why_text;
    public static final int otp_page_toolbar_title = R.id.otp_page_toolbar_title;
    public static final int otp_page_toolbar_cancel = R.id.otp_page_toolbar_cancel;
    public static final int otp_page_issuerImage = R.id.otp_page_issuerImage;
    public static final int otp_page_psImage = R.id.otp_page_psImage;
}
