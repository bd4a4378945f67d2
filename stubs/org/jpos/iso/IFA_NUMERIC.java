// Own replacement of the org.jpos.iso members this app calls (jPOS is not used): fixed-length ASCII number.
package org.jpos.iso;

/**
 * Fixed-length number in ASCII digits, zero-padded on the left to length characters.
 */
public class IFA_NUMERIC extends ISOFieldPackager {

    public IFA_NUMERIC(int length, String description) {
        super(length, description);
    }

    @Override
    public byte[] pack(Object value) throws ISOException {
        String s = digits(text(value));
        checkMax(s.length(), getLength());
        return latin1(zeroPadLeft(s, getLength()));
    }

    @Override
    public int unpack(ISOMsg m, int fldno, byte[] b, int offset) throws ISOException {
        need(b, offset, getLength());
        m.setValue(fldno, digits(latin1(b, offset, getLength())));
        return getLength();
    }
}
