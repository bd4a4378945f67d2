// Stand-in for com.github.bkhezry.persiandaterangepicker.time.PersianRadialPickerLayout (not served): a titled hour and minute picker.
package com.github.bkhezry.persiandaterangepicker.time;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Locale;

/** A title over an hour picker (0-23) and a minute picker (0-59); one end of a time range. */
public class PersianRadialPickerLayout extends LinearLayout {

    private TextView title;
    private NumberPicker hours;
    private NumberPicker minutes;

    public PersianRadialPickerLayout(Context context) {
        super(context);
        build();
    }

    public PersianRadialPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public PersianRadialPickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build();
    }

    private void build() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        addView(title);
        hours = picker(23);
        minutes = picker(59);
        minutes.setFormatter(value -> String.format(Locale.US, "%02d", value));
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        row.addView(hours);
        row.addView(minutes);
        addView(row);
    }

    private NumberPicker picker(int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    void setTitle(String text, Typeface typeface) {
        title.setText(text);
        if (typeface != null)
            title.setTypeface(typeface);
    }

    /** In 12-hour mode the hour is still kept as 0-23 but shown as 1-12 with a before/after-noon mark. */
    void setTime(int hourOfDay, int minute, boolean is24HourMode) {
        hours.setFormatter(is24HourMode
                ? value -> String.format(Locale.US, "%02d", value)
                : value -> ((value + 11) % 12 + 1) + (value < 12 ? " ق.ظ" : " ب.ظ"));
        hours.setValue(Math.max(0, Math.min(23, hourOfDay)));
        minutes.setValue(Math.max(0, Math.min(59, minute)));
    }

    int getHours() {
        return hours.getValue();
    }

    int getMinutes() {
        return minutes.getValue();
    }
}
