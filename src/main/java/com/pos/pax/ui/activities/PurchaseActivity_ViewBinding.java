/*
 * Binds PurchaseActivity's title text, top-bar icon and loading message. Debounced clicks on
 * btnDetails are routed to onViewClicked without storing that button in a field. unbind clears the
 * three fields and the listener, and throws if it is called twice.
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

public class PurchaseActivity_ViewBinding implements Unbinder {
  public PurchaseActivity target;

  public View btnDetailsView;

  @UiThread
  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    target.top_bar_icon = Utils.findRequiredViewAsType(source, R.id.top_bar_icon, "field 'top_bar_icon'", ImageView.class);
    target.loadingMessage = Utils.findRequiredViewAsType(source, R.id.loadingMessage, "field 'loadingMessage'", AppCompatTextView.class);
    View view;
    // btnDetails is looked up only for its listener; the view is kept in btnDetailsView so that
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btnDetails, "method 'onViewClicked'");
    btnDetailsView = view;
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
    PurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.top_bar_icon = null;
    target.loadingMessage = null;

    // Detaching the listener drops its captured reference to the activity.
    btnDetailsView.setOnClickListener(null);
    btnDetailsView = null;
  }
}
