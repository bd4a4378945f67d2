/*
 * Rebuilds a pending reversal from JSON kept in preferences and sends it to the switch, reporting
 * the outcome through the response code on reversalRecord. Static helpers save, load and remove
 * that single JSON entry. GetReversalTransaction returns null when nothing is stored.
 * doReversalTransAction hands socketListener to sendTransaction. Its callbacks map each socket
 * failure to a local code and, on a valid reply, call performAction. Each path ends by passing
 * reversalRecord to the listener stored by sendTransaction.
 */
package com.pos.pax.jpos;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.pos.pax.Socket.ISocketEvent;
import com.pos.pax.config.AppLog;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.factory.models.TransactionRequestData;
import com.pos.pax.factory.models.TransactionResponseModel;
import com.pos.pax.utils.HexUtils;

public class ReversalTransaction extends SwitchTransaction
{
	
	public Transactions reversalRecord = new Transactions();
	/**
	 * Local codes set here: 2000 connect failed, 2001 send failed, 2011 reply failed validation,
	 * 2010 receive failed or reply not approved.
	 */
	public ISocketEvent socketListener = new ISocketEvent()
	{
		@Override
		public void onConnectSucceed()
		{
		
		}
		
		@Override
		public void onConnectFailed()
		{
			ReversalTransaction.this.reversalRecord.setResponseCode("2000");
			// transactionListener is assigned in sendTransaction before the socket thread starts,
			// so it is set by the time any callback runs.
			transactionListener.onTransactionResponse(reversalRecord);
		}
		
		@Override
		public void onDataSendSucceed(byte[] data)
		{
		
		}
		
		@Override
		public void onDataSendFailed(byte[] data)
		{
			reversalRecord.setResponseCode("2001");
			transactionListener.onTransactionResponse(reversalRecord);
		}
		
		@Override
		public void onDataReceivedSucceed(byte[] data)
		{
			AppLog.e("Received Data : ", HexUtils.byteArrayToHexString(data));
			// validateData unpacks the reply into response, which performAction then reads, so
			// this order is required.
			if (ReversalTransaction.this.validateData(data))
			{
				AppLog.e("Received Data : ", "Validation Succeed");
				ReversalTransaction.this.performAction();
			} else
			{
				AppLog.e("Received Data : ", "Validation Failed");
				reversalRecord.setResponseCode("2011");
				transactionListener.onTransactionResponse(reversalRecord);
			}
		}
		
		@Override
		public void onDataReceivedFailed()
		{
			reversalRecord.setResponseCode("2010");
			transactionListener.onTransactionResponse(reversalRecord);
		}
	};
	
	public ReversalTransaction(Context context, TransactionRequestData transactionData)
	{
		super(context, transactionData);
	}
	
	public static ReversalTransaction GetReversalTransaction(Context context)
	{
		TransactionRequestData model = getReversal(context);
		if (model != null)
		{
			return new ReversalTransaction(context, model);
		}
		return null;
	}
	
	public static TransactionRequestData getReversal(Context context)
	{
		Gson gson = new Gson();
		// Null means no reversal is pending. A Gson parse error is not caught here and reaches the
		// caller.
		String data = TerminalConfig.getReversal(context);
		if (data != null)
		{
			AppLog.e("LoadReverseData", "Reversal data loaded");
			TransactionRequestData model = gson.fromJson(data, TransactionRequestData.class);
			return model;
		}
		return null;
	}
	
	
	public static void removeReversal(Context context)
	{
		TerminalConfig.removeReversal(context);
	}
	
	/**
	 * Writes under one fixed key, so saving replaces any earlier pending reversal.
	 */
	public static void saveReversal(Context context, TransactionRequestData requestData)
	{
		Gson gson = new Gson();
		String data = gson.toJson(requestData);
		AppLog.e("SaveReverseData", "Reversal data saved");
		TerminalConfig.saveReversal(context, data);
	}
	
	public void doReversalTransAction(ITransactionListener transactionListener)
	{
		sendTransaction(socketListener, transactionListener);
	}
	
	@Override
	public void getRequiredData(Activity activity)
	{
	
	}
	
	@Override
	public void performAction()
	{
		try
		{
			TransactionResponseModel rspData = new TransactionResponseModel();
			// Field 12 is split into characters 0 to 5 as date and 6 to 11 as time. A value
			// shorter than 12 characters throws and ends in code 2010 below.
			rspData.setLocalDate(response.getString(12).substring(0, 6));
			rspData.setLocalTime(response.getString(12).substring(6, 12));
			rspData.setPan(response.getString(2));
			rspData.setInternalReferenceId(response.getString(31));
			rspData.setTerminalId(response.getString(41));
			rspData.setStan(response.getString(37));
			rspData.setResponseCode(response.getString(39));
			
			reversalRecord.setResponseCode(response.getString(39));
			// Only "000" counts as success and is kept on reversalRecord. Any other switch code is
			// replaced by 2010, so the listener never sees it.
			if (response.getString(39).equals("000"))
			{
				transactionListener.onTransactionResponse(reversalRecord);
			} else
			{
				reversalRecord.setResponseCode("2010");
				transactionListener.onTransactionResponse(reversalRecord);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			AppLog.e("Exception", e.getMessage());
			reversalRecord.setResponseCode("2010");
			transactionListener.onTransactionResponse(reversalRecord);
		}
	}
	
	@Override
	public void prepareIsoMessageImpl()
	{
		try
		{
			// Overwrites the field 0 set by prepareIsoMessage with "02"; validateData then expects
			// the reply to echo "02".
			request.set(0, TransactionType.REVERSAL.getProcessCode());
			request.set(25, transactionData.getTransaction().getReverseReasonCode());
			request.set(35, transactionData.getTrack2());
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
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
	
	
}
