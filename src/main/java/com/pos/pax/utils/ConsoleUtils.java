/*
 * Renders a byte array as uppercase hex, two characters per byte with the high nibble first; null
 * gives an empty string.
 */
package com.pos.pax.utils;

public class ConsoleUtils {

    public static String printHex(byte[] uid) {
        if (uid == null) {
            return "";
        }
        char[] out = new char[uid.length * 2];
        for (int i = 0; i < uid.length; i++) {
            // Masking with 0xF drops the sign-extension bits, so (byte) 0xA5 yields 'A' then '5'.
            out[i * 2] = toHexChar((char) ((uid[i] >> 4) & 0xF));
            out[i * 2 + 1] = toHexChar((char) (uid[i] & 0xF));
        }
        return new String(out);
    }

    public static char toHexChar(char n) {
        return (char) ((n < 0xA) ? ('0' + n) : ('A' + n - 0xA));
    }
}
