// Test helper: the switch stand-in on loopback with the settings pointed at it, the keypad of the top dialog, and ProgressActivity run for the screen that started it.
package com.pos.pax.ui.activities;

import android.app.Activity;

import com.fxn.stash.Stash;
import com.pax.dal.stub.Hardware;
import com.pos.pax.R;
import com.pos.pax.switchstub.SwitchServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

final class LoopbackSwitch {

    final SwitchServer server;

    /** A factory-fresh device and a switch stand-in on 127.0.0.1; main server and TMS point at loopback. */
    LoopbackSwitch() throws IOException {
        Hardware.reset();
        SwitchServer.Options options = new SwitchServer.Options();
        options.log = null;
        server = new SwitchServer(0, options).start();
        Stash.put("mainServerIP", "127.0.0.1");
        Stash.put("mainServerPort", String.valueOf(server.getPort()));
        Stash.put("TMSServerIP", "127.0.0.1");
    }

    /** Taps the digits, then Accept, on the keypad of the dialog shown last. */
    static void typePin(String digits) {
        int[] keys = {R.id.t9_key_0, R.id.t9_key_1, R.id.t9_key_2, R.id.t9_key_3, R.id.t9_key_4,
                R.id.t9_key_5, R.id.t9_key_6, R.id.t9_key_7, R.id.t9_key_8, R.id.t9_key_9};
        for (char c : digits.toCharArray())
            ShadowDialog.getLatestDialog().findViewById(keys[c - '0']).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the ProgressActivity that caller started for a result until it finishes, and hands caller its result. */
    static void runProgress(Activity caller) throws InterruptedException {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        ActivityController<ProgressActivity> progress = Robolectric.buildActivity(ProgressActivity.class, started.intent).setup();
        for (int i = 0; i < 300 && !progress.get().isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        shadowOf(caller).receiveResult(started.intent, shadowOf(progress.get()).getResultCode(), shadowOf(progress.get()).getResultIntent());
        ShadowLooper.idleMainLooper();
    }
}
