/*
 * Connects KeyValAdapter.MyViewHolderText to its row by looking up the value text view in the
 * source view and storing it on the holder; unbind undoes this once.
 */
package com.pos.pax.ui.activities.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class KeyValAdapter$MyViewHolderText_ViewBinding implements Unbinder {
  public KeyValAdapter.MyViewHolderText target;

  @UiThread
  public KeyValAdapter$MyViewHolderText_ViewBinding(KeyValAdapter.MyViewHolderText target,
                                                    View source) {
    this.target = target;

    // The view must exist and be an AppCompatTextView, or the lookup throws with the quoted field
    // name in the message.
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyValAdapter.MyViewHolderText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;
  }
}
