/*
 * Binds PasswordActivity's view fields from a root view and wires two callbacks: text changes in
 * amount_et call onEtChanged, and clicks on edit_price call onEditPriceClicked. The constructor
 * fills the activity's fields and keeps the two listened-to views and the watcher in its own
 * fields, because unbind needs them to detach the listeners. Each binding can be unbound once;
 * unbind clears the target's fields, removes both listeners and throws on a second call.
 */
package com.pos.pax.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.poovam.pinedittextfield.CirclePinField;
import com.pos.pax.R;
import com.pos.pax.custom.KeyBoardPedPin;
import com.pos.pax.custom.KeyBoardViewPin;

public class PasswordActivity_ViewBinding implements Unbinder {
    public PasswordActivity target;

    /**
     * Kept only so unbind can remove the watcher and the click listener from the same view objects
     * they were added to.
     */
    public View amountView;
    public TextWatcher amountTextWatcher;
    public View editPriceView;

    @UiThread
    public PasswordActivity_ViewBinding(PasswordActivity target) {
        // Searches from the window's decor view, so every bound id must be somewhere in the
        // activity's current view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
        this.target = target;

        // Each Butterknife lookup throws when the id is absent or the view has another type, and
        // the quoted description names the field in that error.
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
        target.top_bar_icon = Utils.findRequiredViewAsType(source, R.id.top_bar_icon, "field 'top_bar_icon'", ImageView.class);
        target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", KeyBoardPedPin.class);
        target.amountKeyboard = Utils.findRequiredViewAsType(source, R.id.amountKeyboard, "field 'amountKeyboard'", KeyBoardViewPin.class);

        View view;
        // The description names both the field and the method because this one view serves both
        // bindings.
        view = Utils.findRequiredView(source, R.id.amount_et, "field 'amount_et' and method 'onEtChanged'");
        target.amount_et = Utils.castView(view, R.id.amount_et, "field 'amount_et'", AppCompatEditText.class);
        amountView = view;
        // Only onTextChanged forwards anything; it passes the whole current text, not just the
        // changed span given by start and count.
        amountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                target.onEtChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) view).addTextChangedListener(amountTextWatcher);

        target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", CirclePinField.class);
        target.amount_layout = Utils.findRequiredView(source, R.id.amount_layout, "field 'amount_layout'");
        target.password_layout = Utils.findRequiredView(source, R.id.password_layout, "field 'password_layout'");
        target.amount_tv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amount_tv'", AppCompatTextView.class);

        // Like amount_et, this view is both stored and given a listener, so it is also kept in
        // editPriceView.
        view = Utils.findRequiredView(source, R.id.edit_price, "field 'edit_price' and method 'onEditPriceClicked'");
        target.edit_price = Utils.castView(view, R.id.edit_price, "field 'edit_price'", LinearLayout.class);
        editPriceView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so onEditPriceClicked does not
        // run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEditPriceClicked();
            }
        });

        // The field names differ from the ids here: amount_frame comes from price_frame and
        // btnClose from btnDetails.
        target.amount_frame = Utils.findRequiredView(source, R.id.price_frame, "field 'amount_frame'");
        target.btn_accept = Utils.findRequiredViewAsType(source, R.id.btnAccept, "field 'btn_accept'", AppCompatButton.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnDetails, "field 'btnClose'", AppCompatImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the binding no longer holds the activity
        // even if a later step throws.
        this.target = null;

        target.type = null;
        target.top_bar_icon = null;
        target.keyboard = null;
        target.amountKeyboard = null;
        target.amount_et = null;
        target.password_et = null;
        target.amount_layout = null;
        target.password_layout = null;
        target.amount_tv = null;
        target.edit_price = null;
        target.amount_frame = null;
        target.btn_accept = null;
        target.btnClose = null;

        ((TextView) amountView).removeTextChangedListener(amountTextWatcher);
        amountTextWatcher = null;
        amountView = null;

        editPriceView.setOnClickListener(null);
        editPriceView = null;
    }
}
