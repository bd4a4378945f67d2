/*
 * Binds MenuActivity's header and grid fields and wires its eight clickable views to the matching
 * handler methods. Each clickable view is kept in a field so unbind can detach it. Construction
 * finds every view by id in the given root and throws at once if one is missing. unbind reverses
 * all of this and may be called only once.
 */
package com.pos.pax.ui.activities;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class MenuActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    public MenuActivity target;
    /**
     * These views are kept only so unbind can remove their listeners.
     */
    public View btnDetails;
    public View cardViewInventory;
    public View cardViewBuy;
    public View cardViewCharge;
    public View cardViewBill;
    public View cardViewSimInternet;
    public View cardViewPayment;
    public View returnBack;

    @UiThread
    public MenuActivity_ViewBinding(MenuActivity target) {
        // Searches from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MenuActivity_ViewBinding(final MenuActivity target, View source) {
        this.target = target;

        // Each lookup checks both presence and type, and the quoted text names the field in the
        // thrown message.
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'",
                AppCompatTextView.class);
        target.top_bar_icon = Utils.findRequiredViewAsType(source, R.id.top_bar_icon,
                "field 'top_bar_icon'", ImageView.class);
        target.top_grid = Utils.findRequiredViewAsType(source, R.id.top_grid,
                "field 'top_grid'", GridLayout.class);
        // One local is reused for every lookup; the field assignment right after each lookup keeps
        // its own reference.
        View view;
        // The message names the handler method, since this view is bound only for clicks.
        view = Utils.findRequiredView(source, R.id.btnDetails, "method 'onViewClicked'");
        btnDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Only this handler receives the clicked view; the other handlers take no
                // arguments.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewInventory,
                "method 'onInventoryClicked'");
        cardViewInventory = view;
        // Debouncing here keeps a double tap from running the same handler twice before the first
        // is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onInventoryClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewBuy, "method 'onBuyClicked'");
        cardViewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBuyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewCharge, "method 'onTopUpClicked'");
        cardViewCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTopUpClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewBill, "method 'onBillPayClicked'");
        cardViewBill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBillPayClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewSimInternet,
                "method 'onSimInternetClicked'");
        cardViewSimInternet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSimInternetClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewPayment, "method 'onPaymentClicked'");
        cardViewPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPaymentClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.returnBack, "method 'onReturnClicked'");
        returnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onReturnClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuActivity target = this.target;
        // Calling unbind twice throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled so the views are no longer reachable through it after
        // release.
        target.type = null;
        target.top_bar_icon = null;
        target.top_grid = null;

        // Each listener is removed before its field is cleared, dropping the view's reference back
        // to the activity.
        btnDetails.setOnClickListener(null);
        btnDetails = null;
        cardViewInventory.setOnClickListener(null);
        cardViewInventory = null;
        cardViewBuy.setOnClickListener(null);
        cardViewBuy = null;
        cardViewCharge.setOnClickListener(null);
        cardViewCharge = null;
        cardViewBill.setOnClickListener(null);
        cardViewBill = null;
        cardViewSimInternet.setOnClickListener(null);
        cardViewSimInternet = null;
        cardViewPayment.setOnClickListener(null);
        cardViewPayment = null;
        returnBack.setOnClickListener(null);
        returnBack = null;
    }
}
