package net.cyrenor.mobile.payment.sdk.threeds;

import net.cyrenor.mobile.payment.sdk.threeds.impl.activity.ChallengeActivity;

/**
 * Adds the challenge fragment to the activity's container unless one is there already.
 */
public final class StartChallengeRunnable implements Runnable {
    public final ChallengeActivity activity;

    public StartChallengeRunnable(ChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The check stops a recreated activity, whose fragment the manager restores, from getting
        // a second one. The rotation test expects exactly one fragment.
        if (activity.getChallengeFragment() == null) {
            activity.getSdkFragmentManager().beginTransaction()
                    .add(R.id.activity_challenge_container, new ChallengeFragment()).commit();
        }
    }
}
