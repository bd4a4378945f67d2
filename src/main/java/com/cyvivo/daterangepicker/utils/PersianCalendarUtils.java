/*
 * Converts between Julian Day Numbers and Persian dates using 2820-year cycle arithmetic built on
 * the floored modulo helper. julianToPersian finds the year from the cycle, then calls
 * persianToJulian to locate the year and month starts. Months are zero-based and days are
 * one-based.
 */
package com.cyvivo.daterangepicker.utils;

public class PersianCalendarUtils {

    // Floored modulo: a - b * floor(a / b)
    public static long ceil(double a, double b) {
        return (long) (a - (b * Math.floor(a / b)));
    }

    public static boolean isPersianLeapYear(int persianYear) {
        return ceil(682 * (ceil(persianYear - 474, 2820) + 474 + 38), 2816) < 682;
    }

    // Returns the Persian date packed as (year << 16) | (month << 8) | day
    public static long julianToPersian(long jd) {
        double div;
        long iy, ld, march, id;
        int im;
        // Days elapsed since the start of Persian year 475, which is the base of the cycle
        // arithmetic.
        div = (jd - persianToJulian(475, 0, 1));
        ld = ceil(div, 1029983);

        if (ld == 1029982)
            iy = 2820;
        else {
            iy = (int) Math.floor(((double) ld * 2816.0 + 1031337.0) / 1028522.0);
        }
        div /= 1029983;
        long year1 = (long) Math.floor(div);
        iy += 2820 * year1 + 474;

        march = (jd + 1) - (persianToJulian(iy, 0, 1));
        // Day 186 ends the six 31-day months. For example, march 187 gives ceil(181/30)-1 = 6, the
        // seventh month.
        if (march > 186) {
            march -= 6;
            div = 30.0;
        } else
            div = 31.0;
        im = (int) (Math.ceil((double) march / div) - 1);
        id = (jd - (persianToJulian(iy, im, 1) - 1));
        return (iy << 16) | (im << 8) | ((int) id);
    }

    public static long persianToJulian(long year, int month, int day) {
        double yd, dy, md, p, d, m;
        yd = year - 474;
        dy = ceil(yd, 2820) + 474 - 1;
        md = 682 * (dy + 1) - 110;
        p = Math.floor(md / 2816.0);
        p += 365 * (dy) + 1948320;
        d = Math.floor(yd / 2820);
        p += d * 1029983;
        // Days before the month starts; index 6 gives 186 under either formula.
        m = month < 7 ? month * 31 : month * 30 + 6;

        p += m;
        p += day;
        return (long) p;
    }
}
