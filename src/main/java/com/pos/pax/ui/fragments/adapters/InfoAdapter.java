/*
 * Binds a list of Info entries to RecyclerView rows inflated from a layout id the caller chooses.
 * The adapter keeps the layout id, the list and an Activity. onCreateViewHolder inflates the
 * layout and passes the Activity to each InfoViewHolder. Each holder looks up its title, value and
 * icon views once, then fills them in bind, using the Activity's resources for the icon tint.
 */
package com.pos.pax.ui.fragments.adapters;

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
import com.pos.pax.ui.fragments.models.Info;

import java.util.ArrayList;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.InfoViewHolder> {

    public int layoutId;
    public ArrayList<Info> infos;
    public Activity activity;

    public InfoAdapter(int layoutId, ArrayList<Info> infos, Activity activity) {
        this.layoutId = layoutId;
        this.infos = infos;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return infos == null ? 0 : infos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull InfoViewHolder holder, int position) {
        Info info = infos.get(position);
        holder.bind(info);
    }

    @NonNull
    @Override
    public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params;
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new InfoViewHolder(v, activity);
    }

    public static class InfoViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView titleView, valueView;
        public ImageView iconView;
        public Activity activity;

        public InfoViewHolder(View v, Activity activity) {
            super(v);

            this.activity = activity;
            // The layout given to the adapter must contain info_title, info_value and typeIcon, or
            // these lookups return null and bind throws.
            titleView = v.findViewById(R.id.info_title);
            valueView = v.findViewById(R.id.info_value);
            iconView = v.findViewById(R.id.typeIcon);
        }

        public void bind(Info info) {
            titleView.setText(info.getInfoTitle());
            valueView.setText(info.getInfoValue());
            iconView.setImageResource(info.getIcon());
            // Every icon gets the same menu_items_color tint, which replaces the drawable's own
            // colours whatever icon id the Info carries.
            iconView.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.menu_items_color)));
        }
    }
}
