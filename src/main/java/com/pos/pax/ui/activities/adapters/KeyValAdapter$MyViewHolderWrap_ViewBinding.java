/*
 * Connects KeyValAdapter.MyViewHolderWrap to its row by storing the required value_wrap text view
 * in the holder. unbind clears the field and the holder reference, and throws if it has already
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

public class KeyValAdapter$MyViewHolderWrap_ViewBinding implements Unbinder {
  public KeyValAdapter.MyViewHolderWrap target;

  @UiThread
  public KeyValAdapter$MyViewHolderWrap_ViewBinding(KeyValAdapter.MyViewHolderWrap target,
                                                    View source) {
    this.target = target;

    // The lookup fails with an exception naming the field when the id is missing or has another
    // view type.
    target.value_wrap = Utils.findRequiredViewAsType(source, R.id.value_wrap, "field 'value_wrap'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyValAdapter.MyViewHolderWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value_wrap = null;
  }
}
