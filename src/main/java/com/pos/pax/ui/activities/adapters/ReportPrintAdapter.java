/*
 * Shows one card per DetailReport, each with its date, the summed amount and the transactions
 * behind it. For every card, bind sets a ReportPrintDetailsAdapter on the nested RecyclerView. It
 * also rebuilds innerListContainer by inflating one table-details row per transaction through
 * addDetailRow, so the same transactions are given to two views.
 */
package com.pos.pax.ui.activities.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.config.AppLog;
import com.pos.pax.data.models.entity.DetailReport;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.utils.DateUtils;
import com.pos.pax.utils.RegxUtils;

import java.util.List;

public class ReportPrintAdapter extends RecyclerView.Adapter<ReportPrintAdapter.DetailReportViewHolder> {

    public List<DetailReport> details;
    public Activity activity;
    public RecyclerView.LayoutManager layoutManager;


    public ReportPrintAdapter(List<DetailReport> details, Activity activity, RecyclerView.LayoutManager layoutManager) {
        this.details = details;
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DetailReportViewHolder holder, int position) {
        holder.bind(details.get(position));
    }

    @NonNull
    @Override
    public DetailReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.key_val_list_item_table, parent, false);
        return new DetailReportViewHolder(view, activity, layoutManager);
    }

    public static class DetailReportViewHolder extends RecyclerView.ViewHolder {

        /**
         * Log tag taken from the outer adapter's name and shared by all holders.
         */
        public static final String TAG = ReportPrintAdapter.class.getSimpleName();
        public ReportPrintDetailsAdapter detailsAdapter;
        public AppCompatTextView sumOfAmount, transDate;
        public RecyclerView transactionDetailsList;
        public LinearLayout innerListContainer;

        public DetailReportViewHolder(View itemView, Activity activity, RecyclerView.LayoutManager layoutManager) {
            super(itemView);
            this.sumOfAmount = itemView.findViewById(R.id.sumOfAmount);
            this.transDate = itemView.findViewById(R.id.transDate);
            this.transactionDetailsList = itemView.findViewById(R.id.transactionDetailsList);

            // Each holder gets its own LinearLayoutManager, because one layout manager cannot be
            // attached to two RecyclerViews; it is built from the application context.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(MyApplication.getAppContext());
            this.transactionDetailsList.setLayoutManager(mLayoutManager);
            this.transactionDetailsList.setItemAnimator(new DefaultItemAnimator());

            innerListContainer = itemView.findViewById(R.id.innerListContainer);
        }

        public void bind(final DetailReport detailReport) {
            AppLog.e(TAG, "item : " + detailReport.getTransactionDate());

            // Same prefix rule as the report list: a transaction date starting with "99" gets "13"
            // before the parsed date, and any other date gets "14"; the label text before the
            // prefix is fixed.
            if (detailReport.getTransactionDate().substring(0, 2).equals("99"))
                transDate.setText("\u0645\u0648\u0631\u062e : 13" + DateUtils.getParseDate(detailReport.getTransactionDate()));
            else
                transDate.setText("\u0645\u0648\u0631\u062e : 14" + DateUtils.getParseDate(detailReport.getTransactionDate()));

            // The summed amount is formatted by toPrice and followed by a fixed suffix.
            sumOfAmount.setText(RegxUtils.toPrice(detailReport.getTransactionSumAmount()) + " \u0631\u06cc\u0627\u0644");

            // A new adapter is built on every bind and replaces the one left by the previous
            // report on a recycled holder.
            detailsAdapter = new ReportPrintDetailsAdapter(detailReport.getTransactions());
            transactionDetailsList.setAdapter(detailsAdapter);
            detailsAdapter.notifyDataSetChanged();

            // Rows from an earlier bind are cleared, so innerListContainer shows only the rows
            // for this report.
            innerListContainer.removeAllViews();
            // Rows are added in list order, one per transaction; an empty list leaves the
            // container empty.
            for (int index = 0; index < detailReport.getTransactions().size(); index++) {
                Transactions detailTransaction = detailReport.getTransactions().get(index);

                // Each row gets the time without seconds, the reference id from its seventh
                // character on, and the priced amount. Example: reference id "ABCDEF123456" gives
                // trace "123456"; an id shorter than six characters throws.
                addDetailRow(DateUtils.getParseTimeNoSeconds(detailTransaction.getResponseTime()),
                        detailTransaction.getInternalRefrenceId().substring(6),
                        RegxUtils.toPrice(detailTransaction.getAmount()));
            }
        }

        /**
         * Inflates one table-details row, sets its three text views and appends the row to
         * innerListContainer, so rows appear in call order.
         */
        public void addDetailRow(String transTime, String traceNo, String amount) {

            LayoutInflater layoutInflater = (LayoutInflater)
                    MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root, the row's layout params from XML are not applied; addView then
            // gives it the container's default params.
            View addView = layoutInflater.inflate(R.layout.key_val_list_item_table_details, null);

            TextView mValueView = (TextView) addView.findViewById(R.id.amountToRial);
            mValueView.setText(amount);

            TextView mValueView2 = (TextView) addView.findViewById(R.id.traceNumber);
            mValueView2.setText(traceNo);

            TextView mValueView3 = (TextView) addView.findViewById(R.id.transactionTime);
            mValueView3.setText(transTime);

            innerListContainer.addView(addView);
        }
    }

}
