/*
 * Bundles the styles a challenge screen reads: one toolbar, text box and label style each, plus a
 * separate style for each ButtonType. The challenge fragment fetches these through the
 * UiCustomization getters when it builds and refreshes the screen.
 */
package net.cyrenor.mobile.payment.sdk.threeds;

import java.util.EnumMap;
import java.util.Map;

import net.cyrenor.mobile.payment.sdk.threeds.spec.ButtonCustomization;
import net.cyrenor.mobile.payment.sdk.threeds.spec.LabelCustomization;
import net.cyrenor.mobile.payment.sdk.threeds.spec.TextBoxCustomization;
import net.cyrenor.mobile.payment.sdk.threeds.spec.ToolbarCustomization;
import net.cyrenor.mobile.payment.sdk.threeds.spec.UiCustomization;

public final class UiCustomizationImpl implements UiCustomization {
    public ToolbarCustomization toolbarCustomization;
    public TextBoxCustomization textBoxCustomization;
    public LabelCustomization labelCustomization;
    /**
     * EnumMap keyed by ButtonType. Setting a type again replaces its style, and a type never set
     * gives null from getButtonCustomization.
     */
    public final Map<ButtonType, ButtonCustomization> buttonCustomizations = new EnumMap<>(ButtonType.class);

    @Override
    public void setButtonCustomization(ButtonCustomization buttonCustomization, ButtonType buttonType) {
        buttonCustomizations.put(buttonType, buttonCustomization);
    }

    @Override
    public ToolbarCustomization getToolbarCustomization() {
        return toolbarCustomization;
    }

    @Override
    public ButtonCustomization getButtonCustomization(ButtonType buttonType) {
        return buttonCustomizations.get(buttonType);
    }

    @Override
    public LabelCustomization getLabelCustomization() {
        return labelCustomization;
    }

    @Override
    public TextBoxCustomization getTextBoxCustomization() {
        return textBoxCustomization;
    }
}
