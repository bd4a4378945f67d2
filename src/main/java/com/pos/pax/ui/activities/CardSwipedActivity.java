/*
 * Checks a swiped card against a PAN passed in the intent. A static SwipeReaderThread polls the
 * magnetic reader until track 2 is read, stores it in the inherited cardNumber and posts message 1
 * to the handler. On the main thread, the handler calls checkCard, which compares the masked card
 * number with the "pan" extra and returns checkResult OK or NOK. onResume starts the thread;
 * onPause and onDestroy close the reader and interrupt the thread.
 */
package com.pos.pax.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.pax.dal.entity.TrackData;
import com.pos.pax.R;
import com.pos.pax.config.AppLog;
import com.pos.pax.factory.models.pax.MagTester;
import com.pos.pax.ui.interfaces.cardErrorListener;
import com.pos.pax.utils.BankUtils;
import com.pos.pax.utils.ScreenUtils;
import com.pos.pax.utils.StringUtil;

public class CardSwipedActivity extends MyActivity implements cardErrorListener {
    /**
     * Static, so all instances share it; onPause and onDestroy set it back to null.
     */
    public static SwipeReaderThread cardReaderThread;
    /**
     * Read from the "pan" extra in after() and compared in checkCard.
     */
    public String expectedPan;

    public class SwipeReaderThread extends Thread {
        @Override
        public void run() {
            TrackData trackData;
            super.run();
            try {
                MagTester.getInstance().open();
                while (!interrupted()) {
                    // Polls every 100 ms until a swipe is seen; interrupted() ends the loop on its
                    // next check.
                    if (!MagTester.getInstance().isSwiped()) {
                        SystemClock.sleep(100);
                        continue;
                    }
                    trackData = MagTester.getInstance().read(CardSwipedActivity.this);

                    if (trackData == null) {
                        continue;
                    }
                    // A zero result code is treated as nothing read, and polling continues.
                    if (trackData.getResultCode() == 0) {
                        continue;
                    }
                    // Bit 0x02 signals track 2. For example, code 0x06 gives 0x06 & 0x02 = 0x02,
                    // so track 2 is taken, while code 0x01 gives 0 and skips it.
                    if (((trackData.getResultCode() & 0x02) == 0x02)) {
                        String resultMsg = "\\ntrack2 data" + trackData.getTrack2();
                        cardNumber = trackData.getTrack2();
                        Message.obtain(handler, 1, resultMsg).sendToTarget();
                    }
                    // Polling stops once track 2 is read; otherwise the reader is reset.
                    if (trackData.getTrack2() != null) {
                        break;
                    } else {
                        MagTester.getInstance().reset();
                    }
                }
                // The reader is closed after a normal exit from the loop; after an exception it is
                // reset instead.
                MagTester.getInstance().close();
            } catch (Exception e) {
                MagTester.getInstance().reset();
                e.printStackTrace();
            }
        }
    }

    /**
     * Created without a Looper, so it runs on the thread that builds the activity, and checkCard
     * runs on the main thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // the message carries raw track 2 data, so it is not written to the log
                AppLog.e("READ", "track2 data read");
                if (!TextUtils.isEmpty(cardNumber)) {
                    startTimeoutTimer();
                    ScreenUtils.turnOn(CardSwipedActivity.this.getApplicationContext());
                    checkCard();
                }
                // finish runs even when cardNumber is empty, and in that case no result has been
                // set.
                finish();
            }
        }
    };

    @Override
    public int getResId() {
        return R.layout.activity_third_party;
    }

    @Override
    public boolean isTimeoutEnabled() {
        return true;
    }

    @OnClick(R.id.btnDetails)
    public void onViewClicked(View view) {
        pos.beep(0, 400);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void after() {

        expectedPan = getIntent().getStringExtra("pan");

    }

    @Override
    public void onPause() {
        AppLog.e("cardSwipe", "onPause: ");
        super.onPause();
        if (cardReaderThread != null) {
            MagTester.getInstance().close();
            cardReaderThread.interrupt();
            cardReaderThread = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new thread is created, and the reader reset, only when no thread is held.
        if (cardReaderThread == null) {
            cardReaderThread = new SwipeReaderThread();
            MagTester.getInstance().reset();
        }
        cardReaderThread.start();
    }

    @Override
    public void onDestroy() {
        if (cardReaderThread != null) {
            MagTester.getInstance().close();
            cardReaderThread.interrupt();
            cardReaderThread = null;
        }
        Intent result = new Intent();
        result.putExtra("checkResult", "NOK");
        super.onDestroy();
    }

    @Override
    public void showError() {

    }

    /**
     * The masked form from convertCardToSecureShow is what gets compared, so a match needs
     * expectedPan in that same masked form.
     */
    public final void checkCard() {
        String card = BankUtils.convertCardToSecureShow(this, cardNumber);
        Intent resultIntent = new Intent();
        if (!StringUtil.StringEmpty(expectedPan) && !StringUtil.StringEmpty(card)) {

            if (expectedPan.equals(card)) {
                AppLog.e("requestPan", "checkCard: " + expectedPan);
                AppLog.e("requestPan", "checkCard: " + card);
                AppLog.e("checkCard", "checkCard: OK");
                resultIntent.putExtra("checkResult", "OK");

            } else {
                AppLog.e("checkCard", "checkCard: NOK");
                resultIntent.putExtra("checkResult", "NOK");
            }


        } else {
            AppLog.e("checkCard", "checkCard: NOK");
            resultIntent.putExtra("checkResult", "NOK");
        }
        // RESULT_OK is returned for both outcomes; callers tell them apart by the checkResult
        // extra.
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }
}
