/*
 * Carries one row of a totals report: a transaction type with its count and amount, all as
 * strings. TransactionsRepo returns it from the DAO's total queries, with Room filling the fields
 * by column name.
 */
package com.pos.pax.data.models.entity;

public class TotalReportResult {

    public String transactionType;
    public String count;
    public String amount;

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
