/*
 * A plain holder for one parsed switch response: values go in through the setters and are read
 * back through the public fields, with getStan as the only getter. Nothing here converts or
 * validates, so a field the response lacked stays null.
 */
package com.pos.pax.factory.models;

/**
 * Values taken from one switch response (ISO 8583 fields 2, 30, 12, 31, 41, 37 and 39); all are
 * kept as the strings the message holds.
 */
public class TransactionResponseModel {

    public String pan;
    public String balance;
    public String localDate;
    public String localTime;
    public String rrn;
    public String internalReferenceId;
    public String terminalId;
    public String stan;
    /**
     * Kept as the string from the message, for example "00", so compare it as text rather than as
     * a number.
     */
    public String responseCode;


    public String getStan() {
        return stan;
    }


    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setLocalDate(String localDate) {
        this.localDate = localDate;
    }

    public void setLocalTime(String localTime) {
        this.localTime = localTime;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public void setInternalReferenceId(String internalReferenceId) {
        this.internalReferenceId = internalReferenceId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

}
