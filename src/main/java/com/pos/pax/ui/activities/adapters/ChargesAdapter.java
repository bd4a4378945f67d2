/*
 * Lists charge entries in a RecyclerView using a row layout chosen by the caller. Each row shows
 * the charge title and the operator logo drawable, and a click hands that Charge to the listener;
 * a null list is shown as empty.
 */
package com.pos.pax.ui.activities.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pos.pax.R;
import com.pos.pax.ui.activities.adapters.listener.OnItemClickListener;
import com.pos.pax.ui.activities.adapters.models.Charge;

import java.util.ArrayList;

public class ChargesAdapter extends RecyclerView.Adapter<ChargesAdapter.ChargeViewHolder> {

    public int layoutId;
    public OnItemClickListener listener;
    public ArrayList<Charge> charges;

    /**
     * The list is kept by reference, so callers that change it must notify the adapter themselves.
     */
    public ChargesAdapter(int layoutId, ArrayList<Charge> charges, OnItemClickListener listener) {
        this.layoutId = layoutId;
        this.charges = charges;
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        if (charges == null) return 0;
        return charges.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChargeViewHolder holder, int position) {
        holder.bind(charges.get(position), listener);
    }

    @NonNull
    @Override
    public ChargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params of the
        // parent's type, while RecyclerView does the attaching itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ChargeViewHolder(v);
    }


    public static class ChargeViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView icon;

        public ChargeViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_item);
            icon = itemView.findViewById(R.id.charge_icon);
        }

        public void bind(Charge item, OnItemClickListener listener) {
            title.setText(item.chargeTitle());
            icon.setImageDrawable(item.getOperatorLogo());
            // The click listener is set again on every bind, so a recycled view reports the item
            // it now shows, not the one it first held.
            itemView.setOnClickListener(view -> listener.onItemClick(item));
        }
    }
}
