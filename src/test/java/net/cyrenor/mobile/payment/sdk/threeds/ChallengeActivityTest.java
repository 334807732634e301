/*
 * Robolectric tests that drive ChallengeActivity through each acsUiType and check the JSON that
 * each answer path returns in CHALLENGE_RESULT. Every test starts through the start helper, which
 * stores a fresh ChallengeConfig in the static SdkBaseActivity.retainedInstance before building
 * the activity. The result helper then checks that the activity is finishing with the expected
 * code. Answers go through the activity's methods, such as selectObject and clickSubmitButton, or
 * through the fragment's views directly. The last test checks that pause, resume and recreation
 * redraw the holder's challenge instead of starting over.
 */
package net.cyrenor.mobile.payment.sdk.threeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.ults.listeners.ChallengeType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import net.cyrenor.mobile.payment.sdk.threeds.impl.Factory;
import net.cyrenor.mobile.payment.sdk.threeds.impl.activity.ChallengeActivity;

@RunWith(RobolectricTestRunner.class)
public class ChallengeActivityTest {
    /**
     * Three single-key options at indexes 0, 1 and 2. The keys are what a submit returns, and the
     * values are the labels.
     */
    private static final String SELECT = "'challengeSelectInfo': [{'sms': 'By SMS'}, {'mail': 'By mail'}, {'app': 'In the app'}]";

    /**
     * Shared with ChallengeExample. setup takes the activity through create, start and resume, and
     * idling the main looper then runs anything queued meanwhile, so the screen is ready when the
     * controller is returned.
     */
    static ActivityController<ChallengeActivity> start(String challenge) throws Exception {
        SdkBaseActivity.retainedInstance = new ChallengeConfig(
                new Factory().newUiCustomization(RuntimeEnvironment.getApplication()), new JSONObject(challenge));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeActivity.class).putExtra("START_CHALLENGE", true);
        ActivityController<ChallengeActivity> controller = Robolectric.buildActivity(ChallengeActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static String result(Activity activity, int resultCode) {
        assertTrue(activity.isFinishing());
        assertEquals(resultCode, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        // Cancelling sets no result intent, so this returns null for a cancelled activity.
        return data == null ? null : data.getStringExtra("CHALLENGE_RESULT");
    }

    @Test
    public void textChallengeIsStyledAndReturnsTypedText() throws Exception {
        // acsUiType 01 selects TEXT, so the text box is shown and submit answers with the typed
        // string.
        ChallengeActivity activity = start("{'acsUiType': '01', 'challengeInfoHeader': 'Verify', 'submitAuthenticationLabel': 'Submit',"
                + " 'whyInfoLabel': 'Why?', 'whyInfoText': 'To protect you'}").get();
        ChallengeFragment fragment = activity.getChallengeFragment();
        assertEquals(ChallengeType.TEXT, activity.getChallengeType());
        assertSame(activity, activity.getCurrentChallenge());
        assertEquals("Verify", fragment.headerView.getText().toString());
        assertEquals(24, fragment.headerView.getTextSize(), 0.01);
        // The why text starts hidden, and only expandTextsBeforeScreenshot shows it.
        assertEquals(View.GONE, fragment.whyTextView.getVisibility());
        activity.expandTextsBeforeScreenshot();
        assertEquals(View.VISIBLE, fragment.whyTextView.getVisibility());

        activity.typeTextChallengeValue("123456");
        activity.disableUI();
        assertFalse(fragment.textBoxView.isEnabled() || fragment.toolbarView.getViewCancel().isEnabled());
        assertEquals(View.VISIBLE, activity.progressView.getVisibility());
        // performClick calls the listener even on a disabled button, so this submit still answers
        // after disableUI.
        activity.clickSubmitButton();
        assertEquals("{\"challengeDataEntry\":\"123456\"}", result(activity, Activity.RESULT_OK));
    }

    @Test
    public void selectChallengesReturnCheckedKeys() throws Exception {
        // Single select: the radios share one group, so selecting index 2 after index 0 leaves
        // only app checked.
        ChallengeActivity single = start("{'acsUiType': '02', " + SELECT + "}").get();
        single.selectObject(0);
        single.selectObject(2);
        assertFalse(((CompoundButton) single.getCheckboxesOrdered()[0]).isChecked());
        single.clickSubmitButton();
        assertEquals("{\"challengeDataEntry\":\"app\"}", result(single, Activity.RESULT_OK));

        // Multi select: the check boxes stay independent, and their keys are joined in display
        // order.
        ChallengeActivity multi = start("{'acsUiType': '03', " + SELECT + "}").get();
        multi.selectObject(0);
        multi.selectObject(2);
        multi.clickSubmitButton();
        assertEquals("{\"challengeDataEntry\":\"sms,app\"}", result(multi, Activity.RESULT_OK));
    }

    @Test
    public void outOfBandHtmlAndResendReturnTheirAnswers() throws Exception {
        // Out-of-band answers with a JSON boolean, not a string.
        ChallengeActivity outOfBand = start("{'acsUiType': '04', 'oobContinueLabel': 'Approved'}").get();
        outOfBand.clickSubmitButton();
        assertEquals("{\"oobContinue\":true}", result(outOfBand, Activity.RESULT_OK));

        // The form's action starts with HTML_RESULT_URL, the prefix that the web view client
        // intercepts.
        ChallengeActivity html = start("{'acsUiType': '05', 'acsHTML': '<form action=\"https://emv3ds/challenge\"></form>'}").get();
        WebView webView = (WebView) html.getWebView();
        // A URL outside that prefix is left to the web view and returns false. A matching URL is
        // consumed and ends the challenge.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://acs.example/help"));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://emv3ds/challenge?otp=12%2034"));
        // The query reaches the result still percent-encoded.
        assertEquals("{\"challengeHTMLDataEntry\":\"otp=12%2034\"}", result(html, Activity.RESULT_OK));

        ChallengeActivity resend = start("{'acsUiType': '01', 'resendInformationLabel': 'Send again'}").get();
        // Resend is clicked through the fragment's own button field.
        resend.getChallengeFragment().resendButton.performClick();
        assertEquals("{\"resendChallenge\":\"Y\"}", result(resend, Activity.RESULT_OK));
    }

    @Test
    public void toolbarHarnessAndBackKeyCancel() throws Exception {
        // Three cancel routes, the toolbar's cancel view itself, clickCancelButton and the back
        // key, must all end with RESULT_CANCELED and no result data.
        ChallengeActivity toolbar = start("{'acsUiType': '01'}").get();
        toolbar.getChallengeFragment().toolbarView.getViewCancel().performClick();
        ChallengeActivity harness = start("{'acsUiType': '01'}").get();
        harness.clickCancelButton();
        ChallengeActivity back = start("{'acsUiType': '01'}").get();
        back.onBackPressed();
        for (Activity activity : new Activity[]{toolbar, harness, back}) {
            assertEquals(null, result(activity, Activity.RESULT_CANCELED));
        }
    }

    @Test
    public void pauseAndRotationShowTheChallengeAgainWithoutRestarting() throws Exception {
        // Multi select with option 1 checked. After pause and resume it must still be checked,
        // because showChallenge carries checked states over by position when it rebuilds the
        // options.
        ActivityController<ChallengeActivity> controller = start("{'acsUiType': '03', " + SELECT + "}");
        controller.get().selectObject(1);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CompoundButton) controller.get().getCheckboxesOrdered()[1]).isChecked());

        // A second start would put the config's challenge back in place of this one.
        ChallengeHolder.getInstance().challengeState = new JSONObject("{'acsUiType': '01', 'challengeInfoHeader': 'Second'}");
        // Recreation must show the holder's replacement challenge and leave exactly one fragment,
        // rather than adding a second one beside the restored one.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ChallengeActivity activity = controller.get();
        assertEquals(1, activity.getSdkFragmentManager().getFragments().size());
        assertEquals("Second", activity.getChallengeFragment().headerView.getText().toString());
    }
}
