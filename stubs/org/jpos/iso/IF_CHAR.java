// Own replacement of the org.jpos.iso members this app calls (jPOS is not used): fixed-length characters.
package org.jpos.iso;

import java.util.Arrays;

/**
 * Fixed-length characters, one byte each (ISO-8859-1), padded on the right with spaces to length.
 * Reads back all length characters, padding included.
 */
public class IF_CHAR extends ISOFieldPackager {

    public IF_CHAR(int length, String description) {
        super(length, description);
    }

    @Override
    public byte[] pack(Object value) throws ISOException {
        byte[] data = latin1(text(value));
        checkMax(data.length, getLength());
        byte[] out = new byte[getLength()];
        Arrays.fill(out, (byte) ' ');
        System.arraycopy(data, 0, out, 0, data.length);
        return out;
    }

    @Override
    public int unpack(ISOMsg m, int fldno, byte[] b, int offset) throws ISOException {
        need(b, offset, getLength());
        m.setValue(fldno, latin1(b, offset, getLength()));
        return getLength();
    }
}
