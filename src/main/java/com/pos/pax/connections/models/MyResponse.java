/*
 * Holds the fields of a server reply, which ParameterReader fills through reflection. A setter is
 * found only if its name is "set" plus the FIELD_NAMES entry for its ISO field and its parameter
 * type equals the runtime class of the unpacked value.
 */
package com.pos.pax.connections.models;

import com.pos.pax.utils.DateUtils;

import java.io.Serializable;

/**
 * This class model of response server
 */
public class MyResponse implements Serializable {

    public static final String SUCCESS = "000", SUCCESS_SHAGHAYEGH = "999";

    public String type;

    /**
     * The byte[] setters match only fields the packager unpacks as binary; a String value finds no
     * setter and is skipped.
     */
    public byte[] writeCommand;
    public String RRN;
    public String terminalId;
    public String dateAndTime;
    public String traceNumber;
    public String responseCode;
    public String messageReasonCode;
    public String discount;
    public String amount;
    public byte[] WriteCommandAdditionalData;
    public String additionalData;
    public String additionalResponseData;
    public String additionalData2;

    public String getAmount() {
        return amount;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDate() {
        // dateAndTime needs at least 6 characters: "aabbcc..." becomes "aa/bb/cc" before
        // DateUtils.toPersianDate converts it.
        return DateUtils.toPersianDate(dateAndTime.substring(0, 2) + "/" + dateAndTime.substring(2, 4) + "/" + dateAndTime.substring(4, 6));
    }

    public String getTime() {
        // Characters 6 to 9 become two pairs, so "aabbccddee" gives "dd:ee"; shorter values throw.
        return dateAndTime.substring(6, 8) + ":" + dateAndTime.substring(8, 10);
    }

    public byte[] getWriteCommandAdditionalData() {
        return WriteCommandAdditionalData;
    }

    /**
     * Fields 40 and 59 both map here; when both arrive, 59 is applied last and wins.
     */
    public void setAdditionalData(String aditionalData) {
        this.additionalData = aditionalData;
    }

    public void setAdditionalData2(String additionalData2) {
        this.additionalData2 = additionalData2;
    }

    public void setAdditionalResponseData(String additionalResponseData) {
        this.additionalResponseData = additionalResponseData;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setMessageReasonCode(String messageReasonCode) {
        this.messageReasonCode = messageReasonCode;
    }

    public void setRRN(String RRN) {
        this.RRN = RRN;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTraceNumber(String traceNumber) {
        this.traceNumber = traceNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Target of field 63.
     */
    public void setWriteCommand(byte[] writeCommand) {
        this.writeCommand = writeCommand;
    }

    /**
     * Target of field 61.
     */
    public void setWriteCommandAdditionalData(byte[] WriteCommandAdditionalData) {
        this.WriteCommandAdditionalData = WriteCommandAdditionalData;
    }

    public void verifyMac() {
    }

}
