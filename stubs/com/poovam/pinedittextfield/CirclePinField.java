// Stand-in for com.poovam.pinedittextfield.CirclePinField (not served): an EditText for a PIN whose characters are shown as dots.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The text itself (getText/setText) is the PIN; only its display is masked. */
public class CirclePinField extends AppCompatEditText {

    public CirclePinField(Context context) {
        super(context);
        init();
    }

    public CirclePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CirclePinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        setCursorVisible(false);
    }
}
