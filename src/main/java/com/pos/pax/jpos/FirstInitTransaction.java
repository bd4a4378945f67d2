/*
 * Performs the terminal's first initialisation with the switch: the request carries the PAN, an
 * all-zero terminal id, the device serial and the app name and version. A response with code "000"
 * is unpacked in order: terminal id, service flags, merchant id, acceptor name and merchant
 * message go to TerminalConfig, SwitchServiceUtil and Stash, keys from field 53 are injected into
 * the PED, and field 60 is parsed as terminal info. The listener gets the switch's own code on
 * refusal, "2005" for failed key injection or a bad field 60, "000" on success, or a 2000–2005
 * code from socketEventHandler.
 */
package com.pos.pax.jpos;

import android.app.Activity;
import android.content.Context;

import com.fxn.stash.Stash;
import com.pax.dal.entity.EPedKeyType;
import com.pos.pax.MyApplication;
import com.pos.pax.Socket.ISocketEvent;
import com.pos.pax.config.AppLog;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.factory.models.TransactionRequestData;
import com.pos.pax.model.ServiceEnum;
import com.pos.pax.utils.ConvertUtf8;
import com.pos.pax.utils.ConvertUtils;
import com.pos.pax.utils.HexUtils;
import com.pos.pax.utils.StringUtil;
import com.pos.pax.utils.SwitchServiceUtil;
import com.pos.pax.utils.Utils;

public class FirstInitTransaction extends SwitchTransaction {
    public static final String TAG = "FirstInitTransaction";
    public ISocketEvent socketListener;
    /**
     * Set only when a key-injection call throws; performAction checks it right after injectKeys
     * and then reports "2005" without reading field 60.
     */
    private boolean keyInjectionFailed;

    public FirstInitTransaction(Context context, TransactionRequestData transactionData) {
        super(context, transactionData);
    }

    @Override
    public void getRequiredData(Activity activity) {

    }

    @Override
    public void onFailed() {

    }


    @Override
    public void performAction() {
        // A refusal passes the switch's own field 39 code to the listener before anything is
        // stored.
        if (!response.getString(39).equals("000")) {
            Transactions transactionResponse = new Transactions();
            transactionResponse.setResponseCode(response.getString(39));
            transactionListener.onTransactionResponse(transactionResponse);
            return;
        }
        TerminalConfig.setTerminalId(context, response.getString(41));

        // Field 24 is handed to the shared SwitchServiceUtil; the loop below only logs the
        // resulting cardholder menu.
        SwitchServiceUtil.getInstance().setServicesStatus(response.getString(24));

        for (ServiceEnum service :
                SwitchServiceUtil.getInstance().cardholderMenuList()) {
            AppLog.e(TAG, "Service : " + service.toString());
        }


        String terminalId = Stash.getString("TERMINAL_ID");
        if (!StringUtil.StringEmpty(terminalId))
            if (!terminalId.equals("00000000"))
                if (!terminalId.equals(response.getString(41)))
                    ;
        // Field 41 overwrites TERMINAL_ID in Stash; FinancialTransaction.saveTransaction reads it
        // back for each saved record.
        Stash.put("TERMINAL_ID", response.getString(41));
        // Fields 42–44 are stored only when non-empty, so an empty field keeps the value from an
        // earlier initialisation.
        if (!StringUtil.StringEmpty(response.getString(42)))
            Stash.put("MERCHANT_ID", Utils.removeLeftZero(response.getString(42)));
        if (!StringUtil.StringEmpty(response.getString(43)))
            Stash.put("CARD_ACCEPTOR_NAME", ConvertUtf8.convertIranSystemToWindows1256(response.getString(43)));
        if (!StringUtil.StringEmpty(response.getString(44))) {
            StringBuilder stringBuilder = new StringBuilder();
            // Each line of field 44 is converted on its own and rejoined with "\n" without a
            // trailing one, so "a\nb" becomes convert(a) + "\n" + convert(b); a value of only
            // newlines splits into an empty array and stores an empty message.
            String[] output = response.getString(44).split("\n");
            if (output.length != 0)
                for (int i = 0; i < output.length; i++) {
                    stringBuilder.append(ConvertUtf8.convertIranSystemToWindows1256(output[i]));
                    if (i < output.length - 1)
                        stringBuilder.append("\n");
                }
            Stash.clear("MERCHANT_MESSAGE");
            Stash.put("MERCHANT_MESSAGE", stringBuilder.toString());
        }
        // Keys are injected before field 60 is read; on failure the values from fields 41–44 are
        // already stored when "2005" is reported.
        if (!StringUtil.StringEmpty(response.getString(53)))
            injectKeys(response.getString(53));
        if (keyInjectionFailed) {
            Transactions transactionResponse = new Transactions();
            transactionResponse.setResponseCode("2005");
            transactionListener.onTransactionResponse(transactionResponse);
            return;
        }
        // Without field 60 the success code is reported here instead of inside applyTerminalInfo.
        if (!StringUtil.StringEmpty(response.getString(60)))
            applyTerminalInfo(response.getString(60));
        else {
            Transactions r_transaction = new Transactions();
            r_transaction.setResponseCode("000");
            transactionListener.onTransactionResponse(r_transaction);
        }
    }

    @Override
    public void prepareIsoMessageImpl() {
        try {
            // Apart from PAN and serial the values are fixed: field 40 "0", terminal id "00000000"
            // (the assigned id returns in response field 41), field 58 "01"; all six sets share
            // one try, so a failure skips the rest.
            request.set(2,transactionData.getTransaction().getPan());
            request.set(40, "0");
            request.set(41, "00000000");
            request.set(58, "01");
            request.set(60, Utils.getDeviceSN());
            request.set(62, TerminalConfig.appNameVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void sendTransaction(ISocketEvent socketListener, ITransactionListener listener) {
        // Keeps the caller's observer and passes socketEventHandler to the superclass, so the
        // handler's logging, RRN increment and error codes run and then forward to the observer.
        this.socketListener = socketListener;
        super.sendTransaction(socketEventHandler, listener);
    }

    @Override
    public boolean validateData(byte[] message) {
        return super.validateData(message);
    }

    // Each field is prefixed by a two-digit length; the last character is the payer-id flag.
    public final void applyTerminalInfo(String info) {
        if (info.isEmpty())
            return;
        try {
            // Worked example: "03ABC02XY015031231" gives length 3, accountIdEnd 5 and account
            // "ABC"; name length "02" at 5–7 gives "XY" at 7–9; tel length "01" at 9–11 gives "5"
            // at 11–12; support length "03" at 12–14 gives "123" at 14–17; the final "1" is the
            // payer flag.
            int accountIdEnd = Integer.parseInt(Utils.removeLeftZero(info.substring(0, 2))) + 2;
            String accountId = info.substring(2, accountIdEnd);
            int terminalNameStart = accountIdEnd + 2;
            int terminalNameEnd = Integer.parseInt(Utils.removeLeftZero(info.substring(accountIdEnd, terminalNameStart))) + terminalNameStart;
            String terminalName = info.substring(terminalNameStart, terminalNameEnd);
            int merchantTelStart = terminalNameEnd + 2;
            int merchantTelEnd = Integer.parseInt(Utils.removeLeftZero(info.substring(terminalNameEnd, merchantTelStart))) + merchantTelStart;
            String terminalMerchantTel = info.substring(merchantTelStart, merchantTelEnd);
            int supportTelStart = merchantTelEnd + 2;
            String terminalSupportTel = info.substring(supportTelStart, Integer.parseInt(Utils.removeLeftZero(info.substring(merchantTelEnd, supportTelStart))) + supportTelStart);
            // All parsing happens before the first Stash.put, so a short or non-numeric field 60,
            // or a non-digit last character, throws before anything is stored and reports "2005".
            int payerIdActive = Integer.parseInt(info.substring(info.length() - 1, info.length()));

            Stash.put("ACCOUNT_ID", accountId);
            Stash.clear("TERMINAL_NAME");
            Stash.put("TERMINAL_NAME", ConvertUtils.convertIranSystemToWindows1256(terminalName));
            Stash.put("MERCHANT_TEL", terminalMerchantTel);
            Stash.put("SUPPORT_TEL", terminalSupportTel);
            Stash.put("PAYER_ID_ACTIVE", payerIdActive);

            // Success is reported here once field 60 is stored; a failing field 60 reports an
            // error code instead.
            Transactions r_transaction = new Transactions();
            r_transaction.setResponseCode("000");
            transactionListener.onTransactionResponse(r_transaction);
        } catch (Exception e) {
            e.printStackTrace();
            Transactions r_transaction = new Transactions();
            r_transaction.setResponseCode("2005");
            transactionListener.onTransactionResponse(r_transaction);
        }

    }

    /**
     * Unlike FinancialTransaction, this path does no reversal or verify check first, and
     * socketListener is left as it was, so the handler forwards only if an earlier two-argument
     * call set one.
     */
    public void sendTransaction(ITransactionListener transactionListener) {
        super.sendTransaction(socketEventHandler, transactionListener);
    }

    public final void injectKeys(String keys) {
        AppLog.e("processing...", "getKeys");
        // A key string shorter than 32 characters is skipped without setting keyInjectionFailed,
        // so initialisation carries on to field 60.
        if (keys.length() < 32) {
            return;
        }
        try {
            // Characters 0–15 are injected as both TPK and TDK, and 16–31 as TAK, each followed by
            // checkKCV for that key type; any exception stops the remaining steps.
            MyApplication.getPos().injectTPK(keys.substring(0, 16), null, false);
            MyApplication.getPos().checkKCV(EPedKeyType.TPK, (byte) 3);

            MyApplication.getPos().injectTDK(keys.substring(0, 16), null);
            MyApplication.getPos().checkKCV(EPedKeyType.TDK, (byte) 4);

            MyApplication.getPos().injectTAK(keys.substring(16, 32), null, false);
            MyApplication.getPos().checkKCV(EPedKeyType.TAK, (byte) 5);
        } catch (Exception e) {
            e.printStackTrace();
            keyInjectionFailed = true;
        }
    }

    /**
     * Reports socket failures as codes: "2000" connect, "2001" send, "2002" receive, "2005"
     * validation; each callback also notifies the optional socketListener.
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
            // The RRN advances only after a successful send here, and no reversal is saved, unlike
            // FinancialTransaction's handler.
            TerminalConfig.increamentRRN(context);

            if (socketListener != null)
                socketListener.onDataSendSucceed(data);
        }

        @Override
        public void onDataSendFailed(byte[] data) {
            AppLog.e(TAG, "onDataSendFailed");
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

            // A valid response runs performAction, which reports the final result itself.
            if (validateData(data)) {
                AppLog.e("Received Data : ", "Validation Succeed");
                performAction();
            } else {
                Transactions transaction = new Transactions();
                transaction.setResponseCode("2005");
                transactionListener.onTransactionResponse(transaction);

                AppLog.e("Received Data : ", "Validation Failed");
            }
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

}
