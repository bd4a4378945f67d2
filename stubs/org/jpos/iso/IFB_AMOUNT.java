// Own replacement of the org.jpos.iso members this app calls (jPOS is not used): signed BCD amount.
package org.jpos.iso;

/**
 * Signed amount: the value is a sign character 'C' or 'D' followed by up to length - 1 digits. On
 * the wire: the sign as one ASCII byte, then length - 1 digits zero-padded on the left in packed
 * BCD (spare nibble of an odd count placed as in IFB_NUMERIC). Reads back sign + length - 1 digits.
 */
public class IFB_AMOUNT extends ISOFieldPackager {

    private final boolean pad;

    public IFB_AMOUNT(int length, String description, boolean pad) {
        super(length, description);
        this.pad = pad;
    }

    @Override
    public byte[] pack(Object value) throws ISOException {
        String s = text(value);
        if (s.isEmpty() || (s.charAt(0) != 'C' && s.charAt(0) != 'D'))
            throw new ISOException("amount must start with C or D: \"" + s + "\"");
        String d = digits(s.substring(1));
        checkMax(d.length(), getLength() - 1);
        return concat(new byte[]{(byte) s.charAt(0)}, bcd(zeroPadLeft(d, getLength() - 1), pad));
    }

    @Override
    public int unpack(ISOMsg m, int fldno, byte[] b, int offset) throws ISOException {
        need(b, offset, 1);
        char sign = (char) (b[offset] & 0xFF);
        if (sign != 'C' && sign != 'D')
            throw new ISOException("bad amount sign byte 0x" + Integer.toHexString(sign).toUpperCase());
        m.setValue(fldno, sign + unbcd(b, offset + 1, getLength() - 1, pad));
        return 1 + getLength() / 2;
    }
}
