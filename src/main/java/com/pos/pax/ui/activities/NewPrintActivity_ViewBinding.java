/*
 * Attaches the print screen's views to a NewPrintActivity on top of the bindings made by
 * PrintActivityBase_ViewBinding, and wires two click handlers. The constructor looks up each
 * required view under a root view and keeps the two clickable views, so that unbind can detach
 * their listeners before it clears the activity's fields and then hands off to the base unbind.
 */
package com.pos.pax.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class NewPrintActivity_ViewBinding extends PrintActivityBase_ViewBinding {
    public NewPrintActivity target;

    public View viewBtnPrint;

    public View viewBtnDetails;

    @UiThread
    public NewPrintActivity_ViewBinding(NewPrintActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set; each
        // required lookup fails if its id is absent from the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPrintActivity_ViewBinding(final NewPrintActivity target, View source) {
        // The base class binds its own fields before this subclass binds the layout-specific ones.
        super(target, source);

        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.printLayout = Utils.findRequiredView(source, R.id.customPrintLayout, "field 'printLayout'");
        target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", AppCompatTextView.class);
        target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", AppCompatTextView.class);
        target.print_recycler_view = Utils.findRequiredViewAsType(source, R.id.print_recycler_view, "field 'print_recycler_view'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnPrint, "field 'btnPrint' and method 'onPrintClick'");
        target.btnPrint = Utils.castView(view, R.id.btnPrint, "field 'btnPrint'", RelativeLayout.class);
        // Kept only so unbind can remove the listener later.
        viewBtnPrint = view;
        // The debouncing listener keeps a quick double tap from starting two prints.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrintClick();
            }
        });
        // btnDetails has no field on the activity, only a click handler, which receives the tapped
        // view.
        view = Utils.findRequiredView(source, R.id.btnDetails, "method 'onViewClicked'");
        viewBtnDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewPrintActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.printLayout = null;
        target.question = null;
        target.yes = null;
        target.print_recycler_view = null;
        target.btnPrint = null;

        viewBtnPrint.setOnClickListener(null);
        viewBtnPrint = null;
        viewBtnDetails.setOnClickListener(null);
        viewBtnDetails = null;

        // The base bindings are cleared last, after this subclass has released its own views.
        super.unbind();
    }
}
