/*
 * Runs the fuel card screen: after the layout is bound it sets the title and icon, and on each
 * start it asks for the card password when a card is present and no login has happened yet. A
 * correct password, reported through passwordCorrect, sets cardLoggedIn so later starts skip the
 * prompt. Receipt printing enters through handlePrintButtonClick and builds the print layout in
 * order: a key-value list adapter, the header, the items PrintUtils fills, and, for a lastTrans
 * print, a table of fuelTransactions rows. A btnDetails click shows a waiting message about
 * removing the card.
 */
package com.pos.pax.ui.activities;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.fxn.stash.Stash;
import com.pos.pax.R;
import com.pos.pax.config.AppLog;
import com.pos.pax.ui.activities.adapters.PrintKeyValAdapter;
import com.pos.pax.ui.activities.adapters.models.FuelTransaction;
import com.pos.pax.ui.activities.adapters.models.KeyVal;
import com.pos.pax.ui.interfaces.customDialogConfirmListener;
import com.pos.pax.ui.interfaces.customPasswordDialogListener;
import com.pos.pax.ui.interfaces.customPrintDialogListener;
import com.pos.pax.utils.DateUtils;
import com.pos.pax.utils.DialogUtils;
import com.pos.pax.utils.PrintUtils;

import java.util.List;

public class FuelCardActivity extends MyActivity implements customDialogConfirmListener, customPasswordDialogListener, customPrintDialogListener {

    /**
     * Date range passed to PrintUtils when a receipt is filled; the values are used as they stand,
     * so they must be set before printing.
     */
    public String dateFrom, dateTo;
    /**
     * Starts false in the constructor and only passwordCorrect sets it, which keeps onStart from
     * asking for the password again.
     */
    public boolean cardLoggedIn;
    /**
     * Read by printCustomReceipts and addTransactionRows for lastTrans prints, and its size is
     * read with no null check, so it must be assigned before such a print.
     */
    public List<FuelTransaction> fuelTransactions;

    @BindArray(R.array.banks)
    public String[] banks;

    @BindView(R.id.type)
    public AppCompatTextView type;

    @BindView(R.id.top_bar_icon)
    public ImageView top_bar_icon;

    @BindView(R.id.customPrintLayout)
    public View customPrintLayout;

    @BindView(R.id.print_recycler_view)
    public RecyclerView print_recycler_view;

    @BindView(R.id.print_txtTransactionType)
    public AppCompatTextView print_txtTransactionType;

    @BindView(R.id.print_txtTerminalName)
    public AppCompatTextView print_txtTerminalName;

    @BindView(R.id.print_txtTransactionDate)
    public AppCompatTextView print_txtTransactionDate;

    @BindView(R.id.print_txtTransactionTime)
    public AppCompatTextView print_txtTransactionTime;

    @BindView(R.id.duplicatePrintLayout)
    public LinearLayout duplicatePrintLayout;

    @BindView(R.id.print_txtDuplicatePrint)
    public AppCompatTextView print_txtDuplicatePrint;

    @BindView(R.id.print_txtDuplicatePrintTime)
    public AppCompatTextView print_txtDuplicatePrintTime;

    @BindView(R.id.print_fuelTransTable)
    public LinearLayout print_fuelTransTable;

    @BindView(R.id.transListView)
    public ListView transListView;

    @BindView(R.id.transListLayout)
    public LinearLayout transListLayout;

    public FuelCardActivity() {
        this.cardLoggedIn = false;
    }

    @Override
    public int getResId() {
        return R.layout.activity_fuel_card;
    }

    @Override
    public void after() {
        type.setText(getString(R.string.fuel_card_menu));
        top_bar_icon.setImageDrawable(getDrawable(R.drawable.gas_bill));

    }

    @Override
    public boolean isTimeoutEnabled() {
        return false;
    }

    @Override
    public void passwordCorrect() {
        cardLoggedIn = true;
    }

    public boolean fuelCardPinVerify(String password){
        return true;
    }

    @OnClick(R.id.fuelCardBalance)
    public void onFuelCardBalanceClicked() {}

    @OnClick(R.id.fuelCardTransactions)
    public void onFuelCardTransactionsClicked() {}

    @OnClick(R.id.fuelCardCharge)
    public void onFuelCardChargeClicked() {}

    @Override
    public void handleDialogClose() {}

    @Override
    public void handleDialogConfirm() {}

    @Override
    public void handleDialogConfirm(String dialogType) {}

    @Override
    public void handleDialogConfirm(String dialogType, int periodType) {}

    @Override
    public void handleDialogConfirm(String chargeType, String chargeAmount, int dialogTag) {}

    @Override
    public void handleDismiss() {}

    @Override
    public void handlePrintButtonClick(String receiptType) {
        printCustomReceipts(receiptType);
    }

    public void printCustomReceipts(String transactionType) {

        // A fresh adapter is made for each print, so items from an earlier receipt do not carry
        // over into the list.
        PrintKeyValAdapter keyValAdapter = new PrintKeyValAdapter(this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

        print_recycler_view.setNestedScrollingEnabled(false);
        print_recycler_view.setLayoutManager(mLayoutManager);
        print_recycler_view.setItemAnimator(new DefaultItemAnimator());
        print_recycler_view.setAdapter(keyValAdapter);

        // HEADER PART
        fillPrintHeader(transactionType);

        // KEY-VALUE INFO
        PrintUtils.bindFuelItems(keyValAdapter, this.dateFrom, this.dateTo, transactionType, this);

        // Only a lastTrans receipt gets the transaction table; for any other type, the header and
        // the PrintUtils items are the whole content.
        if (transactionType.equals("lastTrans")) {
            // With an empty list, one KeyVal built from 6 and the no-transactions text goes into
            // the adapter instead, and the table stays hidden as fillPrintHeader left it.
            if (fuelTransactions.size() > 0) {
                addTransactionRows();
            } else {
                keyValAdapter.addItem(new KeyVal(6, getString(R.string.no_transactions_found)));
            }
        }
    }


    public final void addTransactionRows() {

        // Rows from an earlier print are cleared from transListLayout before the list is added again.
        transListLayout.removeAllViews();
        // One row view per transaction is appended in list order, so the printed table follows the
        // order of fuelTransactions.
        for (int i=0; i< fuelTransactions.size(); i++) {

            FuelTransaction aTran = fuelTransactions.get(i);

            LayoutInflater layoutInflater = getLayoutInflater();
            // Inflated with a null root, so the layout params on the row's root element are
            // dropped and addView gives it the parent's defaults.
            @SuppressLint("InflateParams")
            View transListItem = layoutInflater.inflate(R.layout.fuel_transaction_list_item_print, null);

            AppCompatTextView txtAmount = transListItem.findViewById(R.id.amount);
            AppCompatTextView txtDate = transListItem.findViewById(R.id.date);
            AppCompatTextView txtTime = transListItem.findViewById(R.id.time);

            txtAmount.setText(aTran.getAmountFlag() + aTran.getAmount());
            txtDate.setText(aTran.getDate());
            txtTime.setText(aTran.getTime());

            transListLayout.addView(transListItem);
        }

        // Shown only after the rows are in place; fillPrintHeader hides it at the start of each
        // print.
        this.print_fuelTransTable.setVisibility(View.VISIBLE);
    }

    public final void fillPrintHeader(String transactionType) {
        // Falls back to a fixed default name when no TERMINAL_NAME value is stored.
        print_txtTerminalName.setText(Stash.getString("TERMINAL_NAME", "\u062a\u0631\u0645\u06cc\u0646\u0627\u0644"));
        print_txtTransactionType.setText(PrintUtils.getFuelTransactionNameByActionType(transactionType, this));
        // The date and time stamp the moment of printing, not the time of any transaction.
        print_txtTransactionDate.setText(DateUtils.getPersianDate());
        print_txtTransactionTime.setText(DateUtils.getPersianTime());

        // Hidden on each print here, so these receipts do not show the duplicate marker.
        this.duplicatePrintLayout.setVisibility(View.GONE);

        // Reset here so a table shown by an earlier lastTrans print is hidden unless
        // addTransactionRows runs again for this one.
        this.print_fuelTransTable.setVisibility(View.GONE);

    }

    @OnClick(R.id.btnDetails)
    public void onViewClicked(View view) {
        onExitCardOwnerClicked(getString(R.string.exit_the_card_now));
    }

    public void onExitCardOwnerClicked(String message) {

        if (checkCardStillInserted()) {

            // The message stays on screen; the delayed task below only writes a log line.
            DialogUtils.showWaitingMessage(FuelCardActivity.this, message, false);
            // Created on the calling thread, the UI thread for a click, so the task runs on that
            // thread's Looper after 500 ms.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    AppLog.e("handler", "checking card removal...");
                }
            }, 500);
        }
    }

    @Override
    public void onStart() {
        // super.onStart runs first, so MyActivity's start work is done before a dialog is shown.
        super.onStart();
        // Runs on every start, including a return from another screen, so the login flag keeps a
        // user who has logged in from being asked again.
        if (checkCardStillInserted() && !cardLoggedIn) {
            String prompt = getString(R.string.fuel_card_password);
            String title = getString(R.string.fuel_card_password);
            DialogUtils.getFuelCardPasswordFullScreen(FuelCardActivity.this, prompt, title);
        }
    }

    public final boolean checkCardStillInserted() {
        return false;
    }

}
