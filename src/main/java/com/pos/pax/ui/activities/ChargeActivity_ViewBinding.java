/*
 * Connects ChargeActivity's layout views to its fields and click handlers, and undoes that on
 * unbind. The constructor looks up each view by id under the source view and assigns typed views
 * to the activity's fields. For clickable views it also attaches a debounced listener that calls
 * the matching handler. Clickable views are kept in this object's own fields, so unbind can remove
 * their listeners after nulling the activity's references. The activity's view fields are
 * therefore set only between construction and unbind.
 */
package com.pos.pax.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

import vn.luongvo.widget.iosswitchview.SwitchView;

public class ChargeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    public ChargeActivity target;

    /**
     * Clickable views are kept only so that unbind can detach their listeners.
     */
    public View chargeSerialView;
    public View topUpView;
    public View mciChargeView;
    public View irancellChargeView;
    public View rightelChargeView;
    public View taliaChargeView;
    public View wowTopUpTextView;
    public View previousStepView;
    public View detailsButtonView;
    public View returnBackView;

    /**
     * Binds against the activity's whole window, using its decor view as the lookup root.
     */
    @UiThread
    public ChargeActivity_ViewBinding(ChargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. Each lookup is a required one, so an id missing from the layout
     * raises an error naming the field or method from the description string instead of leaving a
     * null.
     */
    @UiThread
    public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found once, cast for the field, stored for unbind, then
        // given its listener.
        View view;
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
        target.top_bar_icon = Utils.findRequiredViewAsType(source, R.id.top_bar_icon, "field 'top_bar_icon'", ImageView.class);
        target.chargeTypeSelectionLayout = Utils.findRequiredViewAsType(source, R.id.chargeTypeSelectionLayout, "field 'chargeTypeSelectionLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.chargeSerialLayout, "field 'chargeSerialLayout' and method 'onChargeSerialClicked'");
        target.chargeSerialLayout = Utils.castView(view, R.id.chargeSerialLayout, "field 'chargeSerialLayout'", RelativeLayout.class);
        chargeSerialView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap does not run the step handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChargeSerialClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.topUpLayout, "field 'topUpLayout' and method 'onTopUpClicked'");
        target.topUpLayout = Utils.castView(view, R.id.topUpLayout, "field 'topUpLayout'", RelativeLayout.class);
        topUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopUpClicked();
            }
        });
        // Layouts that are only animated between, and never clicked, get a typed lookup with no
        // listener.
        target.chargeOperatorSelectionLayout = Utils.findRequiredViewAsType(source, R.id.chargeOperatorSelectionLayout, "field 'chargeOperatorSelectionLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mciCharge, "field 'mciCharge' and method 'onMciChargeClicked'");
        target.mciCharge = Utils.castView(view, R.id.mciCharge, "field 'mciCharge'", RelativeLayout.class);
        mciChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMciChargeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.irancellCharge, "field 'irancellCharge' and method 'onIrancellChargeClicked'");
        target.irancellCharge = Utils.castView(view, R.id.irancellCharge, "field 'irancellCharge'", RelativeLayout.class);
        irancellChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIrancellChargeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rightelCharge, "field 'rightelCharge' and method 'onRightelChargeClicked'");
        target.rightelCharge = Utils.castView(view, R.id.rightelCharge, "field 'rightelCharge'", RelativeLayout.class);
        rightelChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightelChargeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.taliaCharge, "field 'taliaCharge' and method 'onTaliaChargeClicked'");
        target.taliaCharge = Utils.castView(view, R.id.taliaCharge, "field 'taliaCharge'", RelativeLayout.class);
        taliaChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTaliaChargeClicked();
            }
        });
        target.chargeAmountSelectionLayout = Utils.findRequiredViewAsType(source, R.id.chargeAmountSelectionLayout, "field 'chargeAmountSelectionLayout'", LinearLayout.class);
        target.chargeAmountsList = Utils.findRequiredViewAsType(source, R.id.chargeAmountsList, "field 'chargeAmountsList'", RecyclerView.class);
        target.selectedOperatorLogo = Utils.findRequiredViewAsType(source, R.id.selectedOperatorLogo, "field 'selectedOperatorLogo'", AppCompatImageView.class);
        // The label gets a click handler, while the switch beside it below is bound as a field
        // only.
        view = Utils.findRequiredView(source, R.id.wowTopUpText, "field 'wowTopUpText' and method 'onWowTexClicked'");
        target.wowTopUpText = Utils.castView(view, R.id.wowTopUpText, "field 'wowTopUpText'", AppCompatTextView.class);
        wowTopUpTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWowTexClicked();
            }
        });
        target.wowChargeToggle = Utils.findRequiredViewAsType(source, R.id.wowChargeToggle, "field 'wowChargeToggle'", SwitchView.class);
        view = Utils.findRequiredView(source, R.id.previousStep, "field 'previousStep' and method 'onPreviousStepClicked'");
        target.previousStep = Utils.castView(view, R.id.previousStep, "field 'previousStep'", LinearLayout.class);
        previousStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviousStepClicked();
            }
        });
        // btnDetails and returnBack have handlers but no activity fields, so they are looked up
        // without a cast and stored only here.
        detailsButtonView = Utils.findRequiredView(source, R.id.btnDetails, "method 'onViewClicked'");
        detailsButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This is the only handler that takes the clicked view, passed through as p0.
                target.onViewClicked(p0);
            }
        });
        returnBackView = Utils.findRequiredView(source, R.id.returnBack, "method 'onReturnClicked'");
        returnBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReturnClicked();
            }
        });
    }

    /**
     * Clears the activity's view fields, then detaches and drops each listener this object
     * attached. A second call throws IllegalStateException because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps, so any repeat call fails the check above.
        this.target = null;

        target.type = null;
        target.top_bar_icon = null;
        target.chargeTypeSelectionLayout = null;
        target.chargeSerialLayout = null;
        target.topUpLayout = null;
        target.chargeOperatorSelectionLayout = null;
        target.mciCharge = null;
        target.irancellCharge = null;
        target.rightelCharge = null;
        target.taliaCharge = null;
        target.chargeAmountSelectionLayout = null;
        target.chargeAmountsList = null;
        target.selectedOperatorLogo = null;
        target.wowTopUpText = null;
        target.wowChargeToggle = null;
        target.previousStep = null;

        // Setting each listener to null stops the views from holding listeners, which in turn hold
        // the activity.
        chargeSerialView.setOnClickListener(null);
        chargeSerialView = null;
        topUpView.setOnClickListener(null);
        topUpView = null;
        mciChargeView.setOnClickListener(null);
        mciChargeView = null;
        irancellChargeView.setOnClickListener(null);
        irancellChargeView = null;
        rightelChargeView.setOnClickListener(null);
        rightelChargeView = null;
        taliaChargeView.setOnClickListener(null);
        taliaChargeView = null;
        wowTopUpTextView.setOnClickListener(null);
        wowTopUpTextView = null;
        previousStepView.setOnClickListener(null);
        previousStepView = null;
        detailsButtonView.setOnClickListener(null);
        detailsButtonView = null;
        returnBackView.setOnClickListener(null);
        returnBackView = null;
    }
}
