/*
 * Looks up the three text views of a MyViewHolderTable row (amount, trace number and time),
 * assigns them to the holder, and clears all three on unbind. The ids match the ones
 * ReportPrintAdapter.addDetailRow looks up in the same table-details layout.
 */
package com.pos.pax.ui.activities.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class PrintKeyValAdapter$MyViewHolderTable_ViewBinding implements Unbinder {
  public PrintKeyValAdapter.MyViewHolderTable target;

  @UiThread
  public PrintKeyValAdapter$MyViewHolderTable_ViewBinding(PrintKeyValAdapter.MyViewHolderTable target,
      View source) {
    this.target = target;

    // Lookups run in order, so a missing id stops the constructor at that point and leaves the
    // later fields unset.
    target.amountToRial = Utils.findRequiredViewAsType(source, R.id.amountToRial, "field 'amountToRial'", AppCompatTextView.class);
    target.traceNumber = Utils.findRequiredViewAsType(source, R.id.traceNumber, "field 'traceNumber'", AppCompatTextView.class);
    target.transactionTime = Utils.findRequiredViewAsType(source, R.id.transactionTime, "field 'transactionTime'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintKeyValAdapter.MyViewHolderTable target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountToRial = null;
    target.traceNumber = null;
    target.transactionTime = null;
  }
}
