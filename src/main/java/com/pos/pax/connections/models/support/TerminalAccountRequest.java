package com.pos.pax.connections.models.support;

import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.data.models.RequestBox;

import org.jpos.iso.ISOException;

public class TerminalAccountRequest extends MyRequest {

	public static final String TRANSACTION_TYPE = "09";

	public TerminalAccountRequest(RequestBox requestBox, String field53, String accountNumber)
			throws ISOException {

		super(TRANSACTION_TYPE, requestBox);

		msg.set(53, field53);
		// Field 59 is left out when accountNumber is empty; a null value would throw here.
		if (!accountNumber.isEmpty())
			msg.set(59, accountNumber);

		// The MAC must come after the last field is set.
		setMac();

	}
}
