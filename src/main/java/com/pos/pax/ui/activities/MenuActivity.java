/*
 * Main menu screen that records the service the user picked in the inherited transactionType field
 * and then opens that service's screen. after() sets the header and calls getSocket once the
 * layout is bound. Each card click sets its code before launching, and purchase is refused while
 * RequestBiz still holds a pending box.
 */
package com.pos.pax.ui.activities;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pos.pax.R;
import com.pos.pax.data.business.RequestBiz;
import com.pos.pax.utils.MsgUtils;

public class MenuActivity extends MyActivity {

    @BindView(R.id.type)
    public AppCompatTextView type;
    @BindView(R.id.top_bar_icon)
    public ImageView top_bar_icon;
    @BindView(R.id.top_grid)
    public GridLayout top_grid;

    @Override
    public int getResId() {
        return R.layout.activity_menu;
    }

    @Override
    public boolean isTimeoutEnabled() {
        return true;
    }

    @Override
    public void after() {
        type.setText(getString(R.string.main_menu));
        top_bar_icon.setImageDrawable(getDrawable(R.drawable.ic_menu));
        getSocket();
    }

    @OnClick(R.id.cardViewInventory)
    public void onInventoryClicked() {
        // Inventory goes through the password screen rather than its own activity.
        transactionType = "04";
        pos.beep(0, 0);
        startPasswordActivity();
    }

    @OnClick(R.id.cardViewBill)
    public void onBillPayClicked() {
        transactionType = "05";
        startBillActivity();
        pos.beep(0, 0);
    }

    @OnClick(R.id.cardViewCharge)
    public void onTopUpClicked() {
        transactionType = "0F";
        startChargeActivity();
        pos.beep(0, 0);
    }

    @OnClick({R.id.btnDetails})
    public void onViewClicked(View view) {
        // Same back navigation as returnBack, but with a beep first.
        pos.beep(0, 400);
        onBackPressed();
    }

    @OnClick(R.id.returnBack)
    public void onReturnClicked() {
        onBackPressed();
    }

    @OnClick(R.id.cardViewBuy)
    public void onBuyClicked() {

        transactionType = "01";
        // Both lookups must return null for a purchase to start; if either box is still stored,
        // the user gets the in-progress toast and pos.beep(0, 200) instead of pos.beep(0, 0).
        Boolean reverseTrStatus = RequestBiz.getInstance(MenuActivity.this).findReverseTr() != null;
        Boolean successTrStatus = RequestBiz.getInstance(MenuActivity.this).findSuccessTr() != null;
        if (reverseTrStatus || successTrStatus) {
            MsgUtils.showStyledToast(MenuActivity.this, R.string.service_in_progress);
            pos.beep(0, 200);
        } else {
            pos.beep(0, 0);
            startPasswordActivity();
        }
    }

    @OnClick(R.id.cardViewPayment)
    public void onPaymentClicked() {
        transactionType = "13";
        startPaymentActivity();
        pos.beep(0, 0);
    }

    @OnClick(R.id.cardViewSimInternet)
    public void onSimInternetClicked() {
        transactionType = "63";
        startInternetActivity();
        pos.beep(0, 0);
    }
}
