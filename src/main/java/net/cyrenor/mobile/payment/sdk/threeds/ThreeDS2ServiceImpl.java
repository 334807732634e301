/*
 * The one shared instance of ThreeDS2Service, which declares no methods. The private constructor
 * prevents creating others.
 */
package net.cyrenor.mobile.payment.sdk.threeds;

import net.cyrenor.mobile.payment.sdk.threeds.spec.ThreeDS2Service;

public final class ThreeDS2ServiceImpl implements ThreeDS2Service {
    public static final ThreeDS2ServiceImpl INSTANCE = new ThreeDS2ServiceImpl();

    private ThreeDS2ServiceImpl() {
    }
}
