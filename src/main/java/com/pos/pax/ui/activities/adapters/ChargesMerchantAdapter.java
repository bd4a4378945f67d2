/*
 * Lists merchant charges in a RecyclerView, each row showing the charge title and operator logo,
 * and passes the clicked item to the listener. The title colour depends on the row position, not
 * on the item: rows from the fourth on are drawn in the primary colour. Because bind takes a
 * Charge and receives elements of the ChargeMerchant list, ChargeMerchant must be assignable to
 * Charge.
 */
package com.pos.pax.ui.activities.adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.ui.activities.adapters.listener.OnItemClickListener;
import com.pos.pax.ui.activities.adapters.models.Charge;
import com.pos.pax.ui.activities.adapters.models.ChargeMerchant;

import java.util.ArrayList;

public class ChargesMerchantAdapter extends RecyclerView.Adapter<ChargesMerchantAdapter.ChargeMerchantViewHolder> {

    public int layoutId;
    public OnItemClickListener listener;
    public ArrayList<ChargeMerchant> charges;

    public ChargesMerchantAdapter(int layoutId, ArrayList<ChargeMerchant> charges, OnItemClickListener listener) {
        this.layoutId = layoutId;
        this.charges = charges;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before its data exists.
        if (charges == null) return 0;
        return charges.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChargeMerchantViewHolder holder, int position) {
        // The position is passed through because bind chooses the title colour from it.
        holder.bind(charges.get(position), position, listener);
    }

    @NonNull
    @Override
    public ChargeMerchantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ChargeMerchantViewHolder(v);
    }


    public static class ChargeMerchantViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView icon;
        /**
         * Captured in the constructor, before any bind can recolour the title, so it holds the
         * colours the layout defined; bind restores them for the first three rows.
         */
        private final ColorStateList defaultTitleColors;

        public ChargeMerchantViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_item);
            defaultTitleColors = title.getTextColors();
            icon = itemView.findViewById(R.id.charge_icon);
        }

        public void bind(Charge item, int position, OnItemClickListener listener) {
            title.setText(item.chargeTitle());
            // Positions 3 and up are recolored; positions 0 to 2 get the layout's original color back,
            // so a recycled holder that showed a later row does not keep the primary color.
            if(position > 2 )
                title.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.colorPrimary));
            else
                title.setTextColor(defaultTitleColors);
            icon.setImageDrawable(item.getOperatorLogo());
            itemView.setOnClickListener(view -> listener.onItemClick(item));
        }

    }
}
