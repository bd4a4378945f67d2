/*
 * Builds a request of type "62" whose fields match TopUpRequest's: amount, card, PIN block, and in
 * field 60 the mobile number, three empty slots, operator code and tax percent. It finishes with
 * setMac.
 */
package com.pos.pax.connections.models.financial.charge;

import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.data.models.RequestBox;

import org.jpos.iso.ISOException;

public class WowChargeRequest extends MyRequest {
    public static final String TRANSACTION_TYPE = "62";
    public WowChargeRequest(RequestBox requestBox, String pinBlock) throws ISOException {
        super(TRANSACTION_TYPE,requestBox);
        msg.set(4, requestBox.getAmount());
        msg.set(35, requestBox.getCard());
        msg.set(52, pinBlock);
        // For mobile "M", operator "O" and tax "T", field 60 is "M,,,,O,T", the same layout
        // TopUpRequest sends.
        String tmp = requestBox.getMobileNumber()+",,,,"
                +requestBox.getOperatorCode() +","
                +requestBox.getTaxPercent();
        msg.set(60, tmp);
        setMac();
    }
}
