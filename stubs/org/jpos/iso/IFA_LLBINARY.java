// Own replacement of the org.jpos.iso members this app calls (jPOS is not used): 2-digit ASCII length, then raw bytes.
package org.jpos.iso;

/**
 * Variable-length binary: a 2-digit ASCII byte count, then up to length raw bytes. Set as hex
 * text or bytes.
 */
public class IFA_LLBINARY extends ISOFieldPackager {

    public IFA_LLBINARY(int length, String description) {
        super(length, description);
    }

    @Override
    public boolean isBinary() {
        return true;
    }

    @Override
    public byte[] pack(Object value) throws ISOException {
        return packPrefixedBytes(value, getLength(), 2);
    }

    @Override
    public int unpack(ISOMsg m, int fldno, byte[] b, int offset) throws ISOException {
        return unpackPrefixedBytes(m, fldno, b, offset, getLength(), 2);
    }
}
