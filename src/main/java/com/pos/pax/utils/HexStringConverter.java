/*
 * Converts text to lowercase hex and back, two hex characters per byte, using the platform default
 * charset in both directions. getHexStringConverterInstance hands out one lazily created shared
 * instance, which keeps no state of its own.
 */
package com.pos.pax.utils;

public class HexStringConverter {

    public static final char[] HEX_DIGITS =
            "0123456789abcdef".toCharArray();

    public static HexStringConverter sharedInstance = null;

    public static HexStringConverter getHexStringConverterInstance() {
        if (sharedInstance == null) {
            sharedInstance = new HexStringConverter();
        }
        return sharedInstance;
    }


    public String stringToHex(String hexstring) {
        if (hexstring == null) {
            throw new NullPointerException();
        }
        return bytesToHex(hexstring.getBytes());
    }


    public String hexToString(String hexCode) {
        // Expects an even number of hex characters; an odd length makes the last substring run
        // past the end and throw, and non-hex pairs throw NumberFormatException.
        byte[] bval = new byte[hexCode.length() / 2];
        int lastIndex = 0;
        for (int i = 0; i < hexCode.length(); i = i + 2) {
            // parsed as int so that bytes above 0x7f are accepted
            bval[lastIndex] = (byte) Integer.parseInt(hexCode.substring(i, i + 2), 16);
            lastIndex = lastIndex + 1;
        }
        return new String(bval);
    }

    public final String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking before the shift keeps negative bytes in range: byte 0xA7 (-89) gives 0xA0
            // >>> 4 = 10, so 'a', then 0x07 gives '7'.
            chars[i * 2] = HEX_DIGITS[(bytes[i] & 0xF0) >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        return new String(chars);
    }
}
