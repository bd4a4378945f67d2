/*
 * Builds a settlement request of type "03". The only field set here is the trace number in field
 * 31, after which setMac is called.
 */
package com.pos.pax.connections.models.financial;

import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.data.models.RequestBox;

import org.jpos.iso.ISOException;

public class SettleRequest extends MyRequest {
    public static final String TRANSACTION_TYPE = "03";

    public SettleRequest(RequestBox requestBox) throws ISOException {
        super(TRANSACTION_TYPE, requestBox);
        msg.set(31, requestBox.getTraceNumber());

        setMac();
    }
}
