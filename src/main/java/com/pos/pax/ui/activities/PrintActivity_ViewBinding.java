/*
 * Extends the base print-screen binding with PrintActivity's own views, three click handlers and a
 * string array resource. The base constructor runs first and binds the shared views; this one then
 * binds the rest. It wires btnDetails and btnBackOnError to onViewClicked and btnPrint to
 * onPrintClick through DebouncingOnClickListener. The clicked views are kept in fields so that
 * unbind can detach their listeners. unbind clears this class's state first and then calls the
 * base unbind, which clears the shared views.
 */
package com.pos.pax.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class PrintActivity_ViewBinding extends PrintActivityBase_ViewBinding {
  /**
   * Kept apart from the base class's target field so this level can detect its own double unbind;
   * both are set during construction and cleared in turn by unbind.
   */
  public PrintActivity target5;

  public View btnDetailsView;

  public View btnPrintView;

  public View btnBackOnErrorView;

  @UiThread
  public PrintActivity_ViewBinding(PrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintActivity_ViewBinding(final PrintActivity target, View source) {
    super(target, source);

    this.target5 = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // Bound as a plain View, so no type check is done on this one.
    target.printLayout = Utils.findRequiredView(source, R.id.customPrintLayout, "field 'printLayout'");
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnDetails, "field 'btnDetails' and method 'onViewClicked'");
    target.btnDetails = Utils.castView(view, R.id.btnDetails, "field 'btnDetails'", RelativeLayout.class);
    btnDetailsView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive right after one it has just
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrint, "field 'btnPrint' and method 'onPrintClick'");
    target.btnPrint = Utils.castView(view, R.id.btnPrint, "field 'btnPrint'", RelativeLayout.class);
    btnPrintView = view;
    // The print button calls onPrintClick without passing the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClick();
      }
    });
    target.btnSuccessLayout = Utils.findRequiredViewAsType(source, R.id.btnSuccessLayout, "field 'btnSuccessLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBackOnError, "field 'btnBackOnError' and method 'onViewClicked'");
    target.btnBackOnError = Utils.castView(view, R.id.btnBackOnError, "field 'btnBackOnError'", LinearLayout.class);
    btnBackOnErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", AppCompatTextView.class);
    // The base constructor already bound this field with the same id and type; it is looked up
    // again here and cleared in both unbind methods.
    target.print_recycler_view = Utils.findRequiredViewAsType(source, R.id.print_recycler_view, "field 'print_recycler_view'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Comes from the resources of the source view's context, not from a view, and unbind leaves it
    // set.
    target.banks = res.getStringArray(R.array.banks);
  }

  @Override
  public void unbind() {
    PrintActivity target = this.target5;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target5 = null;

    target.recycler_view = null;
    target.printLayout = null;
    target.question = null;
    target.btnDetails = null;
    target.btnPrint = null;
    target.btnSuccessLayout = null;
    target.btnBackOnError = null;
    target.yes = null;
    target.print_recycler_view = null;

    // Removing the listeners drops the references to the activity captured by the anonymous
    // listeners.
    btnDetailsView.setOnClickListener(null);
    btnDetailsView = null;
    btnPrintView.setOnClickListener(null);
    btnPrintView = null;
    btnBackOnErrorView.setOnClickListener(null);
    btnBackOnErrorView = null;

    // Runs last so that the shared fields are cleared after this class's fields, and so that the
    // base check for a double unbind still applies.
    super.unbind();
  }
}
