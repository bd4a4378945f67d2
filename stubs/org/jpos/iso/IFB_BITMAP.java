// Own replacement of the org.jpos.iso members this app calls (jPOS is not used): the primary bitmap.
package org.jpos.iso;

/**
 * The bitmap: length raw bytes (8 here, fields 1..64, most significant bit of the first byte is
 * field 1). ISOBasePackager builds and reads it; it is never kept as a data field.
 */
public class IFB_BITMAP extends ISOFieldPackager {

    public IFB_BITMAP(int length, String description) {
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
            throw new ISOException("bitmap of " + data.length + " bytes, expected " + getLength());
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
