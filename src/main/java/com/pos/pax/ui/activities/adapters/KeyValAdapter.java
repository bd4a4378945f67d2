/*
 * Shows a list of KeyVal rows whose look depends on each item's type. getItemViewType returns that
 * type, onCreateViewHolder inflates a layout and holder class for it, and onBindViewHolder casts
 * the holder back and fills it with the matching bind method. Types 1, 2, 3 and 5 have their own
 * layouts and holders; type 8 and every other type use the plain key and value row. addItem and
 * addItems append items and refresh the whole list.
 */
package com.pos.pax.ui.activities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pos.pax.R;
import com.pos.pax.ui.activities.adapters.models.KeyVal;

import java.util.ArrayList;
import java.util.List;

public class KeyValAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Both constructors leave this list empty; it is filled through addItem or addItems.
     */
    public List<KeyVal> items = new ArrayList<>();

    public KeyValAdapter(Context context1) {
    }

    public KeyValAdapter(Context context1, boolean isEnabled) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KeyVal item = items.get(position);
        // The holder's view type, not the item, picks the branch. Since onCreateViewHolder maps
        // each type to the same holder class used here, each cast matches, and every type outside
        // 1, 2, 3 and 5 reaches a MyViewHolder branch.
        switch (holder.getItemViewType()) {
            case 1:
                bindText((MyViewHolderText) holder , item);
                break;
            case 2:
                bindWrap((MyViewHolderWrap) holder , item);
                break;
            case 3:
                bindDone((MyViewHolderDone) holder , item);
                break;
            case 5:
                bindInvalid((MyViewHolderInvalid) holder , item);
                break;
            case 8:
                bindKeyOnly((MyViewHolder) holder , item);
                break;
            default:
                bindKeyVal((MyViewHolder) holder , item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Case 8 and the default build the same holder from the same layout; they differ only in
        // which bind method onBindViewHolder applies later.
        switch (viewType) {
            case 8:
                return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.key_val_list_item, parent, false));
            case 1:
                return new MyViewHolderText(LayoutInflater.from(parent.getContext()).inflate(R.layout.key_val_list_item_text, parent, false));
            case 2:
                return new MyViewHolderWrap(LayoutInflater.from(parent.getContext()).inflate(R.layout.key_val_list_item_wrap, parent, false));
            case 3:
                return new MyViewHolderDone(LayoutInflater.from(parent.getContext()).inflate(R.layout.key_val_list_item_done, parent, false));
            case 5:
                return new MyViewHolderInvalid(LayoutInflater.from(parent.getContext()).inflate(R.layout.key_val_list_item_invalid, parent, false));
            default:
                return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.key_val_list_item, parent, false));
        }
    }

    public void addItem(KeyVal item) {
        items.add(item);
        // notifyDataSetChanged rebinds every visible row, not only the new one; changes made
        // straight to the public list need the same call.
        notifyDataSetChanged();
    }

    public void addItems(List<KeyVal> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final void bindKeyVal(MyViewHolder holder, KeyVal item) {
        // Example: key "Amount" and value "10" show "Amount :" in the key view and "10" in the
        // value view.
        holder.key.setText(item.getKey() + " :");
        holder.value.setText(item.getValue());
    }

    // Same as bindKeyVal but without the " :" suffix on the key
    public final void bindKeyOnly(MyViewHolder holder, KeyVal item) {
        holder.key.setText(item.getKey());
        holder.value.setText(item.getValue());
    }

    public final void bindText(MyViewHolderText holder, KeyVal item) {
        holder.value.setText(item.getValue());
    }

    public final void bindWrap(MyViewHolderWrap holder, KeyVal item) {
        // Key and value share one text view, joined by a space, so "Amount" and "10" become
        // "Amount 10".
        holder.value_wrap.setText(item.getKey() + " " + item.getValue());
    }

    public final void bindDone(MyViewHolderDone holder, KeyVal item){
    }

    public final void bindInvalid(MyViewHolderInvalid holder, KeyVal item) {
        holder.txtTransactionState_invalid.setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is the view type, so any type value missing from both switches still
        // renders as a key and value row.
        return items.get(position).getType();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.key)
        public AppCompatTextView key;
        @BindView(R.id.value)
        public AppCompatTextView value;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields from the row view through the matching
            // _ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

    public class MyViewHolderText extends RecyclerView.ViewHolder{
        @BindView(R.id.value)
        public AppCompatTextView value;

        public MyViewHolderText(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class MyViewHolderWrap extends RecyclerView.ViewHolder{
        @BindView(R.id.value_wrap)
        public AppCompatTextView value_wrap;

        public MyViewHolderWrap(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class MyViewHolderDone extends RecyclerView.ViewHolder{
        @BindView(R.id.txtTransactionState_done)
        public AppCompatTextView txtTransactionState_done;

        public MyViewHolderDone(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class MyViewHolderInvalid extends RecyclerView.ViewHolder{
        @BindView(R.id.txtTransactionState_invalid)
        public AppCompatTextView txtTransactionState_invalid;

        public MyViewHolderInvalid(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
