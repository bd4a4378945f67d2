package com.pos.pax.connections.models.support;

import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.data.models.RequestBox;

import org.jpos.iso.ISOException;

public class TerminalAccountRequest extends MyRequest {

	public static final String TRANSACTION_TYPE = "09";

	public TerminalAccountRequest(RequestBox requestBox, String custom, String levelPrevelage)
			throws ISOException {

		super(TRANSACTION_TYPE, requestBox);

		msg.set(53, custom);
		// Field 59 is left out when levelPrevelage is empty; a null value would throw here.
		if (!levelPrevelage.isEmpty())
			msg.set(59, levelPrevelage);

		// The MAC must come after the last field is set.
		setMac();

	}
}
