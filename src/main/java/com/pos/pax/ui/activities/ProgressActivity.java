/*
 * Runs one terminal transaction behind a progress screen. after() waits until RequestBiz reports
 * no pending reverse or success record, then startTransaction stores a RequestBox for
 * transactionType and sends the matching request from a new thread through sendRequest.
 * sendRequest tries the main server first and then, if "secondServerActivate" is set, the
 * secondary server. It records the outcome in the four server flags, which the socket callbacks
 * read to route failures. Replies reach mainSocketEvent, or firstInitSocketEvent for type "38".
 * These update the record and go to the error screen, the print screen, a result for the calling
 * activity, or a follow-up "3B" request from sendShaghayeghRequest.
 */
package com.pos.pax.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fxn.stash.Stash;
import com.google.gson.Gson;
import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.config.AppLog;
import com.pos.pax.connections.MySocket;
import com.pos.pax.connections.enums.ConnectionState;
import com.pos.pax.connections.models.MyRequest;
import com.pos.pax.connections.models.MyResponse;
import com.pos.pax.connections.models.ParameterReader;
import com.pos.pax.connections.models.financial.bill.BillRequest;
import com.pos.pax.connections.models.financial.charge.ChargeRequest;
import com.pos.pax.connections.models.financial.charge.TopUpRequest;
import com.pos.pax.connections.models.financial.charge.WowChargeRequest;
import com.pos.pax.connections.models.financial.internet.SimInternetRequest;
import com.pos.pax.connections.models.financial.inventory.InventoryRequest;
import com.pos.pax.connections.models.financial.multipayment.MultiPaymentRequest;
import com.pos.pax.connections.models.financial.multipayment.ShaghayeghRequest;
import com.pos.pax.connections.models.financial.payment.PaymentRequest;
import com.pos.pax.connections.models.financial.sale.BuyRequest;
import com.pos.pax.connections.models.network.FirstInitRequest;
import com.pos.pax.connections.models.support.SupportRequest;
import com.pos.pax.connections.models.support.TerminalAccountRequest;
import com.pos.pax.data.business.RequestBiz;
import com.pos.pax.data.json.PaymentResult;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.listeners.ISocketEvent;
import com.pos.pax.ui.interfaces.THPReceiver;
import com.pos.pax.ui.interfaces.customDialogConfirmListener;
import com.pos.pax.utils.BankUtils;
import com.pos.pax.utils.DialogUtils;
import com.pos.pax.utils.FileUtil;
import com.pos.pax.utils.HexUtils;
import com.pos.pax.utils.PrintUtils;
import com.pos.pax.utils.ScreenUtils;
import com.pos.pax.utils.StringUtil;

import java.math.BigDecimal;

/**
 * Implements customDialogConfirmListener so that closing a dialog disconnects the socket and ends
 * the screen. Implements THPReceiver so that replies from the caller's service, passed on by
 * BPMResultReceiver, reach onReceiveResult.
 */
public class ProgressActivity
        extends MyActivity
        implements customDialogConfirmListener, THPReceiver {
    /**
     * The field is static, so every instance shares one timer reference. after() creates a new
     * timer only for third-party calls. The third-party branch of mainSocketEvent starts it after
     * sendPaymentResult, and onReceiveResult cancels it.
     */
    public static CountDownTimer thpTimeoutTimer;
    public static final String logTag = ProgressActivity.class
            .getSimpleName();
    /**
     * Set by the countdown's onFinish and cleared in after(). While it is true, onReceiveResult
     * drops any late reply, so the print screen is not opened twice.
     */
    public boolean timedOut = false;
    @BindView(R.id.type)
    public AppCompatTextView type;
    /**
     * Amount minus discount, set in dataReceived only when the record has an amount and a
     * non-empty discount. For amount 150000 and discount 50000 it is "100000". It is shown in the
     * discount dialog and passed on by sendShaghayeghRequest.
     */
    public String netAmount;
    /**
     * sendRequest sets mainServerUsed or secondaryServerUsed once data is sent to that server. It
     * sets serversUnreachable and secondaryServerUnreachable together when the secondary send
     * fails. Nothing in this class sets any of them back to false.
     */
    public boolean mainServerUsed = false;
    public boolean secondaryServerUsed = false;
    public boolean serversUnreachable = false;
    public boolean secondaryServerUnreachable = false;
    /**
     * Cleared at the start of each dataReceived and set only when parsing succeeds.
     * sendPaymentResult and onReceiveResult read its trace number, response code and date-time,
     * and the third-party branch checks it for null.
     */
    public MyResponse lastResponse = null;
    /**
     * Built in after() with the no-argument Handler constructor, so it posts to the looper of the
     * thread that runs after(). BPMResultReceiver delivers the caller's replies through it.
     */
    public Handler handler;

    @BindView(R.id.loadingMessage)
    public AppCompatTextView loadingMessage;
    @BindView(R.id.btnAbortProcess)
    public AppCompatImageButton btnAbortProcess;

    /**
     * Socket listener for every transaction type except "38". Its connection callback checks the
     * server flags in a fixed order: main used, secondary used, both unreachable, and then nothing
     * used yet.
     */
    public ISocketEvent mainSocketEvent = new ISocketEvent() {
        @Override
        @SuppressLint("LongLogTag")
        public void connectionStateChanged(ConnectionState state) {
            AppLog.e("ISocketEvent", state.name());

            if (mainServerUsed) {
                AppLog.e("socketEvent", "mainServerReachable");
                // Once the main server was used, a connect failure marks the record with status 2
                // and shows error 1. A receive failure marks status 3 and goes to printing
                // instead. Any other state is ignored.
                if (state == ConnectionState.fail_to_connect) {
                    AppLog.e("mainServerReachable", "fail_to_connect");
                    updateRequestStatus(requestBox, 2);
                    setErrorMessageByCode(1);
                    startErrorActivity();
                } else if (state == ConnectionState.fail_to_receive) {
                    AppLog.e("mainServerReachable", "fail_to_receive");
                    updateRequestStatus(requestBox, 3);

                    if (isThirdParty) {
                        openPrintActivity();
                    } else {
                        startPrintActivity();
                    }
                }
            } else if (secondaryServerUsed) {
                AppLog.e("socketEvent", "secondaryServerReachable");
                // Handled the same way as the main server. The request was already sent to the
                // secondary server before this state arrived.
                if (state == ConnectionState.fail_to_connect) {
                    AppLog.e("secondaryServerReachable", "fail_to_connect");
                    updateRequestStatus(requestBox, 2);
                    setErrorMessageByCode(1);
                    startErrorActivity();
                } else if (state == ConnectionState.fail_to_receive) {
                    AppLog.e("secondaryServerReachable", "fail_to_receive");
                    updateRequestStatus(requestBox, 3);
                    AppLog.e("ISocketEven222t", state.name());

                    if (isThirdParty) {
                        openPrintActivity();
                    } else {
                        startPrintActivity();
                    }
                }
            } else if (serversUnreachable) {
                // Reached when sendRequest reports the second fail_to_connect, after the secondary
                // send has failed. Both flags are set by then, and neither "used" flag is.
                AppLog.e("socketEvent", "serversNotReachable");
                updateRequestStatus(requestBox, 2);
                setErrorMessageByCode(1);
                startErrorActivity();
            } else {
                // Reached when sendRequest reports the main server's refusal before trying
                // anything else, while all four flags are still false. With "secondServerActivate"
                // off, the record gets status 2 and error 1. With it on, nothing happens here, so
                // sendRequest can go on to try the secondary server.
                AppLog.e("socketEvent", "else");
                AppLog.e("secondServerActivate", String.valueOf(Stash.getBoolean("secondServerActivate", false)));
                if (!Stash.getBoolean("secondServerActivate", false)) {
                    updateRequestStatus(requestBox, 2);
                    setErrorMessageByCode(1);
                    AppLog.e(logTag, "4444444: 4444444");
                    startErrorActivity();
                } else {
                    if (secondaryServerUnreachable) {
                        updateRequestStatus(requestBox, 2);
                        setErrorMessageByCode(1);
                        AppLog.e(logTag, "5555555: 555555555");
                        startErrorActivity();
                    }

                }

            }
        }

        // Parses the reply with ParameterReader.setBytes. If parsing throws or returns null, the
        // record gets status 3 and lastResponse stays null. If it succeeds, the terminal clock is
        // set from the reply's date-time and the record is updated through RequestBiz. The routing
        // below runs in every case.
        @Override
        public void dataReceived(byte[] bytes) {
            AppLog.e("ISocketEvent", "dataReceived");
            try {
                MyResponse response = null;
                // Cleared first so that a reply that cannot be parsed does not leave an earlier
                // response for the third-party "000" check below.
                lastResponse = null;
                try {
                    response = new ParameterReader().setBytes(bytes);
                } catch (Exception ignored) {
                    updateRequestStatus(requestBox, 3);
                }

                if (response == null) {
                    updateRequestStatus(requestBox, 3);
                } else {
                    MyApplication.getPos().setDateTime(response.dateAndTime);
                    lastResponse = response;
                    RequestBiz.getInstance(ProgressActivity.this).update(requestBox, response);
                    try {
                        // With a write command, "WriteCommand" holds its hex form and
                        // "CommandResponse" holds the same number of 0xFF bytes in hex. A 3-byte
                        // command gives three FF bytes. Any additional data goes to
                        // "CommandAdditionalData" only when it is present.
                        if (response.writeCommand != null) {
                            AppLog.e("WriteCommand1", HexUtils.byteArrayToHexString(response.writeCommand));
                            Stash.put("WriteCommand", HexUtils.byteArrayToHexString(response.writeCommand));
                            byte[] ba = new byte[response.writeCommand.length];
                            for (int i = 0; i < response.writeCommand.length; i++)
                                ba[i] = (byte) 0xFF;
                            Stash.put("CommandResponse", HexUtils.byteArrayToHexString(ba));
                            if (response.getWriteCommandAdditionalData() != null) {
                                AppLog.e("WriteCommandData111", HexUtils.byteArrayToHexString(response.getWriteCommandAdditionalData()));
                                Stash.put("CommandAdditionalData", HexUtils.byteArrayToHexString(response.getWriteCommandAdditionalData()));
                            }
                        } else {
                            // With no write command, "CommandResponse" is the single byte FF.
                            // Exceptions in this block are only printed, so routing still happens.
                            Stash.put("CommandResponse", "FF");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppLog.e(logTag, requestBox.getResponseDate());


                }
            } catch (Exception e) {
                AppLog.d("ERROR", e.getMessage());
                e.printStackTrace();
                updateRequestStatus(requestBox, 3);
            }
            // A buy ("01") whose stored response code is "999" goes into the discount flow. The
            // check reads the record that RequestBiz.update has just changed, not lastResponse.
            if (transactionType.equals("01") &&
                    requestBox.getResponseCode().equals("999")
            ) {
                // net stays zero when the amount is null or the discount is empty. That case, and
                // the case where amount equals discount, both skip the confirm dialog.
                BigDecimal net = BigDecimal.ZERO;

                if (requestBox.getAmount() != null &&
                        !requestBox.getDiscount().isEmpty()) {
                    BigDecimal amount = new BigDecimal(requestBox.getAmount());
                    BigDecimal discount = new BigDecimal(requestBox.getDiscount());
                    net = amount.subtract(discount);
                    netAmount = net.toString();
                }

                // A discount below 10000 ends with error 18. A discount of 50000 passes: with
                // amount 50000 the net is 0 and the follow-up request is sent at once. With amount
                // 150000 the net is 100000 and the user has to confirm.
                BigDecimal minDiscount = new BigDecimal("10000");
                if ((new BigDecimal(requestBox.getDiscount()).compareTo(minDiscount)) < 0) {
                    setErrorMessageByCode(18);
                    startErrorActivity();
                    finish();
                } else {
                    if (net.compareTo(BigDecimal.ZERO) == 0) {
                        sendShaghayeghRequest();
                    } else {
                        AppLog.e(logTag, "update3: " + netAmount);
                        // Confirming sends the follow-up request. Declining sets status 3 and
                        // error 25 and goes to printing.
                        runOnUiThread(() -> DialogUtils.confirmDiscount(
                                ProgressActivity.this,
                                getResources().getString(R.string.discount_shaghayegh),
                                netAmount,
                                requestBox.getDiscount(),
                                isConfirmed -> {
                                    if (isConfirmed) {
                                        sendShaghayeghRequest();
                                    } else {
                                        updateRequestStatus(requestBox, 3);
                                        setErrorMessageByCode(25);
                                        startPrintActivity();
                                    }
                                }));
                    }
                }
            } else if (transactionType.equals("24") ||
                    transactionType.equals("25") ||
                    transactionType.equals("09") ||
                    transactionType.equals("38")) {
                // Support ("24", "25"), terminal account ("09") and first-init ("38") replies are
                // handed back to the calling activity instead of being printed.
                returnResult();
            } else if (isThirdParty) {
                // For third-party calls, only a "000" response is passed to the caller and waits
                // for approval. Any other code, or a reply that could not be read, goes straight to
                // printing.
                if (lastResponse != null && lastResponse.responseCode.equals("000")) {
                    updateRequestStatus(requestBox, 3);
                    sendPaymentResult(requestBox);
                    // Started only after the result has been handed to the caller's service.
                    // Either onReceiveResult or the timer's onFinish then decides what is printed.
                    thpTimeoutTimer.start();
                } else {
                    openPrintActivity();
                }

            } else {
                // Any other reply for a non-third-party call, including one that could not be
                // parsed, goes to printing.
                startPrintActivity();
            }

        }


    };


    /**
     * Builds a PaymentResult from the record and the last response, and delivers it to a service
     * through an explicit intent. The action comes from callerServiceName and the package from
     * callerPackageName. The service replies through the attached ResultReceiver. Any exception while
     * building or sending the result is only logged.
     */
    public final void sendPaymentResult(RequestBox requestBox) {
        // Does nothing unless isThirdParty. The record's applicationId must parse as an int, or
        // the catch below drops the result without sending it.
        if (isThirdParty) {
            PaymentResult paymentResult = new PaymentResult();
            try {
                paymentResult.setSessionId(requestBox.getSessionId());
                paymentResult.setVersionName("1.0.0");
                paymentResult.setApplicationId(Integer.parseInt(requestBox.getApplicationId()));
                paymentResult.setTransactionAmount(requestBox.getAmount());
                paymentResult.setTerminalID(requestBox.getTerminalId());
                paymentResult.setReferenceID(lastResponse.traceNumber);
                paymentResult.setResultCode(lastResponse.responseCode);
                // Characters 0 to 5 of the reply's date-time give the date and characters 6 to 11
                // give the time. A value shorter than 12 characters throws, and the result is not
                // sent.
                paymentResult.setDateOfTransaction(lastResponse.dateAndTime.substring(0, 6));
                paymentResult.setTimeOfTransaction(lastResponse.dateAndTime.substring(6, 12));
                paymentResult.setMaskedCardNumber(BankUtils.convertCardToSecureShow(getApplicationContext(), requestBox.getCard()));
                paymentResult.setRetrievalReferencedNumber(requestBox.getRRN());
                // The BIN is the first six characters of the stored card. A shorter card number
                // throws in the same way.
                paymentResult.setBIN(requestBox.getCard().substring(0, 6));

                // Replies are posted to handler and forwarded to this activity's onReceiveResult.
                BPMResultReceiver resultReceiver = new BPMResultReceiver(handler);
                resultReceiver.setReceiver(this);

                String paymentResultJson = new Gson().toJson(paymentResult);
                Intent intent = new Intent(callerServiceName);
                intent.setPackage(callerPackageName);
                intent.putExtra("PaymentResult", paymentResultJson);
                // The receiver is re-created from a Parcel before it is attached, so the service
                // gets a plain ResultReceiver.
                intent.putExtra("ResultReceiver", receiverForSending(resultReceiver));

                startService(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Socket listener used only for the first-init request ("38"). It uses the same flag order as
     * mainSocketEvent, but it changes no record status here. A receive failure gives error 13
     * instead of leading to printing.
     */
    public ISocketEvent firstInitSocketEvent = new ISocketEvent() {
        @Override
        public void connectionStateChanged(ConnectionState state) {
            AppLog.d("socketEventForFirstInit", state.name());
            if (mainServerUsed) {
                if (state == ConnectionState.fail_to_connect) {
                    setErrorMessageByCode(1);
                    startErrorActivity();
                } else if (state == ConnectionState.fail_to_receive) {
                    setErrorMessageByCode(13);
                    startErrorActivity();
                }
            } else if (secondaryServerUsed) {
                if (state == ConnectionState.fail_to_connect) {
                    setErrorMessageByCode(1);
                    startErrorActivity();
                } else if (state == ConnectionState.fail_to_receive) {
                    setErrorMessageByCode(13);
                    startErrorActivity();
                }
            } else if (serversUnreachable) {
                setErrorMessageByCode(1);
                startErrorActivity();
            } else {
                AppLog.e("socketEvent", "else");
                if (!Stash.getBoolean("secondServerActivate", false)) {
                    setErrorMessageByCode(1);
                    startErrorActivity();
                } else {
                    if (secondaryServerUnreachable) {
                        setErrorMessageByCode(1);
                        startErrorActivity();
                    }

                }
            }
        }


        @Override
        public void dataReceived(byte[] bytes) {
            MyResponse response = null;
            try {
                // Null or empty bytes mark the record with status 2. Otherwise the reply is parsed
                // with setBytesFirstInit, and its text form from readResponseToString is written
                // as the configuration file.
                if (bytes != null && bytes.length > 0) {
                    ParameterReader parameterReader = new ParameterReader();
                    response = parameterReader.setBytesFirstInit(bytes);
                    FileUtil.createCFG(getApplicationContext(), parameterReader.readResponseToString(bytes));
                } else
                    updateRequestStatus(requestBox, 2);

                // updateRequestStatus stores status 4 for any "38" record, so the 2 passed on
                // these failure paths is saved as 4.
                if (response == null) {
                    updateRequestStatus(requestBox, 2);
                } else {
                    MyApplication.getPos().setDateTime(response.dateAndTime);
                    RequestBiz.getInstance(ProgressActivity.this).update(requestBox, response);
                }

            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                    updateRequestStatus(requestBox, 2);
                } catch (Exception e) {
                    AppLog.d("ERROR", e.getMessage());
                    e.printStackTrace();
                    updateRequestStatus(requestBox, 2);
                }
            }

            // Runs after success and after every failure. It returns the response code of the
            // record RequestBiz.findLast gives and finishes the screen.
            returnResponseCode();



        }
    };

    /**
     * Checked every 500 ms, so 80 checks wait about 40 seconds for pending records to clear before
     * error 12 is shown.
     */
    public int maxReverseChecks = 80;
    public int reverseCheckCount = 0;

    @Override
    public int getResId() {
        return R.layout.activity_progress;
    }

    /**
     * Back is disabled, so the screen can be left only through the abort button or a routing call.
     */
    @Override
    public void onBackPressed() {
        // Ignore
    }

    @Override
    public boolean isTimeoutEnabled() {
        return false;
    }

    /**
     * Wakes the screen, resets timedOut and creates handler before anything is sent. Handler and
     * timer both have to exist before any reply can arrive.
     */
    @Override
    public void after() {
        ScreenUtils.turnOn(getApplicationContext());
        timedOut = false;
        handler = new Handler();
        if (isThirdParty) {
            // A 20-second countdown that ticks each second. With 15400 ms left, the message shows
            // 15 seconds. When it finishes, it sets timedOut, error 20 and opens printing.
            thpTimeoutTimer = new CountDownTimer(20 * 1000, 1 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.d("onTick", millisUntilFinished + "");
                    runOnUiThread(() -> loadingMessage.setText("در انتظار دریافت تاییدیه از THP\n" + millisUntilFinished / 1000 + " ثانیه\nلطفاً منتظر بمانید…"));
                }

                @Override
                public void onFinish() {
                    timedOut = true;
                    Log.d("onFinish", " ");
                    runOnUiThread(() -> loadingMessage.setText(getString(R.string.thp_resp_timeout)));
                    setErrorMessageByCode(20);
                    openPrintActivity();
                }
            };
        }

        // Types that PrintUtils treats as financial wait until hasReverseOrSuccessTr returns
        // false. Every other type starts at once.
        if ( PrintUtils.isFinancialTr ( transactionType ) ) {
            if ( hasReverseOrSuccessTr () ) {
                // Reset so every screen gets the full allowance of checks.
                reverseCheckCount = 0;
                Handler reverseHandler = new Handler ();
                // Polls every 500 ms until no reverse/success transaction is pending or the check limit is reached
                reverseHandler.postDelayed (
                        new Runnable () {
                            @Override
                            public void run () {
                                AppLog.e ( "handler", "checking reversal..." );
                                // The next check is posted before the test runs, and every exit
                                // path removes it again, an aborted screen's too. Moving this line
                                // below the test would leave a stray callback running after
                                // startTransaction.
                                reverseHandler.postDelayed ( this, 500 );
                                // True after the abort button calls finish(), so polling stops
                                // without sending anything.
                                if ( isFinishing () ) {
                                    reverseHandler.removeCallbacks ( this );
                                } else if ( reverseCheckCount < maxReverseChecks ) {
                                    reverseCheckCount++;
                                    if ( ! hasReverseOrSuccessTr () ) {
                                        reverseHandler.removeCallbacks ( this );
                                        startTransaction ();
                                    }
                                } else {
                                    // After 80 checks with records still pending, the screen shows
                                    // error 12 and closes the socket without sending.
                                    reverseHandler.removeCallbacks ( this );
                                    setErrorMessageByCode ( 12 );
                                    AppLog.e ( logTag, "reverse or settel exist" );
                                    startErrorActivity ();
                                    getSocket ().disconnect ();
                                }
                            }
                        },

                        500 );
            } else startTransaction ();
        } else startTransaction ();
    }

    /**
     * Reached through BPMResultReceiver on handler's thread. It assumes thpTimeoutTimer and
     * lastResponse were set by the third-party path in mainSocketEvent.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Once the countdown has finished and set timedOut, late replies are ignored, and any reply
        // stops the countdown, so the print screen is not opened a second time.
        if (!timedOut) {
            thpTimeoutTimer.cancel();
            String result = resultData.getString("ApprovalCode");
            if (result != null) {
                // The approval code must equal the record's applicationId followed by the trace
                // number. For id "12" and trace "000345" it must be "12000345", and a match stores
                // status 1. A mismatch gives error 19 and a missing code gives error 20. All three
                // outcomes open printing.
                if (result.equals(requestBox.getApplicationId() + lastResponse.traceNumber)) {
                    updateRequestStatus(requestBox, 1);
                    openPrintActivity();
                } else {
                    runOnUiThread(() -> loadingMessage.setText(getString(R.string.invalid_thp_resp)));
                    setErrorMessageByCode(19);
                    openPrintActivity();
                }
            } else {
                runOnUiThread(() -> loadingMessage.setText(getString(R.string.thp_resp_timeout)));
                setErrorMessageByCode(20);
                openPrintActivity();
            }
        }
    }

    /**
     * Reloads the record from RequestBiz.findLast instead of using the in-memory requestBox. It
     * returns the record's id, response code and trace number with RESULT_OK whatever the code is,
     * then finishes.
     */
    public final void returnResult() {
        requestBox = RequestBiz
                .getInstance(this).findLast();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("requestItemID", requestBox.getId());
        resultIntent.putExtra("requestItemResponseCode",
                requestBox.getResponseCode());
        resultIntent.putExtra("requestItemRefId",
                requestBox.getTraceNumber());
        AppLog.e("handleResult", "handleResult: " + requestBox.getTraceNumber());
        setResult(Activity.RESULT_OK, resultIntent);
        finish();

    }

    /**
     * Same as returnResult, but only the response code is returned.
     */
    public final void returnResponseCode() {
        requestBox = RequestBiz
                .getInstance(this).findLast();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("requestItemResponseCode",
                requestBox.getResponseCode());
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * A pending reverse record also starts the base timeout timer. This happens on every poll that
     * finds one, every 500 ms. A success record alone returns true without starting it.
     */
    public final boolean hasReverseOrSuccessTr() {
        if ( RequestBiz.getInstance ( this ).findReverseTr () != null ) {
            startTimeoutTimer ();
            return true;
        } else return RequestBiz.getInstance ( this ).findSuccessTr () != null;
    }

    /**
     * Each case creates a new RequestBox on a new thread and sends the matching request. A type
     * with no case sends nothing, and the screen stays up. If inserting or sending throws, the
     * catch picks the screen from the record's status: 3 leads to printing in most cases, other
     * statuses to an error.
     */
    public final void startTransaction() {
        switch (transactionType) {
            // Balance inquiry. The record holds only the type and card. The request adds the PIN
            // passed in the intent.
            case "04":
                new Thread(() -> {
                    try {
                        requestBox = RequestBiz
                                .getInstance(this)
                                .insertAndFind(
                                        transactionType,
                                        cardNumber
                                );

                        sendRequest(
                                new InventoryRequest (
                                        requestBox,
                                        getIntent().getStringExtra( "PIN" )
                                ),
                                mainSocketEvent
                        );
                    } catch (Exception e) {
                        AppLog.d("ERROR", e.getMessage());
                        e.printStackTrace();
                        updateRequestStatus(requestBox, 2);
                        setErrorMessageByCode(1);
                        startErrorActivity();
                    }
                }).start();
                break;
            // Buy. A third-party call stores the payer, session, application id and merchant data
            // in the record. A local call stores the payer and empty strings for the rest.
            case "01":
                new Thread(() -> {
                    try {
                        String amount = getIntent().getStringExtra("AMOUNT");
                        if (isThirdParty) {
                            String sessionId = getIntent().getStringExtra("SESSIONID");
                            String applicationId = getIntent().getStringExtra("APPLICATIONID");
                            String extraData = getIntent().getStringExtra("ADDITIONAL_DATA");
                            requestBox = RequestBiz
                                    .getInstance(this)
                                    .insertAndFindTh(
                                            transactionType,
                                            cardNumber,
                                            amount,
                                            payerId,
                                            sessionId,
                                            applicationId,
                                            additionalData,
                                            merchantMessage
                                    );
                        } else {
                            requestBox = RequestBiz
                                    .getInstance(this)
                                    .insertAndFindTh(
                                            transactionType,
                                            cardNumber,
                                            amount,
                                            payerId,
                                            "",
                                            "",
                                            "",
                                            ""
                                    );

                        }
                        sendRequest(
                                new BuyRequest(requestBox, getIntent().getStringExtra("PIN"), additionalData),
                                mainSocketEvent);
                    } catch (Exception e) {
                        AppLog.d(logTag, e.getMessage());
                        e.printStackTrace();
                        if (requestBox.getStatus() == 3) {
                            startPrintActivity();
                        } else {
                            setErrorMessageByCode(1);
                            startErrorActivity();
                        }
                    }
                }).start();
                break;
            // Payment to accountId, with the same third-party and local split as a buy.
            case "13":
                new Thread(() -> {
                    try {
                        String amount = getIntent().getStringExtra("AMOUNT");
                        if (isThirdParty) {
                            String sessionId = getIntent().getStringExtra("SESSIONID");
                            String applicationId = getIntent().getStringExtra("APPLICATIONID");
                            String extraData = getIntent().getStringExtra("ADDITIONAL_DATA");
                            requestBox = RequestBiz
                                    .getInstance(this)
                                    .insertAndFindPayment(
                                            transactionType,
                                            cardNumber,
                                            amount,
                                            accountId,
                                            payerId,
                                            sessionId,
                                            applicationId,
                                            extraData
                                    );
                        } else {
                            requestBox = RequestBiz
                                    .getInstance(this)
                                    .insertAndFindPayment(
                                            transactionType,
                                            cardNumber,
                                            amount,
                                            accountId,
                                            payerId,
                                            "",
                                            "",
                                            ""
                                    );
                        }
                        sendRequest(
                                new PaymentRequest(requestBox, getIntent().getStringExtra("PIN"), additionalData),
                                mainSocketEvent);
                    } catch (Exception e) {
                        AppLog.d("ERROR", e.getMessage());
                        e.printStackTrace();
                        if (requestBox.getStatus() == 3) {
                            startPrintActivity();
                        }
                        setErrorMessageByCode(1);
                        startErrorActivity();
                    }
                }).start();
                break;
            // Multi-payment. paymentDetails is stored with the record and sent as a
            // MultiPaymentRequest.
            case "3B":
                new Thread(() -> {
                    try {
                        String amount = getIntent().getStringExtra("AMOUNT");
                        if (isThirdParty) {
                            String sessionId = getIntent().getStringExtra("SESSIONID");
                            String applicationId = getIntent().getStringExtra("APPLICATIONID");
                            String extraData = getIntent().getStringExtra("ADDITIONAL_DATA");
                            requestBox = RequestBiz
                                    .getInstance(this)
                                    .insertAndFindMultiPayment(
                                            transactionType,
                                            cardNumber,
                                            amount,
                                            paymentDetails,
                                            sessionId,
                                            applicationId,
                                            extraData
                                    );
                        } else {
                            requestBox = RequestBiz
                                    .getInstance(this)
                                    .insertAndFindMultiPayment(
                                            transactionType,
                                            cardNumber,
                                            amount,
                                            paymentDetails,
                                            "",
                                            "",
                                            ""
                                    );
                        }
                        sendRequest(
                                new MultiPaymentRequest(requestBox, getIntent().getStringExtra("PIN"), additionalData),
                                mainSocketEvent
                        );

                    } catch (Exception e) {
                        AppLog.d("ERROR", e.getMessage());
                        e.printStackTrace();
                        if (requestBox.getStatus() == 3) {
                            startPrintActivity();
                        } else {
                            setErrorMessageByCode(1);
                            startErrorActivity();
                        }
                    }
                }).start();
                break;
            // Charge with provider, charge code, mobile, tax percent, tax, profile and discount
            // all stored in the record.
            case "0F":
                new Thread(() -> {
                    try {
                        String amount = getIntent().getStringExtra("AMOUNT");
                        requestBox = RequestBiz
                                .getInstance(this).insertAndFindCharge(
                                        transactionType,
                                        cardNumber,
                                        amount,
                                        chargeProviderCode,
                                        chargeCode,
                                        mobile,
                                        chargeTaxPercent,
                                        tax,
                                        profileId,
                                        discount
                                );

                        sendRequest(
                                new ChargeRequest(requestBox, getIntent().getStringExtra("PIN")),
                                mainSocketEvent);
                    } catch (Exception e) {
                        AppLog.e("ERROR", e.getMessage());
                        e.printStackTrace();
                        if (requestBox.getStatus() == 3) {
                            startPrintActivity();
                        } else {
                            setErrorMessageByCode(1);
                            startErrorActivity();
                        }
                    }
                }).start();
                break;
            // The shared chargeCode field is cleared before insert, so this record stores an empty
            // charge code.
            case "62":
                new Thread(() -> {
                    try {
                        String amount = getIntent().getStringExtra("AMOUNT");
                        chargeCode = "";
                        AppLog.e(logTag, "CHARGE_PROVIDER_CODE:  " + chargeProviderCode);
                        requestBox = RequestBiz
                                .getInstance(this).insertAndFindCharge(
                                        transactionType,
                                        cardNumber,
                                        amount,
                                        chargeProviderCode,
                                        chargeCode,
                                        mobile,
                                        chargeTaxPercent,
                                        tax,
                                        profileId,
                                        discount
                                );
                        sendRequest(
                                new WowChargeRequest(requestBox, getIntent().getStringExtra("PIN")),
                                mainSocketEvent
                        );
                    } catch (Exception e) {
                        AppLog.e("ERROR", e.getMessage());
                        e.printStackTrace();
                        updateRequestStatus(requestBox, 2);
                        setErrorMessageByCode(1);
                        startErrorActivity();
                    }
                }).start();
                break;
            // Top-up. It also clears chargeCode. On failure, a record still at status 3 goes to
            // printing, and any other record is set to status 2 before the error is shown.
            case "4E":
                new Thread(() -> {
                    try {
                        String amount = getIntent().getStringExtra("AMOUNT");
                        chargeCode = "";
                        AppLog.e(logTag, "CHARGE_TAX_PERCENT:" + chargeTaxPercent);
                        requestBox = RequestBiz
                                .getInstance(this).insertAndFindCharge(
                                        transactionType,
                                        cardNumber,
                                        amount,
                                        chargeProviderCode,
                                        chargeCode,
                                        mobile,
                                        chargeTaxPercent,
                                        tax,
                                        profileId,
                                        discount
                                );

                        sendRequest(
                                new TopUpRequest(requestBox, getIntent().getStringExtra("PIN")),
                                mainSocketEvent
                        );
                    } catch (Exception e) {
                        AppLog.e("ERROR", e.getMessage());
                        e.printStackTrace();
                        if (requestBox.getStatus() == 3) {
                            AppLog.e(logTag, "call: STATUS_REVERSE");
                            startPrintActivity();
                        } else {
                            updateRequestStatus(requestBox, 2);
                            AppLog.e(logTag, "call: STATUS_FAILED");
                            setErrorMessageByCode(1);
                            startErrorActivity();
                        }
                    }
                }).start();
                break;
            // Bill payment. The bill id, payment id and organization code and name are stored,
            // with an empty final field.
            case "05":
                new Thread(() -> {
                    try {
                        String amount = getIntent().getStringExtra("AMOUNT");
                        requestBox = RequestBiz
                                .getInstance(this).insertAndFind(
                                        transactionType,
                                        cardNumber,
                                        amount,
                                        billId,
                                        billPaymentId,
                                        billOrganizationCode,
                                        billOrganizationName,
                                        ""
                                );
                        sendRequest(
                                new BillRequest(requestBox, getIntent().getStringExtra("PIN")),
                                mainSocketEvent
                        );
                    } catch (Exception e) {
                        AppLog.e("ERROR", e.getMessage());
                        e.printStackTrace();
                        setErrorMessageByCode(1);
                        startErrorActivity();
                    }
                }).start();
                break;
            // Support request with only a request code. On failure the record is stored as status
            // 4 through updateRequestStatus, and the error screen opens without a new error code
            // being set.
            case "24":
                new Thread(() -> {
                    try {
                        requestBox = RequestBiz
                                .getInstance(this).insertAndFind(transactionType);
                        sendRequest(
                                new SupportRequest(requestBox, supportRequestCode),
                                mainSocketEvent
                        );
                    } catch (Exception e) {
                        AppLog.e("ERROR", e.getMessage());
                        e.printStackTrace();
                        updateRequestStatus(requestBox, 2);
                        startErrorActivity();
                    }
                }).start();
                break;
            // Support request with supervisor card and parameter. Its failure handling is the same
            // as "24".
            case "25":
                new Thread(() -> {
                    try {
                        requestBox = RequestBiz
                                .getInstance(this).insertAndFind(transactionType);
                        sendRequest(
                                new SupportRequest(
                                        requestBox,
                                        supportRequestCode,
                                        supervisorCardId,
                                        supportRequestParam
                                ),
                                mainSocketEvent
                        );
                    } catch (Exception e) {
                        AppLog.e("ERROR", e.getMessage());
                        e.printStackTrace();
                        updateRequestStatus(requestBox, 2);
                        startErrorActivity();
                    }
                }).start();
                break;
            // Terminal account request with the field-53 value and the selected account number.
            case "09":
                new Thread(() -> {
                    try {
                        requestBox = RequestBiz
                                .getInstance(this).insertAndFind(transactionType);

                        sendRequest(
                                new TerminalAccountRequest(
                                        requestBox,
                                        terminalRequest53Field,
                                        selectedAccountNumber
                                ),
                                mainSocketEvent
                        );

                    } catch (Exception e) {
                        AppLog.e("ERROR", e.getMessage());
                        e.printStackTrace();
                        updateRequestStatus(requestBox, 2);
                        setErrorMessageByCode(1);
                        startErrorActivity();
                    }
                }).start();
                break;
            // SIM internet. It uses the same charge fields as "0F" and keeps chargeCode unchanged.
            case "63":
                new Thread(() -> {
                    try {
                        String amount = getIntent().getStringExtra("AMOUNT");
                        AppLog.e("TAX", String.valueOf(chargeTaxPercent));
                        requestBox = RequestBiz
                                .getInstance(this).insertAndFindCharge(
                                        transactionType,
                                        cardNumber,
                                        amount,
                                        chargeProviderCode,
                                        chargeCode,
                                        mobile,
                                        chargeTaxPercent,
                                        tax,
                                        profileId,
                                        discount
                                );

                        sendRequest(
                                new SimInternetRequest(requestBox, getIntent().getStringExtra("PIN")),
                                mainSocketEvent
                        );
                    } catch (Exception e) {
                        AppLog.e("ERROR", e.getMessage());
                        e.printStackTrace();
                        updateRequestStatus(requestBox, 2);
                        startErrorActivity();
                    }
                }).start();
                break;
            // First-init with supervisor credentials, device serial and app name. It is the only
            // case that uses firstInitSocketEvent.
            case "38":
                new Thread(() -> {
                    try {
                        requestBox = RequestBiz
                                .getInstance(this).insertAndFind(transactionType);
                        sendRequest(
                                new FirstInitRequest(
                                        requestBox,
                                        supervisorCardId,
                                        supervisorPassword,
                                        deviceSerialNo,
                                        appName
                                ),
                                firstInitSocketEvent
                        );
                    } catch (Exception e) {
                        AppLog.e("ERROR", e.getMessage());
                        e.printStackTrace();
                        updateRequestStatus(requestBox, 2);
                        setErrorMessageByCode(1);
                        startErrorActivity();
                    }
                }).start();
                break;
        }
    }

    /**
     * Sends the follow-up "3B" request after a "999" buy reply. It needs the current record's
     * amount and discount to be non-empty, otherwise it shows error 17.
     */
    public final void sendShaghayeghRequest() {
        new Thread(() -> {
            try {
                if (!StringUtil.StringEmpty(requestBox.getAmount()) &&
                        !StringUtil.StringEmpty(requestBox.getDiscount())
                ) {
                    AppLog.e(logTag, "requestItem.getAmount: " + requestBox.getAmount());
                    AppLog.e(logTag, "update2: " + requestBox.getDiscount());
                    // The first record's second additional data is turned into payment details by
                    // changing every '|' to ';'. "a|b" becomes "a;b".
                    paymentDetails = requestBox.getAdditionalData2().replace('|', ';');
                    // The transaction type is switched, so the reply to this request skips the
                    // "01" discount branch and goes to the third-party or print path.
                    transactionType = "3B";
                    if (isThirdParty) {
                        String sessionId = getIntent().getStringExtra("SESSIONID");
                        String applicationId = getIntent().getStringExtra("APPLICATIONID");
                        String extraData = getIntent().getStringExtra("ADDITIONAL_DATA");
                        // The arguments are read from the first record before requestBox is
                        // reassigned. The new record therefore gets that record's discount and
                        // trace number, together with netAmount.
                        requestBox = RequestBiz
                                .getInstance(this).insertAndFindShaghayegh(
                                        transactionType,
                                        cardNumber,
                                        requestBox.getDiscount(),
                                        paymentDetails,
                                        sessionId,
                                        applicationId,
                                        extraData,
                                        requestBox.getTraceNumber(),
                                        netAmount
                                );
                    } else {
                        requestBox = RequestBiz
                                .getInstance(this).insertAndFindShaghayegh(
                                        transactionType,
                                        cardNumber,
                                        requestBox.getDiscount(),
                                        paymentDetails,
                                        "",
                                        "",
                                        "",
                                        requestBox.getTraceNumber(),
                                        netAmount
                                );
                    }
                    String pin = getIntent().getStringExtra("PIN");
                    sendRequest(
                            new ShaghayeghRequest(requestBox, pin, additionalData),
                            mainSocketEvent
                    );
                } else {
                    setErrorMessageByCode(17);
                    startErrorActivity();
                }
            } catch (Exception ex) {
                AppLog.d("ERROR", ex.getMessage());
                ex.printStackTrace();
                if (requestBox.getStatus() == 3) {
                    startPrintActivity();
                } else {
                    setErrorMessageByCode(1);
                    startErrorActivity();
                }
            }
        }).start();
    }

    /**
     * Types "24", "25", "38" and "09" are always stored with status 4, whatever status is passed.
     * Calling this with a "24" record and 2 stores 4. All other types store the status given.
     */
    public final void updateRequestStatus(
            RequestBox requestBox,
            int status
    ) {
        if (
                requestBox.getType().equals("24") ||
                        requestBox.getType().equals("25") ||
                        requestBox.getType().equals("38") ||
                        requestBox.getType().equals("09")
        ) {
            RequestBiz
                    .getInstance(ProgressActivity.this)
                    .updateStatus(requestBox, 4);
        } else {
            RequestBiz
                    .getInstance(ProgressActivity.this)
                    .updateStatus(requestBox, status);
        }
    }

    /**
     * Closes the socket and finishes. The reverse poll then stops on its next run because
     * isFinishing() is true.
     */
    @OnClick(R.id.btnAbortProcess)
    public void onAbortClicked(View view) {
        getSocket().disconnect();
        finish();
    }

    /**
     * Blocking send and receive. It runs on the worker thread started by startTransaction or
     * sendShaghayeghRequest. It reports failures by calling socketEvent.connectionStateChanged
     * itself, and that callback reads the flags this method sets.
     */
    @SuppressLint({"SetTextI18n", "LongLogTag"})
    public final void sendRequest(
            MyRequest myRequest,
            ISocketEvent socketEvent
    ) {
        AppLog.e("getSocket", "progress send (main)");
        // Both send and receive timeouts are 30000 ms.
        getSocket().setSendTimeout(30000);
        getSocket().setRecTimeout(30000);

        try {
            if (getSocket().sendData(
                    myRequest.getBytes(),
                    socketEvent,
                    MySocket.mainServerIP,
                    MySocket.mainServerPort
            )) {
                mainServerUsed = true;
                runOnUiThread(() -> loadingMessage.setText("دریافت اطلاعات از مرکز\nلطفاً منتظر بمانید…"));
                AppLog.e("getSocket", "progress receive (main)");
                // The record is set to status 3 before waiting for the reply, so a lost reply
                // leaves it at 3 and the socket callbacks send it to printing.
                updateRequestStatus(requestBox, 3);
                getSocket().receiveData(socketEvent);
            } else {
                AppLog.e("mainServerConnectionRefused", "else");
                // Reported while all flags are still false, so the callback's last branch decides
                // whether the request fails now or waits for the secondary attempt.
                socketEvent.connectionStateChanged(ConnectionState.fail_to_connect);
                // The secondary server is tried only when the flag is on and a stored IP and port
                // are both non-empty. The old connection is closed before the second send.
                if (Stash.getBoolean("secondServerActivate", false)) {
                    if (!Stash.getString("secondServerIP").isEmpty() && !Stash.getString("secondServerPort").isEmpty()) {
                        getSocket().disconnect();
                        if (getSocket().sendData(
                                myRequest.getBytes(),
                                socketEvent,
                                MySocket.secondaryServerIP,
                                MySocket.secondaryServerPort
                        )) {
                            AppLog.e("getSocket", "progress send  (secondary)");
                            runOnUiThread(() -> loadingMessage.setText("ارسال اطلاعات به مرکز\n(سرور دوم)\nلطفاً منتظر بمانید…"));
                            secondaryServerUsed = true;
                            runOnUiThread(() -> loadingMessage.setText("دریافت اطلاعات از مرکز\n(سرور دوم)\nلطفاً منتظر بمانید…"));
                            updateRequestStatus(requestBox, 3);
                            AppLog.e("getSocket", "progress receive (secondary)");
                            getSocket().receiveData(socketEvent);
                            // Unlike the main-server path, the socket is closed right after the
                            // secondary receive returns.
                            getSocket().disconnect();
                        } else {
                            AppLog.e("secondaryServerConnectionRefused", "else");
                            // Both flags are set before reporting, so the callback takes its
                            // serversUnreachable branch: status 2 and error 1.
                            secondaryServerUnreachable = true;
                            serversUnreachable = true;
                            socketEvent.connectionStateChanged(ConnectionState.fail_to_connect);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while sending or receiving closes the socket and shows error 1,
            // without changing the record's status.
            AppLog.d("ERROR", "fail_to_connect");
            e.printStackTrace();
            getSocket().disconnect();
            setErrorMessageByCode(1);
            startErrorActivity();
        }
    }

    /**
     * For third-party calls, error 1036 is sent back to the caller before the screen finishes.
     */
    @Override
    public void handleDialogClose() {
        getSocket().disconnect();
        if (isThirdParty) {
            Log.e("ERRORActivity2", "onCloseButtonClicked: ");
            sendError(1036);
        }
        finish();
    }

    /**
     * The confirm callbacks of the dialog listener have no action on this screen.
     */
    @Override
    public void handleDialogConfirm() {

    }

    @Override
    public void handleDialogConfirm(String text) {

    }

    @Override
    public void handleDialogConfirm(String text, String additionalInfo, int color) {

    }

    @Override
    public void handleDialogConfirm(String text, int color) {

    }

    /**
     * ResultReceiver that calls back on the Handler given to it. It forwards each result to the
     * THPReceiver set by setReceiver and drops results while none is set.
     */
    public class BPMResultReceiver extends ResultReceiver {
        public THPReceiver receiver = null;

        public BPMResultReceiver(Handler handler) {
            super(handler);
        }

        public void setReceiver(THPReceiver receiver) {
            this.receiver = receiver;
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            Log.d("BPMResultReceiver:", resultCode + "");
            if (receiver != null) {
                receiver.onReceiveResult(resultCode, resultData);
            }
        }
    }

    /**
     * Writes the receiver to a Parcel and reads it back through ResultReceiver.CREATOR. The copy
     * is a plain ResultReceiver that still points to the original, so the other process does not
     * need the BPMResultReceiver class to read it.
     */
    public static ResultReceiver receiverForSending(ResultReceiver actualReceiver) {
        Parcel parcel = Parcel.obtain();
        actualReceiver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiver receiverForSending = ResultReceiver.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        return receiverForSending;
    }
}
