// Stand-in for the PAX terminal SDK (device not available): system functions of the simulated A930; key locks and the date are only recorded (the date set is also printed).
package com.pax.dal.stub;

import com.pax.dal.ISys;
import com.pax.dal.entity.ENavigationKey;
import com.pax.dal.entity.ETermInfoKey;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

final class StubSys implements ISys {

    static final String SERIAL = "0820123456";
    static final String MODEL = "A930";
    static final String MONITOR_VERSION = "1.00.00";

    private final Set<ENavigationKey> disabledKeys = EnumSet.noneOf(ENavigationKey.class);
    private boolean powerKeyEnabled;
    private boolean keyEventDisabled;
    private boolean navigationBarShown;
    private String lastDate;

    StubSys() {
        factoryReset();
    }

    synchronized void factoryReset() {
        disabledKeys.clear();
        powerKeyEnabled = true;
        keyEventDisabled = false;
        navigationBarShown = true;
        lastDate = null;
    }

    @Override
    public synchronized void showNavigationBar(boolean show) {
        // Only recorded for navigationBarShown(); unlike the PAX SDK, the Android navigation bar
        // is neither shown nor hidden.
        navigationBarShown = show;
    }

    @Override
    public synchronized void enableNavigationKey(ENavigationKey key, boolean enable) {
        if (enable) {
            disabledKeys.remove(key);
        } else {
            disabledKeys.add(key);
        }
    }

    @Override
    public synchronized void enablePowerKey(boolean enable) {
        powerKeyEnabled = enable;
    }

    @Override
    public synchronized void disableKeyEvent() {
        keyEventDisabled = true;
    }

    @Override
    public Map<ETermInfoKey, String> getTermInfo() {
        // Always gives the same fixed serial number, model and monitor version, whereas a real
        // terminal reports its own values.
        Map<ETermInfoKey, String> info = new EnumMap<>(ETermInfoKey.class);
        info.put(ETermInfoKey.SN, SERIAL);
        info.put(ETermInfoKey.MODEL, MODEL);
        info.put(ETermInfoKey.MON_VER, MONITOR_VERSION);
        return info;
    }

    @Override
    public synchronized void setDate(String date) {
        lastDate = date;
        System.out.println("clock set: " + date);
    }

    synchronized boolean navigationKeyEnabled(ENavigationKey key) {
        return !disabledKeys.contains(key);
    }

    synchronized boolean powerKeyEnabled() {
        return powerKeyEnabled;
    }

    synchronized boolean keyEventDisabled() {
        return keyEventDisabled;
    }

    synchronized boolean navigationBarShown() {
        return navigationBarShown;
    }

    synchronized String lastDate() {
        return lastDate;
    }
}
