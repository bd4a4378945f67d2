/*
 * Runs the terminal's idle home screen: a three-page pager, one-time default settings, pin pad and
 * card reader preparation, and a background loop that watches the magnetic stripe reader and the
 * IC card slot. The loop (MagReadThread) posts messages to the main-thread handler. A swiped card
 * with track 2 data leads to the menu grid once checkDeviceReady passes, while an inserted IC card
 * opens the supervisor screen. Pending commands are kept in Stash as the hex strings WriteCommand
 * and CommandResponse, where each bit of the first byte flags one action that
 * handlePendingCommands checks on every resume. The reader thread is created in onResume and torn
 * down in onPause or onDestroy, so it runs only while this screen is in front.
 */
package com.pos.pax.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fxn.stash.Stash;
import com.pax.dal.entity.EPedKeyType;
import com.pax.dal.entity.TrackData;
import com.pax.dal.exceptions.PedDevException;
import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.factory.models.pax.ETrackData;
import com.pos.pax.factory.models.pax.MagTester;
import com.pos.pax.ui.fragments.InfoFragment;
import com.pos.pax.ui.fragments.ServiceFragment;
import com.pos.pax.ui.fragments.TestFragment2;
import com.pos.pax.ui.fragments.adapters.IdlePagerAdapter;
import com.pos.pax.ui.interfaces.cardErrorListener;
import com.pos.pax.ui.interfaces.fragmentMenuListener;
import com.pos.pax.ui.interfaces.fragmentViewClickListener;
import com.pos.pax.utils.ConnectivityUtils;
import com.pos.pax.utils.HexUtils;
import com.pos.pax.utils.MsgUtils;
import com.pos.pax.utils.ScreenUtils;
import com.pos.pax.utils.Utils;

import java.lang.reflect.Field;

public class IdleActivity extends MyActivity implements fragmentMenuListener, fragmentViewClickListener,
        cardErrorListener {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.posNotInitiatedYetAlert)
    AppCompatTextView posNotInitiatedYetAlert;
    @BindView(R.id.posNotKeyInject)
    AppCompatTextView posNotKeyInject;
    IdlePagerAdapter pagerAdapter;

    public static int batteryLevel;
    /**
     * Static, so one reader thread is shared across instances; onResume creates it only when this
     * is null, and onPause and onDestroy interrupt it and set it back to null.
     */
    public static MagReadThread magReadThread;
    /**
     * Single-bit masks for the first byte of the stored command bytes: Mask0 is 0x01, Mask1 0x02,
     * and so on up to Mask7 at 0x80.
     */
    public static final int Mask0 = 1 << 0;
    public static final int Mask1 = 1 << 1;
    public static final int Mask2 = 1 << 2;
    public static final int Mask3 = 1 << 3;
    public static final int Mask4 = 1 << 4;
    public static final int Mask5 = 1 << 5;
    public static final int Mask6 = 1 << 6;
    public static final int Mask7 = 1 << 7;

    /**
     * Built on the main thread while the activity is constructed, so messages sent from
     * MagReadThread are handled here on the UI thread. msg.what 1 means a swiped card, 2 an
     * inserted IC card, and 0 is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // cardNumber is set by the reader thread just before it sends message 1, and
                    // an empty value does nothing. The screen is turned on even when the readiness
                    // check then fails.
                    if (!TextUtils.isEmpty(cardNumber)) {
                        ScreenUtils.turnOn(getApplicationContext());
                        if (isActivityReady(IdleActivity.this)) {
                            startMenuGridViewActivity();
                        }
                    }
                    break;

                case 2:
                    // Unlike a swipe, an inserted chip card opens the supervisor screen without
                    // running checkDeviceReady. The reader thread sends this message on every 100
                    // ms poll for as long as the card stays inserted, so the first one stops the
                    // thread as onPause does and the later ones find none and start nothing.
                    if (magReadThread == null)
                        break;
                    MagTester.getInstance().close();
                    magReadThread.interrupt();
                    magReadThread = null;
                    ScreenUtils.turnOn(getApplicationContext());
                    startSupervisorActivity();
                    break;

                case 0:

                    break;
            }
        }
    };

    /**
     * Checks run in order and stop at the first failure: TestFragment2.level below 10, no injected
     * key, terminal not yet initiated, then no network. Only the battery and network failures show
     * a toast; the other two return false with no message.
     */
    private boolean checkDeviceReady() {
        if (TestFragment2.level < 10) {
            MsgUtils.showErrorToast(IdleActivity.this,getString(R.string.battry_error));
            return false;
        } else if (!Utils.isKeyInject(IdleActivity.this)) {

            return false;
        } else if (!Utils.isPosInitiatedBefore(this)) {
            return false;
        } else if (!ConnectivityUtils.isConnect(this)) {
            MsgUtils.showErrorToast(IdleActivity.this,getString(R.string.internet_connection_error));
            return false;
        } else {
            return true;
        }
    }
    private static boolean isActivityReady(IdleActivity idleActivity) {
        return idleActivity.checkDeviceReady();

    }
    /**
     * Page order fixes the indexes used elsewhere: 0 is InfoFragment, 1 is TestFragment2 and 2 is
     * ServiceFragment. The offscreen limit equals the page count, so all three fragments stay
     * alive. The pager opens on page 1, the same page onBackPressed returns to.
     */
    private void setupViewPager() {
        pagerAdapter = new IdlePagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(InfoFragment.getInstance());
        pagerAdapter.addFragment(TestFragment2.getInstance(this));
        pagerAdapter.addFragment(ServiceFragment.getInstance(this));
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(1);
    }

    private void initDefaultSettings() {

        // default value for merchant pass is "1111"
        if(Stash.getString("merchantPass").isEmpty()){
            Stash.put("merchantPass","1111");
            Stash.put("countPassWrong",0);
        }

        // A terminal ID still equal to the all-zero default counts as never initialized. In that
        // case the server addresses and ports, the merchant password and the wrong-password
        // counter are reset to built-in values, and the not-initiated alert is shown.
        if (Stash.getString("TERMINAL_ID", "00000000").equals("00000000")) {
            Stash.put("mainServerIP", "203.0.113.10");
            Stash.put("mainServerPort", "1523");
            Stash.put("TMSServerIP", "203.0.113.20");
            Stash.put("TMSServerPort", "5000");
            Stash.put("merchantPass", "1111");
            Stash.put("countPassWrong", 0);
            posNotInitiatedYetAlert.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public
    int getResId() {
        return R.layout.activity_idle;
    }
    @Override
    public boolean isTimeoutEnabled() {
        return false;
    }

    @Override
    public void after() {

        // Clears the flag that onStart checks, so a later start of this screen is not finished
        // straight away.
        Stash.put("KillApp", false);

        setupViewPager();//fragments

        initDefaultSettings();
        // change viewpage scrolling speed

        try {
            Field mScroller;
            // Reflection replaces the pager's declared field j with a FixedDurationScroller, so
            // every page change animates over a fixed 500 ms. If the field is missing or
            // inaccessible, the exception is only printed and the pager keeps its default
            // scrolling.
            mScroller = ViewPager.class.getDeclaredField("j");
            mScroller.setAccessible(true);
            Scroller scroller = null;

            scroller = new FixedDurationScroller(
                    this,
                    new LinearOutSlowInInterpolator(), 500);
            mScroller.set(viewPager, scroller);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        MyApplication.pos.prepare(this);
        MyApplication.pos.preparePed(); // pin pad
        MyApplication.pos.prepareICCard(); // IC card reader

        MyApplication.pos.navigationKeyStatus(true);

        // The key alert starts hidden and is shown only when checkKCV for the TMK key at index 1
        // throws PedDevException.
        posNotKeyInject.setVisibility(View.GONE);
        try {
            MyApplication.getPos().checkKCV(EPedKeyType.TMK, (byte) 1);
        } catch (PedDevException e) {
            e.printStackTrace();
            posNotKeyInject.setText(R.string.pos_not_keyinjected_yet);
            posNotKeyInject.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns whatever fragment the adapter has registered for the current page index.
     */
    public Fragment getCurrentFragment() {
        int indexFragment = viewPager.getCurrentItem();
        return pagerAdapter.getRegisteredFragment(indexFragment);
    }

    @Override
    public void handleMenuClick(String s) {
        switch (s) {
            case "support":
                startSupervisorActivity();
                break;
            case "merchant":
                // The merchant screen opens only on an initiated terminal; otherwise the click is
                // ignored. The support entry has no such check.
                if (Utils.isPosInitiatedBefore(this))
                    startMerchantActivity();
                break;
        }
    }

    @Override
    public void handleViewClick(String s) {
        switch (s) {
            case "quick_settings":
                viewPager.setCurrentItem(2);
                break;

            case "quick_last_trans":
                // Last transactions need an injected key. transactionLimit is set to 10 before
                // startLastTransActivity runs, so the value is already in place when it is called.
                if (Utils.isKeyInject(this)) {
                    transactionLimit = 10;
                    startLastTransActivity();
                }
                break;

            case "quick_info":
                viewPager.setCurrentItem(0);
                break;
        }
    }

    /**
     * A Scroller that ignores the duration each caller asks for and always uses the one given at
     * construction. after passes 500, so a one-page jump and a two-page jump both take 500 ms.
     */
    public class FixedDurationScroller extends Scroller {

        private int scrollDuration;

        public FixedDurationScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);

            this.scrollDuration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {

            super.startScroll(startX, startY, dx, dy, this.scrollDuration);
        }
    }

    /**
     * finishAffinity closes this activity and every activity below it in the current task that
     * shares its affinity.
     */
    public void kill() {
        finishAffinity();
    }

    /**
     * For any successful result except request code 29952, bit 1 (Mask1) is cleared in the first
     * byte of both stored hex strings, and both are written back. For example, a stored first byte
     * of 0x03 becomes 0x01.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && requestCode != 29952) {
            byte[] writeCommand = HexUtils.hexStringToByteArray(Stash.getString("WriteCommand"));
            byte[] commandResponse = HexUtils.hexStringToByteArray(Stash.getString("CommandResponse"));
            writeCommand[0] &= ~Mask1;
            commandResponse[0] &= ~Mask1;
            Stash.put("CommandResponse", HexUtils.byteArrayToHexString(commandResponse));
            Stash.put("WriteCommand", HexUtils.byteArrayToHexString(writeCommand));
        }

    }

    /**
     * Tests three bits of the stored first byte in the order 1, 2, 0. Bit 1 launches
     * SupervisorActivity with FirstInitCommand set and leaves the bit set. Bit 2 resets the
     * merchant password and counter; bit 0 starts the update screen; each of these two clears its
     * bit in both strings. For example, a first byte of 0x05 resets the password and is saved as
     * 0x01, then the bit-0 branch saves 0x00 and starts the update.
     */
    private void handlePendingCommands() {
        byte[] writeCommand = HexUtils.hexStringToByteArray(Stash.getString("WriteCommand"));

        if ((writeCommand[0] & Mask1) == Mask1) {      // 00000000000000000000000000000010
            Intent intent = new Intent(IdleActivity.this, SupervisorActivity.class);
            intent.putExtra("FirstInitCommand", true);
            startActivityForResult(intent, 29952);
        }

        if ((writeCommand[0] & Mask2) == Mask2) {      // 00000000000000000000000000000100
            Stash.put("merchantPass", "1111");
            Stash.put("countPassWrong", 0);
            // Re-read so the cleared value builds on what is stored now, and so the bit-0 test
            // below sees the updated array.
            writeCommand = HexUtils.hexStringToByteArray(Stash.getString("WriteCommand"));
            byte[] commandResponse = HexUtils.hexStringToByteArray(Stash.getString("CommandResponse"));
            commandResponse[0] &= ~Mask2;
            writeCommand[0] &= ~Mask2;
            Stash.put("CommandResponse", HexUtils.byteArrayToHexString(commandResponse));
            Stash.put("WriteCommand", HexUtils.byteArrayToHexString(writeCommand));
            MsgUtils.showSuccessToast(this,getString(R.string.merchant_password_reset_successfully));
        }

        if ((writeCommand[0] & Mask0) == Mask0) {      // 00000000000000000000000000000001
            writeCommand = HexUtils.hexStringToByteArray(Stash.getString("WriteCommand"));
        byte[] commandResponse = HexUtils.hexStringToByteArray(Stash.getString("CommandResponse"));
        commandResponse[0] &= ~Mask0;
        writeCommand[0] &= ~Mask0;
        Stash.put("CommandResponse", HexUtils.byteArrayToHexString(commandResponse));
        Stash.put("WriteCommand", HexUtils.byteArrayToHexString(writeCommand));
            // A failure to start the update screen is only printed. Bit 0 is already cleared by
            // then, so the update is not attempted again on the next resume.
            try {
                startUpdateActivity();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Back never leaves this screen; it only returns the pager to the middle page.
     */
    @Override
    public void onBackPressed() {
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onStart() {
        // Checked before super.onStart, so a start made while KillApp is true ends this screen at
        // once. after sets the flag back to false.
        if (Stash.getBoolean("KillApp")) {
            finish();
        }
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipImmersiveMode = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.pos.powerKeyStatus(true);
        // A new thread is built and the stripe reader opened and reset only when none exists.
        // onPause always nulls the field, so each resume starts a fresh thread.
        if (magReadThread == null) {
            magReadThread = new MagReadThread();
            MagTester.getInstance().open();
            MagTester.getInstance().reset();
        }
        magReadThread.start();

        // The all-zero terminal ID sets the initiated flag on every resume, and an uninitiated
        // terminal also has its RRN reset to 1.
        if (Stash.getString("TERMINAL_ID", "00000000").equals("00000000")){
            Stash.put("posInitiatedBefore", false);
            Stash.put("RRN", 1L);
            posNotInitiatedYetAlert.setVisibility(View.VISIBLE);
        } else{
            Stash.put("posInitiatedBefore", true);
            posNotInitiatedYetAlert.setVisibility(View.GONE);
        }

        // Pending commands are checked on every resume, so a command stored while another screen
        // was in front is handled on return.
        handlePendingCommands();

    }

    /**
     * Polls the stripe reader until interrupted. With no swipe it checks the IC slot, posts
     * message 2 if a card is in, and sleeps 100 ms. On a swipe it reads the tracks and skips a
     * null result or result code 0. Bit 0x02 of the result code marks track 2 data, which is
     * stored in cardNumber and posted as message 1; the reader is then reset for the next swipe.
     */
    public class MagReadThread extends Thread {
        @Override
        public void run() {
            ETrackData eTrackData = new ETrackData();
            super.run();
            try {
                MagTester.getInstance().open();
                while (true && !Thread.interrupted()) {

                    if (!MagTester.getInstance().isSwiped()) {
                        if (MyApplication.getPos().checkICCardInserted()) {
                            Message msg = Message.obtain(handler, 2, "");
                            msg.sendToTarget();
                        }
                        SystemClock.sleep(100);
                        continue;
                    }
                    TrackData trackData = MagTester.getInstance().read(IdleActivity.this);
                    if (trackData == null || trackData.getResultCode() == 0) {
                        continue;
                    }
                    String txt = "";
                    if ((trackData.getResultCode() & 0x02) == 0x02) {
                        txt += "\\ntrack2 data" + trackData.getTrack2();
                        cardNumber = trackData.getTrack2();
                        Message msg = Message.obtain(handler, 1, txt);
                        msg.sendToTarget();
                    }
                    if (eTrackData.getTrack2() != null) {
                        break;
                    }
                    MagTester.getInstance().reset();
                }
                // Reached only when the loop ends; on an exception the reader is reset instead of
                // closed.
                MagTester.getInstance().close();
                return;

            } catch (Exception e) {
                MagTester.getInstance().reset();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Same teardown as onPause: close the reader, interrupt the thread and null the field, so
        // a later onResume creates a new thread.
        if (magReadThread != null) {
            MagTester.getInstance().close();
            magReadThread.interrupt();
            magReadThread = null;
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (magReadThread != null) {
            MagTester.getInstance().close();
            magReadThread.interrupt();
            magReadThread = null;
        }
    }

    /**
     * The toast goes through runOnUiThread, so it shows on the main thread whichever thread calls
     * this; the screen is turned on first.
     */
    @Override
    public void showError() {
        ScreenUtils.turnOn(getApplicationContext());
        runOnUiThread(() -> MsgUtils.showErrorToast(IdleActivity.this,getString(R.string.please_insert_card_again)));

    }
}
