/*
 * Robolectric tests for the SDK factory's configuration defaults, the UI customization it builds
 * from string resources, and the widgets that apply those customizations. The fields give each
 * test a context, a factory and a UiCustomization, and each test builds fresh views against them.
 * Colour checks go through readable, which compares relative luminance the WCAG way. The branding
 * test writes a real PNG to a temp file, waits on the view's two logo tasks, then drains the main
 * looper so posted results land before it asserts.
 */
package net.cyrenor.mobile.payment.sdk.threeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.cyrenor.mobile.payment.sdk.threeds.impl.Factory;
import net.cyrenor.mobile.payment.sdk.threeds.impl.customization.widget.BrandingView;
import net.cyrenor.mobile.payment.sdk.threeds.impl.customization.widget.ButtonView;
import net.cyrenor.mobile.payment.sdk.threeds.impl.customization.widget.LabelView;
import net.cyrenor.mobile.payment.sdk.threeds.impl.customization.widget.TextBoxView;
import net.cyrenor.mobile.payment.sdk.threeds.impl.customization.widget.ToolbarView;
import net.cyrenor.mobile.payment.sdk.threeds.spec.ButtonCustomization;
import net.cyrenor.mobile.payment.sdk.threeds.spec.ConfigParameters;
import net.cyrenor.mobile.payment.sdk.threeds.spec.RuntimeErrorEvent;
import net.cyrenor.mobile.payment.sdk.threeds.spec.UiCustomization;
import net.cyrenor.mobile.payment.sdk.threeds.spec.UiCustomization.ButtonType;

@RunWith(RobolectricTestRunner.class)
public class CustomizationTest {
    /**
     * JUnit makes a new instance per test method, so these three fields are rebuilt for every
     * test; ui needs context and factory, which declaration order initialises first.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Factory factory = new Factory();
    private final UiCustomization ui = factory.newUiCustomization(context);

    /** Whether text in one #AARRGGBB colour reads on the other: WCAG contrast of at least 4.5. */
    private static boolean readable(String text, String background) {
        // The 0.05 offset is the WCAG flare term: black on white gives 1.05 / 0.05 = 21, far above
        // the 4.5 threshold.
        double a = Color.luminance(Color.parseColor(text)) + 0.05;
        double b = Color.luminance(Color.parseColor(background)) + 0.05;
        // Dividing max by min makes the ratio at least 1 whatever order the two colours are passed
        // in.
        return Math.max(a, b) / Math.min(a, b) >= 4.5;
    }

    @Test
    public void configParametersHoldTheSecurityGroup() {
        ConfigParameters config = factory.newConfigParameters();
        // Only the signature's length, 95 characters, is checked, not its content.
        assertEquals(95, config.getParamValue("security", "appSignature").length());
        assertEquals("", config.getParamValue("security", "trustedAppStores"));
        assertEquals("", config.getParamValue("security", "maliciousApps"));
        // A known key under an unknown group yields null, while the security group's empty entries
        // yield empty strings.
        assertNull(config.getParamValue("other", "appSignature"));
        // ListFormatter joins items with a bare comma and no spaces.
        assertEquals("a,b", ListFormatter.format(Arrays.asList("a", "b")));
    }

    @Test
    public void uiCustomizationColoursComeFromResourcesAndRead() {
        String white = "#FFFFFFFF";
        assertEquals(context.getString(R.string.cyrenor_color_toolbar_text), ui.getToolbarCustomization().getTextColor());
        assertTrue(readable(ui.getToolbarCustomization().getTextColor(), white));
        for (ButtonType type : ButtonType.values()) {
            ButtonCustomization button = ui.getButtonCustomization(type);
            String background = button.getBackgroundColor();
            // A button with no background, or one whose alpha byte is 00, is judged against white
            // because its text then shows over what lies behind; the type name labels which button
            // failed.
            assertTrue(type.name(), readable(button.getTextColor(), background == null || background.startsWith("#00") ? white : background));
        }
        assertTrue(readable(ui.getTextBoxCustomization().getTextColor(), white));
        assertTrue(readable(ui.getLabelCustomization().getTextColor(), white));
    }

    @Test
    public void objectsAreFreshButTheServiceIsShared() {
        // Each newX call must return a new object, in contrast to newThreeDS2Service below, which
        // must return one shared instance.
        assertNotSame(factory.newChallengeParameters(), factory.newChallengeParameters());
        assertNotSame(factory.newToolbarCustomization(), factory.newToolbarCustomization());
        RuntimeErrorEvent event = factory.newRuntimeErrorEvent("101", "Timeout");
        assertEquals("101", event.getErrorCode());
        assertEquals("Timeout", event.getErrorMessage());
        assertSame(factory.newThreeDS2Service(), factory.newThreeDS2Service());
    }

    @Test
    public void toolbarTakesItsCustomization() {
        ToolbarView toolbar = new ToolbarView(context, null);
        toolbar.setToolbarCustomization(ui.getToolbarCustomization());
        toolbar.setCancelButtonCustomization(ui.getButtonCustomization(ButtonType.CANCEL));
        assertEquals(Color.parseColor(ui.getToolbarCustomization().getTextColor()), toolbar.titleView.getCurrentTextColor());
        assertEquals("CANCEL", toolbar.getViewCancel().getText().toString());
        assertEquals(Color.parseColor(ui.getButtonCustomization(ButtonType.CANCEL).getTextColor()), toolbar.getViewCancel().getCurrentTextColor());
    }

    @Test
    public void buttonIsRoundedInItsColourOrKeepsItsBackground() {
        ButtonView submit = new ButtonView(context, null);
        submit.setButtonCustomization(ui.getButtonCustomization(ButtonType.SUBMIT));
        // Applying SUBMIT must swap the background for a ShapeDrawable painted in the
        // customization's colour; the cast fails if any other drawable is installed.
        assertEquals(Color.parseColor(ui.getButtonCustomization(ButtonType.SUBMIT).getBackgroundColor()),
                ((ShapeDrawable) submit.getBackground()).getPaint().getColor());
        assertEquals(Color.WHITE, submit.getCurrentTextColor());

        ButtonView resend = new ButtonView(context, null);
        // The background is captured before the RESEND customization is applied so the test can
        // prove that it is left in place.
        Drawable background = resend.getBackground();
        resend.setButtonCustomization(ui.getButtonCustomization(ButtonType.RESEND));
        assertSame(background, resend.getBackground());
        ColorStateList colours = resend.getTextColors();
        // A null customization must be tolerated and leave the text colours as they were.
        resend.setButtonCustomization(null);
        assertSame(colours, resend.getTextColors());
    }

    @Test
    public void labelHeadingSurvivesStateAndTextBoxTakesItsStyle() {
        LabelView heading = new LabelView(context, null);
        heading.setHeading(true);
        heading.setLabelCustomization(ui.getLabelCustomization());
        assertEquals(Typeface.BOLD, heading.getTypeface().getStyle());
        // Round-tripping through a Parcel mimics the save and restore that happens when an
        // activity is rebuilt.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(heading.onSaveInstanceState(), 0);
        // Rewinding to position 0 is needed before reading, or the read would start past the
        // written data.
        parcel.setDataPosition(0);
        LabelView restored = new LabelView(context, null);
        // LabelSavedState's class loader lets the Parcel rebuild that custom state type.
        restored.onRestoreInstanceState(parcel.readParcelable(LabelView.LabelSavedState.class.getClassLoader()));
        assertTrue(restored.heading);
        LabelView body = new LabelView(context, null);
        // Restoring a plain BaseSavedState instead of a LabelSavedState must leave heading false
        // rather than fail.
        body.onRestoreInstanceState(new View.BaseSavedState(AbsSavedState.EMPTY_STATE));
        assertFalse(body.heading);

        TextBoxView textBox = new TextBoxView(context, null);
        textBox.setTextBoxCustomization(ui.getTextBoxCustomization());
        assertEquals(Color.parseColor(ui.getTextBoxCustomization().getTextColor()), textBox.getCurrentTextColor());
    }

    @Test
    public void brandingLoadsLogosInTheBackgroundAndKeepsTheImageOnFailure() throws Exception {
        File logo = File.createTempFile("logo", ".png");
        logo.deleteOnExit();
        // A small 8 by 8 RGB image is enough to give the view a decodable PNG.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", logo);
        BrandingView branding = new BrandingView(context, null);
        branding.setBankLogo(logo.toURI().toString());
        // Appending .missing points the pay system logo at a file that does not exist, so that
        // load cannot succeed.
        branding.setPaySystemLogo(logo.toURI() + ".missing");
        // Waiting on both futures makes sure the background loads have finished before the looper
        // is drained.
        branding.bankLogoTask.get();
        branding.paySystemLogoTask.get();
        // The results are posted to the main looper, which Robolectric holds paused until idle
        // runs them.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(branding.issuerImageView.getDrawable());
        assertNull(branding.paySystemImageView.getDrawable());
    }
}
