/*
 * A TextView subclass whose one constructor passes the context and XML attributes straight to
 * TextView.
 */
package net.cyrenor.mobile.payment.sdk.threeds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BaseLabelView extends TextView {
    public BaseLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
