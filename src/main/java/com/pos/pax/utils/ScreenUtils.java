package com.pos.pax.utils;

import android.content.Context;
import android.os.PowerManager;

public class ScreenUtils {

    private static final long WAKE_TIME_MS = 3000;

    /**
     * Turns the screen on with a wake lock that releases itself after WAKE_TIME_MS.
     */
    @SuppressWarnings("deprecation")
    public static void turnOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null)
            return;
        PowerManager.WakeLock wakeLock = pm.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "com.pos.pax:ScreenUtils");
        wakeLock.acquire(WAKE_TIME_MS);
    }
}
