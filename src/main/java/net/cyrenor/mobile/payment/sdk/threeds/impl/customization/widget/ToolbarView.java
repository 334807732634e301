/*
 * A toolbar made of a title and a cancel button. setToolbarCustomization styles the bar and title
 * and sets the cancel button's label. setCancelButtonCustomization separately sets the button's
 * colors and size. Callers attach behavior through setBtnCancelClickListener or reach the button
 * directly through getViewCancel.
 */
package net.cyrenor.mobile.payment.sdk.threeds.impl.customization.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.cyrenor.mobile.payment.sdk.threeds.R;
import net.cyrenor.mobile.payment.sdk.threeds.spec.ButtonCustomization;
import net.cyrenor.mobile.payment.sdk.threeds.spec.ToolbarCustomization;

public final class ToolbarView extends RelativeLayout {
    public TextView titleView;
    public Button cancelButton;

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both views are looked up right after inflation, so the fields are set as soon as the
        // constructor returns.
        View.inflate(getContext(), R.layout.view_toolbar, this);
        titleView = findViewById(R.id.otp_page_toolbar_title);
        cancelButton = findViewById(R.id.otp_page_toolbar_cancel);
    }

    public void setCancelButtonCustomization(ButtonCustomization buttonCustomization) {
        if (buttonCustomization != null) {
            String backgroundColor = buttonCustomization.getBackgroundColor();
            int cornerRadius = buttonCustomization.getCornerRadius();
            String textColor = buttonCustomization.getTextColor();
            String textFont = buttonCustomization.getTextFontName();
            int textSize = buttonCustomization.getTextFontSize();
            // Sets a flat color with no rounded shape. Both color strings must be non-null and
            // accepted by Color.parseColor, so a customization with a null background cannot be
            // applied here.
            cancelButton.setBackgroundColor(Color.parseColor(backgroundColor));
            cancelButton.setTextColor(Color.parseColor(textColor));
            cancelButton.setTextSize(textSize);
        }
    }

    public void setToolbarCustomization(ToolbarCustomization toolbarCustomization) {
        if (toolbarCustomization != null) {
            String buttonText = toolbarCustomization.getButtonText();
            String headerText = toolbarCustomization.getHeaderText();
            String backgroundColor = toolbarCustomization.getBackgroundColor();
            String textColor = toolbarCustomization.getTextColor();
            String textFont = toolbarCustomization.getTextFontName();
            int textSize = toolbarCustomization.getTextFontSize();
            // With a background of #00000000 the bar is fully transparent. The title color, size
            // and text all come from the same customization object.
            this.setBackgroundColor(Color.parseColor(backgroundColor));
            titleView.setTextColor(Color.parseColor(textColor));
            titleView.setTextSize(textSize);
            titleView.setText(headerText);
            cancelButton.setText(buttonText);
        }
    }

    public Button getViewCancel() {
        return cancelButton;
    }

    public void setBtnCancelClickListener(final OnClickListener onClickListener) {
        cancelButton.setOnClickListener(onClickListener);
    }
}
