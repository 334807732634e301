/*
 * Read-only text box style: border color and width, corner radius, text font.
 */
package net.cyrenor.mobile.payment.sdk.threeds.spec;

public interface TextBoxCustomization {
    String getBorderColor();

    int getBorderWidth();

    int getCornerRadius();

    String getTextColor();

    String getTextFontName();

    int getTextFontSize();
}
