/*
 * Shows the result of the most recent request and prints its receipts. after() loads the last
 * RequestBox and fills the on-screen key/value list. Depending on status and response code, it
 * then saves the transaction, starts ReverseSettleService in "verify" or "reversal" mode, or
 * deletes the request and disconnects the socket. Each print click fills the printable layout and
 * sends it to pos, and proceedAfterPrint then offers a second receipt, finishes, or calls
 * finishWithResult. finishWithResult returns a JSON PaymentResult to a third-party caller.
 * requestBox and the date, time and label fields inherited from PrintActivityBase are shared state
 * that after() sets before any click.
 */
package com.pos.pax.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.fxn.stash.Stash;
import com.google.gson.Gson;
import com.pos.pax.R;
import com.pos.pax.config.AppLog;
import com.pos.pax.data.business.RequestBiz;
import com.pos.pax.data.json.PaymentResult;
import com.pos.pax.data.models.Charge;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.data.models.view.TransactionsViewModel;
import com.pos.pax.factory.models.PrinterStatus;
import com.pos.pax.listeners.PrinterCallback;
import com.pos.pax.services.ReverseSettleService;
import com.pos.pax.ui.activities.adapters.KeyValAdapter;
import com.pos.pax.ui.activities.adapters.PrintKeyValAdapter;
import com.pos.pax.utils.BankUtils;
import com.pos.pax.utils.BillUtils;
import com.pos.pax.utils.DateUtils;
import com.pos.pax.utils.MsgUtils;
import com.pos.pax.utils.PrintUtils;
import com.pos.pax.utils.SoundUtils;

public class PrintActivity extends PrintActivityBase {


    @BindView(R.id.print_recycler_view)
    public RecyclerView print_recycler_view;
    @BindView(R.id.customPrintLayout)
    public View printLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.question)
    public AppCompatTextView question;
    @BindView(R.id.yes)
    public AppCompatTextView yes;
    @BindView(R.id.btnDetails)
    public RelativeLayout btnDetails;
    @BindView(R.id.btnPrint)
    public RelativeLayout btnPrint;
    @BindView(R.id.btnBackOnError)
    public LinearLayout btnBackOnError;

    @BindArray(R.array.banks)
    public String[] banks;
    public KeyValAdapter keyValAdapter;
    @BindView(R.id.btnSuccessLayout)
    public LinearLayout btnSuccessLayout;

    /**
     * Starts false and becomes true once proceedAfterPrint offers a second print. After that,
     * types "01", "13" and "3B" finish on the next print, and getTransactionLabel passes true as
     * showMerchant.
     */
    public boolean merchantReceiptShown = false;
    /**
     * Set in after() only when a status-3 financial request starts the reversal service.
     * finishWithResult then leaves closing the activity to btnBackOnError instead of calling
     * finish().
     */
    public boolean reversalInProgress = false;


    /**
     * Runs after every completed print, and the order of tests matters. Status 3 returns a result
     * whatever its type. Type "04" always returns a result, and "01", "13" and "3B" do so once the
     * second receipt is printed. "0F", "05", "4E", "62" and "63" call plain finish() with no
     * result. Every other case offers a second print.
     */
    public void proceedAfterPrint() {
        if ((requestBox.getStatus() == 3)) {
            finishWithResult();
        } else if (requestBox.getType().equals("04") ||
                (requestBox.getType().equals("01") && merchantReceiptShown)
                || (requestBox.getType().equals("13") && merchantReceiptShown)
                || (requestBox.getType().equals("3B") && merchantReceiptShown)) {
            finishWithResult();
        } else if (requestBox.getType().equals("0F") ||
                requestBox.getType().equals("05") ||
                requestBox.getType().equals("4E") ||
                requestBox.getType().equals("62") ||
                requestBox.getType().equals("63")) {
            finish();
        } else {
            // The stash flag defaults to true when unset. Setting merchantReceiptShown before
            // re-enabling btnPrint makes the next label and the next proceedAfterPrint take the
            // second-receipt path.
            if (Stash.getBoolean("merchantReceiptPrinting", true)) {
                yes.setText(R.string.print_receiver);
                merchantReceiptShown = true;
                btnPrint.setClickable(true);
            } else {
                finishWithResult();
            }
        }
    }

    /**
     * Disconnects socket3 before anything else. The dates are split as the first six characters
     * plus characters 6 to 12, so "990512143005" gives "990512" and "143005". A shorter string
     * throws, and the exception is caught here.
     */
    public final void finishWithResult() {
        getSocket().disconnect();

        if (isThirdParty) {
            Intent result = new Intent();
            PaymentResult pr = new PaymentResult();
            try {
                pr.setSessionId(requestBox.getSessionId());
                pr.setVersionName("1.0.0");
                pr.setApplicationId(Integer.parseInt(requestBox.getApplicationId()));
                pr.setTransactionAmount(requestBox.getAmount());
                pr.setTerminalID(requestBox.getTerminalId());
                pr.setReferenceID(requestBox.getTraceNumber());


                // Status 3 sends the fixed code "2001" with the request date and no card fields.
                // Other statuses copy the response code and date, the masked card, the RRN, and the
                // first six card digits as BIN.
                if (requestBox.getStatus() == 3) {
                    pr.setResultCode("2001");
                    pr.setDateOfTransaction(requestBox.getRequestDate().substring(0, 6));
                    pr.setTimeOfTransaction(requestBox.getRequestDate().substring(6, 12));

                } else {
                    pr.setResultCode(requestBox.getResponseCode());
                    pr.setDateOfTransaction(requestBox.getResponseDate().substring(0, 6));
                    pr.setTimeOfTransaction(requestBox.getResponseDate().substring(6, 12));
                    pr.setMaskedCardNumber(BankUtils.convertCardToSecureShow(this, requestBox.getCard()));
                    pr.setRetrievalReferencedNumber(requestBox.getRRN());
                    pr.setBIN(requestBox.getCard().substring(0, 6));
                }


                result.putExtra("PaymentResult", new Gson().toJson(pr));
                setResult(Activity.RESULT_OK, result);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // When building the JSON threw, no result is set, so the caller does not get
            // RESULT_OK with an Intent lacking the "PaymentResult" extra.
            result.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }

        // setOnClickListener replaces the ButterKnife binding on btnBackOnError. During a
        // reversal, its next click finishes directly instead of going back through onBackPressed.
        if (reversalInProgress) {
            btnBackOnError.setOnClickListener(v -> finish());
        } else {
            finish();
        }

    }

    /**
     * Called from onPrintClick after initPrint, so every print of a status-3 request is
     * accompanied by this beep pattern.
     */
    public final void beepOnReversal() {
        if (requestBox.getStatus() == 3) {
            pos.beepMultiple(2200, 200, 0, 3);
        }
    }

    /**
     * INVISIBLE keeps the question's space in the layout, while GONE removes the success buttons
     * entirely. after() calls this unless the request is status 1 with a successful response code.
     */
    @SuppressLint("DefaultLocale")
    public final void hideResultViews() {
        question.setVisibility(View.INVISIBLE);

        btnSuccessLayout.setVisibility(View.GONE);
    }

    /**
     * Sets the inherited fields that base initPrint reads, then calls it. duplicatePrint is
     * cleared so the reprint sections stay hidden.
     */
    public final void prepareInitPrint() { // prepare 'initPrint' variables
        duplicatePrint = false;
        transactionTypeLabel = getTransactionLabel(requestBox);
        if (requestBox.getStatus() != 3 || !TextUtils.isEmpty(requestBox.getResponseDate())) {
            transactionDate = requestBox.getParseDate();
        } else {

            // Only status-3 dates without a reply (the two-digit request year) get a two-digit
            // prefix, "13" when the parsed date starts with "99" and "14" otherwise. For example,
            // "99/05/12" becomes "1399/05/12" and "01/05/12" becomes "1401/05/12".
            if (requestBox.getParseDate().substring(0, 2).equals("99")) {
                transactionDate = "13" + requestBox.getParseDate();
            } else {
                transactionDate = "14" + requestBox.getParseDate();
            }


        }


        transactionTime = requestBox.getParseTime();

        super.initPrint();
    }

    /**
     * The listed codes map to their own resources whatever showMerchant is. "01" shares the
     * default branch with unlisted codes. There, "13" and "01" get the payment or buy string with
     * one of two suffixes chosen by showMerchant.
     */
    public final String getTransactionTypeLabel(String tr, boolean showMerchant) {
        switch (tr) {
            case "4E":
                return getString(R.string.topup);
            case "04":
                return getString(R.string.amount_balance);
            case "05":
                return getString(R.string.billPayment);
            case "0F":
                return getString(R.string.credit_charge);
            case "3B":
                return getString(R.string.multiPayment);
            case "63":
                return getString(R.string.sim_internet);
            case "62":
                return getString(R.string.irancell_wowTopUp);
            case "01":
            default:
                if (showMerchant) {
                    if (tr.equals("13")) {
                        return getString(R.string.payment) + " - رسید پذیرنده";
                    } else if (tr.equals("01")) {
                        return getString(R.string.buy) + " - رسید پذیرنده";
                    }
                } else {
                    if (tr.equals("13")) {
                        return getString(R.string.payment) + " - رسید مشتری";
                    } else if (tr.equals("01")) {
                        return getString(R.string.buy) + " - رسید مشتری";
                    }
                }

                // Any unlisted code, and "01" or "13" both ways, ends here only if not returned
                // above. Unlisted codes get the buy string with the showMerchant-false suffix even
                // when showMerchant is true.
                return getString(R.string.buy) + " - رسید مشتری";
        }
    }

    /**
     * Types "4E" and "0F" append the operator name looked up from operatorCode, and "05" appends
     * the bill name from billID, each after one space. Because the result depends on
     * merchantReceiptShown, onPrintClick recomputes it before each print.
     */
    public final String getTransactionLabel(RequestBox rq) {
        if (rq.getType().equals("4E") ||
                rq.getType().equals("0F")) {
            return String.format("%s%s%s",
                    getTransactionTypeLabel(rq.getType(), merchantReceiptShown),
                    " ",
                    PrintUtils.getOperatorName(rq.getOperatorCode(), this));
        } else if (rq.getType().equals("05")) {
            return String.format("%s%s%s",
                    getTransactionTypeLabel(rq.getType(), merchantReceiptShown),
                    " ",
                    BillUtils.getBillName(rq.getBillID()));
        } else {
            return getTransactionTypeLabel(rq.getType(), merchantReceiptShown);
        }
    }

    /**
     * Builds the display adapter, loads the last stored request, and branches on its status. Every
     * branch below needs requestBox from findLast.
     */
    @Override
    public void after() {


        keyValAdapter = new KeyValAdapter(this);
        LinearLayoutManager llm = new LinearLayoutManager(
                getApplicationContext());
        recycler_view.setNestedScrollingEnabled(false);

        recycler_view.setLayoutManager(llm);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        recycler_view.setItemAnimator(animator);
        recycler_view.setAdapter(keyValAdapter);
        requestBox = RequestBiz.getInstance(this).findLast();

        // These four types go to the error screen with error code 13.
        if (requestBox.getType().equals("24") || requestBox.getType().equals("25")
                || requestBox.getType().equals("09") || requestBox.getType().equals("38")) {
            setErrorMessageByCode(13);
            startErrorActivity();
            finish();
            return;
        }
        // Fills the terminal, date and label views before the key/value rows from requestBox are
        // bound.
        prepareInitPrint();
        PrintUtils.bindItemsdisplay(keyValAdapter, requestBox, this);


        if (requestBox.getStatus() != 1 || !PrintUtils.isSuccess(requestBox.getResponseCode())) {
            hideResultViews();
        }

        // Status 1 sets the button to the buyer-print text and plays the sound. Non-financial
        // requests are marked status 4, saved if saveable and successful, then deleted and the
        // socket is closed. Successful financial requests are saved and the verify service is
        // started without deleting them. Failed financial requests are marked 4, deleted and
        // disconnected.
        if (requestBox.getStatus() == 1) {
            yes.setText(R.string.print_buyer);
            SoundUtils.playSoundEffect(1, this);// play sound
            if (!PrintUtils.isFinancialTr(requestBox.getType())) {
                RequestBiz.getInstance(this).updateStatus(requestBox, 4);
                if (isSaveableType(requestBox.getType()) && PrintUtils.isSuccess(requestBox.getResponseCode())) {
                    saveTransaction();
                }
                RequestBiz.getInstance(this).deleteTr(requestBox);
                getSocket().disconnect();
            } else {
                if (PrintUtils.isSuccess(requestBox.getResponseCode())) {
                    if (isSaveableType(requestBox.getType())) {
                        saveTransaction();
                    }
                    Intent intent = new Intent(this, ReverseSettleService.class);
                    intent.putExtra("type", "verify");
                    Log.e("HEHE", "*************************************3");
                    startService(intent);

                } else {
                    RequestBiz.getInstance(this).updateStatus(requestBox, 4);
                    RequestBiz.getInstance(this).deleteTr(requestBox);
                    getSocket().disconnect();
                }
            }

        } else if (requestBox.getStatus() == 3) {
            if (PrintUtils.isFinancialTr(requestBox.getType())) {
                reversalInProgress = true;
                Intent intent = new Intent(this, ReverseSettleService.class);
                intent.putExtra("type", "reversal");
                Log.e("HEHE", "*************************************4");
                startService(intent);

                onPrintClick();

            }
        } else {
            RequestBiz.getInstance(this).deleteTr(requestBox);
            getSocket().disconnect();
        }


    }

    /**
     * Back goes through finishWithResult so a third-party caller still gets a result and the
     * socket is closed.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * btnPrint is disabled first so taps during printing do nothing. It is re-enabled by onError
     * or by proceedAfterPrint. Unsuccessful responses skip printing and finish, except status 3,
     * which still prints.
     */
    @OnClick(R.id.btnPrint)
    public void onPrintClick() {

        btnPrint.setClickable(false);

        if (!PrintUtils.isSuccess(requestBox.getResponseCode()) && !(requestBox.getStatus() == 3)) {
            AppLog.e("ERROR", "RequestBox.STATUS_SUCCESS");
            finishWithResult();
            return;
        }
        startTimeoutTimer();

        // merchantReceiptShown may have changed since prepareInitPrint, so the label is rebuilt
        // before the print views are refreshed.
        transactionTypeLabel = getTransactionLabel(requestBox);
        super.initPrint();
        beepOnReversal();

        // A new PrintKeyValAdapter is created on every click, separate from keyValAdapter shown on
        // screen, and bound to the print list.
        PrintKeyValAdapter printKeyValAdapter = new PrintKeyValAdapter(this);
        LinearLayoutManager printLlm = new LinearLayoutManager(
                getApplicationContext());
        print_recycler_view.setNestedScrollingEnabled(false);

        print_recycler_view.setLayoutManager(printLlm);
        DefaultItemAnimator printAnimator = new DefaultItemAnimator();
        print_recycler_view.setItemAnimator(printAnimator);

        print_recycler_view.setAdapter(printKeyValAdapter);
        PrintUtils.bindItems(printKeyValAdapter, requestBox, this);

        // On error, the toast text is the string resource named after error.toString() in this
        // package.
        pos.print(printLayout, new PrinterCallback() {

            @Override
            public void onError(PrinterStatus error) {
                Resources res = getResources();
                AppLog.e("PrintActivity", "Show Toast");
                String err = res.getString(res.getIdentifier(error.toString(), "string", getPackageName()));
                MsgUtils.showErrorToast(PrintActivity.this, err);
                btnPrint.setClickable(true);
            }

            @Override
            public void onFinish() {
                // When additionalPrintBitmap is set, it is printed after the main layout. In that
                // case proceedAfterPrint runs only from the second callback's onFinish.
                if (additionalPrintBitmap != null) {
                    AppLog.e("ERROR", "ADDITIONAL_PRINT");
                    pos.print(additionalPrintBitmap, new PrinterCallback() {
                        @Override
                        public void onError(PrinterStatus error) {
                            proceedAfterPrint();
                        }

                        @Override
                        public void onFinish() {
                            proceedAfterPrint();
                        }
                    });
                } else {
                    proceedAfterPrint();
                }
            }
        });
    }

    @Override
    public boolean isTimeoutEnabled() {
        return false;
    }

    @Override
    public int getResId() {
        return R.layout.activity_print;
    }

    /**
     * btnDetails returns the result directly. btnBackOnError reaches the same method through
     * onBackPressed unless finishWithResult has already replaced its listener.
     */
    @OnClick({R.id.btnDetails, R.id.btnBackOnError})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDetails:
                finishWithResult();
                break;
            case R.id.btnBackOnError:
                onBackPressed();
                break;
        }
    }

    /**
     * Inserts only when the response code is exactly "000". The PAN is masked from the inherited
     * cardNumber field, not from requestBox.getCard(). Any exception, such as a null code or a
     * response date shorter than 12 characters, skips the insert.
     */
    public void saveTransaction() {
        try {
            if (requestBox.getResponseCode().equals("000")) {

                TransactionsViewModel mViewModelTransactions = ViewModelProviders.of(this).get(TransactionsViewModel.class);
                Transactions transactions = new Transactions();
                transactions.setAmount(requestBox.getAmount());
                transactions.setPan(BankUtils.convertCardToSecureShow(this, cardNumber));
                transactions.setTransactionType(requestBox.getType());
                transactions.setRequestDate(requestBox.getRequestDate());
                // The first six characters of the response date go through DateUtils.toPersianDate
                // and then drop their slashes. Characters 6 to 12 become the time.
                transactions.setResponseDate(DateUtils.convertPersianDateNonSlash(DateUtils.toPersianDate(requestBox.getResponseDate().substring(0, 6))));
                transactions.setResponseTime(requestBox.getResponseDate().substring(6, 12));
                transactions.setInternalRefrenceId(requestBox.getTraceNumber());
                transactions.setTerminalId(Stash.getString("TERMINAL_ID"));
                transactions.setRRN(String.valueOf(requestBox.getRRN()));
                transactions.setStatus(requestBox.getStatus());
                transactions.setResponseCode(requestBox.getResponseCode());
                transactions.setAccountId(requestBox.getAccountID());
                transactions.setPayerId(requestBox.getpayerID());
                transactions.setBillPayment(requestBox.getBillPaymentID());
                transactions.setBillID(requestBox.getBillID());
                transactions.setDiscount(requestBox.getDiscount());

                // A failure while building the Charge JSON is caught here, so the transaction is
                // still inserted without the charge field.
                try {
                    Charge charge = new Charge();
                    charge.setOperatorCode(requestBox.getOperatorCode());
                    charge.setChargeCode(requestBox.getChargeCode());
                    charge.setTax(requestBox.getTax());
                    charge.setMobileNumber(requestBox.getMobileNumber());
                    charge.setAdditionalData(requestBox.getAdditionalData());
                    charge.setAdditionalData2(requestBox.getAdditionalData2());
                    charge.setDiscount(requestBox.getDiscount());
                    transactions.setCharge(new Gson().toJson(charge));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                transactions.setSessionId(requestBox.getSessionId());
                transactions.setApplicationId(requestBox.getApplicationId());


                mViewModelTransactions.insert(transactions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Every type except "04" is saved. after() checks this in both status-1 branches.
     */
    public boolean isSaveableType(String type) {
        return !type.equals("04");
    }


}
