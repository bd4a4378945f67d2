// Own replacement of the org.jpos.iso members this app calls (jPOS is not used): message packer with a primary bitmap.
package org.jpos.iso;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Packs and reads a message laid out as: field 0 (the type), field 1 (an 8-byte primary bitmap),
 * then each present field 2..64 in ascending order. The bitmap is built from the fields present;
 * bit 1 (a secondary bitmap) is never set and is refused on reading. Subclasses supply the field
 * packagers indexed by field number.
 */
public class ISOBasePackager {

    private static final int MAX_FIELD = 64;

    private ISOFieldPackager[] fld = new ISOFieldPackager[0];

    public ISOBasePackager() {
    }

    public void setFieldPackager(ISOFieldPackager[] fld) {
        this.fld = fld == null ? new ISOFieldPackager[0] : fld.clone();
    }

    /** @return the packager of field fldno, or null when the field is not defined */
    ISOFieldPackager getFieldPackager(int fldno) {
        return fldno >= 0 && fldno < fld.length ? fld[fldno] : null;
    }

    public byte[] pack(ISOMsg m) throws ISOException {
        ISOFieldPackager typePackager = getFieldPackager(0);
        ISOFieldPackager bitmapPackager = getFieldPackager(1);
        if (typePackager == null || bitmapPackager == null)
            throw new ISOException("packager needs field 0 and the bitmap (field 1)");

        Map<Integer, Object> values = m.values();
        if (!values.containsKey(0))
            throw new ISOException("field 0 (message type) is not set");
        byte[] bitmap = new byte[8];
        for (int n : values.keySet()) {
            if (n == 0)
                continue;
            if (n == 1)
                throw new ISOException("field 1 is the bitmap and is built by pack; it cannot be set");
            if (n > MAX_FIELD)
                throw new ISOException("field " + n + " needs a secondary bitmap, which is not supported");
            if (getFieldPackager(n) == null)
                throw new ISOException("field " + n + " has no packager");
            bitmap[(n - 1) / 8] |= (byte) (0x80 >> ((n - 1) % 8));
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, 0, typePackager, values.get(0));
        write(out, 1, bitmapPackager, bitmap);
        for (Map.Entry<Integer, Object> e : values.entrySet()) {
            if (e.getKey() >= 2)
                write(out, e.getKey(), getFieldPackager(e.getKey()), e.getValue());
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, int fldno, ISOFieldPackager fp, Object value)
            throws ISOException {
        byte[] b;
        try {
            b = fp.pack(value);
        } catch (ISOException e) {
            throw new ISOException("field " + fldno + " (" + fp.getDescription() + "): " + e.getMessage(), e);
        }
        out.write(b, 0, b.length);
    }

    /**
     * Reads b into m (whose fields are expected to be empty). Field 1 is consumed, not stored.
     * Bytes after the last field are left unread.
     *
     * @return the number of bytes read
     */
    public int unpack(ISOMsg m, byte[] b) throws ISOException {
        ISOFieldPackager typePackager = getFieldPackager(0);
        ISOFieldPackager bitmapPackager = getFieldPackager(1);
        if (typePackager == null || bitmapPackager == null)
            throw new ISOException("packager needs field 0 and the bitmap (field 1)");
        if (b == null)
            throw new ISOException("no data to unpack");

        int offset = read(m, 0, typePackager, b, 0);
        offset += read(m, 1, bitmapPackager, b, offset);
        byte[] bitmap = (byte[]) m.removeValue(1);
        if (bitmap.length != 8)
            throw new ISOException("bitmap of " + bitmap.length + " bytes, expected 8");
        if ((bitmap[0] & 0x80) != 0)
            throw new ISOException("secondary bitmap (bit 1) is not supported");

        for (int n = 2; n <= MAX_FIELD; n++) {
            if ((bitmap[(n - 1) / 8] & (0x80 >> ((n - 1) % 8))) == 0)
                continue;
            ISOFieldPackager fp = getFieldPackager(n);
            if (fp == null)
                throw new ISOException("field " + n + " is present in the bitmap but has no packager");
            offset += read(m, n, fp, b, offset);
        }
        return offset;
    }

    private static int read(ISOMsg m, int fldno, ISOFieldPackager fp, byte[] b, int offset)
            throws ISOException {
        try {
            return fp.unpack(m, fldno, b, offset);
        } catch (ISOException | RuntimeException e) {
            throw new ISOException("field " + fldno + " (" + fp.getDescription() + ") at offset " + offset
                    + ": " + e.getMessage(), e);
        }
    }
}
