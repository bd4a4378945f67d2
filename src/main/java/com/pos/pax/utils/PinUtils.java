package com.pos.pax.utils;

public class PinUtils {

    /**
     * Card number from a PAN or from track-2 data: the part before the '=' (or 'D') separator,
     * without a leading ';' start sentinel. null gives "".
     */
    public static String extractPAN(String cardNumber) {
        if (cardNumber == null)
            return "";
        String pan = cardNumber.trim();
        if (pan.startsWith(";"))
            pan = pan.substring(1);
        for (int i = 0; i < pan.length(); i++) {
            char c = pan.charAt(i);
            if (c == '=' || c == 'D' || c == 'd')
                return pan.substring(0, i);
        }
        return pan;
    }
}
