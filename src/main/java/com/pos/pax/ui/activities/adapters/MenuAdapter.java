/*
 * Supplies menu entries to an adapter view, one cell per entry, with an icon, a title read from a
 * string resource, and a faded look when the entry is disabled. Cells are reused through a holder
 * stored in the view's tag.
 */
package com.pos.pax.ui.activities.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pos.pax.R;
import com.pos.pax.ui.activities.adapters.models.Menu;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {

    public Activity activity;

    public ArrayList<Menu> menus;

    public MenuAdapter(ArrayList<Menu> arrayList, Activity activity) {
        this.menus = arrayList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder holder;

        if (convertView == null) {
            // With a null parent, the root layout's own layout params are not applied, so the next
            // line sets them: width -1, which is MATCH_PARENT, and a height taken from an integer
            // resource.
            convertView = LayoutInflater.from(activity).inflate(R.layout.service_item_layout, null);
            convertView.setLayoutParams(
                    new AbsListView.LayoutParams(-1, activity.getResources().getInteger(R.integer.menu_items_height))
            );
            holder = new MenuViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag set on first inflation returns the holder, so the child views are not looked
            // up again.
            holder = (MenuViewHolder) convertView.getTag();
        }

        bind(holder, position);

        return convertView;
    }

    public final void bind(MenuViewHolder holder, int position) {
        // The menu id is stored as the title view's tag, so it can be read back from that view.
        holder.title.setTag(menus.get(position).getMenuId());
        holder.icon.setImageResource(menus.get(position).getIcon());
        holder.title.setText(activity.getString(menus.get(position).getMenuTitle()));
        // Alpha is set in both branches because a reused cell may still be faded from a disabled
        // entry.
        if(!menus.get(position).isEnabled())
            holder.container.setAlpha(0.4f);
        else
            holder.container.setAlpha(1f);
    }

    public class MenuViewHolder{

        public ImageView icon;
        public TextView title;
        public LinearLayout container;

        public MenuViewHolder(View itemView) {
            container = itemView.findViewById(R.id.container);
            icon = itemView.findViewById(R.id.serviceIcon);
            title = itemView.findViewById(R.id.serviceTitle);
        }
    }
}
