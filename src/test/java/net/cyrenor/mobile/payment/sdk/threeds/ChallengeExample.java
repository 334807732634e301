/*
 * Runs as a Robolectric test so it can be launched from the build with system properties. It
 * reuses ChallengeActivityTest.start, prints the type, the visible texts and the numbered options,
 * then answers according to the challenge type and prints the activity's result code and
 * CHALLENGE_RESULT.
 */
package net.cyrenor.mobile.payment.sdk.threeds;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.ults.listeners.ChallengeType;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.cyrenor.mobile.payment.sdk.threeds.impl.activity.ChallengeActivity;

/**
 * The README's start: shows the challenge in the JSON file -Dchallenge names, answers with -Danswer
 * through the activity's interface, and prints the screen and the result.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeExample {
    @Test
    public void run() throws Exception {
        // Without -Danswer the answer is empty. That is enough for out-of-band and for an empty
        // text, but a select challenge then fails to parse an index.
        String answer = System.getProperty("answer", "");
        // -Dchallenge must name a readable JSON file.
        ChallengeActivity activity = ChallengeActivityTest.start(Files.readString(Paths.get(System.getProperty("challenge")))).get();
        ChallengeFragment screen = activity.getChallengeFragment();
        System.out.println(activity.getChallengeType() + " challenge");
        for (TextView view : new TextView[]{screen.toolbarView.titleView, screen.headerView, screen.infoView,
                screen.whyLabelView, screen.submitButton, screen.resendButton}) {
            // isShown also requires every parent to be visible, so fields that showText hid, such
            // as missing labels, are skipped.
            if (view.isShown()) {
                System.out.println("  " + view.getText());
            }
        }
        Object[] options = activity.getCheckboxesOrdered();
        // The printed numbers are the indexes that a select answer lists.
        for (int i = 0; i < options.length; i++) {
            System.out.println("  " + i + ": " + ((TextView) options[i]).getText());
        }
        ChallengeType type = activity.getChallengeType();
        if (type == ChallengeType.HTML) {
            WebView webView = (WebView) activity.getWebView();
            // An HTML answer is the form's query, so -Danswer=otp=1234 yields
            // {"challengeHTMLDataEntry":"otp=1234"}. The client ends the activity without any
            // submit click.
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, ChallengeFragment.HTML_RESULT_URL + "?" + answer);
        } else {
            if (type == ChallengeType.TEXT) {
                activity.typeTextChallengeValue(answer);
            } else if (type != ChallengeType.OUT_OF_BAND) {
                // Select answers are comma-separated indexes such as 0,2, each trimmed. For a
                // single select only the last one stays checked.
                for (String index : answer.split(",")) {
                    activity.selectObject(Integer.parseInt(index.trim()));
                }
            }
            // Out-of-band needs only this click, which answers oobContinue true.
            activity.clickSubmitButton();
        }
        // The result intent is read without a null check, because every path above ends through
        // finishWith with RESULT_OK and an intent.
        System.out.println("Result " + shadowOf(activity).getResultCode() + ": "
                + shadowOf(activity).getResultIntent().getStringExtra("CHALLENGE_RESULT"));
    }
}
