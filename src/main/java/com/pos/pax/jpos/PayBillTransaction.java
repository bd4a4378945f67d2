/*
 * Bill payment as a financial transaction: beyond the fields FinancialTransaction adds, it only
 * fills field 48 from the transaction's bill payment value; its post-response hook is empty.
 */
package com.pos.pax.jpos;

import android.app.Activity;
import android.content.Context;

import com.pos.pax.factory.models.TransactionRequestData;
import com.pos.pax.utils.StringUtil;

public class PayBillTransaction extends FinancialTransaction {

    public PayBillTransaction(Context context, TransactionRequestData transactionData) {
        super(context, transactionData);
    }

    @Override
    public void performActionImpl() {

    }

    @Override
    public void getRequiredData(Activity activity) {

    }

    @Override
    public void onFailed() {

    }

    @Override
    public boolean validateData(byte[] message) {
        return super.validateData(message);

    }

    @Override
    public void prepareIsoMessageImpl() {
        try {
            // Field 48 is two StringUtil.leftPad results, each asked for width 13 with pad '0',
            // joined into one string; a failure is printed and field 48 is left unset.
            request.set(48, StringUtil.leftPad(transactionData.getTransaction().getBillPayment(), 13, '0') + StringUtil.leftPad(transactionData.getTransaction().getBillPayment(), 13, '0'));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
