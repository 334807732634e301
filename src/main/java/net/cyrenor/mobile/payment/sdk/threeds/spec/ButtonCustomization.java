/*
 * Read-only button style: string colors and font name, int radius and size.
 */
package net.cyrenor.mobile.payment.sdk.threeds.spec;

public interface ButtonCustomization {
    String getBackgroundColor();

    int getCornerRadius();

    String getTextColor();

    String getTextFontName();

    int getTextFontSize();
}
