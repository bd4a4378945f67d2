package com.pos.pax.utils;

/**
 * Hex helpers kept under this name for their callers; the conversions are done by HexUtils.
 */
public class UtilHex {

    /**
     * Uppercase hex, two characters per byte.
     */
    public static String bytesToHex(byte[] bytes) {
        return HexUtils.bytesToHex(bytes);
    }

    public static byte[] hex2byte(String hex) {
        return HexUtils.hexStringToByteArray(hex);
    }

    public static byte[] hexStringToByteArray(String hex) {
        return HexUtils.hexStringToByteArray(hex);
    }

    /**
     * Two-byte big-endian length, so 300 gives {0x01, 0x2C}; higher bits are dropped.
     */
    public static byte[] intTo2Byte(int value) {
        return HexUtils.ToByteArray((short) value, false);
    }
}
