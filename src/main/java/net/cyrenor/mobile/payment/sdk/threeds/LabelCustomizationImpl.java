/*
 * Holds a label style with separate heading and body settings. Callers set the public fields, and
 * the LabelCustomization getters return them unchanged.
 */
package net.cyrenor.mobile.payment.sdk.threeds;

import net.cyrenor.mobile.payment.sdk.threeds.spec.LabelCustomization;

public final class LabelCustomizationImpl implements LabelCustomization {
    public String headingTextColor;
    public String headingTextFontName;
    /**
     * LabelCustomization has no getter for headingTextStyle, so only code that uses this class
     * directly can read it.
     */
    public int headingTextStyle;
    public int headingTextFontSize;
    public String textColor;
    public String textFontName;
    public int textFontSize;

    @Override
    public String getHeadingTextColor() {
        return headingTextColor;
    }

    @Override
    public String getHeadingTextFontName() {
        return headingTextFontName;
    }

    @Override
    public int getHeadingTextFontSize() {
        return headingTextFontSize;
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
