/*
 * Binds PedPasswordActivity's eight annotated fields from a root view, so the amount, price and
 * password views exist before after runs. No listeners are set here; the keypad, buttons and pin
 * field are looked up by the activity itself. unbind only clears the fields and throws if the
 * binding was already cleared.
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
import butterknife.internal.Utils;

import com.pos.pax.R;

public class PedPasswordActivity_ViewBinding implements Unbinder {
  public PedPasswordActivity target;

  @UiThread
  public PedPasswordActivity_ViewBinding(PedPasswordActivity target) {
    // Uses the window's decor view as root, so the ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PedPasswordActivity_ViewBinding(PedPasswordActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has the wrong type, naming
    // the field.
    target.amount_et = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amount_et'", AppCompatEditText.class);
    target.amount_tv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amount_tv'", AppCompatTextView.class);
    target.amount_layout = Utils.findRequiredView(source, R.id.amount_layout, "field 'amount_layout'");
    target.edit_price = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'edit_price'", LinearLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    target.top_bar_icon = Utils.findRequiredViewAsType(source, R.id.top_bar_icon, "field 'top_bar_icon'", ImageView.class);
    // The amount_frame field is taken from the price_frame id.
    target.amount_frame = Utils.findRequiredView(source, R.id.price_frame, "field 'amount_frame'");
    target.password_layout = Utils.findRequiredView(source, R.id.password_layout, "field 'password_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PedPasswordActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear a target that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight bound fields are cleared; the fields bindViews filled keep their views.
    target.amount_et = null;
    target.amount_tv = null;
    target.amount_layout = null;
    target.edit_price = null;
    target.type = null;
    target.top_bar_icon = null;
    target.amount_frame = null;
    target.password_layout = null;
  }
}
