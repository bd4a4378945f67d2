/*
 * Keeps transaction request rows in an ObjectBox store and moves each one through its status life
 * cycle. getInstance must run first, because every instance method uses the static box it binds.
 * An insert method builds a row with the Stash terminal id, the next RRN and a DateUtils request
 * date, puts it, and returns it carrying its new id. update then folds a MyResponse into that row
 * and picks status 1, 2, 3 or 4; updateStatus and updateSendingByRRN change it later. Finders
 * return the newest match by descending id, and the report methods sum or count rows with status 4
 * and code "000" in a date range.
 */
package com.pos.pax.data.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fxn.stash.Stash;
import com.google.gson.Gson;
import com.pos.pax.MyApplication;
import com.pos.pax.config.AppLog;
import com.pos.pax.connections.models.MyResponse;
import com.pos.pax.connections.models.financial.inventory.InventoryResponse;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.data.models.RequestBox_;
import com.pos.pax.utils.DateUtils;
import com.pos.pax.utils.RegxUtils;
import com.pos.pax.utils.StringUtil;
import com.pos.pax.utils.Utils;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;
import java.util.Objects;

public class RequestBiz {
    public static final String TAG = "RequestBiz";

    /**
     * Shared by all callers and null until getInstance first runs; every query and put in this
     * class goes through it.
     */
    public static Box<RequestBox> requestBox;
    public static BoxStore boxStore;
    /**
     * Created once by getInstance. Later calls return it and ignore the context they pass.
     */
    public static RequestBiz instance;

    // Returns the stored RRN and stores the next one, wrapping to 1 outside 1..9999 (field 37 holds 4 digits)
    public static long nextRrn() {
        long currentRRN = Stash.getLong("RRN");
        AppLog.e("RRN: ", String.valueOf(currentRRN));

        long nextRRN = currentRRN + 1;
        AppLog.e("RRN++: ", String.valueOf(nextRRN));

        // Wrapping happens on the value that gets stored, not on the one returned. A stored
        // 9999 is handed out once, and the next call returns 1. A stored 0 (the first run,
        // when nothing is stored yet) is returned as 0.
        if (nextRRN <= 0 || nextRRN > 9999) {
            nextRRN = 1;
        }

        // The counter advances on every call, even when the caller never saves a row with the
        // returned value.
        Stash.put("RRN", nextRRN);

        return currentRRN;
    }

    /**
     * On the first call the application context must be a MyApplication, or the cast throws
     * ClassCastException before the box is bound.
     */
    public static RequestBiz getInstance(Context context) {
        if (instance == null) {
            instance = new RequestBiz();
            boxStore = ((MyApplication) context.getApplicationContext()).getBoxStore();
            requestBox = boxStore.boxFor(RequestBox.class);
        }
        return instance;
    }

    public void deleteAll() {
        // A query with no conditions matches every row, so this empties the box.
        requestBox.query().build().remove();
    }

    public void deleteTr(RequestBox trBox) {
        // Removal goes by the entity's id, so the object must come from this box.
        requestBox.remove(trBox);
    }

    public List<RequestBox> findAll() {
        return requestBox.query().build().find();
    }

    public RequestBox findByCard(String card) {
        // Returns the newest row with exactly this card, or null when none has it.
        return requestBox.query().equal(RequestBox_.card, card).orderDesc(RequestBox_.__ID_PROPERTY).build().findFirst();
    }

    public RequestBox findById(long id) {
        // When no row has this id, the newest row of any kind is returned instead, so the result
        // is null only when the box is empty.
        RequestBox requestBox1 = requestBox.query().equal(RequestBox_.__ID_PROPERTY, id).orderDesc(RequestBox_.__ID_PROPERTY).build().findFirst();
        if (requestBox1 == null) {
            requestBox1 = findLast();
        }

        return requestBox1;
    }

    public RequestBox findByRefID(String refId) {
        // Uses the same filter as findFinanceTransLast (types 38, 24, 09 and 25 excluded, status
        // 4, code "000") and also requires the trace number to equal refId.
        return requestBox.query().notEqual(RequestBox_.type, "38").and().
                notEqual(RequestBox_.type, "24").and().
                notEqual(RequestBox_.type, "09").and().
                notEqual(RequestBox_.type, "25").and().
                equal(RequestBox_.status, 4).and().
                equal(RequestBox_.responseCode, "000").and().
                equal(RequestBox_.TraceNumber, refId).
                orderDesc(RequestBox_.__ID_PROPERTY).build().findFirst();
    }

    public RequestBox findBySessionId(String sessionId, String applicationId) {
        // Both ids must match; when several rows share them, the one with the highest id is
        // returned.
        return requestBox.query().
                equal(RequestBox_.sessionId, sessionId).
                equal(RequestBox_.applicationId, applicationId).
                orderDesc(RequestBox_.__ID_PROPERTY).build().findFirst();
    }

    public RequestBox findByStatus(int status) {
        // Newest row with the given status, or null.
        return requestBox.query().equal(RequestBox_.status, status).orderDesc(RequestBox_.__ID_PROPERTY).build().findFirst();
    }

    public RequestBox findFinanceTransLast() {
        // Newest completed financial row: status 4 with code "000", skipping types 38, 24, 09 and
        // 25.
        return requestBox.query().notEqual(RequestBox_.type, "38").and().
                notEqual(RequestBox_.type, "24").and().
                notEqual(RequestBox_.type, "09").and().
                notEqual(RequestBox_.type, "25").and().
                equal(RequestBox_.status, 4).and().
                equal(RequestBox_.responseCode, "000").
                orderDesc(RequestBox_.__ID_PROPERTY).build().findFirst();
    }

    public RequestBox findLast() {
        // Highest id wins, so this is the most recently inserted row; null on an empty box.
        return requestBox.query().orderDesc(RequestBox_.__ID_PROPERTY).build().findFirst();
    }

    public RequestBox findReverseTr() {
        // Looks for the newest row of type 01, 13, 3B, 05 or 0F with status 3, the status update
        // and updateStatus assign when a reversal reason code is recorded.
        return requestBox.query().equal(RequestBox_.type, "01").or().equal(RequestBox_.type, "13").or()
                .equal(RequestBox_.type, "3B").or().equal(RequestBox_.type, "05").or().equal(RequestBox_.type, "0F").and()
                .equal(RequestBox_.status, 3).orderDesc(RequestBox_.__ID_PROPERTY).build().findFirst();
    }

    public RequestBox findSuccessTr() {
        // Looks for the newest such row with status 1 and code "000", the state update leaves a
        // matched successful reply in until updateSendingByRRN moves it to 4.
        return requestBox.query().equal(RequestBox_.type, "01").or().equal(RequestBox_.type, "13").or()
                .equal(RequestBox_.type, "3B").or().equal(RequestBox_.type, "05").or().equal(RequestBox_.type, "0F").and()
                .equal(RequestBox_.status, 1).and().equal(RequestBox_.responseCode, "000").orderDesc(RequestBox_.__ID_PROPERTY).build().findFirst();
    }

    public String getAmountSumByType(String type, long from, long to) {
        AppLog.e(TAG, String.format("from=%d, to=%d,type=%s", from, to, type));
        // between is inclusive at both ends, and the upper bound is raised by 240000; for example,
        // from=100 and to=200 match request dates 100 through 240200.
        List<RequestBox> list = requestBox.query().equal(RequestBox_.type, type).and().equal(RequestBox_.status, 4).and()
                .equal(RequestBox_.responseCode, "000").between(RequestBox_.requestDate, from, to + 240000).orderDesc(RequestBox_.__ID_PROPERTY).build().find();

        long sum = 0;
        Gson gson = new Gson();
        for (int i = 0; i < list.size(); i++) {
            AppLog.e(TAG, "item[" + i + "]=" + gson.toJson(list.get(i)));
            // Amounts are parsed as longs, so a null or non-numeric amount throws
            // NumberFormatException. No matching rows gives "0".
            sum += Long.parseLong((list.get(i).getAmount()));
        }

        return String.valueOf(sum);
    }

    public String getCountByType(String type, long from, long to) {
        AppLog.e(TAG, String.format("from=%d, to=%d,type=%s", from, to, type));
        // Applies the same filter and date window as getAmountSumByType but counts rows without
        // loading them.
        long sum = requestBox.query().equal(RequestBox_.type, type).and().equal(RequestBox_.status, 4).and()
                .equal(RequestBox_.responseCode, "000").between(RequestBox_.requestDate, from, to + 240000).build().count();

        return String.valueOf(sum);
    }

    public List<RequestBox> getLatestTransactions(int count) {
        // Returns at most count rows, newest first by id, restricted to completed financial rows
        // with the same type exclusions as findFinanceTransLast.
        return requestBox.query().notEqual(RequestBox_.type, "38").and().notEqual(RequestBox_.type, "24").and()
                .notEqual(RequestBox_.type, "09").and().notEqual(RequestBox_.type, "25").and()
                .equal(RequestBox_.responseCode, "000").and().equal(RequestBox_.status, 4).orderDesc(RequestBox_.id).build().find(0, count);
    }

    public boolean hasByStatus(int status) {
        // True when at least one row has this status.
        long count = requestBox.query().equal(RequestBox_.status, status).build().count();
        return count > 0;
    }

    /**
     * Short forms pass null for the missing card and amount, which ends up in the three-argument
     * version.
     */
    public RequestBox insertAndFind(String type) {
        return insertAndFind(type, null);
    }

    public RequestBox insertAndFind(String type, String card) {
        return insertAndFind(type, card, null);
    }

    public RequestBox insertAndFind(String type, String card, String amount) {
        // This local shadows the static field of the same name, which is why the put below names
        // RequestBiz.requestBox explicitly.
        RequestBox requestBox = new RequestBox();
        requestBox.setType(type);
        AppLog.e("setType", type);
        // When no terminal id is stored, "00000000" is used; update later compares this value with
        // the reply's terminal id.
        requestBox.setTerminalId(Stash.getString("TERMINAL_ID", "00000000"));
        requestBox.setCard(card);
        requestBox.setRRN(nextRrn());
        // The date string is parsed as a long, so any non-digit in it throws NumberFormatException
        // after an RRN has already been consumed.
        requestBox.setRequestDate(Long.parseLong(DateUtils.getPersianDateTimeNonSlash()));
        AppLog.e("BPM", "setRequestDate: " + DateUtils.getPersianDateTimeNonSlash());
        // A null or empty amount leaves the entity's default untouched.
        if (!TextUtils.isEmpty(amount)) {
            requestBox.setAmount(amount);
        }
        // put assigns the new id to this object, so later calls to update or updateStatus with it
        // overwrite the same row rather than adding one.
        RequestBiz.requestBox.put(requestBox);

        AppLog.d("BPM", "Inserted new item, ID: " + requestBox.getId());
        return requestBox;
    }

    public RequestBox insertAndFind(String type, String card, String amount, String billId, String billPaymentId, String organizationCode, String organizationName, String businessCode) {

        RequestBox requestBox = new RequestBox();
        requestBox.setType(type);
        requestBox.setTerminalId(Stash.getString("TERMINAL_ID", "00000000"));
        requestBox.setCard(card);
        requestBox.setRRN(nextRrn());
        requestBox.setRequestDate(Long.parseLong(DateUtils.getPersianDateTimeNonSlash()));
        // Bill fields are stored as given, including null.
        requestBox.setBillID(billId);
        requestBox.setBillPaymentID(billPaymentId);
        requestBox.setOrganizationCode(organizationCode);
        requestBox.setOrganizationName(organizationName);

        if (!TextUtils.isEmpty(amount)) {
            requestBox.setAmount(amount);
        }
        RequestBiz.requestBox.put(requestBox);

        AppLog.d("BPM", "Inserted new item, ID: " + requestBox.getId());
        return requestBox;
    }

    /**
     * The payer id, session id and application id are stored only when given.
     */
    public RequestBox insertAndFindPayment(String type, String card, String amount, String accountId, String payerId, String sessionId, String applicationId, String businessCode) {

        RequestBox requestBox = new RequestBox();
        requestBox.setType(type);
        requestBox.setTerminalId(Stash.getString("TERMINAL_ID", "00000000"));
        requestBox.setCard(card);
        requestBox.setRRN(nextRrn());
        requestBox.setRequestDate(Long.parseLong(DateUtils.getPersianDateTimeNonSlash()));
        // The account id is stored even when null, while the other optional values below are set
        // only when non-empty.
        requestBox.setAccountID(accountId);
        if (!TextUtils.isEmpty(payerId)) {
            requestBox.setPayerID(payerId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            requestBox.setSessionId(sessionId);
        }
        if (!TextUtils.isEmpty(applicationId)) {
            requestBox.setApplicationId(applicationId);
        }
        if (!TextUtils.isEmpty(amount)) {
            requestBox.setAmount(amount);
        }
        if (!TextUtils.isEmpty(businessCode)) {
            // The business code lands in additionalData, but update overwrites that field with the
            // reply's additionalData.
            requestBox.setAdditionalData(businessCode);
        }
        RequestBiz.requestBox.put(requestBox);

        AppLog.d("BPM", "Inserted new item, ID: " + requestBox.getId());
        return requestBox;
    }

    /**
     * Empty optional values are skipped, so the entity's own defaults stay in place.
     */
    public RequestBox insertAndFindCharge(String type, String card, String amount, String operatorCode,
                                          String chargeCode, String mobileNumber, String taxPercent, String tax, String profileId, String discount) {

        RequestBox requestBox = new RequestBox();
        requestBox.setType(type);
        requestBox.setTerminalId(Stash.getString("TERMINAL_ID", "00000000"));
        requestBox.setCard(card);
        requestBox.setRRN(nextRrn());
        requestBox.setRequestDate(Long.parseLong(DateUtils.getPersianDateTimeNonSlash()));

        if (!TextUtils.isEmpty(operatorCode)) {
            requestBox.setOperatorCode(operatorCode);
        }

        if (!TextUtils.isEmpty(chargeCode)) {
            requestBox.setChargeCode(chargeCode);
        }

        if (!TextUtils.isEmpty(mobileNumber)) {
            requestBox.setMobileNumber(mobileNumber);
        }

        if (!TextUtils.isEmpty(tax)) {
            requestBox.setTax(tax);
        }
        if (!TextUtils.isEmpty(taxPercent)) {
            requestBox.setTaxPercent(taxPercent);
        }
        if (!TextUtils.isEmpty(amount)) {
            requestBox.setAmount(amount);
        }
        if (!TextUtils.isEmpty(profileId)) {
            // The setter name is used as it stands on the entity.
            requestBox.setProifileId(profileId);
        }
        if (!TextUtils.isEmpty(discount)) {
            requestBox.setDiscount(discount);
        }

        RequestBiz.requestBox.put(requestBox);
        AppLog.d("BPM", "Inserted new item, ID: " + requestBox.getId());
        return requestBox;
    }

    public RequestBox insertAndFindShaghayegh(String type, String card, String amount, String paymentDetails, String
            sessionID, String applicationId, String businessCode, String receiptId, String discount) {

        RequestBox requestBox = new RequestBox();
        requestBox.setType(type);
        requestBox.setTerminalId(Stash.getString("TERMINAL_ID", "00000000"));
        requestBox.setCard(card);
        requestBox.setRRN(nextRrn());
        requestBox.setRequestDate(Long.parseLong(DateUtils.getPersianDateTimeNonSlash()));
        // Payment details, session id and application id are stored even when null or empty.
        requestBox.setPaymentDetails(paymentDetails);
        requestBox.setSessionId(sessionID);
        requestBox.setApplicationId(applicationId);
        // The receipt id goes into the trace number that findByRefID matches; a successful reply
        // in update replaces it with the reply's trace number.
        requestBox.setTraceNumber(receiptId);

        if (!TextUtils.isEmpty(amount)) {
            requestBox.setAmount(amount);
        }

        if (!TextUtils.isEmpty(discount)) {
            requestBox.setDiscount(discount);
        }
        if (!TextUtils.isEmpty(businessCode)) {
            requestBox.setAdditionalData(businessCode);
        }

        RequestBiz.requestBox.put(requestBox);

        AppLog.d("BPM", "Inserted new item, ID: " + requestBox.getId());
        return requestBox;
    }

    public RequestBox insertAndFindMultiPayment(String type, String card, String amount, String paymentDetails, String
            sessionID, String applicationId, String businessCode) {

        RequestBox requestBox = new RequestBox();
        requestBox.setType(type);
        requestBox.setTerminalId(Stash.getString("TERMINAL_ID", "00000000"));
        requestBox.setCard(card);
        requestBox.setRRN(nextRrn());
        requestBox.setRequestDate(Long.parseLong(DateUtils.getPersianDateTimeNonSlash()));
        requestBox.setPaymentDetails(paymentDetails);
        // Stored unconditionally, so findBySessionId can match these rows by the pair as given.
        requestBox.setSessionId(sessionID);
        requestBox.setApplicationId(applicationId);
        if (!TextUtils.isEmpty(amount)) {
            requestBox.setAmount(amount);
        }
        if (!TextUtils.isEmpty(businessCode)) {
            requestBox.setAdditionalData(businessCode);
        }

        RequestBiz.requestBox.put(requestBox);
        AppLog.d("BPM", "Inserted new item, ID: " + requestBox.getId());
        return requestBox;
    }

    public RequestBox insertAndFindTh(String type, String card, String amount, String payerId, String sessionID, String applicationId, String businessCode, String merchantMessage) {

        RequestBox requestBox = new RequestBox();
        requestBox.setType(type);
        requestBox.setTerminalId(Stash.getString("TERMINAL_ID", "00000000"));
        requestBox.setCard(card);
        // The payer id is tested with StringUtil.StringEmpty, while the other optional values use
        // TextUtils.isEmpty.
        if (!StringUtil.StringEmpty(payerId)) {
            AppLog.e("PAYER_ID3", payerId);
            requestBox.setPayerID(payerId);
        }
        requestBox.setRRN(nextRrn());
        requestBox.setRequestDate(Long.parseLong(DateUtils.getPersianDateTimeNonSlash()));
        if (!TextUtils.isEmpty(sessionID)) {
            requestBox.setSessionId(sessionID);
        }
        if (!TextUtils.isEmpty(applicationId)) {
            requestBox.setApplicationId(applicationId);
        }
        if (!TextUtils.isEmpty(amount)) {
            requestBox.setAmount(amount);
        }
        if (!TextUtils.isEmpty(businessCode)) {
            requestBox.setAdditionalData(businessCode);
        }
        if (!TextUtils.isEmpty(merchantMessage)) {
            // The merchant message is kept only when non-empty.
            requestBox.setMerchantMessage(merchantMessage);
        }

        RequestBiz.requestBox.put(requestBox);

        AppLog.e("RRN", String.valueOf(requestBox.getRRN()));
        AppLog.e("BPM", "setRequestDate: " + DateUtils.getPersianDateTimeNonSlash());
        AppLog.d("BPM", "Inserted new item, ID: " + requestBox.getId());
        return requestBox;
    }

    /**
     * Chooses the row's final state from the reply: 4 for types 02 and 03 or 01 with "999"; 1 for
     * other matched successes; 3 with reason 4003 on a mismatch; 2 on any other response code; 3
     * with reason 4001 when there is no reply.
     */
    public void update(RequestBox requestBox, MyResponse response) {

        if (response != null) {
            // A discounted 3B request is stored as type 01 from here on, so reports and finders
            // filtering on "01" include it.
            if (requestBox.getType().equals("3B") && requestBox.getDiscount() != null) {
                requestBox.setType("01");
            }
            // "999" is treated like "000" here, but the report queries require "000", so a 01/999
            // row reaches status 4 without being summed or counted.
            if (!TextUtils.isEmpty(response.responseCode) && (response.responseCode.equals("000") || response.responseCode.equals("999"))) {
                boolean finalStatus = false;
                if (response.type.equals("02") || response.type.equals("03")) {
                    requestBox.setStatus(4);
                    finalStatus = true;
                }
                if (response.type.equals("04")) {
                    // A reply of type 04 must be an InventoryResponse, or this cast throws
                    // ClassCastException.
                    InventoryResponse iResponse = (InventoryResponse) response;
                    requestBox.setActualBalance(iResponse.ActualBalance);
                    requestBox.setAvailableBalance(iResponse.AvailableBalance);
                    AppLog.e("AvailableBalance: ", iResponse.AvailableBalance);
                }
                if (response.type.equals("01") && response.responseCode.equals("999")) {

                    Log.e(TAG, "update: " + response.amount);
                    // On a 01 reply with "999", the reply amount is recorded as the discount, not
                    // as the amount.
                    requestBox.setDiscount(response.getAmount());

                    Log.e(TAG, "update: " + requestBox.getDiscount());
                    requestBox.setStatus(4);
                    finalStatus = true;

                }

                Log.e(TAG, "update: " + requestBox.getType());

                // Rows given status 4 above for types 02, 03 and 01/999 keep it unless the reply
                // does not match its request; every other path through the check below ends in
                // status 1 or 3.
                if (response.type.equals("01") || response.type.equals("0F") || response.type.equals("13") || response.type.equals("3B") || response.type.equals("05")) {
                    // A missing date or trace number, or a differing RRN or terminal id, marks a
                    // mismatch; for example, terminal "00000000" against a reply from "00000001"
                    // gives status 3 with reason 4003.
                    if (TextUtils.isEmpty(response.dateAndTime) || TextUtils.isEmpty(response.traceNumber) || !Objects.equals(requestBox.getRRN(), RegxUtils.parseLong(response.RRN)) || !Objects.equals(requestBox.getTerminalId(), response.terminalId)) {
                        requestBox.setStatus(3);
                        requestBox.setReverseReasonCode("4003");
                    } else if (!finalStatus) {
                        requestBox.setStatus(1);
                    }
                } else if (!finalStatus) {
                    requestBox.setStatus(1);
                }
                // The trace number is taken from the reply on every success-code path, including a
                // mismatch.
                requestBox.setTraceNumber(response.traceNumber);
            } else {
                // Any other or empty response code gives status 2 and leaves the trace number as
                // it was.
                requestBox.setStatus(2);
            }
            // Response code and date are recorded whatever status was chosen, so a status 2 row
            // keeps the rejecting code.
            requestBox.setResponseCode(response.responseCode);
            requestBox.setResponseDate(response.dateAndTime);
            // The RRN is replaced by the one parsed from the response, except for a reply that
            // does not match (status 3): its reversal must name the request's RRN.
            if (requestBox.getStatus() != 3)
                requestBox.setRRN(RegxUtils.parseLong(response.RRN));
            // These three fields are replaced by the reply's values, including any business code
            // stored at insert time.
            requestBox.setAdditionalResponseData(response.additionalResponseData);
            requestBox.setAdditionalData(response.additionalData);
            requestBox.setAdditionalData2(response.additionalData2);
            if (requestBox.getType().equals("63")) {
                if (!StringUtil.StringEmpty(response.getAmount()) && !StringUtil.StringEmpty(requestBox.getAmount())) {
                    AppLog.e(TAG, "update1: " + response.getAmount());
                    AppLog.e(TAG, "update2: " + requestBox.getAmount());
                    // For type 63 the discount is the request amount minus the reply amount; for
                    // example, "10000" and "8000" give "2000". Values beyond int range throw
                    // NumberFormatException.
                    requestBox.setDiscount(String.valueOf(Integer.parseInt(requestBox.getAmount()) - Integer.parseInt(Utils.removeLeftZero(response.getAmount()))));
                    AppLog.e(TAG, "update3: " + requestBox.getDiscount());
                }
            }
        } else {
            // With no reply at all, the row is marked for reversal with reason 4001.
            requestBox.setStatus(3);
            requestBox.setReverseReasonCode("4001");
        }
        // Every path persists the row, including the null-response path.
        RequestBiz.requestBox.put(requestBox);

        AppLog.d("BPM", "Updated item, ID: " + requestBox.getId());
    }

    public void updateSendingByRRN(MyResponse response) {

        if (response != null) {
            if (!TextUtils.isEmpty(response.responseCode) && response.responseCode.equals("000")) {
                // The RRN is parsed the same way update stores it, so the lookup finds the newest
                // status 1 row the matching reply left behind.
                RequestBox box = requestBox.query().equal(RequestBox_.RRN, RegxUtils.parseLong(response.RRN)).
                        equal(RequestBox_.status, 1).orderDesc(RequestBox_.__ID_PROPERTY).build().findFirst();
                if (box != null) {
                    // The row becomes final (status 4) and is flagged with send value 2; with no
                    // match or a non-"000" code, nothing changes.
                    box.setSend(2);
                    box.setStatus(4);
                    requestBox.put(box);
                }
            }

        }

    }

    /**
     * Status 3 defaults to reason 4003. Other statuses pass null, which keeps any reason code
     * already on the row.
     */
    public void updateStatus(RequestBox requestBox, int status) {
        String reverseReasonCode = null;
        if (status == 3) {
            reverseReasonCode = "4003";
        }
        updateStatus(requestBox, status, reverseReasonCode);
    }

    public void updateStatus(RequestBox requestBox, int status, String reverseReasonCode) {

        requestBox.setStatus(status);

        // An empty reason does not clear the stored one, so setting a new status keeps the earlier
        // reason code.
        if (!TextUtils.isEmpty(reverseReasonCode)) {
            requestBox.setReverseReasonCode(reverseReasonCode);
        }

        RequestBiz.requestBox.put(requestBox);

        AppLog.d("BPM", "Updated item, ID: " + requestBox.getId());
    }
}
