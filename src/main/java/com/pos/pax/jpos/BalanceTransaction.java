/*
 * Balance inquiry over the switch: puts track 2 and the PIN block into the request, and after a
 * response copies PAN, balance, local date and time, RRN, terminal id and response code into a
 * TransactionResponseModel. The other hooks are empty or defer to SwitchTransaction.
 */
package com.pos.pax.jpos;

import android.app.Activity;
import android.content.Context;

import com.pos.pax.config.AppLog;
import com.pos.pax.factory.models.TransactionRequestData;
import com.pos.pax.factory.models.TransactionResponseModel;

public class BalanceTransaction extends SwitchTransaction {
    public BalanceTransaction(Context context, TransactionRequestData transactionData) {
        super(context, transactionData);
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
            // Both fields share one try, so a failure setting field 35 also skips field 52.
            request.set(35, transactionData.getTrack2());
            request.set(52, transactionData.getPinBlock());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void performAction() {

        try {
            TransactionResponseModel transactionResponse = new TransactionResponseModel();
            transactionResponse.setPan(response.getString(2));
            transactionResponse.setBalance(response.getString(30));
            // Field 12 must have at least 12 characters: characters 0–5 become the local date and
            // 6–11 the local time; a shorter value throws and is only logged.
            transactionResponse.setLocalDate(response.getString(12).substring(0, 6));
            transactionResponse.setLocalTime(response.getString(12).substring(6, 12));
            transactionResponse.setRrn(response.getString(37));
            transactionResponse.setTerminalId(response.getString(41));
            transactionResponse.setStan(response.getString(37));
            transactionResponse.setResponseCode(response.getString(39));

        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e("Exception", e.getMessage());
        }

    }

}
