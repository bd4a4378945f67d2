// Stand-in for saman.zamani.persiandate.PersianDate (not served): a moment in time read and set as Jalali (Shamsi) or Gregorian date.
package saman.zamani.persiandate;

import java.util.Calendar;

/**
 * One moment in the device time zone, seen both as a Jalali and a Gregorian date. Months are
 * 1-based in both calendars (Farvardin = 1, January = 1).
 * <p>
 * The set* methods change one field of one calendar; the other calendar, the time and the
 * weekday are worked out again on the next read, so setting year, month and day one after the
 * other gives the intended date even when a middle step names a day that does not exist. An
 * out-of-range month or day rolls over (month 13 is Farvardin of the next year).
 * <p>
 * Jalali leap years follow the 33-year arithmetic rule: year y is leap when (25y + 11) mod 33 is
 * below 8. It agrees with the official calendar in the present era (checked on Nowruz 1395 to 1405,
 * 1300, 1354, 1358 and on 22 Bahman 1357).
 */
public class PersianDate {

    private static final int NONE = 0;
    private static final int SHAMSI_CHANGED = 1;
    private static final int GREGORIAN_CHANGED = 2;

    /** Julian day number of 1 Farvardin of year 1 under the rule above (1 Farvardin 1403 is 20 March 2024, JDN 2460390). */
    private static final long JALALI_EPOCH_JDN = 1948320L;

    private final Calendar calendar = Calendar.getInstance();
    private int shYear, shMonth, shDay;
    private int grgYear, grgMonth, grgDay;
    private int pending = NONE;

    public PersianDate() {
        fill(System.currentTimeMillis());
    }

    // ---- reading ----

    public int getShYear() {
        resolve();
        return shYear;
    }

    public int getShMonth() {
        resolve();
        return shMonth;
    }

    public int getShDay() {
        resolve();
        return shDay;
    }

    public int getGrgYear() {
        resolve();
        return grgYear;
    }

    public int getGrgMonth() {
        resolve();
        return grgMonth;
    }

    public int getGrgDay() {
        resolve();
        return grgDay;
    }

    public int getHour() {
        resolve();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        resolve();
        return calendar.get(Calendar.MINUTE);
    }

    int getSecond() {
        resolve();
        return calendar.get(Calendar.SECOND);
    }

    /** Day of the Persian week: 0 is Saturday (shanbe) through 6, Friday (jome). */
    public int dayOfWeek() {
        resolve();
        return calendar.get(Calendar.DAY_OF_WEEK) % 7;
    }

    /** Milliseconds since the epoch. */
    public long getTime() {
        resolve();
        return calendar.getTimeInMillis();
    }

    // ---- changing ----

    public PersianDate setShYear(int year) {
        beginChange(SHAMSI_CHANGED);
        shYear = year;
        return this;
    }

    public PersianDate setShMonth(int month) {
        beginChange(SHAMSI_CHANGED);
        shMonth = month;
        return this;
    }

    public PersianDate setShDay(int day) {
        beginChange(SHAMSI_CHANGED);
        shDay = day;
        return this;
    }

    public PersianDate setGrgYear(int year) {
        beginChange(GREGORIAN_CHANGED);
        grgYear = year;
        return this;
    }

    public PersianDate setGrgMonth(int month) {
        beginChange(GREGORIAN_CHANGED);
        grgMonth = month;
        return this;
    }

    public PersianDate setGrgDay(int day) {
        beginChange(GREGORIAN_CHANGED);
        grgDay = day;
        return this;
    }

    /** Moves by whole calendar days (negative goes back), keeping the time of day. */
    public PersianDate addDay(long days) {
        resolve();
        calendar.add(Calendar.DAY_OF_MONTH, (int) days);
        fill(calendar.getTimeInMillis());
        return this;
    }

    // ---- internals ----

    /** Settles pending changes of the other calendar before fields of this one change. */
    private void beginChange(int kind) {
        if (pending != NONE && pending != kind)
            resolve();
        pending = kind;
    }

    private void resolve() {
        if (pending == NONE)
            return;
        int y, m, d;
        if (pending == SHAMSI_CHANGED) {
            int[] g = jdnToGregorian(jalaliToJdn(shYear, shMonth, shDay));
            y = g[0];
            m = g[1];
            d = g[2];
        } else {
            y = grgYear;
            m = grgMonth;
            d = grgDay;
        }
        pending = NONE;
        calendar.setLenient(true);
        calendar.set(Calendar.YEAR, y);
        calendar.set(Calendar.MONTH, m - 1);
        calendar.set(Calendar.DAY_OF_MONTH, d);
        fill(calendar.getTimeInMillis());
    }

    private void fill(long millis) {
        calendar.setTimeInMillis(millis);
        grgYear = calendar.get(Calendar.YEAR);
        grgMonth = calendar.get(Calendar.MONTH) + 1;
        grgDay = calendar.get(Calendar.DAY_OF_MONTH);
        int[] j = jdnToJalali(gregorianToJdn(grgYear, grgMonth, grgDay));
        shYear = j[0];
        shMonth = j[1];
        shDay = j[2];
        pending = NONE;
    }

    /** The calendar arithmetic below is public: the picker stand-ins use it too. */
    public static boolean isJalaliLeap(int year) {
        return Math.floorMod(25L * year + 11, 33L) < 8;
    }

    /** Number of leap years among 1 .. year-1. */
    private static long leapYearsBefore(int year) {
        long n = year - 1L;
        long cycles = Math.floorDiv(n, 33L);
        long count = cycles * 8;
        for (long k = cycles * 33 + 1; k <= n; k++)
            if (isJalaliLeap((int) k))
                count++;
        return count;
    }

    /** Month 1..12 (others roll into neighbouring years), day may overflow. */
    public static long jalaliToJdn(int year, int month, int day) {
        year += Math.floorDiv(month - 1, 12);
        month = Math.floorMod(month - 1, 12) + 1;
        int daysBeforeMonth = month <= 7 ? (month - 1) * 31 : 186 + (month - 7) * 30;
        return JALALI_EPOCH_JDN + 365L * (year - 1) + leapYearsBefore(year) + daysBeforeMonth + day - 1;
    }

    /** Jalali year, month (1-12) and day of a Julian day number. */
    public static int[] jdnToJalali(long jdn) {
        int year = (int) ((jdn - JALALI_EPOCH_JDN) / 365.2422) + 1;
        while (jalaliToJdn(year + 1, 1, 1) <= jdn)
            year++;
        while (jalaliToJdn(year, 1, 1) > jdn)
            year--;
        int dayOfYear = (int) (jdn - jalaliToJdn(year, 1, 1)); // 0-based
        int month, day;
        if (dayOfYear < 186) {
            month = dayOfYear / 31 + 1;
            day = dayOfYear % 31 + 1;
        } else {
            month = (dayOfYear - 186) / 30 + 7;
            day = (dayOfYear - 186) % 30 + 1;
        }
        return new int[]{year, month, day};
    }

    public static long gregorianToJdn(int year, int month, int day) {
        long a = (14 - month) / 12;
        long y = year + 4800L - a;
        long m = month + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365 * y + Math.floorDiv(y, 4) - Math.floorDiv(y, 100)
                + Math.floorDiv(y, 400) - 32045;
    }

    private static int[] jdnToGregorian(long jdn) {
        long a = jdn + 32044;
        long b = (4 * a + 3) / 146097;
        long c = a - 146097 * b / 4;
        long d = (4 * c + 3) / 1461;
        long e = c - 1461 * d / 4;
        long m = (5 * e + 2) / 153;
        int day = (int) (e - (153 * m + 2) / 5 + 1);
        int month = (int) (m + 3 - 12 * (m / 10));
        int year = (int) (100 * b + d - 4800 + m / 10);
        return new int[]{year, month, day};
    }
}
