/*
 * Connects a FilterActivity to its layout. The constructor looks up each view by resource id and
 * stores it in the matching public field of the activity, then wires the btnDetails view so a
 * click reaches the activity's onViewClicked with the clicked view. unbind reverses this: it nulls
 * every field it set and detaches the click listener, so neither the views nor the activity keep a
 * reference to the other. The constructor must run on the UI thread after the layout is set, and
 * unbind may run only once.
 */
package com.pos.pax.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;
import com.tiper.MaterialSpinner;

public class FilterActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null, and that null marks the bindings as cleared, so a
   * second unbind throws.
   */
  public FilterActivity target;

  /**
   * Kept here so unbind can remove the listener it attached to btnDetails; the activity has no
   * field for this view.
   */
  public View viewBtnDetails;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    // Searches the whole window by using the decor view as the root, so the activity's content
    // view must already be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted text names the field in that error, so a broken layout is easy to trace. A layout
    // missing any one of these ids stops the binding at that view.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    target.top_bar_icon = Utils.findRequiredViewAsType(source, R.id.top_bar_icon, "field 'top_bar_icon'", ImageView.class);
    target.trTypeSpinner = Utils.findRequiredViewAsType(source, R.id.trTypeSpinner, "field 'trTypeSpinner'", MaterialSpinner.class);
    target.lastTransRecyclerView = Utils.findRequiredViewAsType(source, R.id.lastTransRecyclerView, "field 'lastTransRecyclerView'", RecyclerView.class);
    target.dateSelectButton = Utils.findRequiredViewAsType(source, R.id.dateSelectButton, "field 'dateSelectButton'", TextView.class);
    target.timeSelectButton = Utils.findRequiredViewAsType(source, R.id.timeSelectButton, "field 'timeSelectButton'", TextView.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btnAccept, "field 'btnAccept'", AppCompatButton.class);
    target.btnDetailsReport = Utils.findRequiredViewAsType(source, R.id.btnDetailsReport, "field 'btnDetailsReport'", RelativeLayout.class);
    target.btnPrint = Utils.findRequiredViewAsType(source, R.id.btnPrint, "field 'btnPrint'", RelativeLayout.class);
    // Kept as a plain View with no cast, so any view type under this id is accepted.
    target.customPrintLayout = Utils.findRequiredView(source, R.id.customPrintLayout, "field 'customPrintLayout'");
    target.print_recycler_view = Utils.findRequiredViewAsType(source, R.id.print_recycler_view, "field 'print_recycler_view'", RecyclerView.class);
    target.print_txtTransactionType = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionType, "field 'print_txtTransactionType'", AppCompatTextView.class);
    target.print_txtTerminalName = Utils.findRequiredViewAsType(source, R.id.print_txtTerminalName, "field 'print_txtTerminalName'", AppCompatTextView.class);
    target.print_txtTransactionDate = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionDate, "field 'print_txtTransactionDate'", AppCompatTextView.class);
    target.print_txtTransactionTime = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionTime, "field 'print_txtTransactionTime'", AppCompatTextView.class);
    target.print_txtTransactionsCount = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionsCount, "field 'print_txtTransactionsCount'", AppCompatTextView.class);
    target.print_txtTransactionsAmountSum = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionsAmountSum, "field 'print_txtTransactionsAmountSum'", AppCompatTextView.class);
    target.print_txtTransactionDateLayout = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionDateLayout, "field 'print_txtTransactionDateLayout'", LinearLayout.class);
    target.print_txtTransactionDateTo = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionDateTo, "field 'print_txtTransactionDateTo'", AppCompatTextView.class);
    target.print_txtTransactionDateFrom = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionDateFrom, "field 'print_txtTransactionDateFrom'", AppCompatTextView.class);
    target.print_txtTransactionDateTimeLayoutFrom = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionDateTimeLayoutFrom, "field 'print_txtTransactionDateTimeLayoutFrom'", LinearLayout.class);
    target.print_txtTransactionDateTimeLayoutFromDate = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionDateTimeLayoutFromDate, "field 'print_txtTransactionDateTimeLayoutFromDate'", AppCompatTextView.class);
    target.print_txtTransactionDateTimeLayoutFromTime = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionDateTimeLayoutFromTime, "field 'print_txtTransactionDateTimeLayoutFromTime'", AppCompatTextView.class);
    target.print_txtTransactionDateTimeLayoutTo = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionDateTimeLayoutTo, "field 'print_txtTransactionDateTimeLayoutTo'", LinearLayout.class);
    target.print_txtTransactionDateTimeLayoutToDate = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionDateTimeLayoutToDate, "field 'print_txtTransactionDateTimeLayoutToDate'", AppCompatTextView.class);
    target.print_txtTransactionDateTimeLayoutToTime = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionDateTimeLayoutToTime, "field 'print_txtTransactionDateTimeLayoutToTime'", AppCompatTextView.class);
    target.print_txtTerminalId = Utils.findRequiredViewAsType(source, R.id.print_txtTerminalId, "field 'print_txtTerminalId'", AppCompatTextView.class);
    // The description names a method rather than a field, because this view is looked up only to
    // attach a click handler.
    viewBtnDetails = Utils.findRequiredView(source, R.id.btnDetails, "method 'onViewClicked'");
    // The debouncing listener ignores further clicks until its reset has run on the main thread,
    // so a quick double tap calls onViewClicked once.
    viewBtnDetails.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, so one handler can tell its sources apart.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    // Checked before anything is cleared, so a repeated call fails at once instead of writing
    // nulls into an activity that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops holding the activity even if a later step fails.
    this.target = null;

    // After this block, any later use of these fields in the activity, such as a late callback,
    // sees null.
    target.type = null;
    target.top_bar_icon = null;
    target.trTypeSpinner = null;
    target.lastTransRecyclerView = null;
    target.dateSelectButton = null;
    target.timeSelectButton = null;
    target.btnAccept = null;
    target.btnDetailsReport = null;
    target.btnPrint = null;
    target.customPrintLayout = null;
    target.print_recycler_view = null;
    target.print_txtTransactionType = null;
    target.print_txtTerminalName = null;
    target.print_txtTransactionDate = null;
    target.print_txtTransactionTime = null;
    target.print_txtTransactionsCount = null;
    target.print_txtTransactionsAmountSum = null;
    target.print_txtTransactionDateLayout = null;
    target.print_txtTransactionDateTo = null;
    target.print_txtTransactionDateFrom = null;
    target.print_txtTransactionDateTimeLayoutFrom = null;
    target.print_txtTransactionDateTimeLayoutFromDate = null;
    target.print_txtTransactionDateTimeLayoutFromTime = null;
    target.print_txtTransactionDateTimeLayoutTo = null;
    target.print_txtTransactionDateTimeLayoutToDate = null;
    target.print_txtTransactionDateTimeLayoutToTime = null;
    target.print_txtTerminalId = null;

    // The anonymous listener holds the activity, so it is removed from the view to break that
    // reference before the field is dropped.
    viewBtnDetails.setOnClickListener(null);
    viewBtnDetails = null;
  }
}
