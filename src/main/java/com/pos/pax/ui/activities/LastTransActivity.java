/*
 * Shows the terminal's most recent stored transactions behind a merchant password and lets the
 * user reopen one for a duplicate print. On setup, after() first moves any pending RequestBox that
 * RequestBiz.findSuccessTr returns into the Transactions table through saveTransaction. It then
 * labels the screen and opens the full-screen merchant password dialog with this activity as its
 * listener. The dialog's callbacks drive the rest: passwordCorrect observes the
 * TransactionsViewModel list and fills the RecyclerView, and handleDismiss closes the screen. A
 * tapped row is handed to NewPrintActivity.
 */
package com.pos.pax.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fxn.stash.Stash;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.pos.pax.R;
import com.pos.pax.config.AppLog;
import com.pos.pax.data.business.RequestBiz;
import com.pos.pax.data.models.Charge;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.data.models.view.TransactionsViewModel;
import com.pos.pax.ui.activities.adapters.ReportAdapter;
import com.pos.pax.ui.activities.adapters.TransactionAdapter;
import com.pos.pax.ui.interfaces.customPasswordDialogListener;
import com.pos.pax.ui.interfaces.merchantPasswordChangeListener;
import com.pos.pax.ui.interfaces.reportItemClickListener;
import com.pos.pax.utils.BankUtils;
import com.pos.pax.utils.DateUtils;
import com.pos.pax.utils.DialogUtils;
import com.pos.pax.utils.MsgUtils;

import java.util.ArrayList;
import java.util.List;

public class LastTransActivity extends MyActivity implements customPasswordDialogListener,
        reportItemClickListener, merchantPasswordChangeListener {
    @BindView(R.id.type)
    public AppCompatTextView type;
    @BindView(R.id.top_bar_icon)
    public ImageView top_bar_icon;
    @BindView(R.id.lastTransRecyclerView)
    public RecyclerView lastTransRecyclerView;
    @BindView(R.id.no_transactions_found)
    public AppCompatTextView no_transactions_found;
    /**
     * Set only by getLatestTransactions, which fills the list from RequestBiz rather than from the
     * view model.
     */
    public TransactionAdapter transactionAdapter;
    public ArrayList<RequestBox> latestRequestBoxes;
    /**
     * Rebuilt on every emission of the observed transaction list in getLatestTransactionsNew.
     */
    public ReportAdapter reportAdapter;

    @Override
    public int getResId() {
        return R.layout.activity_last_trans;
    }

    @Override
    public boolean isTimeoutEnabled() {
        return false;
    }

    @OnClick(R.id.btnDetails)
    public void btnCloseClicked() {
        pos.beep(0, 400);
        onBackPressed();
    }

    @Override
    public void after() {
        // Runs before the password prompt, so a pending record is already in the database when the
        // list is loaded later.
        saveSuccessfulTransaction();
        // transactionLimit is inherited and shown as a count; for example, 10 gives "10 " followed
        // by the transactions string.
        type.setText(transactionLimit + " " + getString(R.string.transactions));
        top_bar_icon.setImageDrawable(getDrawable(R.drawable.ic_list));
        lastTransRecyclerView.setLayoutManager(new LinearLayoutManager(LastTransActivity.this));
        // Passing this registers the activity as the dialog listener, so nothing is listed until
        // passwordCorrect is called, and handleDismiss finishes the screen.
        DialogUtils.getMerchantPasswordFullScreen(this, getString(R.string.latest_transactions),
                getString(R.string.merchant_password), false, false, this);
    }

    // Stores a pending successful transaction in the local database, if there is one
    public final boolean saveSuccessfulTransaction() {
        // Returns true whenever a box was found and handed to saveTransaction, even though
        // saveTransaction may skip it or swallow an exception without inserting a row.
        RequestBox lastBox = RequestBiz.getInstance(LastTransActivity.this).findSuccessTr();
        if (lastBox != null) {
            saveTransaction(lastBox);
            return true;
        }
        return false;
    }


    @Override
    public void onPasswordChange() {
    }

    @Override
    public void passwordCorrect() {
        // Loads through the view model, not through the RequestBiz path in getLatestTransactions.
        getLatestTransactionsNew();
    }

    public void getLatestTransactions() {
        // Restarts the inherited timeout timer before loading.
        startTimeoutTimer();
        // The cast requires RequestBiz to return an ArrayList; any other List type throws
        // ClassCastException here.
        latestRequestBoxes = (ArrayList<RequestBox>) RequestBiz.getInstance(this).getLatestTransactions
                (transactionLimit);
        // Either the list fades in or the empty message is shown; the RecyclerView keeps its
        // layout visibility until the fade starts.
        if (latestRequestBoxes.size() > 0) {
            transactionAdapter = new TransactionAdapter(R.layout.transaction_list_item, latestRequestBoxes, this);
            lastTransRecyclerView.setAdapter(transactionAdapter);
            ViewAnimator.animate(lastTransRecyclerView).fadeIn().duration(800)
                    .onStart(() -> lastTransRecyclerView.setVisibility(View.VISIBLE)).start();

        } else {
            no_transactions_found.setVisibility(View.VISIBLE);
        }
    }

    public void getLatestTransactionsNew() {
        startTimeoutTimer();
        // ViewModelProviders.of scopes the view model to this activity, so repeated calls get the
        // same instance.
        TransactionsViewModel transactionsViewModel =
                ViewModelProviders.of(LastTransActivity.this).get(TransactionsViewModel.class);
        // With the activity as lifecycle owner, updates arrive only while it is started, and the
        // observer is removed when it is destroyed; each call to this method adds another
        // observer.
        transactionsViewModel.lastTenTr().observe(LastTransActivity.this, new Observer<List<Transactions>>() {
            @Override
            public void onChanged(@Nullable List<Transactions> transactionsList) {
                // update ui
                if (transactionsList.size() > 0) {
                    // A new adapter is made on every change, and its row clicks are routed to
                    // onItemClick.
                    reportAdapter = new ReportAdapter(R.layout.transaction_list_item, transactionsList,
                            LastTransActivity.this, item -> LastTransActivity.this.onItemClick(item));

                    lastTransRecyclerView.setAdapter(reportAdapter);
                    no_transactions_found.setVisibility(View.GONE);
                    // The view becomes visible when the 800 ms fade begins, so it never shows
                    // before animating.
                    ViewAnimator.animate(lastTransRecyclerView).fadeIn().duration(800)
                            .onStart(() -> lastTransRecyclerView.setVisibility(View.VISIBLE)).start();
                } else {
                    no_transactions_found.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void handleDismiss() {
        // Finishes the activity, so dismissing the password prompt returns to the previous screen.
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(Transactions transactions) {
        // Rows of type "0F", the code the menus assign to charge, cannot be reprinted from here
        // and only produce an error toast.
        if (transactions.getTransactionType().equals("0F")) {
            MsgUtils.showErrorToast(this, getString(R.string.invalid_transaction_report_type));
            return;
        }
        Intent x = new Intent(this, NewPrintActivity.class);
        AppLog.e("onItemClick:", "onItemClick: " + transactions.getBillID());
        AppLog.e("onItemClick:", "onItemClick: " + transactions.getBillPayment());

        // putExtra with a Transactions object needs the entity to be Serializable or Parcelable;
        // the "duplicate" extra is always passed as true for NewPrintActivity to read.
        x.putExtra("transaction", transactions);
        x.putExtra("duplicate", true);
        startActivity(x);
    }

    public void saveTransaction(RequestBox requestBox) {
        try {
            // Only boxes whose response code is "000" are stored; a null response code throws and
            // is caught by the outer catch, so nothing is saved.
            if (requestBox.getResponseCode().equals("000")) {
                TransactionsViewModel transactionsViewModel =
                        ViewModelProviders.of(LastTransActivity.this).get(TransactionsViewModel.class);

                Transactions transactions = new Transactions();
                transactions.setAmount(requestBox.getAmount());
                // The card number is stored only in the form that
                // BankUtils.convertCardToSecureShow returns.
                transactions.setPan(BankUtils.convertCardToSecureShow(this, requestBox.getCard()));
                transactions.setTransactionType(requestBox.getType());
                transactions.setRequestDate(requestBox.getRequestDate());
                // The first six characters of the response date go through toPersianDate and
                // convertPersianDateNonSlash, and characters 6 to 11 become the time; a response
                // date under 12 characters throws StringIndexOutOfBoundsException and the record
                // is dropped.
                transactions.setResponseDate(DateUtils.convertPersianDateNonSlash(DateUtils.toPersianDate(
                        requestBox.getResponseDate().substring(0, 6))));
                transactions.setResponseTime(requestBox.getResponseDate().substring(6, 12));
                transactions.setInternalRefrenceId(requestBox.getTraceNumber());
                // The terminal id is read from the Stash store under "TERMINAL_ID", not from the
                // box.
                transactions.setTerminalId(Stash.getString("TERMINAL_ID"));
                transactions.setRRN(String.valueOf(requestBox.getRRN()));
                transactions.setStatus(requestBox.getStatus());
                transactions.setResponseCode(requestBox.getResponseCode());
                transactions.setAccountId(requestBox.getAccountID());
                transactions.setPayerId(requestBox.getpayerID());
                transactions.setBillPayment(requestBox.getBillPaymentID());
                transactions.setBillID(requestBox.getBillID());
                transactions.setDiscount(requestBox.getDiscount());
                // Charge fields are packed into one JSON string; if this block fails, the charge
                // column stays unset but the transaction is still inserted.
                try {
                    Charge charge = new Charge();
                    charge.setOperatorCode(requestBox.getOperatorCode());
                    charge.setChargeCode(requestBox.getChargeCode());
                    charge.setTax(requestBox.getTax());
                    charge.setMobileNumber(requestBox.getMobileNumber());
                    charge.setAdditionalData(requestBox.getAdditionalData());
                    charge.setAdditionalData2(requestBox.getAdditionalData2());
                    charge.setDiscount(requestBox.getDiscount());
                    transactions.setCharge(new Gson().toJson(charge));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                transactions.setSessionId(requestBox.getSessionId());
                transactions.setApplicationId(requestBox.getApplicationId());
                transactionsViewModel.insert(transactions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
