/*
 * A plain carrier for the outcome of one payment, filled through the setters or directly through
 * the public fields and read back through the getters, through Gson and through toString for a
 * readable dump. It holds no logic beyond copying values, so nothing here checks formats, lengths
 * or ranges.
 */
package com.pos.pax.data.json;

/**
 * Result of one transaction returned to the calling app as JSON (Gson); the field names are the
 * JSON keys the caller reads.
 */
public class PaymentResult {
    /**
     * Gson reads these fields directly rather than through the getters and setters, so logic added
     * to an accessor does not change the JSON; under Gson's default settings a String field left
     * null is left out of the output.
     */
    public String resultCode;
    public String terminalID;
    public String sessionId;
    public String versionName;
    /**
     * Primitive, so an unset value is 0 and is always written to the JSON, unlike the String
     * fields.
     */
    public int applicationId;
    public String referenceID;
    /**
     * The amount is kept as text; nothing here parses or checks it.
     */
    public String transactionAmount;
    /**
     * yyMMdd
     */
    public String dateOfTransaction;
    /**
     * HHmmss
     */
    public String timeOfTransaction;
    public String maskedCardNumber;
    /**
     * Also primitive: an unset value appears as 0 both in the JSON and in toString.
     */
    public long retrievalReferencedNumber;
    /**
     * First six digits of the card number.
     */
    public String BIN;

    /**
     * Leaves every field at its default (null or 0), so a result that is only partly filled can
     * still be serialized.
     */
    public PaymentResult() {

    }


    public String getResultCode() {
        return resultCode;
    }

    public String getTerminalID() {
        return terminalID;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getApplicationId() {
        return applicationId;
    }

    public String getReferenceID() {
        return referenceID;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getDateOfTransaction() {
        return dateOfTransaction;
    }

    public String getTimeOfTransaction() {
        return timeOfTransaction;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public long getRetrievalReferencedNumber() {
        return retrievalReferencedNumber;
    }

    public String getBIN() {
        return BIN;
    }


    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    public void setReferenceID(String referenceID) {
        this.referenceID = referenceID;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setDateOfTransaction(String dateOfTransaction) {
        this.dateOfTransaction = dateOfTransaction;
    }

    public void setTimeOfTransaction(String timeOfTransaction) {
        this.timeOfTransaction = timeOfTransaction;
    }

    public void setMaskedCardNumber(String maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
    }

    public void setRetrievalReferencedNumber(long retrievalReferencedNumber) {
        this.retrievalReferencedNumber = retrievalReferencedNumber;
    }

    public void setBIN(String BIN) {
        this.BIN = BIN;
    }

    /**
     * One "name: value" line per field; unset fields print as null (or 0 for the int fields).
     */
    @Override
    public String toString() {
        // Lines come out in field order, each ending in a newline, the last one included; for
        // example, resultCode "00" gives a first line of "result Code: 00".
        StringBuffer stringBuffer=new StringBuffer("");
        stringBuffer.append("result Code: "+this.getResultCode()+"\n");
        stringBuffer.append("terminal ID: "+this.getTerminalID()+"\n");
        stringBuffer.append("session Id: "+this.getSessionId()+"\n");
        stringBuffer.append("version Name: "+this.getVersionName()+"\n");
        stringBuffer.append("application Id: "+this.getApplicationId()+"\n");
        stringBuffer.append("reference ID: "+this.getReferenceID()+"\n");
        stringBuffer.append("transaction Amount: "+this.getTransactionAmount()+"\n");
        stringBuffer.append("date Of Transaction: "+this.getDateOfTransaction()+"\n");
        stringBuffer.append("time Of Transaction: "+this.getTimeOfTransaction()+"\n");
        stringBuffer.append("masked Card Number: "+this.getMaskedCardNumber()+"\n");
        stringBuffer.append("retrieval Referenced Number: "+this.getRetrievalReferencedNumber()+"\n");
        stringBuffer.append("BIN: "+this.getBIN()+"\n");
        return stringBuffer.toString();
    }
}
