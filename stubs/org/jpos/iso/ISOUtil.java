// Own replacement of the org.jpos.iso members this app calls (jPOS is not used): hex helpers.
package org.jpos.iso;

/**
 * Hex conversion used by the message layer.
 */
public class ISOUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ISOUtil() {
    }

    /**
     * @return the bytes as upper-case hex, two characters a byte ("" for null)
     */
    public static String hexString(byte[] b) {
        if (b == null)
            return "";
        char[] out = new char[b.length * 2];
        for (int i = 0; i < b.length; i++) {
            out[i * 2] = HEX[(b[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX[b[i] & 0x0F];
        }
        return new String(out);
    }

    /**
     * Parses hex text (either case, even length, no separators) into bytes.
     */
    static byte[] hexToBytes(String s) throws ISOException {
        if (s.length() % 2 != 0)
            throw new ISOException("odd-length hex string \"" + s + "\"");
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = nibble(s.charAt(i * 2));
            int lo = nibble(s.charAt(i * 2 + 1));
            if (hi < 0 || lo < 0)
                throw new ISOException("not a hex string: \"" + s + "\"");
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /** ASCII hex digit value, -1 for anything else (Character.digit would also take non-ASCII digits). */
    private static int nibble(char c) {
        if (c >= '0' && c <= '9')
            return c - '0';
        if (c >= 'A' && c <= 'F')
            return c - 'A' + 10;
        if (c >= 'a' && c <= 'f')
            return c - 'a' + 10;
        return -1;
    }
}
