/*
 * Connects KeyValAdapter.MyViewHolderInvalid to its row by storing the required text view found in
 * the source view. unbind nulls that field and the holder reference, so only the first unbind call
 * succeeds.
 */
package com.pos.pax.ui.activities.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class KeyValAdapter$MyViewHolderInvalid_ViewBinding implements Unbinder {
  public KeyValAdapter.MyViewHolderInvalid target;

  @UiThread
  public KeyValAdapter$MyViewHolderInvalid_ViewBinding(KeyValAdapter.MyViewHolderInvalid target,
                                                       View source) {
    this.target = target;

    target.txtTransactionState_invalid = Utils.findRequiredViewAsType(source, R.id.txtTransactionState_invalid, "field 'txtTransactionState_invalid'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyValAdapter.MyViewHolderInvalid target = this.target;
    // Clearing target first makes any later unbind call throw here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTransactionState_invalid = null;
  }
}
