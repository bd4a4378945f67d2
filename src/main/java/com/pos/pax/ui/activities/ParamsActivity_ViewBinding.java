/*
 * Attaches the server-settings form of a ParamsActivity and wires its save and details buttons.
 * The constructor resolves every required view under a root view and also reads the banks string
 * array from the root's resources. It keeps the two clickable views so that unbind can detach
 * their listeners after it nulls the activity's view fields. unbind may run only once per binding.
 */
package com.pos.pax.ui.activities;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

import vn.luongvo.widget.iosswitchview.SwitchView;

public class ParamsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    public ParamsActivity target;

    /**
     * The save button view, held so its click listener can be removed on unbind.
     */
    public View viewSaveParams;

    /**
     * The details button view, held for the same reason; it has no matching field on the activity.
     */
    public View viewBtnDetails;

    @UiThread
    public ParamsActivity_ViewBinding(ParamsActivity target) {
        // Defaults the root to the decor view, so setContentView must already have run or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParamsActivity_ViewBinding(final ParamsActivity target, View source) {
        this.target = target;

        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
        target.top_bar_icon = Utils.findRequiredViewAsType(source, R.id.top_bar_icon, "field 'top_bar_icon'", ImageView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        View view;
        // The quoted description appears in the error message if the id is missing, and names both
        // the field and the click method bound to this one view.
        view = Utils.findRequiredView(source, R.id.saveParams, "field 'saveParams' and method 'onSaveParamsClicked'");
        target.saveParams = Utils.castView(view, R.id.saveParams, "field 'saveParams'", AppCompatButton.class);
        viewSaveParams = view;
        // Debounced, so a rapid double tap on save produces a single onSaveParamsClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveParamsClicked();
            }
        });
        // Main server settings: a protocol radio group with normal and SSL choices, plus IP and
        // port text fields.
        target.mainServerProtocol = Utils.findRequiredViewAsType(source, R.id.mainServerProtocol, "field 'mainServerProtocol'", RadioGroup.class);
        target.mainServerNormalProtocol = Utils.findRequiredViewAsType(source, R.id.mainServerNormalProtocol, "field 'mainServerNormalProtocol'", AppCompatRadioButton.class);
        target.mainServerSSLProtocol = Utils.findRequiredViewAsType(source, R.id.mainServerSSLProtocol, "field 'mainServerSSLProtocol'", AppCompatRadioButton.class);
        target.mainServerIP = Utils.findRequiredViewAsType(source, R.id.mainServerIP, "field 'mainServerIP'", AppCompatEditText.class);
        target.mainServerPort = Utils.findRequiredViewAsType(source, R.id.mainServerPort, "field 'mainServerPort'", AppCompatEditText.class);
        // Second server settings mirror the main server's fields and add an activation switch.
        target.secondServerActivateToggle = Utils.findRequiredViewAsType(source, R.id.secondServerActivateToggle, "field 'secondServerActivateToggle'", SwitchView.class);
        target.secondServerProtocol = Utils.findRequiredViewAsType(source, R.id.secondServerProtocol, "field 'secondServerProtocol'", RadioGroup.class);
        target.secondServerNormalProtocol = Utils.findRequiredViewAsType(source, R.id.secondServerNormalProtocol, "field 'secondServerNormalProtocol'", AppCompatRadioButton.class);
        target.secondServerSSLProtocol = Utils.findRequiredViewAsType(source, R.id.secondServerSSLProtocol, "field 'secondServerSSLProtocol'", AppCompatRadioButton.class);
        target.secondServerIP = Utils.findRequiredViewAsType(source, R.id.secondServerIP, "field 'secondServerIP'", AppCompatEditText.class);
        target.secondServerPort = Utils.findRequiredViewAsType(source, R.id.secondServerPort, "field 'secondServerPort'", AppCompatEditText.class);
        // The default ID text field is paired with its own activation switch.
        target.defaultID = Utils.findRequiredViewAsType(source, R.id.defaultID, "field 'defaultID'", AppCompatEditText.class);
        target.defaultIDActivateToggle = Utils.findRequiredViewAsType(source, R.id.defaultIDActivateToggle, "field 'defaultIDActivateToggle'", SwitchView.class);
        // Bound as a plain View with no type check, unlike the typed lookups around it.
        target.customPrintLayout = Utils.findRequiredView(source, R.id.customPrintLayout, "field 'customPrintLayout'");
        target.print_recycler_view = Utils.findRequiredViewAsType(source, R.id.print_recycler_view, "field 'print_recycler_view'", RecyclerView.class);
        target.print_txtTransactionType = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionType, "field 'print_txtTransactionType'", AppCompatTextView.class);
        // Only a click handler is bound here, and it forwards the tapped view to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btnDetails, "method 'onViewClicked'");
        viewBtnDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The root's context is used to load the resource array at bind time, so target.banks
        // holds the array as it stood when the binding was made.
        Context context = source.getContext();
        target.banks = context.getResources().getStringArray(R.array.banks);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParamsActivity target = this.target;
        // Throws on a second call, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.type = null;
        target.top_bar_icon = null;
        target.scrollview = null;
        target.saveParams = null;
        target.mainServerProtocol = null;
        target.mainServerNormalProtocol = null;
        target.mainServerSSLProtocol = null;
        target.mainServerIP = null;
        target.mainServerPort = null;
        target.secondServerActivateToggle = null;
        target.secondServerProtocol = null;
        target.secondServerNormalProtocol = null;
        target.secondServerSSLProtocol = null;
        target.secondServerIP = null;
        target.secondServerPort = null;
        target.defaultID = null;
        target.defaultIDActivateToggle = null;
        target.customPrintLayout = null;
        target.print_recycler_view = null;
        target.print_txtTransactionType = null;

        // Listeners are detached before the references are dropped, so the views no longer point
        // back into the activity.
        viewSaveParams.setOnClickListener(null);
        viewSaveParams = null;
        viewBtnDetails.setOnClickListener(null);
        viewBtnDetails = null;
    }
}
