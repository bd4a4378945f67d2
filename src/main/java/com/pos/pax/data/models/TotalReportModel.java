/*
 * Holds one row of a totals report, with amount, count and transaction type kept as strings.
 */
package com.pos.pax.data.models;

public class TotalReportModel {
    /**
     * The fields are public as well as having setters, and all three stay null until set; amount
     * and count must be parsed before any arithmetic.
     */
    public String amount,count,transactionType;

    public String getAmount() {
        return amount;
    }

    public String getCount() {
        return count;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
