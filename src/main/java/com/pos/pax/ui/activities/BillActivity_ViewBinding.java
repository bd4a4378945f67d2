/*
 * Binds BillActivity's views and click handlers for the ButterKnife library. The constructor looks
 * up each required view, assigns the text and icon fields, and attaches click listeners to three
 * views that call the activity's handlers. Those views are kept in fields so unbind can detach the
 * listeners and clear the activity's references. unbind is allowed once.
 */
package com.pos.pax.ui.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class BillActivity_ViewBinding implements Unbinder {
  public BillActivity target;

  public View manualLayoutView;

  public View scanLayoutView;

  public View detailsView;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    // With no root view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is absent or of the wrong
    // type.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    target.top_bar_icon = Utils.findRequiredViewAsType(source, R.id.top_bar_icon, "field 'top_bar_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.billManualLayout, "method 'onManualBillBtnClicked'");
    manualLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been posted
    // through, so rapid double taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManualBillBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.billScanLayout, "method 'onStartScanBtnClicked'");
    scanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartScanBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDetails, "method 'onViewClicked'");
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.top_bar_icon = null;

    manualLayoutView.setOnClickListener(null);
    manualLayoutView = null;
    scanLayoutView.setOnClickListener(null);
    scanLayoutView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
  }
}
