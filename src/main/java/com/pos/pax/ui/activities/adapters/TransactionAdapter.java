/*
 * Lists recent RequestBox records in a RecyclerView. Each row is one multi-line text block plus
 * two icons. bind builds the text in order: an amount line unless the type is "04", then the
 * transaction name, a fixed label with the trace number, the formatted response date and, when
 * present, a masked card line. The type picks the type icon and the status picks the state icon
 * and its tint. The Activity passed in is the source of every string, colour and name lookup.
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
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.utils.DateUtils;
import com.pos.pax.utils.PrintUtils;
import com.pos.pax.utils.RegxUtils;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    public ArrayList<RequestBox> boxes;
    public int layoutId;
    public Activity activity;

    /**
     * The caller chooses the row layout, but it must contain row_item, typeIcon and stateIcon,
     * because the holder looks all three up by those ids.
     */
    public TransactionAdapter(int layoutId, ArrayList<RequestBox> boxes, Activity activity) {
        this.layoutId = layoutId;
        this.boxes = boxes;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        if (boxes == null) {
            return 0;
        }
        return boxes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        RequestBox object = boxes.get(position);
        holder.bind(object);
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new TransactionViewHolder(view, activity);
    }

    public static class TransactionViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView rowItemView;

        public ImageView typeIconView, stateIconView;

        /**
         * One builder per holder is reused across binds to avoid allocating a new one for every
         * row.
         */
        public StringBuilder builder = new StringBuilder();

        public Activity activity;

        public TransactionViewHolder(@NonNull View itemView, Activity activity) {
            super(itemView);

            this.activity = activity;
            rowItemView = itemView.findViewById(R.id.row_item);
            typeIconView = itemView.findViewById(R.id.typeIcon);
            stateIconView = itemView.findViewById(R.id.stateIcon);
        }

        public void bind(RequestBox box) {
            // A recycled holder still holds the previous row's text, so the builder is emptied
            // first; without this, each bind would add to old rows.
            builder.setLength(0);

            // For type "04" the row starts directly with the transaction name and has no amount
            // line.
            if (!box.getType().equals("04")) {
                builder.append(activity.getString(R.string.amount_rial, RegxUtils.toPrice(box.getAmount())));
                builder.append("\n");
            }
            builder.append(PrintUtils.getTransactionNameByResponseType(box.getType(), activity));
            builder.append("\n");
            builder.append("شماره مرجع:" + box.getTraceNumber());
            builder.append("\n");
            builder.append(formatResponseDate(box.getResponseDate()));
            builder.append("\n");
            // The card line is added only if the card has at least 16 characters; otherwise
            // substring throws and the row is shown without the card line.
            try {
                // Example: card "1234567890123456" gives start "123456" and end "3456", so the
                // line shows the label, then "3456***123456"; characters 6 to 11 are never shown.
                String cardStart = box.getCard().substring(0, 6);
                String cardEnd = box.getCard().substring(12, 16);
                builder.append("شماره کارت:" + cardEnd + "***" + cardStart);
            } catch (Exception ignore) {
            }
            rowItemView.setText(builder);

            typeIconView.setImageResource(PrintUtils.getTransactionIconByResponseType(box.getType()));
            typeIconView.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.menu_items_color))); // set tint

            stateIconView.setImageResource(PrintUtils.getTransactionStateIcon(box.getStatus()));
            // Status 4 clears the tint so the state icon keeps its own colours; any other status
            // tints it red.
            if (box.getStatus() != 4) {
                stateIconView.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.material_red_600))); // set tint
            } else {
                stateIconView.setImageTintList(null);
            }
        }

        /**
         * Needs at least 10 characters, or substring throws. Example: "0312251430" becomes date
         * "03/12/25", which goes to DateUtils.toPersianDate, and time "14:30"; characters after
         * the tenth are ignored.
         */
        public String formatResponseDate(String responseDate) {
            // DATE
            String date = responseDate.substring(0, 2) + "/" +
                    responseDate.substring(2, 4) + "/" +
                    responseDate.substring(4, 6);

            // TIME
            String time = responseDate.substring(6, 8) + ":" + responseDate.substring(8, 10);

            return DateUtils.toPersianDate(date) + " " + time;
        }
    }
}
