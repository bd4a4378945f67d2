/*
 * Pairs an integer result code with an optional payment result and renders both as readable text.
 */
package com.pos.pax.data.json;

public class PaymentStatusResult {
    /**
     * Stays 0 until set, since the constructor assigns nothing.
     */
    public int resultCode;
    public PaymentResult paymentResult;

    public PaymentStatusResult() {

    }


    public PaymentResult getPaymentResult() {
        return paymentResult;
    }

    public int getResultCode() {
        return resultCode;
    }


    public void setPaymentResult(PaymentResult paymentResult) {
        this.paymentResult = paymentResult;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer=new StringBuffer("");
        stringBuffer.append("result Code : "+this.getResultCode()+"\n");
        stringBuffer.append("Payment Data: " + "\n\n");
        // A missing payment result leaves only the code line and the header, and avoids a null
        // dereference.
        if(paymentResult != null)
            stringBuffer.append(getPaymentResult().toString());
        return stringBuffer.toString();

    }

}
