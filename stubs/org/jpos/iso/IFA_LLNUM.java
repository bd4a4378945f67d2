// Own replacement of the org.jpos.iso members this app calls (jPOS is not used): ASCII-length ASCII number.
package org.jpos.iso;

/**
 * Variable-length number: a 2-digit ASCII length, then up to length ASCII digits.
 */
public class IFA_LLNUM extends ISOFieldPackager {

    public IFA_LLNUM(int length, String description) {
        super(length, description);
    }

    @Override
    public byte[] pack(Object value) throws ISOException {
        String s = digits(text(value));
        checkMax(s.length(), getLength());
        return concat(asciiLength(s.length(), 2), latin1(s));
    }

    @Override
    public int unpack(ISOMsg m, int fldno, byte[] b, int offset) throws ISOException {
        int n = readAsciiLength(b, offset, 2, getLength());
        need(b, offset + 2, n);
        m.setValue(fldno, digits(latin1(b, offset + 2, n)));
        return 2 + n;
    }
}
