/*
 * Binds the two views of UpdateBleGuideFragment and clears them again. The constructor looks up
 * tv_message and iv_image in the given root view and assigns them to the fragment's fields; unbind
 * sets those fields back to null.
 */
package com.android.autohome.feature.home.blue.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class UpdateBleGuideFragment_ViewBinding implements Unbinder {
  private UpdateBleGuideFragment target;

  public UpdateBleGuideFragment_ViewBinding(UpdateBleGuideFragment target, View source) {
    this.target = target;

    // ButterKnife throws, naming the field, if the id is missing or the view has another type.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpdateBleGuideFragment target = this.target;
    // Clearing target makes a second unbind call throw instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.ivImage = null;
  }
}
