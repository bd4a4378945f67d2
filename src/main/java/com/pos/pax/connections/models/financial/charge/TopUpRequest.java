/*
 * Builds a top-up request of type "4E" with amount, card and PIN block. Field 60 is a
 * comma-separated line of mobile number, operator code and tax percent, and setMac is called last.
 */
package com.pos.pax.connections.models.financial.charge;

import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.data.models.RequestBox;

import org.jpos.iso.ISOException;

public class TopUpRequest extends MyRequest {
    public static final String TRANSACTION_TYPE = "4E";
    public TopUpRequest(RequestBox requestBox, String pinBlock) throws ISOException {
        super(TRANSACTION_TYPE,requestBox);
        msg.set(4, requestBox.getAmount());
        msg.set(35, requestBox.getCard());
        msg.set(52, pinBlock);
        // The four commas leave three empty slots, so mobile "M", operator "O" and tax "T" give
        // "M,,,,O,T".
        String tmp = requestBox.getMobileNumber()+",,,,"
                +requestBox.getOperatorCode() +","
                +requestBox.getTaxPercent();
        msg.set(60, tmp);
        setMac();
    }
}
