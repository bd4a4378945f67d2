/*
 * Holds the inputs for one payment request as public mutable fields, with transactionType choosing
 * among nine kinds of operation; nothing here validates them, so any field may be null except the
 * primitives.
 */
package com.pos.pax.data.json;

public class PaymentData
{
    public String payerId;
    public String payID;
    public String billID;
    public String accountId;
    public String targetMobileNumber;
    /**
     * Details are not printed unless a caller sets this to true.
     */
    public boolean printPaymentDetails = false;
    public String merchantMessage;

    public String totalAmount;
    public String chargeTypeID;
    public String operatorID;
    public String sessionId;
    public String versionName;
    public int applicationId;
    public String cardHolderMobile;
    public String merchantAdditionalData;
    public String tax;
    public String paymentDetail;
    public String[] extras;
    public byte[] printAdditionalData;



    public enum TransactionType
    {
        PURCHASE,
        PAYMENT,
        MULTIPAYMENT,
        BALANCE,
        BILL_PAYMENT,
        CREDIT_CHARGE,
        TOPUP_CHARGE,
        WOW_CHARGE,
        FIRST_INIT
        ;
    }

    public TransactionType transactionType;

}
