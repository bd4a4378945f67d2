/*
 * Binds the txtTransactionState_invalid text view of a MyViewHolderInvalid row, which bindInvalid
 * later fills with the item's value, and releases it on unbind.
 */
package com.pos.pax.ui.activities.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class PrintKeyValAdapter$MyViewHolderInvalid_ViewBinding implements Unbinder {
  public PrintKeyValAdapter.MyViewHolderInvalid target;

  @UiThread
  public PrintKeyValAdapter$MyViewHolderInvalid_ViewBinding(
      PrintKeyValAdapter.MyViewHolderInvalid target, View source) {
    // target is kept so unbind can reach the holder; setting it to null there marks the binding as
    // spent.
    this.target = target;

    target.txtTransactionState_invalid = Utils.findRequiredViewAsType(source, R.id.txtTransactionState_invalid, "field 'txtTransactionState_invalid'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintKeyValAdapter.MyViewHolderInvalid target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTransactionState_invalid = null;
  }
}
