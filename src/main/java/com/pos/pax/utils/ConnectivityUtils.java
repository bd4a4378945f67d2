package com.pos.pax.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the active connection. isWifi and isMobile describe the network found by
 * the last isConnect call and are both false when it found none.
 */
public class ConnectivityUtils {

    public static boolean isWifi;
    public static boolean isMobile;

    /**
     * True when the active network is connected; refreshes isWifi and isMobile.
     */
    public static boolean isConnect(Context context) {
        isWifi = false;
        isMobile = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected())
            return false;
        isWifi = info.getType() == ConnectivityManager.TYPE_WIFI;
        isMobile = info.getType() == ConnectivityManager.TYPE_MOBILE;
        return true;
    }
}
