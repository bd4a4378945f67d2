/*
 * Binds ThirdPartyActivity's four view fields and the btnDetails click to onViewClicked, and
 * clears them again in unbind. The one-argument constructor searches the window's decor view, so
 * it works only after the content view is set, and any missing id or wrong view class throws.
 */
package com.pos.pax.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class ThirdPartyActivity_ViewBinding implements Unbinder {
  public ThirdPartyActivity target;

  public View detailsButton;

  @UiThread
  public ThirdPartyActivity_ViewBinding(ThirdPartyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdPartyActivity_ViewBinding(final ThirdPartyActivity target, View source) {
    this.target = target;
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    target.top_bar_icon = Utils.findRequiredViewAsType(source, R.id.top_bar_icon, "field 'top_bar_icon'", ImageView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.userInput, "field 'amount'", AppCompatEditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.first_layout, "field 'layout'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.btnDetails, "method 'onViewClicked'");
    detailsButton = view;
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
    ThirdPartyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.type = null;
    target.top_bar_icon = null;
    target.amount = null;
    target.layout = null;
    detailsButton.setOnClickListener(null);
    detailsButton = null;
  }
}
