// Stand-in for com.github.bkhezry.persiandaterangepicker.persiandateutils.LanguageUtils (not served): Latin to Persian digits.
package com.github.bkhezry.persiandaterangepicker.persiandateutils;

public class LanguageUtils {

    /** Replaces each digit 0-9 by its Persian form (U+06F0 to U+06F9); other characters stay. */
    public static String getPersianNumbers(String text) {
        if (text == null)
            return null;
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(c >= '0' && c <= '9' ? (char) ('\u06F0' + (c - '0')) : c);
        }
        return out.toString();
    }
}
