// Own replacement of the org.jpos.iso members this app calls (jPOS is not used): fixed-length BCD number.
package org.jpos.iso;

/**
 * Fixed-length number in packed BCD: the digits are zero-padded on the left to length digits and
 * packed two a byte, (length + 1) / 2 bytes. For an odd length the spare 0 nibble is on the left
 * when pad is true and on the right when it is false. Reads back all length digits.
 */
public class IFB_NUMERIC extends ISOFieldPackager {

    private final boolean pad;

    public IFB_NUMERIC(int length, String description, boolean pad) {
        super(length, description);
        this.pad = pad;
    }

    @Override
    public byte[] pack(Object value) throws ISOException {
        String s = digits(text(value));
        checkMax(s.length(), getLength());
        return bcd(zeroPadLeft(s, getLength()), pad);
    }

    @Override
    public int unpack(ISOMsg m, int fldno, byte[] b, int offset) throws ISOException {
        m.setValue(fldno, unbcd(b, offset, getLength(), pad));
        return (getLength() + 1) / 2;
    }
}
