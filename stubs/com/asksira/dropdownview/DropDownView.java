// Stand-in for com.asksira.dropdownview.DropDownView (not served): a header that opens a list of items below it and reports the one picked.
package com.asksira.dropdownview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The header shows the placeholder until an item is picked, then that item. Tapping the header
 * opens or closes the list; tapping an item selects it, closes the list and calls the listener
 * with the item's position.
 */
public class DropDownView extends LinearLayout {

    private static final int DIVIDER_COLOR = 0xFFDDDDDD;

    private TextView header;
    private LinearLayout list;
    private final List<String> items = new ArrayList<>();
    private String placeholder = "";
    private int selectedPosition = -1;
    private boolean expanded;
    private int dimBackgroundColor;
    private boolean expandDimBackground;
    private int expansionStyle;
    private boolean lastItemHasDivider = true;
    private Typeface typeface;
    private OnDropDownSelectionListener listener;

    public DropDownView(Context context) {
        super(context);
        build();
    }

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public DropDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build();
    }

    private void build() {
        setOrientation(VERTICAL);
        header = row();
        header.setOnClickListener(v -> setExpanded(!expanded));
        addView(header);
        list = new LinearLayout(getContext());
        list.setOrientation(VERTICAL);
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(DIVIDER_COLOR);
        divider.setSize(1, Math.max(1, dp(1)));
        list.setDividerDrawable(divider);
        list.setVisibility(GONE);
        addView(list);
        refreshHeader();
    }

    private TextView row() {
        TextView view = new TextView(getContext());
        int pad = dp(12);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (typeface != null)
            view.setTypeface(typeface);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Replaces the items; the selection is cleared and the list closed. */
    public void setDropDownListItem(List<String> items) {
        this.items.clear();
        if (items != null)
            this.items.addAll(items);
        selectedPosition = -1;
        list.removeAllViews();
        for (int i = 0; i < this.items.size(); i++) {
            final int position = i;
            TextView item = row();
            item.setText(this.items.get(i));
            item.setOnClickListener(v -> select(position));
            list.addView(item);
        }
        applyDividers();
        setExpanded(false);
        refreshHeader();
    }

    public void setPlaceholderText(String text) {
        placeholder = text == null ? "" : text;
        refreshHeader();
    }

    /** Colour laid behind the open list when setExpandDimBackground(true). */
    public void setDimBackgroundColor(int color) {
        dimBackgroundColor = color;
        applyBackground();
    }

    public void setExpandDimBackground(boolean dim) {
        expandDimBackground = dim;
        applyBackground();
    }

    /** 0 opens and closes the list at once; any other value fades it in. */
    public void setExpansionStyle(int style) {
        expansionStyle = style;
    }

    public void setLastItemHasDivider(boolean hasDivider) {
        lastItemHasDivider = hasDivider;
        applyDividers();
    }

    /** A font resource id (R.font...); an id that cannot be loaded leaves the font as it is. */
    public void setTypeface(int fontRes) {
        try {
            typeface = ResourcesCompat.getFont(getContext(), fontRes);
        } catch (RuntimeException e) {
            typeface = null;
        }
        if (typeface == null)
            return;
        header.setTypeface(typeface);
        for (int i = 0; i < list.getChildCount(); i++)
            ((TextView) list.getChildAt(i)).setTypeface(typeface);
    }

    public void setOnSelectionListener(OnDropDownSelectionListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        selectedPosition = position;
        refreshHeader();
        setExpanded(false);
        if (listener != null)
            listener.onItemSelected(this, position);
    }

    private void setExpanded(boolean expand) {
        expanded = expand && !items.isEmpty();
        list.animate().cancel();
        if (expanded) {
            list.setVisibility(VISIBLE);
            if (expansionStyle != 0) {
                list.setAlpha(0f);
                list.animate().alpha(1f).setDuration(200).start();
            } else {
                list.setAlpha(1f);
            }
        } else {
            list.setVisibility(GONE);
        }
        applyBackground();
        refreshHeader();
    }

    private void applyBackground() {
        list.setBackgroundColor(expanded && expandDimBackground ? dimBackgroundColor : 0);
    }

    private void applyDividers() {
        list.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE
                | (lastItemHasDivider ? LinearLayout.SHOW_DIVIDER_END : 0));
    }

    private void refreshHeader() {
        String text = selectedPosition >= 0 ? items.get(selectedPosition) : placeholder;
        header.setText(text + (expanded ? "  \u25B2" : "  \u25BC"));
    }
}
