/*
 * Butter Knife binding for IdleActivity. The constructor looks up the view pager and the two alert
 * text views by id and writes them into the activity's fields, and unbind clears those fields
 * again. A missing view makes findRequiredViewAsType fail at bind time, and unbind may run only
 * once.
 */
package com.pos.pax.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class IdleActivity_ViewBinding implements Unbinder {
  private IdleActivity target;

  @UiThread
  public IdleActivity_ViewBinding(IdleActivity target) {
    // With no source given, the search runs on the activity window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdleActivity_ViewBinding(IdleActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.posNotInitiatedYetAlert = Utils.findRequiredViewAsType(source, R.id.posNotInitiatedYetAlert, "field 'posNotInitiatedYetAlert'", AppCompatTextView.class);
    target.posNotKeyInject = Utils.findRequiredViewAsType(source, R.id.posNotKeyInject, "field 'posNotKeyInject'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.posNotInitiatedYetAlert = null;
    target.posNotKeyInject = null;
  }
}
