// Stand-in for com.cyvivo.daterangepicker.customviews.DateRangeCalendarView (missing part of that library): a Jalali month calendar to pick a day or a range of days.
package com.cyvivo.daterangepicker.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import saman.zamani.persiandate.PersianDate;

/**
 * One Jalali month at a time, weeks from Saturday (right) to Friday (left), with buttons for the
 * previous and next month. In Single mode a tap selects one day; in Range mode the first tap sets
 * the start and the second the end (a day before the start becomes the new start). Days are
 * held as Julian day numbers; the calendar arithmetic is PersianDate's.
 */
public class DateRangeCalendarView extends LinearLayout {

    public enum SelectionMode {Single, Range}

    /** Called whenever the selection changes; end is -1 while a range has only its start. */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(long startJdn, long endJdn);
    }

    private static final String[] MONTH_NAMES = {
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private static final String[] WEEK_DAYS = {"ش", "ی", "د", "س", "چ", "پ", "ج"};
    private static final int SELECTED_COLOR = 0xFF1E88E5;
    private static final int RANGE_COLOR = 0xFFBBDEFB;

    private final TextView[] cells = new TextView[42];
    private TextView title;
    private SelectionMode selectionMode = SelectionMode.Single;
    private boolean disableDaysAgo;
    private int holidayColor = Color.RED;
    private float textSizeDate = 14f;
    private long todayJdn;
    private int shownYear, shownMonth; // month 1..12
    private long startJdn = -1, endJdn = -1;
    private OnSelectionChangedListener listener;

    public DateRangeCalendarView(Context context) {
        super(context);
        build();
    }

    public DateRangeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public DateRangeCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build();
    }

    public void setSelectionMode(SelectionMode mode) {
        selectionMode = mode;
        startJdn = endJdn = -1;
        render();
    }

    /** True makes days before today unselectable. */
    public void setDisableDaysAgo(boolean disable) {
        disableDaysAgo = disable;
        render();
    }

    /** Text colour of Fridays. */
    public void setHolidayColor(int color) {
        holidayColor = color;
        render();
    }

    /** Size of the day numbers, in sp. */
    public void setTextSizeDate(float sizeSp) {
        textSizeDate = sizeSp;
        render();
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    /** Jalali year, month (1-12) and day of a Julian day number. */
    public static int[] toJalali(long jdn) {
        return PersianDate.jdnToJalali(jdn);
    }

    private void build() {
        setOrientation(VERTICAL);
        Calendar now = Calendar.getInstance();
        todayJdn = PersianDate.gregorianToJdn(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        int[] today = toJalali(todayJdn);
        shownYear = today[0];
        shownMonth = today[1];

        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setLayoutDirection(LAYOUT_DIRECTION_RTL);
        TextView previous = cell("\u276F");
        previous.setOnClickListener(v -> moveMonth(-1));
        title = cell("");
        TextView next = cell("\u276E");
        next.setOnClickListener(v -> moveMonth(1));
        bar.addView(previous, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        bar.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bar);

        LinearLayout names = weekRow();
        for (String name : WEEK_DAYS)
            names.addView(cell(name), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(names);

        for (int week = 0; week < 6; week++) {
            LinearLayout row = weekRow();
            for (int day = 0; day < 7; day++) {
                final int index = week * 7 + day;
                TextView c = cell("");
                c.setOnClickListener(v -> onDayClicked(index));
                cells[index] = c;
                row.addView(c, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row);
        }
        render();
    }

    private LinearLayout weekRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutDirection(LAYOUT_DIRECTION_RTL);
        return row;
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    private void moveMonth(int delta) {
        int index = shownYear * 12 + (shownMonth - 1) + delta;
        shownYear = index / 12;
        shownMonth = index % 12 + 1;
        render();
    }

    private long firstCellJdn() {
        long first = PersianDate.jalaliToJdn(shownYear, shownMonth, 1);
        int column = (int) ((first + 2) % 7); // Saturday = 0
        return first - column;
    }

    private int monthLength() {
        if (shownMonth <= 6)
            return 31;
        if (shownMonth <= 11)
            return 30;
        return PersianDate.isJalaliLeap(shownYear) ? 30 : 29;
    }

    private void onDayClicked(int index) {
        long jdn = firstCellJdn() + index;
        if (!selectable(jdn))
            return;
        if (selectionMode == SelectionMode.Single) {
            startJdn = endJdn = jdn;
        } else if (startJdn == -1 || endJdn != -1 || jdn < startJdn) {
            startJdn = jdn;
            endJdn = -1;
        } else {
            endJdn = jdn;
        }
        render();
        if (listener != null)
            listener.onSelectionChanged(startJdn, endJdn);
    }

    private boolean selectable(long jdn) {
        int[] date = toJalali(jdn);
        boolean inMonth = date[0] == shownYear && date[1] == shownMonth;
        return inMonth && !(disableDaysAgo && jdn < todayJdn);
    }

    private void render() {
        if (title == null)
            return;
        title.setText(MONTH_NAMES[shownMonth - 1] + " " + shownYear);
        long first = firstCellJdn();
        long monthStart = PersianDate.jalaliToJdn(shownYear, shownMonth, 1);
        long monthEnd = monthStart + monthLength() - 1;
        for (int i = 0; i < cells.length; i++) {
            long jdn = first + i;
            TextView c = cells[i];
            c.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeDate);
            if (jdn < monthStart || jdn > monthEnd) {
                c.setText("");
                c.setBackgroundColor(Color.TRANSPARENT);
                c.setEnabled(false);
                continue;
            }
            c.setText(String.valueOf(jdn - monthStart + 1));
            boolean enabled = selectable(jdn);
            c.setEnabled(enabled);
            boolean edge = jdn == startJdn || jdn == endJdn;
            boolean inside = startJdn != -1 && endJdn != -1 && jdn > startJdn && jdn < endJdn;
            c.setBackgroundColor(edge ? SELECTED_COLOR : inside ? RANGE_COLOR : Color.TRANSPARENT);
            int color = edge ? Color.WHITE : (i % 7 == 6 ? holidayColor : Color.BLACK);
            c.setTextColor(enabled ? color : Color.LTGRAY);
        }
    }
}
