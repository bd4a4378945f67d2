/*
 * Base for terminal-to-switch ISO messages built with jPOS. sendTransaction runs prepareIsoMessage
 * (common fields, then subclass fields) and stores the listener. On a background thread it then
 * connects, adds the MAC, frames and sends the message, and waits for the reply. Socket callbacks
 * drive the rest. validateData strips the frame header, unpacks into response and checks it
 * against request, after which subclasses read response in performAction. prepareDialog builds a
 * shared fullscreen input dialog whose views are kept in public fields for getRequiredData
 * implementations.
 */
package com.pos.pax.jpos;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fxn.stash.Stash;
import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.Socket.ISocketEvent;
import com.pos.pax.Socket.RegularSocket;
import com.pos.pax.config.AppLog;
import com.pos.pax.config.jpos.BPISO87APackager;
import com.pos.pax.config.jpos.security.MacGenerator;
import com.pos.pax.custom.KeyBoardViewPin;
import com.pos.pax.factory.models.TransactionRequestData;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public abstract class SwitchTransaction
{
	
	public static final String logTag = "SwitchTransaction";
	public ISOMsg request;
	public ISOMsg response;
	public TransactionRequestData transactionData;
	public Context context;
	public ITransactionListener transactionListener;
	public TextWatcher tw;
	/**
	 * prepareDialog resets this to 13 each time it builds the dialog.
	 */
	public int maxLength = 13; //account id length
	
	
	public AppCompatTextView type, insert_txt, second_insert_txt;
	public AppCompatImageView dialogIcon;
	public LinearLayout first_layout, second_layout;
	public EditText input, secondUserInput;
	public AppCompatButton dialogButton;
	public KeyBoardViewPin dialogKeyboardSecond;
	
	public SwitchTransaction(Context context, TransactionRequestData transactionData)
	{
		this.transactionData = transactionData;
		this.context = context;
		
		request = new ISOMsg();
		response = new ISOMsg();
		
	}
	
	public static void applyMac(SwitchTransaction transaction)
	{
		transaction.generateMac();
	}
	
	
	public abstract void getRequiredData(Activity activity);
	
	public abstract void onFailed();
	
	public abstract void performAction();
	
	public void prepareDialog(Activity activity)
	{
		final Dialog dialog = new Dialog(activity, R.style.customFullscreenDialogStyle);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_input_dialog_fullscreen);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		
		type = dialog.findViewById(R.id.type);
		insert_txt = dialog.findViewById(R.id.insert_txt);
		second_insert_txt = dialog.findViewById(R.id.second_insert_txt);
		AppCompatImageButton btnDetails = dialog.findViewById(R.id.btnDetails);
		
		btnDetails.setOnClickListener(view ->
		{
			MyApplication.getPos().beep(0, 400);
			dialog.dismiss();
			
		});
		dialogIcon = dialog.findViewById(R.id.top_bar_icon);
		first_layout = dialog.findViewById(R.id.first_layout);
		second_layout = dialog.findViewById(R.id.second_layout);
		input = dialog.findViewById(R.id.userInput);
		secondUserInput = dialog.findViewById(R.id.secondUserInput);
		dialogButton = dialog.findViewById(R.id.btnAccept);
		maxLength = 13;
		
		KeyBoardViewPin dialogKeyboard = dialog.findViewById(R.id.dialogKeyboard);
		dialogKeyboardSecond = dialog.findViewById(R.id.dialogKeyboardSecond);
		
		tw = new TextWatcher()
		{
			
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{
			
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{
			
			}
			
			@Override
			public void afterTextChanged(Editable editable)
			{
				input.setText(editable);
				MyApplication.getPos().beep(0, 0);
			}
		};
		dialogKeyboard.setTextWatcherMobile(tw, maxLength);
		dialog.show();
	}
	
	
	public void prepareIsoMessage()
	{
		try
		{
			// A fresh packager is attached on every call, so packing uses BPISO87APackager even if
			// request was reused.
			request.setPackager(new BPISO87APackager());
			AppLog.e(logTag, "transtype = " + transactionData.getTransaction().getTransactionType());
			request.set(0, transactionData.getTransaction().getTransactionType());
			request.set(12, transactionData.getTransaction().getRequestDate());
			request.set(37, transactionData.getTransaction().getRRN());
			request.set(41, Stash.getString("TERMINAL_ID"));
			request.set(63, "FF");
			// Having field 64 present is what makes sendTransaction compute the MAC and overwrite
			// this value before packing.
			request.set(64, "FFFFFFFF");
			// Subclass fields are set last so they can override common ones, as
			// ReversalTransaction does with field 0.
			prepareIsoMessageImpl();
		} catch (ISOException e)
		{
			e.printStackTrace();
		}
	}
	
	public abstract void prepareIsoMessageImpl();
	
	public void sendTransaction(final ISocketEvent socketEvent, ITransactionListener transactionListener)
	{
		prepareIsoMessage();
		this.transactionListener = transactionListener;
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					RegularSocket regularSocket = new RegularSocket();
					// When connect returns false the thread ends without sending.
					if (regularSocket.connect(socketEvent))
					{
						if (request.hasField(64))
							applyMac(SwitchTransaction.this);
						
						byte[] data = SwitchTransaction.this.request.pack();
						
						// 7-byte header: 2-byte length followed by 5 zero bytes
						byte[] data2Send = new byte[data.length + 7];
						
						// Example: a 100-byte packed message gives a 107-byte frame, and length
						// 105 is written big-endian as 0x00 0x69. Bytes 2 to 6 stay zero, and the
						// payload starts at index 7. The length counts the five zero bytes and the
						// payload but not the two length bytes. It must fit in 16 bits.
						int dataLenght = data.length + 5;
						
						data2Send[0] = (byte) ((dataLenght >> 8) & 0xFF);
						data2Send[1] = (byte) (dataLenght & 0xFF);
						
						System.arraycopy(data, 0, data2Send, 7, data.length);
						
						// The reply is read only after a successful send.
						if (regularSocket.sendData(data2Send, socketEvent))
							regularSocket.receiveData(socketEvent);
					}
					
				} catch (Exception e)
				{
					e.printStackTrace();
					AppLog.e("Error", e.getMessage());
					// Any exception here, including one from packing or MAC generation, is
					// reported as a send failure with null data.
					socketEvent.onDataSendFailed(null);
				}
			}
		}).start();
	}
	
	public boolean validateData(byte[] data)
	{
		response.setPackager(new BPISO87APackager());
		// Fewer than 7 bytes cannot even hold the frame header.
		if (data.length < 7)
		{
			Log.e(logTag, "data.length " + data.length);
			return false;
		}
		
		// Drops the 7-byte header; the length bytes are not compared with the actual size.
		byte[] isoData = new byte[data.length - 7];
		System.arraycopy(data, 7, isoData, 0, isoData.length);
		try
		{
			response.unpack(isoData);
			// Fields 0 and 37 must echo the request. A missing field throws, and the catch below
			// turns that into false.
			if (!response.getString(0).equals(request.getString(0)))
			{
				Log.e(logTag, "validateData: " + response.getString(0));
				return false;
			}
			
			if (!response.getString(37).equals(request.getString(37)))
			{
				Log.e(logTag, "validateData: incorrect rrn");
				return false;
			}
			
			// Terminal id is checked only when the reply carries field 41, and an empty value is
			// rejected.
			if (response.getString(41) != null)
			{
				if (response.getString(41).equals("") || response.getString(41) == null)
				{
					Log.e(logTag, "validateData: incorrect terminalid");
					return false;
				}
				if (response.getString(0).equals(SwitchTransaction.TransactionType.FIRST_INIT))
				{
					if (!response.getString(41).equals(request.getString(41)))
					{
						Log.e(logTag, "validateData: incorrect condition");
						return false;
					}
				}
			}
			
			// Field 64 must be exactly 4 bytes, and the MAC is verified over the whole unpacked
			// payload without its header.
			if (response.getBytes(64).length != 4 || !MacGenerator.verifyMac(isoData))
			{
				Log.e(logTag, "validateData: incorrect mac");
				return false;
			}
			
			return true;
		} catch (Exception e)
		{
			e.printStackTrace();
			Log.e(logTag, "validateData: " + e.toString());
			return false;
		}
	}
	
	public final void generateMac()
	{
		try
		{
			// Field 64 becomes the first 8 characters of the computed MAC. If computing it throws,
			// the exception is printed and field 64 keeps its earlier value.
			String mac = MacGenerator.buildMacOnDESBasedCBCBlockCipherIsoResOptimized(request).substring(0, 8);
			AppLog.e("MAC", mac);
			request.set(64, mac);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Reason codes carried as four-digit strings, exposed through getReasonCode.
	 */
	public enum ReversReasonCode
	{
		UnspecifiedError("4001"),
		InvalidMAC("4002"),
		InvalidValue("4003"),
		InvalidResponse("4020"),
		TimeOut("4021"),
		InvalidSTAN("4351"),
		ISOTableError("4352"),
		ZeroByteReceived("4353"),;
		
		
		public final String reasonCode;
		
		ReversReasonCode(String reasonCode)
		{
			this.reasonCode = reasonCode;
		}
		
		public String getReasonCode()
		{
			return reasonCode;
		}
	}
	
	/**
	 * Process codes written into request field 0. ReversalTransaction uses REVERSAL, and
	 * TransactionBuilder maps FIRST_INIT.
	 */
	public enum TransactionType
	{
		FIRST_INIT("38"),
		PURCHASE("01"),
		PAYMENT("13"),
		MULTIPAYMENT("59"),
		BALANCE("04"),    //"04" use for Balance Inquery
		REVERSAL("02"),
		VERIFY("03"),
		PAY_BILL("05");
		
		public final String processCode;
		
		TransactionType(String processCode)
		{
			this.processCode = processCode;
		}
		
		public String getProcessCode()
		{
			return processCode;
		}
	}
}
