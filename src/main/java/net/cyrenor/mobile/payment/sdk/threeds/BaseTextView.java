/*
 * An EditText subclass whose one constructor passes the context and XML attributes straight to
 * EditText.
 */
package net.cyrenor.mobile.payment.sdk.threeds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class BaseTextView extends EditText {
    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
