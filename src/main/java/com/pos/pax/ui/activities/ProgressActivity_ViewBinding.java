/*
 * Binds ProgressActivity's title and message text views and its abort button. Debounced clicks on
 * the button go to onAbortClicked with the clicked view. unbind nulls those fields, removes the
 * button's listener, and throws if it is called again after target has been cleared.
 */
package com.pos.pax.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pos.pax.R;

public class ProgressActivity_ViewBinding implements Unbinder {
  public ProgressActivity target;

  public View btnAbortProcessView;

  @UiThread
  public ProgressActivity_ViewBinding(ProgressActivity target) {
    // Delegates with the window's decor view as the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressActivity_ViewBinding(final ProgressActivity target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    target.loadingMessage = Utils.findRequiredViewAsType(source, R.id.loadingMessage, "field 'loadingMessage'", AppCompatTextView.class);
    View view;
    // A single lookup serves both the field and the click listener; castView then checks that the
    // view is an AppCompatImageButton.
    view = Utils.findRequiredView(source, R.id.btnAbortProcess, "field 'btnAbortProcess' and method 'onAbortClicked'");
    target.btnAbortProcess = Utils.castView(view, R.id.btnAbortProcess, "field 'btnAbortProcess'", AppCompatImageButton.class);
    btnAbortProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbortClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.loadingMessage = null;
    target.btnAbortProcess = null;

    // Clearing the listener ends the link from the button back to the activity captured by the
    // listener.
    btnAbortProcessView.setOnClickListener(null);
    btnAbortProcessView = null;
  }
}
