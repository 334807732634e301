/*
 * Joins the items with a comma and no spaces, so [a, b] gives "a,b".
 */
package net.cyrenor.mobile.payment.sdk.threeds;

import java.util.List;

public final class ListFormatter {
    public static String format(List<String> list) {
        return String.join(",", list);
    }
}
