/*
 * Runs a card payment or a payment-status lookup for another app that starts this activity with
 * JSON intent extras, and answers that app through setResult before finishing. after parses the
 * request into inherited fields, starts ReverseSettleService and checks the printer. Meanwhile
 * onResume starts a CardReaderThread that polls the magnetic stripe reader and, on a track 2 read,
 * posts message 1 to handler so that openPasswordActivity runs on the handler's thread. A back
 * press, the details button, request and printer errors, and status replies each end in code that
 * closes MagTester, interrupts the static cardReaderThread and finishes. Successful requests are
 * saved as Transactions rows by saveTransaction, and handlePaymentStatus later reads them back by
 * session and application id.
 */
package com.pos.pax.ui.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.fxn.stash.Stash;
import com.google.gson.Gson;
import com.pax.dal.entity.TrackData;
import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.data.business.RequestBiz;
import com.pos.pax.data.json.PaymentData;
import com.pos.pax.data.json.PaymentResult;
import com.pos.pax.data.json.PaymentStatusResult;
import com.pos.pax.data.models.Charge;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.data.models.repository.TransactionsRepo;
import com.pos.pax.data.models.view.TransactionsViewModel;
import com.pos.pax.factory.models.PrinterStatus;
import com.pos.pax.factory.models.pax.MagTester;
import com.pos.pax.listeners.PrinterCallback;
import com.pos.pax.services.ReverseSettleService;
import com.pos.pax.ui.interfaces.cardErrorListener;
import com.pos.pax.utils.BankUtils;
import com.pos.pax.utils.DateUtils;
import com.pos.pax.utils.MsgUtils;
import com.pos.pax.utils.RegxUtils;

public class ThirdPartyActivity extends MyActivity implements cardErrorListener {

  /**
   * Static, so one thread is shared by every instance of this activity. onPause and both reply
   * paths interrupt it and null the field, which lets onResume build a fresh thread, because a
   * Thread can be started only once.
   */
  public static CardReaderThread cardReaderThread;

  @BindView(R.id.userInput)
  public AppCompatEditText amount;

  @BindView(R.id.first_layout)
  public LinearLayout layout;

  @BindView(R.id.type)
  public AppCompatTextView type;

  @BindView(R.id.top_bar_icon)
  public ImageView top_bar_icon;

  // Message 1 is sent by the card reader thread once track 2 data has been read.
  public Handler handler = new Handler() {
    // Runs on the looper the handler was created on. For a field initialiser that is the thread
    // constructing the activity, so openPasswordActivity runs there and not on the reader thread.
    // The message obj carrying track info is ignored, and what 0 does nothing.
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 0:
          break;
        case 1:
          openPasswordActivity();
          break;
      }
    }
  };

  /**
   * Static accessor that CardReaderThread uses to reach the instance handler.
   */
  public static Handler getHandler(ThirdPartyActivity monitorActivity) {
    return monitorActivity.handler;
  }

  /**
   * True when RequestBiz still holds a successful request; saveSuccessfulTransaction repeats the
   * same lookup.
   */
  public final boolean hasSuccessfulTransaction() {
    RequestBox req = RequestBiz.getInstance(this)
            .findSuccessTr();
    return req != null;
  }

  /**
   * PaymentData is read first; PaymentStatusData is read only when PaymentData is absent.
   */
  @Override
  public void after() {
    isThirdParty = true;
    layout.setVisibility(View.VISIBLE);
    // A successful request left over from an earlier run is saved to the Transactions table before
    // the new request is parsed.
    if (hasSuccessfulTransaction()) {
      saveSuccessfulTransaction();
    }
    try {
      String json = getIntent().getStringExtra("PaymentData");

      callerServiceName = null;
      callerPackageName = null;
      callerServiceName = getIntent().getStringExtra("ServiceName");
      callerPackageName = getIntent().getStringExtra("PackageName");

      Bitmap bitmap = getIntent().getParcelableExtra("bmp");

      if (json != null) {

        Gson gson = new Gson();
        PaymentData paymentData = gson.fromJson(json, PaymentData.class);

        super.amount = paymentData.totalAmount;
        sessionId = paymentData.sessionId;
        applicationId = String.valueOf(paymentData.applicationId);
        additionalData = paymentData.merchantAdditionalData;
        merchantMessage = paymentData.merchantMessage;
        // Maps the request type to a code: PURCHASE to 01, PAYMENT to 13 with account and payer
        // ids, and MULTIPAYMENT to 3B with the payment details. Any other type, including null,
        // replies 2000 and returns before the amount is shown or the service is started.
        if (paymentData.transactionType == PaymentData.TransactionType.PURCHASE) {
          transactionType = "01";
        } else if (paymentData.transactionType == PaymentData.TransactionType.PAYMENT) {
          transactionType = "13";
          accountId = paymentData.accountId;
          payerId = paymentData.payerId;
        } else if (paymentData.transactionType == PaymentData.TransactionType.MULTIPAYMENT) {
          transactionType = "3B";
          paymentDetails = paymentData.paymentDetail;
        } else {
          sendErrorTo3rdParty(2000);
          return;
        }
        // The caller's bitmap replaces additionalPrintBitmap only when one is supplied, so an
        // absent extra keeps the inherited value.
        if (bitmap != null)
          additionalPrintBitmap = bitmap;

        type.setText(getTransactionTitle());
        top_bar_icon.setImageDrawable(getDrawable(getTransactionIconRes()));

      } else {
        json = getIntent().getStringExtra("PaymentStatusData");
        if (json != null) {
          handlePaymentStatus(json);
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
      sessionId = "";
      sendErrorTo3rdParty(2000);
      return;
    }

    amount.setText(RegxUtils.toPrice(super.amount));

    // ReverseSettleService is started with type both for each request that gets past parsing.
    Intent servicReverseSettleintent = new Intent(ThirdPartyActivity.this, ReverseSettleService.class);
    servicReverseSettleintent.putExtra("type", "both");
    Log.e("HEHE", "*************************************5");
    startService(servicReverseSettleintent);

    // A printer fault is shown as a toast whose text is the string resource named by
    // status.toString(), and the caller then gets 2002. A status with no matching string resource
    // makes getIdentifier return 0, and getString then throws.
    pos.checkPrinter(new PrinterCallback() {
      @Override
      public void onError(PrinterStatus status) {
        Resources resources = getResources();
        String err = resources.getString(resources.getIdentifier(status.toString(), "string", getPackageName()));
        MsgUtils.showErrorToast(ThirdPartyActivity.this, err);
        sendErrorTo3rdParty(2002);
      }

      @Override
      public void onFinish() {

      }
    });
    getSocket();
  }

  /**
   * Entry for a card number supplied directly: it beeps, stops magnetic card reading and goes
   * straight to the password step without going through the handler.
   */
  public void checkCardTrack2(String cardNumber) {
    pos.beep(0, 0);
    pos.stopMagCard();
    this.cardNumber = cardNumber;
    openPasswordActivity();
  }

  /**
   * Back counts as a cancel: the caller gets result code 181 and the activity finishes instead of
   * using the default back behaviour.
   */
  @Override
  public void onBackPressed() {
    sendErrorTo3rdParty(181);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MyApplication.pos.prepare(this);
    MyApplication.pos.preparePed();

  }

  @Override
  public int getResId() {
    return R.layout.activity_third_party;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean isTimeoutEnabled() {
    return false;
  }

  /**
   * Beeps and replies 181, the same cancel code as a back press.
   */
  @OnClick(R.id.btnDetails)
  public void onViewClicked(View view) {
    pos.beep(0, 400);
    sendErrorTo3rdParty(181);

  }

  /**
   * The reader is closed and the thread interrupted; the loop notices the interrupt at its next
   * Thread.interrupted check. Nulling the static field lets onResume build a new thread.
   */
  @Override
  public void onPause() {
    super.onPause();
    if (cardReaderThread != null) {
      MagTester.getInstance().close();
      cardReaderThread.interrupt();
      cardReaderThread = null;
    }
  }

  /**
   * Relies on onPause having nulled the field: a new thread is created and the reader reset only
   * when none exists, and start may be called only once per Thread object.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (cardReaderThread == null) {
      cardReaderThread = new CardReaderThread();
      MagTester.getInstance().reset();
    }
    cardReaderThread.start();
  }

  /**
   * Only a response code of 000 is stored. The response date is split by position: characters 0 to
   * 5 are converted to a Persian date and characters 6 to 11 become the time, so 010203040506
   * gives date part 010203 and time 040506. A shorter value throws, and like any other failure
   * here it is swallowed, so no row is inserted.
   */
  public void saveTransaction(RequestBox successfulTransaction) {

    try {
      if (successfulTransaction.getResponseCode().equals("000")) {
        TransactionsViewModel transactionsViewModel = ViewModelProviders.of(this).get(TransactionsViewModel.class);

        Transactions tr = new Transactions();
        tr.setAmount(successfulTransaction.getAmount());
        // The card number is stored only in the masked form returned by BankUtils.
        tr.setPan(BankUtils.convertCardToSecureShow(this, cardNumber));
        tr.setTransactionType(successfulTransaction.getType());
        tr.setRequestDate(successfulTransaction.getRequestDate());
        tr.setResponseDate(DateUtils.convertPersianDateNonSlash(DateUtils.toPersianDate(successfulTransaction.getResponseDate().substring(0, 6))));
        tr.setResponseTime(successfulTransaction.getResponseDate().substring(6, 12));
        tr.setInternalRefrenceId(successfulTransaction.getTraceNumber());
        tr.setTerminalId(Stash.getString("TERMINAL_ID"));
        tr.setRRN(String.valueOf(successfulTransaction.getRRN()));
        tr.setStatus(successfulTransaction.getStatus());
        tr.setResponseCode(successfulTransaction.getResponseCode());
        tr.setAccountId(successfulTransaction.getAccountID());
        tr.setPayerId(successfulTransaction.getpayerID());
        tr.setBillPayment(successfulTransaction.getBillPaymentID());
        tr.setBillID(successfulTransaction.getBillID());
        tr.setDiscount(successfulTransaction.getDiscount());
        // Charge fields are serialised to JSON inside their own try, so a failure there still lets
        // the row be inserted without a charge.
        try {
          Charge charge = new Charge();
          charge.setOperatorCode(successfulTransaction.getOperatorCode());
          charge.setChargeCode(successfulTransaction.getChargeCode());
          charge.setTax(successfulTransaction.getTax());
          charge.setMobileNumber(successfulTransaction.getMobileNumber());
          charge.setAdditionalData(successfulTransaction.getAdditionalData());
          charge.setAdditionalData2(successfulTransaction.getAdditionalData2());
          charge.setDiscount(successfulTransaction.getDiscount());
          Gson gson = new Gson();
          tr.setCharge(gson.toJson(charge));
        } catch (Exception e) {
          e.printStackTrace();
        }
        tr.setSessionId(successfulTransaction.getSessionId());
        tr.setApplicationId(successfulTransaction.getApplicationId());
        transactionsViewModel.insert(tr);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Codes used in this class: 181 for a user cancel, 2000 for an unreadable or unsupported
   * request, and 2002 for a printer fault. The reply holds the code, the stored terminal id (or
   * 00000000 when none is stored) and sessionId as JSON under PaymentResult.
   */
  public void sendErrorTo3rdParty(int code) {
    Intent returnIntent = new Intent();
    PaymentResult paymentResult = new PaymentResult();
    try {
      paymentResult.setResultCode(String.valueOf(code));
      paymentResult.setTerminalID(Stash.getString("TERMINAL_ID", "00000000"));
      paymentResult.setSessionId(sessionId);
      Gson gsonOut = new Gson();
      String jsonOut = gsonOut.toJson(paymentResult);
      returnIntent.putExtra("PaymentResult", jsonOut);
      setResult(RESULT_OK, returnIntent);
      returnIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    } catch (Exception e) {
      e.printStackTrace();
      setResult(RESULT_CANCELED, returnIntent);
    }
    // Stops the reader as onPause does before finishing, so the static thread does not outlive
    // this activity.
    if (cardReaderThread != null) {
      MagTester.getInstance().close();
      cardReaderThread.interrupt();
      cardReaderThread = null;
    }
    finish();
  }

  /**
   * runOnUiThread posts the toast to the main thread, whatever thread calls this.
   */
  @Override
  public void showError() {
    runOnUiThread(() -> {
      MsgUtils.showErrorToast(ThirdPartyActivity.this, getString(R.string.please_insert_card_again));

    });
  }

  /**
   * Returns whether a successful request was found; saveTransaction may still store nothing if its
   * response code is not 000 or if it fails.
   */
  public final boolean saveSuccessfulTransaction() {
    RequestBox successfulTransaction = RequestBiz.getInstance(
            this).findSuccessTr();
    if (successfulTransaction != null) {
      saveTransaction(successfulTransaction);
      return true;
    }
    return false;
  }

  /**
   * Does nothing unless isThirdParty is set, which after does first. A stored row matched by
   * session and application id gives resultCode 0 with a full PaymentResult; no match gives -1
   * with no payment data.
   */
  public final void handlePaymentStatus(String json) {
    if (isThirdParty) {
      Gson gson = new Gson();
      PaymentData paymentData = gson.fromJson(json, PaymentData.class);

      String requestedSessionId = paymentData.sessionId;
      String requestedApplicationId = String.valueOf(paymentData.applicationId);

      Transactions tr = new TransactionsRepo(getApplication()).findSessionId(requestedSessionId, requestedApplicationId);
      PaymentResult paymentResult = new PaymentResult();
      Intent returnIntent = new Intent();
      PaymentStatusResult statusResult = new PaymentStatusResult();
      if (tr != null) {
        try {
          paymentResult.setSessionId(tr.getSessionId());
          paymentResult.setVersionName("1.0.0");
          paymentResult.setApplicationId(Integer.parseInt(tr.getApplicationId()));
          paymentResult.setReferenceID(tr.getInternalRefrenceId());
          paymentResult.setResultCode(tr.getResponseCode());
          paymentResult.setTransactionAmount(tr.getAmount());
          paymentResult.setTerminalID(tr.getTerminalId());
          paymentResult.setDateOfTransaction(tr.getResponseDate());
          paymentResult.setTimeOfTransaction(tr.getResponseTime());
          paymentResult.setMaskedCardNumber(tr.getPan());
          paymentResult.setRetrievalReferencedNumber(Long.parseLong(tr.getRRN()));
          // The BIN is the first six characters of the stored masked PAN, so 123456******7890
          // gives 123456.
          paymentResult.setBIN(tr.getPan().substring(0, 6));
          statusResult.setPaymentResult(paymentResult);
          statusResult.setResultCode(0);
          Gson gsonOut = new Gson();
          String jsonOut = gsonOut.toJson(statusResult);
          returnIntent.putExtra("PaymentStatusResult", jsonOut);
          setResult(RESULT_OK, returnIntent);
        } catch (Exception e) {
          e.printStackTrace();
          setResult(RESULT_CANCELED, returnIntent);
        }
      } else {
        statusResult.setResultCode(-1);
        Gson gsonOut = new Gson();
        String jsonOut = gsonOut.toJson(statusResult);
        returnIntent.putExtra("PaymentStatusResult", jsonOut);
        setResult(RESULT_OK, returnIntent);
      }

      if (cardReaderThread != null) {
        MagTester.getInstance().close();
        cardReaderThread.interrupt();
        cardReaderThread = null;
      }
      finish();
    }
  }

  // Polls the magnetic stripe reader and hands track 2 data to the handler.
  public class CardReaderThread extends Thread {


    /**
     * Waits 100 ms while nothing is swiped, skips null reads and acts only on a non-zero result
     * code. Bit 0x2 marks track 2 as read, so a result of 0x6 passes the test while 0x1 does not.
     * A non-null track 2 ends the loop; otherwise the reader is reset for the next swipe.
     */
    @Override
    public void run() {
      super.run();
      try {
        MagTester.getInstance().open();
        while (!Thread.interrupted()) {

          if (!MagTester.getInstance().isSwiped()) {
            SystemClock.sleep(100);
            continue;
          }

          TrackData trackData = MagTester.getInstance().read(ThirdPartyActivity.this);
          if (trackData == null) {
            continue;
          }
          int ret = trackData.getResultCode();
          if (ret != 0) {

            if ((ret & 0x2) == 0x2) {
              String info = "\\ntrack2 data" + trackData.getTrack2();
              // cardNumber is written on this worker thread and later read on the main thread by
              // saveTransaction.
              cardNumber = trackData.getTrack2();
              Message.obtain(getHandler(ThirdPartyActivity.this), 1, info).sendToTarget();
            }
            if (trackData.getTrack2() != null) {

              break;
            }

            MagTester.getInstance().reset();
          }
        }
        // Reached after a break or an interrupt; an exception instead resets the reader without
        // closing it.
        MagTester.getInstance().close();
      } catch (Exception e) {
        MagTester.getInstance().reset();
        e.printStackTrace();
      }
    }
  }

}
