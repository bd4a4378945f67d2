package com.pos.pax.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fxn.stash.Stash;
import com.github.bkhezry.persiandaterangepicker.persiandateutils.PersianDate;
import com.pax.dal.stub.Hardware;
import com.pos.pax.R;
import com.pos.pax.data.business.RequestBiz;
import com.pos.pax.data.database.PosDatabase;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.switchstub.SwitchServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the switch stand-in on the loopback, a terminal first-initialised against it, history rows and the person's taps. */
final class SwitchTerminal {

    static final String CARD = "6037991234567890=25121010000000000000";

    final SwitchServer server;

    SwitchTerminal() throws Exception {
        Hardware.reset();
        if (IdleActivity.magReadThread != null) { // an idle screen of an earlier test was left resumed
            IdleActivity.magReadThread.interrupt();
            IdleActivity.magReadThread = null;
        }
        // ButterKnife's click debouncer is static: an earlier test's last click may have left it off
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        PosDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
        SwitchServer.Options options = new SwitchServer.Options();
        options.log = null;
        server = new SwitchServer(0, options).start();
        Robolectric.buildActivity(IdleActivity.class).setup().pause().stop();
        RequestBiz.getInstance(RuntimeEnvironment.getApplication()).deleteAll();
        Stash.put("mainServerIP", "127.0.0.1");
        Stash.put("mainServerPort", String.valueOf(server.getPort()));
        Stash.put("TMSServerIP", "127.0.0.1");
        // the first init, as the switch's command or the supervisor menu starts it
        SupervisorActivity init = Robolectric.buildActivity(SupervisorActivity.class,
                new Intent().putExtra("FirstInitCommand", true)).setup().get();
        runForResult(init);
        assertTrue(Stash.getBoolean("posInitiatedBefore", false));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The service page's merchant or supervisor card (its click calls handleMenuClick); returns the screen it starts. */
    static Intent fromIdle(String menu) {
        return fromIdle(idle -> idle.handleMenuClick(menu));
    }

    /** Does what a tap on the idle screen does; returns the screen it starts (which covers the idle screen). */
    static Intent fromIdle(java.util.function.Consumer<IdleActivity> tap) {
        ActivityController<IdleActivity> c = Robolectric.buildActivity(IdleActivity.class).setup();
        tap.accept(c.get());
        c.pause().stop();
        return shadowOf(c.get()).getNextStartedActivity();
    }

    /** Runs the ProgressActivity the caller started for a result until it finishes, then hands the result back. */
    static Intent runForResult(Activity caller) throws InterruptedException {
        ShadowActivity shadow = shadowOf(caller);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertNotNull(started);
        Activity progress = Robolectric.buildActivity(ProgressActivity.class, started.intent).setup().get();
        pump(progress::isFinishing);
        ShadowActivity done = shadowOf(progress);
        shadow.receiveResult(started.intent, done.getResultCode(), done.getResultIntent());
        idle();
        return done.getResultIntent();
    }

    /** Lets background threads and the main looper run until done is true (40 s at most). */
    static void pump(BooleanSupplier done) throws InterruptedException {
        for (long t = 0; t < 40_000 && !done.getAsBoolean(); t += 50) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the digits on the keypad of the open PIN dialog, then its accept button. */
    static void pin(String digits) {
        Dialog d = ShadowDialog.getLatestDialog();
        View second = d.findViewById(R.id.dialogKeyboardSecond);
        View pad = second != null && second.isShown() ? second : d.getWindow().getDecorView();
        int[] keys = {R.id.t9_key_0, R.id.t9_key_1, R.id.t9_key_2, R.id.t9_key_3, R.id.t9_key_4,
                R.id.t9_key_5, R.id.t9_key_6, R.id.t9_key_7, R.id.t9_key_8, R.id.t9_key_9};
        for (char c : digits.toCharArray())
            pad.findViewById(keys[c - '0']).performClick();
        d.findViewById(R.id.btnAccept).performClick();
        idle();
    }

    /** The view under root showing exactly this text, or null. */
    static View byText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()))
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null)
                    return v;
            }
        return null;
    }

    /** Taps "OK" on the latest (date or time range) picker dialog, its preset range: today, now. */
    static void pickerOk() {
        idle();
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        idle();
    }

    /** Today as the reports keep it (Persian yyMMdd). */
    static String today() {
        PersianDate d = new PersianDate();
        return String.format("%02d%02d%02d", d.getPersianYear() % 100, d.getPersianMonth() + 1, d.getPersianDay());
    }

    /** A history row (status 4 settled, 1 unsettled) put in Room through the app's DAO, as PrintActivity saves one. */
    static Transactions row(String type, String amount, String pan, String date, String time, String ref, int status) {
        Transactions t = new Transactions();
        t.setTransactionType(type);
        t.setAmount(amount);
        t.setPan(pan);
        t.setResponseDate(date);
        t.setResponseTime(time);
        t.setRequestDate(date + time);
        t.setInternalRefrenceId(ref);
        t.setRRN("12");
        t.setTerminalId(Stash.getString("TERMINAL_ID"));
        t.setStatus(status);
        t.setResponseCode("000");
        PosDatabase.getDatabase(RuntimeEnvironment.getApplication()).trDAO().insertTask(t);
        return t;
    }

    /** A card purchase as PasswordActivity hands it to ProgressActivity; returns once the switch approved it (Box status 1). */
    static RequestBox buy(String amount) throws InterruptedException {
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), ProgressActivity.class)
                .putExtra("TRANSACTION", "01").putExtra("CARD", CARD)
                .putExtra("AMOUNT", amount).putExtra("PIN", "0123456789ABCDEF");
        Robolectric.buildActivity(ProgressActivity.class, buy).setup();
        RequestBiz biz = RequestBiz.getInstance(RuntimeEnvironment.getApplication());
        pump(() -> biz.findSuccessTr() != null);
        return biz.findSuccessTr();
    }

    /** Lays a list out so its rows exist as child views. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    void stop() {
        idle(); // lets ButterKnife's click debouncer (static) re-enable before the looper is reset
        server.stop();
    }
}
