// Stand-in for com.github.ybq.android.spinkit.SpinKitView (not served): a plain indeterminate ProgressBar.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A plain indeterminate spinner; unlike the library, it ignores the SpinKit style and colour
 * attributes.
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
