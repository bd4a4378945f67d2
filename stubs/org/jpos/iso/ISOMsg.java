// Own replacement of the org.jpos.iso members this app calls (jPOS is not used): an ISO 8583 message.
package org.jpos.iso;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * Field number to value, packed and read through its packager. Values are kept as byte[] for
 * fields whose packager is binary (set(int, String) then takes hex and getString returns upper-case
 * hex) and as String for all other fields. Field 1, the bitmap, is never kept: pack builds it and
 * unpack consumes it. A null value removes the field.
 */
public class ISOMsg implements Cloneable {

    private TreeMap<Integer, Object> fields = new TreeMap<>();
    private ISOBasePackager packager;

    public ISOMsg() {
    }

    /**
     * Sets the packager and brings fields set before it to their stored form (hex to bytes on
     * binary fields); a value that does not convert is left as is and fails at pack.
     */
    public void setPackager(ISOBasePackager packager) {
        this.packager = packager;
        for (Map.Entry<Integer, Object> e : fields.entrySet()) {
            try {
                e.setValue(adapt(e.getKey(), e.getValue()));
            } catch (ISOException ignored) {
                // kept unconverted; pack reports it
            }
        }
    }

    /**
     * Sets a field from text: hex on binary fields, characters or digits otherwise.
     *
     * @throws ISOException on bad hex for a binary field, a negative field number, field 1, or a
     *                      field the packager does not define
     */
    public void set(int fldno, String value) throws ISOException {
        if (value == null) {
            fields.remove(fldno);
            return;
        }
        if (fldno < 0)
            throw new ISOException("bad field number " + fldno);
        if (fldno == 1)
            throw new ISOException("field 1 is the bitmap and is built by pack");
        if (packager != null && packager.getFieldPackager(fldno) == null)
            throw new ISOException("field " + fldno + " is not defined by the packager");
        fields.put(fldno, adapt(fldno, value));
    }

    /** Sets a field from bytes: kept as is on binary fields, read byte-for-char otherwise. */
    public void set(int fldno, byte[] value) {
        if (value == null) {
            fields.remove(fldno);
            return;
        }
        try {
            fields.put(fldno, adapt(fldno, value.clone()));
        } catch (ISOException e) {
            fields.put(fldno, value.clone()); // not reached: bytes always convert
        }
    }

    /** @return the value as text (upper-case hex for binary values), or null when absent */
    public String getString(int fldno) {
        Object v = fields.get(fldno);
        if (v == null)
            return null;
        return v instanceof byte[] ? ISOUtil.hexString((byte[]) v) : (String) v;
    }

    /** @return the value as bytes (characters one byte each for text values), or null when absent */
    public byte[] getBytes(int fldno) {
        Object v = fields.get(fldno);
        if (v == null)
            return null;
        return v instanceof byte[] ? ((byte[]) v).clone() : ((String) v).getBytes(StandardCharsets.ISO_8859_1);
    }

    public boolean hasField(int fldno) {
        return fields.containsKey(fldno);
    }

    /** @return the field as key (Integer) and value (String, or byte[] for binary), or null when absent */
    public ISOComponent getComponent(int fldno) {
        Object v = fields.get(fldno);
        if (v == null)
            return null;
        return new ISOComponent(fldno, v instanceof byte[] ? ((byte[]) v).clone() : v);
    }

    public byte[] pack() throws ISOException {
        if (packager == null)
            throw new ISOException("no packager set");
        return packager.pack(this);
    }

    /**
     * Replaces all fields with those read from b. On error the message keeps its previous fields.
     *
     * @return the number of bytes read
     */
    public int unpack(byte[] b) throws ISOException {
        if (packager == null)
            throw new ISOException("no packager set");
        ISOMsg read = new ISOMsg();
        read.packager = packager;
        int n = packager.unpack(read, b);
        fields = read.fields;
        return n;
    }

    /** A copy with its own field map (and its own copies of byte values); the packager is shared. */
    @Override
    public Object clone() {
        try {
            ISOMsg m = (ISOMsg) super.clone();
            m.fields = new TreeMap<>();
            for (Map.Entry<Integer, Object> e : fields.entrySet()) {
                Object v = e.getValue();
                m.fields.put(e.getKey(), v instanceof byte[] ? ((byte[]) v).clone() : v);
            }
            return m;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ISOMsg{");
        boolean first = true;
        for (Integer n : fields.keySet()) {
            if (!first)
                sb.append(", ");
            first = false;
            sb.append(n).append('=').append(getString(n));
        }
        return sb.append('}').toString();
    }

    // ---- used by the packagers ----

    /** The live field map, in field order. */
    Map<Integer, Object> values() {
        return fields;
    }

    void setValue(int fldno, Object value) {
        fields.put(fldno, value);
    }

    Object removeValue(int fldno) {
        return fields.remove(fldno);
    }

    /** Stored form of a value for field fldno under the current packager. */
    private Object adapt(int fldno, Object value) throws ISOException {
        ISOFieldPackager fp = packager == null ? null : packager.getFieldPackager(fldno);
        if (fp == null)
            return value;
        if (fp.isBinary())
            return value instanceof byte[] ? value : ISOUtil.hexToBytes((String) value);
        return value instanceof byte[] ? new String((byte[]) value, StandardCharsets.ISO_8859_1) : value;
    }
}
