/*
 * Shows a list of KeyVal items as printable rows, where each item's type picks both the row layout
 * and the way its text is filled. getItemViewType reads the type, onCreateViewHolder inflates a
 * layout and wraps it in the matching holder, and onBindViewHolder casts the holder back by the
 * same type and calls one bind method. Items are only appended, and each append redraws the whole
 * list. The two switches must stay in step, since a type created as one holder but bound as
 * another would fail the cast.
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

public class PrintKeyValAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list read by position; it is public, so changes made to it directly do not appear
     * until a notify call.
     */
    public List<KeyVal> items = new ArrayList<>();

    public PrintKeyValAdapter(Context context) {

    }

    public void addItem(KeyVal item) {
        items.add(item);
        // notifyDataSetChanged rebinds every visible row, not just the new one.
        notifyDataSetChanged();
    }

    public void addItems(List<KeyVal> items) {
        // An empty list still triggers a full refresh.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is the view type, so it should be one of the cases handled below; any
        // other number falls through to the default row.
        return items.get(position).getType();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            // Types 1, 2, 3, 5, 6 and 7 each have their own layout and holder; type 4, type 8 and
            // every other value share the default key/value row. Example: type 8 is created here
            // as a MyViewHolder and later bound by bindPlain.
            case 1:
                viewHolder = new MyViewHolderText(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.key_val_list_item_text_print, parent, false));
                break;
            case 2:
                viewHolder = new MyViewHolderWrap(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.key_val_list_item_wrap_print, parent, false));
                break;
            case 3:
                viewHolder = new MyViewHolderDone(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.key_val_list_item_done_print, parent, false));
                break;
            case 5:
                viewHolder = new MyViewHolderInvalid(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.key_val_list_item_invalid_print, parent, false));
                break;
            case 6:
                viewHolder = new MyViewHolderFill(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.key_val_list_item_fill_text_print, parent, false));
                break;
            case 7:
                viewHolder = new MyViewHolderTable(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.key_val_list_item_table_details, parent, false));
                break;
            default:
                viewHolder = new MyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.key_val_list_item_print, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KeyVal item = items.get(position);

        // holder.getItemViewType is the type the holder was created for, and it matches the item
        // at this position because RecyclerView reuses holders only within one view type.
        switch (holder.getItemViewType()) {
            case 1:
                bindText((MyViewHolderText) holder, item);
                break;
            case 2:
                bindWrap((MyViewHolderWrap) holder, item);
                break;
            case 3:
                bindDone((MyViewHolderDone) holder, item);
                break;
            case 5:
                bindInvalid((MyViewHolderInvalid) holder, item);
                break;
            case 6:
                bindFill((MyViewHolderFill) holder, item);
                break;
            case 7:
                bindTable((MyViewHolderTable) holder, item);
                break;
            // Type 8 shows the key and value as given; every type without its own case, such as 0
            // or 4, gets a colon after the key. Example: key "Trace" becomes "Trace :".
            case 8:
                bindPlain((MyViewHolder) holder, item);
                break;
            default:
                bindWithColon((MyViewHolder) holder, item);
                break;
        }
    }

    public final void bindText(final MyViewHolderText holder, KeyVal item) {
        holder.value.setText(item.getValue());
    }

    public final void bindPlain(final MyViewHolder holder, KeyVal item) {
        holder.key.setText(item.getKey());
        holder.value.setText(item.getValue());
    }

    public final void bindWithColon(final MyViewHolder holder, KeyVal item) {
        holder.key.setText(item.getKey() + " :");
        holder.value.setText(item.getValue());
    }

    public final void bindWrap(final MyViewHolderWrap holder, KeyVal item) {
        // Key and value go into one view; for example, key "A" and value "B" give "A B".
        holder.value_wrap.setText(item.getKey() + " " + item.getValue());
    }

    public final void bindDone(final MyViewHolderDone holder, KeyVal item) {
    }

    public final void bindInvalid(final MyViewHolderInvalid holder, KeyVal item) {
        holder.txtTransactionState_invalid.setText(item.getValue());
    }

    public final void bindFill(final MyViewHolderFill holder, KeyVal item) {
        holder.value_fill.setText(item.getValue());
    }

    /**
     * The three KeyVal fields map crosswise: amount goes to the amount view, value to the trace
     * number, and key to the time.
     */
    public final void bindTable(final MyViewHolderTable holder, KeyVal item) {
        holder.amountToRial.setText(item.getAmount());
        holder.traceNumber.setText(item.getValue());
        holder.transactionTime.setText(item.getKey());
    }

    /**
     * Default row holder, used for type 8 and every unlisted type; ButterKnife.bind fills key and
     * value through the matching _ViewBinding class and throws if the layout lacks either id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.key)
        public AppCompatTextView key;
        @BindView(R.id.value)
        public AppCompatTextView value;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 1 rows, which show only the value.
     */
    public class MyViewHolderText extends RecyclerView.ViewHolder {
        @BindView(R.id.value)
        public AppCompatTextView value;

        public MyViewHolderText(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class MyViewHolderWrap extends RecyclerView.ViewHolder {
        @BindView(R.id.value_wrap)
        public AppCompatTextView value_wrap;

        public MyViewHolderWrap(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class MyViewHolderDone extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTransactionState_done)
        public AppCompatTextView txtTransactionState_done;

        public MyViewHolderDone(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class MyViewHolderInvalid extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTransactionState_invalid)
        public AppCompatTextView txtTransactionState_invalid;

        public MyViewHolderInvalid(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The field is named value_fill but is bound to the view with id value in the fill layout.
     */
    public class MyViewHolderFill extends RecyclerView.ViewHolder {
        @BindView(R.id.value)
        public AppCompatTextView value_fill;

        public MyViewHolderFill(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the table layout, created from onCreateViewHolder for type 7.
     */
    public class MyViewHolderTable extends RecyclerView.ViewHolder {

        @BindView(R.id.amountToRial)
        public AppCompatTextView amountToRial;
        @BindView(R.id.traceNumber)
        public AppCompatTextView traceNumber;
        @BindView(R.id.transactionTime)
        public AppCompatTextView transactionTime;

        protected MyViewHolderTable() {
            super(null);
        }

        public MyViewHolderTable(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
