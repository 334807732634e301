/*
 * Holds the toolbar's texts and style. Unlike the other customization classes, its interface
 * declares setters, so callers can fill it entirely through ToolbarCustomization. Each setter
 * stores its argument unchanged and each getter returns it.
 */
package net.cyrenor.mobile.payment.sdk.threeds;

import net.cyrenor.mobile.payment.sdk.threeds.spec.ToolbarCustomization;

public final class ToolbarCustomizationImpl implements ToolbarCustomization {
    public String headerText;
    public String buttonText;
    public String backgroundColor;
    public String textColor;
    public String textFontName;
    /**
     * Fields never set read as null, or as zero for the font size.
     */
    public int textFontSize;

    @Override
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    @Override
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    @Override
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    @Override
    public void setTextFontName(String textFontName) {
        this.textFontName = textFontName;
    }

    @Override
    public void setTextFontSize(int textFontSize) {
        this.textFontSize = textFontSize;
    }

    @Override
    public String getHeaderText() {
        return headerText;
    }

    @Override
    public String getButtonText() {
        return buttonText;
    }

    @Override
    public String getBackgroundColor() {
        return backgroundColor;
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
