/*
 * Wires MyViewHolderFill.value_fill to the view with id value, the same id the plain text holder
 * uses, so both layouts share it; unbind drops the reference and may run only once.
 */
package com.pos.pax.ui.activities.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class PrintKeyValAdapter$MyViewHolderFill_ViewBinding implements Unbinder {
  public PrintKeyValAdapter.MyViewHolderFill target;

  @UiThread
  public PrintKeyValAdapter$MyViewHolderFill_ViewBinding(PrintKeyValAdapter.MyViewHolderFill target,
      View source) {
    this.target = target;

    // Throws if the row has no view with that id or the view is not an AppCompatTextView.
    target.value_fill = Utils.findRequiredViewAsType(source, R.id.value, "field 'value_fill'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintKeyValAdapter.MyViewHolderFill target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value_fill = null;
  }
}
