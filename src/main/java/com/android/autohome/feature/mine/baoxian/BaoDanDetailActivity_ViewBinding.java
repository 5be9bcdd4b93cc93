/*
 * Looks up each view of BaoDanDetailActivity by id, assigns it to the matching activity field, and
 * attaches debounced click listeners that all forward to onViewClicked. The constructor must run
 * after the activity's layout is in place, since every lookup goes through the view tree and fails
 * on a missing id. Each clickable view is also kept in a field here so unbind can remove its
 * listener. unbind then nulls the target fields, and after that the binding cannot be used again.
 */
package com.android.autohome.feature.mine.baoxian;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class BaoDanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the binding as already released.
   */
  private BaoDanDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener. The other view fields below serve the same
   * purpose.
   */
  private View llLeftView;

  private View tvBaoxianView;

  private View tvZhongyaoView;

  private View tvXieyiView;

  private View tvApplyView;

  private View rllMoreInfoView;

  /**
   * Uses the window's decor view as the root, so ids anywhere in the activity's content can be
   * found. The decor view must already hold the inflated layout.
   */
  public BaoDanDetailActivity_ViewBinding(BaoDanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoDanDetailActivity_ViewBinding(final BaoDanDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The description string names the field in that error.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // Clickable views are found and cast in two steps, so the same View can be stored for unbind
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvDanhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tvDanhao'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvQixian = Utils.findRequiredViewAsType(source, R.id.tv_qixian, "field 'tvQixian'", TextView.class);
    target.tvAnzhuangxinxi = Utils.findRequiredViewAsType(source, R.id.tv_anzhuangxinxi, "field 'tvAnzhuangxinxi'", TextView.class);
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_baoxian, "field 'tvBaoxian' and method 'onViewClicked'");
    target.tvBaoxian = Utils.castView(view, R.id.tv_baoxian, "field 'tvBaoxian'", TextView.class);
    tvBaoxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhongyao, "field 'tvZhongyao' and method 'onViewClicked'");
    target.tvZhongyao = Utils.castView(view, R.id.tv_zhongyao, "field 'tvZhongyao'", TextView.class);
    tvZhongyaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", RoundTextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // rll_more_info has no field in the activity. The view is looked up only so it can receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.rll_more_info, "method 'onViewClicked'");
    rllMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaoDanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind fails at once.
    this.target = null;

    // Dropping these references lets the activity's views be released after unbinding.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvOne = null;
    target.tvDanhao = null;
    target.tvCompany = null;
    target.tvName = null;
    target.tvQixian = null;
    target.tvAnzhuangxinxi = null;
    target.tvEdu = null;
    target.tvBaoxian = null;
    target.tvZhongyao = null;
    target.tvXieyi = null;
    target.tvApply = null;
    target.nsv = null;
    target.tvNumber = null;
    target.tvType = null;
    target.tvCardType = null;
    target.ivMore = null;

    // Listeners are removed through the views kept here rather than through the target fields,
    // because rll_more_info has no target field and the fields have just been nulled.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvBaoxianView.setOnClickListener(null);
    tvBaoxianView = null;
    tvZhongyaoView.setOnClickListener(null);
    tvZhongyaoView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    rllMoreInfoView.setOnClickListener(null);
    rllMoreInfoView = null;
  }
}
