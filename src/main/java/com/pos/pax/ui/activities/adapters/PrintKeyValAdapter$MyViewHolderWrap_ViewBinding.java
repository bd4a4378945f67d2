/*
 * Binds the single value_wrap view of a MyViewHolderWrap row, into which bindWrap writes the key
 * and value joined by a space, and clears the reference on unbind.
 */
package com.pos.pax.ui.activities.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class PrintKeyValAdapter$MyViewHolderWrap_ViewBinding implements Unbinder {
  public PrintKeyValAdapter.MyViewHolderWrap target;

  @UiThread
  public PrintKeyValAdapter$MyViewHolderWrap_ViewBinding(
      PrintKeyValAdapter.MyViewHolderWrap target, View source) {
    this.target = target;

    // The last argument names the field only for the error message thrown when the view is
    // missing.
    target.value_wrap = Utils.findRequiredViewAsType(source, R.id.value_wrap, "field 'value_wrap'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintKeyValAdapter.MyViewHolderWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value_wrap = null;
  }
}
