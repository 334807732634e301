/*
 * Creates each SDK object behind its interface. Only newUiCustomization takes a Context, and
 * newRuntimeErrorEvent takes the error's code and message.
 */
package net.cyrenor.mobile.payment.sdk.threeds.spec;

import android.content.Context;

public interface Factory {
    ConfigParameters newConfigParameters();

    UiCustomization newUiCustomization(Context context);

    ChallengeParameters newChallengeParameters();

    RuntimeErrorEvent newRuntimeErrorEvent(String errorCode, String errorMessage);

    ToolbarCustomization newToolbarCustomization();

    ThreeDS2Service newThreeDS2Service();
}
