/*
 * Empty implementation of ChallengeParameters, which itself declares no methods.
 */
package net.cyrenor.mobile.payment.sdk.threeds;

import net.cyrenor.mobile.payment.sdk.threeds.spec.ChallengeParameters;

public final class ChallengeParametersImpl implements ChallengeParameters {
}
