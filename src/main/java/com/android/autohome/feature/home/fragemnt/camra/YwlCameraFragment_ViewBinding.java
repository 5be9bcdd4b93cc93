/*
 * Binds the fragment's annotated view fields to views in the inflated layout and sends clicks on
 * the night-vision button to onBindClick; unbind undoes this.
 */
package com.android.autohome.feature.home.fragemnt.camra;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.yingshi.LoadingTextView;
import com.flyco.roundview.RoundLinearLayout;
import com.ixrelor.ipcam.lib.view.CameraOpenGLView.TextureCameraView;

public class YwlCameraFragment_ViewBinding implements Unbinder {
  private YwlCameraFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View rtvYeshiView;

  /**
   * Each required lookup throws if the id is missing or the view has another type, naming the
   * field in the message. rtv_yeshi is looked up once and then cast, because the same view also
   * receives the listener.
   */
  public YwlCameraFragment_ViewBinding(final YwlCameraFragment target, View source) {
    this.target = target;

    View view;
    target.glCameraView = Utils.findRequiredViewAsType(source, R.id.glCameraView, "field 'glCameraView'", TextureCameraView.class);
    target.realplayPlayRl = Utils.findRequiredViewAsType(source, R.id.realplay_play_rl, "field 'realplayPlayRl'", RelativeLayout.class);
    target.tv_osd = Utils.findRequiredViewAsType(source, R.id.tv_osd, "field 'tv_osd'", TextView.class);
    target.realplay_loading_rl = Utils.findRequiredViewAsType(source, R.id.realplay_loading_rl, "field 'realplay_loading_rl'", RelativeLayout.class);
    target.realplay_tip_tv = Utils.findRequiredViewAsType(source, R.id.realplay_tip_tv, "field 'realplay_tip_tv'", TextView.class);
    target.realplay_loading = Utils.findRequiredViewAsType(source, R.id.realplay_loading, "field 'realplay_loading'", LoadingTextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_yeshi, "field 'rtvYeshi' and method 'onBindClick'");
    target.rtvYeshi = Utils.castView(view, R.id.rtv_yeshi, "field 'rtvYeshi'", RoundLinearLayout.class);
    rtvYeshiView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap toggles night vision once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.ivYeshi = Utils.findRequiredViewAsType(source, R.id.iv_yeshi, "field 'ivYeshi'", ImageView.class);
    target.tvYeshi = Utils.findRequiredViewAsType(source, R.id.tv_yeshi, "field 'tvYeshi'", TextView.class);
  }

  /**
   * Nulls every bound field so the fragment holds no views afterwards. A second call throws,
   * because target is already null.
   */
  @Override
  public void unbind() {
    YwlCameraFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glCameraView = null;
    target.realplayPlayRl = null;
    target.tv_osd = null;
    target.realplay_loading_rl = null;
    target.realplay_tip_tv = null;
    target.realplay_loading = null;
    target.rtvYeshi = null;
    target.ivYeshi = null;
    target.tvYeshi = null;

    rtvYeshiView.setOnClickListener(null);
    rtvYeshiView = null;
  }
}
