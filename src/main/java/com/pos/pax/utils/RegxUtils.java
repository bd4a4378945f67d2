package com.pos.pax.utils;

/**
 * Amount parsing and formatting; the parsers return 0 instead of throwing.
 */
public class RegxUtils {

    /**
     * Keeps only the digits 0-9, so "12,000" becomes "12000"; null gives "".
     */
    public static String extractNumbers(String str) {
        if (str == null)
            return "";
        return str.replaceAll("[^0-9]", "");
    }

    /**
     * Groups the digits by three with commas, so "1200000" becomes "1,200,000"; separators
     * already present are dropped, leading zeros are removed and a leading '-' is kept. Input
     * with no digit gives "".
     */
    public static String toPrice(String amount) {
        String digits = extractNumbers(amount);
        if (digits.isEmpty())
            return "";
        digits = Utils.removeLeftZero(digits);
        StringBuilder sb = new StringBuilder();
        int first = digits.length() % 3 == 0 ? 3 : digits.length() % 3;
        sb.append(digits, 0, first);
        for (int i = first; i < digits.length(); i += 3) {
            sb.append(',').append(digits, i, i + 3);
        }
        if (amount.trim().startsWith("-"))
            sb.insert(0, '-');
        return sb.toString();
    }

    public static String toPrice(long amount) {
        return toPrice(String.valueOf(amount));
    }

    /**
     * Parses a decimal number; null, empty or non-numeric text gives 0.
     */
    public static int parseInt(String str) {
        if (str == null)
            return 0;
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Parses a decimal number; null, empty or non-numeric text gives 0.
     */
    public static long parseLong(String str) {
        if (str == null)
            return 0;
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
