/*
 * Idle screen that shows the current date, the terminal name, an endlessly sliding arrow and
 * network state icons. The date is set once in after and refreshed by timeChangeReceiver, which is
 * registered in onResume and unregistered in onPause, so it updates only while the fragment is
 * resumed. The terminal name comes from Stash under TERMINAL_NAME. NetworkChangedReceiver switches
 * among the wifi, cell and no-network views from ConnectivityUtils.
 */
package com.pos.pax.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.fxn.stash.Stash;
import com.github.florent37.viewanimator.ViewAnimator;
import com.pos.pax.R;
import com.pos.pax.config.AppLog;
import com.pos.pax.utils.ConnectivityUtils;
import com.pos.pax.utils.DateUtils;

import java.util.Objects;

public class IdleFragment extends MyFragment {


    /**
     * These fields are filled when the views are bound and are null before binding and after
     * unbinding, so they may only be used in between.
     */
    @BindView(R.id.date)
    public AppCompatTextView date;

    @BindView(R.id.merchant_name)
    public AppCompatTextView merchant_name;

    @BindView(R.id.battery_level)
    public AppCompatTextView battery_level;

    @BindView(R.id.no_network)
    public AppCompatTextView no_network;

    @BindView(R.id.wifi)
    public ImageView wifi;

    @BindView(R.id.cell)
    public ImageView cell;

    @BindView(R.id.moving_arrow)
    public ImageView moving_arrow;

    /**
     * Static, so every instance registers with the same filter; it is filled once when the class
     * loads.
     */
    public static IntentFilter intentFilter = new IntentFilter();

    static {
        // Broadcasts for system time changed and system time zone changed
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
    }

    public final static String tag = IdleFragment.class.getSimpleName();

    /**
     * Created on the first getInstance call and returned on every later one, so the same fragment
     * object is reused.
     */
    public static IdleFragment instance;

    public static IdleFragment getInstance() {
        if (instance == null) {
            instance = new IdleFragment();
        }
        return instance;
    }

    @Override
    public void after() {
        updateDate();
        // Slides the arrow 830 pixels down while fading in over 1800 ms; repeatCount -1 repeats it
        // without end, and RESTART jumps back to the top on each cycle.
        ViewAnimator.animate(moving_arrow).translationY(0, 830).fadeIn().duration(1800).repeatCount(-1).repeatMode(ViewAnimator.RESTART).start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getResId() {
        return R.layout.fragment_idle;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must stay paired with the register call in onResume: unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(timeChangeReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty or missing name leaves the view's visibility as it was and its text unchanged.
        // The same check runs in onViewCreated, so a name saved while paused appears on resume.
        if (!Stash.getString("TERMINAL_NAME", "").isEmpty()) {
            merchant_name.setText(Stash.getString("TERMINAL_NAME", ""));
            merchant_name.setVisibility(View.VISIBLE);
        }

        AppLog.e(tag, "Registering receiver");
        // ACTION_TIME_TICK arrives once a minute and can only be received by a receiver registered
        // at runtime like this one, which keeps the date current.
        getActivity().registerReceiver(timeChangeReceiver, intentFilter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!Stash.getString("TERMINAL_NAME", "").isEmpty()) {
            merchant_name.setText(Stash.getString("TERMINAL_NAME", ""));
            merchant_name.setVisibility(View.VISIBLE);
        }
    }

    public final void updateDate() {
        // Throws NullPointerException if the fragment is not attached to an activity when a
        // broadcast or after calls this.
        date.setText(DateUtils.getDayFormat(Objects.requireNonNull(getActivity())));
    }

    /**
     * Broadcast receiver for listening system time change
     */
    public final BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            AppLog.e(getLogTag(), "action = " + action);
            // TIME_TICK, a clock change or a time-zone change refreshes the date. The action is
            // assumed non-null.
            if (action.equals(Intent.ACTION_TIME_CHANGED)
                    || action.equals(Intent.ACTION_TIMEZONE_CHANGED)
                    || action.equals(Intent.ACTION_TIME_TICK)) {
                refreshDate(IdleFragment.this);
            }
        }
    };

    /**
     * Static entry point the anonymous receiver uses to reach this fragment's updateDate.
     */
    public static void refreshDate(IdleFragment fragment) {
        fragment.updateDate();
    }

    /**
     * Inner, non-static class, so it reads the enclosing fragment's views. If connected with
     * neither isWifi nor isMobile set, no visibility is changed.
     */
    public class NetworkChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityUtils.isConnect(getActivity())) {
                if (ConnectivityUtils.isWifi) {
                    cell.setVisibility(View.GONE);
                    no_network.setVisibility(View.GONE);
                    wifi.setVisibility(View.VISIBLE);
                } else if (ConnectivityUtils.isMobile) {
                    wifi.setVisibility(View.GONE);
                    no_network.setVisibility(View.GONE);
                    cell.setVisibility(View.VISIBLE);
                }
            } else {
                wifi.setVisibility(View.GONE);
                no_network.setVisibility(View.VISIBLE);
                cell.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static, so the anonymous receiver above can log under the fragment's tag.
     */
    public static String getLogTag() {
        return tag;
    }
}
