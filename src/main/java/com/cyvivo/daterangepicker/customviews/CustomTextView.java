/*
 * Text view whose three constructors all route through init, which does nothing in the layout
 * editor and otherwise passes the attribute set and default style to initAttributes, an empty
 * hook.
 */
package com.cyvivo.daterangepicker.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Design-time previews return here, so any attribute handling added to initAttributes
        // never runs in the editor.
        if (isInEditMode()) {
            return;
        }
        initAttributes(attrs, defStyleAttr);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }


    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public final void initAttributes(AttributeSet attrs, int def) {

    }
}
