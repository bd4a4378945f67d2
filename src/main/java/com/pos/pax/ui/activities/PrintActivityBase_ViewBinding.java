/*
 * Looks up the print screen's shared views in a view tree and stores them in the fields of a
 * PrintActivityBase, then clears those fields again on unbind. The one-argument constructor uses
 * the activity window's decor view as the tree, so the activity's content view must already be
 * set. Each lookup goes through ButterKnife's findRequiredViewAsType, which throws if the id is
 * absent or the view is not of the given class, so binding stops at the first missing view. The
 * target field also marks whether binding is live: unbind nulls it, and a second unbind throws.
 */
package com.pos.pax.ui.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class PrintActivityBase_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  public PrintActivityBase target;

  @UiThread
  public PrintActivityBase_ViewBinding(PrintActivityBase target) {
    // Uses the decor view as the lookup root, so the whole window hierarchy is searched for each
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintActivityBase_ViewBinding(PrintActivityBase target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when a lookup fails.
    target.duplicatePrintLayout = Utils.findRequiredViewAsType(source, R.id.duplicatePrintLayout, "field 'duplicatePrintLayout'", LinearLayout.class);
    target.print_txtDuplicatePrintTime = Utils.findRequiredViewAsType(source, R.id.print_txtDuplicatePrintTime, "field 'print_txtDuplicatePrintTime'", AppCompatTextView.class);
    target.print_recycler_view = Utils.findRequiredViewAsType(source, R.id.print_recycler_view, "field 'print_recycler_view'", RecyclerView.class);
    target.print_txtTransactionType = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionType, "field 'print_txtTransactionType'", AppCompatTextView.class);
    target.print_txtTerminalName = Utils.findRequiredViewAsType(source, R.id.print_txtTerminalName, "field 'print_txtTerminalName'", AppCompatTextView.class);
    target.print_txtTerminalPhone = Utils.findRequiredViewAsType(source, R.id.print_txtTerminalPhone, "field 'print_txtTerminalPhone'", AppCompatTextView.class);
    target.print_txtTransactionDateTime = Utils.findRequiredViewAsType(source, R.id.print_txtTransactionDateTime, "field 'print_txtTransactionDateTime'", AppCompatTextView.class);
    target.txtTerminalName = Utils.findRequiredViewAsType(source, R.id.txtTerminalName, "field 'txtTerminalName'", AppCompatTextView.class);
    target.txtTerminalPhone = Utils.findRequiredViewAsType(source, R.id.txtTerminalPhone, "field 'txtTerminalPhone'", AppCompatTextView.class);
    target.txtTransactionType = Utils.findRequiredViewAsType(source, R.id.txtTransactionType, "field 'txtTransactionType'", AppCompatTextView.class);
    target.txtTransactionTime = Utils.findRequiredViewAsType(source, R.id.txtTransactionTime, "field 'txtTransactionTime'", AppCompatTextView.class);
    target.txtTransactionDate = Utils.findRequiredViewAsType(source, R.id.txtTransactionDate, "field 'txtTransactionDate'", AppCompatTextView.class);
    target.rePrinttxtTransactionDuplicate = Utils.findRequiredViewAsType(source, R.id.rePrinttxtTransactionDuplicate, "field 'rePrinttxtTransactionDuplicate'", AppCompatTextView.class);
    target.rePrinttxtTransactionDate = Utils.findRequiredViewAsType(source, R.id.rePrinttxtTransactionDate, "field 'rePrinttxtTransactionDate'", AppCompatTextView.class);
    target.rePrint = Utils.findRequiredViewAsType(source, R.id.rePrint, "field 'rePrint'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    PrintActivityBase target = this.target;
    // A second call throws instead of passing silently, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds references to these view objects.
    target.duplicatePrintLayout = null;
    target.print_txtDuplicatePrintTime = null;
    target.print_recycler_view = null;
    target.print_txtTransactionType = null;
    target.print_txtTerminalName = null;
    target.print_txtTerminalPhone = null;
    target.print_txtTransactionDateTime = null;
    target.txtTerminalName = null;
    target.txtTerminalPhone = null;
    target.txtTransactionType = null;
    target.txtTransactionTime = null;
    target.txtTransactionDate = null;
    target.rePrinttxtTransactionDuplicate = null;
    target.rePrinttxtTransactionDate = null;
    target.rePrint = null;
  }
}
