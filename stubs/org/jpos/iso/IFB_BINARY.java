// Own replacement of the org.jpos.iso members this app calls (jPOS is not used): fixed-length raw bytes.
package org.jpos.iso;

/**
 * Fixed-length binary field: exactly length raw bytes. Set as hex text or bytes; a value of any
 * other size is an error (too long is never cut, too short is never padded).
 */
public class IFB_BINARY extends ISOFieldPackager {

    public IFB_BINARY(int length, String description) {
        super(length, description);
    }

    @Override
    public boolean isBinary() {
        return true;
    }

    @Override
    public byte[] pack(Object value) throws ISOException {
        byte[] data = bytes(value);
        if (data.length != getLength())
            throw new ISOException("binary value of " + data.length + " bytes, field takes exactly "
                    + getLength());
        return data.clone();
    }

    @Override
    public int unpack(ISOMsg m, int fldno, byte[] b, int offset) throws ISOException {
        need(b, offset, getLength());
        byte[] data = new byte[getLength()];
        System.arraycopy(b, offset, data, 0, data.length);
        m.setValue(fldno, data);
        return data.length;
    }
}
