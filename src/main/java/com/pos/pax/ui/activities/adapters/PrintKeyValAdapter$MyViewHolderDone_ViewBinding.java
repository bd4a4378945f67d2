/*
 * Connects a MyViewHolderDone to its row: the constructor finds the txtTransactionState_done view
 * in the inflated layout and stores it on the holder, and unbind sets that field back to null so
 * the holder stops referencing the view.
 */
package com.pos.pax.ui.activities.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class PrintKeyValAdapter$MyViewHolderDone_ViewBinding implements Unbinder {
  public PrintKeyValAdapter.MyViewHolderDone target;

  @UiThread
  public PrintKeyValAdapter$MyViewHolderDone_ViewBinding(PrintKeyValAdapter.MyViewHolderDone target,
      View source) {
    this.target = target;

    target.txtTransactionState_done = Utils.findRequiredViewAsType(source, R.id.txtTransactionState_done, "field 'txtTransactionState_done'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintKeyValAdapter.MyViewHolderDone target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTransactionState_done = null;
  }
}
