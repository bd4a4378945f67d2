/*
 * Wires UpdateActivity's views for Butter Knife. The constructor finds the cancel button, title
 * text and top-bar icon in the source view and stores them in the activity's fields. It also
 * attaches debouncing click listeners to the cancel and details buttons, and both forward to
 * onViewClicked. unbind clears these references and listeners and works only once.
 */
package com.pos.pax.ui.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class UpdateActivity_ViewBinding implements Unbinder {
    public UpdateActivity target;

    public View cancelButtonView;
    public View detailsButtonView;

    @UiThread
    public UpdateActivity_ViewBinding(UpdateActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method that need this view, so a failure can
        // report what is missing.
        view = Utils.findRequiredView(source, R.id.btnCancel, "field \'btnCancel\' and method \'onViewClicked\'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field \'btnCancel\'", AppCompatButton.class);
        // Kept so unbind can later detach this listener.
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field \'type\'", AppCompatTextView.class);
        target.top_bar_icon = Utils.findRequiredViewAsType(source, R.id.top_bar_icon, "field \'top_bar_icon\'", ImageView.class);
        // The details button has no field in the activity and is looked up only to attach the
        // shared click handler.
        view = Utils.findRequiredView(source, R.id.btnDetails, "method \'onViewClicked\'");
        detailsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UpdateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind call throw at the check above.
        this.target = null;

        target.btnCancel = null;
        target.type = null;
        target.top_bar_icon = null;

        // Removing the listeners drops the inner classes' references to the activity.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        detailsButtonView.setOnClickListener(null);
        detailsButtonView = null;

    }
}
