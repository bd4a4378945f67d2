/*
 * Holds the receipt state that subclasses set: the date, time, type label and the duplicatePrint
 * flag. It copies these, plus the terminal name and phone from Stash, into two view sets.
 * setupTerminalInfo fills the on-screen txt* and rePrint views, and the rest of initPrint fills
 * the print_* views of the printable layout. Subclasses must assign transactionDate,
 * transactionTime, transactionTypeLabel and duplicatePrint before calling initPrint or
 * reportinitPrint. reportinitPrint differs only in adding a two-digit prefix to the printed date.
 */
package com.pos.pax.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fxn.stash.Stash;
import com.pos.pax.R;
import com.pos.pax.utils.DateUtils;
import com.pos.pax.utils.Utils;

public abstract class PrintActivityBase extends MyActivity {

    @BindView(R.id.print_txtTransactionType)
    public AppCompatTextView print_txtTransactionType;
    @BindView(R.id.print_txtDuplicatePrintTime)
    public AppCompatTextView print_txtDuplicatePrintTime;
    @BindView(R.id.print_txtTransactionDateTime)
    public AppCompatTextView print_txtTransactionDateTime;
    @BindView(R.id.print_txtTerminalName)
    public AppCompatTextView print_txtTerminalName;

    /**
     * When true, both the on-screen rePrint section and the printed duplicatePrintLayout appear,
     * stamped with the current Persian date-time.
     */
    public boolean duplicatePrint;

    @BindView(R.id.print_recycler_view)
    public RecyclerView print_recycler_view;
    @BindView(R.id.print_txtTerminalPhone)
    public AppCompatTextView print_txtTerminalPhone;


    /**
     * initPrint prints this as given. reportinitPrint needs at least two characters, because it
     * reads the first two to pick a prefix.
     */
    public String transactionDate;
    public String transactionTime;

    @BindView(R.id.duplicatePrintLayout)
    public LinearLayout duplicatePrintLayout;
    public String transactionTypeLabel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.txtTerminalName)
    public AppCompatTextView txtTerminalName;
    @BindView(R.id.txtTerminalPhone)
    public AppCompatTextView txtTerminalPhone;
    @BindView(R.id.txtTransactionTime)
    public AppCompatTextView txtTransactionTime;
    @BindView(R.id.rePrint)
    public LinearLayout rePrint;
    @BindView(R.id.rePrinttxtTransactionDate)
    public AppCompatTextView rePrinttxtTransactionDate;
    @BindView(R.id.rePrinttxtTransactionDuplicate)
    public AppCompatTextView rePrinttxtTransactionDuplicate;
    @BindView(R.id.txtTransactionDate)
    public AppCompatTextView txtTransactionDate;
    @BindView(R.id.txtTransactionType)
    public AppCompatTextView txtTransactionType;

    /**
     * The Stash defaults are used when TERMINAL_NAME or MERCHANT_TEL is unset. The on-screen date
     * is always shown without any prefix.
     */
    public final void setupTerminalInfo() {
        txtTerminalName.setText(Stash.getString("TERMINAL_NAME", "ترمینال"));
        txtTerminalPhone.setText(Stash.getString("MERCHANT_TEL", "021 - 0000 0000"));
        if (duplicatePrint) {
            rePrint.setVisibility(View.VISIBLE);
            rePrinttxtTransactionDate.setText(DateUtils.getPersianDateTime());
        } else {
            rePrint.setVisibility(View.GONE);
        }

        txtTransactionDate.setText(transactionDate);
        txtTransactionTime.setText(transactionTime);

        txtTransactionType.setText(transactionTypeLabel);
    }

    /**
     * Calls setupTerminalInfo and then fills the print views from the same fields, so the screen
     * and the receipt show the same values.
     */
    public void initPrint() {
        setupTerminalInfo();

        print_txtTerminalName.setText(Stash.getString("TERMINAL_NAME", "ترمینال"));
        print_txtTerminalPhone.setText(Stash.getString("MERCHANT_TEL", "021 - 0000 0000"));

        if (duplicatePrint) {
            duplicatePrintLayout.setVisibility(View.VISIBLE);
            print_txtDuplicatePrintTime.setText(DateUtils.getPersianDateTime());
        } else {
            duplicatePrintLayout.setVisibility(View.GONE);
        }

        // Joins date, time and terminal ID with dashes. Date "13990512" and time "143005" give
        // "13990512-143005-" followed by TERMINAL_ID passed through Utils.removeLeftZero.
        print_txtTransactionDateTime.setText(String.format("%s%s%s%s%s",
                transactionDate,
                "-",
                transactionTime,
                "-",
                Utils.removeLeftZero(Stash.getString("TERMINAL_ID"))));
        print_txtTransactionType.setText(transactionTypeLabel);


    }

    public boolean isActiveDuplicatePrint() {
        return duplicatePrint;
    }


    /**
     * Same as initPrint, except the printed date gets a prefix from its first two characters.
     */
    public void reportinitPrint() {
        setupTerminalInfo();

        print_txtTerminalName.setText(Stash.getString("TERMINAL_NAME", "ترمینال"));
        print_txtTerminalPhone.setText(Stash.getString("MERCHANT_TEL", "021 - 0000 0000"));

        if (duplicatePrint) {
            duplicatePrintLayout.setVisibility(View.VISIBLE);
            print_txtDuplicatePrintTime.setText(DateUtils.getPersianDateTime());
        } else {
            duplicatePrintLayout.setVisibility(View.GONE);
        }
        // "990512" prints as "13990512", and "010512" or any other non-"99" start prints as
        // "14010512". A null or one-character date throws here.
        if (transactionDate.substring(0, 2).equals("99")) {
            print_txtTransactionDateTime.setText(String.format("%s%s%s%s%s",
                    "13" + transactionDate,
                    "-",
                    transactionTime,
                    "-",
                    Utils.removeLeftZero(Stash.getString("TERMINAL_ID"))));

        } else {
            print_txtTransactionDateTime.setText(String.format("%s%s%s%s%s",
                    "14" + transactionDate,
                    "-",
                    transactionTime,
                    "-",
                    Utils.removeLeftZero(Stash.getString("TERMINAL_ID"))));
        }
        print_txtTransactionType.setText(transactionTypeLabel);


    }


    @Override
    public boolean isTimeoutEnabled() {
        return false;
    }
}
