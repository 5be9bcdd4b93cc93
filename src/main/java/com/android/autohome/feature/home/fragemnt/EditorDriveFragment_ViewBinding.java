/*
 * Binds the editor fragment's list and add button from an inflated view, routes debounced button
 * clicks to the fragment's onViewClicked, and on unbind clears both fields and the click listener.
 * The constructor fills the fields, so unbind must come after it and only once.
 */
package com.android.autohome.feature.home.fragemnt;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class EditorDriveFragment_ViewBinding implements Unbinder {
  private EditorDriveFragment target;

  /**
   * Held only so unbind can detach the click listener from the button.
   */
  private View btnAddtoView;

  @UiThread
  public EditorDriveFragment_ViewBinding(final EditorDriveFragment target, View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_addto, "field 'btnAddto' and method 'onViewClicked'");
    target.btnAddto = Utils.castView(view, R.id.btn_addto, "field 'btnAddto'", Button.class);
    btnAddtoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorDriveFragment target = this.target;
    // A second unbind throws here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.btnAddto = null;

    btnAddtoView.setOnClickListener(null);
    btnAddtoView = null;
  }
}
