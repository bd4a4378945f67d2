package com.pos.pax.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.pos.pax.R;
import com.cyvivo.daterangepicker.customviews.DateRangeCalendarView;
import com.cyvivo.daterangepicker.dialog.DatePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

/**
 * Date helpers for Persian (Shamsi) and Gregorian strings; Tehran-zone methods ignore their
 * Boolean parameter, and PersianDate-based methods use the device clock.
 */
public class DateUtils {


    /**
     * Builds a range-selecting picker with time selection enabled and past days selectable.
     */
    public static DatePickerDialog createDatePicker(
            Activity activity) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setSelectionMode(DateRangeCalendarView.SelectionMode.Range);
        datePickerDialog.setDisableDaysAgo(false);
        datePickerDialog.setEnableTimePicker(Boolean.TRUE);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setHeaderBackgroundColor(ContextCompat.getColor(activity, R.color.menu_items_color_ripple));
        datePickerDialog.setAcceptButtonColor(ContextCompat.getColor(activity, R.color.menu_items_color_ripple));
        datePickerDialog.setHolidayColor(ContextCompat.getColor(activity, R.color.menu_items_color));
        datePickerDialog.setTextSizeDate(16.0F);
        return datePickerDialog;
    }

    /**
     * Drops the first two characters and the slashes, so "1402/05/09" becomes "020509".
     */
    public static String convertPersianDateNonSlash(String date) {
        return date.substring(2, date.length()).replace("/", "");
    }

    /**
     * Appends six zeros as the time part, so "1402/05/09" becomes 20509000000 once parsed as a
     * long.
     */
    public static long getPersianDateTimeNonSlash(String date) {
        return Long.parseLong(date.substring(2, date.length()).replace("/", "") + "000000");
    }

    /**
     * parse message date
     *
     * @param date to parse date
     * @return formatted date string
     */
    public static String getParseDate(String date) {
        // Expects at least six characters; "020509" becomes "02/05/09", and shorter input throws.
        return date.substring(0, 2) + "/" + date.substring(2, 4) + "/" + date.substring(4, 6);
    }

    /**
     * parse message time
     *
     * @param time to parse time
     * @return formatted time string
     */
    public static String getParseTime(String time) {
        // Expects at least six characters; "143005" becomes "14:30:05".
        return time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6);
    }

    /**
     * parse message time
     *
     * @param time to parse time
     * @return formatted time string
     */
    public static String getParseTimeNoSeconds(String time) {
        // Needs at least four characters; anything after the minutes is dropped.
        return time.substring(0, 2) + ":" + time.substring(2, 4);
    }

    /**
     * parse message date
     *
     * @param date to parse date
     * @return formatted date string
     */
    public static String newgetParseDate(String date) {
        // Expects at least eight characters; "20230731" becomes "2023/07/31".
        return date.substring(0, 4) + "/" + date.substring(4, 6) + "/" + date.substring(6, 8);
    }

    /**
     * format date to YYYY-MM-DD
     *
     * @param date to format
     * @return formatted string in yyyy-MM-dd
     */
    public static String getDate(Date date) {
        // Uses the device's default time zone, unlike the Tehran-zone getters below.
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * get current date in Tehran time
     *
     * @return string in yyyy-MM-dd
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDate(Boolean isLocalTime) {
        // Any formatting failure is swallowed and null returned.
        try {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
            return simpleDateFormat.format(new Date());
        } catch (Exception ignored) {
        }
        return null;
    }


    /**
     * get current date in Tehran time
     *
     * @return string in yyyyMMdd
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDateNonSlash(Boolean isLocalTime) {
        try {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
            return simpleDateFormat.format(new Date());
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Fewer than three slash-separated parts yields an empty string rather than an exception.
     */
    public String addDate(String date, int days) {
        if (date.split("/").length < 3)
            return "";
        PersianDate pDate1 = getPersianDate(date);
        pDate1.addDay(days);
        return addDate(pDate1);
    }

    /**
     * PersianDate months are one-based, so they are padded to two digits as they are.
     */
    public String addDate(PersianDate pDate) {
        return pDate.getShYear() + "/" +
                (pDate.getShMonth() < 10 ? ("0" + pDate.getShMonth()) : pDate.getShMonth()) + "/" +
                (pDate.getShDay() < 10 ? ("0" + pDate.getShDay()) : pDate.getShDay());
    }

    @SuppressLint("SimpleDateFormat")
    public String addDate(int days) {
        PersianDate pDate1 = new PersianDate();
        pDate1.addDay(days);
        return this.addDate(pDate1);
    }

    /**
     * get persian date
     *
     * @return string in yyyy/mm/dd
     */
    @SuppressLint("SimpleDateFormat")
    public static String getPersianDate() {
        // Month is padded without adding one, as in addDate and getPersianFirstDayOfMonth.
        PersianDate pdate = new PersianDate();
        return pdate.getShYear() + "/" +
                (pdate.getShMonth() < 10 ? ("0" + pdate.getShMonth()) : pdate.getShMonth()) + "/" +
                (pdate.getShDay() < 10 ? ("0" + pdate.getShDay()) : pdate.getShDay());
    }

    /**
     * get persian date
     *
     * @return string in yyyymmdd
     */
    @SuppressLint("SimpleDateFormat")
    public static String getPersianDateNonSlash(Boolean isNonSlashed) {
        // The flag is ignored; this always strips slashes from getPersianDate.
        return getPersianDate().replace("/", "");
    }


    /**
     * get persian date
     *
     * @return string in yyyy/mm/dd
     */
    public static String getPersianDateOfBeforeDay(long beforeDay) {
        // Subtracts whole 24-hour days from now, so beforeDay 7 gives the Persian date one week
        // earlier in the device zone.
        long now = System.currentTimeMillis();
        long aDay = 1000 * 60 * 60 * 24;
        long firstDayOfWeekMillis = System.currentTimeMillis() - (aDay * beforeDay);
        return toPersianDate(DateUtils.getDate(new Date(firstDayOfWeekMillis)));
    }

    /**
     * get persian time
     *
     * @return string in HH:mm
     */
    @SuppressLint("SimpleDateFormat")
    public static String getPersianTime() {
        PersianDate pdate = new PersianDate();
        // Hours and minutes are zero-padded to two digits.
        return (pdate.getHour() < 10 ? ("0" + pdate.getHour()) : pdate.getHour()) +
                ":" +
                (pdate.getMinute() < 10 ? ("0" + pdate.getMinute()) : pdate.getMinute());
    }


    /**
     * get persian date and time
     *
     * @return string in yyyy/mm/dd-HH:mm
     */
    @SuppressLint("SimpleDateFormat")
    public static String getPersianDateTime() {
        PersianDate pdate = new PersianDate();
        return pdate.getShYear() + "/" +
                (pdate.getShMonth() < 10 ? ("0" + pdate.getShMonth()) : pdate.getShMonth()) + "/" +
                (pdate.getShDay() < 10 ? ("0" + pdate.getShDay()) : pdate.getShDay()) + "-" +
                (pdate.getHour() < 10 ? ("0" + pdate.getHour()) : pdate.getHour()) +
                ":" +
                (pdate.getMinute() < 10 ? ("0" + pdate.getMinute()) : pdate.getMinute());
    }

    /**
     * get current date and time in Tehran time
     *
     * @return string in yyyy-MM-dd HH:mm:ss
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDateTime(Boolean isLocalTime) {
        try {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
            return simpleDateFormat.format(new Date());
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * get current date and time in Tehran time
     *
     * @return string in yyyyMMddHHmmss
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDateTimeNonSlash(Boolean isLocalTime) {
        try {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
            return simpleDateFormat.format(new Date());
        } catch (Exception ignored) {
        }
        return null;
    }


    /**
     * The "ymdHis" pattern yields year, month, day, hour, minute and second in one run.
     */
    public static String getPersianDateTimeNonSlash() {
        PersianDateFormat persianDateFormat = new PersianDateFormat("ymdHis");
        return persianDateFormat.format(new PersianDate());
    }


    /**
     * get current time in Tehran time
     *
     * @return string in HH:mm:ss
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTime(Boolean isLocalTime) {
        try {
            DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
            return simpleDateFormat.format(new Date());
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * get persian date of the first day of the current week
     *
     * @return string in yyyy/mm/dd
     */
    public static String getPersianFirstDayOfWeek() {
        // Finds the Persian week start: on Saturday (DAY_OF_WEEK 7) today is used, otherwise the
        // day before this week's Sunday at midnight.
        long now = System.currentTimeMillis();
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(now);
        int weekday = nowCalendar.get(Calendar.DAY_OF_WEEK);
        long aDay = 1000 * 60 * 60 * 24;
        long firstDayOfWeekMillis = 0;
        Calendar firstDayOfWeek = Calendar.getInstance();
        firstDayOfWeek.set(Calendar.HOUR_OF_DAY, 0);
        firstDayOfWeek.clear(Calendar.MINUTE);
        firstDayOfWeek.clear(Calendar.SECOND);
        firstDayOfWeek.clear(Calendar.MILLISECOND);
        firstDayOfWeek.set(Calendar.DAY_OF_WEEK, 1);
        if (weekday == 7) {
            // On Saturday the current time is kept, not midnight; only the date part is used
            // below.
            firstDayOfWeek.setTimeInMillis(nowCalendar.getTimeInMillis());
        } else {
            firstDayOfWeekMillis = firstDayOfWeek.getTimeInMillis();
            firstDayOfWeekMillis = firstDayOfWeekMillis - aDay;
            firstDayOfWeek.setTimeInMillis(firstDayOfWeekMillis);
        }
        return DateUtils.toPersianDate(DateUtils.getDate(firstDayOfWeek.getTime()));
    }

    /**
     * get persian date of the first day of the month
     *
     * @return string in yyyy/mm/01
     */
    public static String getPersianFirstDayOfMonth() {
        // Uses the one-based month as is, like addDate and getPersianDate().
        PersianDate pdate = new PersianDate();
        return pdate.getShYear() + "/" +
                (pdate.getShMonth() < 10 ? ("0" + pdate.getShMonth()) : pdate.getShMonth()) + "/01";
    }

    /**
     * get name of the current day followed by the persian date
     * @return string in "day j F Y"
     */
    public static String getDayFormat(Context context) {
        String[] fullDayNamesList = context.getResources().getStringArray(R.array.days);
        PersianDate pdate = new PersianDate();
        PersianDateFormat pdformater1 = new PersianDateFormat("j F Y");
        String pDateStr = pdformater1.format(pdate);
        // The days array is indexed by dayOfWeek(), so its order and length must match that
        // method's range.
        return fullDayNamesList[pdate.dayOfWeek()] + " " + pDateStr;
    }

    /**
     * parse date time to gregorian date(no time)
     *
     * @param pDate (shamsi)
     * @return to gregorian date
     */
    public static String toGregorianDate(String pDate) {
        // Empty or null input returns an empty string; a malformed non-empty string throws in
        // getPersianDate.
        if (TextUtils.isEmpty(pDate))
            return "";
        PersianDate dateObj = getPersianDate(pDate);
        try {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
            return simpleDateFormat.format(new Date(dateObj.getTime()));
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * parse date time to gregorian date(no time) (no use dash)
     *
     * @param pDate (shamsi)
     * @return to gregorian date
     */
    public static String toGregorianDateNoDash(String pDate) {
        if (TextUtils.isEmpty(pDate))
            return "";
        PersianDate dateObj = getPersianDate(pDate);
        try {
            // Two-digit year, so the result is six characters, for example "230731".
            DateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
            return simpleDateFormat.format(new Date(dateObj.getTime()));
        } catch (Exception ignored) {
        }
        return null;
    }

    @SuppressLint("SimpleDateFormat")
    public static PersianDate getPersianDate(String date) {
        // Starts from today so empty input returns the current date; otherwise needs at least
        // three slash parts or throws.
        PersianDate pdate = new PersianDate();
        if (TextUtils.isEmpty(date))
            return pdate;
        String[] date_ = date.split("/");
        pdate.setShYear(RegxUtils.parseInt(date_[0]));
        // Input months are one-based and passed to the setter as they are.
        pdate.setShMonth(RegxUtils.parseInt(date_[1]));
        pdate.setShDay(RegxUtils.parseInt(date_[2]));
        return pdate;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getPersianDate(int year, int month, int day) {
        PersianDate pdate = new PersianDate();
        // Gregorian month is passed as given, with no offset.
        pdate.setGrgYear(year);
        pdate.setGrgMonth(month);
        pdate.setGrgDay(day);
        return pdate.getShYear() + "/" +
                (pdate.getShMonth() < 10 ? ("0" + pdate.getShMonth()) : pdate.getShMonth()) + "/" +
                (pdate.getShDay() < 10 ? ("0" + pdate.getShDay()) : pdate.getShDay());
    }


    /**
     * parse gregorian date to persian date
     *
     * @param date to parse
     * @return to Persian date
     */
    public static String toPersianDate(String date) {
        // Accepts "yyyy-MM-dd" optionally followed by a space and time, or "y/M/d" where a
        // two-digit year gets "20" prefixed; anything else falls back to today's date.
        if (!TextUtils.isEmpty(date)) {
            if (date.indexOf('-') != -1) {
                String[] dS = date.split(" ");
                if (dS.length <= 0)
                    dS[0] = date;
                String[] dS2 = dS[0].split("-");
                if (dS2.length == 3) {
                    return getPersianDate(RegxUtils.parseInt(dS2[0]), RegxUtils.parseInt(dS2[1]), RegxUtils.parseInt(dS2[2]));
                }
            }
            else if (date.indexOf('/') != -1) {
                String[] dS2 = date.split("/");
                if (dS2.length == 3)
                    return getPersianDate(RegxUtils.parseInt(dS2[0].length() == 2 ? "20" + dS2[0] : dS2[0]), RegxUtils.parseInt(dS2[1]), RegxUtils.parseInt(dS2[2]));
            }
        }
        return getPersianDate();
    }

    public static String toPersianDate(String date, boolean isAmPm) {
        if (isAmPm) {
            // Parses US-style dates such as "7/31/2023 02:15:00 PM"; on a parse failure it falls
            // through to the plain parser.
            SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy hh:mm:ss a", Locale.US);
            try {
                Date dt = sdf.parse(date);
                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                return toPersianDate(sdf.format(dt));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return toPersianDate(date);
    }

    /**
     * return time difference with string format: [yyyy-MM-dd]
     *
     * @param dt1 contains string date
     * @param dt2 contains string date
     * @return difference in day
     */
    @SuppressLint("SimpleDateFormat")
    public static long getDiffDate(String dt1, String dt2) {
        long diffDays = 0;
        try {
            // Parsed in UTC; the absolute gap is truncated to whole days, and any
            // parse failure returns 0.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d1 = format.parse(dt1);
            Date d2 = format.parse(dt2);
            long diff = Math.abs(d1.getTime() - d2.getTime());
            diffDays = diff / (24 * 60 * 60 * 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return diffDays;
    }

    /**
     * return time difference of persian dates with string format: [yyyy/MM/dd]
     *
     * @param dt1 contains string date (shamsi)
     * @param dt2 contains string date (shamsi)
     * @return difference in day
     */
    @SuppressLint("SimpleDateFormat")
    public static long getDiffDatePersian(String dt1, String dt2) {
        PersianDate pDate1 = getPersianDate(dt1);
        PersianDate pDate2 = getPersianDate(dt2);
        // Rebuilds both Gregorian dates as "yyyy-MM-dd", using the one-based month as is; the
        // result is never negative.
        return getDiffDate(pDate1.getGrgYear() + "-" + (pDate1.getGrgMonth() < 10 ? "0" + pDate1.getGrgMonth() : pDate1.getGrgMonth()) + "-" + (pDate1.getGrgDay() < 10 ? "0" + pDate1.getGrgDay() : pDate1.getGrgDay()),
                pDate2.getGrgYear() + "-" + (pDate2.getGrgMonth() < 10 ? "0" + pDate2.getGrgMonth() : pDate2.getGrgMonth()) + "-" + (pDate2.getGrgDay() < 10 ? "0" + pDate2.getGrgDay() : pDate2.getGrgDay()));
    }

    /**
     * True when the dates are equal or in order; any failure, including empty input, returns
     * false.
     */
    public static boolean fromDateIsBeforetoDate(String fromDate, String toDate) {
        boolean result = false;
        try {
            fromDate = toGregorianDate(fromDate);
            toDate = toGregorianDate(toDate);
            @SuppressLint("SimpleDateFormat") SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = myFormat.parse(fromDate);
            Date date2 = myFormat.parse(toDate);
            long diff = date2.getTime() - date1.getTime();
            if (diff >= 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @SuppressLint("SimpleDateFormat")
    public static String parsePersianDate(int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so 0 becomes "01".
        return year + "/" +
                ((monthOfYear + 1) < 10 ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1)) + "/" +
                (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);
    }

}
