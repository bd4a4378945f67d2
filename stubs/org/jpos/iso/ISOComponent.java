// Own replacement of the org.jpos.iso members this app calls (jPOS is not used): one field of an ISOMsg.
package org.jpos.iso;

/**
 * A read-only view of one message field. The key is the field number (an Integer). The value is a
 * String for character and numeric fields and a byte[] for binary fields; ParameterReader picks a
 * setter by the value's class.
 */
public class ISOComponent {

    private final Integer key;
    private final Object value;

    ISOComponent(int key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + "=" + (value instanceof byte[] ? ISOUtil.hexString((byte[]) value) : value);
    }
}
