/*
 * Lists stored transactions as report rows, each showing the transaction's name, its amount, a
 * formatted date and time, and icons for its type and state. The layout id comes from the caller,
 * so any layout that holds the four ids looked up in TransactionViewHolder works. Each bind
 * rebuilds the summary text, reapplies the tints and replaces the row's click listener, which
 * passes the bound transaction to the listener.
 */
package com.pos.pax.ui.activities.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pos.pax.R;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.ui.interfaces.reportItemClickListener;
import com.pos.pax.utils.PrintUtils;
import com.pos.pax.utils.RegxUtils;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.TransactionViewHolder> {

    /**
     * May be null; getItemCount treats null as an empty list.
     */
    public List<Transactions> transactions;
    public int layoutId;
    public Activity activity;
    public reportItemClickListener listener;

    public ReportAdapter(int layoutId, List<Transactions> transactions, Activity activity, reportItemClickListener listener) {
        this.layoutId = layoutId;
        this.transactions = transactions;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return transactions == null ? 0 : transactions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        holder.bind(transactions.get(position), listener);
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated from the caller's layoutId and not attached to the parent here.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new TransactionViewHolder(view, activity);
    }

    public static class TransactionViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView rowItem, dateTime;
        public ImageView typeIcon, stateIcon;
        public Activity activity;
        /**
         * Reused across binds; setLength(0) at the start of bind empties it, so text from a
         * recycled row never carries over.
         */
        public StringBuilder summaryBuilder = new StringBuilder();

        public TransactionViewHolder(View itemView, Activity activity) {
            super(itemView);
            this.activity = activity;
            this.dateTime = itemView.findViewById(R.id.row_item_datetime);
            this.rowItem = itemView.findViewById(R.id.row_item);
            this.typeIcon = itemView.findViewById(R.id.typeIcon);
            this.stateIcon = itemView.findViewById(R.id.stateIcon);
        }

        public void bind(final Transactions transaction, final reportItemClickListener listener) {
            summaryBuilder.setLength(0);

            summaryBuilder.append(PrintUtils.getTransactionNameByResponseType(transaction.getTransactionType(), activity));
            summaryBuilder.append("\n");

            // Transaction type "04" shows only its name, with no amount line.
            if (!transaction.getTransactionType().equals("04"))
                summaryBuilder.append(activity.getString(R.string.amount_rial, RegxUtils.toPrice(transaction.getAmount())));

            // The two-character prefix depends on the response date: a date starting with "99"
            // gets "13", any other gets "14". Example: date "010203" and time "040506" give
            // "14010203040506", shown as "1401/02/03 04:05". The date needs at least two
            // characters for this check.
            if (transaction.getResponseDate().substring(0, 2).equals("99"))
                this.dateTime.setText(formatDateTime("13" + transaction.getResponseDate() + transaction.getResponseTime()));
            else
                this.dateTime.setText(formatDateTime("14" + transaction.getResponseDate() + transaction.getResponseTime()));

            this.rowItem.setText(summaryBuilder);

            this.typeIcon.setImageResource(PrintUtils.getTransactionIconByResponseType(transaction.getTransactionType()));
            // Every type icon gets the same menu-color tint, set again on each bind.
            this.typeIcon.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.menu_items_color)));

            this.stateIcon.setImageResource(PrintUtils.getTransactionStateIcon(transaction.getStatus()));
            // Any status other than 4 gets a red tint. Status 4 keeps the icon's own tint, with
            // any tint set earlier on a recycled holder cleared.
            if (transaction.getStatus() != 4)
                this.stateIcon.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.material_red_600)));
            else
                this.stateIcon.setImageTintList(null);

            // Each bind installs a new listener in place of the previous one, so a recycled row
            // always reports the transaction it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(transaction);
                }
            });
        }

        /**
         * Slices a digit string of at least twelve characters: characters 0-3, 4-5 and 6-7 become
         * the date joined by slashes, and 8-9 and 10-11 become the time joined by a colon.
         * Anything after the twelfth character is dropped, and shorter input throws
         * StringIndexOutOfBoundsException.
         */
        public String formatDateTime(String dateTime) {

            String date = dateTime.substring(0, 4) +
                    "/" +
                    dateTime.substring(4, 6) +
                    "/" +
                    dateTime.substring(6, 8);

            String time = dateTime.substring(8, 10) +
                    ":" +
                    dateTime.substring(10, 12);

            return date + " " + time;
        }
    }
}
