/*
 * Wires ScannerActivity's btnDetails view to onViewClicked through a debouncing click listener.
 * unbind removes that listener and may be called only once.
 */
package com.pos.pax.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class ScannerActivity_ViewBinding implements Unbinder {
  public ScannerActivity target;

  public View btnDetailsView;

  @UiThread
  public ScannerActivity_ViewBinding(ScannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScannerActivity_ViewBinding(final ScannerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no btnDetails view exists under source, naming the onViewClicked method in the
    // message.
    view = Utils.findRequiredView(source, R.id.btnDetails, "method 'onViewClicked'");
    btnDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnDetailsView.setOnClickListener(null);
    btnDetailsView = null;
  }
}
