// Own replacement of the org.jpos.iso members this app calls (jPOS is not used): checked exception of set/pack/unpack.
package org.jpos.iso;

/**
 * Checked error of the ISO 8583 message layer: a value that does not fit its field, bad hex, a
 * message that cannot be packed, or received bytes that cannot be parsed.
 */
public class ISOException extends Exception {

    public ISOException(String message) {
        super(message);
    }

    public ISOException(String message, Throwable cause) {
        super(message, cause);
    }
}
