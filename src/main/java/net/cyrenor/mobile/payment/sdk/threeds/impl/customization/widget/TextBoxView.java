/*
 * A text field that takes its text color and size from a TextBoxCustomization; a null
 * customization leaves it unchanged.
 */
package net.cyrenor.mobile.payment.sdk.threeds.impl.customization.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import net.cyrenor.mobile.payment.sdk.threeds.BaseTextView;
import net.cyrenor.mobile.payment.sdk.threeds.spec.TextBoxCustomization;

public final class TextBoxView extends BaseTextView {
    public TextBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextBoxCustomization(TextBoxCustomization textBoxCustomization) {
        if (textBoxCustomization != null) {
            String borderColor = textBoxCustomization.getBorderColor();
            int borderWidth = textBoxCustomization.getBorderWidth();
            int cornerRadius = textBoxCustomization.getCornerRadius();
            String textColor = textBoxCustomization.getTextColor();
            String textFont = textBoxCustomization.getTextFontName();
            int textSize = textBoxCustomization.getTextFontSize();
            // The color must be a string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB,
            // otherwise it throws. The size is in scaled pixels.
            setTextColor(Color.parseColor(textColor));
            setTextSize(textSize);
        }
    }
}
