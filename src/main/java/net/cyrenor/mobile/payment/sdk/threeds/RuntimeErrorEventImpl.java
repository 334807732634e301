/*
 * An immutable pair of error code and message, set once in the constructor and returned unchanged
 * by the RuntimeErrorEvent getters.
 */
package net.cyrenor.mobile.payment.sdk.threeds;

import net.cyrenor.mobile.payment.sdk.threeds.spec.RuntimeErrorEvent;

public final class RuntimeErrorEventImpl implements RuntimeErrorEvent {
    public final String errorCode;
    public final String errorMessage;

    /**
     * Both values are stored as given, with no check.
     */
    public RuntimeErrorEventImpl(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }
}
