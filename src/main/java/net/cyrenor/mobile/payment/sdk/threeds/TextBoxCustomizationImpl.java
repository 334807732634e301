/*
 * Holds a text box style: border, corner radius and text font. Callers set the public fields, and
 * the TextBoxCustomization getters return them unchanged.
 */
package net.cyrenor.mobile.payment.sdk.threeds;

import net.cyrenor.mobile.payment.sdk.threeds.spec.TextBoxCustomization;

public final class TextBoxCustomizationImpl implements TextBoxCustomization {
    public String borderColor;
    /**
     * TextBoxCustomization has no getter for borderStyle, so only code that uses this class
     * directly can read it.
     */
    public String borderStyle;
    public int borderWidth;
    public int cornerRadius;
    public String textColor;
    public String textFontName;
    public int textFontSize;

    @Override
    public String getBorderColor() {
        return borderColor;
    }

    @Override
    public int getBorderWidth() {
        return borderWidth;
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
