/*
 * Groups the style interfaces a challenge screen needs. Buttons are styled per ButtonType, and the
 * toolbar, labels and text box each share one style.
 */
package net.cyrenor.mobile.payment.sdk.threeds.spec;

public interface UiCustomization {
    /**
     * The button kinds that can each carry their own style.
     */
    enum ButtonType { SUBMIT, CONTINUE, NEXT, CANCEL, RESEND }

    void setButtonCustomization(ButtonCustomization buttonCustomization, ButtonType buttonType);

    ToolbarCustomization getToolbarCustomization();

    ButtonCustomization getButtonCustomization(ButtonType buttonType);

    LabelCustomization getLabelCustomization();

    TextBoxCustomization getTextBoxCustomization();
}
