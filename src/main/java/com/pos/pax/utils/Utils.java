package com.pos.pax.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.fxn.stash.Stash;
import com.pax.dal.entity.EPedKeyType;
import com.pax.dal.exceptions.PedDevException;
import com.pos.pax.MyApplication;
import com.pos.pax.R;

/**
 * Static helpers for device information, printer and key checks, merchant PIN strength and the
 * single screen timeout timer.
 */
public class Utils {

    /**
     * One main-looper handler and the runnable last armed on it; only one timeout is pending at
     * a time.
     */
    private static Handler timeoutHandler;
    private static Runnable timeoutRunnable;

    /**
     * Cancels the runnable armed by the previous call, then runs r on the main thread after
     * delayMs milliseconds.
     */
    public static synchronized void setTimeoutRunnable(long delayMs, Runnable r) {
        if (timeoutHandler == null) {
            timeoutHandler = new Handler(Looper.getMainLooper());
        }
        if (timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
        timeoutRunnable = r;
        if (r != null) {
            timeoutHandler.postDelayed(r, delayMs);
        }
    }

    /**
     * versionName of this package, or "" when it cannot be read.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Terminal serial number from the Pos, or "" when the terminal does not give one.
     */
    public static String getDeviceSN() {
        String serial = MyApplication.getPos() != null ? MyApplication.getPos().getSerial() : null;
        return serial != null ? serial : "";
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Drops the leading 'F' padding, so "FFF1234" becomes "1234"; null stays null.
     */
    public static String removeLeftF(String str) {
        if (str == null)
            return null;
        int i = 0;
        while (i < str.length() && (str.charAt(i) == 'F' || str.charAt(i) == 'f'))
            i++;
        return str.substring(i);
    }

    /**
     * Drops the leading zeros but keeps the last digit, so "00012345" becomes "12345" and "00"
     * becomes "0"; null stays null.
     */
    public static String removeLeftZero(String str) {
        if (str == null)
            return null;
        int i = 0;
        while (i < str.length() - 1 && str.charAt(i) == '0')
            i++;
        return str.substring(i);
    }

    /**
     * True when the printer is ready; otherwise shows the printer error toast and returns false.
     */
    public static boolean checkForPaper(Activity activity) {
        if (MyApplication.getPos().checkPrinter())
            return true;
        MsgUtils.showErrorToast(activity, activity.getString(R.string.PRINTER_STATUS_ERROR));
        return false;
    }

    /**
     * A PIN is weak when all its digits are equal ("1111") or they form one ascending or
     * descending run ("0123", "1234", "4321"); no wrap-around from 9 to 0.
     */
    public static boolean checkWeakPass(String pass) {
        if (pass == null || pass.length() < 2)
            return false;
        boolean same = true, up = true, down = true;
        for (int i = 1; i < pass.length(); i++) {
            int step = pass.charAt(i) - pass.charAt(i - 1);
            same &= step == 0;
            up &= step == 1;
            down &= step == -1;
        }
        return same || up || down;
    }

    /**
     * The TMK at index 1 counts as injected when reading its check value does not throw.
     */
    public static boolean isKeyInject(Context context) {
        try {
            MyApplication.getPos().checkKCV(EPedKeyType.TMK, (byte) 1);
            return true;
        } catch (PedDevException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Flag written by SupervisorActivity and IdleActivity after the first init.
     */
    public static boolean isPosInitiatedBefore() {
        return Stash.getBoolean("posInitiatedBefore");
    }

    public static boolean isPosInitiatedBefore(Context context) {
        return isPosInitiatedBefore();
    }
}
