/*
 * Builds the SDK's default spec objects: a security configuration, a fully styled challenge UI
 * customization, challenge parameters, runtime error events and toolbar customizations, plus
 * access to the 3DS2 service. Most methods just construct a fresh implementation object.
 * newUiCustomization is the exception: it assembles toolbar, five button styles, text box and
 * label styles into one UiCustomizationImpl. Its colors are read from string resources of the
 * passed Context, and the widgets in this package parse such values with Color.parseColor, so
 * those resources must hold color strings.
 */
package net.cyrenor.mobile.payment.sdk.threeds.impl;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import net.cyrenor.mobile.payment.sdk.threeds.ButtonCustomizationImpl;
import net.cyrenor.mobile.payment.sdk.threeds.ChallengeParametersImpl;
import net.cyrenor.mobile.payment.sdk.threeds.ConfigParametersImpl;
import net.cyrenor.mobile.payment.sdk.threeds.LabelCustomizationImpl;
import net.cyrenor.mobile.payment.sdk.threeds.ListFormatter;
import net.cyrenor.mobile.payment.sdk.threeds.R;
import net.cyrenor.mobile.payment.sdk.threeds.RuntimeErrorEventImpl;
import net.cyrenor.mobile.payment.sdk.threeds.TextBoxCustomizationImpl;
import net.cyrenor.mobile.payment.sdk.threeds.ThreeDS2ServiceImpl;
import net.cyrenor.mobile.payment.sdk.threeds.ToolbarCustomizationImpl;
import net.cyrenor.mobile.payment.sdk.threeds.UiCustomizationImpl;
import net.cyrenor.mobile.payment.sdk.threeds.spec.ChallengeParameters;
import net.cyrenor.mobile.payment.sdk.threeds.spec.ConfigParameters;
import net.cyrenor.mobile.payment.sdk.threeds.spec.RuntimeErrorEvent;
import net.cyrenor.mobile.payment.sdk.threeds.spec.ThreeDS2Service;
import net.cyrenor.mobile.payment.sdk.threeds.spec.ToolbarCustomization;
import net.cyrenor.mobile.payment.sdk.threeds.spec.UiCustomization;

public final class Factory implements net.cyrenor.mobile.payment.sdk.threeds.spec.Factory {
    @Override
    public ConfigParameters newConfigParameters() {
        ConfigParametersImpl configParameters = new ConfigParametersImpl();
        List<String> trustedAppStores = Collections.singletonList("");
        List<String> maliciousApps = Collections.singletonList("");
        // Stored verbatim as a literal; nothing in this method derives or checks the value.
        configParameters.addParam("security", "appSignature", "61:6B:E8:D3:C0:9A:D2:49:51:DB:19:37:78:EC:4A:81:63:28:2C:B0:D1:82:56:0B:AA:70:1D:39:D5:09:08:FE");
        configParameters.addParam("security", "trustedAppStores", ListFormatter.format(trustedAppStores));
        configParameters.addParam("security", "maliciousApps", ListFormatter.format(maliciousApps));
        return configParameters;
    }

    @Override
    public UiCustomization newUiCustomization(Context context) {
        UiCustomizationImpl uiCustomization = new UiCustomizationImpl();

        // Obtained through the factory method rather than built inline, so the toolbar uses the
        // same implementation type that newToolbarCustomization hands out.
        ToolbarCustomization toolbarCustomization = newToolbarCustomization();
        toolbarCustomization.setHeaderText("Secure checkout");
        toolbarCustomization.setButtonText("CANCEL");
        // #00000000 is an ARGB color string with zero alpha, so the toolbar background is fully
        // transparent.
        toolbarCustomization.setBackgroundColor("#00000000");
        toolbarCustomization.setTextColor(context.getResources().getString(R.string.cyrenor_color_toolbar_text));
        toolbarCustomization.setTextFontName("");
        toolbarCustomization.setTextFontSize(18);
        uiCustomization.toolbarCustomization = toolbarCustomization;

        // SUBMIT, CONTINUE and NEXT get identical values: primary background, button-text color,
        // radius 10 and size 14. They are still separate objects, so later changes to one leave
        // the others as they are.
        ButtonCustomizationImpl buttonCustomizationSubmit = new ButtonCustomizationImpl();
        buttonCustomizationSubmit.backgroundColor = context.getResources().getString(R.string.cyrenor_color_primary);
        buttonCustomizationSubmit.cornerRadius = 10;
        buttonCustomizationSubmit.textColor = context.getResources().getString(R.string.cyrenor_color_button_text);
        buttonCustomizationSubmit.textFontName = "";
        buttonCustomizationSubmit.textFontSize = 14;
        uiCustomization.setButtonCustomization(buttonCustomizationSubmit, UiCustomization.ButtonType.SUBMIT);

        ButtonCustomizationImpl buttonCustomizationContinue = new ButtonCustomizationImpl();
        buttonCustomizationContinue.backgroundColor = context.getResources().getString(R.string.cyrenor_color_primary);
        buttonCustomizationContinue.cornerRadius = 10;
        buttonCustomizationContinue.textColor = context.getResources().getString(R.string.cyrenor_color_button_text);
        buttonCustomizationContinue.textFontName = "";
        buttonCustomizationContinue.textFontSize = 14;
        uiCustomization.setButtonCustomization(buttonCustomizationContinue, UiCustomization.ButtonType.CONTINUE);

        ButtonCustomizationImpl buttonCustomizationNext = new ButtonCustomizationImpl();
        buttonCustomizationNext.backgroundColor = context.getResources().getString(R.string.cyrenor_color_primary);
        buttonCustomizationNext.cornerRadius = 10;
        buttonCustomizationNext.textColor = context.getResources().getString(R.string.cyrenor_color_button_text);
        buttonCustomizationNext.textFontName = "";
        buttonCustomizationNext.textFontSize = 14;
        uiCustomization.setButtonCustomization(buttonCustomizationNext, UiCustomization.ButtonType.NEXT);

        // Cancel keeps the shared radius and size but has a transparent background and its own
        // text color resource.
        ButtonCustomizationImpl buttonCustomizationCancel = new ButtonCustomizationImpl();
        buttonCustomizationCancel.backgroundColor = "#00000000";
        buttonCustomizationCancel.cornerRadius = 10;
        buttonCustomizationCancel.textColor = context.getResources().getString(R.string.cyrenor_color_cancel_button_text);
        buttonCustomizationCancel.textFontName = "";
        buttonCustomizationCancel.textFontSize = 14;
        uiCustomization.setButtonCustomization(buttonCustomizationCancel, UiCustomization.ButtonType.CANCEL);

        // A null background is deliberate here. ButtonView skips its rounded background when the
        // color is null, so a button styled there keeps its default background and shows only
        // primary-colored text.
        ButtonCustomizationImpl buttonCustomizationResend = new ButtonCustomizationImpl();
        buttonCustomizationResend.backgroundColor = null;
        buttonCustomizationResend.cornerRadius = 10;
        buttonCustomizationResend.textColor = context.getResources().getString(R.string.cyrenor_color_primary);
        buttonCustomizationResend.textFontName = "";
        buttonCustomizationResend.textFontSize = 14;
        uiCustomization.setButtonCustomization(buttonCustomizationResend, UiCustomization.ButtonType.RESEND);

        TextBoxCustomizationImpl textBoxCustomization = new TextBoxCustomizationImpl();
        textBoxCustomization.borderColor = context.getResources().getString(R.string.cyrenor_color_text);
        textBoxCustomization.borderStyle = "";
        textBoxCustomization.borderWidth = 15;
        textBoxCustomization.textColor = context.getResources().getString(R.string.cyrenor_color_text);
        textBoxCustomization.textFontName = "";
        textBoxCustomization.textFontSize = 14;
        uiCustomization.textBoxCustomization = textBoxCustomization;

        // Heading and body share the text color resource; LabelView chooses the heading or body
        // values depending on its heading flag.
        LabelCustomizationImpl labelCustomization = new LabelCustomizationImpl();
        labelCustomization.headingTextColor = context.getResources().getString(R.string.cyrenor_color_text);
        labelCustomization.headingTextStyle = 2;
        // LabelView passes the heading size straight to setTextSize, so it must read larger than
        // the body text of 14.
        labelCustomization.headingTextFontSize = 24;
        labelCustomization.textColor = context.getResources().getString(R.string.cyrenor_color_text);
        labelCustomization.textFontName = "";
        labelCustomization.textFontSize = 14;
        uiCustomization.labelCustomization = labelCustomization;

        return uiCustomization;
    }

    @Override
    public ChallengeParameters newChallengeParameters() {
        return new ChallengeParametersImpl();
    }

    @Override
    public RuntimeErrorEvent newRuntimeErrorEvent(String errorCode, String errorMessage) {
        return new RuntimeErrorEventImpl(errorCode, errorMessage);
    }

    @Override
    public ToolbarCustomization newToolbarCustomization() {
        return new ToolbarCustomizationImpl();
    }

    @Override
    public ThreeDS2Service newThreeDS2Service() {
        return ThreeDS2ServiceImpl.INSTANCE;
    }
}
