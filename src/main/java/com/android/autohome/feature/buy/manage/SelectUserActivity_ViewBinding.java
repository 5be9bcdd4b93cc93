/*
 * Binds SelectUserActivity's view fields by id from the activity's decor view, or from a given
 * root view. It also gives ll_left and ll_right debounced click listeners that both call the
 * activity's onViewClicked, which then branches on the view id. It keeps the target and both
 * clickable views so that unbind can null every bound field and detach those listeners. A second
 * unbind throws IllegalStateException.
 */
package com.android.autohome.feature.buy.manage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.SideBar;
import com.flyco.roundview.RoundRelativeLayout;

public class SelectUserActivity_ViewBinding implements Unbinder {
  private SelectUserActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back area.
   */
  private View llLeftView;

  private View llRightView;

  public SelectUserActivity_ViewBinding(SelectUserActivity target) {
    // Uses the whole window's decor view as the root, so every id must be findable in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectUserActivity_ViewBinding(final SelectUserActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // The description string names the field and the click method, and is used in the error raised
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    // ll_right is the finish button, whose click submits the selected users through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    // The search box is bound as an EditText because the activity attaches a TextWatcher to it.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.rrlSearch = Utils.findRequiredViewAsType(source, R.id.rrl_search, "field 'rrlSearch'", RoundRelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRecyclerView'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    target.tvEmtyHit = Utils.findRequiredViewAsType(source, R.id.tvEmtyHit, "field 'tvEmtyHit'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'tvNoResult'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectUserActivity target = this.target;
    // A null target means unbind already ran, so the second call fails instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first keeps a repeated call from reaching the null assignments below.
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.ivSearchIcon = null;
    target.tvSearch = null;
    target.rrlSearch = null;
    target.mRecyclerView = null;
    target.dialog = null;
    target.sidebar = null;
    target.imgEmpty = null;
    target.tvEmtyHit = null;
    target.tvBtn = null;
    target.tvNoResult = null;
    target.emptyLayout = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity before the stored
    // views are released.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
