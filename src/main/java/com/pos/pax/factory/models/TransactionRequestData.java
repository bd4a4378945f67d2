/*
 * A mutable carrier for one request to the switch. It holds card data (card id, track 2, PIN
 * block), a mobile number, a request code, the SwitchTransaction type and the related Transactions
 * record. Every field is also exposed through plain getters and setters with no validation, so
 * each value stays null until it is set.
 */
package com.pos.pax.factory.models;

import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.jpos.SwitchTransaction;

public class TransactionRequestData {

    /**
     * The fields are public, so direct writes bypass the setters; the getters return whatever was
     * last written either way.
     */
    public String pinBlock;
    public String cardId;
    public String track2;
    public String mobileNo;
    public String requestCode;
    /**
     * Uses the nested enum type declared in SwitchTransaction.
     */
    public SwitchTransaction.TransactionType transactionType;
    public Transactions transaction;


    //<editor-fold defaultstate="collapsed" desc="Getters">
    public String getPinBlock() {
        return pinBlock;
    }

    public String getCardId() {
        return cardId;
    }

    public String getTrack2() {
        return track2;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public SwitchTransaction.TransactionType getTransactionType() {
        return transactionType;
    }

    public Transactions getTransaction() {
        return transaction;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Setters">

    public void setPinBlock(String pinBlock) {
        this.pinBlock = pinBlock;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public void setTransactionType(SwitchTransaction.TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public void setTransaction(Transactions transaction) {
        this.transaction = transaction;
    }
    //</editor-fold>

}
