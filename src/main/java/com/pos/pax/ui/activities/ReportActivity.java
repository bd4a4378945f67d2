/*
 * An abstract base for report screens on the payment terminal. It offers five actions: an
 * accumulative receipt over a chosen date range, a reprint of the last receipt, a reprint looked
 * up by trace or reference code, a reprint of the unsettled transaction, and a detailed report.
 * The accumulative path runs in a fixed order. onAccumulativeReceiptClicked opens a date-range
 * picker, and onDateSet stores the range in the date fields. loadTotalReport then fills
 * totalReportResults, and printAccumulativeReceipt reads that shared state to build and print
 * customPrintLayout. A last-receipt reprint of type "0F" first goes through CardSwipedActivity
 * with request code 103, and onActivityResult resumes it.
 */
package com.pos.pax.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.bkhezry.persiandaterangepicker.date.PersianDatePickerDialog;
import com.github.bkhezry.persiandaterangepicker.persiandateutils.PersianDate;
import com.pos.pax.R;
import com.pos.pax.config.AppLog;
import com.pos.pax.data.business.RequestBiz;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.data.models.entity.TotalReportResult;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.data.models.repository.TransactionsRepo;
import com.pos.pax.ui.activities.adapters.PrintKeyValAdapter;
import com.pos.pax.ui.activities.adapters.models.KeyVal;
import com.pos.pax.ui.interfaces.customDialogConfirmListener;
import com.pos.pax.utils.DateUtils;
import com.pos.pax.utils.DialogUtils;
import com.pos.pax.utils.MsgUtils;
import com.pos.pax.utils.PrintUtils;
import com.pos.pax.utils.RegxUtils;
import com.pos.pax.utils.StringUtil;
import com.pos.pax.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class ReportActivity extends PrintActivityBase implements customDialogConfirmListener, PersianDatePickerDialog.OnDateSetListener {
    /**
     * Tag passed to AppLog, for example in handleDialogConfirm.
     */
    public static final String logTag= ReportActivity.class.getSimpleName();

    @BindView(R.id.print_recycler_view)
    public RecyclerView print_recycler_view;
    @BindView(R.id.unsetteledTable)
    public LinearLayout unsetteledTable;
    @BindView(R.id.transDate)
    public AppCompatTextView unsetteledTransDate;
    @BindView(R.id.transactionTime)
    public AppCompatTextView unsetteledTransactionTime;
    @BindView(R.id.traceNumber)
    public AppCompatTextView unsetteledTraceNumber;
    @BindView(R.id.amountToRial)
    public AppCompatTextView unsetteledAmountToRial;
    @BindView(R.id.customPrintLayout)
    public View customPrintLayout;


    /**
     * onDateSet sets all four. The short forms are yyMMdd with a two-digit year, and fromDate and
     * toDate keep the four-digit year. For example, 1402/09/07 gives "020907" and "14020907".
     */
    public String shortFromDate, shortToDate,fromDate,toDate;
    /**
     * Filled by loadTotalReport. printAccumulativeReceipt calls size() on it, so it must be loaded
     * before printing.
     */
    public List<TotalReportResult> totalReportResults;


    /**
     * Builds the printout in customPrintLayout: a header, a from/to date row, total rows, and an
     * optional unsettled-transaction table. It returns early with nothing printed when the paper
     * check fails. The adapter is attached fresh on every call, so rows from an earlier printout
     * are not reused.
     */
    public final void printAccumulativeReceipt() {
        if (!Utils.checkForPaper(this)) return;
        PrintKeyValAdapter adapter = new PrintKeyValAdapter(this);
        RecyclerView.LayoutManager layout_manager = new LinearLayoutManager(getApplicationContext());
        print_recycler_view.setNestedScrollingEnabled(false);
        print_recycler_view.setLayoutManager(layout_manager);
        print_recycler_view.setItemAnimator(new DefaultItemAnimator());
        print_recycler_view.setAdapter(adapter);
        // Sets the inherited header fields and starts the base print setup before any rows are
        // added.
        headerPrint(getString(R.string.accumulative_receipt));
        // getParseDate output is tested by its first two characters to pick the century prefix
        // written in front of each date.
        String firstDate = DateUtils.getParseDate(shortFromDate);
        String lastDate = DateUtils.getParseDate(shortToDate);
        // a two-digit year starting with "99" belongs to the 13xx century, anything else to 14xx
        if(firstDate.substring(0,2).equals("99")&&lastDate.substring(0,2).equals("99")) {
            adapter.addItem(new KeyVal(getString(R.string.from) + "13" + firstDate, getString(R.string.to) + "13" + lastDate, 8));
        }else if(firstDate.substring(0,2).equals("99")&&!lastDate.substring(0,2).equals("99")){
            adapter.addItem(new KeyVal(getString(R.string.from) + "13" + firstDate, getString(R.string.to) + "14" + lastDate, 8));
        }else if(!firstDate.substring(0,2).equals("99")&&!lastDate.substring(0,2).equals("99")) {
            adapter.addItem(new KeyVal(getString(R.string.from) + "14" + firstDate, getString(R.string.to) + "14" + lastDate, 8));
        }

        // Total rows are bound only when the query returned something. The date row is added
        // either way.
        if (totalReportResults.size() > 0) {
            PrintUtils.bindAccItemsNew(adapter, totalReportResults,this);
        }

        // The unsettled transaction is looked up on its own, so the table can print even when the
        // date range has no totals.
        Transactions tr = new TransactionsRepo(getApplication()).findUnsettled();
        if (tr != null) {
            unsetteledTable.setVisibility(View.VISIBLE);
            if (tr.getResponseDate().substring(0,2).equals("99"))
                unsetteledTransDate.setText(String.format("مورخ: %s", DateUtils.newgetParseDate("13"+tr.getResponseDate())));
            else
                unsetteledTransDate.setText(String.format("مورخ: %s", DateUtils.newgetParseDate("14"+tr.getResponseDate())));
           unsetteledTransactionTime.setText(DateUtils.getParseTimeNoSeconds(tr.getResponseTime()));
           // Shows only the characters after the first six of the internal reference id. The id
           // needs at least six characters or substring throws.
           unsetteledTraceNumber.setText(tr.getInternalRefrenceId().substring(6));
           unsetteledAmountToRial.setText(RegxUtils.toPrice(tr.getAmount()));
        }

        // The toast appears only when both sources are empty. Otherwise it beeps and prints the
        // whole layout.
        if ((totalReportResults.size() == 0)&&(tr == null)) {
            MsgUtils.showErrorToast(this, getString(R.string.no_transaction_found));
        } else {
            pos.beep(0, 0);
            pos.print(customPrintLayout);
        }
        // Hidden again on every path, so the table is visible only during a print call that found
        // an unsettled transaction.
        unsetteledTable.setVisibility(View.GONE);
    }



    /**
     * Picks the repository query by the short dates. A range starting with year "99" and ending
     * with year "00" (e.g. "991220" to "000110") uses newfindTotalTrDate, and every other range
     * uses findTotalTrDate. It returns false when the result is empty or any exception is thrown.
     * On an exception, totalReportResults is set to an empty list.
     */
    public final boolean loadTotalReport(String shortDateFROM, String shortDateTO) {
        boolean flag = true;
        try {
            TransactionsRepo trRepo = new TransactionsRepo(this.getApplication());
            if(shortDateFROM.substring(0,2).equals("99")&&shortDateTO.substring(0,2).equals("00")){
                totalReportResults = trRepo.newfindTotalTrDate(shortDateFROM, shortDateTO);
            }else {
                totalReportResults = trRepo.findTotalTrDate(shortDateFROM, shortDateTO);
            }
            if (totalReportResults.size() <= 0) flag = false;
        } catch (Exception ex) {
            ex.printStackTrace();
            totalReportResults = new ArrayList<>();
            flag = false;
        }
        return flag;
    }

    /**
     * When no chip card is detected, it shows a prompt, closes this activity and returns false.
     * Callers should stop on false.
     */
    public boolean checkCardStillInserted() {
        if (!pos.checkICCardInserted()) {
            MsgUtils.showStyledToast(this, R.string.insert_smart_card);
            finish();
            return false;
        }
        return true;
    }

    /**
     * Receives input from the fullscreen dialog that onSpecialReceiptPrintClicked opens with code
     * 4. Other codes are ignored.
     */
    @Override
    public void handleDialogConfirm(String result, int future) {
        AppLog.e(logTag, "handleDialogConfirm: " + future);
        switch (future) {
            case 4:
                try {
                    restartTimeoutTimer();
                    TransactionsRepo repository = new TransactionsRepo(this.getApplication());
                    Transactions tr = null;
                    // A six-character input is treated as a trace and prefixed with "%%" before
                    // lookup, and a twelve-character input as a reference id. Any other length
                    // leaves tr null and ends in the not-found toast.
                    if (result.length() == 6) {
                        tr = repository.findByTrace("%%" + result);
                    } else if (result.length() == 12) {
                        tr = repository.findByRefId(result);
                    }
                    // Reprints only a transaction whose status is 4, and rejects type "0F" with
                    // its own message. Exceptions are only printed to the stack trace, so the user
                    // gets no message for them.
                    if ((tr != null) && (tr.getStatus() == 4)) {
                        if (tr.getTransactionType().equals("0F")) {
                            MsgUtils.showErrorToast(this, getString(R.string.invalid_transaction_report_type));
                            return ;
                        }
                        Intent intent = new Intent(this, NewPrintActivity.class);
                        intent.putExtra("transaction", tr);
                        intent.putExtra("duplicate", true);
                        startActivity(intent);
                    } else {
                        MsgUtils.showErrorToast(this, getString(R.string.no_transaction_found));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

    /**
     * Fills the inherited fields that initPrint reads. The time keeps its first five characters,
     * e.g. "14:30:15" becomes "14:30", and duplicatePrint is cleared because this is a fresh
     * printout.
     */
    public void headerPrint(String label) {
        transactionDate = DateUtils.getPersianDate();
        transactionTime = DateUtils.getPersianTime().substring(0, 5);
        duplicatePrint = false;
        this.transactionTypeLabel = label;
        super.initPrint();

    }

    /**
     * Opens a range picker preset to today's Persian date, with this activity as the
     * OnDateSetListener. Both cancelling and picking restore immersive mode.
     */
    @SuppressLint("LongLogTag")
    @OnClick(R.id.accumulativeReceipt)
    public void onAccumulativeReceiptClicked() {
        PersianDate today = new PersianDate();
        PersianDatePickerDialog picker = PersianDatePickerDialog.newInstance(this,
                today.getPersianYear(),
                today.getPersianMonth(),
                today.getPersianDay());

        picker.setTypeface("iran_bold");
        picker.setStartTitle(getString(R.string.from_date));
        picker.setEndTitle(getString(R.string.to_date));
        picker.show(getFragmentManager(), "PersianDatePickerDialog");
        picker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface DialogInterface) {
                enableImmersiveMode();
            }
        });

    }

    /**
     * Request code 103 matches the CardSwipedActivity launch in onLastReceiptPrint. A
     * "checkResult" of "OK" reprints with showCardSwiper false, so the card check is not asked for
     * again. Any other non-empty result shows an error toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("checkResult");
                if (!StringUtil.StringEmpty(result)) {
                    if (result.equals("OK"))
                        onLastReceiptPrint(false);
                    else
                        MsgUtils.showErrorToast(this, "کارت نامعتبراست");
                }
            }
        }

    }

    /**
     * monthOfYear is zero-based, so 1 is added before padding, and a value below 9 gets a leading
     * zero (8 becomes "09"). The day is padded when below 10.
     */
    @Override
    public void onDateSet(PersianDatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        enableImmersiveMode();
        String monthFrom = String.valueOf(monthOfYear + 1);
        if (monthOfYear < 9) monthFrom = "0" + monthFrom;
        String dayFrom = String.valueOf(dayOfMonth);
        if (dayOfMonth < 10) dayFrom = "0" + dayFrom;

        String monthTo = String.valueOf(monthOfYearEnd + 1);
        if (monthOfYearEnd < 9) monthTo = "0" + monthTo;
        String dayTo = String.valueOf(dayOfMonthEnd);
        if (dayOfMonthEnd < 10) dayTo = "0" + dayTo;

        // Characters 2–4 of the four-digit year are its last two digits, e.g. 1402 gives "02".
        String shortYearFrom = String.valueOf(year).substring(2, 4);
        shortFromDate = shortYearFrom + monthFrom + dayFrom;
        String shortYearTo = String.valueOf(yearEnd).substring(2, 4);
        shortToDate = shortYearTo + monthTo + dayTo;
        fromDate=String.valueOf(year)+monthFrom+dayFrom;
        toDate=String.valueOf(yearEnd)+monthTo+dayTo;

        // Both strings are eight digits, so string order equals date order. A reversed range stops
        // before anything is loaded or printed.
        if (toDate.compareTo(fromDate) < 0) {

            MsgUtils.showErrorToast(this, getString(R.string.invalid_date));
            return;
        }

        loadTotalReport(shortFromDate, shortToDate);
        printAccumulativeReceipt();
    }

    /**
     * Reprints the most recent transaction as a duplicate. Only type "0F" with showCardSwiper true
     * is detoured through a card check first.
     */
    public void onLastReceiptPrint(boolean showCardSwiper) {
        restartTimeoutTimer();
        TransactionsRepo repository = new TransactionsRepo(this.getApplication());
        Transactions tr = repository.findLastTr();
        if (tr != null) {
            // Passes the stored PAN to CardSwipedActivity. The reprint then happens in
            // onActivityResult, not here.
            if (tr.getTransactionType().equals("0F") && showCardSwiper){
                Intent intent = new Intent(this, CardSwipedActivity.class);
                intent.putExtra("pan", tr.getPan());
                startActivityForResult(intent, 103);
                return;
            }
            Intent intent = new Intent(this, NewPrintActivity.class);
            intent.putExtra("transaction", tr);
            intent.putExtra("duplicate", true);
            startActivity(intent);

        } else {
            MsgUtils.showErrorToast(this, getString(R.string.no_transaction_found));
        }
    }

    @OnClick(R.id.lastReceiptPrint)
    public void onLastReceiptPrintClicked() {
      onLastReceiptPrint(true);
    }

    @OnClick(R.id.specialReceiptPrint)
    public void onSpecialReceiptPrintClicked() {
        // Code 4 makes the entered text come back through handleDialogConfirm case 4.
        DialogUtils.userInputFullscreen(this, R.string.merchant, R.string.please_insert_refrence_code, R.drawable.pos, 4);
    }

    @OnClick(R.id.unSettledTransactions)
    public void onUnSettledTransactionsClicked() {
        restartTimeoutTimer();
        TransactionsRepo repository = new TransactionsRepo(this.getApplication());
        // tr is the transaction sent to NewPrintActivity. Whether it is sent depends only on
        // RequestBiz.findSuccessTr returning a box with response code "000".
        Transactions tr = repository.findUnsettled();
        RequestBox requestBox = RequestBiz.getInstance(this).findSuccessTr();
        if (requestBox != null) {
            if (requestBox.getResponseCode().equals("000")) {
                Intent intent = new Intent(this, NewPrintActivity.class);
                intent.putExtra("transaction", tr);
                intent.putExtra("duplicate", true);
                startActivity(intent);
            } else {
                MsgUtils.showErrorToast(this, getString(R.string.no_transaction_found));
            }
        } else {
            MsgUtils.showErrorToast(this, getString(R.string.no_transaction_found));
        }

    }

    /**
     * Delegates to startFilterActivity from the base class.
     */
    @OnClick(R.id.dataileReport)
    public void Report() {
        startFilterActivity();
    }
}
