/*
 * Assigns the value view of a MyViewHolderText row, which bindText fills with the item's value,
 * and sets it back to null on unbind.
 */
package com.pos.pax.ui.activities.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class PrintKeyValAdapter$MyViewHolderText_ViewBinding implements Unbinder {
  public PrintKeyValAdapter.MyViewHolderText target;

  @UiThread
  public PrintKeyValAdapter$MyViewHolderText_ViewBinding(PrintKeyValAdapter.MyViewHolderText target,
      View source) {
    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintKeyValAdapter.MyViewHolderText target = this.target;
    // Calling unbind a second time throws instead of doing nothing, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;
  }
}
