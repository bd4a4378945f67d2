/*
 * Builds a purchase request of type "01" with amount, card and PIN block. It adds the payer ID in
 * field 47 when non-empty and a field 58 block when additionalData is non-null, then calls setMac.
 */
package com.pos.pax.connections.models.financial.sale;

import com.pos.pax.config.AppLog;
import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.utils.HexUtils;
import com.pos.pax.utils.StringUtil;
import com.pos.pax.utils.UtilHex;

import org.jpos.iso.ISOException;

public class BuyRequest extends MyRequest {
    public static final String TRANSACTION_TYPE = "01";

    public BuyRequest(RequestBox requestBox, String pinBlock, String additionalData) throws ISOException {
        super(TRANSACTION_TYPE, requestBox);
        msg.set(4, requestBox.getAmount());
        msg.set(35, requestBox.getCard());
        // An empty payer ID, as judged by StringUtil.StringEmpty, means field 47 is never set.
        if (!StringUtil.StringEmpty(requestBox.getpayerID()))
            msg.set(47, requestBox.getpayerID());
        msg.set(52, pinBlock);

        if (additionalData != null) {
            // The array is three bytes longer than the text: index 0 holds tag 0xB0, indexes 1 and
            // 2 the length, and the text starts at index 3. "ABCD" therefore gives seven bytes.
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
