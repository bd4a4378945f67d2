/*
 * Butter Knife binding for InternetActivity. It fills the title, icon and list fields from the
 * layout by id and wires the return and details buttons to the activity's click methods. unbind
 * clears the fields, detaches both click listeners and drops the view references, and a second
 * call throws.
 */
package com.pos.pax.ui.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class InternetActivity_ViewBinding implements Unbinder {
  private InternetActivity target;

  private View btnDetailsView;

  private View returnBackView;

  @UiThread
  public InternetActivity_ViewBinding(InternetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternetActivity_ViewBinding(final InternetActivity target, View source) {
    this.target = target;

    View view;
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    target.top_bar_icon = Utils.findRequiredViewAsType(source, R.id.top_bar_icon, "field 'top_bar_icon'", ImageView.class);
    target.internetChargeAmountsList = Utils.findRequiredViewAsType(source, R.id.internetChargeAmountsList, "field 'internetChargeAmountsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnDetails, "method 'onViewClicked'");
    btnDetailsView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // handling the previous one, so a double tap on details triggers a single back navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.returnBack, "method 'onReturnClicked'");
    returnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReturnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InternetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.top_bar_icon = null;
    target.internetChargeAmountsList = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which in turn hold the activity.
    btnDetailsView.setOnClickListener(null);
    btnDetailsView = null;
    returnBackView.setOnClickListener(null);
    returnBackView = null;
  }
}
