/*
 * A button that styles itself from a ButtonCustomization with a rounded solid background, text
 * color and text size; a null customization leaves it untouched.
 */
package net.cyrenor.mobile.payment.sdk.threeds.impl.customization.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import net.cyrenor.mobile.payment.sdk.threeds.spec.ButtonCustomization;

public final class ButtonView extends AppCompatButton {
    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonCustomization(ButtonCustomization customization) {
        if (customization != null) {
            int cornerRadius = customization.getCornerRadius();
            String backgroundColor = customization.getBackgroundColor();
            int textSize = customization.getTextFontSize();
            String textFont = customization.getTextFontName();
            String textColor = customization.getTextColor();

            float radius = cornerRadius;
            // The same radius fills all eight entries, an x and y radius per corner, so a
            // cornerRadius of 10 rounds every corner by 10 pixels.
            RoundRectShape roundRectShape = new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null);
            // A null background color keeps the existing background. The text color has no such
            // check and must be a string that Color.parseColor accepts.
            if (backgroundColor != null) {
                ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
                shapeDrawable.getPaint().setColor(Color.parseColor(backgroundColor));
                setBackgroundDrawable(shapeDrawable);
            }
            setTextColor(Color.parseColor(textColor));
            // The size is taken in scaled pixels, so 14 means 14sp.
            setTextSize(textSize);
        }
    }
}
