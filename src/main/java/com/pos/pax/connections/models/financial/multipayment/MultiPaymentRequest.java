/*
 * Builds a multi-payment request of type "3B" with amount, card, payment details in field 60 and
 * the PIN block. When additionalData is given, it is wrapped in a tagged, length-prefixed block
 * for field 58, and setMac is called last.
 */
package com.pos.pax.connections.models.financial.multipayment;

import com.pos.pax.config.AppLog;
import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.utils.HexUtils;
import com.pos.pax.utils.UtilHex;

import org.jpos.iso.ISOException;

public class MultiPaymentRequest extends MyRequest {
    public static final String TRANSACTION_TYPE = "3B";
    public MultiPaymentRequest(RequestBox requestBox, String pinBlock, String additionalData) throws ISOException {
        super(TRANSACTION_TYPE, requestBox);
        msg.set(4, requestBox.getAmount());
        msg.set(35, requestBox.getCard());
        msg.set(60, requestBox.getPaymentDetails());
        msg.set(52, pinBlock);

        // A null additionalData leaves field 58 unset. An empty string still produces a three-byte
        // block with length zero.
        if (additionalData != null) {
            // Layout: one tag byte 0xB0, two length bytes from UtilHex.intTo2Byte, then the text
            // bytes. For "ABC" the array is six bytes long, with 'A', 'B' and 'C' at indexes 3 to
            // 5.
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
