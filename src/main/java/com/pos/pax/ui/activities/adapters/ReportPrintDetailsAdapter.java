/*
 * Supplies a RecyclerView with the rows of a report detail table, one row per Transactions entry,
 * showing its amount, internal reference id and response time. onCreateViewHolder inflates
 * key_val_list_item_table_details and the holder finds its three text views once. onBindViewHolder
 * then fills them for the entry at that position. The adapter keeps the list it was given rather
 * than a copy, so later edits to that list show only once the adapter is notified.
 */
package com.pos.pax.ui.activities.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pos.pax.R;
import com.pos.pax.data.models.entity.Transactions;

import java.util.List;

public class ReportPrintDetailsAdapter extends RecyclerView.Adapter<ReportPrintDetailsAdapter.DetailsViewHolder> {

    public List<Transactions> transactions;

    public ReportPrintDetailsAdapter(List<Transactions> transactions) {
        this.transactions = transactions;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView draws no rows instead of throwing when
        // it asks for the count.
        if (transactions == null) {
            return 0;
        }
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsViewHolder holder, int position) {
        Transactions object = transactions.get(position);
        holder.bind(object);
    }

    @NonNull
    @Override
    public DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.key_val_list_item_table_details, parent, false);

        return new DetailsViewHolder(view);
    }

    /**
     * Holders are recycled, so each one looks its views up a single time and bind only swaps their
     * text.
     */
    public static class DetailsViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView amountView, traceNumberView, timeView;

        public DetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            amountView = itemView.findViewById(R.id.amountToRial);
            traceNumberView = itemView.findViewById(R.id.traceNumber);
            timeView = itemView.findViewById(R.id.transactionTime);
        }

        public void bind(Transactions transaction) {
            amountView.setText(transaction.getAmount());
            traceNumberView.setText(transaction.getInternalRefrenceId());
            timeView.setText(transaction.getResponseTime());
        }
    }
}
