/*
 * Status screen that shows the date, terminal name, battery level and network icons, plus a
 * looping arrow animation. after() builds the time intent filter, sets the date and starts the
 * animation. onResume registers three receivers and onPause unregisters them, so each resume and
 * pause must pair up, or unregisterReceiver throws. The time receiver refreshes the date through
 * the static refreshDate helper, the battery receiver writes the level text, and the network
 * receiver switches the wifi, cell and no-network views. The views come from
 * TestFragment_ViewBinding.
 */
package com.pos.pax.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.fxn.stash.Stash;
import com.github.florent37.viewanimator.ViewAnimator;
import com.pos.pax.R;
import com.pos.pax.utils.ConnectivityUtils;
import com.pos.pax.utils.DateUtils;

import java.util.Objects;

public class TestFragment extends MyFragment {

    /**
     * getInstance creates this shared instance once and returns the same object after that.
     */
    public static TestFragment obj;

    /**
     * Registered with intentFilter in onResume; any action other than the three time actions is
     * ignored.
     */
    public final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The date refreshes on every minute tick as well as on clock or timezone changes.
            if (Objects.equals(action, Intent.ACTION_TIME_TICK) || Objects.equals(action, Intent.ACTION_TIME_CHANGED) || Objects.equals(action, Intent.ACTION_TIMEZONE_CHANGED)) {
                refreshDate(TestFragment.this);
            }
        }
    };

    @BindView(R.id.date)
    public AppCompatTextView date;

    @BindView(R.id.merchant_name)
    public AppCompatTextView merchant_name;

    @BindView(R.id.phone_text)
    public AppCompatTextView phone_text;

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

    @BindView(R.id.verified_icon)
    public ImageView verified_icon;
    @BindView(R.id.verified)
    public TextView verified;

    /**
     * Built in after() and used by onResume, so after() must have run before the first resume.
     */
    public IntentFilter intentFilter;

    /**
     * Both receivers are created in onCreate, so they exist before onResume registers them.
     */
    public BroadcastReceiver batteryReceiver;

    public BroadcastReceiver networkReceiver;

    public static TestFragment getInstance() {
        if (obj == null) {
            obj = new TestFragment();
        }
        return obj;
    }

    @Override
    public int getResId() {
        return R.layout.test_activity_2;
    }

    @Override
    public void after() {
        intentFilter = new IntentFilter();

        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);

        updateDate();

        // Slides the arrow from 0 to 830 pixels down over 2000 ms with a fade-in. A repeatCount of
        // -1 is ValueAnimator.INFINITE and a repeatMode of 1 is RESTART, so the arrow jumps back
        // to the top on every cycle.
        ViewAnimator.animate(moving_arrow)
                .translationY(0, 830)
                .fadeIn()
                .duration(2000)
                .repeatCount(-1)
                .repeatMode(1)
                .start();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        batteryReceiver = new BatteryReceiver();
        networkReceiver = new NetworkChangedReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        Objects.requireNonNull(getActivity()).unregisterReceiver(timeReceiver);
        getActivity().unregisterReceiver(batteryReceiver);
        getActivity().unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Check Terminal name from Stash
        String terminalName = Stash.getString("TERMINAL_NAME", "");
        // An empty or missing name leaves the name and verified views at their layout visibility;
        // a non-empty name also shows the verified badge.
        if (!terminalName.isEmpty()) {
            merchant_name.setText(Stash.getString("TERMINAL_NAME", ""));
            merchant_name.setVisibility(View.VISIBLE);
            verified.setVisibility(View.VISIBLE);
            verified_icon.setVisibility(View.VISIBLE);
        }

        // requireNonNull throws at once if the fragment is detached before the receivers are
        // registered.
        Objects.requireNonNull(getActivity()).registerReceiver(timeReceiver, intentFilter);
        getActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        getActivity().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Check Terminal name from Stash
        String terminalName = Stash.getString("TERMINAL_NAME", "");
        // Same name check as onResume but without the badge, so the name appears as soon as the
        // view exists.
        if (!terminalName.isEmpty()) {
            merchant_name.setText(Stash.getString("TERMINAL_NAME", ""));
            merchant_name.setVisibility(View.VISIBLE);
        }

        phone_text.setText("021 - 1234 5678");
    }

    public final void updateDate() {
        // requireNonNull throws if the fragment is not attached, so this may only run while it is
        // attached.
        date.setText(DateUtils.getDayFormat(Objects.requireNonNull(getActivity())));
    }

    /**
     * Static entry point for the anonymous time receiver, which passes in the enclosing instance.
     */
    public static void refreshDate(TestFragment obj) {
        obj.updateDate();
    }

    public class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The level extra defaults to 0 when missing and is shown unchanged, so 57 becomes
            // "57%".
            int current_percent = intent.getIntExtra("level", 0);
            battery_level.setText(current_percent + "%");
        }
    }

    public class NetworkChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Check if there is any connectivity
            if (ConnectivityUtils.isConnect(getActivity())) {
                // The isWifi and isMobile flags are read right after isConnect. If the device is
                // connected but neither flag is set, the icons keep their previous state.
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
}
