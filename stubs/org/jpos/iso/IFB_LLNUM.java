// Own replacement of the org.jpos.iso members this app calls (jPOS is not used): BCD-length BCD number.
package org.jpos.iso;

/**
 * Variable-length number: one BCD byte with the digit count (00-99), then the digits in packed
 * BCD. An odd count gets a 0 nibble on the left when pad is true, on the right when false.
 */
public class IFB_LLNUM extends ISOFieldPackager {

    private final boolean pad;

    public IFB_LLNUM(int length, String description, boolean pad) {
        super(length, description);
        this.pad = pad;
    }

    @Override
    public byte[] pack(Object value) throws ISOException {
        String s = digits(text(value));
        checkMax(s.length(), Math.min(getLength(), 99));
        return concat(bcd(zeroPadLeft(Integer.toString(s.length()), 2), true), bcd(s, pad));
    }

    @Override
    public int unpack(ISOMsg m, int fldno, byte[] b, int offset) throws ISOException {
        int count = Integer.parseInt(unbcd(b, offset, 2, true));
        if (count > getLength())
            throw new ISOException("length prefix " + count + " exceeds the field maximum " + getLength());
        m.setValue(fldno, unbcd(b, offset + 1, count, pad));
        return 1 + (count + 1) / 2;
    }
}
