/*
 * Grouped string parameters, stored and looked up by group and name.
 */
package net.cyrenor.mobile.payment.sdk.threeds.spec;

public interface ConfigParameters {
    void addParam(String group, String paramName, String paramValue);

    String getParamValue(String group, String paramName);
}
