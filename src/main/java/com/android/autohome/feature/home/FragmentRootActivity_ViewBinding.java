/*
 * Binds the fragment_content FrameLayout of FragmentRootActivity to its field and clears it on
 * unbind. No view here gets a click listener, so the binding holds no state beyond the target.
 */
package com.android.autohome.feature.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class FragmentRootActivity_ViewBinding implements Unbinder {
  private FragmentRootActivity target;

  public FragmentRootActivity_ViewBinding(FragmentRootActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FragmentRootActivity_ViewBinding(FragmentRootActivity target, View source) {
    this.target = target;

    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentRootActivity target = this.target;
    // Throws on a second call, because the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContent = null;
  }
}
