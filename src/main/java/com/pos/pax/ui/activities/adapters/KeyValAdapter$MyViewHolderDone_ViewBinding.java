/*
 * Connects KeyValAdapter.MyViewHolderDone to its row. The constructor finds the required text view
 * in the source view and stores it in the holder's field, and unbind clears both the field and the
 * reference to the holder.
 */
package com.pos.pax.ui.activities.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class KeyValAdapter$MyViewHolderDone_ViewBinding implements Unbinder {
  public KeyValAdapter.MyViewHolderDone target;

  @UiThread
  public KeyValAdapter$MyViewHolderDone_ViewBinding(KeyValAdapter.MyViewHolderDone target,
                                                    View source) {
    this.target = target;

    // Throws when the id is absent or the view is not an AppCompatTextView; the quoted field name
    // appears in that error.
    target.txtTransactionState_done = Utils.findRequiredViewAsType(source, R.id.txtTransactionState_done, "field 'txtTransactionState_done'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyValAdapter.MyViewHolderDone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTransactionState_done = null;
  }
}
