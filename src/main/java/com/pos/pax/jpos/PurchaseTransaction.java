/*
 * Purchase variant that adds no dialog, no ISO fields and no failure or action handling of its
 * own. Validation defers unchanged to the parent checks.
 */
package com.pos.pax.jpos;

import android.app.Activity;
import android.content.Context;

import com.pos.pax.factory.models.TransactionRequestData;

public class PurchaseTransaction extends FinancialTransaction
{
	
	
	public PurchaseTransaction(Context context, TransactionRequestData transactionData)
	{
		super(context, transactionData);
		
	}
	
	@Override
	public void getRequiredData(Activity activity)
	{
		
	}
	
	@Override
	public void prepareIsoMessageImpl()
	{
		
	}
	
	@Override
	public boolean validateData(byte[] data)
	{
		return super.validateData(data);
	}
	
	@Override
	public void onFailed()
	{
	
	}
	
	@Override
	public void performActionImpl()
	{
	
	}
}
