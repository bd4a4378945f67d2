/*
 * Idle screen that shows the date and terminal name and, once the POS has been initiated,
 * quick-action buttons with a looping arrow animation. The static block builds one class-wide
 * intent filter with four time actions. onResume registers the time and battery receivers with it,
 * and onDestroy unregisters them. Quick-action clicks, wired by TestFragment2_ViewBinding, pass
 * the clicked view's tag to the fragmentViewClickListener from the most recent getInstance call.
 */
package com.pos.pax.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fxn.stash.Stash;
import com.github.florent37.viewanimator.ViewAnimator;
import com.pos.pax.R;
import com.pos.pax.ui.interfaces.fragmentViewClickListener;
import com.pos.pax.utils.DateUtils;
import com.pos.pax.utils.Utils;

import java.util.Objects;

public class TestFragment2 extends MyFragment {

    /**
     * Shared by every instance and filled once by the static initializer.
     */
    public static IntentFilter intentFilter = new IntentFilter();
    /**
     * Holds the last battery level from BatteryReceiver and is static; this class does not display
     * it.
     */
    public static int level = 0;
    public static TestFragment2 obj;
    /**
     * Replaced on each getInstance call, so menuClick reports to the latest caller.
     */
    public static fragmentViewClickListener listener;

    public final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Matches the four actions added to intentFilter, including ACTION_DATE_CHANGED, which
            // TestFragment does not listen for.
            if (action.equals(Intent.ACTION_TIME_CHANGED)
                    || action.equals(Intent.ACTION_TIMEZONE_CHANGED)
                    || action.equals(Intent.ACTION_TIME_TICK)
                    || action.equals(Intent.ACTION_DATE_CHANGED)) {
                refreshDate(TestFragment2.this);
            }
        }
    };
    @BindView(R.id.relativeLayout2)
    public LinearLayout relativeLayout2;
    @BindView(R.id.date)
    public AppCompatTextView date;
    @BindView(R.id.appCompatTextView)
    public AppCompatTextView appCompatTextView;
    @BindView(R.id.battery_level)
    public AppCompatTextView battery_level;
    @BindView(R.id.no_network)
    public AppCompatTextView no_network;
    @BindView(R.id.merchant_name)
    public TextView merchant_name;
    @BindView(R.id.wifi)
    public ImageView wifi;
    @BindView(R.id.cell)
    public ImageView cell;
    @BindView(R.id.moving_arrow)
    public ImageView moving_arrow;

    public BroadcastReceiver batteryReceiver;

    public static TestFragment2 getInstance(fragmentViewClickListener clickListener) {
        if (obj == null) {
            obj = new TestFragment2();
        }
        listener = clickListener;
        return obj;
    }

    public static void refreshDate(TestFragment2 obj) {
        obj.updateDate();
    }

    @Override
    public int getResId() {
        return R.layout.idle_fragment_2;
    }

    @Override
    public void after() {

        updateDate();
    }

    @OnClick({R.id.quick_info, R.id.quick_last_trans, R.id.quick_settings})
    public void menuClick(View v) {
        // Each quick view's tag must be a String or the cast throws ClassCastException; a view
        // with no tag passes null on.
        listener.handleViewClick((String) v.getTag());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        batteryReceiver = new BatteryReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These calls pair with the registrations made in onResume.
        getActivity().unregisterReceiver(timeReceiver);
        getActivity().unregisterReceiver(batteryReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Before initiation, the hint text, quick-action row and arrow are hidden. After it, they
        // are shown and the animation restarts on every resume.
        if (!Utils.isPosInitiatedBefore()) {
            appCompatTextView.setVisibility(View.GONE);
            relativeLayout2.setVisibility(View.GONE);
            moving_arrow.setVisibility(View.GONE);
        } else {
            appCompatTextView.setVisibility(View.VISIBLE);
            relativeLayout2.setVisibility(View.VISIBLE);
            moving_arrow.setVisibility(View.VISIBLE);
            ViewAnimator.animate(moving_arrow)
                    .translationY(0, 830)
                    .fadeIn()
                    .duration(2000)
                    .repeatCount(-1)
                    .repeatMode(1)
                    .start();
        }

        // The status indicators are always hidden on this screen, whatever the initiation state.
        battery_level.setVisibility(View.GONE);
        no_network.setVisibility(View.GONE);
        cell.setVisibility(View.GONE);
        wifi.setVisibility(View.GONE);

        // Check Terminal name from Stash
        merchant_name.setText(Stash.getString("TERMINAL_NAME", "..."));

        // Uses the static filter, so the receiver gets tick, time, timezone and date changes.
        getActivity().registerReceiver(timeReceiver, intentFilter);
        getActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shows "..." when no terminal name is stored; onResume repeats this so a newly saved name
        // appears on return.
        merchant_name.setText(Stash.getString("TERMINAL_NAME", "..."));
    }

    public final void updateDate() {
        date.setText(DateUtils.getDayFormat(Objects.requireNonNull(getActivity())));
    }

    public class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to 0 when the extra is missing.
            level = intent.getIntExtra("level", 0);
        }
    }

    public class NetworkChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    static {
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
    }
}
