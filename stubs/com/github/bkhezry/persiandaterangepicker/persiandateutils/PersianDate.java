// Stand-in for com.github.bkhezry.persiandaterangepicker.persiandateutils.PersianDate (not served): today's date in the Jalali calendar.
package com.github.bkhezry.persiandaterangepicker.persiandateutils;

import java.util.Calendar;

/**
 * The moment of construction in the device time zone. The Jalali month is 0-based here
 * (Farvardin = 0), as the range picker dialogs take and report it; year and day are plain.
 * The conversion is saman.zamani.persiandate.PersianDate's.
 */
public class PersianDate {

    private final Calendar calendar = Calendar.getInstance();
    private final int persianYear;
    private final int persianMonth;
    private final int persianDay;

    public PersianDate() {
        int[] today = saman.zamani.persiandate.PersianDate.jdnToJalali(saman.zamani.persiandate.PersianDate.gregorianToJdn(
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        persianYear = today[0];
        persianMonth = today[1] - 1;
        persianDay = today[2];
    }

    public int getPersianYear() {
        return persianYear;
    }

    /** 0 (Farvardin) to 11 (Esfand). */
    public int getPersianMonth() {
        return persianMonth;
    }

    public int getPersianDay() {
        return persianDay;
    }

    /** A java.util.Calendar field of the same moment, e.g. Calendar.HOUR_OF_DAY or Calendar.MINUTE. */
    public int get(int field) {
        return calendar.get(field);
    }
}
