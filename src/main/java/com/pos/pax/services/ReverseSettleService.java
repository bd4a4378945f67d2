/*
 * Sends queued settlement and reversal requests to the payment host in the background and records
 * the outcome. The "type" extra picks the path: a settle for a stored successful request, a
 * reversal for a stored pending one, or both. Each send runs on its own thread, stores a copy of
 * its request as lastRequest while holding the service's monitor, and blocks in sendRequest.
 * sendRequest tries the main server and, if that send fails, a configured secondary server.
 * Replies reach socketEvent.dataReceived, which on code "000" marks the stored request and its
 * transaction with status 4, deletes the request, and broadcasts the code.
 */
package com.pos.pax.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.fxn.stash.Stash;
import com.pos.pax.MyApplication;
import com.pos.pax.config.AppLog;
import com.pos.pax.connections.MySocket;
import com.pos.pax.connections.RegularSocket;
import com.pos.pax.connections.enums.ConnectionState;
import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.connections.models.MyResponse;
import com.pos.pax.connections.models.ParameterReader;
import com.pos.pax.connections.models.financial.ReverseRequest;
import com.pos.pax.connections.models.financial.SettleRequest;
import com.pos.pax.data.business.RequestBiz;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.data.models.repository.TransactionsRepo;
import com.pos.pax.listeners.ISocketEvent;
import com.pos.pax.utils.HexUtils;
import com.pos.pax.utils.StringUtil;

public class ReverseSettleService extends IntentService {
    /**
     * TAG is also passed to the IntentService constructor, which uses it to name the worker
     * thread.
     */
    public static final String TAG = ReverseSettleService.class.getSimpleName();
    public final IBinder binder = new LocalBinder();
    /**
     * Copy of the request now being exchanged. A send thread sets it inside the lock, and
     * dataReceived reads it to decide which stored request and transaction to update and delete.
     */
    public RequestBox lastRequest;
    public ReverseSettleService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        Log.e(TAG, "onHandleIntent: ");
        // A missing extra falls back to "both". Any value other than verify, reversal or both
        // sends nothing and only stops the service.
        String mode = intent.getStringExtra("type");
        mode = mode != null ? mode : "both";

        if (mode.equals("verify")) {
            Log.e(TAG, "onStartCommand: " + mode);
            // The "verify" mode sends a settlement request.
            sendSettle();
        } else if (mode.equals("reversal")) {
            Log.e(TAG, "onStartCommand: " + mode);
            sendReversal();
        } else if (mode.equals("both")) {
            Log.e(TAG, "onStartCommand: " + mode);
            // With "both", the settle send starts first and then the reversal send; each takes the
            // socket in turn and stores lastRequest only for its own exchange.
            sendSettle();
            sendReversal();
        }

        // stopSelf is reached as soon as the send threads have been started; it does not wait for
        // them.
        stopSelf();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public final void sendReversal() {
        // A null result means there is nothing to reverse, so the method returns before any thread
        // is created.
        RequestBox requestItem = RequestBiz.getInstance(this).findReverseTr();
        if (requestItem == null) {
            AppLog.e("sendReverse", "null");
            return;
        }
        RequestBox requestClone = (RequestBox) requestItem.clone();
        new Thread(() -> {
            try {

                ReverseRequest reverseRequest = new ReverseRequest(requestItem);
                // The send and receive run on this thread while it holds the service's lock, and
                // report through socketEvent, which reads lastRequest when data arrives.
                synchronized (ReverseSettleService.this) {
                    lastRequest = requestClone;
                    sendRequest(reverseRequest, socketEvent);
                }

            } catch (Exception e) {
                AppLog.e("ERROR ReverseRequest", e.getMessage());
                e.printStackTrace();
            }
            // The status log has its own try, so a failure while logging stays inside this thread.
            try {
                AppLog.e("ReverseSettleService", String.valueOf(requestItem.getStatus()));
            } catch (Exception e) {

            }
        }).start();

    }

    public final void sendSettle() {
        // Picks the stored successful request to settle; a null result ends the call without
        // starting a thread.
        RequestBox requestItem = RequestBiz.getInstance(this).findSuccessTr();
        if (requestItem == null) {
            AppLog.e("sendSettle", "null");
            return;
        }

        AppLog.e(TAG, "settle requestItem:rrn ="
                + requestItem.getRRN());

        // Same as in sendReversal: the reply handler works on this clone, stored as lastRequest
        // only while this exchange holds the lock.
        RequestBox requestClone = (RequestBox) requestItem.clone();

        AppLog.e(TAG, "settle requestItemRec:rrn ="
                + requestClone.getRRN());
        new Thread(() -> {
            try {
                SettleRequest settleRequest = new SettleRequest(requestItem);
                synchronized (ReverseSettleService.this) {
                    lastRequest = requestClone;
                    sendRequest(settleRequest, socketEvent);
                }
            } catch (Exception e) {
                AppLog.d("ERROR SettleRequest", e.getMessage());
                e.printStackTrace();
            }
            AppLog.d("ReverseSettleService", String.valueOf(requestItem.getStatus()));
        }).start();

    }

    /**
     * Runs on the calling send thread and blocks through both the send and the receive. The
     * receive timeout of 30000 is set on the shared socket first. The main server is tried first,
     * and receiveData runs only when sendData reports success.
     */
    public final void sendRequest(final MyRequest request, final ISocketEvent socketEvent) {
        AppLog.e("getSocket", "progress send");
        try {
            getSocket().setRecTimeout(30000);
            if (getSocket().sendData(request.getBytes(), socketEvent, MySocket.mainServerIP, MySocket.mainServerPort)) {
                AppLog.e("getSocket", "progress receive (main)");
                getSocket().receiveData(socketEvent);
            } else {
                // The fallback needs the "secondServerActivate" flag set and non-empty stored IP
                // and port strings. It uses a new RegularSocket, so the shared application socket
                // is not reused for the secondary server.
                if (Stash.getBoolean("secondServerActivate", false) && !Stash.getString("secondServerIP").isEmpty() && !Stash.getString("secondServerPort").isEmpty()) {

                    MySocket socketSecondServer = new RegularSocket(this);
                    socketSecondServer.setRecTimeout(30000);
                    socketSecondServer.sendData(request.getBytes(), socketEvent, MySocket.secondaryServerIP, MySocket.secondaryServerPort);
                    AppLog.e("getSocket", "progress receive (secondary)");
                    socketSecondServer.receiveData(socketEvent);
                }
            }
        } catch (Exception ex) {
            // An exception from either path, including the secondary one, disconnects the shared
            // application socket.
            getSocket().disconnect();
            ex.printStackTrace();
        }
    }

    public final MySocket getSocket() {
        // Every call returns the socket held by MyApplication, so settle and reversal exchanges
        // share one socket object.
        return ((MyApplication) getApplication()).getSocket();
    }

    /**
     * Lets clients bound through onBind in the same process reach this service instance directly.
     */
    public class LocalBinder extends Binder {
        public ReverseSettleService getService() {
            return ReverseSettleService.this;
        }
    }

    /**
     * One listener instance serves both the main and secondary sockets. It relies on lastRequest
     * naming the request whose reply is arriving.
     */
    public ISocketEvent socketEvent = new ISocketEvent() {
        @Override
        public void connectionStateChanged(ConnectionState connectionState) {
            AppLog.d("ISocketEvent", connectionState.name());
        }

        @Override
        public void dataReceived(byte[] bytes) {
            AppLog.e(TAG, "DataReceived : " + HexUtils.byteArrayToHexString(bytes));
            // The shared socket is closed as soon as any reply arrives, before parsing, even when
            // the reply came through the secondary socket.
            getSocket().disconnect();
            MyResponse myResponse = null;
            try {
                try {
                    myResponse = new ParameterReader().setBytes(bytes);
                } catch (Exception ignored) {
                    AppLog.e(TAG, "DataReceived : Exception ignored");
                }
                if (myResponse != null) {
                    AppLog.e(TAG, "myResponse != null");
                    // Only "000" counts as approval. For example, an approved request with trace
                    // number "000123" sets status 4 on the stored request and on the Transactions
                    // row whose ref id is "000123", then deletes the stored request.
                    if (myResponse.responseCode != null && myResponse.responseCode.equals("000")) {
                        RequestBiz.getInstance(ReverseSettleService.this).updateStatus(lastRequest, 4);
                        if (!StringUtil.StringEmpty(lastRequest.getTraceNumber())) {

                            try {

                                TransactionsRepo transactionsRepo = new TransactionsRepo(getApplication());

                                Transactions transactions = transactionsRepo.findByRefId(lastRequest.getTraceNumber());
                                if (transactions != null) {
                                    transactions.setStatus(4);
                                    transactionsRepo.updateTr(transactions);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        RequestBiz.getInstance(ReverseSettleService.this).deleteTr(lastRequest);
                    }
                    // Every parsed reply is broadcast, approved or not, and its response code may
                    // be null.
                    broadcastResult(myResponse.responseCode);
                }
            } catch (Exception e) {
                AppLog.d(TAG, e.getMessage());
                e.printStackTrace();
            }
        }
    };

    /**
     * Receivers of this action read the host response code from the "result" extra.
     */
    public final void broadcastResult(String responseCode) {
        Intent intent = new Intent();
        intent.setAction("com.pos.pax.settelment");

        intent.putExtra("result", responseCode);
        sendBroadcast(intent);
        AppLog.e(TAG, "sendResult: sendintent");
    }
}
