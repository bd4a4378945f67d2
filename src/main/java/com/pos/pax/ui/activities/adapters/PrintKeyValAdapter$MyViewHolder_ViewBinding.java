/*
 * Fills the key and value fields of a MyViewHolder from its row and clears both on unbind; the
 * colon and plain bind paths of PrintKeyValAdapter both write through these two views.
 */
package com.pos.pax.ui.activities.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class PrintKeyValAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public PrintKeyValAdapter.MyViewHolder target;

  @UiThread
  public PrintKeyValAdapter$MyViewHolder_ViewBinding(PrintKeyValAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife.bind in the holder's constructor reaches this class by the holder's class name
    // with _ViewBinding appended.
    target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", AppCompatTextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintKeyValAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.key = null;
    target.value = null;
  }
}
