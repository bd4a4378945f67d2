// Stand-in for com.cyvivo.daterangepicker.dialog.DatePickerDialog (missing part of that library): a dialog around DateRangeCalendarView.
package com.cyvivo.daterangepicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvivo.daterangepicker.customviews.DateRangeCalendarView;

/**
 * A header showing the chosen day or range, the month calendar and an accept button. Accept is
 * enabled once the selection is complete (both ends in Range mode); it closes the dialog, first
 * asking for a time with the package's TimePickerDialog when setEnableTimePicker(true).
 */
public class DatePickerDialog extends Dialog {

    private final TextView header;
    private final DateRangeCalendarView calendarView;
    private final Button accept;
    private boolean enableTimePicker;

    public DatePickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(pad, pad, pad, pad);
        header.setTextColor(Color.WHITE);
        header.setBackgroundColor(Color.DKGRAY);
        root.addView(header);
        calendarView = new DateRangeCalendarView(context);
        calendarView.setOnSelectionChangedListener((start, end) -> showSelection(start, end));
        root.addView(calendarView);
        accept = new Button(context);
        accept.setText(android.R.string.ok);
        accept.setEnabled(false);
        accept.setOnClickListener(v -> onAccept());
        root.addView(accept);
        setContentView(root);
        showSelection(-1, -1);
    }

    public void setSelectionMode(DateRangeCalendarView.SelectionMode mode) {
        calendarView.setSelectionMode(mode);
        showSelection(-1, -1);
    }

    public void setDisableDaysAgo(boolean disable) {
        calendarView.setDisableDaysAgo(disable);
    }

    public void setEnableTimePicker(boolean enable) {
        enableTimePicker = enable;
    }

    public void setHeaderBackgroundColor(int color) {
        header.setBackgroundColor(color);
    }

    public void setAcceptButtonColor(int color) {
        accept.setBackgroundColor(color);
    }

    public void setHolidayColor(int color) {
        calendarView.setHolidayColor(color);
    }

    public void setTextSizeDate(float sizeSp) {
        calendarView.setTextSizeDate(sizeSp);
    }

    private void showSelection(long start, long end) {
        accept.setEnabled(start != -1 && end != -1);
        if (start == -1) {
            header.setText("-");
        } else if (end == -1 || end == start) {
            header.setText(format(start));
        } else {
            header.setText(format(start) + " - " + format(end));
        }
    }

    private static String format(long jdn) {
        int[] d = DateRangeCalendarView.toJalali(jdn);
        return d[0] + "/" + (d[1] < 10 ? "0" : "") + d[1] + "/" + (d[2] < 10 ? "0" : "") + d[2];
    }

    private void onAccept() {
        if (!enableTimePicker) {
            dismiss();
            return;
        }
        new TimePickerDialog(getContext(), header.getText().toString(), new TimePickerDialog.TimePickerCallback() {
            @Override
            public void onTimeSelected(int hour, int minute) {
                dismiss();
            }

            @Override
            public void onCancel() {
            }
        }).showDialog();
    }
}
