/*
 * Shows the current hours and minutes in a text view, refreshed by updateTime whenever a time,
 * tick or time-zone broadcast arrives while the view is attached. The MyCount timer also runs each
 * second, but it only stores the current second and invalidates; the displayed text changes only
 * through updateTime.
 */
package com.pos.pax.custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.Time;
import android.util.AttributeSet;
import android.widget.RemoteViews;

import androidx.appcompat.widget.AppCompatTextView;

import com.pos.pax.config.AppLog;

import java.util.Objects;
import java.util.TimeZone;

@RemoteViews.RemoteView
public class DigitalClock extends AppCompatTextView {
	public Time time;
	public boolean registered;
	public int second;

	public final Handler mHandler = new Handler();
	public MyCount mc = new MyCount(30 * 60 * 1000, 1000);

	public final BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			AppLog.e("mIntentReceiver", "action = " + intent.getAction());
			// A zone change swaps in a Time for the new zone ID before updateTime formats the
			// text.
			if (Objects.equals(intent.getAction(), Intent.ACTION_TIMEZONE_CHANGED)) {
				String tz = intent.getStringExtra("time-zone");
				time = new Time(TimeZone.getTimeZone(tz).getID());
			}
			updateTime();
			invalidate();
		}
	};

	public DigitalClock(Context context) {
		super(context);
	}

	public DigitalClock(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DigitalClock(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		// registered guards the receiver, so a reattach does not register it twice and detach
		// unregisters it only once.
		if (!registered) {
			registered = true;
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_TIME_TICK);
			filter.addAction(Intent.ACTION_TIME_CHANGED);
			filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
			getContext().registerReceiver(mIntentReceiver, filter, null, mHandler);
		}

		time = new Time();
		updateTime();
		mc.start();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (registered) {
			mc.cancel();
			getContext().unregisterReceiver(mIntentReceiver);
			registered = false;
		}
	}

	public final void updateTime() {
     	time.setToNow();

		int hours = time.hour;
		int minutes = time.minute;
		int seconds = time.second;

		// Hours are 0 to 23 and zero-padded, so 9:05 shows as "09 : 05"; the seconds read above
		// are not shown.
		setText(String.format("%02d : %02d", hours, minutes));
	}

	public class MyCount extends CountDownTimer {

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Restarting on finish keeps the thirty-minute timer ticking until
			// onDetachedFromWindow cancels it.
			mc.start();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			time.setToNow();
			second = time.second;
			DigitalClock.this.invalidate();
		}
	}
}
