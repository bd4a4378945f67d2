// Stand-in for the PAX terminal SDK (device not available): delivers device callbacks on the app's main thread.
package com.pax.dal.stub;

import android.os.Handler;
import android.os.Looper;

final class MainThread {

    private MainThread() {
    }

    static boolean isCurrent() {
        Looper main = Looper.getMainLooper();
        return main != null && main.getThread() == Thread.currentThread();
    }

    /**
     * Posts to the main looper; without one (plain JVM) runs at once.
     */
    static void post(Runnable task) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            task.run();
        } else {
            new Handler(main).post(task);
        }
    }
}
