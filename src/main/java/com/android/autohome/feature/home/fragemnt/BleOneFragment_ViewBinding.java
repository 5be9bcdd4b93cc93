/*
 * Uses ButterKnife's Utils to find each view in the fragment's view tree by resource id, cast it
 * to the declared widget type and store it in the matching field of the target fragment. It then
 * attaches debounced click listeners that forward taps to the target's onViewClicked or
 * onClickBottom. The constructor must run after the layout is inflated, because every lookup is
 * required and fails if an id is absent or has the wrong type. The only state is the stored target
 * reference; unbind clears it on its first call, so unbind can succeed only once per binding.
 */
package com.android.autohome.feature.home.fragemnt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import com.flyco.roundview.RoundTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

/** Binds the views and clicks of BleOneFragment. */
public class BleOneFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It stays non-null from construction until unbind,
   * which sets it to null and then treats null as the already-unbound marker.
   */
  private BleOneFragment target;

  /**
   * source is the root searched for every id. Each findRequired call throws IllegalStateException
   * instead of returning null. So if the layout lacks any of these ids, binding stops partway, and
   * the fields assigned before that point keep their views.
   */
  public BleOneFragment_ViewBinding(final BleOneFragment target, View source) {
    this.target = target;
    // This local is reassigned for each click target below. The listener is stored on the view
    // itself, so no reference to it is kept here.
    View view;
    // The quoted string only names the field in the error message when the lookup or the cast
    // fails; it does not affect which view is found.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    // The class passed, ImageView here, must match the widget the layout defines under rtv_add_yk,
    // or the checked cast fails with an IllegalStateException.
    target.rtvAddYk = Utils.findRequiredViewAsType(source, R.id.rtv_add_yk, "field 'rtvAddYk'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.imageviewUp = Utils.findRequiredViewAsType(source, R.id.imageview_up, "field 'imageviewUp'", ImageView.class);
    target.imageviewDown = Utils.findRequiredViewAsType(source, R.id.imageview_down, "field 'imageviewDown'", ImageView.class);
    target.imageviewStop = Utils.findRequiredViewAsType(source, R.id.imageview_stop, "field 'imageviewStop'", ImageView.class);
    target.rlKongzhi = Utils.findRequiredViewAsType(source, R.id.rl_kongzhi, "field 'rlKongzhi'", RelativeLayout.class);
    // RoundTextView comes from the com.flyco.roundview library. The cast succeeds only if the
    // layout declares that class or a subclass of it.
    target.rtvShare = Utils.findRequiredViewAsType(source, R.id.rtv_share, "field 'rtvShare'", RoundTextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    // rtv0, rtv1 and rtv2 are bound as fields only. This binding gives them no click handling.
    target.rtv0 = Utils.findRequiredViewAsType(source, R.id.rtv_0, "field 'rtv0'", RoundTextView.class);
    target.rtv1 = Utils.findRequiredViewAsType(source, R.id.rtv_1, "field 'rtv1'", RoundTextView.class);
    target.rtv2 = Utils.findRequiredViewAsType(source, R.id.rtv_2, "field 'rtv2'", RoundTextView.class);
    target.rtvXufei = Utils.findRequiredViewAsType(source, R.id.rtv_xufei, "field 'rtvXufei'", RoundTextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.ivAcivity = Utils.findRequiredViewAsType(source, R.id.iv_acivity, "field 'ivAcivity'", ImageView.class);
    target.rtvBuy = Utils.findRequiredViewAsType(source, R.id.rtv_buy, "field 'rtvBuy'", RoundTextView.class);
    target.rtvCheckWifi = Utils.findRequiredViewAsType(source, R.id.rtv_check_wifi, "field 'rtvCheckWifi'", RoundTextView.class);
    // rll_update_wifi is bound as an ImageView and also gets a click listener further down.
    target.rllUpdateWifi = Utils.findRequiredViewAsType(source, R.id.rll_update_wifi, "field 'rllUpdateWifi'", ImageView.class);
    target.llTest = Utils.findRequiredViewAsType(source, R.id.ll_test, "field 'llTest'", LinearLayout.class);
    target.test_dev_log = Utils.findRequiredViewAsType(source, R.id.test_dev_log, "field 'test_dev_log'", TextView.class);
    target.tvShezhi = Utils.findRequiredViewAsType(source, R.id.tv_shezhi, "field 'tvShezhi'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRizhi = Utils.findRequiredViewAsType(source, R.id.tv_rizhi, "field 'tvRizhi'", TextView.class);
    target.tvDingshi = Utils.findRequiredViewAsType(source, R.id.tv_dingshi, "field 'tvDingshi'", TextView.class);
    target.tvFenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
    // rcv_test and doorRcv are only located here; this class sets no adapter or layout manager on
    // either of them.
    target.rcv_test = Utils.findRequiredViewAsType(source, R.id.rcv_test, "field 'rcv_test'", RecyclerView.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.rtvClock = Utils.findRequiredViewAsType(source, R.id.rtv_clock, "field 'rtvClock'", RoundTextView.class);
    target.ivFourShang = Utils.findRequiredViewAsType(source, R.id.iv_four_shang, "field 'ivFourShang'", ImageView.class);
    target.ivFourXia = Utils.findRequiredViewAsType(source, R.id.iv_four_xia, "field 'ivFourXia'", ImageView.class);
    target.ivFourSuo = Utils.findRequiredViewAsType(source, R.id.iv_four_suo, "field 'ivFourSuo'", ImageView.class);
    target.ivFourTing = Utils.findRequiredViewAsType(source, R.id.iv_four_ting, "field 'ivFourTing'", ImageView.class);
    target.llNewBottom = Utils.findRequiredViewAsType(source, R.id.ll_new_bottom, "field 'llNewBottom'", LinearLayout.class);
    target.ivMode2Up = Utils.findRequiredViewAsType(source, R.id.iv_mode2_up, "field 'ivMode2Up'", ImageView.class);
    target.ivMode2Down = Utils.findRequiredViewAsType(source, R.id.iv_mode2_down, "field 'ivMode2Down'", ImageView.class);
    target.ivMode2Stop = Utils.findRequiredViewAsType(source, R.id.iv_mode2_stop, "field 'ivMode2Stop'", ImageView.class);
    target.rlMode2 = Utils.findRequiredViewAsType(source, R.id.rl_mode2, "field 'rlMode2'", RelativeLayout.class);
    target.tvAddYkMessage = Utils.findRequiredViewAsType(source, R.id.tv_add_yk_message, "field 'tvAddYkMessage'", TextView.class);
    target.llMode24key = Utils.findRequiredViewAsType(source, R.id.ll_mode2_4key, "field 'llMode24key'", LinearLayout.class);
    target.llMode3 = Utils.findRequiredViewAsType(source, R.id.ll_mode_3, "field 'llMode3'", LinearLayout.class);
    target.llMode34key = Utils.findRequiredViewAsType(source, R.id.ll_mode3_4key, "field 'llMode34key'", LinearLayout.class);
    target.llFourButton = Utils.findRequiredViewAsType(source, R.id.ll_four_button, "field 'llFourButton'", LinearLayout.class);
    target.rlDxyYk = Utils.findRequiredViewAsType(source, R.id.rl_dxy_yk, "field 'rlDxyYk'", RelativeLayout.class);
    target.ivMode2Up4key = Utils.findRequiredViewAsType(source, R.id.iv_mode2_up_4key, "field 'ivMode2Up4key'", ImageView.class);
    target.ivMode2Down4key = Utils.findRequiredViewAsType(source, R.id.iv_mode2_down_4key, "field 'ivMode2Down4key'", ImageView.class);
    target.ivMode2Stop4key = Utils.findRequiredViewAsType(source, R.id.iv_mode2_stop_4key, "field 'ivMode2Stop4key'", ImageView.class);
    target.ivMode2Suo4key = Utils.findRequiredViewAsType(source, R.id.iv_mode2_suo_4key, "field 'ivMode2Suo4key'", ImageView.class);
    target.ivMode3Up = Utils.findRequiredViewAsType(source, R.id.iv_mode3_up, "field 'ivMode3Up'", ImageView.class);
    target.ivMode3Down = Utils.findRequiredViewAsType(source, R.id.iv_mode3_down, "field 'ivMode3Down'", ImageView.class);
    target.ivMode3Stop = Utils.findRequiredViewAsType(source, R.id.iv_mode3_stop, "field 'ivMode3Stop'", ImageView.class);
    target.ivMode3Up4key = Utils.findRequiredViewAsType(source, R.id.iv_mode3_up_4key, "field 'ivMode3Up4key'", ImageView.class);
    target.ivMode3Down4key = Utils.findRequiredViewAsType(source, R.id.iv_mode3_down_4key, "field 'ivMode3Down4key'", ImageView.class);
    target.ivMode3Stop4key = Utils.findRequiredViewAsType(source, R.id.iv_mode3_stop_4key, "field 'ivMode3Stop4key'", ImageView.class);
    target.ivMode3Suo4key = Utils.findRequiredViewAsType(source, R.id.iv_mode3_suo_4key, "field 'ivMode3Suo4key'", ImageView.class);
    target.doorRcv = Utils.findRequiredViewAsType(source, R.id.door_rcv, "field 'doorRcv'", RecyclerView.class);
    // Views already bound to fields above are looked up again here as plain View, because a
    // listener only needs setOnClickListener. The lookup returns the same object the field holds,
    // so the field and the listener refer to one view.
    view = Utils.findRequiredView(source, R.id.imageview_up, "method 'onViewClicked'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks, on any of its listeners,
    // until the main thread runs its posted re-enable. A quick double tap therefore reaches the
    // target only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the constructor's final target parameter, not the field.
        // Because unbind never removes these listeners, taps still reach the fragment after
        // unbind. p0 is the tapped view, which lets onViewClicked tell the sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_down, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_stop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rtv_add_yk is both the ImageView field rtvAddYk and a click target, so changing its widget
    // type affects the cast above but not this listener.
    view = Utils.findRequiredView(source, R.id.rtv_add_yk, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_left is a bound LinearLayout and also a click target, so a tap anywhere on that container
    // that no child consumes reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_time and ll_time both forward to onViewClicked. If they need different handling, that
    // method must tell them apart by id; which view gets a tap depends on the layout nesting.
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four_shang, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four_suo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four_ting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four_xia, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_acivity, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode2_up, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_mode2_suo_4key is registered between the mode-2 up and down listeners. Registration order
    // has no effect, since each listener is tied to exactly one view.
    view = Utils.findRequiredView(source, R.id.iv_mode2_suo_4key, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode2_down, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode2_stop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode2_up_4key, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode2_down_4key, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode2_stop_4key, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_up, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_down, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_stop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_up_4key, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_down_4key, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_stop_4key, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_suo_4key, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rtv_buy, rtv_check_wifi, rtv_clock and rll_update_wifi complete the group that feeds
    // onViewClicked. Any id that handler should react to needs a registration in this constructor,
    // since nothing else here routes taps to it.
    view = Utils.findRequiredView(source, R.id.rtv_buy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_check_wifi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_clock, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_update_wifi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_dingshi, tv_fenxiang, tv_rizhi and tv_shezhi go to a second handler, onClickBottom.
    // Changes to how these four ids are handled belong there, not in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_dingshi, "method 'onClickBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Receives the tapped view itself, so onClickBottom can branch on its id.
        target.onClickBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxiang, "method 'onClickBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rizhi, "method 'onClickBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shezhi, "method 'onClickBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottom(p0);
      }
    });
  }

  /**
   * Releases the fragment's references to every view this binding assigned. A second call throws
   * IllegalStateException because the stored target is already null.
   */
  @Override
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is nulled on
    // the next line.
    BleOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call to unbind fails the check above.
    this.target = null;
    // The fields cleared here match, one for one and in the same order, the fields assigned in the
    // constructor. A field added there must also be added here, or the fragment keeps a reference
    // to a view that is no longer shown.
    target.titleBarBtnBack = null;
    target.titleBarTitle = null;
    target.titleBarRightImg = null;
    target.rtvAddYk = null;
    target.llLeft = null;
    target.llRight = null;
    target.imageviewUp = null;
    target.imageviewDown = null;
    target.imageviewStop = null;
    target.rlKongzhi = null;
    target.rtvShare = null;
    target.titleBarRightImg2 = null;
    target.titleBarRight = null;
    target.rtv0 = null;
    target.rtv1 = null;
    target.rtv2 = null;
    target.rtvXufei = null;
    target.llTime = null;
    target.ivAcivity = null;
    target.rtvBuy = null;
    target.rtvCheckWifi = null;
    target.rllUpdateWifi = null;
    target.llTest = null;
    target.test_dev_log = null;
    target.tvShezhi = null;
    target.tvTime = null;
    target.tvRizhi = null;
    target.tvDingshi = null;
    target.tvFenxiang = null;
    target.rcv_test = null;
    target.llTool = null;
    target.rtvClock = null;
    target.ivFourShang = null;
    target.ivFourXia = null;
    target.ivFourSuo = null;
    target.ivFourTing = null;
    target.llNewBottom = null;
    target.ivMode2Up = null;
    target.ivMode2Down = null;
    target.ivMode2Stop = null;
    target.rlMode2 = null;
    target.tvAddYkMessage = null;
    target.llMode24key = null;
    target.llMode3 = null;
    target.llMode34key = null;
    target.llFourButton = null;
    target.rlDxyYk = null;
    target.ivMode2Up4key = null;
    target.ivMode2Down4key = null;
    target.ivMode2Stop4key = null;
    target.ivMode2Suo4key = null;
    target.ivMode3Up = null;
    target.ivMode3Down = null;
    target.ivMode3Stop = null;
    target.ivMode3Up4key = null;
    target.ivMode3Down4key = null;
    target.ivMode3Stop4key = null;
    target.ivMode3Suo4key = null;
    // Only the fragment's own fields are dropped. The click listeners set in the constructor stay
    // on their views.
    target.doorRcv = null;
  }
}
