/*
 * Binds fourteen views from the camera screen's layout into fields of CameraActivity: a
 * RecyclerView, a DLRoundMenuView, a LinearLayout, several RelativeLayouts for talk, cloud, SD and
 * the four arrow directions, and two ImageViews. The constructor looks each one up under a root
 * view and assigns it; no click handlers are attached here. unbind nulls the same fields and may
 * succeed only once per instance.
 */
package com.android.autohome.feature.home.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.dlroundmenuview.DLRoundMenuView;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set on the
   * activity before this constructor runs.
   */
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // Lookups run one by one, so if any id is missing or has the wrong class the exception leaves
    // the earlier fields already assigned and the later ones untouched.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.dlRmv = Utils.findRequiredViewAsType(source, R.id.dl_rmv, "field 'dlRmv'", DLRoundMenuView.class);
    target.realplayPageLy = Utils.findRequiredViewAsType(source, R.id.realplay_page_ly, "field 'realplayPageLy'", LinearLayout.class);
    target.iv_full_back = Utils.findRequiredViewAsType(source, R.id.iv_full_back, "field 'iv_full_back'", ImageView.class);
    // The requested class, not the field name, drives the type check: this id must resolve to a
    // RelativeLayout.
    target.textview_screen = Utils.findRequiredViewAsType(source, R.id.textview_screen, "field 'textview_screen'", RelativeLayout.class);
    target.rl_talk = Utils.findRequiredViewAsType(source, R.id.rl_talk, "field 'rl_talk'", RelativeLayout.class);
    target.rlCloud = Utils.findRequiredViewAsType(source, R.id.rl_cloud, "field 'rlCloud'", RelativeLayout.class);
    target.rlSd = Utils.findRequiredViewAsType(source, R.id.rl_sd, "field 'rlSd'", RelativeLayout.class);
    target.rlArrowUp = Utils.findRequiredViewAsType(source, R.id.rl_arrow_up, "field 'rlArrowUp'", RelativeLayout.class);
    target.rlArrowRight = Utils.findRequiredViewAsType(source, R.id.rl_arrow_right, "field 'rlArrowRight'", RelativeLayout.class);
    target.rlArrowDown = Utils.findRequiredViewAsType(source, R.id.rl_arrow_down, "field 'rlArrowDown'", RelativeLayout.class);
    target.rlArrowLeft = Utils.findRequiredViewAsType(source, R.id.rl_arrow_left, "field 'rlArrowLeft'", RelativeLayout.class);
    target.rlTalkFull = Utils.findRequiredViewAsType(source, R.id.rl_talk_full, "field 'rlTalkFull'", RelativeLayout.class);
    target.iv_talk_new = Utils.findRequiredViewAsType(source, R.id.iv_talk_new, "field 'iv_talk_new'", ImageView.class);
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // this.target is cleared next, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the references are dropped; the views themselves stay in their layout.
    target.rcv = null;
    target.dlRmv = null;
    target.realplayPageLy = null;
    target.iv_full_back = null;
    target.textview_screen = null;
    target.rl_talk = null;
    target.rlCloud = null;
    target.rlSd = null;
    target.rlArrowUp = null;
    target.rlArrowRight = null;
    target.rlArrowDown = null;
    target.rlArrowLeft = null;
    target.rlTalkFull = null;
    target.iv_talk_new = null;
  }
}
