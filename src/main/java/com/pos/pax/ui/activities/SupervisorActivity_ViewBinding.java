/*
 * Looks up the supervisor screen's views in a root view, stores them on a SupervisorActivity, and
 * connects sixteen clickable views to the activity's handler methods; unbind reverses all of it.
 * The parent ReportActivity_ViewBinding binds its own views first through super, and unbind clears
 * this class's references before handing over to super.unbind, so parent and child bindings are
 * set up and torn down as a chain. Each clickable view is also kept in a field of this object so
 * that its listener can be removed during unbind. The constructors must run on the UI thread once
 * the layout exists, and unbind may run only once per binding.
 */
package com.pos.pax.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pos.pax.R;

public class SupervisorActivity_ViewBinding extends ReportActivity_ViewBinding {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  public SupervisorActivity target6;

  /**
   * Holds the btnDetails view only so that unbind can detach its listener; each View field below
   * plays the same role for its own id.
   */
  public View detailsButton;

  public View UnSettledTransactionsButton2;

  public View LastReceiptPrintButton2;

  public View SpecialReceiptPrintButton2;

  public View DetailedReportButton2;

  public View AccumulativeReceiptButton2;

  public View SupportServiceButton2;

  public View FirstInitButton2;

  public View CardOwnerPassButton2;

  public View CardOwnerParamsButton2;

  public View UpdateButton2;

  public View ExitButton2;

  public View reportsDropDownLayoutButton2;

  public View systemManagerDropDownLayoutButton2;

  public View otherDropDownLayoutButton2;

  public View returnBackButton;

  /**
   * Searches the window's decor view, so it can find the views only after the activity's content
   * view has been set; before that, the first required lookup throws.
   */
  @UiThread
  public SupervisorActivity_ViewBinding(SupervisorActivity target6) {
    this(target6, target6.getWindow().getDecorView());
  }

  /**
   * Order matters: super binds the ReportActivity fields before this class fills the
   * supervisor-specific ones. Any required id absent from source, or a view of the wrong class,
   * makes Utils throw an IllegalStateException whose message uses the description string, and
   * binding stops part way.
   */
  @UiThread
  public SupervisorActivity_ViewBinding(final SupervisorActivity target, View source) {
    super(target, source);
    this.target6 = target;
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    target.top_bar_icon = Utils.findRequiredViewAsType(source, R.id.top_bar_icon, "field 'top_bar_icon'", ImageView.class);
    target.reports_items_container = Utils.findRequiredViewAsType(source, R.id.reports_items_container, "field 'reports_items_container'", LinearLayout.class);
    target.system_manager_items_container = Utils.findRequiredViewAsType(source, R.id.system_manager_items_container, "field 'system_manager_items_container'", LinearLayout.class);
    target.other_items_container = Utils.findRequiredViewAsType(source, R.id.other_items_container, "field 'other_items_container'", LinearLayout.class);
    target.reports_dropdown_icon = Utils.findRequiredViewAsType(source, R.id.reports_dropdown_icon, "field 'reports_dropdown_icon'", AppCompatImageView.class);
    target.system_manager_dropdown_icon = Utils.findRequiredViewAsType(source, R.id.system_manager_dropdown_icon, "field 'system_manager_dropdown_icon'", AppCompatImageView.class);
    target.other_dropdown_icon = Utils.findRequiredViewAsType(source, R.id.other_dropdown_icon, "field 'other_dropdown_icon'", AppCompatImageView.class);
    // customPrintLayout is kept as a plain View, so no class check is made for it.
    target.customPrintLayout = Utils.findRequiredView(source, R.id.customPrintLayout, "field 'customPrintLayout'");
    target.print_recycler_view = Utils.findRequiredViewAsType(source, R.id.print_recycler_view, "field 'print_recycler_view'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.FadingCircle = Utils.findRequiredViewAsType(source, R.id.FadingCircle, "field 'FadingCircle'", SpinKitView.class);
    // Only this listener passes the clicked view on; every other handler below takes no arguments.
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap runs the
    // handler once.
    View view = Utils.findRequiredView(source, R.id.btnDetails, "method 'onViewClicked'");
    this.detailsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unSettledTransactions, "method 'onUnSettledTransactionsClicked'");
    this.UnSettledTransactionsButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnSettledTransactionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lastReceiptPrint, "method 'onLastReceiptPrintClicked'");
    this.LastReceiptPrintButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastReceiptPrintClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.specialReceiptPrint, "method 'onSpecialReceiptPrintClicked'");
    this.SpecialReceiptPrintButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpecialReceiptPrintClicked();
      }
    });
    // Id dataileReport is wired to the activity's Report method; the string argument is used only
    // in the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.dataileReport, "method 'Report'");
    this.DetailedReportButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Report();
      }
    });
    view = Utils.findRequiredView(source, R.id.accumulativeReceipt, "method 'onAccumulativeReceiptClicked'");
    this.AccumulativeReceiptButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccumulativeReceiptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.supportService, "method 'onSupportServiceClicked'");
    this.SupportServiceButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportServiceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.firstInit, "method 'onFirstInitClicked'");
    this.FirstInitButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstInitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardOwnerPass, "method 'onCardOwnerPassClicked'");
    this.CardOwnerPassButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardOwnerPassClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardOwnerParams, "method 'onCardOwnerParamsClicked'");
    this.CardOwnerParamsButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardOwnerParamsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "method 'onUpdateClicked'");
    this.UpdateButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onExitClicked'");
    this.ExitButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClicked();
      }
    });
    // Each of the three drop-down headers gets its own handler. The ids differ in case
    // (reportsDropDownlayout, systemManagerDropDownlayout, otherDropDownLayout) and must match the
    // R.id names exactly.
    view = Utils.findRequiredView(source, R.id.reportsDropDownlayout, "method 'onReportsDropDownLayoutClicked'");
    this.reportsDropDownLayoutButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportsDropDownLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.systemManagerDropDownlayout, "method 'onSystemManagerDropDownLayoutClicked'");
    this.systemManagerDropDownLayoutButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSystemManagerDropDownLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.otherDropDownLayout, "method 'onOtherDropDownLayoutClicked'");
    this.otherDropDownLayoutButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherDropDownLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.returnBack, "method 'onReturnClicked'");
    this.returnBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClicked();
      }
    });
    // banks comes from resources through the source view's context rather than from a view lookup,
    // and unbind does not clear it.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.banks = res.getStringArray(R.array.banks);
  }

  /**
   * Throws if called twice, because target6 is nulled first. It then drops every view reference on
   * the activity and detaches and forgets each stored clickable view, and only at the end lets
   * super.unbind clear the ReportActivity fields.
   */
  @Override
  public void unbind() {
    SupervisorActivity target6 = this.target6;
    if (target6 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target6 = null;
    target6.type = null;
    target6.top_bar_icon = null;
    target6.reports_items_container = null;
    target6.system_manager_items_container = null;
    target6.other_items_container = null;
    target6.reports_dropdown_icon = null;
    target6.system_manager_dropdown_icon = null;
    target6.other_dropdown_icon = null;
    target6.customPrintLayout = null;
    target6.print_recycler_view = null;
    target6.parentLayout = null;
    target6.FadingCircle = null;
    // Removing the listener drops the anonymous listener's reference to the activity, so a view
    // that outlives the screen no longer keeps the activity reachable.
    this.detailsButton.setOnClickListener(null);
    this.detailsButton = null;
    this.UnSettledTransactionsButton2.setOnClickListener(null);
    this.UnSettledTransactionsButton2 = null;
    this.LastReceiptPrintButton2.setOnClickListener(null);
    this.LastReceiptPrintButton2 = null;
    this.SpecialReceiptPrintButton2.setOnClickListener(null);
    this.SpecialReceiptPrintButton2 = null;
    this.DetailedReportButton2.setOnClickListener(null);
    this.DetailedReportButton2 = null;
    this.AccumulativeReceiptButton2.setOnClickListener(null);
    this.AccumulativeReceiptButton2 = null;
    this.SupportServiceButton2.setOnClickListener(null);
    this.SupportServiceButton2 = null;
    this.FirstInitButton2.setOnClickListener(null);
    this.FirstInitButton2 = null;
    this.CardOwnerPassButton2.setOnClickListener(null);
    this.CardOwnerPassButton2 = null;
    this.CardOwnerParamsButton2.setOnClickListener(null);
    this.CardOwnerParamsButton2 = null;
    this.UpdateButton2.setOnClickListener(null);
    this.UpdateButton2 = null;
    this.ExitButton2.setOnClickListener(null);
    this.ExitButton2 = null;
    this.reportsDropDownLayoutButton2.setOnClickListener(null);
    this.reportsDropDownLayoutButton2 = null;
    this.systemManagerDropDownLayoutButton2.setOnClickListener(null);
    this.systemManagerDropDownLayoutButton2 = null;
    this.otherDropDownLayoutButton2.setOnClickListener(null);
    this.otherDropDownLayoutButton2 = null;
    this.returnBackButton.setOnClickListener(null);
    this.returnBackButton = null;
    // Parent teardown runs last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}
