/*
 * Binds CardSwipedActivity's details button for the ButterKnife library. The constructor attaches
 * a click listener that calls onViewClicked on the activity and keeps the view, so unbind can
 * detach the listener. A second unbind throws because target is already null.
 */
package com.pos.pax.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class CardSwipedActivity_ViewBinding implements Unbinder {
  public CardSwipedActivity target;

  public View detailsView;

  @UiThread
  public CardSwipedActivity_ViewBinding(CardSwipedActivity target) {
    // The activity window's decor view is used as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardSwipedActivity_ViewBinding(final CardSwipedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnDetails, "method 'onViewClicked'");
    detailsView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // posted through.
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
    CardSwipedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    detailsView.setOnClickListener(null);
    detailsView = null;
  }
}
