/*
 * Plain holder for one fuel card movement, with balance, date, time, an amount flag and an amount,
 * all kept as strings exactly as given. Nothing is parsed or checked, and the no-argument
 * constructor leaves every field null until its setter runs.
 */
package com.pos.pax.ui.activities.adapters.models;

public class FuelTransaction {
    public String balance;
    public String date;
    public String time;
    public String amountFlag;
    public String amount;

    public FuelTransaction() {
    }

    public FuelTransaction(String balance, String date, String time, String amountFlag, String amount) {
        this.balance = balance;
        this.date = date;
        this.time = time;
        this.amountFlag = amountFlag;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountFlag() {
        return amountFlag;
    }

    public String getBalance() {
        return balance;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountFlag(String amountFlag) {
        this.amountFlag = amountFlag;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
