/*
 * Builds a SIM internet request of type "63" with amount, card and PIN block. Field 60 follows the
 * top-up layout with the profile ID appended as a seventh slot, and setMac is called last.
 */
package com.pos.pax.connections.models.financial.internet;

import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.data.models.RequestBox;

import org.jpos.iso.ISOException;

public class SimInternetRequest extends MyRequest {
    public static final String TRANSACTION_TYPE = "63";

    public SimInternetRequest(RequestBox requestBox, String pinBlock) throws ISOException {
        super(TRANSACTION_TYPE, requestBox);
        msg.set(4, requestBox.getAmount());
        msg.set(35, requestBox.getCard());
        msg.set(52, pinBlock);
        // Mobile "M", operator "O", tax "T" and profile "P" give "M,,,,O,T,P": seven
        // comma-separated slots, three of them empty.
        String tmp = requestBox.getMobileNumber() + ",,,,"
                + requestBox.getOperatorCode() + ","
                + requestBox.getTaxPercent() + ","
                + requestBox.getProifileId();
        msg.set(60, tmp);
        setMac();
    }
}
