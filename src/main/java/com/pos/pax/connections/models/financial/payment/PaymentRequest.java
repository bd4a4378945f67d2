/*
 * Builds a payment request of type "13" with amount, card, account ID in field 40 and the PIN
 * block. The payer ID goes into field 47 only when present, and optional additionalData becomes a
 * field 58 block; setMac is called after all of these.
 */
package com.pos.pax.connections.models.financial.payment;

import com.pos.pax.config.AppLog;
import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.utils.HexUtils;
import com.pos.pax.utils.StringUtil;
import com.pos.pax.utils.UtilHex;

import org.jpos.iso.ISOException;

public class PaymentRequest extends MyRequest {
    public static final String TRANSACTION_TYPE = "13";
    public PaymentRequest(RequestBox requestBox, String pinBlock, String additionalData) throws ISOException {
        super(TRANSACTION_TYPE, requestBox);
        msg.set(4, requestBox.getAmount());
        msg.set(35, requestBox.getCard());
        msg.set(40, requestBox.getAccountID());
        AppLog.e("BPM", "request.getAccountID: " + requestBox.getAccountID());
        // Field 47 is added only when StringUtil.StringEmpty reports the payer ID as non-empty;
        // otherwise it is left out of the message.
        if (!StringUtil.StringEmpty(requestBox.getpayerID()))
            msg.set(47, requestBox.getpayerID());
        msg.set(52, pinBlock);

        if (additionalData != null) {
            // Field 58 is built only for non-null additionalData: tag byte 0xB0, two length bytes
            // from UtilHex.intTo2Byte, then the text. For "AB" that is four bytes in total.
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
