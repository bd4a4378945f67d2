package com.pos.pax.ui.activities.adapters.models;

/**
 * One merchant bank account of the account list; every value is the text cut from the packed
 * account entry, and percent "000" means the account is not active.
 */
public class BankAccount {
    public String account;
    public String accountNum;
    public String sheba;
    public String bankName;
    public String phone;
    /**
     * Name of the drawable resource, e.g. "bank_12", looked up with getIdentifier.
     */
    public String bankLogo;
    public String percent;

    public BankAccount(String account, String accountNum, String sheba, String bankName, String phone, String bankLogo, String percent) {
        this.account = account;
        this.accountNum = accountNum;
        this.sheba = sheba;
        this.bankName = bankName;
        this.phone = phone;
        this.bankLogo = bankLogo;
        this.percent = percent;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getPercent() {
        return percent;
    }

    public String getSheba() {
        return sheba;
    }
}
