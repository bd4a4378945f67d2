/*
 * Holds a charge order as strings and converts it to and from JSON with Gson. fromJSON maps JSON
 * keys onto same-named fields, leaves fields absent from the input null and ignores unknown keys;
 * toString writes the object back, so fromJSON(charge.toString()) yields the same field values.
 */
package com.pos.pax.data.models;

import com.google.gson.Gson;

public class Charge {
    /**
     * Malformed JSON makes Gson throw JsonSyntaxException rather than return a partial object.
     */
    public static Charge fromJSON(String jString) {
        return new Gson().fromJson(jString, Charge.class);
    }

    public String operatorCode;
    public String chargeCode;
    public String mobileNumber;
    public String tax;
    public String additionalData;
    public String additionalData2;
    public String discount;

    public String getAdditionalData() {
        return additionalData;
    }

    public String getAdditionalData2() {
        return additionalData2;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    public String getDiscount() {
        return discount;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public String getTax() {
        return tax;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    public void setAdditionalData2(String additionalData2) {
        this.additionalData2 = additionalData2;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    @Override
    public String toString()
    {
        // Gson omits null fields by default, so a charge with only operatorCode set prints as a
        // one-key object.
        return new Gson().toJson(this);
    }
}
