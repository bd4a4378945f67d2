/*
 * Wraps android.util.Log so debug and error messages are written only while debugEnabled is true;
 * otherwise each call writes nothing and returns 0.
 */
package com.pos.pax.config;

import android.util.Log;

public class AppLog {
    public static boolean debugEnabled;

    /**
     * Turns logging off. It is the only method here that changes the flag, which also starts out
     * false as a static boolean default.
     */
    public static void debugState() {
        debugEnabled = false;
    }

    public static int d(String TAG, String Data, Throwable e) {
        int returnValue = 0;
        if (debugEnabled) {
            returnValue = Log.d(TAG, Data, e);
        }
        return returnValue;
    }

    public static int e(String TAG, String Data, Throwable e) {
        int returnValue = 0;
        if (debugEnabled) {
            returnValue = Log.e(TAG, Data, e);
        }
        return returnValue;
    }

    public static int d(String TAG, String Data) {
        int returnValue = 0;
        if (debugEnabled) {
            returnValue = Log.d(TAG, Data);
        }
        return returnValue;
    }

    public static int e(String TAG, String Data) {
        int returnValue = 0;
        if (debugEnabled) {
            returnValue = Log.e(TAG, Data);
        }
        return returnValue;
    }

}
