/*
 * Hosts the challenge screen and forwards each challenge call of the interfaces it implements
 * (text, web, single and multi select, out-of-band, submit, cancel) to the ChallengeFragment in
 * the activity's container. Lifecycle callbacks keep the activity registered in the
 * ChallengeHolder singleton through a weak reference. They also start the ChallengeConfig from
 * getRetainedInstance once, and post start, resume and refresh runnables to a main-thread Handler.
 * The refreshUi flag links onPause and onSaveInstanceState to onResume. As a result, coming back
 * from the background or being recreated reposts ResumeChallengeRunnable.
 */
package net.cyrenor.mobile.payment.sdk.threeds.impl.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.ults.listeners.BaseSdkChallenge;
import com.ults.listeners.ChallengeType;
import com.ults.listeners.SdkChallengeInterface;
import com.ults.listeners.challenges.MultiSelectChallenge;
import com.ults.listeners.challenges.OutOfBandChallenge;
import com.ults.listeners.challenges.SingleSelectChallenge;
import com.ults.listeners.challenges.TextChallenge;
import com.ults.listeners.challenges.WebChallenge;

import java.lang.ref.WeakReference;
import java.util.Objects;

import net.cyrenor.mobile.payment.sdk.threeds.ChallengeConfig;
import net.cyrenor.mobile.payment.sdk.threeds.ChallengeFragment;
import net.cyrenor.mobile.payment.sdk.threeds.ChallengeHolder;
import net.cyrenor.mobile.payment.sdk.threeds.R;
import net.cyrenor.mobile.payment.sdk.threeds.ResumeChallengeRunnable;
import net.cyrenor.mobile.payment.sdk.threeds.SdkBaseActivity;
import net.cyrenor.mobile.payment.sdk.threeds.StartChallengeRunnable;
import net.cyrenor.mobile.payment.sdk.threeds.UiRefreshRunnable;

public class ChallengeActivity extends SdkBaseActivity implements SdkChallengeInterface, BaseSdkChallenge, TextChallenge, WebChallenge, SingleSelectChallenge, MultiSelectChallenge, OutOfBandChallenge {

    public View progressView;
    /**
     * Bound to the main looper, so everything posted to it runs on the UI thread; onDestroy
     * empties its queue.
     */
    public Handler handler;
    /**
     * Starts false, so the first resume of a fresh activity does not post a resume. It becomes
     * true through onPause or a restored saved state.
     */
    public boolean refreshUi = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden whenever the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_challenge);
        handler = new Handler(Looper.getMainLooper());
        // Weak, so the holder does not keep a destroyed activity alive; each new instance replaces
        // the reference with itself.
        ChallengeHolder.getInstance().activityRef = new WeakReference<>(this);
        if (getRetainedInstance() != null) {
            ChallengeConfig challengeConfig = getRetainedInstance();
            // The started flag on the config guards start(false), so the config is started only
            // once for as long as the same config object is returned.
            if (!challengeConfig.started) {
                challengeConfig.started = true;
                challengeConfig.start(false);
            }
        }
        // Reads the flag written by onSaveInstanceState. That method always writes true, so a
        // recreated activity posts a resume on its next onResume.
        if (savedInstanceState != null) {
            refreshUi = savedInstanceState.getBoolean("refresh_ui", false);
        }
        progressView = findViewById(R.id.activity_challenge_progress);
        // Posted rather than run inline, so the start runs after onCreate has returned and the
        // layout is in place. It happens only when the launching intent sets the extra.
        if (getIntent().getBooleanExtra("START_CHALLENGE", false)) {
            handler.post(new StartChallengeRunnable(this));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops runnables still queued on this handler, so none of them runs against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        // Set to an empty reference rather than null, so code reading activityRef can call get()
        // and receive null instead of failing.
        ChallengeHolder.getInstance().activityRef = new WeakReference<>(null);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Any pause marks the UI for refresh, so the next onResume posts ResumeChallengeRunnable.
        refreshUi = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (refreshUi) {
            // Fails fast when the challenge fragment is missing
            Objects.requireNonNull(getChallengeFragment());
            handler.post(new ResumeChallengeRunnable(this));
        }
        // With no challenge state in the holder, the UI is refreshed on the fragment's host
        // activity; this path also needs the fragment to be attached.
        if (ChallengeHolder.getInstance().challengeState == null) {
            getChallengeFragment().getHostActivity().runOnUiThread(new UiRefreshRunnable(this));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Always true, whatever the current flag, so every restored instance treats its first
        // resume as a return.
        outState.putBoolean("refresh_ui", true);
    }

    @Override
    public final void onBackPressed() {
        // The cancel is forwarded only when a fragment is attached. The interface methods below
        // dereference the fragment directly and throw NullPointerException without one.
        super.onBackPressed();
        ChallengeFragment challengeFragment = getChallengeFragment();
        if (challengeFragment != null) {
            challengeFragment.clickCancelButton();
        }
    }

    @Override
    public final void clickCancelButton() {
        getChallengeFragment().clickCancelButton();
    }

    @Override
    public final void clickSubmitButton() {
        getChallengeFragment().clickSubmitButton();
    }

    @Override
    public final void disableUI() {
        getChallengeFragment().disableUI();
    }

    @Override
    public final void expandTextsBeforeScreenshot() {
        getChallengeFragment().expandTextsBeforeScreenshot();
    }

    @Override
    public final ChallengeType getChallengeType() {
        return getChallengeFragment().getChallengeType();
    }

    @Override
    public final Object[] getCheckboxesOrdered() {
        return getChallengeFragment().getCheckboxesOrdered();
    }

    @Override
    public final BaseSdkChallenge getCurrentChallenge() {
        return getChallengeFragment().getCurrentChallenge();
    }

    @Override
    public final Object getWebView() {
        return getChallengeFragment().getWebView();
    }

    @Override
    public final void selectObject(int selectedIndex) {
        getChallengeFragment().selectObject(selectedIndex);
    }

    @Override
    public final void typeTextChallengeValue(String value) {
        getChallengeFragment().typeTextChallengeValue(value);
    }

    public final ChallengeFragment getChallengeFragment() {
        // Looks the fragment up by container id on every call, so it always reflects the current
        // fragment. The cast assumes the container only holds a ChallengeFragment.
        return (ChallengeFragment) getSdkFragmentManager().findFragmentById(R.id.activity_challenge_container);
    }
}
