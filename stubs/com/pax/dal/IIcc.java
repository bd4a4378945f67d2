// Stand-in for the PAX terminal SDK (device not available): IC (chip) card reader.
package com.pax.dal;

public interface IIcc {

    /**
     * Powers the card in the slot and returns its ATR.
     */
    byte[] init(byte slot);

    void autoResp(byte slot, boolean autoResp);

    void light(boolean on);

    /**
     * Sends a command APDU and returns the response data followed by the two status bytes.
     */
    byte[] isoCommand(byte slot, byte[] apdu);

    boolean detect(byte slot);
}
