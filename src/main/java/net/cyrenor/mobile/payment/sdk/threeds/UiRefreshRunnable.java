package net.cyrenor.mobile.payment.sdk.threeds;

import net.cyrenor.mobile.payment.sdk.threeds.impl.activity.ChallengeActivity;

/**
 * Refreshes the challenge screen the way ResumeChallengeRunnable does.
 */
public final class UiRefreshRunnable extends ResumeChallengeRunnable {
    /**
     * Adds no behavior; run() is ResumeChallengeRunnable's.
     */
    public UiRefreshRunnable(ChallengeActivity activity) {
        super(activity);
    }
}
