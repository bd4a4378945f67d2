/*
 * Base for money-moving switch transactions: adds amount, request date, track 2 and PIN block to
 * the ISO request and runs a reversal and verify protocol around each send.
 * sendTransaction(listener) first settles any pending reversal, then any pending verify, and only
 * then sends. socketEventHandler saves a reversal once data is sent, clears it when a response
 * passes validation, and saves a verify on response code "000". A valid response runs
 * performAction, which calls the subclass hook, stores a copy of the transaction through
 * TransactionsViewModel and reports it; failures are reported as a Transactions carrying only a
 * response code.
 */
package com.pos.pax.jpos;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.fxn.stash.Stash;
import com.pos.pax.Socket.ISocketEvent;
import com.pos.pax.config.AppLog;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.data.models.view.TransactionsViewModel;
import com.pos.pax.factory.models.TransactionRequestData;
import com.pos.pax.utils.HexUtils;

import org.jpos.iso.ISOException;

public abstract class FinancialTransaction extends SwitchTransaction {
    public static final String TAG = "FinancialTransaction";

    /**
     * Optional observer set only by the two-argument sendTransaction; every handler callback
     * null-checks it before forwarding.
     */
    public ISocketEvent socketListener;

    public FinancialTransaction(Context context, TransactionRequestData transactionData) {
        super(context, transactionData);
    }


    /**
     * The verify check runs on a separate thread; only the saved transaction reported below
     * reaches the caller, as its one response.
     */
    @Override
    public void performAction() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A verify saved by validateData for a "000" response is already in place here,
                // since onDataReceivedSucceed validates before calling performAction; with none
                // pending the thread ends at once.
                VerifyTransaction transaction = VerifyTransaction.GetVerifyTransaction(context);
                if (transaction != null) {
                    transaction.doVerifyTransAction(new ITransactionListener() {
                        @Override
                        public void onTransactionResponse(Transactions transactionResponse) {
                            // The verify settles the stored record (VerifyTransaction.performAction).
                        }
                    });
                }
            }
        }).start();
        // The subclass hook runs before the record is saved and reported, on the calling thread
        // while the verify thread may still be running.
        performActionImpl();
        try {
            Transactions transaction = saveTransaction(transactionData.getTransaction());
            transactionListener.onTransactionResponse(transaction);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

    }

    public abstract void performActionImpl();

    @Override
    public void prepareIsoMessage() {
        // The superclass fields are set first; the four sets share one try, so an ISOException
        // skips the fields after it.
        super.prepareIsoMessage();
        try {

            request.set(4, transactionData.getTransaction().getAmount());
            request.set(12, transactionData.getTransaction().getRequestDate());
            request.set(35, transactionData.getTrack2());
            request.set(52, transactionData.getPinBlock());
        } catch (ISOException e) {
            e.printStackTrace();
        }

    }

    public Transactions saveTransaction(Transactions result) throws CloneNotSupportedException {
        // this.context must be an AppCompatActivity; any other Context throws ClassCastException,
        // which performAction does not catch.
        TransactionsViewModel transactionsViewModel = ViewModelProviders.of((AppCompatActivity) this.context).get(TransactionsViewModel.class);
        // The clone is what gets inserted and returned, with amount, PAN, type and request date
        // taken from the request data and the rest from the response.
        Transactions transaction = (Transactions) result.clone();
        transaction.setAmount(transactionData.getTransaction().getAmount());
        transaction.setPan(transactionData.getTransaction().getPan());
        transaction.setTransactionType(transactionData.getTransaction().getTransactionType());
        transaction.setRequestDate(response.getString(0));
        transaction.setRequestDate(transactionData.getTransaction().getRequestDate());
        // Response field 12 is split at 6: characters 0–5 become the response date and 6–11 the
        // response time; fewer than 12 characters throws.
        transaction.setResponseDate(response.getString(12).substring(0, 6));
        transaction.setResponseTime(response.getString(12).substring(6, 12));
        transaction.setInternalRefrenceId(response.getString(31));
        // The terminal id comes from Stash, where FirstInitTransaction stores response field 41.
        transaction.setTerminalId(Stash.getString("TERMINAL_ID"));
        transaction.setRRN(response.getString(37));
        transaction.setStatus(1);
        transaction.setResponseCode(response.getString(39));
        transactionsViewModel.insert(transaction);
        return transaction;
    }

    @Override
    public void sendTransaction(ISocketEvent socketListener, ITransactionListener listener) {
        this.socketListener = socketListener;
        // Stores the caller's observer and hands socketEventHandler to the superclass, so reversal
        // saving, RRN increments and error codes run before each event is forwarded.
        super.sendTransaction(socketEventHandler, listener);
    }

    /**
     * Sends only once stored work is settled: a pending reversal first, then a pending verify,
     * otherwise the request goes straight out.
     */
    public void sendTransaction(ITransactionListener transactionListener) {
        ReversalTransaction reversalTransaction = ReversalTransaction.GetReversalTransaction(context);
        if (reversalTransaction != null) {
            reversalTransaction.doReversalTransAction(new ITransactionListener() {
                @Override
                public void onTransactionResponse(Transactions transactionResponse) {
                    AppLog.e(FinancialTransaction.class.getSimpleName(), "Here 11112");
                    // On "000" the reversal is removed and this method is re-entered, so a pending
                    // verify is still checked before the new request; any other code reports
                    // "2004" and nothing is sent.
                    if (transactionResponse.getResponseCode().equals("000")) {
                        ReversalTransaction.removeReversal(context);
                        FinancialTransaction.this.sendTransaction(transactionListener);
                    } else {
                        Transactions transaction = new Transactions();
                        transaction.setResponseCode("2004");
                        transactionListener.onTransactionResponse(transaction);
                    }
                }
            });
            return;
        }
        VerifyTransaction verifyTransaction = VerifyTransaction.GetVerifyTransaction(context);
        if (verifyTransaction != null) {
            AppLog.e(FinancialTransaction.class.getSimpleName(), "Here 11111");

            verifyTransaction.doVerifyTransAction(new ITransactionListener() {
                @Override
                public void onTransactionResponse(Transactions transactionResponse) {
                    AppLog.e(FinancialTransaction.class.getSimpleName(), "Here 11112");
                    if (transactionResponse.getResponseCode().equals("000")) {
                        // The superclass method is called directly: the two-argument override
                        // would store socketEventHandler as its own socketListener, so every
                        // callback would forward to itself.
                        FinancialTransaction.super.sendTransaction(socketEventHandler, transactionListener);
                    } else {
                        // A failed verify reports "2003" and nothing is sent.
                        Transactions transaction = new Transactions();
                        transaction.setResponseCode("2003");
                        transactionListener.onTransactionResponse(transaction);
                    }
                }
            });
            return;
        }
        super.sendTransaction(socketEventHandler, transactionListener);
    }

    /**
     * Maps socket outcomes to codes for transactionListener: "2000" connect, "2001" send, "2002"
     * receive and "2005" validation failure.
     */
    public ISocketEvent socketEventHandler = new ISocketEvent() {
        @Override
        public void onConnectSucceed() {
            AppLog.e(TAG, "onConnectSucceed");
            if (socketListener != null)
                socketListener.onConnectSucceed();
        }

        @Override
        public void onConnectFailed() {
            AppLog.e(TAG, "onConnectFailed");
            if (socketListener != null)
                socketListener.onConnectFailed();
            Transactions transaction = new Transactions();
            transaction.setResponseCode("2000");
            transactionListener.onTransactionResponse(transaction);
        }

        @Override
        public void onDataSendSucceed(byte[] data) {
            AppLog.e(TAG, "onDataSendSucceed");
            // The reversal is saved as soon as the request is out, before any answer; if no valid
            // response clears it, the next sendTransaction(listener) reverses first.
            ReversalTransaction.saveReversal(context, transactionData);
            TerminalConfig.increamentRRN(context);

            if (socketListener != null)
                socketListener.onDataSendSucceed(data);
        }

        @Override
        public void onDataSendFailed(byte[] data) {
            AppLog.e(TAG, "onDataSendFailed");
            // The RRN advances on both send outcomes.
            TerminalConfig.increamentRRN(context);
            if (socketListener != null)
                socketListener.onDataSendFailed(data);
            Transactions transaction = new Transactions();
            transaction.setResponseCode("2001");
            transactionListener.onTransactionResponse(transaction);
        }

        @Override
        public void onDataReceivedSucceed(byte[] data) {
            AppLog.e(TAG, "onDataReceivedSucceed");
            AppLog.e("Received Data : ", HexUtils.byteArrayToHexString(data));

            // validateData runs first, clearing the reversal and possibly saving a verify, before
            // performAction stores and reports the result.
            if (validateData(data)) {
                AppLog.e("Received Data : ", "Validation Succeed");
                performAction();
            } else {
                Transactions transaction = new Transactions();
                transaction.setResponseCode("2005");
                transactionListener.onTransactionResponse(transaction);

                AppLog.e("Received Data : ", "Validation Failed");
            }
            // The observer hears about received data after transactionListener, on both branches.
            if (socketListener != null)
                socketListener.onDataReceivedSucceed(data);
        }

        @Override
        public void onDataReceivedFailed() {
            AppLog.e(TAG, "onDataReceivedFailed");
            if (socketListener != null)
                socketListener.onDataReceivedFailed();

            Transactions transaction = new Transactions();
            transaction.setResponseCode("2002");
            transactionListener.onTransactionResponse(transaction);
        }
    };

    @Override
    public boolean validateData(byte[] message) {
        // Any response that passes the superclass check removes the reversal, whatever its code;
        // only code "000" saves a verify.
        boolean isValid = super.validateData(message);
        if (isValid) {
            ReversalTransaction.removeReversal(context);
            // Field 31 is copied into the request transaction; saveTransaction also writes it to
            // the saved record.
            transactionData.getTransaction().setInternalRefrenceId(response.getString(31));

            if (response.getString(39).equals("000")) {
                VerifyTransaction.saveVerify(context, transactionData);
            }
        }
        return isValid;
    }
}
