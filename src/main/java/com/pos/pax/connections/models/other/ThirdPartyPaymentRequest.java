/*
 * Builds the type "01" payment message from a RequestBox, filling amount, card data, PIN block and
 * a fixed field 40 text before calling setMac last.
 */
package com.pos.pax.connections.models.other;

import com.fxn.stash.Stash;
import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.data.models.RequestBox;

import org.jpos.iso.ISOException;

public class ThirdPartyPaymentRequest extends MyRequest {

	public static final String TRANSACTION_TYPE = "01";


	public ThirdPartyPaymentRequest(RequestBox requestBox, String pinBlock)
			throws ISOException {

		super(TRANSACTION_TYPE, requestBox);

		msg.set(4, requestBox.getAmount());
		msg.set(35, requestBox.getCard());
		int Payer_ID_ACTIVE= Stash.getInt("PAYER_ID_ACTIVE");
		// Field 47 carries the payer ID only while the stored PAYER_ID_ACTIVE flag is nonzero.
		if(Payer_ID_ACTIVE != 0)
			msg.set(47, requestBox.getpayerID());
		msg.set(52, pinBlock);
		msg.set(40, "additional data");


		setMac();

	}
}
