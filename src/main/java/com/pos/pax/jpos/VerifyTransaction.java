/*
 * Loads a pending verify request saved as JSON, sends it through the socket flow inherited from
 * SwitchTransaction, and reports the result to the transaction listener as a response code on
 * verifiedTransaction. The constructor replaces the request data with the stored copy, and
 * doVerifyTransAction starts the exchange with socketListener. Connect, send, receive or
 * validation failures set local codes 2000, 2001, 2010 or 2011. Valid received data goes to
 * performAction. When response field 39 is "000", performAction deletes the stored request and
 * sets status 4 on the matching saved transaction.
 */
package com.pos.pax.jpos;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.pos.pax.Socket.ISocketEvent;
import com.pos.pax.config.AppLog;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.data.models.view.TransactionsViewModel;
import com.pos.pax.factory.models.TransactionRequestData;
import com.pos.pax.factory.models.TransactionResponseModel;
import com.pos.pax.utils.HexUtils;

public class VerifyTransaction extends SwitchTransaction {

    /**
     * The only value set on this object is the response code, and it is what the listener
     * receives.
     */
    public Transactions verifiedTransaction = new Transactions();

    public VerifyTransaction(Context context, TransactionRequestData transactionData) {
        super(context, transactionData);
        // The stored request overwrites what super kept from the argument, so this is null when
        // nothing has been saved.
        this.transactionData = getVerify(context);
    }


    /**
     * Each failure callback sets its own response code and notifies the listener at once; the two
     * success callbacks do nothing, and the flow continues only when data arrives.
     */
    public ISocketEvent socketListener = new ISocketEvent() {
        @Override
        public void onConnectFailed() {
            getVerifiedTransaction(VerifyTransaction.this).setResponseCode("2000");
            transactionListener.onTransactionResponse(getVerifiedTransaction(VerifyTransaction.this));
        }

        @Override
        public void onConnectSucceed() {

        }

        @Override
        public void onDataReceivedFailed() {
            getVerifiedTransaction(VerifyTransaction.this).setResponseCode("2010");
            transactionListener.onTransactionResponse(getVerifiedTransaction(VerifyTransaction.this));
        }

        @Override
        public void onDataReceivedSucceed(byte[] bytes) {
            AppLog.e("Received Data : ", HexUtils.byteArrayToHexString(bytes));
            // Only data that passes the inherited validation reaches performAction, which reads
            // the parsed response fields.
            if (validateData(bytes)) {
                AppLog.e("Received Data : ", "Validation Succeed");
                performAction();
            } else {
                AppLog.e("Received Data : ", "Validation Failed");
                getVerifiedTransaction(VerifyTransaction.this).setResponseCode("2011");
                transactionListener.onTransactionResponse(getVerifiedTransaction(VerifyTransaction.this));
            }
        }

        @Override
        public void onDataSendFailed(byte[] bytes) {
            getVerifiedTransaction(VerifyTransaction.this).setResponseCode("2001");
            transactionListener.onTransactionResponse(getVerifiedTransaction(VerifyTransaction.this));

        }

        @Override
        public void onDataSendSucceed(byte[] bytes) {

        }
    };

    /**
     * Static accessor that the anonymous listener uses to reach the enclosing instance's result
     * object.
     */
    public static Transactions getVerifiedTransaction(VerifyTransaction transaction) {
        return transaction.verifiedTransaction;
    }

    @Override
    public void getRequiredData(Activity activity) {

    }

    @Override
    public void performAction() {
        try {

            TransactionResponseModel transactionResponseModel = new TransactionResponseModel();

            // Field 12 is split into characters 0–5 for the date and 6–11 for the time. For
            // example, "140101093015" gives "140101" and "093015". A value shorter than 12
            // characters throws, and the outer catch reports 2010.
            transactionResponseModel.setLocalDate(response.getString(12).substring(0, 6));
            transactionResponseModel.setLocalTime(response.getString(12).substring(6, 12));
            transactionResponseModel.setPan(response.getString(2));
            transactionResponseModel.setInternalReferenceId(response.getString(31));
            transactionResponseModel.setTerminalId(response.getString(41));
            // Field 37 is stored as the STAN and later used as the RRN key for the database
            // lookup.
            transactionResponseModel.setStan(response.getString(37));
            transactionResponseModel.setResponseCode(response.getString(39));
            verifiedTransaction.setResponseCode(response.getString(39));


            // Any code other than "000" is replaced by the local code 2010 before the listener is
            // notified.
            if (response.getString(39).equals("000")) {


                // The stored request is cleared before the database update, so a failed update
                // below does not keep it.
                removeVerify(context);

                try {
                    // The cast needs context to be an AppCompatActivity. A failed cast, or no
                    // matching record (tr null), is caught below, and the listener is still
                    // notified with success.
                    TransactionsViewModel mTransactionsModel = ViewModelProviders.of((AppCompatActivity) context).get(TransactionsViewModel.class);
                    Transactions tr = mTransactionsModel.findByRRN(transactionResponseModel.getStan());
                    AppLog.e("verify", "RRN:" + transactionResponseModel.getStan());
                    AppLog.e("verify", "getInternalRefrenceId: " + tr.getInternalRefrenceId());
                    tr.setStatus(4);
                    mTransactionsModel.update(tr);
                } catch (Exception e) {
                    AppLog.e("verify", "Exception ");
                    e.printStackTrace();

                    AppLog.e("verify", "Exception ");

                }

                transactionListener.onTransactionResponse(verifiedTransaction);
            } else {
                verifiedTransaction.setResponseCode("2010");
                transactionListener.onTransactionResponse(verifiedTransaction);
            }


        } catch (Exception e) {
            // Any parse or listener exception ends in response code 2010.
            e.printStackTrace();
            AppLog.e("Exception", e.getMessage());
            verifiedTransaction.setResponseCode("2010");
            transactionListener.onTransactionResponse(verifiedTransaction);
        }
    }

    @Override
    public void prepareIsoMessageImpl() {

        try {

            // The request carries the verify process code in field 0, the stored transaction's
            // internal reference in 31, and the current terminal date/time in 12. If
            // transactionData is null, the exception is only printed.
            request.set(0, TransactionType.VERIFY.getProcessCode());
            request.set(31, transactionData.getTransaction().getInternalRefrenceId());
            request.set(12, TerminalConfig.getDateTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean validateData(byte[] receiveData) {
        return super.validateData(receiveData);
    }

    @Override
    public void onFailed() {

    }

    /**
     * Reverses saveVerify by deserializing the stored JSON, and returns null when nothing is
     * stored.
     */
    public static TransactionRequestData getVerify(Context context) {
        Gson gson = new Gson();
        String json = TerminalConfig.getVerify(context);
        if (json != null) {
            AppLog.e("LoadVerifyData", json);
            return gson.fromJson(json, TransactionRequestData.class);
        }
        return null;
    }

    public static void removeVerify(Context context) {
        TerminalConfig.removeVerify(context);
    }

    public static void saveVerify(Context context, TransactionRequestData transactionData) {
        Gson gson = new Gson();
        String json = gson.toJson(transactionData);
        AppLog.e("SaveVerifyData", json);
        TerminalConfig.saveVerify(context, json);
    }


    /**
     * Returns null when no verify is pending, so callers must check for null before calling
     * doVerifyTransAction.
     */
    public static VerifyTransaction GetVerifyTransaction(Context context) {
        TransactionRequestData verify = getVerify(context);
        if (verify != null) {
            return new VerifyTransaction(context, verify);
        }
        return null;
    }

    public void doVerifyTransAction(ITransactionListener transactionListener) {
        // Passes this instance's socketListener so that results come back through the callbacks
        // above.
        sendTransaction(socketListener, transactionListener);
    }

}
