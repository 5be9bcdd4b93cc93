/*
 * Binds fragment_content from the root view into the activity's field with no click handlers;
 * unbind() clears that one field and may run only once.
 */
package com.android.autohome.feature.buy.manage;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class ManageBuyBarActivity_ViewBinding implements Unbinder {
  private ManageBuyBarActivity target;

  public ManageBuyBarActivity_ViewBinding(ManageBuyBarActivity target) {
    // Looks the id up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ManageBuyBarActivity_ViewBinding(ManageBuyBarActivity target, View source) {
    this.target = target;

    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ManageBuyBarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContent = null;
  }
}
