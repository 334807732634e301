package net.cyrenor.mobile.payment.sdk.threeds;

import android.app.Activity;
import android.app.FragmentManager;

public class SdkBaseActivity extends Activity {
    /**
     * Handed over by the caller before it starts the activity; being static, it outlives rotation.
     */
    public static ChallengeConfig retainedInstance;

    /**
     * Stays null until a caller assigns it. The challenge fragment reads its customization from
     * here.
     */
    public ChallengeConfig getRetainedInstance() {
        return retainedInstance;
    }

    public FragmentManager getSdkFragmentManager() {
        return getFragmentManager();
    }
}
