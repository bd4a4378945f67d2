/*
 * Connects an IdleFragment to its layout: the constructor looks up each view by id and stores it
 * in the matching target field, and unbind clears those fields and drops the target. A binding can
 * be unbound only once.
 */
package com.pos.pax.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class IdleFragment_ViewBinding implements Unbinder {
  public IdleFragment target;

  @UiThread
  public IdleFragment_ViewBinding(IdleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // the layout must contain all seven views.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", AppCompatTextView.class);
    target.merchant_name = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchant_name'", AppCompatTextView.class);
    target.battery_level = Utils.findRequiredViewAsType(source, R.id.battery_level, "field 'battery_level'", AppCompatTextView.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", AppCompatTextView.class);
    target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", ImageView.class);
    target.cell = Utils.findRequiredViewAsType(source, R.id.cell, "field 'cell'", ImageView.class);
    target.moving_arrow = Utils.findRequiredViewAsType(source, R.id.moving_arrow, "field 'moving_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdleFragment target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the binding no longer refers to the fragment
    // after this call.
    this.target = null;

    target.date = null;
    target.merchant_name = null;
    target.battery_level = null;
    target.no_network = null;
    target.wifi = null;
    target.cell = null;
    target.moving_arrow = null;
  }
}
