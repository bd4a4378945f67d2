package com.pos.pax.utils;

import com.fxn.stash.Stash;
import com.pos.pax.model.ServiceEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Which switch services are enabled for this terminal. The switch sends them in ISO field 24 of
 * the first-init response as 16 bytes of hex (128 flags); the hex text is kept in Stash under
 * SERVICES_STATUS_KEY so it survives restarts.
 */
public class SwitchServiceUtil {

    public static final String SERVICES_STATUS_KEY = "SERVICES_STATUS";

    private static SwitchServiceUtil instance;

    /**
     * Hex text of the bitmap, read from Stash on first use.
     */
    private String servicesStatus;

    private SwitchServiceUtil() {
    }

    public static synchronized SwitchServiceUtil getInstance() {
        if (instance == null) {
            instance = new SwitchServiceUtil();
        }
        return instance;
    }

    /**
     * Stores the hex text of field 24; null is stored as "" (every service disabled).
     */
    public void setServicesStatus(String hex) {
        servicesStatus = hex == null ? "" : hex.trim();
        Stash.put(SERVICES_STATUS_KEY, servicesStatus);
    }

    /**
     * CHARGE (mti 1000, outside the bitmap) is the menu entry that opens the credit charge and
     * top-up choices, so it is enabled when one of those two is.
     */
    public boolean getServiceStatus(int mti) {
        if (mti == ServiceEnum.CHARGE.getMTI()) {
            return isBitSet(ServiceEnum.CREDIT_CHARG.getMTI()) || isBitSet(ServiceEnum.TOPUP.getMTI());
        }
        return isBitSet(mti);
    }

    /**
     * Bits are numbered like an ISO 8583 bitmap: service mti 1 is the most significant bit of
     * the first byte and mti 128 the least significant bit of the sixteenth, so ServiceEnum's
     * mtis 1..127 each have their own bit. Other values, and bits past the end of the stored
     * text, are disabled.
     */
    private boolean isBitSet(int mti) {
        String bitmap = getServicesStatus();
        int bit = mti - 1;
        if (bit < 0 || bit / 4 >= bitmap.length())
            return false;
        int nibble = Character.digit(bitmap.charAt(bit / 4), 16);
        return nibble >= 0 && (nibble & (0x8 >> (bit % 4))) != 0;
    }

    private synchronized String getServicesStatus() {
        if (servicesStatus == null) {
            servicesStatus = Stash.getString(SERVICES_STATUS_KEY);
            if (servicesStatus == null)
                servicesStatus = "";
        }
        return servicesStatus;
    }

    /**
     * Enabled cardholder-menu services, in ServiceEnum order.
     */
    public List<ServiceEnum> cardholderMenuList() {
        List<ServiceEnum> list = new ArrayList<>();
        for (ServiceEnum service : ServiceEnum.values()) {
            if (service.isCardholderMenu() && getServiceStatus(service.getMTI()))
                list.add(service);
        }
        return list;
    }

    /**
     * Enabled services offered in the report filter, in ServiceEnum order.
     */
    public List<ServiceEnum> filterMenuList() {
        List<ServiceEnum> list = new ArrayList<>();
        for (ServiceEnum service : ServiceEnum.values()) {
            if (service.isFilterMenu() && getServiceStatus(service.getMTI()))
                list.add(service);
        }
        return list;
    }
}
