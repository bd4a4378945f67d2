/*
 * Connects the two ServiceFragment cards to their click methods and removes that wiring on unbind.
 * The views are kept in fields so unbind can clear their listeners.
 */
package com.pos.pax.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class ServiceFragment_ViewBinding implements Unbinder {
    public ServiceFragment target;

    public View cardOwnerView;

    public View receiverView;

    @UiThread
    public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the layout lacks this id, so a
        // layout change fails when binding rather than when clicking.
        view = Utils.findRequiredView(source, R.id.cardViewCardOwner, "method 'onCardOwnerClicked'");
        cardOwnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardOwnerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewReceiver, "method 'onReceiverClicked'");
        receiverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReceiverClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Clearing the listeners drops the anonymous callbacks that hold the fragment.
        cardOwnerView.setOnClickListener(null);
        cardOwnerView = null;
        receiverView.setOnClickListener(null);
        receiverView = null;
    }
}
