/*
 * Draws an analog clock at a 210 by 210 base size, rotating hour, minute and second hand drawables
 * around the centre point 105,105. While attached, it listens for time and time-zone broadcasts,
 * which recompute the hour and minute values in updateTime. It also runs MyCount, a one-second
 * timer that moves the second hand. Both paths set fields and call invalidate; onDraw then uses
 * needsLayout and secondChanged to decide when drawable bounds are recomputed.
 */
package com.pos.pax.custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RemoteViews;

import com.pos.pax.R;

import java.util.Objects;
import java.util.TimeZone;

@RemoteViews.RemoteView
public class AnalogClock extends View {

	public Drawable dialDrawable;
	public Drawable hourHand;
	public Drawable minuteHand;
	public Drawable secondHand;

	public boolean registered;
	public Time time;

	public final Handler mHandler = new Handler();
	/**
	 * Thirty-minute countdown that ticks each second; onFinish restarts it, so ticks continue
	 * until mc.cancel in onDetachedFromWindow.
	 */
	public MyCount mc = new MyCount(30 * 60 * 1000, 1000);

	/** Whether the second hand has moved since the last draw */
	public boolean secondChanged = false;


	public float minuteValue;
	/**
	 * Second-hand angle in degrees, set by MyCount as seconds times 6, so 15 seconds gives 90.
	 */
	public float minecondAngle = 0.0f;
	public float hourValue;

	public int baseWidth = 210;
	public int baseHeight = 210;
	/**
	 * Set by onSizeChanged and updateTime, and cleared by onDraw after it recentres the dial and
	 * the hour and minute hands.
	 */
	public boolean needsLayout;

	public final BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (Objects.equals(intent.getAction(), Intent.ACTION_TIMEZONE_CHANGED)) {
				String tz = intent.getStringExtra("time-zone");
				// The broadcast carries the new zone ID; a fresh Time built for it replaces the
				// old one before updateTime reads it.
				time = new Time(TimeZone.getTimeZone(tz).getID());
			}
			updateTime();
			invalidate();
		}
	};

	public AnalogClock(Context context) {
		super(context);
	}

	public AnalogClock(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AnalogClock(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		final Resources r = context.getResources();
		dialDrawable = r.getDrawable(R.drawable.clock_dial);
		hourHand = r.getDrawable(R.drawable.clock_hour);
		minuteHand = r.getDrawable(R.drawable.clock_minute);
		secondHand = r.getDrawable(R.drawable.clockgoog_minute);

		time = new Time();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (!registered) {
			registered = true;
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_TIME_TICK);
			filter.addAction(Intent.ACTION_TIME_CHANGED);
			filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
			// The handler makes onReceive run on the thread that created this view; the registered
			// flag prevents a second registration on reattach.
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

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		boolean changed = needsLayout;
		if (changed) {
			needsLayout = false;
		}

		boolean seconds = secondChanged;
		if(seconds){
			secondChanged = false;
		}

		final Drawable dial = dialDrawable;
		int w = dial.getIntrinsicWidth();
		int h = dial.getIntrinsicHeight();

		boolean scaled = false;

		// Dials wider or taller than 210 are shrunk around the centre; a 420 by 300 dial gets
		// scale min(0.5, 0.7) = 0.5, and the matching restore comes at the end of onDraw.
		if (210 < w || 210 < h) {
			scaled = true;
			float scale = Math.min((float) 210 / (float) w, (float) 210 / (float) h);
			canvas.save();
			canvas.scale(scale, scale, 105, 105);
		}

		if (changed) {
			dial.setBounds(105 - (w / 2), 105 - (h / 2), 105 + (w / 2), 105 + (h / 2));
		}
		dial.draw(canvas);

		canvas.save();
		// hourValue runs from 0 to under 24, so 15.5 (3:30 PM) gives 465 degrees, the same
		// position as 105.
		canvas.rotate(hourValue / 12.0f * 360.0f, 105, 105);
		final Drawable hourHand = this.hourHand;
		if (changed) {
			w = hourHand.getIntrinsicWidth();
			h = hourHand.getIntrinsicHeight();
			hourHand.setBounds(105 - (w / 2), 105 - (h / 2), 105 + (w / 2), 105 + (h / 2));
		}
		hourHand.draw(canvas);
		canvas.restore();

		canvas.save();
		// Ten and a half minutes (10.5) gives 63 degrees.
		canvas.rotate(minuteValue / 60.0f * 360.0f, 105, 105);

		final Drawable minuteHand = this.minuteHand;
		if (changed) {
			w = minuteHand.getIntrinsicWidth();
			h = minuteHand.getIntrinsicHeight();
			minuteHand.setBounds(105 - (w / 2), 105 - (h / 2), 105 + (w / 2), 105 + (h / 2));
		}
		minuteHand.draw(canvas);
		canvas.restore();

		canvas.save();
		canvas.rotate(minecondAngle, 105, 105);
		// Second-hand bounds are recomputed only on draws that follow a MyCount tick.
		if (seconds) {
			w = secondHand.getIntrinsicWidth();
			h = secondHand.getIntrinsicHeight();
			secondHand.setBounds(105 - (w / 2), 105 - (h / 2), 105 + (w / 2), 105 + (h / 2));
		}
		secondHand.draw(canvas);
		canvas.restore();

		if (scaled) {
			canvas.restore();
		}
	}


	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		float hScale = 1.0f;
		float vScale = 1.0f;

		// Each axis shrinks only when the parent limits it below the base size; an AT_MOST width
		// of 105 gives hScale 0.5, and the smaller of the two scales applies to both axes, so the
		// clock stays square.
		if (widthMode != MeasureSpec.UNSPECIFIED && widthSize < baseWidth) {
			hScale = (float) widthSize / (float) baseWidth;
		}

		if (heightMode != MeasureSpec.UNSPECIFIED && heightSize < baseHeight) {
			vScale = (float) heightSize / (float) baseHeight;
		}

		float scale = Math.min(hScale, vScale);

		setMeasuredDimension(resolveSize((int) (baseWidth * scale), widthMeasureSpec),
				resolveSize((int) (baseHeight * scale), heightMeasureSpec));
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		needsLayout = true;
	}

	public final void updateTime() {
     	time.setToNow();

     	int hour = time.hour;

		minuteValue = time.minute + (time.second / 60.0f);
		// At 10:30:30, minuteValue is 30.5 and hourValue is 10 + 30.5/60, about 10.51.
		hourValue = hour + (minuteValue / 60.0f);
		needsLayout = true;
	}

	public class MyCount extends CountDownTimer {

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			mc.start();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			time.setToNow();
			int secValue = time.second;
			// Reads the wall clock on every tick instead of counting ticks, so a late tick still
			// shows the right second.
			minecondAngle = secValue * 6.0f;
			secondChanged = true;

			invalidate();
		}
	}
}
