/*
 * Looks up bank names in resource string arrays and masks card numbers for display. Both lookups
 * treat their array as alternating key and name entries and return the entry just after the
 * matched key. Any input that is rejected or not found yields the localized invalid string, never
 * null.
 */
package com.pos.pax.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pos.pax.R;

import java.util.Arrays;
import java.util.List;

public class BankUtils {

    public static String getNameByCard(Context context, String card) {
        // Any non-empty card of 12 or more characters passes this check, and its first six
        // characters become the lookup key.
        if (!TextUtils.isEmpty(card) && (card.length() >= 16 || card.length() >= 12)) {
            String firstF = card.substring(0, 6);

            // indexOf compares with equals, so the six-character prefix must match an array entry
            // exactly.
            List bins = Arrays.asList(context.getResources().getStringArray(R.array.banks));

            int found = bins.indexOf(firstF);

            if (found > -1) {
                return (String) bins.get(found + 1);
            } else {
                return context.getString(R.string.invalid);
            }

        } else {
            return context.getString(R.string.invalid);
        }
    }

    public static String getNameBySheba(Context context, String bankCode) {
        // Here the whole bankCode, not a prefix, is the key searched in banks_hesab.
        if (!TextUtils.isEmpty(bankCode) && bankCode.length() >= 2) {

            List bins = Arrays.asList(context.getResources().getStringArray(R.array.banks_hesab));

            int found = bins.indexOf(bankCode);

            if (found > -1) {
                return (String) bins.get(found + 1);
            } else {
                return context.getString(R.string.invalid);
            }

        } else {
            return context.getString(R.string.invalid);
        }
    }

    public static String convertCardToSecureShow(Context context, String card) {
        if (!TextUtils.isEmpty(card) && card.length() >= 16) {

            String firstF = card.substring(0, 6);
            String lastT = card.substring(12, 16);

            // Keeps characters 0 to 5 and 12 to 15, so "1234561111114321" shows as
            // "123456***4321".
            return firstF + "***" + lastT;
        }

        return context.getString(R.string.invalid);
    }
}
