/*
 * Lets an operator filter stored POS transactions by service, date range and optional time range,
 * then list them on screen or print a report grouped by date. The service dropdown sets
 * selectedTransactionType to the hex form of the service's MTI byte. onDateSet stores six-digit
 * yyMMdd bounds and onTimeSet stores HHmmss bounds, and every query reads these same fields.
 * btnDetailsReport runs getTransactions(false) to fill the on-screen list. btnPrint first counts
 * matches through TransactionsRepo and shows a confirm dialog, and handleDialogConfirm(String)
 * then runs getTransactions(true), which groups the rows, fills the header through initPrint and
 * sends customPrintLayout to the printer.
 */
package com.pos.pax.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.asksira.dropdownview.DropDownView;
import com.asksira.dropdownview.OnDropDownSelectionListener;
import com.fxn.stash.Stash;
import com.github.bkhezry.persiandaterangepicker.date.PersianDatePickerDialog;
import com.github.bkhezry.persiandaterangepicker.persiandateutils.LanguageUtils;
import com.github.bkhezry.persiandaterangepicker.persiandateutils.PersianDate;
import com.github.bkhezry.persiandaterangepicker.time.PersianRadialPickerLayout;
import com.github.bkhezry.persiandaterangepicker.time.PersianTimePickerDialog;
import com.github.florent37.viewanimator.ViewAnimator;
import com.pos.pax.R;
import com.pos.pax.data.models.entity.DetailReport;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.data.models.repository.TransactionsRepo;
import com.pos.pax.data.models.view.TransactionsViewModel;
import com.pos.pax.factory.models.PrinterStatus;
import com.pos.pax.listeners.PrinterCallback;
import com.pos.pax.model.ServiceEnum;
import com.pos.pax.ui.activities.adapters.ReportAdapter;
import com.pos.pax.ui.activities.adapters.ReportPrintAdapter;
import com.pos.pax.ui.interfaces.customDialogConfirmListener;
import com.pos.pax.ui.interfaces.reportItemClickListener;
import com.pos.pax.utils.DateUtils;
import com.pos.pax.utils.DialogUtils;
import com.pos.pax.utils.HexUtils;
import com.pos.pax.utils.MsgUtils;
import com.pos.pax.utils.RegxUtils;
import com.pos.pax.utils.StringUtil;
import com.pos.pax.utils.SwitchServiceUtil;
import com.pos.pax.utils.Utils;
import com.tiper.MaterialSpinner;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Serves as the listener for both Persian picker dialogs, for taps on report rows and for the
 * custom confirm dialog, so picker results and confirmations come back through the overridden
 * methods below.
 */
public class FilterActivity extends MyActivity implements
        PersianDatePickerDialog.OnDateSetListener, PersianTimePickerDialog.OnTimeSetListener,
        reportItemClickListener, customDialogConfirmListener {

    /**
     * Tapping it runs the on-screen (non-print) query with the current filters.
     */
    @BindView(R.id.btnDetailsReport)
    public RelativeLayout btnDetailsReport;

    @BindView(R.id.dateSelectButton)
    public TextView dateSelectButton;

    @BindView(R.id.timeSelectButton)
    public TextView timeSelectButton;

    @BindView(R.id.trTypeSpinner)
    public MaterialSpinner trTypeSpinner;

    /**
     * Replaced on each listing and by resetReports; it holds the rows shown in
     * lastTransRecyclerView.
     */
    public ReportAdapter reportAdapter;
    /**
     * Replaced on each print and by resetReports; it feeds print_recycler_view inside
     * customPrintLayout.
     */
    public ReportPrintAdapter printAdapter;

    /**
     * selectedTransactionType is the hex string of one byte. fromDate and toDate are yyMMdd with a
     * two-digit year, such as "020105", and fromDateFull and toDateFull keep the four-digit year,
     * such as "14020105". fromTime and toTime are HHmmss. All of them stay null until the dropdown
     * or a picker sets them, which is why the query and print paths check them for emptiness
     * first.
     */
    public String selectedTransactionType, fromDate, toDate, fromDateFull, toDateFull,
            fromTime, toTime;

    /**
     * Reused builders for the picker button labels; each is emptied with delete before it is
     * rebuilt.
     */
    public StringBuilder dateLabel = new StringBuilder();
    public StringBuilder timeLabel = new StringBuilder();
    /**
     * Decides in initPrint whether the printout shows a date-only range or a date-and-time range.
     * Only onTimeSet sets it, and nothing in this class sets it back to false.
     */
    public boolean timeFilterSet = false;

    public DropDownView serviceDropDown;
    /**
     * services and serviceNames are index-aligned: loadServiceNames fills them in the same order,
     * and a dropdown position is used directly as an index into services.
     */
    public List<ServiceEnum> services;
    public List<String> serviceNames = new ArrayList<>();
    /**
     * Set on the first dropdown selection. initPrint reads its resource id for the printout title,
     * so printing needs a selected service.
     */
    public ServiceEnum selectedService;

    @BindView(R.id.lastTransRecyclerView)
    public RecyclerView lastTransRecyclerView;

    @BindView(R.id.top_bar_icon)
    public ImageView top_bar_icon;

    @BindView(R.id.btnAccept)
    public AppCompatButton btnAccept;

    @BindView(R.id.btnPrint)
    public RelativeLayout btnPrint;

    /**
     * Back button handler: it plays a beep through the device object before returning to the
     * previous screen.
     */
    @OnClick(R.id.btnBack)
    public void onViewClicked(View view) {
        pos.beep(0, 400);
        super.onBackPressed();
    }

    @BindView(R.id.type)
    public AppCompatTextView type;

    /**
     * Holds the count from the last btnPrint query, lowered to printLimit when it is larger; it
     * feeds the confirm message.
     */
    public int transactionCount;


    /**
     * Builds the dropdown labels from the services that SwitchServiceUtil returns for the filter
     * menu. It appends to serviceNames without clearing it, and after() calls it once, before the
     * list is handed to serviceDropDown.
     */
    public final void loadServiceNames() {
        services = SwitchServiceUtil.getInstance().filterMenuList();
        for (ServiceEnum ser : services) {
            serviceNames.add(getString(ser.getResId()));
        }
    }


    /**
     * Fills the header of customPrintLayout with the terminal name and id, the current Persian
     * date and time, the report title and the filtered range. When Utils.checkForPaper reports no
     * paper it returns at once and leaves these views as they were, though getTransactions still
     * calls pos.print afterwards.
     */
    public final void initPrint() {
        if (!Utils.checkForPaper(this)) {
            return;
        }
        // Stash supplies the stored terminal settings; the Persian word for terminal is the
        // fallback when no name is stored.
        print_txtTerminalName.setText(Stash.getString("TERMINAL_NAME", "ترمینال"));
        print_txtTransactionDate.setText(DateUtils.getPersianDate());
        print_txtTransactionTime.setText(DateUtils.getPersianTime());
        print_txtTransactionType.setText(String.format(getString(R.string.transaction_details), getString(selectedService.getResId())));
        // Leading zeros of the stored terminal id are dropped before printing.
        print_txtTerminalId.setText(Utils.removeLeftZero(Stash.getString("TERMINAL_ID")));
        // Short dates starting with "99" belong to a 13xx year, the others to a 14xx year
        if (!timeFilterSet) {
            // Example: fromDate "991220" with toDate "000110" falls to the last branch and is
            // printed as "13991220" to "14000110" through newgetParseDate. Two "99" dates take the
            // first branch and two non-"99" dates take the second.
            if (fromDate.substring(0, 2).equals("99") && toDate.substring(0, 2).equals("99")) {

                print_txtTransactionDateFrom.setText(String.format("%s %s", getString(R.string.from), DateUtils.newgetParseDate("13" + fromDate)));
                print_txtTransactionDateTo.setText(String.format("%s %s", getString(R.string.to), DateUtils.newgetParseDate("13" + toDate)));
            } else if (!fromDate.substring(0, 2).equals("99") && !toDate.substring(0, 2).equals("99")) {

                print_txtTransactionDateFrom.setText(String.format("%s %s", getString(R.string.from), DateUtils.newgetParseDate("14" + fromDate)));
                print_txtTransactionDateTo.setText(String.format("%s %s", getString(R.string.to), DateUtils.newgetParseDate("14" + toDate)));
            } else {
                print_txtTransactionDateFrom.setText(String.format("%s %s", getString(R.string.from), DateUtils.newgetParseDate("13" + fromDate)));
                print_txtTransactionDateTo.setText(String.format("%s %s", getString(R.string.to), DateUtils.newgetParseDate("14" + toDate)));
            }
            // The date-only line is shown and both date-time layouts are hidden, so only one form
            // of the range appears on paper.
            print_txtTransactionDateLayout.setVisibility(View.VISIBLE);
            print_txtTransactionDateTimeLayoutFrom.setVisibility(View.GONE);
            print_txtTransactionDateTimeLayoutTo.setVisibility(View.GONE);
        } else {
            // These three checks are separate ifs that write the same four views. Each picks the
            // 13 or 14 prefix per date as above and adds fromTime and toTime printed without
            // seconds.
            if (fromDate.substring(0, 2).equals("99") && toDate.substring(0, 2).equals("99")) {
                print_txtTransactionDateTimeLayoutFromDate.setText(String.format("%s %s", getString(R.string.from), DateUtils.newgetParseDate("13" + fromDate)));
                print_txtTransactionDateTimeLayoutFromTime.setText(String.format("%s %s", getString(R.string.from_time), DateUtils.getParseTimeNoSeconds(fromTime)));

                print_txtTransactionDateTimeLayoutToDate.setText(String.format("%s %s", getString(R.string.to), DateUtils.newgetParseDate("13" + toDate)));
                print_txtTransactionDateTimeLayoutToTime.setText(String.format("%s %s", getString(R.string.to_time), DateUtils.getParseTimeNoSeconds(toTime)));

            }
            if (!fromDate.substring(0, 2).equals("99") && !toDate.substring(0, 2).equals("99")) {
                print_txtTransactionDateTimeLayoutFromDate.setText(String.format("%s %s", getString(R.string.from), DateUtils.newgetParseDate("14" + fromDate)));
                print_txtTransactionDateTimeLayoutFromTime.setText(String.format("%s %s", getString(R.string.from_time), DateUtils.getParseTimeNoSeconds(fromTime)));

                print_txtTransactionDateTimeLayoutToDate.setText(String.format("%s %s", getString(R.string.to), DateUtils.newgetParseDate("14" + toDate)));
                print_txtTransactionDateTimeLayoutToTime.setText(String.format("%s %s", getString(R.string.to_time), DateUtils.getParseTimeNoSeconds(toTime)));
            }
            if (fromDate.substring(0, 2).equals("99") && !toDate.substring(0, 2).equals("99")) {

                print_txtTransactionDateTimeLayoutFromDate.setText(String.format("%s %s", getString(R.string.from), DateUtils.newgetParseDate("13" + fromDate)));
                print_txtTransactionDateTimeLayoutFromTime.setText(String.format("%s %s", getString(R.string.from_time), DateUtils.getParseTimeNoSeconds(fromTime)));

                print_txtTransactionDateTimeLayoutToDate.setText(String.format("%s %s", getString(R.string.to), DateUtils.newgetParseDate("14" + toDate)));
                print_txtTransactionDateTimeLayoutToTime.setText(String.format("%s %s", getString(R.string.to_time), DateUtils.getParseTimeNoSeconds(toTime)));
            }
            // Here the date-and-time pair is shown instead of the date-only line.
            print_txtTransactionDateLayout.setVisibility(View.GONE);
            print_txtTransactionDateTimeLayoutFrom.setVisibility(View.VISIBLE);
            print_txtTransactionDateTimeLayoutTo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * MyActivity hook where the screen is wired: title and icon, the list's layout manager, the
     * spinner, the service dropdown and the click handlers for date, time, listing and print.
     */
    @Override
    public void after() {
        type.setText(getString(R.string.detail_report));
        // Must run before setDropDownListItem below, which receives serviceNames.
        loadServiceNames();
        top_bar_icon.setImageDrawable(getDrawable(R.drawable.ic_list));
        lastTransRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // trTypeSpinner is filled from the TRANSACTION_TYPE array with the first item selected.
        // Its listener does nothing, so the query type comes only from the service dropdown.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.TRANSACTION_TYPE, android.R.layout.simple_spinner_item);
        trTypeSpinner.setAdapter(adapter);
        trTypeSpinner.setSelection(0);
        trTypeSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(@NotNull MaterialSpinner view, @Nullable View view1, int i, long l) {

            }

            @Override
            public void onNothingSelected(@NotNull MaterialSpinner view) {

            }
        });
        serviceDropDown = findViewById(R.id.dropdownview);
        serviceDropDown.setDropDownListItem(serviceNames);
        serviceDropDown.setPlaceholderText(getString(R.string.FILTER_TRANSACTION));
        // Visual setup of the dropdown: no dim colour, no divider after the last item, and the
        // app's iran font.
        serviceDropDown.setDimBackgroundColor(0);
        serviceDropDown.setExpandDimBackground(true);
        serviceDropDown.setExpansionStyle(0);
        serviceDropDown.setLastItemHasDivider(false);
        serviceDropDown.setTypeface(R.font.iran);
        serviceDropDown.setOnSelectionListener(new OnDropDownSelectionListener() {
            @Override
            public void onItemSelected(DropDownView dropDownView, int position) {
                // An empty type is replaced with a single space, so the first selection always
                // compares unequal and clears the lists.
                String currentType = !StringUtil.StringEmpty(selectedTransactionType) ? selectedTransactionType : " ";
                selectedService = services.get(position);
                // The MTI is cast to one byte, which keeps only its low eight bits. HexUtils turns
                // that byte into the string the repository and view model queries take as their
                // type argument.
                byte[] b = {(byte) selectedService.getMTI()};
                selectedTransactionType = HexUtils.byteArrayToHexString(b);
                // The lists are cleared only when the type actually changes; picking the same
                // service again keeps the shown rows.
                if (!currentType.equals(selectedTransactionType)) {
                    resetReports();
                }
            }
        });

        // Opens a range picker set to today's Persian date; the chosen range comes back through
        // onDateSet. Immersive mode is re-enabled both right after showing and when the dialog is
        // cancelled.
        dateSelectButton.setOnClickListener(view -> {
            PersianDate today = new PersianDate();
            PersianDatePickerDialog datePickerDialog = PersianDatePickerDialog.newInstance(FilterActivity.this,
                    today.getPersianYear(), today.getPersianMonth(), today.getPersianDay());
            datePickerDialog.setTypeface("iran_bold");
            datePickerDialog.setStartTitle(getString(R.string.from_date));
            datePickerDialog.setEndTitle(getString(R.string.to_date));
            datePickerDialog.show(FilterActivity.this.getFragmentManager(), "PersianDatePickerDialog");
            datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    enableImmersiveMode();
                }
            });
            enableImmersiveMode();
        });

        // The chosen time range comes back through onTimeSet.
        timeSelectButton.setOnClickListener(view -> showTimePicker());

        btnDetailsReport.setOnClickListener(view -> getTransactions(false));

        // Counts matches before anything is printed, so an empty range gives a toast instead of a
        // confirm dialog. The service and both dates must be set; the times are not checked here.
        btnPrint.setOnClickListener(view -> {
            if (StringUtil.StringEmpty(selectedTransactionType) || StringUtil.StringEmpty(fromDate) || StringUtil.StringEmpty(toDate)) {
                MsgUtils.showErrorToast(FilterActivity.this, getString(R.string.filter_invalid_data));
                return;
            }
            TransactionsRepo transactionsRepo = new TransactionsRepo(FilterActivity.this
                    .getApplication());
            // Uses the same 99xx-to-00xx test as getTransactions. That range goes to
            // newfindTotalTransactionDate and any other range to findTotalTransactionDate. Neither
            // count call receives the time bounds.
            if (fromDate.substring(0, 2).equals("99") && toDate.substring(0, 2).equals("00")) {

                transactionCount = transactionsRepo.newfindTotalTransactionDate(selectedTransactionType, fromDate, toDate);
                Log.e("start and end in ***", "13001400 ");

            } else {
                transactionCount = transactionsRepo.findTotalTransactionDate(selectedTransactionType, fromDate, toDate);

            }
            // Zero matches stops here with a toast.
            if (transactionCount == 0) {
                MsgUtils.showErrorToast(FilterActivity.this, getString(R.string.no_transaction_found));
            } else {
                String message = "";
                // Above 200 results, the confirm message states both the real count and the cap,
                // and transactionCount is lowered to 200. The full list is queried again when
                // printing and only the first 200 are printed.
                if (transactionCount > printLimit) {
                    // Example: 350 matches format the message with 350 and 200, and
                    // transactionCount becomes 200.
                    message = MessageFormat.format(getString(R.string.too_much_result_print_confirm)
                            , transactionCount, printLimit);
                    transactionCount = printLimit;
                } else {
                    // In this branch the count is at most printLimit, so result_print_confirm is
                    // formatted with the plain count, for example 150.
                    message = transactionCount > printLimit ? MessageFormat.format(getString(R.string.result_print_confirm)
                            , transactionCount) : MessageFormat.format(getString(R.string.result_print_confirm)
                            , transactionCount);
                }
                // Printing starts from handleDialogConfirm(String), which runs
                // getTransactions(true); the click listener passed here only writes a log line.
                DialogUtils.confirmDialog(FilterActivity.this, message, "firstInit", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("click", "");

                    }
                });
            }
        });
    }

    /**
     * Layout resource for this screen, returned to MyActivity.
     */
    @Override
    public int getResId() {
        return R.layout.activity_filter;
    }

    @Override
    public boolean isTimeoutEnabled() {
        return false;
    }

    /**
     * Opens a two-tab picker for the from and to times, starting at the current hour and minute;
     * the result arrives in onTimeSet.
     */
    public void showTimePicker() {
        PersianDate today = new PersianDate();
        PersianTimePickerDialog timePickerDialog = PersianTimePickerDialog.newInstance(FilterActivity.this,
                today.get(Calendar.HOUR_OF_DAY), today.get(Calendar.MINUTE), true);
        timePickerDialog.setTabIndicators(getString(R.string.from_time), getString(R.string.to_time));
        timePickerDialog.setTypeface("iran_bold");
        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                enableImmersiveMode();
            }
        });
        timePickerDialog.show(FilterActivity.this.getFragmentManager(), "PersianTimePickerDialog");
        enableImmersiveMode();
    }


    /**
     * Runs the filtered query. For each result the observer receives, it either shows the rows on
     * screen or prints them, depending on isPrint. The service and both dates are required.
     * Missing times default to the whole day and are written back into the fields, so later
     * queries keep those defaults until onTimeSet replaces them.
     */
    public void getTransactions(boolean isPrint) {
        // The timer starts before validation, so it runs even when a check below rejects the call.
        startTimeoutTimer();
        // ViewModelProviders scopes the view model to this activity, so repeated calls share one
        // instance.
        TransactionsViewModel viewModel = ViewModelProviders.of(FilterActivity.this).get(TransactionsViewModel.class);
        if (StringUtil.StringEmpty(selectedTransactionType)) {
            MsgUtils.showErrorToast(FilterActivity.this, getString(R.string.filter_invalid_data));
            return;
        }
        if (StringUtil.StringEmpty(fromDate) || StringUtil.StringEmpty(toDate)) {
            MsgUtils.showErrorToast(FilterActivity.this, getString(R.string.filter_invalid_data));
            return;
        }
        // Example: with no time picked, the range "020105" to "020110" is queried from "000000" to
        // "235959", which covers every second of both end days.
        if (StringUtil.StringEmpty(fromTime)) {
            fromTime = "000000";
        }
        if (StringUtil.StringEmpty(toTime)) {
            toTime = "235959";
        }
        // A range from a 99xx short date to a 00xx short date crosses into the next century of years
        if (fromDate.substring(0, 2).equals("99") && toDate.substring(0, 2).equals("00")) {

            // The observer is bound to this activity's lifecycle, so LiveData delivers results
            // only while the activity is active.
            viewModel.
                    newfindByDateTimeLive
                            (selectedTransactionType, fromDate, toDate, fromTime, toTime).observe(FilterActivity.this, new Observer<List<Transactions>>() {
                @Override
                public void onChanged(@Nullable List<Transactions> transactions) {
                    // An empty result clears both lists through resetReports and shows a toast.
                    if (transactions.size() > 0) {
                        if (!isPrint) {
                            // Listing mode: a fresh adapter replaces the old one, and the list
                            // fades in over 800 ms, becoming visible as the animation starts.
                            reportAdapter = new ReportAdapter(R.layout.transaction_list_item, transactions, FilterActivity.this, FilterActivity.this);

                            lastTransRecyclerView.setAdapter(reportAdapter);
                            ViewAnimator.animate(lastTransRecyclerView)
                                    .fadeIn()
                                    .duration(800)
                                    .onStart(() -> lastTransRecyclerView
                                            .setVisibility(View.VISIBLE))
                                    .start();
                        } else {
                            // Print mode starts here and builds one DetailReport per run of equal
                            // response dates.
                            List<DetailReport> detailReports = new ArrayList<>();
                            DetailReport detailReport = new DetailReport();
                            String responseDate = "";
                            long tempAmountSum = 0;
                            long overallAmountSum = 0;
                            // Rows are cut to printLimit here, apart from the count shown in the
                            // confirm dialog, so at most printLimit rows are grouped and printed.
                            if (transactions.size() > printLimit) {
                                transactions = transactions.subList(0, printLimit);
                            }
                            // Groups consecutive rows that share a response date, keeping a
                            // running sum per group. Example: amounts 1000 and 2000 on one date,
                            // then 500 on another, give two groups summing 3000 and 500, and
                            // overallAmountSum is 3500. Equal dates that are not adjacent start
                            // separate groups, so the grouping follows the order the query
                            // returns.
                            for (int i = 0; i < transactions.size(); i++) {
                                if (responseDate.equals(transactions.get(i).getResponseDate())) {
                                    tempAmountSum = tempAmountSum + Long.parseLong(transactions.get(i).getAmount());
                                    overallAmountSum = overallAmountSum + Long.parseLong(transactions.get(i).getAmount());
                                    detailReport.setTransactionSumAmount(String.valueOf(tempAmountSum));
                                    detailReport.getTransactions().add(transactions.get(i));
                                } else {
                                    // A new date opens a group, adds it to detailReports at once
                                    // and seeds its sum with this row's amount; the same amount is
                                    // added to the overall total.
                                    detailReport = new DetailReport();
                                    tempAmountSum = Long.parseLong(transactions.get(i).getAmount());
                                    detailReport.setTransactionSumAmount(String.valueOf(tempAmountSum));
                                    detailReports.add(detailReport);
                                    detailReport.getTransactions().add(transactions.get(i));
                                    detailReport.setTransactionDate(transactions.get(i).getResponseDate());
                                    overallAmountSum = overallAmountSum + tempAmountSum;
                                    responseDate = transactions.get(i).getResponseDate();
                                }
                            }


                            // The print list gets its own layout manager with nested scrolling
                            // off; the same manager is also handed to ReportPrintAdapter.
                            print_recycler_view.setNestedScrollingEnabled(false);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            print_recycler_view.setLayoutManager(mLayoutManager);
                            print_recycler_view.setItemAnimator(new DefaultItemAnimator());
                            printAdapter = new ReportPrintAdapter(detailReports, FilterActivity.this, mLayoutManager);
                            print_recycler_view.setAdapter(printAdapter);


                            // Both totals come from the capped list. The sum is formatted through
                            // RegxUtils.toPrice with a rial suffix, and the count is the number of
                            // printed rows.
                            print_txtTransactionsAmountSum.setText(String.format("%s%s ریال", getString(R.string.total_amount), RegxUtils.toPrice(overallAmountSum)));
                            print_txtTransactionsCount.setText(String.format("%s%d", getString(R.string.total_count), transactions.size()));

                            try {
                                // initPrint runs before pos.print, so the header views hold
                                // current values when customPrintLayout is sent.
                                initPrint();
                                pos.print(customPrintLayout, new PrinterCallback() {
                                    @Override
                                    public void onError(PrinterStatus error) {
                                        // The error text comes from a string resource named after
                                        // the PrinterStatus value. getIdentifier returns 0 when no
                                        // such resource exists, and getString then throws.
                                        Resources resources = getResources();
                                        String uri = resources.getString(resources.getIdentifier(error.toString(), "string", getPackageName()));
                                        MsgUtils.showErrorToast(FilterActivity.this, uri);
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                });
                            } catch (Exception e) {
                                // Any exception from initPrint or pos.print ends in the
                                // invalid_print_count toast.
                                e.printStackTrace();
                                MsgUtils.showErrorToast(FilterActivity.this, getString(R.string.invalid_print_count));
                            }
                        }
                    } else {
                        resetReports();
                        MsgUtils.showErrorToast(FilterActivity.this, getString(R.string.no_transaction_found));
                    }
                }
            });
        } else {
            // Same flow as the branch above, but with findByDateTimeLive; it is used for every
            // range except one running from a 99xx short date to a 00xx short date.
            viewModel.
                    findByDateTimeLive
                            (selectedTransactionType, fromDate, toDate, fromTime, toTime).observe(FilterActivity.this, new Observer<List<Transactions>>() {
                @Override
                public void onChanged(@Nullable List<Transactions> transactions) {
                    if (transactions.size() > 0) {
                        if (!isPrint) {
                            reportAdapter = new ReportAdapter(R.layout.transaction_list_item, transactions, FilterActivity.this, FilterActivity.this);

                            lastTransRecyclerView.setAdapter(reportAdapter);
                            ViewAnimator.animate(lastTransRecyclerView)
                                    .fadeIn()
                                    .duration(800)
                                    .onStart(() -> lastTransRecyclerView
                                            .setVisibility(View.VISIBLE))
                                    .start();
                        } else {
                            List<DetailReport> detailReports = new ArrayList<>();
                            DetailReport detailReport = new DetailReport();
                            String responseDate = "";
                            long tempAmountSum = 0;
                            long overallAmountSum = 0;
                            if (transactions.size() > printLimit) {
                                transactions = transactions.subList(0, printLimit);
                            }
                            // Grouping and totals work exactly as in the first branch.
                            for (int i = 0; i < transactions.size(); i++) {
                                if (responseDate.equals(transactions.get(i).getResponseDate())) {
                                    tempAmountSum = tempAmountSum + Long.parseLong(transactions.get(i).getAmount());
                                    overallAmountSum = overallAmountSum + Long.parseLong(transactions.get(i).getAmount());
                                    detailReport.setTransactionSumAmount(String.valueOf(tempAmountSum));
                                    detailReport.getTransactions().add(transactions.get(i));
                                } else {
                                    detailReport = new DetailReport();
                                    tempAmountSum = Long.parseLong(transactions.get(i).getAmount());
                                    detailReport.setTransactionSumAmount(String.valueOf(tempAmountSum));
                                    detailReports.add(detailReport);
                                    detailReport.getTransactions().add(transactions.get(i));
                                    detailReport.setTransactionDate(transactions.get(i).getResponseDate());
                                    overallAmountSum = overallAmountSum + tempAmountSum;
                                    responseDate = transactions.get(i).getResponseDate();
                                }
                            }


                            print_recycler_view.setNestedScrollingEnabled(false);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            print_recycler_view.setLayoutManager(mLayoutManager);
                            print_recycler_view.setItemAnimator(new DefaultItemAnimator());
                            printAdapter = new ReportPrintAdapter(detailReports, FilterActivity.this, mLayoutManager);
                            print_recycler_view.setAdapter(printAdapter);


                            print_txtTransactionsAmountSum.setText(String.format("%s%s ریال", getString(R.string.total_amount), RegxUtils.toPrice(overallAmountSum)));
                            print_txtTransactionsCount.setText(String.format("%s%d", getString(R.string.total_count), transactions.size()));

                            try {
                                initPrint();
                                pos.print(customPrintLayout, new PrinterCallback() {
                                    @Override
                                    public void onError(PrinterStatus error) {
                                        Resources resources = getResources();
                                        String uri = resources.getString(resources.getIdentifier(error.toString(), "string", getPackageName()));
                                        MsgUtils.showErrorToast(FilterActivity.this, uri);
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                MsgUtils.showErrorToast(FilterActivity.this, getString(R.string.invalid_print_count));
                            }
                        }
                    } else {
                        resetReports();
                        MsgUtils.showErrorToast(FilterActivity.this, getString(R.string.no_transaction_found));
                    }
                }
            });
        }
    }

    /**
     * Confirm callback with a tag. It ignores the tag and always runs the print query, which
     * fetches the rows again instead of reusing transactionCount.
     */
    @Override
    public void handleDialogConfirm(String what) {
        getTransactions(true);
    }

    /**
     * Replaces both adapters with ones built on null lists, so neither the screen nor the next
     * printout keeps rows from an earlier filter; lastTransRecyclerView fades in again with the
     * empty adapter.
     */
    public final void resetReports() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        printAdapter = new ReportPrintAdapter(null, FilterActivity.this, mLayoutManager);
        print_recycler_view.setAdapter(printAdapter);
        reportAdapter = new ReportAdapter(R.layout.transaction_list_item, null, FilterActivity.this, FilterActivity.this);
        lastTransRecyclerView.setAdapter(reportAdapter);
        ViewAnimator.animate(lastTransRecyclerView)
                .fadeIn()
                .duration(800)
                .onStart(() -> lastTransRecyclerView
                        .setVisibility(View.VISIBLE))
                .start();
    }

    /**
     * Receives both ends of the picked range. monthOfYear is zero-based, so 1 is added, and
     * indexes below 9 get a leading zero. Example: year 1402, monthOfYear 0 and day 5 give month
     * "01" and day "05", so the full date is "14020105" and the short one "020105".
     */
    @Override
    public void onDateSet(PersianDatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        enableImmersiveMode();
        String monthString = String.valueOf(monthOfYear + 1);
        if (monthOfYear < 9) {
            monthString = "0" + monthString;
        }
        String dayString = String.valueOf(dayOfMonth);
        if (dayOfMonth < 10) {
            dayString = "0" + dayString;
        }
        String monthStringEnd = String.valueOf(monthOfYearEnd + 1);
        if (monthOfYearEnd < 9) {
            monthStringEnd = "0" + monthStringEnd;
        }
        String dayStringEnd = String.valueOf(dayOfMonthEnd);
        if (dayOfMonthEnd < 10) {
            dayStringEnd = "0" + dayStringEnd;
        }
        // Both labels are emptied before the range check, so a rejected pick discards the label
        // texts but leaves the earlier fromDate and toDate in place.
        dateLabel.delete(0, dateLabel.length());
        timeLabel.delete(0, timeLabel.length());
        String pickedFromFull = String.valueOf(year) + monthString + dayString;
        String pickedToFull = String.valueOf(yearEnd) + monthStringEnd + dayStringEnd;
        // Eight-digit yyyyMMdd strings sort in the same order as the dates, so a plain string
        // comparison finds an end date before the start.
        if (pickedToFull.compareTo(pickedFromFull) < 0) {
            MsgUtils.showErrorToast(FilterActivity.this, getString(R.string.invalid_date));
            return;
        }
        // substring(2, 4) keeps the last two digits of a four-digit year, so 1399 gives "99" and
        // 1400 gives "00". initPrint, btnPrint and getTransactions all use these prefixes to
        // choose the century.
        fromDate = String.valueOf(year).substring(2, 4) + monthString + dayString;
        toDate = String.valueOf(yearEnd).substring(2, 4) + monthStringEnd + dayStringEnd;
        fromDateFull = pickedFromFull;
        toDateFull = pickedToFull;
        // The button label shows both dates in Persian digits through LanguageUtils.
        dateLabel.append(getString(R.string.from_date));
        dateLabel.append(String.format(" %s/%s/%s", LanguageUtils.getPersianNumbers(String.valueOf(year)),
                LanguageUtils.getPersianNumbers(monthString), LanguageUtils.getPersianNumbers(dayString)));
        dateLabel.append(" - ");
        dateLabel.append(getString(R.string.to_date));
        dateLabel.append(String.format(" %s/%s/%s", LanguageUtils.getPersianNumbers(String.valueOf(yearEnd)),
                LanguageUtils.getPersianNumbers(monthStringEnd), LanguageUtils.getPersianNumbers(dayStringEnd)));
        dateSelectButton.setText(dateLabel.toString());
    }

    /**
     * Row tap from ReportAdapter. Rows of type "0F" are refused with a toast; any other row opens
     * NewPrintActivity with the transaction and with duplicate set to true.
     */
    @Override
    public void onItemClick(Transactions transactions) {
        if (transactions.getTransactionType().equals("0F")) {
            MsgUtils.showErrorToast(this, getString(R.string.invalid_transaction_report_type));
            return;
        }
        Intent printerIntent = new Intent(FilterActivity.this, NewPrintActivity.class);
        printerIntent.putExtra("transaction", transactions);
        printerIntent.putExtra("duplicate", true);
        startActivity(printerIntent);
    }

    /**
     * Builds two-digit hours and minutes for both ends of the range and a Persian-digit label for
     * the time button.
     */
    @Override
    public void onTimeSet(PersianRadialPickerLayout view, int hourOfDay, int minute, int hourOfDayEnd, int minuteEnd) {
        enableImmersiveMode();
        String hourString = String.valueOf(hourOfDay);
        if (hourOfDay < 10) {
            hourString = "0" + hourString;
        }
        String minuteString = String.valueOf(minute);
        if (minute < 10) {
            minuteString = "0" + minuteString;
        }
        String hourStringEnd = String.valueOf(hourOfDayEnd);
        if (hourOfDayEnd < 10) {
            hourStringEnd = "0" + hourStringEnd;
        }
        String minuteStringEnd = String.valueOf(minuteEnd);
        if (minuteEnd < 10) {
            minuteStringEnd = "0" + minuteStringEnd;
        }
        // Seconds are fixed at 00 and 59, so the whole end minute is included. Example: 9:05 to
        // 17:30 gives fromTime "090500" and toTime "173059".
        fromTime = hourString + minuteString + "00";
        toTime = hourStringEnd + minuteStringEnd + "59";

        timeLabel.delete(0, timeLabel.length());
        timeLabel.append(getString(R.string.from_time));
        timeLabel.append(String.format(" %s:%s", LanguageUtils.getPersianNumbers(hourString),
                LanguageUtils.getPersianNumbers(minuteString)));
        timeLabel.append(" - ");
        timeLabel.append(getString(R.string.to_time));
        timeLabel.append(String.format(" %s:%s", LanguageUtils.getPersianNumbers(hourStringEnd),
                LanguageUtils.getPersianNumbers(minuteStringEnd)));
        // From now on initPrint prints the date-and-time layout instead of the date-only line.
        timeFilterSet = true;
        timeSelectButton.setText(timeLabel.toString());
    }

    /**
     * The remaining customDialogConfirmListener callbacks do nothing here.
     */
    @Override
    public void handleDialogClose() {
    }

    @Override
    public void handleDialogConfirm() {
    }

    @Override
    public void handleDialogConfirm(String what, int value) {
    }

    @Override
    public void handleDialogConfirm(String what, String extra, int value) {
    }


    /**
     * Views inside customPrintLayout; initPrint and getTransactions fill them before printing.
     */
    @BindView(R.id.print_txtTerminalName)
    public AppCompatTextView print_txtTerminalName;
    @BindView(R.id.print_txtTerminalId)
    public AppCompatTextView print_txtTerminalId;
    @BindView(R.id.print_txtTransactionDate)
    public AppCompatTextView print_txtTransactionDate;
    @BindView(R.id.print_txtTransactionTime)
    public AppCompatTextView print_txtTransactionTime;
    @BindView(R.id.print_txtTransactionType)
    public AppCompatTextView print_txtTransactionType;
    @BindView(R.id.print_txtTransactionDateFrom)
    public AppCompatTextView print_txtTransactionDateFrom;
    @BindView(R.id.print_txtTransactionDateTo)
    public AppCompatTextView print_txtTransactionDateTo;
    @BindView(R.id.print_txtTransactionDateTimeLayoutFrom)
    public LinearLayout print_txtTransactionDateTimeLayoutFrom;
    @BindView(R.id.print_txtTransactionDateTimeLayoutTo)
    public LinearLayout print_txtTransactionDateTimeLayoutTo;
    @BindView(R.id.print_txtTransactionDateTimeLayoutFromDate)
    public AppCompatTextView print_txtTransactionDateTimeLayoutFromDate;
    @BindView(R.id.print_txtTransactionDateTimeLayoutFromTime)
    public AppCompatTextView print_txtTransactionDateTimeLayoutFromTime;
    @BindView(R.id.print_txtTransactionDateTimeLayoutToDate)
    public AppCompatTextView print_txtTransactionDateTimeLayoutToDate;
    @BindView(R.id.print_txtTransactionDateTimeLayoutToTime)
    public AppCompatTextView print_txtTransactionDateTimeLayoutToTime;
    @BindView(R.id.print_txtTransactionDateLayout)
    public LinearLayout print_txtTransactionDateLayout;
    @BindView(R.id.print_txtTransactionsCount)
    public AppCompatTextView print_txtTransactionsCount;
    @BindView(R.id.print_txtTransactionsAmountSum)
    public AppCompatTextView print_txtTransactionsAmountSum;
    /**
     * The whole view passed to pos.print, holding the header, the grouped list and the totals.
     */
    @BindView(R.id.customPrintLayout)
    public View customPrintLayout;
    @BindView(R.id.print_recycler_view)
    public RecyclerView print_recycler_view;
    /**
     * Cap used both by the confirm message in btnPrint and by the row cut in getTransactions.
     */
    public int printLimit = 200;

}
