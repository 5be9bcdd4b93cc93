/*
 * Binds the follow-up record screen's views to the activity's fields and routes its back and
 * submit views to the activity's onViewClicked. The constructor looks up every view under the
 * given root, throwing if any id is missing or of the wrong type, and attaches debounced click
 * listeners to the two clickable views. unbind clears every activity field, detaches both
 * listeners and can run only once.
 */
package com.android.autohome.feature.mine.ditui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowrRecordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check turns a repeated unbind into an exception.
   */
  private FollowrRecordActivity target;

  /**
   * Raw clickable views kept only so unbind can detach their listeners.
   */
  private View llLeftView;

  private View tvSubmitView;

  @UiThread
  public FollowrRecordActivity_ViewBinding(FollowrRecordActivity target) {
    // Uses the decor view as lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowrRecordActivity_ViewBinding(final FollowrRecordActivity target, View source) {
    this.target = target;

    // Plain fields: findRequiredViewAsType throws if the id is missing or the view is not of the
    // requested class.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // Looked up once, then cast into the field and kept raw for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Both clickable views forward to onViewClicked, which switches on the view id; the debouncing
    // listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvKeyhash = Utils.findRequiredViewAsType(source, R.id.tv_keyhash, "field 'tvKeyhash'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // Submit is bound as a field and as a click target, the same way as ll_left.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowrRecordActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvKeyhash = null;
    target.tvAddTime = null;
    target.tvAddress = null;
    target.rcv = null;
    target.refreshLayout = null;
    target.etInput = null;
    target.tvSubmit = null;

    // Detaching listeners drops the anonymous listeners' reference to the activity before the
    // views are released.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
