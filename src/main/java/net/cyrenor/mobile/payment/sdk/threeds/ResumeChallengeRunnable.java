package net.cyrenor.mobile.payment.sdk.threeds;

import net.cyrenor.mobile.payment.sdk.threeds.impl.activity.ChallengeActivity;

/**
 * Has the fragment show the holder's challenge again, keeping what was typed or checked.
 */
public class ResumeChallengeRunnable implements Runnable {
    public final ChallengeActivity activity;

    public ResumeChallengeRunnable(ChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Rebuilds texts and options from the holder's current challenge, keeping checks by
        // position.
        activity.getChallengeFragment().showChallenge();
    }
}
