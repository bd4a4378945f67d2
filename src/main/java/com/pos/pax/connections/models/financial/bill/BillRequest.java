/*
 * Builds a bill-payment request of type "05" from a RequestBox and a PIN block. It sets the
 * amount, the card value and the PIN, then packs both bill identifiers into field 48 before
 * calling setMac.
 */
package com.pos.pax.connections.models.financial.bill;

import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.utils.BillUtils;

import org.jpos.iso.ISOException;

public class BillRequest extends MyRequest {
    public static final String TRANSACTION_TYPE = "05";
    public BillRequest(RequestBox requestBox, String pinBlock) throws ISOException {
        super(TRANSACTION_TYPE, requestBox);
        msg.set(4, requestBox.getAmount());
        msg.set(35, requestBox.getCard());
        msg.set(52, pinBlock);
        // Field 48 is the bill ID followed by the payment ID, each first passed through
        // BillUtils.padLeftZero and joined with no separator.
        String tmp = BillUtils.padLeftZero(requestBox.getBillID()) + BillUtils.padLeftZero(requestBox.getBillPaymentID());
        msg.set(48, tmp);
        setMac();
    }
}
