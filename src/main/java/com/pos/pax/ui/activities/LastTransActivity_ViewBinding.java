/*
 * Connects LastTransActivity's bound view fields and its close button to views found by id, and
 * undoes that in unbind. The one-argument constructor searches the activity's decor view. unbind
 * may run only once, and after it the fields are null.
 */
package com.pos.pax.ui.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class LastTransActivity_ViewBinding implements Unbinder {
    public LastTransActivity target;
    public View btnDetails;

    @UiThread
    public LastTransActivity_ViewBinding(LastTransActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LastTransActivity_ViewBinding(final LastTransActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an error naming the quoted field when the id is missing or
        // the view has another type.
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'",
                AppCompatTextView.class);
        target.top_bar_icon = Utils.findRequiredViewAsType(source, R.id.top_bar_icon,
                "field 'top_bar_icon'", ImageView.class);
        target.lastTransRecyclerView = Utils.findRequiredViewAsType(source, R.id.lastTransRecyclerView,
                "field 'lastTransRecyclerView'", RecyclerView.class);
        target.no_transactions_found = Utils.findRequiredViewAsType(source,
                R.id.no_transactions_found, "field 'no_transactions_found'",
                AppCompatTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnDetails,
                "method 'btnCloseClicked'");
        btnDetails = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before the previous one is
        // handled, so a double tap calls btnCloseClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnCloseClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LastTransActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.type = null;
        target.top_bar_icon = null;
        target.lastTransRecyclerView = null;
        target.no_transactions_found = null;

        // Removing the listener drops the view's reference back to the activity.
        btnDetails.setOnClickListener(null);
        btnDetails = null;
    }
}
