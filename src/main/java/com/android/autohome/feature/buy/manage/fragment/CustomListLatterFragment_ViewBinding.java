/*
 * Fills CustomListLatterFragment's eight view fields by looking up each id in the given root,
 * checking that each view has the expected type. It adds no click listeners. unbind sets all eight
 * fields back to null and fails if called a second time.
 */
package com.android.autohome.feature.buy.manage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomListLatterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which marks the bindings as cleared.
   */
  private CustomListLatterFragment target;

  public CustomListLatterFragment_ViewBinding(CustomListLatterFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    target.tvEmtyHit = Utils.findRequiredViewAsType(source, R.id.tvEmtyHit, "field 'tvEmtyHit'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomListLatterFragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the views once they are
    // unbound.
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.dialog = null;
    target.sidebar = null;
    target.imgEmpty = null;
    target.tvEmtyHit = null;
    target.tvBtn = null;
    target.emptyLayout = null;
  }
}
