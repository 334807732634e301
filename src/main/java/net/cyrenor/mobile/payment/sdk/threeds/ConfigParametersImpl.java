/*
 * Stores string parameters in two levels: a map from group name to a map from parameter name to
 * value.
 */
package net.cyrenor.mobile.payment.sdk.threeds;

import java.util.HashMap;
import java.util.Map;

import net.cyrenor.mobile.payment.sdk.threeds.spec.ConfigParameters;

public final class ConfigParametersImpl implements ConfigParameters {
    public final Map<String, Map<String, String>> groups = new HashMap<>();

    @Override
    public void addParam(String group, String paramName, String paramValue) {
        // A group's map is created on first use, and adding the same name again replaces its
        // value.
        groups.computeIfAbsent(group, name -> new HashMap<>()).put(paramName, paramValue);
    }

    @Override
    public String getParamValue(String group, String paramName) {
        Map<String, String> params = groups.get(group);
        // An unknown group and an unknown name both give null.
        return params == null ? null : params.get(paramName);
    }
}
