/*
 * Shows bank accounts in a RecyclerView, each row with the account number and bank name, a logo
 * looked up by name among the app's drawables, and a state icon for accounts whose percent is not
 * "000". countActive puts the number of those active accounts into activeCount. It runs each time
 * onCreateViewHolder makes a new holder, so the count reflects the list as it was at the last
 * holder creation. A row click sends the account itself to the listener when exactly one account
 * is active, and sends false otherwise.
 */
package com.pos.pax.ui.activities.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.ui.activities.adapters.listener.OnItemClickListener;
import com.pos.pax.ui.activities.adapters.models.BankAccount;

import java.util.ArrayList;

public class BanksAdapter extends RecyclerView.Adapter<BanksAdapter.BankViewHolder> {

    /**
     * Recomputed only by countActive; the click handler reads it through getActiveCount.
     */
    public int activeCount = 0;
    public int layoutId;
    public ArrayList<BankAccount> accounts;
    public OnItemClickListener listener;

    public BanksAdapter(int layoutId, ArrayList<BankAccount> accounts, OnItemClickListener listener) {
        this.layoutId = layoutId;
        this.accounts = accounts;
        this.listener = listener;
        activeCount = 0;
    }

    /**
     * Static accessor that the click handler in BankViewHolder uses to read the outer adapter's
     * count.
     */
    public static int getActiveCount(BanksAdapter adapter) {
        return adapter.activeCount;
    }

    @Override
    public int getItemCount() {
        if (accounts == null) return 0;
        return accounts.size();
    }


    // Counts the accounts whose percent is not "000"
    public final void countActive(){
        // Reset first so repeated calls recount instead of adding to the old total. Example:
        // percents "000", "050" and "0" give 2, since only the exact string "000" counts as
        // inactive; every percent must be non-null for equals to be called on it.
        activeCount = 0;
        for (int i = 0; i < accounts.size(); i++) {
            if(!accounts.get(i).getPercent().equals("000"))
                activeCount ++;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {
        holder.bind(accounts.get(position), position, listener);
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        countActive();
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BankViewHolder(v);
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView label;
        public ImageView logo;
        public ImageView stateIcon;

        public BankViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.row_item);
            logo = itemView.findViewById(R.id.imageView4);
            stateIcon = itemView.findViewById(R.id.stateIcon);
        }

        public void bind(final BankAccount item, final int position, final OnItemClickListener listener) {
            label.setText(item.getAccountNum() + "\n" + item.getBankName() );
            // getIdentifier resolves the logo name to a drawable id in the app package at runtime,
            // and yields 0 when no drawable has that name.
            logo.setImageResource(MyApplication.getAppContext().getResources()
                    .getIdentifier(item.getBankLogo() , "drawable", MyApplication.getAppContext().getPackageName()));
            // The icon is shown for active accounts and hidden otherwise, so a recycled holder
            // never keeps the icon from an earlier active row.
            stateIcon.setVisibility(!item.getPercent().equals("000") ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(view -> {
                // The count is read when the row is clicked, not when it was bound. Example: with
                // one active account, clicking any row passes that row's account; with zero or two
                // active accounts, the listener gets false.
                if(getActiveCount(BanksAdapter.this) == 1) listener.onItemClick(item);
                else listener.onItemClick(false);
            });
        }
    }
}
