/*
 * Connects a FuelCardActivity to its layout and resources. The constructor stores each looked-up
 * view in the matching activity field, attaches click handlers that route the balance,
 * transactions, charge and details views to their activity methods, and loads the banks string
 * array. unbind nulls the view fields and detaches all four listeners, so neither side keeps the
 * other alive; banks is left as loaded. The constructor must run on the UI thread once the layout
 * is set, and unbind may run only once.
 */
package com.pos.pax.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class FuelCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second call is detected.
   */
  public FuelCardActivity target;

  /**
   * The four click-only views are held here rather than in the activity, so unbind can remove
   * their listeners.
   */
  public View viewFuelCardBalance;

  public View viewFuelCardTransactions;

  public View viewFuelCardCharge;

  public View viewBtnDetails;

  @UiThread
  public FuelCardActivity_ViewBinding(FuelCardActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuelCardActivity_ViewBinding(final FuelCardActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in the message, and binding stops at that view.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    target.top_bar_icon = Utils.findRequiredViewAsType(source, R.id.top_bar_icon, "field 'top_bar_icon'", ImageView.class);
    target.customPrintLayout = Utils.findRequiredView(source, R.id.customPrintLayout, "field 'customPrintLayout'");
    target.print_recycler_view = Utils.findRequiredViewAsType(source, R.id.print_recycler_view, "field 'print_recycler_view'", RecyclerView.class);
    target.print_txtTransactionType = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionType, "field 'print_txtTransactionType'", AppCompatTextView.class);
    target.print_txtTerminalName = Utils.findRequiredViewAsType(source, R.id.print_txtTerminalName, "field 'print_txtTerminalName'", AppCompatTextView.class);
    target.print_txtTransactionDate = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionDate, "field 'print_txtTransactionDate'", AppCompatTextView.class);
    target.print_txtTransactionTime = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionTime, "field 'print_txtTransactionTime'", AppCompatTextView.class);
    target.duplicatePrintLayout = Utils.findRequiredViewAsType(source, R.id.duplicatePrintLayout, "field 'duplicatePrintLayout'", LinearLayout.class);
    target.print_txtDuplicatePrint = Utils.findRequiredViewAsType(source, R.id.print_txtDuplicatePrint, "field 'print_txtDuplicatePrint'", AppCompatTextView.class);
    target.print_txtDuplicatePrintTime = Utils.findRequiredViewAsType(source, R.id.print_txtDuplicatePrintTime, "field 'print_txtDuplicatePrintTime'", AppCompatTextView.class);
    target.print_fuelTransTable = Utils.findRequiredViewAsType(source, R.id.print_fuelTransTable, "field 'print_fuelTransTable'", LinearLayout.class);
    target.transListView = Utils.findRequiredViewAsType(source, R.id.transListView, "field 'transListView'", ListView.class);
    target.transListLayout = Utils.findRequiredViewAsType(source, R.id.transListLayout, "field 'transListLayout'", LinearLayout.class);
    viewFuelCardBalance = Utils.findRequiredView(source, R.id.fuelCardBalance, "method 'onFuelCardBalanceClicked'");
    // Debounced: further clicks are ignored until the listener's reset has run on the main thread,
    // so a quick double tap starts one balance action.
    viewFuelCardBalance.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The three card handlers take no argument, so the clicked view is not passed on; only
        // onViewClicked receives it.
        target.onFuelCardBalanceClicked();
      }
    });
    viewFuelCardTransactions = Utils.findRequiredView(source, R.id.fuelCardTransactions, "method 'onFuelCardTransactionsClicked'");
    viewFuelCardTransactions.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFuelCardTransactionsClicked();
      }
    });
    viewFuelCardCharge = Utils.findRequiredView(source, R.id.fuelCardCharge, "method 'onFuelCardChargeClicked'");
    viewFuelCardCharge.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFuelCardChargeClicked();
      }
    });
    viewBtnDetails = Utils.findRequiredView(source, R.id.btnDetails, "method 'onViewClicked'");
    viewBtnDetails.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Resources come from the source view's context and are read once here; unbind leaves banks
    // set.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.banks = res.getStringArray(R.array.banks);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuelCardActivity target = this.target;
    // Fails before clearing anything, so a double unbind cannot null the fields of an activity
    // that was bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.top_bar_icon = null;
    target.customPrintLayout = null;
    target.print_recycler_view = null;
    target.print_txtTransactionType = null;
    target.print_txtTerminalName = null;
    target.print_txtTransactionDate = null;
    target.print_txtTransactionTime = null;
    target.duplicatePrintLayout = null;
    target.print_txtDuplicatePrint = null;
    target.print_txtDuplicatePrintTime = null;
    target.print_fuelTransTable = null;
    target.transListView = null;
    target.transListLayout = null;

    // Each anonymous listener holds the activity; removing it from its view breaks that reference
    // before the field is dropped.
    viewFuelCardBalance.setOnClickListener(null);
    viewFuelCardBalance = null;
    viewFuelCardTransactions.setOnClickListener(null);
    viewFuelCardTransactions = null;
    viewFuelCardCharge.setOnClickListener(null);
    viewFuelCardCharge = null;
    viewBtnDetails.setOnClickListener(null);
    viewBtnDetails = null;
  }
}
