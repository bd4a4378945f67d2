/*
 * Runs the purchase screen. On start it wakes the display, shows the title and icon, beeps, and
 * opens a fullscreen amount-entry dialog, picking one of two dialog variants from stored payer-ID
 * settings. The dialog reports back through the customDialogConfirmListener methods, which store
 * the numbers taken from the entered amount (and a payer ID when one is given) and move on to the
 * password step. onActivityResult reads the PIN returned by that step. saveTransaction copies
 * requestBox's fields into a Transactions record and inserts it through TransactionsViewModel only
 * when the response code is "000". The fields pos, amount, payerId, pin, cardNumber and requestBox
 * are inherited.
 */
package com.pos.pax.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.fxn.stash.Stash;
import com.pos.pax.R;
import com.pos.pax.config.AppLog;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.data.models.view.TransactionsViewModel;
import com.pos.pax.ui.interfaces.customDialogConfirmListener;
import com.pos.pax.utils.BankUtils;
import com.pos.pax.utils.DateUtils;
import com.pos.pax.utils.DialogUtils;
import com.pos.pax.utils.RegxUtils;
import com.pos.pax.utils.ScreenUtils;
import com.pos.pax.utils.StringUtil;

import java.util.Objects;

public class PurchaseActivity extends MyActivity implements customDialogConfirmListener {

    public static final int PASSWORD_REQUEST_CODE = 300;
    public static final int PROGRESS_REQUEST_CODE = 301;
    /**
     * The TAG holds ProgressActivity's simple name, so this class's log lines carry that name.
     */
    public static final String TAG = ProgressActivity.class.getSimpleName();
    public Transactions transaction;
    @BindView(R.id.loadingMessage)
    public AppCompatTextView loadingMessage;
    @BindView(R.id.type)
    public AppCompatTextView type;
    @BindView(R.id.top_bar_icon)
    public ImageView top_bar_icon;

    /**
     * The last argument, 7, selects the dialog variant; showSaleAmountDialogAlt passes 8 instead.
     */
    public final void showSaleAmountDialog() {
        restartTimeoutTimer();
        DialogUtils.userInputFullscreen(PurchaseActivity.this, R.string.sale,
                R.string.please_insert_amount, R.drawable.buy, 7);
    }

    public final void showSaleAmountDialogAlt() {
        restartTimeoutTimer();
        DialogUtils.userInputFullscreen(PurchaseActivity.this, R.string.sale,
                R.string.please_insert_amount, R.drawable.buy, 8);
    }

    @Override
    public int getResId() {
        return R.layout.activity_payment;
    }

    @Override
    public void after() {
        ScreenUtils.turnOn(getApplicationContext());
        type.setText(getTransactionTitle());
        top_bar_icon.setImageDrawable(getDrawable(getTransactionIconRes()));
        restartTimeoutTimer();
        pos.beep(0, 0);
        AppLog.e("PAYER_ID_ACTIVE", String.valueOf(Stash.getInt("PAYER_ID_ACTIVE")));
        // Case order matters. When payerIDActivate is set and a payerID is stored, that ID is
        // copied into payerId and variant 7 is shown. Otherwise a nonzero PAYER_ID_ACTIVE selects
        // variant 8, and anything else falls back to variant 7.
        if (Stash.getBoolean("payerIDActivate") && !Stash.getString("payerID", "").isEmpty()) {
            payerId = Stash.getString("payerID");

                AppLog.e("PAYER_ID", Stash.getString("payerID"));


            showSaleAmountDialog();
        } else if (Stash.getInt("PAYER_ID_ACTIVE") != 0) {
            showSaleAmountDialogAlt();
        } else {
            showSaleAmountDialog();
        }
    }

    @Override
    public void handleDialogClose() {
        onBackPressed();
    }

    @Override
    public void handleDialogConfirm(String data) {
        startTimeoutTimer();
        // requireNonNull makes a null dialog value fail here with NullPointerException, not inside
        // RegxUtils.extractNumbers.
        amount = RegxUtils.extractNumbers(Objects.requireNonNull(data));
        startPasswordActivity();
    }

    @Override
    public void handleDialogConfirm(String data, int dialogType) {
        startTimeoutTimer();
        amount = RegxUtils.extractNumbers(Objects.requireNonNull(data));
        startPasswordActivity();
    }

    @Override
    public void handleDialogConfirm(String data, String data1, int dialogType) {
        startTimeoutTimer();
        amount = RegxUtils.extractNumbers(Objects.requireNonNull(data));
        // This overload also replaces payerId with the dialog's second value, even if after()
        // already set it from storage.
        payerId = data1;
        startPasswordActivity();
    }

    @Override
    public void handleDialogConfirm() {
        // A confirm that carries no data goes straight to the password step and keeps whatever
        // amount is already stored.
        startPasswordActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.e(TAG, "onActivityResult: goToProgress");
        // The PIN is read from the returned intent's "PIN" extra only when the password request
        // comes back with RESULT_OK.
        if ((requestCode == PASSWORD_REQUEST_CODE) && (resultCode == RESULT_OK)) {
            pin = data.getStringExtra("PIN");
            if (!StringUtil.StringEmpty(pin)) {
                AppLog.e(TAG, "onActivityResult: prepareIso");
            }
        }
        if (requestCode == PROGRESS_REQUEST_CODE) {
            AppLog.e(TAG, "onActivityResult: goToPrint");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.btnDetails)
    public void onViewClicked(View view) {
        // Beeps and then leaves the screen the same way the back button does.
        pos.beep(0, 400);
        onBackPressed();
    }

    public void saveTransaction() {

        // ViewModelProviders.of(this) scopes the view model to this activity, so repeated calls
        // return the same instance while the activity lives.
        TransactionsViewModel transactionsViewModel = ViewModelProviders.of(this).get(TransactionsViewModel.class);
        transaction = new Transactions();

        transaction.setAmount(requestBox.getAmount());
        transaction.setPan(BankUtils.convertCardToSecureShow(this, cardNumber));
        transaction.setTransactionType(requestBox.getType());
        transaction.setRequestDate(requestBox.getRequestDate());
        // The response date must have at least 12 characters. substring(0, 6) takes characters 0
        // to 5 for the Persian date, written without slashes, and substring(6, 12) takes
        // characters 6 to 11 for the time. A shorter value throws StringIndexOutOfBoundsException.
        transaction.setResponseDate(DateUtils.convertPersianDateNonSlash(DateUtils.toPersianDate(requestBox.getResponseDate().substring(0, 6))));
        transaction.setResponseTime(requestBox.getResponseDate().substring(6, 12));
        transaction.setInternalRefrenceId(requestBox.getTraceNumber());
        transaction.setTerminalId(Stash.getString("TERMINAL_ID"));
        transaction.setRRN(String.valueOf(requestBox.getRRN()));
        transaction.setStatus(requestBox.getStatus());
        transaction.setResponseCode(requestBox.getResponseCode());
        transaction.setPayerId(requestBox.getpayerID());
        // Only a response code equal to "000" is persisted; for other codes the record is built
        // but not inserted, and the transaction field still holds it.
        if (requestBox.getResponseCode().equals("000"))
            transactionsViewModel.insert(transaction);

    }


}
