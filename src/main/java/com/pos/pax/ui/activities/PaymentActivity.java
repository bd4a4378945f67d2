/*
 * Runs a payment entry flow as a chain of fullscreen input dialogs on a screen with a title bar.
 * after asks for the amount; confirming it stores the result of RegxUtils.extractNumbers as amount
 * and asks for a payment id; confirming that stores the two returned strings as accountId and
 * payerId and opens the password screen. Each step restarts or starts the shared timeout timer,
 * and closing a dialog goes back.
 */
package com.pos.pax.ui.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pos.pax.R;
import com.pos.pax.ui.interfaces.customDialogConfirmListener;
import com.pos.pax.utils.DialogUtils;
import com.pos.pax.utils.RegxUtils;
import com.pos.pax.utils.ScreenUtils;

import java.util.Objects;

public class PaymentActivity extends MyActivity implements customDialogConfirmListener {

    @BindView(R.id.type)
    public AppCompatTextView type;
    @BindView(R.id.top_bar_icon)
    public ImageView top_bar_icon;

    @Override
    public int getResId() {
        return R.layout.activity_payment;
    }

    @Override
    public boolean isTimeoutEnabled() {
        return true;
    }

    /**
     * The views must already be bound by this point, because type and top_bar_icon are set here.
     */
    @Override
    public void after() {
        ScreenUtils.turnOn(getApplicationContext());
        type.setText(getTransactionTitle());
        top_bar_icon.setImageDrawable(getDrawable(getTransactionIconRes()));
        restartTimeoutTimer();
        this.pos.beep(0, 0);
        requestAmount();
    }

    @Override
    public void handleDialogClose() {
        this.onBackPressed();
    }

    @Override
    public void handleDialogConfirm(String inputText) {
        startTimeoutTimer();
        // Objects.requireNonNull makes a null dialog result throw a NullPointerException here, not
        // later inside RegxUtils.
        this.amount = RegxUtils.extractNumbers(Objects.requireNonNull(inputText));
        requestPaymentId();
    }

    @Override
    public void handleDialogConfirm() {
        startPasswordActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void requestPaymentId() {
        restartTimeoutTimer();
        DialogUtils.userInputFullscreen(this,
                R.string.payment,
                R.string.please_enter_payment_id, R.drawable.payment, 6);
    }

    public final void requestAmount() {
        restartTimeoutTimer();
        DialogUtils.userInputFullscreen(this,
                R.string.payment,
                R.string.please_insert_amount, R.drawable.payment, 7);
    }

    @Override
    public void handleDialogConfirm(String inputText, int from) {
        startTimeoutTimer();
        this.amount = RegxUtils.extractNumbers(Objects.requireNonNull(inputText));
        requestPaymentId();
    }

    @Override
    public void handleDialogConfirm(String id, String pass, int from) {
        startTimeoutTimer();
        this.accountId = id;
        this.payerId = pass;
        startPasswordActivity();
    }

    @OnClick(R.id.btnDetails)
    public void onViewClicked(View view) {
        this.pos.beep(0, 400);
        this.onBackPressed();
    }
}
