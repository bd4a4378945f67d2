/*
 * Builds a type "04" request carrying only the card value in field 35 and the PIN block in field
 * 52, with no amount, then calls setMac.
 */
package com.pos.pax.connections.models.financial.inventory;

import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.data.models.RequestBox;

import org.jpos.iso.ISOException;

public class InventoryRequest extends MyRequest {
    public static final String TRANSACTION_TYPE = "04";

    public InventoryRequest(RequestBox requestBox, String pinBlock) throws ISOException {
        super(TRANSACTION_TYPE, requestBox);
        msg.set(35, requestBox.getCard());
        msg.set(52, pinBlock);

        setMac();
    }
}
