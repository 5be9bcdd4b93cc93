/*
 * Binds the test activity's fragment container to its field and clears it on unbind, throwing if
 * unbind is repeated.
 */
package com.android.autohome.feature.home.fragemnt;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class TestBleActivity_ViewBinding implements Unbinder {
  private TestBleActivity target;

  /**
   * Uses the window's decor view as the root, so the lookup spans the whole activity layout.
   */
  @UiThread
  public TestBleActivity_ViewBinding(TestBleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestBleActivity_ViewBinding(TestBleActivity target, View source) {
    this.target = target;

    // Throws if the layout has no fragment_content view of type FrameLayout.
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestBleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContent = null;
  }
}
