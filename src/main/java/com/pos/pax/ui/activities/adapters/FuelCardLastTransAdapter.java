/*
 * Fills list rows for fuel card transactions, one FuelTransaction per row, with its amount, time
 * and date text. The isPrint flag picks a separate print layout once, in the constructor.
 */
package com.pos.pax.ui.activities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.pos.pax.R;
import com.pos.pax.ui.activities.adapters.models.FuelTransaction;

import java.util.List;

public class FuelCardLastTransAdapter extends ArrayAdapter<FuelTransaction> {
    public Context context;
    public int layoutId = R.layout.fuel_transaction_list_item;
    public List<FuelTransaction> transactions;

    public FuelCardLastTransAdapter(@NonNull Context context, List<FuelTransaction> transactions, boolean isPrint) {
        // Resource id 0 is passed because getView inflates layoutId itself instead of using
        // ArrayAdapter's default row.
        super(context, 0, transactions);
        this.context = context;
        this.transactions = transactions;
        if(isPrint)
            layoutId = R.layout.fuel_transaction_list_item_print;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Reused rows skip inflation, but the text views are looked up again on each call because
        // no holder is kept.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);

        FuelTransaction tran = transactions.get(position);

        AppCompatTextView amount = convertView.findViewById(R.id.amount);
        amount.setText(tran.getAmountFlag() + tran.getAmount());

        AppCompatTextView date = convertView.findViewById(R.id.time);
        date.setText(tran.getTime());

        // The same variable is reused: the first lookup filled the time view, and this one fills
        // the date view.
        date = convertView.findViewById(R.id.date);
        date.setText(tran.getDate());

        return convertView;
    }
}
