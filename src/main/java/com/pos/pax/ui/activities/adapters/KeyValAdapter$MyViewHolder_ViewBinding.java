/*
 * Connects KeyValAdapter.MyViewHolder to its row by storing the key and value text views found in
 * the source view. unbind nulls both fields and the holder reference, and throws if it has already
 * run.
 */
package com.pos.pax.ui.activities.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class KeyValAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public KeyValAdapter.MyViewHolder target;

  @UiThread
  public KeyValAdapter$MyViewHolder_ViewBinding(KeyValAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or is not an AppCompatTextView, so a row layout
    // must contain both views.
    target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", AppCompatTextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyValAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.key = null;
    target.value = null;
  }
}
