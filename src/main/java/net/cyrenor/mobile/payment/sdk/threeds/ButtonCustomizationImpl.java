/*
 * Holds one button's style in public fields that callers write directly, and returns them
 * unchanged through the ButtonCustomization getters.
 */
package net.cyrenor.mobile.payment.sdk.threeds;

import net.cyrenor.mobile.payment.sdk.threeds.spec.ButtonCustomization;

public final class ButtonCustomizationImpl implements ButtonCustomization {
    /**
     * Colors stay strings here and are never parsed or checked, so fields left unset read as null,
     * or as zero for the ints.
     */
    public String backgroundColor;
    public int cornerRadius;
    public String textColor;
    public String textFontName;
    public int textFontSize;

    @Override
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public int getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public String getTextColor() {
        return textColor;
    }

    @Override
    public String getTextFontName() {
        return textFontName;
    }

    @Override
    public int getTextFontSize() {
        return textFontSize;
    }
}
