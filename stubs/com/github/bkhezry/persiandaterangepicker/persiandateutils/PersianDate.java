// Stand-in for com.github.bkhezry.persiandaterangepicker.persiandateutils.PersianDate (not served): today's date in the Jalali calendar.
package com.github.bkhezry.persiandaterangepicker.persiandateutils;

import java.util.Calendar;

/**
 * The moment of construction in the device time zone. The Jalali month is 0-based here
 * (Farvardin = 0), as the range picker dialogs take and report it; year and day are plain.
 * Jalali leap years follow the 33-year rule: (25y + 11) mod 33 below 8.
 */
public class PersianDate {

    /** Julian day number of 1 Farvardin of year 1 under that rule (1 Farvardin 1403 = 20 March 2024). */
    private static final long EPOCH_JDN = 1948320L;

    private final Calendar calendar = Calendar.getInstance();
    private final int persianYear;
    private final int persianMonth;
    private final int persianDay;

    public PersianDate() {
        long jdn = gregorianToJdn(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        int year = (int) ((jdn - EPOCH_JDN) / 365.2422) + 1;
        while (firstDayOfYear(year + 1) <= jdn)
            year++;
        while (firstDayOfYear(year) > jdn)
            year--;
        int dayOfYear = (int) (jdn - firstDayOfYear(year));
        persianYear = year;
        if (dayOfYear < 186) {
            persianMonth = dayOfYear / 31;
            persianDay = dayOfYear % 31 + 1;
        } else {
            persianMonth = (dayOfYear - 186) / 30 + 6;
            persianDay = (dayOfYear - 186) % 30 + 1;
        }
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

    private static long firstDayOfYear(int year) {
        long before = year - 1L;
        long cycles = Math.floorDiv(before, 33L);
        long leaps = cycles * 8;
        for (long k = cycles * 33 + 1; k <= before; k++)
            if (Math.floorMod(25 * k + 11, 33L) < 8)
                leaps++;
        return EPOCH_JDN + 365 * before + leaps;
    }

    private static long gregorianToJdn(int year, int month, int day) {
        long a = (14 - month) / 12;
        long y = year + 4800L - a;
        long m = month + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365 * y + Math.floorDiv(y, 4) - Math.floorDiv(y, 100)
                + Math.floorDiv(y, 400) - 32045;
    }
}
