/*
 * Binds PaymentActivity's type and top_bar_icon fields and routes clicks on the btnDetails view to
 * onViewClicked, passing the clicked view. The btnDetails view has no field in the activity, so
 * the binding keeps it in btnDetailsView for unbind to detach. unbind can run only once; it clears
 * both fields and the click listener.
 */
package com.pos.pax.ui.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    public PaymentActivity target;

    public View btnDetailsView;

    @UiThread
    public PaymentActivity_ViewBinding(PaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
        target.top_bar_icon = Utils.findRequiredViewAsType(source, R.id.top_bar_icon, "field 'top_bar_icon'", ImageView.class);

        View view;
        // The description mentions only the method, because this view is looked up just to receive
        // the click listener.
        view = Utils.findRequiredView(source, R.id.btnDetails, "method 'onViewClicked'");
        btnDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on, though onViewClicked does not read it.
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentActivity target = this.target;
        // A second unbind throws, since the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.type = null;
        target.top_bar_icon = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        btnDetailsView.setOnClickListener(null);
        btnDetailsView = null;
    }
}
