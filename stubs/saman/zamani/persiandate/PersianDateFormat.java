// Stand-in for saman.zamani.persiandate.PersianDateFormat (not served): formats a PersianDate with PHP-style pattern letters.
package saman.zamani.persiandate;

import java.util.Locale;

/**
 * Pattern letters (Jalali calendar, Latin digits): Y year, y two-digit year, m month (01-12),
 * F month name, d day (01-31), j day without padding, H hour (00-23), i minute, s second.
 * Any other character is copied as it is. For example "ymdHis" gives "030105143000" for
 * 1403/01/05 14:30:00 and "j F Y" gives "5 فروردین 1403".
 */
public class PersianDateFormat {

    private static final String[] MONTH_NAMES = {
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    private final String pattern;

    public PersianDateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String format(PersianDate date) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            switch (c) {
                case 'Y':
                    out.append(date.getShYear());
                    break;
                case 'y':
                    out.append(two(Math.floorMod(date.getShYear(), 100)));
                    break;
                case 'm':
                    out.append(two(date.getShMonth()));
                    break;
                case 'F':
                    out.append(MONTH_NAMES[date.getShMonth() - 1]);
                    break;
                case 'd':
                    out.append(two(date.getShDay()));
                    break;
                case 'j':
                    out.append(date.getShDay());
                    break;
                case 'H':
                    out.append(two(date.getHour()));
                    break;
                case 'i':
                    out.append(two(date.getMinute()));
                    break;
                case 's':
                    out.append(two(date.getSecond()));
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }

    private static String two(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
