/*
 * Lists the terminal's services. Each entry has a label resource, an icon value, a numeric code, a
 * group resource and four menu flags. getServiceEnum(int) maps a code back to its entry by
 * scanning values in declaration order and returns null when none matches. All seventeen codes
 * differ, so at most one entry can match. The String overload reads the first byte of a hex string
 * as an unsigned value, so it can only reach codes 0 to 255.
 */
package com.pos.pax.model;

import com.pos.pax.R;
import com.pos.pax.utils.HexUtils;

public enum ServiceEnum {
    BUY(R.string.buy, R.drawable.buy, 1, R.string.cardholderMenuServiceList, true, true, true, true),
    REVERSAL(0, 0, 2, R.string.cardholderMenuServiceList, false, false, false, false),
    VERIFY(0, 0, 3, R.string.cardholderMenuServiceList, false, false, false, false),
    INVENTORY(R.string.inventory_txt, R.drawable.inventory, 4, R.string.cardholderMenuServiceList, true, true, false, false),
    BILL(R.string.bill, R.drawable.bill, 5, R.string.cardholderMenuServiceList, true, true, false, true),
    ESF_SETTING(R.string.esf_setting, R.drawable.card_holder, 11, R.string.cardholderMenuServiceList, false, false, false, false),
    /**
     * Code 1000 is above 255, so the hex-string lookup can never return CHARGE.
     */
    CHARGE(R.string.chargeMenu, R.drawable.charge, 1000, R.string.cardholderMenuServiceList, true, false, false, false),
    CREDIT_CHARG(R.string.credit_charge, 1, 15, R.string.cardholderMenuServiceList, false, true, true, true),
    SIM_REVERSAL(0, 1, 16, R.string.cardholderMenuServiceList, false, false, false, false),
    TOPUP(R.string.topup, 1, 78, R.string.cardholderMenuServiceList, false, true, false, true),
    WOW_TOPUP(R.string.wowTopUp, 1, 98, R.string.cardholderMenuServiceList, false, true, false, true),
    PAYMENT(R.string.payment, R.drawable.payment, 19, R.string.cardholderMenuServiceList, true, true, true, true),
    MERCHANT_SUPPORT_REQUEST(0, 1, 36, R.string.cardholderMenuServiceList, false, false, false, false),
    POS_MAINTENANCE(0, 1, 37, R.string.cardholderMenuServiceList, false, false, false, false),
    MULTY_PAYMENT(R.string.multiPayment, 0, 59, R.string.cardholderMenuServiceList, false, true, true, true),
    SIM_INTERNET(R.string.sim_internet, R.drawable.sim_internet, 99, R.string.cardholderMenuServiceList, true, true, true, true),
    ACCOUNT_REQUEST(R.string.change_terminal_account, 1, 9, R.string.merchant_services, false, true, false, false);


    public final int resId;
    public final int iconId;
    /**
     * The lookup key for both getServiceEnum overloads.
     */
    public final int mti;
    public final int groupResId;
    public final boolean cardholderMenu;
    public final boolean serviceMenu;
    public final boolean defaultServiceMenu;
    public final boolean filterMenu;

    /**
     * Arguments five to eight map in order to cardholderMenu, serviceMenu, defaultServiceMenu and
     * filterMenu. For example, BILL's true, true, false, true puts it in the cardholder, service
     * and filter menus but not the default service menu.
     */
    ServiceEnum(int stringResId, int icon, int mti, int groupId, boolean isCardholderMenu, boolean isServiceEnum, boolean defServiceMenu, boolean isFilterMenu) {

        this.resId = stringResId;
        this.iconId = icon;
        this.mti = mti;
        this.cardholderMenu = isCardholderMenu;
        this.serviceMenu = isServiceEnum;
        this.defaultServiceMenu = defServiceMenu;
        this.groupResId = groupId;
        this.filterMenu = isFilterMenu;


    }

    /**
     * Linear scan over values(); the first entry whose code equals mti wins, and the result is
     * null if none does.
     */
    public static ServiceEnum getServiceEnum(int mti) {


        for (ServiceEnum se : ServiceEnum.values()
        ) {
            if (se.getMTI() == mti) {
                return se;
            }
        }


        return null;


    }

    // Looks up the service by the first byte of a hex string.
    public static ServiceEnum getServiceEnum(String s) {


        // The mask turns the signed byte into 0–255. For example, "0F00" gives 15, which is
        // CREDIT_CHARG, and "FF" gives 255 instead of -1, so no entry matches and the result is
        // null.
        return getServiceEnum(HexUtils.hexStringToByteArray(s)[0] & 0xff);


    }

    public int getGroupResId() {
        return groupResId;
    }

    public int getIconId() {
        return iconId;
    }

    public int getMTI() {
        return mti;
    }

    public int getResId() {
        return resId;
    }

    public boolean isCardholderMenu() {
        return cardholderMenu;
    }

    public boolean isDefaultServiceMenu() {
        return defaultServiceMenu;
    }

    public boolean isFilterMenu() {
        return filterMenu;
    }

    public boolean isServiceMenu() {
        return serviceMenu;
    }
}
