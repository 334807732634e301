/*
 * A process-wide singleton whose public fields carry the current challenge JSON, and a weak
 * reference to an activity, between the code that sets them and the fragment that reads them.
 */
package net.cyrenor.mobile.payment.sdk.threeds;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import net.cyrenor.mobile.payment.sdk.threeds.impl.activity.ChallengeActivity;

public final class ChallengeHolder {
    private static final ChallengeHolder INSTANCE = new ChallengeHolder();

    /**
     * Starts out holding no activity, and as a weak reference it never keeps one from being
     * collected.
     */
    public WeakReference<ChallengeActivity> activityRef = new WeakReference<>(null);
    public JSONObject challengeState;

    private ChallengeHolder() {
    }

    public static ChallengeHolder getInstance() {
        return INSTANCE;
    }
}
