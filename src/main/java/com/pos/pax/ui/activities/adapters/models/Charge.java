/*
 * Holds one top-up option: operator code, name and optional logo, a code, an amount string and a
 * profile id. chargeTitle builds the display title from the amount. ChargeMerchant overrides both
 * the title and the profile id.
 */
package com.pos.pax.ui.activities.adapters.models;

import android.graphics.drawable.Drawable;

import com.pos.pax.utils.RegxUtils;

public class Charge {
    public String operatorCode;
    public String operatorName;
    public Drawable operatorLogo;
    public String code;
    public String amount;
    public String profileId;

    /**
     * Leaves operatorLogo null; profileId stays null in both constructors until setProfileId is
     * called.
     */
    public Charge(String operatorCode, String operatorName, String code, String amount) {
        this.operatorCode = operatorCode;
        this.operatorName = operatorName;
        this.code = code;
        this.amount = amount;
    }

    public Charge(String operatorCode, String operatorName, Drawable operatorLogo, String code, String amount) {
        this.operatorCode = operatorCode;
        this.operatorName = operatorName;
        this.operatorLogo = operatorLogo;
        this.code = code;
        this.amount = amount;
    }

    /**
     * Formats the amount with RegxUtils.toPrice and adds a fixed suffix, so the title always
     * follows the current amount.
     */
    public String chargeTitle() {
        return RegxUtils.toPrice(amount) + " ریالی";
    }

    public String getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public Drawable getOperatorLogo() {
        return operatorLogo;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public void setOperatorLogo(Drawable operatorLogo) {
        this.operatorLogo = operatorLogo;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }
}
