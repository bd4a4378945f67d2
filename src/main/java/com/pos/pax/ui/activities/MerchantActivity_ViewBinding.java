/*
 * Wires a MerchantActivity's views and click handlers to its layout, then undoes that wiring on
 * request. The parent ReportActivity binding runs first, then this class looks up each required
 * view under the given root and stores it in the activity's fields. It attaches a debouncing click
 * listener that calls the matching activity method, and it loads the bank names string array. The
 * clickable views are also kept in this object's own fields so that unbind() can detach their
 * listeners, clear the activity's references and then hand off to the parent's unbind.
 */
package com.pos.pax.ui.activities;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

import vn.luongvo.widget.iosswitchview.SwitchView;

public class MerchantActivity_ViewBinding extends ReportActivity_ViewBinding {
  /**
   * Activity being bound; it is set to null by unbind(), so a non-null value means the bindings
   * are still live.
   */
  public MerchantActivity target;

  /**
   * Click-target views are kept here rather than read back from the activity, because several have
   * no activity field and unbind() still needs them to remove their listeners.
   */
  public View viewTerminalAccountsList;

  public View viewBtnDetails;

  public View viewRequestPaper;

  public View viewSupportRequest;

  public View viewSettleWithSwitch;

  public View viewChangeMerchantPassword;

  public View viewUpdate;

  public View viewReportsDropDownLayout;

  public View viewServicesDropDownLayout;

  public View viewOtherDropDownLayout;

  public View viewReturnBack;

  @UiThread
  public MerchantActivity_ViewBinding(MerchantActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // hierarchy can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantActivity_ViewBinding(final MerchantActivity target, View source) {
    // The parent binding must run first so inherited ReportActivity fields are bound before the
    // Merchant-specific ones; the parent also receives the same root.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredView lookup fails with an exception naming the quoted field or method if
    // the id is absent from the layout, so a layout change that drops one of these ids stops the
    // screen from opening.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    target.top_bar_icon = Utils.findRequiredViewAsType(source, R.id.top_bar_icon, "field 'top_bar_icon'", ImageView.class);
    target.reports_items_container = Utils.findRequiredViewAsType(source, R.id.reports_items_container, "field 'reports_items_container'", LinearLayout.class);
    target.service_items_container = Utils.findRequiredViewAsType(source, R.id.service_items_container, "field 'service_items_container'", LinearLayout.class);
    target.other_items_container = Utils.findRequiredViewAsType(source, R.id.other_items_container, "field 'other_items_container'", LinearLayout.class);
    target.merchantReceiptToggle = Utils.findRequiredViewAsType(source, R.id.merchantReceiptToggle, "field 'merchantReceiptToggle'", SwitchView.class);
    target.reports_dropdown_icon = Utils.findRequiredViewAsType(source, R.id.reports_dropdown_icon, "field 'reports_dropdown_icon'", AppCompatImageView.class);
    target.services_dropdown_icon = Utils.findRequiredViewAsType(source, R.id.services_dropdown_icon, "field 'services_dropdown_icon'", AppCompatImageView.class);
    target.other_dropdown_icon = Utils.findRequiredViewAsType(source, R.id.other_dropdown_icon, "field 'other_dropdown_icon'", AppCompatImageView.class);
    target.customPrintLayout = Utils.findRequiredView(source, R.id.customPrintLayout, "field 'customPrintLayout'");
    target.print_recycler_view = Utils.findRequiredViewAsType(source, R.id.print_recycler_view, "field 'print_recycler_view'", RecyclerView.class);
    // This one view is both a field and a click target: it is found as a plain View for the
    // listener, then cast to FrameLayout for the field, and the same instance is kept for
    // unbind().
    view = Utils.findRequiredView(source, R.id.terminalAccountsList, "field 'terminalAccountsList' and method 'onTerminalAccountsListClicked'");
    target.terminalAccountsList = Utils.castView(view, R.id.terminalAccountsList, "field 'terminalAccountsList'", FrameLayout.class);
    viewTerminalAccountsList = view;
    // The debouncing listener ignores clicks that follow another too quickly, so a double tap
    // calls onTerminalAccountsListClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTerminalAccountsListClicked();
      }
    });
    // The field parentLayout is filled from the id parentLayoutMerchant, so renaming either one
    // alone breaks the lookup.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayoutMerchant, "field 'parentLayout'", RelativeLayout.class);
    // This is the only handler that receives the clicked view; onViewClicked gets v, so it can
    // tell which view fired.
    view = Utils.findRequiredView(source, R.id.btnDetails, "method 'onViewClicked'");
    viewBtnDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are click targets only; the activity gets no field for them, just the
    // handler call.
    view = Utils.findRequiredView(source, R.id.requestPaper, "method 'onRequestPaperClicked'");
    viewRequestPaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRequestPaperClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.supportRequest, "method 'onSupportRequestClicked'");
    viewSupportRequest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSupportRequestClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settleWithSwitch, "method 'onSettleWithSwitchClicked'");
    viewSettleWithSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettleWithSwitchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeMerchantPassword, "method 'onChangeMerchantPasswordClicked'");
    viewChangeMerchantPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeMerchantPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "method 'onUpdateClicked'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reportsDropDownlayout, "method 'onReportsDropDownLayoutClicked'");
    viewReportsDropDownLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReportsDropDownLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.servicesDropDownLayout, "method 'onServicesDropDownLayoutClicked'");
    viewServicesDropDownLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onServicesDropDownLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.otherDropDownLayout, "method 'onOtherDropDownLayoutClicked'");
    viewOtherDropDownLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtherDropDownLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.returnBack, "method 'onReturnClicked'");
    viewReturnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReturnClicked();
      }
    });

    // The string array is read through the root view's context, so it reflects that context's
    // resources and configuration.
    Resources res = source.getContext().getResources();
    target.banks = res.getStringArray(R.array.banks);
  }

  @Override
  public void unbind() {
    // A local copy is taken before the field is cleared, so the nulling below can still reach the
    // activity.
    MerchantActivity target = this.target;
    // Calling unbind() a second time reaches this check and throws, because the first call has
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding views after unbind; code that
    // reads these fields afterwards will see null.
    target.type = null;
    target.top_bar_icon = null;
    target.reports_items_container = null;
    target.service_items_container = null;
    target.other_items_container = null;
    target.merchantReceiptToggle = null;
    target.reports_dropdown_icon = null;
    target.services_dropdown_icon = null;
    target.other_dropdown_icon = null;
    target.customPrintLayout = null;
    target.print_recycler_view = null;
    target.terminalAccountsList = null;
    target.parentLayout = null;

    // Detaching each listener drops the anonymous class, which holds the activity, so the views no
    // longer keep it reachable.
    viewTerminalAccountsList.setOnClickListener(null);
    viewTerminalAccountsList = null;
    viewBtnDetails.setOnClickListener(null);
    viewBtnDetails = null;
    viewRequestPaper.setOnClickListener(null);
    viewRequestPaper = null;
    viewSupportRequest.setOnClickListener(null);
    viewSupportRequest = null;
    viewSettleWithSwitch.setOnClickListener(null);
    viewSettleWithSwitch = null;
    viewChangeMerchantPassword.setOnClickListener(null);
    viewChangeMerchantPassword = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewReportsDropDownLayout.setOnClickListener(null);
    viewReportsDropDownLayout = null;
    viewServicesDropDownLayout.setOnClickListener(null);
    viewServicesDropDownLayout = null;
    viewOtherDropDownLayout.setOnClickListener(null);
    viewOtherDropDownLayout = null;
    viewReturnBack.setOnClickListener(null);
    viewReturnBack = null;

    // The parent unbinds last, after this class has finished with its own fields, which reverses
    // the order used in the constructor.
    super.unbind();
  }
}
