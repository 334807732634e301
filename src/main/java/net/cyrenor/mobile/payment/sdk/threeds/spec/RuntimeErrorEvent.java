/*
 * Read access to an error's code and its message, both strings.
 */
package net.cyrenor.mobile.payment.sdk.threeds.spec;

public interface RuntimeErrorEvent {
    String getErrorCode();

    String getErrorMessage();
}
