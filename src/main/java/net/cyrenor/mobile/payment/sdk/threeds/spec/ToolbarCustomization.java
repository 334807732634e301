/*
 * Readable and writable toolbar texts and style. Each setter has a matching getter, so a value set
 * through this interface can be read back through it.
 */
package net.cyrenor.mobile.payment.sdk.threeds.spec;

public interface ToolbarCustomization {
    void setHeaderText(String headerText);

    void setButtonText(String buttonText);

    void setBackgroundColor(String backgroundColor);

    void setTextColor(String textColor);

    void setTextFontName(String textFontName);

    void setTextFontSize(int textFontSize);

    String getHeaderText();

    String getButtonText();

    String getBackgroundColor();

    String getTextColor();

    String getTextFontName();

    int getTextFontSize();
}
