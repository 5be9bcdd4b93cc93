/*
 * Connects one table row holder to its views. The constructor finds each required child of the
 * inflated row by id and stores it, cast to its type, in the holder's fields, and unbind() clears
 * those fields again.
 */
package com.android.autohome.feature.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.CustomHorizontalScrollView;

public class DiTuiTableContentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DiTuiTableContentAdapter.ItemViewHolder target;

  public DiTuiTableContentAdapter$ItemViewHolder_ViewBinding(DiTuiTableContentAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout, naming the field in the
    // message, so a layout change fails when the holder is built.
    target.llC = Utils.findRequiredViewAsType(source, R.id.ll_c, "field 'llC'", LinearLayout.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.rvItemRight = Utils.findRequiredViewAsType(source, R.id.rv_item_right, "field 'rvItemRight'", RecyclerView.class);
    target.horItemScrollview = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview, "field 'horItemScrollview'", CustomHorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    DiTuiTableContentAdapter.ItemViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind() call finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llC = null;
    target.tvLeftTitle = null;
    target.tvLeftName = null;
    target.rvItemRight = null;
    target.horItemScrollview = null;
  }
}
