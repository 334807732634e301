/*
 * A label that styles itself as a heading or as body text from a LabelCustomization, chosen by its
 * heading flag. setLabelCustomization reads the flag once, so setHeading must be called first. The
 * flag also survives view state saving. onSaveInstanceState wraps the parent state in a
 * LabelSavedState that carries the flag, and onRestoreInstanceState unwraps it.
 */
package net.cyrenor.mobile.payment.sdk.threeds.impl.customization.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import net.cyrenor.mobile.payment.sdk.threeds.BaseLabelView;
import net.cyrenor.mobile.payment.sdk.threeds.spec.LabelCustomization;

public final class LabelView extends BaseLabelView {
    public boolean heading;

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Any other state type holds only parent state; it is passed on unchanged and heading
        // keeps its current value.
        if (!(state instanceof LabelSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        LabelSavedState labelSavedState = (LabelSavedState) state;
        super.onRestoreInstanceState(labelSavedState.superState);
        heading = labelSavedState.heading;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        LabelSavedState savedState = new LabelSavedState(superState);
        savedState.heading = heading;
        return savedState;
    }

    public void setLabelCustomization(LabelCustomization labelCustomization) {
        if (labelCustomization != null) {
            int textSize;
            // The heading branch returns early so body values never overwrite it. Bold is applied
            // on top of the current typeface, so its family is kept.
            if (heading) {
                String headingTextColor = labelCustomization.getHeadingTextColor();
                String headingTextFont = labelCustomization.getHeadingTextFontName();
                textSize = labelCustomization.getHeadingTextFontSize();
                setTextColor(Color.parseColor(headingTextColor));
                setTextSize(textSize);
                setTypeface(getTypeface(), Typeface.BOLD);
                return;
            }
            // Body text sets only color and size and leaves the typeface as it is.
            String textColor = labelCustomization.getTextColor();
            String textFont = labelCustomization.getTextFontName();
            textSize = labelCustomization.getTextFontSize();
            setTextColor(Color.parseColor(textColor));
            setTextSize(textSize);
        }
    }

    public void setHeading(boolean heading) {
        this.heading = heading;
    }

    public static final class LabelSavedState extends BaseSavedState {
        public static final Creator<LabelSavedState> CREATOR = new Creator<LabelSavedState>() {
            @Override
            public final LabelSavedState createFromParcel(Parcel in) {
                return new LabelSavedState(in);
            }

            @Override
            public final LabelSavedState[] newArray(int size) {
                return new LabelSavedState[size];
            }
        };
        public Parcelable superState;
        public boolean heading;

        public LabelSavedState(Parcelable superState) {
            // The base gets EMPTY_STATE while the real parent state travels as a nested
            // parcelable, so restore can hand it back to the parent.
            super(BaseSavedState.EMPTY_STATE);
            this.superState = superState;
        }

        public LabelSavedState(Parcel in) {
            super(in);
            this.superState = in.readParcelable(LabelSavedState.class.getClassLoader());
            // Reads must follow the order of writeToParcel: base state, then the nested parent
            // state, then the heading byte.
            this.heading = in.readByte() != 0;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeParcelable(this.superState, flags);
            // Stored as a byte, 1 for true and 0 for false; on reading, any nonzero byte counts as
            // true.
            out.writeByte((byte) (this.heading ? 1 : 0));
        }
    }
}
