/*
 * Binds TestFragment's ten view fields from its layout and sets them back to null on unbind; it
 * sets no click handlers. Each lookup uses findRequiredViewAsType, so a missing id or a view of
 * another class fails when binding rather than later in the fragment.
 */
package com.pos.pax.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class TestFragment_ViewBinding implements Unbinder {
    public TestFragment target;

    @UiThread
    public TestFragment_ViewBinding(TestFragment target, View source) {
        this.target = target;

        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", AppCompatTextView.class);
        // merchant_name is bound here as AppCompatTextView, while TestFragment2's binding uses
        // TextView, to match each fragment's field type.
        target.merchant_name = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchant_name'", AppCompatTextView.class);
        target.phone_text = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phone_text'", AppCompatTextView.class);
        target.battery_level = Utils.findRequiredViewAsType(source, R.id.battery_level, "field 'battery_level'", AppCompatTextView.class);
        target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", AppCompatTextView.class);
        target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", ImageView.class);
        target.cell = Utils.findRequiredViewAsType(source, R.id.cell, "field 'cell'", ImageView.class);
        target.moving_arrow = Utils.findRequiredViewAsType(source, R.id.moving_arrow, "field 'moving_arrow'", ImageView.class);
        target.verified_icon = Utils.findRequiredViewAsType(source, R.id.verified_icon, "field 'verified_icon'", ImageView.class);
        target.verified = Utils.findRequiredViewAsType(source, R.id.verified, "field 'verified'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is set to null; calling
        // unbind twice throws.
        TestFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once these fields are null, any later use of them in TestFragment throws
        // NullPointerException, so unbind belongs at the end of the view's life.
        target.date = null;
        target.merchant_name = null;
        target.phone_text = null;
        target.battery_level = null;
        target.no_network = null;
        target.wifi = null;
        target.cell = null;
        target.moving_arrow = null;
        target.verified_icon = null;
        target.verified = null;
    }
}
