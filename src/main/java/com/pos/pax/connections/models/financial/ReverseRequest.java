/*
 * Builds a reversal request of transaction type "02" from a RequestBox. It sets the card number,
 * reverse reason code, RRN and terminal ID, then calls setMac.
 */
package com.pos.pax.connections.models.financial;

import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.data.models.RequestBox;

import org.jpos.iso.ISOException;

public class ReverseRequest extends MyRequest {
    public static final String TRANSACTION_TYPE = "02";

    public ReverseRequest(RequestBox requestBox) throws ISOException {
        super(TRANSACTION_TYPE, requestBox);
        // The card value must contain "=", because only the part before it is kept. For
        // "1111=2222", field 2 gets "1111". With no "=", indexOf returns -1 and substring(0, -1)
        // throws.
        msg.set(2, requestBox.getCard().substring(0,requestBox.getCard().indexOf("=")));

        msg.set(25, requestBox.getReverseReasonCode());
        msg.set(37, Long.toString(requestBox.getRRN()));
        msg.set(41, requestBox.getTerminalId());

        setMac();
    }
}
