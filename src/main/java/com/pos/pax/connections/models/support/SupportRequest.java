/*
 * Builds support messages from a RequestBox. Type "24" carries only the request code in field 25
 * and FIELD62_APP in field 62. Type "25" also fills the account in field 2 and free data in field
 * 40. Both constructors call setMac after all fields are set.
 */
package com.pos.pax.connections.models.support;

import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.data.models.RequestBox;

import org.jpos.iso.ISOException;

public class SupportRequest extends MyRequest {

	public static final String TRANSACTION_TYPE = "24";
	public static final String TRANSACTION_TYPE_SUPPORT = "25";

	public SupportRequest(RequestBox requestBox, String supportRequestCode)
			throws ISOException {

		super(TRANSACTION_TYPE, requestBox);

		msg.set(25, supportRequestCode);
		msg.set(62, FIELD62_APP);

		setMac();


	}

	public SupportRequest(RequestBox requestBox, String supportRequestCode, String account, String data)
			throws ISOException {

		super(TRANSACTION_TYPE_SUPPORT, requestBox);

		msg.set(2, account);
		msg.set(25, supportRequestCode);
		msg.set(40, data);
		msg.set(62, FIELD62_APP);

		setMac();

	}
}
