/*
 * Plain holder of a bill id and a payment id, reachable both as public fields and through getters
 * and setters.
 */
package com.pos.pax.jpos;

public class BillPayment {
    public String billId;
    public String paymentId;

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }
}
