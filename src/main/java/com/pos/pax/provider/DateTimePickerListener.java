/*
 * Handles the result of a Persian date-range picker. It turns both ends into six-character
 * two-digit-year dates, rejects a range whose end comes before its start, and loads transaction
 * totals for that range into totalReportResults. printReport then builds a key/value report from
 * those totals and the chosen dates, shows the single unsettled transaction in a table if there is
 * one, and prints the layout through the Pos. printReport reads the fields that onDateSet sets, so
 * it needs onDateSet to have run first.
 */
package com.pos.pax.provider;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fxn.stash.Stash;
import com.github.bkhezry.persiandaterangepicker.date.PersianDatePickerDialog;
import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.config.AppLog;
import com.pos.pax.data.models.entity.TotalReportResult;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.data.models.repository.TransactionsRepo;
import com.pos.pax.factory.abstracts.Pos;
import com.pos.pax.ui.activities.adapters.PrintKeyValAdapter;
import com.pos.pax.ui.activities.adapters.models.KeyVal;
import com.pos.pax.utils.DateUtils;
import com.pos.pax.utils.MsgUtils;
import com.pos.pax.utils.PrintUtils;
import com.pos.pax.utils.RegxUtils;
import com.pos.pax.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DateTimePickerListener implements PersianDatePickerDialog.OnDateSetListener {

    /**
     * Stays null until hasTransactionsBetween runs, and printReport dereferences it without a
     * check.
     */
    public List<TotalReportResult> totalReportResults;
    public String shortEndDate;
    public String shortStartDate;
    public String endDateTime;
    public String startDateTime;
    public Activity activity;
    public RecyclerView recyclerView;


    public LinearLayout unsettledTable;
    public View printLayout;

    public AppCompatTextView transDateView;
    public AppCompatTextView timeView;
    public AppCompatTextView traceNumberView;
    public AppCompatTextView amountView;
    public Pos pos = MyApplication.getPos();

    /**
     * The views are looked up once, so the activity's layout must already contain these ids when
     * this object is built.
     */
    public DateTimePickerListener(Activity activity) {
        this.activity = activity;
        recyclerView = activity.findViewById(R.id.print_recycler_view);
        unsettledTable = activity.findViewById(R.id.unsetteledTable);
        transDateView = activity.findViewById(R.id.transDate);
        timeView = activity.findViewById(R.id.transactionTime);
        traceNumberView = activity.findViewById(R.id.traceNumber);
        amountView = activity.findViewById(R.id.amountToRial);
        printLayout = activity.findViewById(R.id.customPrintLayout);


    }

    /**
     * onDateSet ignores the result and relies on the side effect of filling totalReportResults. On
     * an exception the list becomes empty and false is returned.
     */
    public final boolean hasTransactionsBetween(String shortStartDate, String shortEndDate) {


        try {
            TransactionsRepo mTransactionsRepo = new TransactionsRepo(activity.getApplication());
            totalReportResults = mTransactionsRepo.findTotalTrDate(shortStartDate, shortEndDate);

            if (totalReportResults.size() > 0) {
                AppLog.e("tr.size ", String.valueOf(totalReportResults.size()));
                return true;
            } else {

                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            totalReportResults = new ArrayList<>();

        }
        return false;
    }

    /**
     * Reapplies the full-screen flags each time a range is chosen.
     */
    public void enableImmersiveMode() {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onDateSet(PersianDatePickerDialog dialog, int initialYearInView, int initialMonthOfYearInView, int initialDayOfMonthInView, int endYearInView, int endMonthOfYearInView, int endDayOfMonthInView) {
        enableImmersiveMode();
        // Picker months are zero-based, so the pad test runs on the raw index: index 8 becomes
        // "09", and index 9 becomes "10" with no pad.
        String startMonth = String.valueOf(initialMonthOfYearInView + 1);
        if (initialMonthOfYearInView < 9) {
            startMonth = "0" + startMonth;

        }
        String startDay = String.valueOf(initialDayOfMonthInView);
        if (initialDayOfMonthInView < 10) {
            startDay = "0" + startDay;

        }


        String endMonth = String.valueOf(endMonthOfYearInView + 1);
        if (endMonthOfYearInView < 9) {
            endMonth = "0" + endMonth;
        }
        String endDay = String.valueOf(endDayOfMonthInView);
        if (endDayOfMonthInView < 10) {
            endDay = "0" + endDay;

        }

        // The last two digits of a four-digit year plus month and day. For example, 1402 with
        // month index 6 and day 5 gives "020705".
        shortStartDate = String.valueOf(initialYearInView).substring(2, 4) + startMonth + startDay;
        shortEndDate = String.valueOf(endYearInView).substring(2, 4) + endMonth + endDay;

        startDateTime = initialYearInView + startMonth + startDay;
        endDateTime = endYearInView + endMonth + endDay;

        // A year prefix of "99" maps to 13 and anything else to 14. For example, "991230" becomes
        // "13991230" and "020705" becomes "14020705", so both ends are 8-digit strings and compare
        // correctly as text.
        if (shortStartDate.substring(0, 2).equals("99"))
            startDateTime = "13" + shortStartDate;
        else
            startDateTime = "14" + shortStartDate;

        if (shortEndDate.substring(0, 2).equals("99"))
            endDateTime = "13" + shortEndDate;
        else
            endDateTime = "14" + shortEndDate;

        AppLog.e("startDate: ", shortStartDate);
        AppLog.e("endDate: ", shortEndDate);

        // A range of a single day passes; only an end strictly before the start is rejected.
        if (endDateTime.compareTo(startDateTime) < 0) {
            MsgUtils.showErrorToast(activity, "بازه زمانی انتخاب شده صحیح نمیباشد");
            return;
        }


        hasTransactionsBetween(shortStartDate, shortEndDate);

        printReport();
    }


    public final void printReport() {
        // Stops without building the report when the paper check fails.
        if (!Utils.checkForPaper(activity))
            return;

        // A new adapter is built for every print, so items from earlier reports are not carried
        // over.
        PrintKeyValAdapter mAdapter = new PrintKeyValAdapter(activity);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);


        mAdapter.addItem(new KeyVal("شماره پایانه", Utils.removeLeftZero(Stash.getString("TERMINAL_ID"))));
        String startDate;
        // Uses the same 13/14 year-prefix rule as onDateSet to turn the short dates into printable
        // dates.
        if (shortStartDate.substring(0, 2).equals("99"))
            startDate = DateUtils.newgetParseDate("13" + shortStartDate);
        else
            startDate = DateUtils.newgetParseDate("14" + shortStartDate);

        String endDate;
        if (shortEndDate.substring(0, 2).equals("99"))
            endDate = DateUtils.newgetParseDate("13" + shortEndDate);
        else
            endDate = DateUtils.newgetParseDate("14" + shortEndDate);

        AppLog.e("sdate", startDate);
        AppLog.e("edate", endDate);

        mAdapter.addItem(new KeyVal("از:" + startDate, "تا:" + endDate));
        // totalReportResults is set to an empty list if the query threw.
        if (totalReportResults.size() > 0) {
            PrintUtils.bindAccItemsNew(mAdapter, totalReportResults, activity);
        }


        /* fill unsetteled table */
        TransactionsRepo repo = new TransactionsRepo(activity.getApplication());
        // At most one unsettled transaction is shown; null means the table stays hidden.
        Transactions unsettledTransaction = repo.findUnsettled();

        if (unsettledTransaction != null) {
            unsettledTable.setVisibility(View.VISIBLE);


            // The response date uses the same two-digit-year form, so it needs the same prefix
            // rule.
            if (unsettledTransaction.getResponseDate().substring(0, 2).equals("99"))
                transDateView.setText(String.format("مورخ: %s", DateUtils.newgetParseDate("13" + unsettledTransaction.getResponseDate())));
            else
                transDateView.setText(String.format("مورخ: %s", DateUtils.newgetParseDate("14" + unsettledTransaction.getResponseDate())));

            timeView.setText(DateUtils.getParseTimeNoSeconds(unsettledTransaction.getResponseTime()));
            // Drops the first six characters of the internal reference, so "123456789012" shows as
            // "789012". A reference shorter than six characters throws.
            traceNumberView.setText(unsettledTransaction.getInternalRefrenceId().substring(6));
            amountView.setText(RegxUtils.toPrice(unsettledTransaction.getAmount()));

        }

        // The error toast appears only when there are no totals and no unsettled transaction;
        // otherwise the layout is printed.
        if ((totalReportResults.size() == 0) && (unsettledTransaction == null)) {
            MsgUtils.showErrorToast(activity, activity.getString(R.string.no_transaction_found));
        } else {
            pos.beep(0, 0);
            pos.print(printLayout);
        }

        // The table is hidden again after printing, so it is visible only while print runs.
        unsettledTable.setVisibility(View.GONE);

    }

}
