/*
 * Builds a charge request of type "0F" from a RequestBox and a PIN block. It sets the amount,
 * card, PIN, a comma-separated field 60 and the inherited FIELD62_APP value, then calls setMac.
 */
package com.pos.pax.connections.models.financial.charge;

import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.data.models.RequestBox;

import org.jpos.iso.ISOException;

public class ChargeRequest extends MyRequest {
    public static final String TRANSACTION_TYPE = "0F";

    public ChargeRequest(RequestBox requestBox, String pinBlock) throws ISOException {
        super(TRANSACTION_TYPE, requestBox);
        msg.set(4, requestBox.getAmount());
        msg.set(35, requestBox.getCard());
        msg.set(52, pinBlock);
        // With operator code "A", charge code "B" and amount "5000", field 60 becomes
        // "A,B,1,5000". The amount thus appears both here and in field 4.
        String tmp = requestBox.getOperatorCode() + "," + requestBox.getChargeCode() + ",1," + requestBox.getAmount();
        msg.set(60, tmp);
        msg.set(62, FIELD62_APP);
        setMac();
    }
}
