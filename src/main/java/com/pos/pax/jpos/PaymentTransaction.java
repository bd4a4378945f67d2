/*
 * Collects an account id and a payer id through a two-step fullscreen dialog, then writes them
 * into ISO fields 40 and 47 of the request. getRequiredData builds the dialog with prepareDialog.
 * The first button tap animates in the second input step and rebinds the button. The second tap
 * stores both values on the transaction and passes them to the activity. prepareIsoMessageImpl
 * later reads those stored values, so it must run after that confirm tap.
 */
package com.pos.pax.jpos;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.github.florent37.viewanimator.ViewAnimator;
import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.factory.models.TransactionRequestData;
import com.pos.pax.ui.interfaces.customDialogConfirmListener;


public class PaymentTransaction extends FinancialTransaction
{
	
	
	public PaymentTransaction(Context context, TransactionRequestData transactionData)
	{
		super(context, transactionData);
	}
	
	@Override
	public void getRequiredData(final Activity activity)
	{
		prepareDialog(activity);
		// First tap only: over 250 ms first_layout moves up 130 while second_layout moves down 110
		// and fades from invisible to opaque.
		dialogButton.setOnClickListener(v -> ViewAnimator.animate(first_layout)
						.translationY(-130)
						.duration(250)
						.andAnimate(second_layout)
						.translationY(110)
						.alpha(0f, 1f)
						.duration(250)
						.onStart(() ->
						{
							second_layout.setVisibility(View.VISIBLE);
							// Disabling input and detaching tw freeze the account id typed in the
							// first step while the second keyboard is in use.
							input.setEnabled(false);
							second_insert_txt.setText(activity.getString(R.string.please_enter_payer_id));
							
							input.removeTextChangedListener(tw);
							dialogKeyboardSecond.setVisibility(View.VISIBLE);
							// maxLength is 13 here because prepareDialog has just reset it.
							dialogKeyboardSecond.setTextWatcherMobile(new PayerIdTextWatcher(this)
							, maxLength);
							// Replacing the listener makes the next tap confirm the data instead
							// of replaying the animation.
							dialogButton.setOnClickListener(view ->
							{
								// Values are stored on the transaction even when the activity does
								// not implement customDialogConfirmListener.
								transactionData.getTransaction().setPayerId(secondUserInput.getText().toString().trim());
								transactionData.getTransaction().setAccountId(input.getText().toString().trim());
								MyApplication.getPos().beep(0, 0);
								
								if (activity instanceof customDialogConfirmListener)
									((customDialogConfirmListener) activity).handleDialogConfirm(input.getText().toString().trim()
											, secondUserInput.getText().toString().trim(), 6);
							});
							
						})
						.onStop(() ->
						{
							secondUserInput.findFocus();
						})
						.start()
		);
		
		
	}
	
	@Override
	public void prepareIsoMessageImpl()
	{
		try
		{
			// Exceptions from set are printed and swallowed, so a failure leaves the field unset
			// without stopping the send.
			request.set(40, transactionData.getTransaction().getAccountId());
			request.set(47, transactionData.getTransaction().getPayerId());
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
	
	@Override
	public void performActionImpl()
	{
	
	}
}
