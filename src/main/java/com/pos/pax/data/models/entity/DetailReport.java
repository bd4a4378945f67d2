/*
 * Holds one date's group of transactions for a detail report, with the date and the summed amount
 * kept as text exactly as set.
 */
package com.pos.pax.data.models.entity;

import java.util.ArrayList;
import java.util.List;

public class DetailReport {

    public String transactionDate;
    public String transactionSumAmount;
    public List<Transactions> transactions;

    /**
     * Starts with an empty list, so getTransactions returns null only after setTransactions(null).
     */
    public DetailReport() {
        transactions = new ArrayList<>();
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionSumAmount() {
        return transactionSumAmount;
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes this report.
     */
    public List<Transactions> getTransactions() {
        return transactions;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionSumAmount(String transactionSumAmount) {
        this.transactionSumAmount = transactionSumAmount;
    }

    public void setTransactions(List<Transactions> transactions) {
        this.transactions = transactions;
    }
}
