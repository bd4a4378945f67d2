/*
 * Room entity for one payment transaction row in TRANSACTIONS_TABLE, holding request and response
 * details, card and bill data, a reverse reason code and an int status; nearly every value is
 * stored as a string. It is also Parcelable, so a row can be passed between Android components,
 * and Cloneable for making copies. TransactionsRepo inserts, updates and queries these rows
 * through the DAO.
 */
package com.pos.pax.data.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.pos.pax.jpos.SwitchTransaction;

import org.jetbrains.annotations.NotNull;

/**
 * The unique index on INTERNAL_REF_ID means no two rows may share an internal reference id. If an
 * insert breaks it and throws, TransactionsRepo.insert returns null.
 */
@Entity(tableName = "TRANSACTIONS_TABLE",indices = {@Index(value = "INTERNAL_REF_ID",unique = true)})
public class Transactions implements Cloneable, Parcelable {

    @PrimaryKey
    @ColumnInfo(name = "ID")
    @NotNull
    public Long id;

    @ColumnInfo(name = "REQUEST_DATE")
    public String requestDate;

    @ColumnInfo(name = "TRANSACTION_TYPE")
    public String transactionType;

    @ColumnInfo(name = "PAN")
    public String pan;

    @ColumnInfo(name = "AMOUNT")
    public String amount;

    @ColumnInfo(name = "RESPONSE_DATE")
    public String responseDate;

    @ColumnInfo(name = "RESPONSE_TIME")
    public String responseTime;

    @ColumnInfo(name = "RESPONSE_CODE")
    public String responseCode;

    @ColumnInfo(name = "TERMINAL_ID")
    public String terminalId;

    // Each new object starts with the unspecified-error reason code from SwitchTransaction, so a
    // row saved without setting it still carries that code. The Parcel constructor replaces it
    // with the written value.
    @ColumnInfo(name = "REVERSE_REASON_CODE")
    public String reverseReasonCode= SwitchTransaction.ReversReasonCode.UnspecifiedError.getReasonCode();

    @ColumnInfo(name = "INTERNAL_REF_ID")
    public String internalRefId;

    @ColumnInfo(name = "APPLICATION_ID")
    public String applicationId;

    @ColumnInfo(name = "RRN")
    public String rrn;

    @ColumnInfo(name = "SESSION_ID")
    public String sessionId;

    @ColumnInfo(name = "ACCOUNT_ID")
    public String accountId;

    @ColumnInfo(name = "PAYER_ID")
    public String payerId;

    @ColumnInfo(name = "BILL_ID")
    public String billId;

    @ColumnInfo(name = "PAYMENT_DETAILS")
    public String paymentDetails;

    @ColumnInfo(name = "BILL_PAYMENT")
    public String billPayment;

    @ColumnInfo(name = "CHARGE")
    public String charge;

    @ColumnInfo(name = "THIRD_PARTY_DETAILS")
    public String thirdPartyDetails;

    // The column name keeps this spelling, so queries must use ADDITINAL_DATA as written.
    @ColumnInfo(name = "ADDITINAL_DATA")
    public String AdditinalData;

    // This is a primitive int, so it is 0 until set; TransactionsRepo.findByStatus filters on it.
    @ColumnInfo(name = "STATUS")
    public int status;

    @ColumnInfo(name = "DISCOUNT")
    public String discount;

    // Leaves every field at its default except the reverse reason code, which its initializer
    // sets.
    public Transactions() {

    }

    // super.clone() copies each field reference. Every field is a String, a Long or an int, all
    // immutable, so changing the copy's fields leaves the original unchanged.
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAdditinalData() {
        return AdditinalData;
    }

    public String getAmount() {
        return amount;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getBillID() {
        return billId;
    }

    public String getBillPayment() {
        return billPayment;
    }

    public String getCharge() {
        return charge;
    }

    public String getDiscount() {
        return discount;
    }

    // Returns the boxed id as stored. The annotation is only a lint hint and does not stop a null
    // from coming back before an id is set.
    @NonNull
    public Long getId() {
        return id;
    }

    public String getInternalRefrenceId() {
        return internalRefId;
    }

    public String getPan() {
        return pan;
    }

    public String getPayerId() {
        return payerId;
    }

    public String getPaymentDetails() {
        return paymentDetails;
    }

    public String getRRN() {
        return rrn;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public String getReverseReasonCode() {
        return reverseReasonCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getStatus() {
        return status;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getThirdPartyDetails() {
        return thirdPartyDetails;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAdditinalData(String additinalData) {
        AdditinalData = additinalData;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setBillID(String billId) {
        this.billId = billId;
    }

    public void setBillPayment(String billPayment) {
        this.billPayment = billPayment;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setId(@NonNull Long id) {
        this.id = id;
    }

    public void setInternalRefrenceId(String internalRefId) {
        this.internalRefId = internalRefId;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public void setPaymentDetails(String paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public void setRRN(String rrn) {
        this.rrn = rrn;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDate(String responseDate) {
        this.responseDate = responseDate;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public void setReverseReasonCode(String reverseReasonCode) {
        this.reverseReasonCode = reverseReasonCode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setThirdPartyDetails(String thirdPartyDetails) {
        this.thirdPartyDetails = thirdPartyDetails;
    }


    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    // Zero means the parcel holds no file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    // All fields are written, so the copy on the other side carries the same values, including
    // id, request date and reverse reason code.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the only link to the Parcel constructor, which reads by position. A new
        // field needs a write and a read at the same place in both methods, or every later value
        // shifts.
        dest.writeString(transactionType);
        dest.writeString(pan);
        dest.writeString(amount);
        dest.writeString(responseDate);
        dest.writeString(responseTime);
        dest.writeString(responseCode);
        dest.writeString(terminalId);
        dest.writeString(internalRefId);
        dest.writeString(payerId);
        dest.writeString(rrn);
        dest.writeString(accountId);
        dest.writeString(paymentDetails);
        dest.writeString(billId);
        dest.writeString(billPayment);
        dest.writeString(charge);
        // Status goes out as an int, so it must be read back with readInt at this same position.
        dest.writeInt(status);
        dest.writeString(discount);
        // writeValue is used for the boxed id because it writes a type tag, so a null Long
        // survives the round trip.
        dest.writeValue(id);
        dest.writeString(requestDate);
        dest.writeString(reverseReasonCode);
        dest.writeString(applicationId);
        dest.writeString(sessionId);
        dest.writeString(thirdPartyDetails);
        dest.writeString(AdditinalData);

    }

    // Builds a copy from a parcel written by writeToParcel. Field initializers run first, then
    // each read overwrites its field.
    public Transactions(Parcel in) {
        transactionType = in.readString();
        pan = in.readString();
        amount = in.readString();
        responseDate = in.readString();
        responseTime = in.readString();
        responseCode = in.readString();
        terminalId = in.readString();
        // Every field written by writeToParcel is read back, so no field keeps only its default
        // value.
        internalRefId = in.readString();
        payerId = in.readString();
        rrn = in.readString();
        accountId = in.readString();
        paymentDetails = in.readString();
        billId = in.readString();
        billPayment = in.readString();
        charge = in.readString();
        status = in.readInt();
        discount = in.readString();
        // readValue returns Object, hence the cast; an id written as null reads back as null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        requestDate = in.readString();
        reverseReasonCode = in.readString();
        applicationId = in.readString();
        sessionId = in.readString();
        thirdPartyDetails = in.readString();
        AdditinalData = in.readString();

    }

    // Android finds this creator by the field name CREATOR when unparceling, so the name must
    // stay.
    public static final Creator CREATOR = new Creator() {
        @Override
        public Transactions createFromParcel(Parcel in) {
            return new Transactions(in);
        }

        @Override
        public Transactions[] newArray(int size) {
            return new Transactions[size];
        }
    };
}
