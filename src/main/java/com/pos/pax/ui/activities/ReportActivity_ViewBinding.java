/*
 * Binds ReportActivity's views and click handlers in the ButterKnife style. The constructor first
 * lets the PrintActivityBase binding run. It then finds each required view under source, stores it
 * in the target's public fields, and wires five buttons to target methods through debouncing
 * listeners. unbind undoes this in reverse: it clears the target fields, detaches the listeners,
 * then unbinds the base class. It may run only once, because the cleared target acts as the guard.
 */
package com.pos.pax.ui.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class ReportActivity_ViewBinding extends PrintActivityBase_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public ReportActivity target;

  /**
   * Each button view is kept only so unbind can remove its listener later.
   */
  public View unSettledTransactionsView;

  public View lastReceiptPrintView;

  public View specialReceiptPrintView;

  public View dataileReportView;

  public View accumulativeReceiptView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this class's own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another type, naming
    // the field in its message.
    target.print_recycler_view = Utils.findRequiredViewAsType(source, R.id.print_recycler_view, "field 'print_recycler_view'", RecyclerView.class);
    target.unsetteledTable = Utils.findRequiredViewAsType(source, R.id.unsetteledTable, "field 'unsetteledTable'", LinearLayout.class);
    target.unsetteledTransDate = Utils.findRequiredViewAsType(source, R.id.transDate, "field 'unsetteledTransDate'", AppCompatTextView.class);
    target.unsetteledTransactionTime = Utils.findRequiredViewAsType(source, R.id.transactionTime, "field 'unsetteledTransactionTime'", AppCompatTextView.class);
    target.unsetteledTraceNumber = Utils.findRequiredViewAsType(source, R.id.traceNumber, "field 'unsetteledTraceNumber'", AppCompatTextView.class);
    target.unsetteledAmountToRial = Utils.findRequiredViewAsType(source, R.id.amountToRial, "field 'unsetteledAmountToRial'", AppCompatTextView.class);
    target.customPrintLayout = Utils.findRequiredView(source, R.id.customPrintLayout, "field 'customPrintLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.unSettledTransactions, "method 'onUnSettledTransactionsClicked'");
    unSettledTransactionsView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so a
    // double tap does not run an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnSettledTransactionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lastReceiptPrint, "method 'onLastReceiptPrintClicked'");
    lastReceiptPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLastReceiptPrintClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.specialReceiptPrint, "method 'onSpecialReceiptPrintClicked'");
    specialReceiptPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpecialReceiptPrintClicked();
      }
    });
    // The dataileReport id is wired to the target's Report method.
    view = Utils.findRequiredView(source, R.id.dataileReport, "method 'Report'");
    dataileReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Report();
      }
    });
    view = Utils.findRequiredView(source, R.id.accumulativeReceipt, "method 'onAccumulativeReceiptClicked'");
    accumulativeReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccumulativeReceiptClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // Throws on a second call instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.print_recycler_view = null;
    target.unsetteledTable = null;
    target.unsetteledTransDate = null;
    target.unsetteledTransactionTime = null;
    target.unsetteledTraceNumber = null;
    target.unsetteledAmountToRial = null;
    target.customPrintLayout = null;

    // Listeners are removed before the references are dropped, so the buttons can no longer call
    // into a target that has been released.
    unSettledTransactionsView.setOnClickListener(null);
    unSettledTransactionsView = null;
    lastReceiptPrintView.setOnClickListener(null);
    lastReceiptPrintView = null;
    specialReceiptPrintView.setOnClickListener(null);
    specialReceiptPrintView = null;
    dataileReportView.setOnClickListener(null);
    dataileReportView = null;
    accumulativeReceiptView.setOnClickListener(null);
    accumulativeReceiptView = null;

    // The base class is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}
