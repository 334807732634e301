/*
 * Read-only label style with separate heading and body colors, font names and sizes.
 */
package net.cyrenor.mobile.payment.sdk.threeds.spec;

public interface LabelCustomization {
    String getHeadingTextColor();

    String getHeadingTextFontName();

    int getHeadingTextFontSize();

    String getTextColor();

    String getTextFontName();

    int getTextFontSize();
}
