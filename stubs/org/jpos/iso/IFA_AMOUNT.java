// Own replacement of the org.jpos.iso members this app calls (jPOS is not used): signed ASCII amount.
package org.jpos.iso;

/**
 * Signed amount in ASCII, length characters in all: the sign 'C' or 'D', then length - 1 digits
 * zero-padded on the left.
 */
public class IFA_AMOUNT extends ISOFieldPackager {

    public IFA_AMOUNT(int length, String description) {
        super(length, description);
    }

    @Override
    public byte[] pack(Object value) throws ISOException {
        String s = text(value);
        if (s.isEmpty() || (s.charAt(0) != 'C' && s.charAt(0) != 'D'))
            throw new ISOException("amount must start with C or D: \"" + s + "\"");
        String d = digits(s.substring(1));
        checkMax(d.length(), getLength() - 1);
        return latin1(s.charAt(0) + zeroPadLeft(d, getLength() - 1));
    }

    @Override
    public int unpack(ISOMsg m, int fldno, byte[] b, int offset) throws ISOException {
        need(b, offset, getLength());
        String s = latin1(b, offset, getLength());
        if (s.charAt(0) != 'C' && s.charAt(0) != 'D')
            throw new ISOException("bad amount sign '" + s.charAt(0) + "'");
        digits(s.substring(1));
        m.setValue(fldno, s);
        return getLength();
    }
}
