/*
 * Maps a TransactionType to its SwitchTransaction subclass. Only FIRST_INIT is mapped; every other
 * type returns null, so callers must check the result.
 */
package com.pos.pax.jpos;

import android.content.Context;

import com.pos.pax.factory.models.TransactionRequestData;

public class TransactionBuilder
{
	public static SwitchTransaction build(Context context, SwitchTransaction.TransactionType transactionType, TransactionRequestData transactionData)
	{
		switch (transactionType)
		{
			case FIRST_INIT:
				return new FirstInitTransaction(context, transactionData);
			default:
				return null;
		}
		
		
	}
	
}
