/*
 * Marker interface with no methods; ChallengeParametersImpl implements it.
 */
package net.cyrenor.mobile.payment.sdk.threeds.spec;

public interface ChallengeParameters {
}
