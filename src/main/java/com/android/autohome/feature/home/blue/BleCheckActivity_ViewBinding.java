/*
 * Binds the BleCheckActivity layout views to the activity's annotated fields and routes clicks on
 * ll_left, rtv_search, rtv_qidong and tv_zhanghao to its onClick. The constructor looks up each
 * required view by id and casts it, keeping the four clickable views so their listeners can be
 * removed later. unbind clears every field and listener and can run only once.
 */
package com.android.autohome.feature.home.blue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class BleCheckActivity_ViewBinding implements Unbinder {
  private BleCheckActivity target;

  private View llLeftView;

  private View rtvSearchView;

  private View rtvQidongView;

  private View tvZhanghaoView;

  public BleCheckActivity_ViewBinding(BleCheckActivity target) {
    // With no source view given, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BleCheckActivity_ViewBinding(final BleCheckActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another type, and
    // the error message names the field.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on a button does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_search, "field 'rtvSearch' and method 'onClick'");
    target.rtvSearch = Utils.castView(view, R.id.rtv_search, "field 'rtvSearch'", RoundTextView.class);
    rtvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_qidong, "field 'rtvQidong' and method 'onClick'");
    target.rtvQidong = Utils.castView(view, R.id.rtv_qidong, "field 'rtvQidong'", RoundTextView.class);
    rtvQidongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhanghao, "field 'tvZhanghao' and method 'onClick'");
    target.tvZhanghao = Utils.castView(view, R.id.tv_zhanghao, "field 'tvZhanghao'", RoundTextView.class);
    tvZhanghaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BleCheckActivity target = this.target;
    // Guards against a second unbind, since target has already been set to null after the first.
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
    target.tvWorkStatus = null;
    target.tvMac = null;
    target.rcv = null;
    target.rtvSearch = null;
    target.rtvQidong = null;
    target.tvZhanghao = null;

    // Clearing the listeners stops the kept views from holding a reference back to the activity
    // through their anonymous listeners.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtvSearchView.setOnClickListener(null);
    rtvSearchView = null;
    rtvQidongView.setOnClickListener(null);
    rtvQidongView = null;
    tvZhanghaoView.setOnClickListener(null);
    tvZhanghaoView = null;
  }
}
