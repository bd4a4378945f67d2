/*
 * Holds one transaction request as an ObjectBox entity: card, amount, terminal and response values
 * are public strings, while id, requestDate and RRN are longs and status and send are ints. status
 * takes the STATUS_ constants and send takes the SEND_ constants, and both start at 0 (pending).
 * clone copies every instance field through the setters into a new object. getParseDate and
 * getParseTime cut a receipt date and time from responseDate when it is set, and otherwise from
 * the zero-padded text of requestDate.
 */
package com.pos.pax.data.models;

import android.text.TextUtils;

import com.pos.pax.config.AppLog;
import com.pos.pax.utils.DateUtils;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * RequestBoxCursor.put reads each of these fields by name, so renaming, retyping or removing a
 * field means changing put as well.
 */
@Entity
public class RequestBox implements Cloneable {
    public String type;
    public String card;
    public String amount;
    /**
     * Stays null until set, and while it is null or empty getParseDate and getParseTime read
     * requestDate instead. When set, its first six characters are read as the date and characters
     * 6 to 9 as hours and minutes.
     */
    public String responseDate = null;
    /**
     * May hold null; getResponseCode turns null or empty into "", but clone copies the raw field.
     */
    public String responseCode;

    public String TerminalId;
    public String TraceNumber;
    /**
     * A primitive, so put always writes it; 0 is stored as a real value, not as an absent one.
     */
    public long RRN;
    public String reverseReasonCode;
    public String additionalResponseData;
    public String actualBalance;
    public String availableBalance;
    public String operatorCode;
    public String chargeCode;
    public String mobileNumber;
    public String tax;
    public String taxPercent;
    public String additionalData;
    public String additionalData2;
    public String proifileId;
    public String discount;
    public String billID;
    public String billPaymentID;
    public String organizationCode;
    public String organizationName;
    public String accountID;
    public String payerID;
    public String sessionId;
    public String applicationId;
    public String paymentDetails;
    public String additionalPrint;
    public String merchantMessage;

    /**
     * 0 means the record has not been stored yet; RequestBoxCursor.put writes the id the store
     * returns back into this field.
     */
    @Id
    public long id;
    /**
     * Kept as a number, so leading zeros are lost; getRequestDate pads it back to 12 digits before
     * anything slices it.
     */
    public long requestDate;
    /**
     * New objects start pending, and clone copies the current value so the copy keeps its state.
     */
    public int status = STATUS_PENDING;
    public int send = SEND_PENDING;
    //transaction status
    public static final int STATUS_PENDING = 0;
    /**
     * Only these numbers are stored in the status column, so changing a value changes how existing
     * records are read.
     */
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_REVERSE = 3;
    public static final int STATUS_DONE = 4;
    //send status
    public static final int SEND_PENDING = 0;
    /**
     * Same rule as the status values: records keep the number, not the name.
     */
    public static final int SEND_SENDING = 1;
    public static final int SEND_SENT = 2;
    //ReverseReason
    public static final String REASON_CODE_UNSPECIFIED = "4001";
    public static final String REASON_CODE_INVALID_MAC = "4002";
    public static final String REASON_CODE_INVALID_VALUE = "4003";
    public static final String REASON_CODE_INVALID_RESPONSE = "4020";
    public static final String REASON_CODE_READ_TIME_OUT = "4021";
    public static final String REASON_CODE_INVALID_RRN = "4351";
    public static final String REASON_CODE_ISO_TABLE_ERROR = "4352";
    public static final String REASON_CODE_ZERO_BYTE_RECEIVED = "4353";
    public static final String REASON_CODE_SIMCARD_PIN_ERROR = "4354";
    public static final String REASON_CODE_FILE_SYSTEM_SAVING_ERROR = "4367";
    public static final String REASON_CODE_INVALID_INTERNAL_REFERENCE_ID_RECEIVED = "4368";
    public static final String REASON_CODE_FUEL_CHARGE_ERROR = "4365";
    public static final String REASON_CODE_SAVE_CHARGE_PROVE_FILE_ERROR = "4366";
    public static final String REASON_CODE_CITIZEN_CARD_ERROR = "7381";
    public static final String REASON_CODE_SAMCARD_ERROR = "7382";

    /**
     * clone starts from this constructor, so status and send are pending until its setStatus and
     * setSend calls run.
     */
    public RequestBox() {
    }

    /**
     * Builds a new object through the setters rather than Object.clone, so only the fields listed
     * here are copied, including status, send, taxPercent, proifileId and discount. The id is
     * copied, so putting the copy
     * writes over the same record.
     */
    @Override
    public Object clone() {
        RequestBox c = new RequestBox();
        c.setId(id);
        c.setType(type);
        c.setCard(card);
        c.setAmount(amount);
        // The first log prints the raw long and the second prints the padded text from
        // getRequestDate, so for a value under 12 digits the two lines differ by leading zeros.
        AppLog.e("requestDate clone1 : + ", String.valueOf(requestDate));
        c.setRequestDate(requestDate);
        AppLog.e("requestDate clone2 : + ", c.getRequestDate());
        c.setResponseDate(responseDate);
        c.setResponseCode(responseCode);

        c.setTerminalId(TerminalId);
        c.setTraceNumber(TraceNumber);
        c.setRRN(RRN);
        c.setReverseReasonCode(reverseReasonCode);
        c.setAdditionalResponseData(additionalResponseData);
        c.setActualBalance(actualBalance);
        c.setAvailableBalance(availableBalance);
        c.setOperatorCode(operatorCode);
        c.setChargeCode(chargeCode);
        c.setMobileNumber(mobileNumber);
        c.setTax(tax);
        c.setTaxPercent(taxPercent);
        c.setProifileId(proifileId);
        c.setDiscount(discount);
        // Copied explicitly; without these two calls the copy would fall back to the pending
        // defaults.
        c.setStatus(status);
        c.setSend(send);

        c.setAdditionalData(additionalData);
        c.setAdditionalData2(additionalData2);
        c.setBillID(billID);
        c.setBillPaymentID(billPaymentID);
        c.setOrganizationCode(organizationCode);
        c.setOrganizationName(organizationName);

        c.setAccountID(accountID);
        c.setPayerID(payerID);
        c.setSessionId(sessionId);
        c.setApplicationId(applicationId);
        c.setPaymentDetails(paymentDetails);
        c.setAdditionalPrint(additionalPrint);
        c.setMerchantMessage(merchantMessage);
        // Returned as Object, so callers cast it to RequestBox.
        return c;
    }


    /**
     * Turns the first six characters of a date string into "xx/xx/xx". requestDate is used only
     * when responseDate is null or empty, and that branch returns the slash form of the padded
     * getRequestDate without DateUtils.toPersianDate. For example, 50512103000 becomes "05/05/12".
     */
    public String getParseDate() {
        if (TextUtils.isEmpty(responseDate)) {
            AppLog.e("requestDate", "TextUtils.isEmpty(responseDate),requestDate = " + requestDate);
            // The padded text has at least 12 characters for any long, so these slices stay in
            // range on this branch.
            return getRequestDate().substring(0, 2) + "/"
                    + getRequestDate().substring(2, 4) + "/"
                    + getRequestDate().substring(4, 6);
        } else {
            AppLog.e("requestDate", "else TextUtils.isEmpty(responseDate) = responseDate" + responseDate);
            // A non-empty responseDate shorter than six characters makes substring throw
            // StringIndexOutOfBoundsException.
            String date = responseDate.substring(0, 2) + "/"
                    + responseDate.substring(2, 4) + "/"
                    + responseDate.substring(4, 6);
            return DateUtils.toPersianDate(date);
        }

    }

    /**
     * Returns HH:mm from characters 6 to 9 of the same source getParseDate picks, dropping
     * seconds. With requestDate 30615094512 and no responseDate, the padded text is 030615094512,
     * so the result is "09:45".
     */
    public String getParseTime() {
        if (TextUtils.isEmpty(responseDate)) {
            return getRequestDate().substring(6, 8) + ":"
                    + getRequestDate().substring(8, 10);
        } else {
            // A non-empty responseDate shorter than ten characters makes substring throw
            // StringIndexOutOfBoundsException.
            return responseDate.substring(6, 8) + ":"
                    + responseDate.substring(8, 10);
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Returns the decimal text of the long, which is what getParseDate and getParseTime slice,
     * padded to yyMMddHHmmss (years 1400-1409 start with 0).
     */
    public String getRequestDate() {
        return String.format(java.util.Locale.US, "%012d", requestDate);
    }

    public void setRequestDate(long requestDate) {
        this.requestDate = requestDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public void setResponseDate(String responseDate) {
        this.responseDate = responseDate;
    }


    public String getResponseCode() {
        // Lets callers print or compare without a null check; an empty string and null both come
        // back as "".
        return TextUtils.isEmpty(responseCode) ? "" : responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getTerminalId() {
        return TerminalId;
    }

    public void setTerminalId(String terminalId) {
        // The field name is capitalized, so plain assignment reaches it without this.
        TerminalId = terminalId;
    }

    public String getTraceNumber() {
        return TraceNumber;
    }

    public void setTraceNumber(String traceNumber) {
        TraceNumber = traceNumber;
    }

    public long getRRN() {
        return RRN;
    }

    public void setRRN(long RRN) {
        this.RRN = RRN;
    }

    public String getReverseReasonCode() {
        return reverseReasonCode;
    }

    public void setReverseReasonCode(String reverseReasonCode) {
        this.reverseReasonCode = reverseReasonCode;
    }

    public String getAdditionalResponseData() {
        return additionalResponseData;
    }

    public void setAdditionalResponseData(String additionalResponseData) {
        this.additionalResponseData = additionalResponseData;
    }


    public String getActualBalance() {
        return actualBalance;
    }

    public void setActualBalance(String actualBalance) {
        this.actualBalance = actualBalance;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTaxPercent() {
        return taxPercent;
    }

    public void setTaxPercent(String taxPercent) {
        this.taxPercent = taxPercent;
    }

    public String getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    public String getAdditionalData2() {
        return additionalData2;
    }

    public void setAdditionalData2(String additionalData2) {
        this.additionalData2 = additionalData2;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    /**
     * Spelled getpayerID, with a lowercase p unlike setPayerID, so callers must use this exact
     * name.
     */
    public String getpayerID() {
        return payerID;
    }

    public void setPayerID(String payerID) {
        this.payerID = payerID;
    }

    public String getProifileId() {
        return proifileId;
    }

    public void setProifileId(String proifileId) {
        this.proifileId = proifileId;
    }

    public String getDiscount() {
        return discount;
    }


    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getBillID() {
        return billID;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public String getBillPaymentID() {
        return billPaymentID;
    }

    public void setBillPaymentID(String billPaymentID) {
        this.billPaymentID = billPaymentID;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getAdditionalPrint() {
        return additionalPrint;
    }

    public void setAdditionalPrint(String additionalPrint) {
        this.additionalPrint = additionalPrint;
    }

    public String getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(String paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public String getMerchantMessage() {
        return merchantMessage;
    }

    public void setMerchantMessage(String merchantMessage) {
        this.merchantMessage = merchantMessage;
    }

    public int getSend() {
        return send;
    }

    /**
     * Accepts any int; nothing here checks the value against the SEND_ constants.
     */
    public void setSend(int send) {
        this.send = send;
    }
}
