/*
 * Reprints a receipt: after reads a Transactions parcel and a duplicate flag from the intent and
 * fills the on-screen list. prepareReceiptData then works out the receipt title, date and time
 * before it calls initPrint. Tapping yes renders the reprint items into a separate print list and
 * sends printLayout to the Pos printer, followed by the extra print bitmap when one was passed.
 * The screen closes after printing, or on back or no, and opts out of the 60-second timeout.
 */
package com.pos.pax.ui.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pos.pax.R;
import com.pos.pax.config.AppLog;
import com.pos.pax.data.models.Charge;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.factory.models.PrinterStatus;
import com.pos.pax.listeners.PrinterCallback;
import com.pos.pax.model.ServiceEnum;
import com.pos.pax.ui.activities.adapters.KeyValAdapter;
import com.pos.pax.ui.activities.adapters.PrintKeyValAdapter;
import com.pos.pax.utils.BillUtils;
import com.pos.pax.utils.DateUtils;
import com.pos.pax.utils.MsgUtils;
import com.pos.pax.utils.PrintUtils;
import com.pos.pax.utils.SoundUtils;
import com.pos.pax.utils.StringUtil;

/**
 * Activity that shows a transaction passed in the intent and reprints it on user request.
 */
public class NewPrintActivity extends PrintActivityBase {
    public static final String TAG = NewPrintActivity.class.getSimpleName();
    @BindView(R.id.customPrintLayout)
    public View printLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.print_recycler_view)
    public RecyclerView print_recycler_view;
    @BindView(R.id.yes)
    public AppCompatTextView yes;
    @BindView(R.id.question)
    public AppCompatTextView question;
    @BindView(R.id.btnPrint)
    public RelativeLayout btnPrint;

    public Transactions transaction;
    public boolean isDuplicate = false;
    /**
     * Returns false, so MyActivity's 60-second finish timer is never armed here; the screen stays
     * until printing ends or the user leaves.
     */
    @Override
    public boolean isTimeoutEnabled() {
        return false;
    }

    @Override
    public int getResId() {
        return R.layout.activity_print;
    }

    /**
     * builds the receipt title, date and time from the transaction
     */
    public final void prepareReceiptData() {

        // status 4: transaction already settled
        if(transaction.getStatus() == 4)
            duplicatePrint = true;

        // Requires a non-null transaction; after calls this only once that check has passed.
        String transactionCode = transaction.getTransactionType();
        ServiceEnum transEnum = ServiceEnum.getServiceEnum(transactionCode);
        AppLog.e(TAG, String.format("transactionType:%s, transEnum:%s,resource:%s", transactionCode, transEnum, getString(transEnum.getResId())));
        // The base label comes from the ServiceEnum for the transaction code; any suffixes below
        // are appended to it.
        transactionTypeLabel = getString(transEnum.getResId());
        // A duplicate receipt for a transaction whose status is not 4 gets the unsettled-receipt
        // text appended and skips the bill and operator suffixes in the else branch.
        if(transaction.getStatus() != 4 && isDuplicate) {
            transactionTypeLabel = String.format("%s%s", transactionTypeLabel, getString(R.string.unsettel_receipt));
        }else{
            // A transaction with code "05" and a bill id gets a space and BillUtils.getBillName of
            // that id appended after the label.
            if (transaction.getTransactionType().equals("05") && !StringUtil.StringEmpty(transaction.getBillID())) {
                transactionTypeLabel = String.format("%s%s%s", transactionTypeLabel, " ", BillUtils.getBillName(transaction.getBillID()));
            }
            if (transaction.getTransactionType().equals("0F") || transaction.getTransactionType().equals("4E")) {
                Charge charge = null;
                // Charge JSON that fails to parse is only logged; charge stays null and the label
                // gets no operator name.
                try {
                    if (!StringUtil.StringEmpty(transaction.getCharge())) {
                        charge = Charge.fromJSON(transaction.getCharge());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (charge != null && !StringUtil.StringEmpty(charge.getOperatorCode())) {
                    transactionTypeLabel = String.format("%s%s%s", transactionTypeLabel, " ", PrintUtils.getOperatorName(charge.getOperatorCode(), this));
                }
            }
        }

        // The first two characters of responseDate choose the prefix put before the parsed date:
        // "99" gives "13" and anything else gives "14", e.g. a date starting "02" becomes "14" +
        // getParseDate(...). responseDate needs at least two characters or substring throws.
        if (transaction.getResponseDate().substring(0, 2).equals("99"))
            transactionDate = "13" + DateUtils.getParseDate(transaction.getResponseDate());
        else
            transactionDate = "14" + DateUtils.getParseDate(transaction.getResponseDate());

        transactionTime = DateUtils.getParseTimeNoSeconds(transaction.getResponseTime());
        // initPrint runs last, so it sees the label, date, time and duplicatePrint values set
        // above.
        super.initPrint();
    }

    /**
     * finish activity after printing
     */
    public void finishPrint() {

        finish();

    }

    /**
     * called from MyActivity.onCreate() after binding the views;
     * reads the transaction from the intent and shows its items
     */
    @Override
    public void after() {
        // List shown on screen; onPrintClick uses a separate adapter and RecyclerView for the
        // printed copy.
        KeyValAdapter mAdapter = new KeyValAdapter(this);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(mAdapter);

        Intent intent = getIntent();
        transaction = intent.getParcelableExtra("transaction");
        isDuplicate = intent.getBooleanExtra("duplicate", false);
        // With no transaction the screen stays open with an empty list; prepareReceiptData is
        // skipped because it dereferences transaction.
        if (transaction == null) {
            AppLog.e("Transaction  " , "transaction is null");
            return;
        }

        prepareReceiptData();
        PrintUtils.bindItemsDisplayNew(mAdapter, transaction, this);
        // Only status 1 relabels yes as print and plays sound effect 1; any other status is only
        // logged, and the button keeps its layout text.
        if (transaction.getStatus() != 1) {
            AppLog.e(TAG, "RequestBox = " + transaction.getStatus());
        }
        else{
            yes.setText(R.string.print);
            SoundUtils.playSoundEffect(1, this);
        }
    }

    @Override
    public void onBackPressed() {

        finish();

    }

    /**
     * prints the receipt layout and then the additional print bitmap, if any
     */
    @OnClick(R.id.yes)
    public void onPrintClick() {
        // Disabled so repeated taps cannot start a second print; onError turns it back on.
        btnPrint.setClickable(false);
        startTimeoutTimer();
        PrintKeyValAdapter mAdapter = new PrintKeyValAdapter(this);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        print_recycler_view.setNestedScrollingEnabled(false);
        print_recycler_view.setLayoutManager(mLayoutManager);
        print_recycler_view.setItemAnimator(new DefaultItemAnimator());
        print_recycler_view.setAdapter(mAdapter);
        // Bound before pos.print is called, so the print list holds the reprint items when
        // printLayout is printed.
        PrintUtils.bindItemsRePrintNew(mAdapter, transaction, this);

        pos.print(printLayout, new PrinterCallback() {
            @Override
            public void onFinish() {

                // This is the bitmap that MyActivity.readExtras took from ADDITIONALPRINT_EXTRA or
                // its held marker, printed as a second job once the receipt has finished.
                if (additionalPrintBitmap != null) {
                    AppLog.e("ERROR", "ADDITIONAL_PRINT");

                    pos.print(additionalPrintBitmap, new PrinterCallback() {
                        @Override
                        public void onError(PrinterStatus status) {
                            finishPrint();
                        }

                        @Override
                        public void onFinish() {
                            finishPrint();
                        }
                    });
                    return;
                }

                finishPrint();
            }

            @Override
            public void onError(PrinterStatus status) {
                btnPrint.setClickable(true);

                Resources res = getResources();
                AppLog.e("PrintActivity", "Show Toast");
                // The text is the string resource whose name equals status.toString(), so every
                // PrinterStatus value needs a string resource of that name; otherwise getString
                // receives id 0 and throws Resources.NotFoundException.
                String message = res.getString(res.getIdentifier(status.toString(), "string", getPackageName()));
                MsgUtils.showErrorToast(NewPrintActivity.this, message);
            }
        });

    }

    @OnClick({R.id.no})
    public void onViewClicked(View view) {
        // The no button behaves exactly like back and closes the screen without printing.
        onBackPressed();
    }
}
