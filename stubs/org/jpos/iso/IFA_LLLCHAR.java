// Own replacement of the org.jpos.iso members this app calls (jPOS is not used): 3-digit ASCII length, then characters.
package org.jpos.iso;

/**
 * Variable-length characters: a 3-digit ASCII length, then up to length characters, one byte
 * each (ISO-8859-1).
 */
public class IFA_LLLCHAR extends ISOFieldPackager {

    public IFA_LLLCHAR(int length, String description) {
        super(length, description);
    }

    @Override
    public byte[] pack(Object value) throws ISOException {
        return packPrefixedChars(value, getLength(), 3);
    }

    @Override
    public int unpack(ISOMsg m, int fldno, byte[] b, int offset) throws ISOException {
        return unpackPrefixedChars(m, fldno, b, offset, getLength(), 3);
    }
}
