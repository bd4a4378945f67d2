/*
 * Builds the rows of receipts, reports and on-screen transaction details as key/value items added
 * to an adapter. It also renders a View into a Bitmap and maps type codes to names and icons. Each
 * bind method calls addItem in a fixed order, and that order is the layout of the slip or screen.
 * Which rows appear depends on the two-character transaction type code, a numeric status and a
 * response code; isSuccess accepts only "000". Terminal and merchant details are read from values
 * stored through Stash. Charge pin codes are decrypted by chargePinCode before they are shown.
 */
package com.pos.pax.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.fxn.stash.Stash;
import com.pax.dal.entity.EPedDesMode;
import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.config.AppLog;
import com.pos.pax.data.business.RequestBiz;
import com.pos.pax.data.models.Charge;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.data.models.entity.TotalReportResult;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.ui.activities.adapters.KeyValAdapter;
import com.pos.pax.ui.activities.adapters.PrintKeyValAdapter;
import com.pos.pax.ui.activities.adapters.models.KeyVal;

import java.util.List;

/**
 * Holds only static helpers and no state of its own, so everything it shows comes from Stash, the
 * passed models and resources.
 */
public class PrintUtils {

    /**
     * Adds two header rows, the terminal number and the from/to range of the two dates after
     * DateUtils.getParseDate, then three rows per report entry; for example two entries give 2 + 6
     * = 8 rows.
     */
    public static void bindAccItems(PrintKeyValAdapter mAdapter, List<TotalReportResult> transactionList, String startDate, String finishDate, Activity context) {
        String sdate = DateUtils.getParseDate(startDate);
        AppLog.e("sdate", sdate);
        String edate = DateUtils.getParseDate(finishDate);
        AppLog.e("edate", edate);
        // Reads the terminal id stored under TERMINAL_ID and drops its leading zeros with
        // Utils.removeLeftZero before printing.
        mAdapter.addItem(new KeyVal("شماره پایانه", Utils.removeLeftZero(Stash.getString("TERMINAL_ID"))));
        mAdapter.addItem(new KeyVal("از:" + sdate, "تا:" + edate));
        for (int i = 0; i < transactionList.size(); i++) {
            // An unknown type code gives an empty name, so the heading is only dashes; a null type
            // throws from the switch in getTransactionNameByResponseType.
            mAdapter.addItem(new KeyVal(6, "-------" + getTransactionNameByResponseType(transactionList.get(i).getTransactionType(), context) + "-------"));
            mAdapter.addItem(new KeyVal(("تعداد تراکنش ها"), transactionList.get(i).getCount()));
            // The amount is formatted by RegxUtils.toPrice and then placed into the amount_rial
            // string resource.
            mAdapter.addItem(new KeyVal(("جمع مبلغ"), context.getString(R.string.amount_rial, RegxUtils.toPrice(transactionList.get(i).getAmount()))));
        }
    }

    /**
     * Adds the same three rows per entry as bindAccItems, with longer dashes and no header rows;
     * an empty list adds nothing.
     */
    public static void bindAccItemsNew(PrintKeyValAdapter mAdapter, List<TotalReportResult> transactionList, Activity context) {
        for (int i = 0; i < transactionList.size(); i++) {
            mAdapter.addItem(new KeyVal(6, "--------------" + getTransactionNameByResponseType(transactionList.get(i).getTransactionType(), context) + "--------------"));
            mAdapter.addItem(new KeyVal(("تعداد تراکنش ها"), transactionList.get(i).getCount()));
            mAdapter.addItem(new KeyVal(("جمع مبلغ"), context.getString(R.string.amount_rial, RegxUtils.toPrice(transactionList.get(i).getAmount()))));
        }
    }

    /**
     * Reads the banks string array on each pass and turns each pair of entries into one row.
     */
    public static void bindBanktems(PrintKeyValAdapter mAdapter, Activity context) {
        // the banks array holds pairs, so each step consumes two entries
        for (int i = 0; i < context.getResources().getStringArray(R.array.banks).length; i++) {
            // The prefix ++i moves to the second entry of the pair, which becomes the key, and i -
            // 1 is the first entry, which becomes the value; the loop's own i++ then lands on the
            // next pair. With length 4: i=0 reads [1],[0], then i=2 reads [3],[2]. An odd length
            // makes the last ++i index past the end.
            mAdapter.addItem(new KeyVal(context.getResources().getStringArray(R.array.banks)[++i], context.getResources().getStringArray(R.array.banks)[i - 1]));
        }
    }

    /**
     * Adds three rows: terminal number, fuel card number and the formatted balance.
     */
    public static void bindFuelItems(PrintKeyValAdapter mAdapter, String fuelCardPan, String balance, String extraData, AppCompatActivity context) {
        mAdapter.addItem(new KeyVal(("شماره پایانه"), Utils.removeLeftZero(Stash.getString("TERMINAL_ID"))));
        mAdapter.addItem(new KeyVal(context.getString(R.string.fuel_card_pan), fuelCardPan));
        // Passes the same trailing 2 that the amount rows elsewhere in this class pass to KeyVal.
        mAdapter.addItem(new KeyVal(("موجودی : "), context.getString(R.string.amount_rial, RegxUtils.toPrice(balance)), 2));
    }

    /**
     * Adds fixed rows about the user, device, app, merchant and terminal, mostly read from Stash
     * keys.
     */
    public static void bindInfoItems(PrintKeyValAdapter mAdapter, Activity context) {
        // SupervisorID and SupervisorName fall back to "" when absent; the merchant keys below are
        // read without a default.
        mAdapter.addItem(new KeyVal(("کد کاربر"), Stash.getString("SupervisorID", "")));
        mAdapter.addItem(new KeyVal(("نام کاربر"), Stash.getString("SupervisorName", "")));
        mAdapter.addItem(new KeyVal(("شماره سریال"), Utils.getDeviceSN()));
        mAdapter.addItem(new KeyVal(("نسخه OS"), Utils.getOSVersion()));
        mAdapter.addItem(new KeyVal(("نام برنامه"), "BPM_ANDROID_POS"));
        mAdapter.addItem(new KeyVal(("نسخه برنامه"), Utils.getAppVersion(context)));
        mAdapter.addItem(new KeyVal(("تاریخ برنامه"), "99/11/19"));
        mAdapter.addItem(new KeyVal(("نام پذیرنده"), Stash.getString("CARD_ACCEPTOR_NAME")));
        mAdapter.addItem(new KeyVal(("شماره پذیرنده"), Stash.getString("MERCHANT_ID")));
        mAdapter.addItem(new KeyVal(("نام فروشگاه"), Stash.getString("TERMINAL_NAME")));
        mAdapter.addItem(new KeyVal(("شماره پایانه"), Utils.removeLeftZero(Stash.getString("TERMINAL_ID"))));
        mAdapter.addItem(new KeyVal(("شماره حساب"), Stash.getString("ACCOUNT_ID")));
        // Any non-zero PAYER_ID_ACTIVE value picks the first label and zero picks the second.
        mAdapter.addItem(new KeyVal(("شناسه واریز"), Stash.getInt("PAYER_ID_ACTIVE") != 0 ? "فعال" : "غیرفعال"));
    }

    /**
     * Builds a receipt from a RequestBox. Rows depend on the type code and on whether the status
     * is 1, 3 or 4.
     */
    public static void bindItems(PrintKeyValAdapter mAdapter, RequestBox requestBox, AppCompatActivity context) {

        // The bank name comes from the card number, and the card itself is shown through
        // BankUtils.convertCardToSecureShow.
        mAdapter.addItem(new KeyVal(BankUtils.getNameByCard(context, requestBox.getCard()), BankUtils.convertCardToSecureShow(context, requestBox.getCard())));

        // Bill and payment ids are printed only for type "05" with status 1, with leading zeros
        // removed.
        if (requestBox.getType().equals("05") && requestBox.getStatus() == 1) {
            mAdapter.addItem(new KeyVal(("شناسه قبض"), BillUtils.removeLeftZero(requestBox.getBillID())));
            mAdapter.addItem(new KeyVal(("شناسه پرداخت"), BillUtils.removeLeftZero(requestBox.getBillPaymentID())));

        }
        //End payBill

        //Pin Code - شارژ پین کد
        if (requestBox.getType().equals("0F") && requestBox.getStatus() == 1) {
            // AdditionalData2 is split on commas and used only when there are exactly four parts.
            // Index 3 holds the encrypted pin and indexes 0, 2 and 1 give the other rows. A null
            // AdditionalData2 throws here, because nothing checks it first.
            String[] AdditionalDatas = requestBox.getAdditionalData2().split(",");
            if (AdditionalDatas.length == 4)
                try {
                    // The catch below is empty, so any exception from decrypting or indexing just
                    // leaves the pin rows out.
                    String pinCode = chargePinCode(AdditionalDatas[3]);
                    // chargePinCode returns null when decryption fails, so the four rows are added
                    // together or not at all.
                    if (!StringUtil.StringEmpty(pinCode)) {
                        mAdapter.addItem(new KeyVal(("رمز شارژ"), pinCode));
                        mAdapter.addItem(new KeyVal(("کد فعالسازی"), AdditionalDatas[0]));
                        mAdapter.addItem(new KeyVal(("سریال شارژ"), AdditionalDatas[2]));
                        mAdapter.addItem(new KeyVal(("تلفن امداد"), AdditionalDatas[1]));
                    }
                } catch (Exception e) {
                }
        }
        // Types 4E, 63 and 62 print the mobile number whatever their status.
        if (requestBox.getType().equals("4E") || requestBox.getType().equals("63") || requestBox.getType().equals("62")) {
            mAdapter.addItem(new KeyVal(("شماره تلفن همراه"), requestBox.getMobileNumber()));
        }
        //TAX
        if (isTax(requestBox)) {
            // Tax is printed only for status 1 or 4 and a non-empty tax value.
            if (requestBox.getStatus() == 1 || requestBox.getStatus() == 4) {
                if (!StringUtil.StringEmpty(requestBox.getTax()))
                    mAdapter.addItem(new KeyVal("مالیات بر ارزش افزوده", context.getString(R.string.amount_rial, RegxUtils.toPrice(requestBox.getTax()))));
            }
        }


        // For type 63, the data package title and the discount are each added only when their
        // value is non-empty.
        if (requestBox.getType().equals("63") && (requestBox.getStatus() == 1 || requestBox.getStatus() == 4)) {
            if (!StringUtil.StringEmpty((requestBox.getChargeCode())))
                mAdapter.addItem(new KeyVal(("بسته اینترنت"), getSimTitle(requestBox.getChargeCode(), context)));
            if (!StringUtil.StringEmpty((requestBox.getDiscount())))
                mAdapter.addItem(new KeyVal(("مبلغ تخفیف"), context.getString(R.string.amount_rial, RegxUtils.toPrice(requestBox.getDiscount()))));
        }
        // Type 13 always prints the account id, but prints the payer id only when it is present.
        if (requestBox.getType().equals("13") && requestBox.getStatus() == 1) {
            if (!StringUtil.StringEmpty((requestBox.getpayerID())))
                mAdapter.addItem(new KeyVal(("شناسه واریز"), requestBox.getpayerID()));
            mAdapter.addItem(new KeyVal(("شناسه حساب"), requestBox.getAccountID()));
        }
        if (requestBox.getType().equals("01") && requestBox.getStatus() == 1) {
            if (!StringUtil.StringEmpty((requestBox.getpayerID())))
                mAdapter.addItem(new KeyVal(("شناسه واریز"), requestBox.getpayerID()));

        }
        // Joins the full trace number with characters 6 to 11; for example "123456789012345" gives
        // "123456789012345/789012". The trace number needs at least 12 characters or substring
        // throws.
        if (requestBox.getStatus() == 1 || requestBox.getStatus() == 4)
            mAdapter.addItem(new KeyVal(("پیگیری/مرجع"), requestBox.getTraceNumber() + "/" + requestBox.getTraceNumber().substring(6, 12)));
        else if (requestBox.getStatus() == 3) {
            // Status 3 shows the RRN instead of the trace number.
            mAdapter.addItem(new KeyVal(("شماره پیگیری"), String.valueOf(requestBox.getRRN())));
        }

        // The amount block runs only for status 1 or 4 with response "000". The KeyVal built with
        // only 3 is added just before the amount row.
        if ((requestBox.getStatus() == 1 || requestBox.getStatus() == 4) && isSuccess(requestBox.getResponseCode())) {

            if (requestBox.getType().equals("01") && !StringUtil.StringEmpty((requestBox.getDiscount())))
                mAdapter.addItem(new KeyVal(("تخفیف : "), context.getString(R.string.amount_rial, RegxUtils.toPrice(requestBox.getDiscount())), 2));

            mAdapter.addItem(new KeyVal(3));

            // Type "04" shows the actual balance in place of the amount.
            if (requestBox.getType().equals("04"))
                mAdapter.addItem(new KeyVal(("موجودی : "), context.getString(R.string.amount_rial, RegxUtils.toPrice(requestBox.getActualBalance())), 2));
            else
                mAdapter.addItem(new KeyVal(("مبلغ :"), context.getString(R.string.amount_rial, RegxUtils.toPrice(requestBox.getAmount())), 2));
        }
        // Status 3 always adds the request date under the trace_number label plus the reverse
        // text. Other statuses other than 1 add an error row only when the response is not "000";
        // for example status 4 with "000" adds nothing here.
        if (requestBox.getStatus() != 1) {
            if (!isSuccess(requestBox.getResponseCode()) || requestBox.getStatus() == 3)
                if (requestBox.getStatus() == 3) {
                    mAdapter.addItem(new KeyVal(context.getString(R.string.trace_number), requestBox.getRequestDate()));
                    mAdapter.addItem(new KeyVal(1, context.getString(R.string.reverse_text)));
                } else
                    mAdapter.addItem(new KeyVal(5, RcpErrorsUtils.PrintErrorTypeMessage(requestBox.getResponseCode(), context)));
        }
        // Messages are left out for status 3. Otherwise up to three can be added: the request's
        // own merchant message, the stored MERCHANT_MESSAGE, and the additional response data.
        if (requestBox.getStatus() != 3) {
            if (!StringUtil.StringEmpty(requestBox.getMerchantMessage())) {
                mAdapter.addItem(new KeyVal(1, requestBox.getMerchantMessage()));
            }
            String MerchantMessage = Stash.getString("MERCHANT_MESSAGE", "");
            if (!StringUtil.StringEmpty(MerchantMessage)) {
                mAdapter.addItem(new KeyVal(1, MerchantMessage));
            }
            if (!StringUtil.StringEmpty(requestBox.getAdditionalResponseData())) {
                // Converts the additional response data with ConvertUtf8 from Iran System to
                // Windows-1256 before it is shown.
                mAdapter.addItem(new KeyVal(1, ConvertUtf8.convertIranSystemToWindows1256(requestBox.getAdditionalResponseData())));
            }
        }

    }

    /**
     * Builds the on-screen details of a stored Transactions record. Here status 4 is the one
     * checked, and the extra charge fields are read from a JSON Charge.
     */
    @SuppressLint("DefaultLocale")
    public static void bindItemsDisplayNew(KeyValAdapter mAdapter, Transactions transactions, AppCompatActivity context) {
        // terminal number
        mAdapter.addItem(new KeyVal(("شماره پایانه"), Utils.removeLeftZero(transactions.getTerminalId())));

        // cardNumber and bankName
        mAdapter.addItem(new KeyVal(BankUtils.getNameByCard(context, transactions.getPan()), transactions.getPan()));

        // billid and payment id for billPayment
        if (transactions.getTransactionType().equals("05") && transactions.getStatus() == 4) {
            // Bill rows here need type "05" with status 4, and each id is added only when it is
            // non-empty.
            if (!StringUtil.StringEmpty(transactions.getBillID()))
                mAdapter.addItem(new KeyVal(("شناسه قبض"), BillUtils.removeLeftZero(transactions.getBillID())));
            // Logs the payment id before the emptiness check, so empty values are logged as well.
            AppLog.e("printUtils", "شناسه پرداخت: " + transactions.getBillPayment());
            if (!StringUtil.StringEmpty(transactions.getBillPayment()))
                mAdapter.addItem(new KeyVal(("شناسه پرداخت"), BillUtils.removeLeftZero(transactions.getBillPayment())));
        }

        // charge stays null when the JSON is empty or fails to parse. Every later charge-based row
        // checks for null, so a bad JSON only drops those rows.
        Charge charge = null;

        try {
            if (!StringUtil.StringEmpty(transactions.getCharge()))
                charge = Charge.fromJSON(transactions.getCharge());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //زمانی که نوع شارژ ، شارژ پین کد باشد
        if (transactions.getTransactionType().equals("0F") && charge!=null && !StringUtil.StringEmpty(charge.getAdditionalData2())) {
            String[] AdditionalDatas = charge.getAdditionalData2().split(",");
            if (AdditionalDatas.length == 4)
                try {
                    String pinCode = chargePinCode(AdditionalDatas[3]);
                    if (!StringUtil.StringEmpty(pinCode)) {
                        mAdapter.addItem(new KeyVal(context.getString(R.string.charge_pin), pinCode));
                        mAdapter.addItem(new KeyVal(context.getString(R.string.activation_code), AdditionalDatas[0]));
                        mAdapter.addItem(new KeyVal(context.getString(R.string.charge_serial), AdditionalDatas[2]));
                        mAdapter.addItem(new KeyVal(context.getString(R.string.help_tel), AdditionalDatas[1]));
                    }
                    // Logs only whether a pin was obtained, never the pin itself.
                    AppLog.e("printUtils", "chargePinCode: " + (StringUtil.StringEmpty(pinCode) ? "empty" : "received"));
                } catch (Exception e) {
                }
        }
        // مالیات بر ارزش افزوده
        if (charge!= null && isTax(transactions.getTransactionType(), charge.getOperatorCode())) {

            if (!StringUtil.StringEmpty(charge.getTax()))
                mAdapter.addItem(new KeyVal(context.getString(R.string.tax_value), context.getString(R.string.amount_rial, RegxUtils.toPrice(charge.getTax()))));
        }

        if (charge!= null) {

            // Unlike bindItems, the mobile number is shown for any type, as long as the charge has
            // one.
            if (!StringUtil.StringEmpty((charge.getMobileNumber())))
                mAdapter.addItem(new KeyVal(context.getString(R.string.mobile_number), charge.getMobileNumber()));

            if (transactions.getTransactionType().equals("63")) {

                if (!StringUtil.StringEmpty(charge.getChargeCode()))
                    mAdapter.addItem(new KeyVal(context.getString(R.string.internet_package), getSimTitle(charge.getChargeCode(), context)));
                if (!StringUtil.StringEmpty((charge.getDiscount())))
                    mAdapter.addItem(new KeyVal("مبلغ تخفیف", context.getString(R.string.amount_rial, RegxUtils.toPrice(charge.getDiscount())), 6));
            }

        }

        if (transactions.getTransactionType().equals("13")) {
            if (!StringUtil.StringEmpty((transactions.getPayerId())))
                mAdapter.addItem(new KeyVal(context.getString(R.string.payer_id), transactions.getPayerId()));

            mAdapter.addItem(new KeyVal(context.getString(R.string.account_id), transactions.getAccountId()));
        }
        if (transactions.getTransactionType().equals("01") && !StringUtil.StringEmpty((transactions.getPayerId())))
            mAdapter.addItem(new KeyVal(context.getString(R.string.payer_id), transactions.getPayerId()));

        //شماره پيگيري
        mAdapter.addItem(new KeyVal("شماره پیگیری", transactions.getInternalRefrenceId().substring(6)));
        //شماره مرجع
        mAdapter.addItem(new KeyVal("شماره مرجع", transactions.getInternalRefrenceId()));

        //transactionAmounts
        if (isSuccess(transactions.getResponseCode())) {

            if (transactions.getTransactionType().equals("01") && !StringUtil.StringEmpty((transactions.getDiscount())))
                mAdapter.addItem(new KeyVal("تخفیف : ", context.getString(R.string.amount_rial, RegxUtils.toPrice(transactions.getDiscount())), 2));

            // An empty amount skips both the KeyVal(3) row and the amount row.
            if (!StringUtil.StringEmpty((transactions.getAmount()))) {
                mAdapter.addItem(new KeyVal(3));
                mAdapter.addItem(new KeyVal("مبلغ :", context.getString(R.string.amount_rial, RegxUtils.toPrice(transactions.getAmount())), 2));
            }

        }

        //error message
        if (transactions.getStatus() == 4 && !isSuccess(transactions.getResponseCode()))
            mAdapter.addItem(new KeyVal(5, RcpErrorsUtils.PrintErrorTypeMessage(transactions.getResponseCode(), context)));

    }

    /**
     * Rebuilds a receipt from a stored Transactions record. Most rows are added without checking
     * status, and the amount rows depend only on the response code.
     */
    public static void bindItemsRePrintNew(PrintKeyValAdapter mAdapter, Transactions transactions, AppCompatActivity context) {
        // cardNumber and bankName
        mAdapter.addItem(new KeyVal(BankUtils.getNameByCard(context, transactions.getPan()), transactions.getPan()));

        // billid and payment id for billPayment
        if (transactions.getTransactionType().equals("05")) {
            // Bill ids are added for every type "05" record, whatever its status.
            if (!StringUtil.StringEmpty(transactions.getBillID()))
                mAdapter.addItem(new KeyVal(("شناسه قبض"), BillUtils.removeLeftZero(transactions.getBillID())));
            if (!StringUtil.StringEmpty(transactions.getBillPayment()))
                mAdapter.addItem(new KeyVal(("شناسه پرداخت"), BillUtils.removeLeftZero(transactions.getBillPayment())));
        }

        // Parsed the same way as in bindItemsDisplayNew; a missing or bad Charge JSON leaves
        // charge null, and the rows that need it are skipped.
        Charge charge = null;

        try {
            if (!StringUtil.StringEmpty(transactions.getCharge()))
                charge = Charge.fromJSON(transactions.getCharge());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //زمانی که نوع شارژ ، شارژ پین کد باشد
        if (transactions.getTransactionType().equals("0F") && charge!=null && !StringUtil.StringEmpty(charge.getAdditionalData2())) {
            String[] AdditionalDatas = charge.getAdditionalData2().split(",");
            if (AdditionalDatas.length == 4)
                try {
                    String pinCode = PrintUtils.chargePinCode(AdditionalDatas[3]);
                    if (!StringUtil.StringEmpty(pinCode)) {
                        mAdapter.addItem(new KeyVal(("رمز شارژ"), pinCode));
                        mAdapter.addItem(new KeyVal(("کد فعالسازی"), AdditionalDatas[0]));
                        mAdapter.addItem(new KeyVal(("سریال شارژ"), AdditionalDatas[2]));
                        mAdapter.addItem(new KeyVal(("تلفن امداد"), AdditionalDatas[1]));
                    }
                } catch (Exception e) {
                }
        }

        // Checks only for null, so an empty mobile number still prints an empty row.
        if (charge!= null && charge.getMobileNumber() != null)
            mAdapter.addItem(new KeyVal(("شماره تلفن همراه"), charge.getMobileNumber()));
        // مالیات بر ارزش افزوده
        if (charge!= null && isTax(transactions.getTransactionType(), charge.getOperatorCode())) {
            if (!StringUtil.StringEmpty(charge.getTax()))
                mAdapter.addItem(new KeyVal(("مالیات بر ارزش افزوده"), context.getString(R.string.amount_rial, RegxUtils.toPrice(charge.getTax()))));
        }

        if (transactions.getTransactionType().equals("63") && charge!= null) {

            if (!StringUtil.StringEmpty(charge.getChargeCode()))
                mAdapter.addItem(new KeyVal(("بسته اینترنت"), getSimTitle(charge.getChargeCode(), context)));
            if (!StringUtil.StringEmpty(charge.getDiscount()))
                mAdapter.addItem(new KeyVal(("مبلغ تخفیف"), context.getString(R.string.amount_rial, RegxUtils.toPrice(charge.getDiscount()))));
        }

        if (transactions.getTransactionType().equals("13")) {

            if (!StringUtil.StringEmpty((transactions.getPayerId())))
                mAdapter.addItem(new KeyVal(("شناسه واریز"), transactions.getPayerId()));
            mAdapter.addItem(new KeyVal(("شناسه حساب"), transactions.getAccountId()));
        }
        if (transactions.getTransactionType().equals("01") && !StringUtil.StringEmpty((transactions.getPayerId())))
            mAdapter.addItem(new KeyVal(("شناسه واریز"), transactions.getPayerId()));

        // Uses the same combined trace/reference format as bindItems, so the reference needs at
        // least 12 characters.
        mAdapter.addItem(new KeyVal(("پیگیری/مرجع"), transactions.getInternalRefrenceId() + "/" + transactions.getInternalRefrenceId().substring(6, 12)));

        //transactionAmounts
        if (transactions.getTransactionType().equals("01") && !StringUtil.StringEmpty((transactions.getDiscount())))
            mAdapter.addItem(new KeyVal(("تخفیف : "), context.getString(R.string.amount_rial, RegxUtils.toPrice(transactions.getDiscount())), 2));

        // Calls equals on the response code directly, so a null code throws. The amount and the
        // stored merchant message appear only for "000".
        if ( transactions.getResponseCode().equals("000") && !StringUtil.StringEmpty(transactions.getAmount())) {
            mAdapter.addItem(new KeyVal(3));
            mAdapter.addItem(new KeyVal(("مبلغ :"), context.getString(R.string.amount_rial, RegxUtils.toPrice(transactions.getAmount())), 2));

            // The stored merchant message defaults to "" and is added only when non-empty.
            String MerchantMessage = Stash.getString("MERCHANT_MESSAGE", "");
            AppLog.e("MERCHANT_MESSAGE","bindItemsRePrintNew1: "+MerchantMessage);
            if (!StringUtil.StringEmpty(MerchantMessage)) {
                AppLog.e("MERCHANT_MESSAGE","bindItemsRePrintNew2: "+MerchantMessage);
                mAdapter.addItem(new KeyVal(1, MerchantMessage));
            }
        }

    }

    /**
     * Shows details of a live RequestBox on screen. Besides adding rows, it can persist status 3
     * through RequestBiz and can overwrite the box's amount.
     */
    public static void bindItemsdisplay(KeyValAdapter mAdapter, RequestBox requestBox, AppCompatActivity context) {
        // terminal number
        mAdapter.addItem(new KeyVal("شماره پایانه", Utils.removeLeftZero(requestBox.getTerminalId())));

        // cardNumber and bankName
        mAdapter.addItem(new KeyVal(BankUtils.getNameByCard(context, requestBox.getCard()), BankUtils.convertCardToSecureShow(context, requestBox.getCard())));

        // billid and payment id for billPayment
        if (requestBox.getType().equals("05") && requestBox.getStatus() == 1) {
            if (!StringUtil.StringEmpty(requestBox.getBillID()))
                mAdapter.addItem(new KeyVal("شناسه قبض", BillUtils.removeLeftZero(requestBox.getBillID())));
            if (!StringUtil.StringEmpty(requestBox.getBillPaymentID()))
                mAdapter.addItem(new KeyVal(("شناسه پرداخت"), BillUtils.removeLeftZero(requestBox.getBillPaymentID())));

        }


        //Pin Code - شارژ پین کد
        if (requestBox.getType().equals("0F") && requestBox.getStatus() == 1 && requestBox.getAdditionalData2() != null && !requestBox.getAdditionalData2().isEmpty()) {
            String[] AdditionalDatas = requestBox.getAdditionalData2().split(",");
            if (AdditionalDatas.length == 4)
                try {
                    String pinCode = chargePinCode(AdditionalDatas[3]);
                    // An empty pin, including the null that chargePinCode returns on failure,
                    // makes RequestBiz update the request to status 3. The catch below does the
                    // same when an exception is thrown.
                    if (StringUtil.StringEmpty(pinCode)) {
                        RequestBiz.getInstance(context).updateStatus(requestBox, 3);
                    } else {
                        mAdapter.addItem(new KeyVal(("رمز شارژ"), pinCode));
                        mAdapter.addItem(new KeyVal(("کد فعالسازی"), AdditionalDatas[0]));
                        mAdapter.addItem(new KeyVal(("سریال شارژ"), AdditionalDatas[2]));
                        mAdapter.addItem(new KeyVal(("تلفن امداد"), AdditionalDatas[1]));
                    }
                    AppLog.e("printUtils", "chargePinCode: " + (StringUtil.StringEmpty(pinCode) ? "empty" : "received"));
                } catch (Exception e) {
                    RequestBiz.getInstance(context).updateStatus(requestBox, 3);
                }
        }

        // مالیات بر ارزش افزوده
        if (isTax(requestBox) && requestBox.getStatus() == 1) {
            if (!StringUtil.StringEmpty(requestBox.getTax()))
                mAdapter.addItem(new KeyVal("مالیات ارزش افزوده", context.getString(R.string.amount_rial, RegxUtils.toPrice(requestBox.getTax()))));
        }
        //TELL
        if (requestBox.getType().equals("4E") || requestBox.getType().equals("63") || requestBox.getType().equals("62"))
            mAdapter.addItem(new KeyVal(("شماره تلفن همراه"), requestBox.getMobileNumber()));
        //DATA
        if (requestBox.getType().equals("63") && requestBox.getStatus() == 1 && !StringUtil.StringEmpty(requestBox.getChargeCode())) {
            mAdapter.addItem(new KeyVal("بسته اینترنت", getSimTitle(requestBox.getChargeCode(), context)));
            if (!StringUtil.StringEmpty((requestBox.getDiscount()))) {
                mAdapter.addItem(new KeyVal("مبلغ تخفیف", context.getString(R.string.amount_rial, RegxUtils.toPrice(requestBox.getDiscount())), 6));
                // Replaces the amount with amount minus discount; for example "50000" and "5000"
                // give "45000". Both must parse as int, or NumberFormatException is thrown. Each
                // call subtracts the discount from the value currently stored on the box.
                requestBox.setAmount(String.valueOf(Integer.parseInt(requestBox.getAmount()) - Integer.parseInt(requestBox.getDiscount())));
            }

        }
        //PayID & Account ID
        if (requestBox.getType().equals("13") && requestBox.getStatus() == 1) {
            if (!StringUtil.StringEmpty((requestBox.getpayerID())))
                mAdapter.addItem(new KeyVal("شناسه واریز ", requestBox.getpayerID()));
            mAdapter.addItem(new KeyVal("شناسه حساب ", requestBox.getAccountID()));
        }

        if (requestBox.getType().equals("01") && requestBox.getStatus() == 1) {
            if (!StringUtil.StringEmpty((requestBox.getpayerID())))
                mAdapter.addItem(new KeyVal("شناسه واریز ", requestBox.getpayerID()));

        }


        // Status 1 splits the trace number into trace (from index 6) and reference (the whole
        // value). Status 3 shows the RRN and the request date instead.
        if (requestBox.getStatus() == 1) {
            mAdapter.addItem(new KeyVal("شماره پیگیری", requestBox.getTraceNumber().substring(6)));
            mAdapter.addItem(new KeyVal("شماره مرجع", requestBox.getTraceNumber()));
        } else if (requestBox.getStatus() == 3) {
            mAdapter.addItem(new KeyVal("شماره پیگیری", String.valueOf(requestBox.getRRN())));
            mAdapter.addItem(new KeyVal(("کد رهگیری"), requestBox.getRequestDate()));
        }

        if (requestBox.getStatus() == 1 && isSuccess(requestBox.getResponseCode())) {

            // Parses the discount, so a zero discount shows no row and a non-numeric one throws.
            if (requestBox.getType().equals("01") && !StringUtil.StringEmpty((requestBox.getDiscount())) && Integer.parseInt(requestBox.getDiscount()) != 0)
                mAdapter.addItem(new KeyVal(("تخفیف : "), context.getString(R.string.amount_rial, RegxUtils.toPrice(requestBox.getDiscount())), 2));

            // The KeyVal(3) row always comes before the balance or amount row.
            mAdapter.addItem(new KeyVal(3));
            if (requestBox.getType().equals("04") && requestBox.getStatus() == 1)
                mAdapter.addItem(new KeyVal(("موجودی : "), context.getString(R.string.amount_rial, RegxUtils.toPrice(requestBox.getActualBalance())), 2));
            else
                mAdapter.addItem(new KeyVal(("مبلغ :"), context.getString(R.string.amount_rial, RegxUtils.toPrice(requestBox.getAmount())), 2));
        }

        //error messages
        if (requestBox.getStatus() != 1 || !isSuccess(requestBox.getResponseCode())) {

            if (requestBox.getStatus() == 3)
                mAdapter.addItem(new KeyVal(5, context.getString(R.string.no_response)));

            else
                mAdapter.addItem(new KeyVal(5, RcpErrorsUtils.PrintErrorTypeMessage(requestBox.getResponseCode(), context)));
        }
        //Reverse message
        if (requestBox.getStatus() == 3 && isFinancialTr(requestBox.getType()))
            mAdapter.addItem(new KeyVal(context.getString(R.string.reverse_text)));


    }


    /**
     * Turns the hex pin into bytes and decrypts them with the device's calcDes in DECRYPT mode.
     * The result is returned as hex after Utils.removeLeftF, or null if decryption throws.
     */
    public static String chargePinCode(String pinCode) {

        // Sits outside the try, so a malformed hex string raises to the caller; all callers wrap
        // this call in their own catch.
        byte[] data = HexUtils.hexStringToByteArray(pinCode);
        try {
            byte[] decrypt = MyApplication.getPos().calcDes(data, EPedDesMode.DECRYPT);
            // Logs only that decryption ran, not the decrypted value.
            AppLog.e("pin decrypt", "chargePinCode: decrypted");
            return Utils.removeLeftF(HexUtils.byteArrayToHexString(decrypt));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Renders the view through its drawing cache at its unconstrained measured size.
     */
    public static Bitmap convert_layout(View view) {
        view.setDrawingCacheEnabled(true);
        // Measures without limits so the view takes its natural width and height.
        view.measure(View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                , View.MeasureSpec.makeMeasureSpec(
                        0, View.MeasureSpec.UNSPECIFIED));
        // Layout at the measured size is needed before the drawing cache holds any content.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache(true);
        // Copies the cached bitmap because disabling the cache on the next line destroys it.
        Bitmap b = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return b;
    }

    /**
     * Measures and lays out the view without limits, then draws it onto a new ARGB_8888 bitmap of
     * that size. A measured width or height of 0 makes Bitmap.createBitmap throw.
     */
    @NonNull
    public static Bitmap createBitmapFromView(@NonNull View view, int PRINTER_PIXELS_WIDTH, int PRINTER_PIXELS_HEIGHT) {
        view.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the background first when there is one, then the view on top.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Maps a transaction type code to its display name. Unknown codes give "". A null code throws
     * from the switch.
     */
    public static String getTransactionNameByResponseType(String transactionType, Activity context) {
        String result = "";
        switch (transactionType) {
            case "01"://"buy"
                result = (context.getString(R.string.buy));
                break;
            case "04"://"balance"
                result = (context.getString(R.string.amount_balance));
                break;
            case "05"://"payBill"
                result = (context.getString(R.string.billPayment));
                break;
            case "4E":
                result = (context.getString(R.string.topup));
                break;
            case "0F"://PinCode
                result = (context.getString(R.string.charge));
                break;
            case "62":
                result = (context.getString(R.string.wowTopUp));
                break;
            case "3B":
                result = (context.getString(R.string.multiPayment));
                break;
            case "63"://data
                result = (context.getString(R.string.sim_internet));
                break;
            case "13":
                result = (context.getString(R.string.payment));
                break;

        }
        return result;
    }

    /**
     * Codes "0" to "5" map to package titles and any other code gives ""; a null code throws from
     * the switch.
     */
    public static String getSimTitle(String simCode, Activity context) {
        String string = "";
        switch (simCode) {
            case "0":
                string = (context.getString(R.string.Weekly_1GBTD));
                break;
            case "1":
                string = (context.getString(R.string.Monthly_4GBTD));
                break;
            case "2":
                string = (context.getString(R.string.Monthly_8GBTD));
                break;
            case "3":
                string = (context.getString(R.string.Weekly_1GBFD));
                break;
            case "4":
                string = (context.getString(R.string.Monthly_3GBFD));
                break;
            case "5":
                string = (context.getString(R.string.Monthly_5GBFD));
                break;
        }
        return string;
    }

    /**
     * Codes 1, 2, 3, 5 and 6 map to operator names; "4" or any other code gives "".
     */
    public static String getOperatorName(String operatorCode, Activity context) {
        String result = "";
        switch (operatorCode) {
            case "1":
                result = (context.getString(R.string.irancell));
                break;
            case "2":
                result = (context.getString(R.string.mci));
                break;
            case "3":
                result = (context.getString(R.string.espadan));
                break;
            case "5":
                result = (context.getString(R.string.talia));
                break;
            case "6":
                result = (context.getString(R.string.rightel));
                break;
        }
        return result;
    }

    /**
     * Only "balance" and "lastTrans" give a name, made from the resource text plus a fixed suffix;
     * anything else gives "".
     */
    public static String getFuelTransactionNameByActionType(String actionType, Activity context) {
        String result = "";
        switch (actionType) {
            case "balance":
                result = context.getString(R.string.fuel_card_balance) + " کارت سوخت";
                break;
            case "lastTrans":
                result = context.getString(R.string.fuel_card_last_trans) + " کارت سوخت";
                break;

        }
        return result;
    }

    /**
     * Only status 4 gets the done icon; every other status falls back to the close icon.
     */
    public static int getTransactionStateIcon(int status) {
        int result = R.drawable.ic_close;
        switch (status) {
            case 4:
                result = R.drawable.ic_done;
                break;
        }
        return result;
    }

    /**
     * Unknown codes keep the other_bill icon. 4E, 62 and 0F share the charge icon, and 13 and 3B
     * share the payment icon.
     */
    public static int getTransactionIconByResponseType(String transactionType) {
        int result = R.drawable.other_bill;
        switch (transactionType) {
            case "01": //buy
                result = R.drawable.buy;
                break;
            case "04"://"balance"
                result = R.drawable.inventory;
                break;
            case "05"://"payBill"
                result = R.drawable.bill;
                break;
            case "4E":
            case "62":
            case "0F"://PinCode
                result = R.drawable.charge;
                break;
            case "63"://data
                result = R.drawable.sim_internet;
                break;

            case "13":
            case "3B": //payment
                result = R.drawable.payment;
                break;
        }
        return result;
    }

    /**
     * Types 62 and 63 always count as taxed, while 4E counts only with operator code "1". Because
     * of short-circuiting, the operator code is read only for 4E, where a null operator code
     * throws.
     */
    public static boolean isTax(RequestBox requestBox) {
        return requestBox.getType().equals("62") || requestBox.getType().equals("63") || (requestBox.getType().equals("4E") && requestBox.getOperatorCode().equals("1"));
    }

    /**
     * Same rule as the RequestBox version, for callers whose operator code comes from a parsed
     * Charge.
     */
    public static boolean isTax(String transactionType, String operatorCode) {
        return transactionType.equals("62") || transactionType.equals("63") || (transactionType.equals("4E") && operatorCode.equals("1"));
    }

    /**
     * Success means exactly "000"; a null code throws.
     */
    public static boolean isSuccess(String responseCode) {
        return responseCode.equals("000");
    }

    /**
     * The five types accepted here are the ones bindItemsdisplay adds the reverse text for when
     * the status is 3.
     */
    public static boolean isFinancialTr(String trType) {
        return trType.equals("01") || trType.equals("0F") || trType.equals("13") || trType.equals("3B") || trType.equals("05");
    }
}
