/*
 * Carries four bill identifiers as strings: the bill id, the bill payment id, and an
 * organization's code and name. Fields are public and the accessors add no checks, so any of them
 * may be null or empty.
 */
package com.pos.pax.data.models;

public class BillPayment {
    public String billID;
    public String billPaymentID;
    public String organizationCode;
    public String organizationName;

    public String getBillID() {
        return billID;
    }

    public String getBillPaymentID() {
        return billPaymentID;
    }


    public String getOrganizationCode() {
        return organizationCode;
    }



    public String getOrganizationName() {
        return organizationName;
    }



    public void setBillID(String billID) {
        this.billID = billID;
    }



    public void setBillPaymentID(String billPaymentID) {
        this.billPaymentID = billPaymentID;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

}
