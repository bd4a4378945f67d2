/*
 * Builds the type "38" first initialisation request. It sends the supervisor card ID in field 2
 * and the device serial in field 60, and fills the terminal and MAC fields with fixed values.
 */
package com.pos.pax.connections.models.network;

import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.data.models.RequestBox;

import org.jpos.iso.ISOException;

public class FirstInitRequest extends MyRequest {
    public static final String TRANSACTION_TYPE = "38";

    /**
     * The supervisor password and app name are accepted but not placed in the message.
     */
    public FirstInitRequest(RequestBox requestBox, String supervisorCardId, String supervisorPassword, String deviceSerialNo, String appName) throws ISOException {
        super(TRANSACTION_TYPE, requestBox);
        msg.set(2, supervisorCardId);
        msg.set(40, "0");
        // Fields 40, 41, 58 and 64 get fixed literals here rather than RequestBox values. Unlike
        // the financial requests, setMac is not called, so field 64 keeps "00000000".
        msg.set(41, "00000000");
        msg.set(58, "01");
        msg.set(60, deviceSerialNo);
        msg.set(62, FIELD62_APP);
        msg.set(64, "00000000");
    }
}
