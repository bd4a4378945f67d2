/*
 * Binds ErrorActivity's close button, icon and message views to its fields, and gives the close
 * button a debounced click listener that calls onCloseButtonClicked. unbind nulls those fields and
 * removes the listener, and throws IllegalStateException if it was already called.
 */
package com.pos.pax.ui.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class ErrorActivity_ViewBinding implements Unbinder {
    public ErrorActivity target;

    public View closeButtonView;

    /**
     * Uses the activity's decor view as the lookup root.
     */
    @UiThread
    public ErrorActivity_ViewBinding(ErrorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ErrorActivity_ViewBinding(final ErrorActivity target, View source) {
        this.target = target;

        View view;
        // The close button has id btnDetails but is stored in the field btnClose; the description
        // strings name that field in missing-view errors.
        view = Utils.findRequiredView(source, R.id.btnDetails, "field 'btnClose' and method 'onCloseButtonClicked'");
        target.btnClose = Utils.castView(view, R.id.btnDetails, "field 'btnClose'", ImageButton.class);
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseButtonClicked();
            }
        });
        target.errorIcon = Utils.findRequiredViewAsType(source, R.id.errorIcon, "field 'errorIcon'", ImageView.class);
        target.error_message_text = Utils.findRequiredViewAsType(source, R.id.error_message_text, "field 'error_message_text'", AppCompatTextView.class);
    }

    /**
     * The check on target makes a second call fail instead of clearing the bindings twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        ErrorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnClose = null;
        target.errorIcon = null;
        target.error_message_text = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
