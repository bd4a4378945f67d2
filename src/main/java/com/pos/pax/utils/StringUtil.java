package com.pos.pax.utils;

import org.apache.commons.lang3.StringUtils;

public class StringUtil {

    /**
     * True for null or "".
     */
    public static boolean StringEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Pads str on the left with padChar up to size characters; null stays null.
     */
    public static String leftPad(String str, int size, char padChar) {
        return StringUtils.leftPad(str, size, padChar);
    }
}
