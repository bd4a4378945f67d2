/*
 * Binds TestFragment2's nine view fields and sends clicks on three quick-action views to
 * menuClick, then undoes both on unbind. Views found with findRequiredViewAsType are cast to the
 * declared class, so an id that is missing or of another type fails when binding. The three
 * clickable views are kept so unbind can clear their listeners.
 */
package com.pos.pax.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class TestFragment2_ViewBinding implements Unbinder {
    public TestFragment2 target;

    public View quickInfoView;

    public View quickLastTransView;

    public View quickSettingsView;

    @UiThread
    public TestFragment2_ViewBinding(final TestFragment2 target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // message names the field.
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", AppCompatTextView.class);
        target.appCompatTextView = Utils.findRequiredViewAsType(source, R.id.appCompatTextView, "field 'appCompatTextView'", AppCompatTextView.class);
        target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", LinearLayout.class);
        target.merchant_name = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchant_name'", TextView.class);
        target.battery_level = Utils.findRequiredViewAsType(source, R.id.battery_level, "field 'battery_level'", AppCompatTextView.class);
        target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", AppCompatTextView.class);
        target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", ImageView.class);
        target.cell = Utils.findRequiredViewAsType(source, R.id.cell, "field 'cell'", ImageView.class);
        target.moving_arrow = Utils.findRequiredViewAsType(source, R.id.moving_arrow, "field 'moving_arrow'", ImageView.class);
        // All three quick-action views share menuClick, which tells them apart only by the clicked
        // view's tag.
        view = Utils.findRequiredView(source, R.id.quick_info, "method 'menuClick'");
        quickInfoView = view;
        // The debouncing listener drops rapid repeat clicks before they reach menuClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.menuClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quick_last_trans, "method 'menuClick'");
        quickLastTransView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.menuClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quick_settings, "method 'menuClick'");
        quickSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.menuClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local so the fields can still be cleared after this.target is set to
        // null; a second unbind throws.
        TestFragment2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting these fields to null releases the views, so the fragment must not use them after
        // unbind.
        target.date = null;
        target.appCompatTextView = null;
        target.relativeLayout2 = null;
        target.merchant_name = null;
        target.battery_level = null;
        target.no_network = null;
        target.wifi = null;
        target.cell = null;
        target.moving_arrow = null;

        // Removing the listeners drops the callbacks that capture the fragment.
        quickInfoView.setOnClickListener(null);
        quickInfoView = null;
        quickLastTransView.setOnClickListener(null);
        quickLastTransView = null;
        quickSettingsView.setOnClickListener(null);
        quickSettingsView = null;
    }
}
