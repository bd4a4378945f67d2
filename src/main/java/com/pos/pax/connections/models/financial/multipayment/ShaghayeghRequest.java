/*
 * Builds a request with the same type "3B" as MultiPaymentRequest and the same fields. It also
 * sets the trace number in field 31. Optional additionalData becomes a tagged, length-prefixed
 * block in field 58, and setMac is called last.
 */
package com.pos.pax.connections.models.financial.multipayment;

import com.pos.pax.config.AppLog;
import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.utils.HexUtils;
import com.pos.pax.utils.UtilHex;

import org.jpos.iso.ISOException;

public class ShaghayeghRequest extends MyRequest {
    public static final String TRANSACTION_TYPE = "3B";

    public ShaghayeghRequest(RequestBox requestBox, String pinBlock, String additionalData) throws ISOException {
        super(TRANSACTION_TYPE, requestBox);
        msg.set(4, requestBox.getAmount());

        msg.set(31, requestBox.getTraceNumber());

        msg.set(35, requestBox.getCard());
        msg.set(60, requestBox.getPaymentDetails());
        msg.set(52, pinBlock);

        if (additionalData != null) {
            // The block is tag 0xB0, a two-byte length of additionalData, then its bytes. So "XY"
            // yields a five-byte array with the text at indexes 3 and 4.
            byte[] b = new byte[additionalData.length() + 3];
            b[0] = (byte) 0xB0;
            System.arraycopy(UtilHex.intTo2Byte(additionalData.length()), 0, b, 1, 2);
            System.arraycopy(additionalData.getBytes(), 0, b, 3, additionalData.length());
            AppLog.e("BPM", "additional data: " + HexUtils.byteArrayToHexString(b));

            msg.set(58, b);
        }
        setMac();
    }
}
