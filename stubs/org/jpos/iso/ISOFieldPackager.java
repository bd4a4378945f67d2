// Own replacement of the org.jpos.iso members this app calls (jPOS is not used): base of the field packagers.
package org.jpos.iso;

import java.nio.charset.StandardCharsets;

/**
 * Packs one field value to its wire bytes and reads it back. Values are Strings for character and
 * numeric fields and byte[] for binary fields ({@link #isBinary()}). A value that does not fit is
 * an ISOException, never silently cut. The static helpers below are shared by the subclasses.
 */
public abstract class ISOFieldPackager {

    private final int length;
    private final String description;

    protected ISOFieldPackager(int length, String description) {
        this.length = length;
        this.description = description;
    }

    /** Maximum (or fixed) length: digits, characters or bytes depending on the field type. */
    public int getLength() {
        return length;
    }

    public String getDescription() {
        return description;
    }

    /** True when the value is kept as byte[]: set(int, String) then takes hex and getString gives hex. */
    public boolean isBinary() {
        return false;
    }

    /** @return the wire bytes of this field */
    public abstract byte[] pack(Object value) throws ISOException;

    /**
     * Reads this field from b at offset and stores its value as field fldno of m.
     *
     * @return the number of bytes read
     */
    public abstract int unpack(ISOMsg m, int fldno, byte[] b, int offset) throws ISOException;

    // ---- helpers shared by the field packagers ----

    /** Character view of a value: a String as is, a byte[] byte-for-char (ISO-8859-1). */
    static String text(Object value) {
        if (value instanceof byte[])
            return new String((byte[]) value, StandardCharsets.ISO_8859_1);
        return String.valueOf(value);
    }

    /** Byte view of a binary value: a byte[] as is, a String parsed as hex. */
    static byte[] bytes(Object value) throws ISOException {
        if (value instanceof byte[])
            return (byte[]) value;
        return ISOUtil.hexToBytes(String.valueOf(value));
    }

    /** Characters to bytes one for one; a character above 0xFF has no byte and is an error. */
    static byte[] latin1(String s) throws ISOException {
        byte[] out = new byte[s.length()];
        for (int i = 0; i < out.length; i++) {
            char c = s.charAt(i);
            if (c > 0xFF)
                throw new ISOException("character U+" + Integer.toHexString(c).toUpperCase()
                        + " cannot be sent as one byte");
            out[i] = (byte) c;
        }
        return out;
    }

    static String latin1(byte[] b, int offset, int count) {
        return new String(b, offset, count, StandardCharsets.ISO_8859_1);
    }

    /** Checks that s holds only the ASCII digits 0-9. */
    static String digits(String s) throws ISOException {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9')
                throw new ISOException("not numeric: \"" + s + "\"");
        }
        return s;
    }

    static void checkMax(int actual, int max) throws ISOException {
        if (actual > max)
            throw new ISOException("value too long: " + actual + " > " + max);
    }

    static String zeroPadLeft(String s, int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = s.length(); i < len; i++)
            sb.append('0');
        return sb.append(s).toString();
    }

    /** Throws when fewer than count bytes are left at offset. */
    static void need(byte[] b, int offset, int count) throws ISOException {
        if (offset < 0 || count < 0 || b.length - offset < count)
            throw new ISOException("message too short: need " + count + " bytes at offset " + offset
                    + ", have " + Math.max(0, b.length - offset));
    }

    /**
     * Digits to packed BCD, two digits a byte. An odd count gets a 0 nibble on the left when
     * padLeft is true, on the right otherwise.
     */
    static byte[] bcd(String digits, boolean padLeft) {
        String d = digits;
        if (d.length() % 2 != 0)
            d = padLeft ? "0" + d : d + "0";
        byte[] out = new byte[d.length() / 2];
        for (int i = 0; i < out.length; i++)
            out[i] = (byte) (((d.charAt(i * 2) - '0') << 4) | (d.charAt(i * 2 + 1) - '0'));
        return out;
    }

    /** Reads count BCD digits written by {@link #bcd}; the filler nibble of an odd count is skipped. */
    static String unbcd(byte[] b, int offset, int count, boolean padLeft) throws ISOException {
        int bytes = (count + 1) / 2;
        need(b, offset, bytes);
        int skip = (count % 2 != 0 && padLeft) ? 1 : 0;
        StringBuilder sb = new StringBuilder(count);
        for (int n = skip; n < skip + count; n++) {
            int v = b[offset + n / 2] & 0xFF;
            int nib = (n % 2 == 0) ? v >> 4 : v & 0x0F;
            if (nib > 9)
                throw new ISOException("bad BCD digit 0x" + Integer.toHexString(nib).toUpperCase()
                        + " at offset " + (offset + n / 2));
            sb.append((char) ('0' + nib));
        }
        return sb.toString();
    }

    /** ASCII decimal length prefix of the given width ("07", "012"). */
    static byte[] asciiLength(int count, int width) throws ISOException {
        String s = Integer.toString(count);
        if (s.length() > width)
            throw new ISOException("length " + count + " does not fit a " + width + "-digit prefix");
        return zeroPadLeft(s, width).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Reads an ASCII decimal length prefix and checks it against max. */
    static int readAsciiLength(byte[] b, int offset, int width, int max) throws ISOException {
        need(b, offset, width);
        int n = Integer.parseInt(digits(latin1(b, offset, width)));
        if (n > max)
            throw new ISOException("length prefix " + n + " exceeds the field maximum " + max);
        return n;
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** Variable-length character data with an ASCII length prefix (IFA_LLCHAR, IFA_LLLCHAR). */
    static byte[] packPrefixedChars(Object value, int max, int width) throws ISOException {
        byte[] data = latin1(text(value));
        checkMax(data.length, max);
        return concat(asciiLength(data.length, width), data);
    }

    static int unpackPrefixedChars(ISOMsg m, int fldno, byte[] b, int offset, int max, int width)
            throws ISOException {
        int n = readAsciiLength(b, offset, width, max);
        need(b, offset + width, n);
        m.setValue(fldno, latin1(b, offset + width, n));
        return width + n;
    }

    /** Variable-length raw bytes with an ASCII length prefix (IFA_LLBINARY, IFA_LLLBINARY). */
    static byte[] packPrefixedBytes(Object value, int max, int width) throws ISOException {
        byte[] data = bytes(value);
        checkMax(data.length, max);
        return concat(asciiLength(data.length, width), data);
    }

    static int unpackPrefixedBytes(ISOMsg m, int fldno, byte[] b, int offset, int max, int width)
            throws ISOException {
        int n = readAsciiLength(b, offset, width, max);
        need(b, offset + width, n);
        byte[] data = new byte[n];
        System.arraycopy(b, offset + width, data, 0, n);
        m.setValue(fldno, data);
        return width + n;
    }
}
