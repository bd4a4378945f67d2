/*
 * Binds MenuGridViewActivity's views from its layout into the activity's fields and sends
 * debounced clicks on btnDetails to onViewClicked. unbind reverses this: it clears those fields
 * and the click listener, so the binding no longer holds the views.
 */
package com.pos.pax.ui.activities;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class MenuGridViewActivity_ViewBinding implements Unbinder {
  public MenuGridViewActivity target;

  public View btnDetailsView;

  @UiThread
  public MenuGridViewActivity_ViewBinding(MenuGridViewActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuGridViewActivity_ViewBinding(final MenuGridViewActivity target, View source) {
    this.target = target;

    View view;
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    target.top_bar_icon = Utils.findRequiredViewAsType(source, R.id.top_bar_icon, "field 'top_bar_icon'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btnDetails, "method 'onViewClicked'");
    btnDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuGridViewActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.top_bar_icon = null;
    target.gridView = null;

    btnDetailsView.setOnClickListener(null);
    btnDetailsView = null;
  }
}
