/*
 * A Charge whose title and profile id are fixed values rather than derived ones. chargeTitle
 * returns the stored title in place of the price-based one, and getProfileId and setProfileId read
 * and write merchantProfileId. Because of this, the inherited profileId field is never touched
 * through these methods.
 */
package com.pos.pax.ui.activities.adapters.models;

import android.graphics.drawable.Drawable;

public class ChargeMerchant extends Charge {

    public String chargeTitle;
    public String merchantProfileId;

    public ChargeMerchant(String operatorCode, String operatorName, String code, String amount, String chargeTitle, String merchantProfileId) {
        super(operatorCode, operatorName, code, amount);

        this.chargeTitle = chargeTitle;
        this.merchantProfileId = merchantProfileId;
    }

    public ChargeMerchant(String operatorCode, String operatorName, Drawable operatorLogo, String code, String amount, String chargeTitle, String merchantProfileId) {
        super(operatorCode, operatorName, operatorLogo, code, amount);

        this.chargeTitle = chargeTitle;
        this.merchantProfileId = merchantProfileId;
    }

    /**
     * Ignores amount, so setAmount does not change the title; only setChargeTitle does.
     */
    @Override
    public String chargeTitle() {
        return chargeTitle;
    }

    @Override
    public String getProfileId() {
        return merchantProfileId;
    }

    public void setChargeTitle(String chargeTitle) {
        this.chargeTitle = chargeTitle;
    }

    @Override
    public void setProfileId(String merchantProfileId) {
        this.merchantProfileId = merchantProfileId;
    }
}
