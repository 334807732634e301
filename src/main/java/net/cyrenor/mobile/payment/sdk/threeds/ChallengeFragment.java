/*
 * Builds the challenge screen from the fragment_challenge layout, styles it from the host
 * activity's retained ChallengeConfig, and fills it from the JSON in ChallengeHolder, showing the
 * controls that acsUiType selects. onCreateView must run first, because it sets the view fields
 * and uiCustomization that showChallenge reads. showChallenge can then run again to redraw a
 * changed challenge while keeping typed text and checked options. Each answer path (submit,
 * resend, an intercepted HTML form URL or cancel) sets a result on the host ChallengeActivity and
 * finishes it. The public methods at the end let other code drive the screen as a user would.
 */
package net.cyrenor.mobile.payment.sdk.threeds;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ults.listeners.BaseSdkChallenge;
import com.ults.listeners.ChallengeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;

import org.json.JSONArray;
import org.json.JSONObject;

import net.cyrenor.mobile.payment.sdk.threeds.impl.activity.ChallengeActivity;
import net.cyrenor.mobile.payment.sdk.threeds.impl.customization.widget.BrandingView;
import net.cyrenor.mobile.payment.sdk.threeds.impl.customization.widget.ButtonView;
import net.cyrenor.mobile.payment.sdk.threeds.impl.customization.widget.LabelView;
import net.cyrenor.mobile.payment.sdk.threeds.impl.customization.widget.TextBoxView;
import net.cyrenor.mobile.payment.sdk.threeds.impl.customization.widget.ToolbarView;
import net.cyrenor.mobile.payment.sdk.threeds.spec.UiCustomization;

/**
 * Shows the challenge that ChallengeHolder holds, styled by the config's UiCustomization, and
 * finishes the host activity with the cardholder's answer as CHALLENGE_RESULT.
 */
public final class ChallengeFragment extends Fragment {
    /**
     * The HTML challenge's form sends its data by loading a URL that starts with this.
     */
    public static final String HTML_RESULT_URL = "https://emv3ds/challenge";

    /**
     * Read from the retained config in onCreateView, and read again by each showChallenge to style
     * the submit button.
     */
    public UiCustomization uiCustomization;
    public ToolbarView toolbarView;
    public LabelView headerView;
    public LabelView infoView;
    public TextBoxView textBoxView;
    public RadioGroup optionsView;
    public WebView webView;
    public ButtonView submitButton;
    public ButtonView resendButton;
    public LabelView whyLabelView;
    public LabelView whyTextView;
    /**
     * The option buttons on screen, in challengeSelectInfo order, so an index here matches
     * selectObject, getCheckboxesOrdered and the checked states carried over on a redraw.
     */
    public final List<CompoundButton> options = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenge, container, false);
        toolbarView = view.findViewById(R.id.challenge_toolbar);
        headerView = view.findViewById(R.id.challenge_header);
        infoView = view.findViewById(R.id.challenge_info);
        textBoxView = view.findViewById(R.id.challenge_text);
        optionsView = view.findViewById(R.id.challenge_options);
        webView = view.findViewById(R.id.challenge_web);
        submitButton = view.findViewById(R.id.challenge_submit);
        resendButton = view.findViewById(R.id.challenge_resend);
        whyLabelView = view.findViewById(R.id.challenge_why_label);
        whyTextView = view.findViewById(R.id.challenge_why_text);

        // SdkBaseActivity.retainedInstance must be set before this fragment is created, or this
        // line dereferences null.
        uiCustomization = getHostActivity().getRetainedInstance().uiCustomization;
        toolbarView.setToolbarCustomization(uiCustomization.getToolbarCustomization());
        toolbarView.setCancelButtonCustomization(uiCustomization.getButtonCustomization(UiCustomization.ButtonType.CANCEL));
        toolbarView.setBtnCancelClickListener(v -> cancel());
        // The heading flag is read when the customization is applied, so it is set first.
        headerView.setHeading(true);
        // All four labels share one LabelCustomization, and only the header carries the heading
        // flag.
        for (LabelView labelView : new LabelView[]{headerView, infoView, whyLabelView, whyTextView}) {
            labelView.setLabelCustomization(uiCustomization.getLabelCustomization());
        }
        textBoxView.setTextBoxCustomization(uiCustomization.getTextBoxCustomization());
        // Resend is styled once here, but the submit button's style depends on the challenge type,
        // so showChallenge sets it on every redraw.
        resendButton.setButtonCustomization(uiCustomization.getButtonCustomization(UiCustomization.ButtonType.RESEND));
        submitButton.setOnClickListener(v -> submit());
        // Ends the challenge with the JSON {"resendChallenge":"Y"}.
        resendButton.setOnClickListener(v -> finishWith("resendChallenge", "Y"));
        // showChallenge sets the why text but never its visibility, so the text stays as the
        // layout left it until this tap shows it.
        whyLabelView.setOnClickListener(v -> expandTextsBeforeScreenshot());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any other URL returns false, so the WebView loads it as usual.
                if (!url.startsWith(HTML_RESULT_URL)) {
                    return false;
                }
                // The query is passed on still percent-encoded, so a URL ending in ?otp=12%2034
                // yields {"challengeHTMLDataEntry":"otp=12%2034"}.
                finishWith("challengeHTMLDataEntry", Uri.parse(url).getEncodedQuery());
                return true;
            }
        });

        JSONObject challenge = ChallengeHolder.getInstance().challengeState;
        BrandingView brandingView = view.findViewById(R.id.challenge_branding);
        // The logos are set only here, from each image object's medium entry, so a redraw through
        // showChallenge leaves them unchanged.
        if (challenge.has("issuerImage")) {
            brandingView.setBankLogo(challenge.optJSONObject("issuerImage").optString("medium"));
        }
        if (challenge.has("psImage")) {
            brandingView.setPaySystemLogo(challenge.optJSONObject("psImage").optString("medium"));
        }
        // Called last because it needs every view field and uiCustomization set above.
        showChallenge();
        return view;
    }

    /**
     * Shows ChallengeHolder's challenge, keeping what was typed or checked.
     */
    public void showChallenge() {
        JSONObject challenge = ChallengeHolder.getInstance().challengeState;
        ChallengeType type = getChallengeType();
        boolean outOfBand = type == ChallengeType.OUT_OF_BAND;
        // optString returns an empty string for a missing key, and showText hides empty fields, so
        // absent texts take no space.
        showText(headerView, challenge.optString("challengeInfoHeader"));
        showText(infoView, challenge.optString("challengeInfoText"));
        showText(whyLabelView, challenge.optString("whyInfoLabel"));
        whyTextView.setText(challenge.optString("whyInfoText"));
        showText(resendButton, challenge.optString("resendInformationLabel"));
        textBoxView.setVisibility(type == ChallengeType.TEXT ? View.VISIBLE : View.GONE);
        // Out-of-band uses the CONTINUE style and its own label, and every other type uses SUBMIT.
        // An HTML challenge gets an empty label, which hides the button, because the page's own
        // form delivers the answer.
        submitButton.setButtonCustomization(uiCustomization.getButtonCustomization(
                outOfBand ? UiCustomization.ButtonType.CONTINUE : UiCustomization.ButtonType.SUBMIT));
        showText(submitButton, type == ChallengeType.HTML ? "" : challenge.optString(outOfBand ? "oobContinueLabel" : "submitAuthenticationLabel"));

        // Checked states are saved by position before the rebuild. For example, if option 1 of
        // three was checked and the new list has two entries, the new option 1 starts checked and
        // option 0 does not. States beyond the new list's end are dropped.
        boolean[] checked = new boolean[options.size()];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = options.get(i).isChecked();
        }
        options.clear();
        optionsView.removeAllViews();
        JSONArray selectInfo = challenge.optJSONArray("challengeSelectInfo");
        boolean select = type == ChallengeType.SINGLE_SELECT || type == ChallengeType.MULTI_SELECT;
        // Options are built only for the two select types, and only when challengeSelectInfo is an
        // array.
        for (int i = 0; select && selectInfo != null && i < selectInfo.length(); i++) {
            JSONObject entry = selectInfo.optJSONObject(i);
            // Each entry is read as a single-key object. Its first key becomes the tag that submit
            // returns and its value becomes the label, so {'sms': 'By SMS'} shows By SMS and
            // answers sms.
            String key = entry.keys().next();
            // The radio buttons share the RadioGroup, so checking one unchecks the others. Check
            // boxes stay independent.
            CompoundButton option = type == ChallengeType.SINGLE_SELECT ? new RadioButton(getActivity()) : new CheckBox(getActivity());
            option.setTag(key);
            option.setText(entry.optString(key));
            optionsView.addView(option);
            option.setChecked(i < checked.length && checked[i]);
            options.add(option);
        }

        String html = challenge.optString("acsHTML");
        webView.setVisibility(type == ChallengeType.HTML ? View.VISIBLE : View.GONE);
        // Loaded again only when it changes, so a refresh keeps what was typed into the page.
        if (type == ChallengeType.HTML && !html.equals(webView.getTag())) {
            webView.setTag(html);
            // Loaded as UTF-8 HTML with no base URL. The tag is null before the first load, so the
            // first HTML show always loads.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    /**
     * Empty text hides the view and any other text shows it, so a field hidden for one challenge
     * reappears when a refreshed challenge supplies text.
     */
    private static void showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void submit() {
        // The type is read from the holder again at click time. Out-of-band answers
        // {"oobContinue":true} and text answers the typed string. Every other type, HTML included,
        // answers the keys of the checked options joined by commas in display order: sms and app
        // checked give "sms,app", and no option checked gives an empty value.
        ChallengeType type = getChallengeType();
        if (type == ChallengeType.OUT_OF_BAND) {
            finishWith("oobContinue", true);
        } else if (type == ChallengeType.TEXT) {
            finishWith("challengeDataEntry", textBoxView.getText().toString());
        } else {
            StringJoiner keys = new StringJoiner(",");
            for (CompoundButton option : options) {
                if (option.isChecked()) {
                    keys.add((String) option.getTag());
                }
            }
            finishWith("challengeDataEntry", keys.toString());
        }
    }

    public void finishWith(String name, Object value) {
        // The one-entry map keeps the value's JSON type, so true stays a boolean while strings are
        // quoted.
        String result = new JSONObject(Collections.singletonMap(name, value)).toString();
        // The result is set before finish so that it goes back with the finishing activity.
        getHostActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("CHALLENGE_RESULT", result));
        getHostActivity().finish();
    }

    public void cancel() {
        // No result intent is set, so the caller gets the cancelled code with no data.
        getHostActivity().setResult(Activity.RESULT_CANCELED);
        getHostActivity().finish();
    }

    public ChallengeActivity getHostActivity() {
        // The cast requires the fragment to be hosted by a ChallengeActivity.
        return (ChallengeActivity) getActivity();
    }

    /**
     * acsUiType "01" to "05", in the order of ChallengeType.
     */
    public ChallengeType getChallengeType() {
        String acsUiType = ChallengeHolder.getInstance().challengeState.optString("acsUiType");
        // Subtracting one makes the code a zero-based index, so 01 gives TEXT and 04 gives
        // OUT_OF_BAND. A missing or non-numeric acsUiType throws NumberFormatException, and a
        // number outside the enum's range throws ArrayIndexOutOfBoundsException.
        return ChallengeType.values()[Integer.parseInt(acsUiType) - 1];
    }

    public BaseSdkChallenge getCurrentChallenge() {
        return getHostActivity();
    }

    public Object getWebView() {
        return webView;
    }

    public Object[] getCheckboxesOrdered() {
        // Each call returns a new array in display order. A later showChallenge replaces the
        // buttons, so an array taken earlier holds buttons no longer shown.
        return options.toArray();
    }

    public void selectObject(int selectedIndex) {
        // This only checks, never unchecks. For a single select the radio group clears the
        // previous choice, and an index past the options throws IndexOutOfBoundsException.
        options.get(selectedIndex).setChecked(true);
    }

    public void typeTextChallengeValue(String value) {
        textBoxView.setText(value);
    }

    public void clickSubmitButton() {
        // performClick runs the listener set in onCreateView, which calls submit.
        submitButton.performClick();
    }

    public void clickCancelButton() {
        // Goes through the toolbar's cancel view, whose listener from onCreateView calls cancel.
        toolbarView.getViewCancel().performClick();
    }

    public void disableUI() {
        // Turns off the inputs, both buttons and cancel, and shows the host's progress view. The
        // why label stays clickable.
        for (View view : new View[]{textBoxView, webView, submitButton, resendButton, toolbarView.getViewCancel()}) {
            view.setEnabled(false);
        }
        for (CompoundButton option : options) {
            option.setEnabled(false);
        }
        getHostActivity().progressView.setVisibility(View.VISIBLE);
    }

    public void expandTextsBeforeScreenshot() {
        whyTextView.setVisibility(View.VISIBLE);
    }
}
