/*
 * Connects a Dev4gFourFragment to its inflated layout. The constructor looks up each view by
 * resource ID inside the given root, casts it, and stores it in a field on the fragment. For 22 of
 * those views it also installs a debouncing click listener that forwards to the fragment's single
 * onViewClicked handler. Those 22 clickable views are kept in private fields of this object as
 * well, so that unbind can later detach their listeners. The required order is to construct once
 * after the layout exists, then call unbind once; a second unbind throws.
 */
package com.android.autohome.feature.home.dev4g.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Implements ButterKnife's Unbinder, so the owner releases every binding made here through one
 * unbind call.
 */
public class Dev4gFourFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It also acts as the bound/unbound flag: unbind nulls it
   * and refuses to run when it is already null.
   */
  private Dev4gFourFragment target;

  /**
   * Each private ...View field holds the same object as the matching fragment field, typed as a
   * plain View. It exists only so unbind can clear that view's listener after the fragment field
   * has been nulled.
   */
  private View llLeftView;

  private View relativelayoutValidityView;

  private View relativelayoutPairCameraView;

  private View relativelayoutYkView;

  private View relativelayoutSbmView;

  private View relativelayoutLydkView;

  private View relativelayoutDskgView;

  private View relativelayoutGhtbView;

  private View relativelayoutBjszView;

  private View relativelayoutAzszView;

  private View relativelayoutWifiView;

  private View relativelayoutAddWifiView;

  private View relativelayoutBleSettingView;

  private View relativelayoutBleXianweiNewView;

  private View relativelayoutQrView;

  private View rtDeleteDoorView;

  private View rtDeleteView;

  private View relativelayoutDebtView;

  private View relativelayoutActiveView;

  private View relativelayoutCheckView;

  private View relativelayoutWifiRssiView;

  private View relativelayoutIotView;

  /**
   * Requires source to contain every ID listed below. findRequiredView and findRequiredViewAsType
   * throw IllegalStateException naming the quoted field when an ID is absent, and the cast helpers
   * throw when the found view has a different class. A layout change that drops or retypes any of
   * these views therefore fails here at bind time, not later as a null reference.
   */
  public Dev4gFourFragment_ViewBinding(Dev4gFourFragment target, View source) {
    // Stored first so unbind has the reference. The listeners below capture the constructor
    // parameter, not this field.
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Scratch variable reused for each clickable view: found once untyped, then cast into the
    // fragment field and copied into the matching private field.
    View view;
    // The description names both the field and the method, so the error for a missing ID shows
    // that a click handler depends on that view too.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    // castView checks the class against the same ID and field name, and throws rather than
    // returning null on a mismatch.
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // Kept here because unbind nulls target.llLeft before it removes listeners, so at that point
    // it can no longer reach the view through the fragment.
    llLeftView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, then calls doClick. Every clickable view gets its own instance, but all of
    // them lead to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked receives the clicked View, so the fragment must tell the 22 sources apart
        // by v's ID. Adding a new clickable view here means handling its ID there as well.
        target.onViewClicked(v);
      }
    });
    // The remaining title bar views are bound as fields only, with no listener; of the title bar
    // group, only llLeft reacts to clicks.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    // The lookups are independent of each other. Their order only decides which missing ID gets
    // reported first, so titleBarRightImg2 preceding titleBarRightImg has no effect on the result.
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'tvValidityTime'", TextView.class);
    // Same three steps as llLeft: an untyped lookup, a typed cast into the fragment, and a private
    // copy for unbind. The rows after this repeat that pattern.
    view = Utils.findRequiredView(source, R.id.relativelayout_validity, "field 'relativelayoutValidity' and method 'onViewClicked'");
    target.relativelayoutValidity = Utils.castView(view, R.id.relativelayout_validity, "field 'relativelayoutValidity'", RelativeLayout.class);
    relativelayoutValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativelayout_pair_camera, "field 'relativelayoutPairCamera' and method 'onViewClicked'");
    target.relativelayoutPairCamera = Utils.castView(view, R.id.relativelayout_pair_camera, "field 'relativelayoutPairCamera'", RelativeLayout.class);
    relativelayoutPairCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativelayout_yk, "field 'relativelayoutYk' and method 'onViewClicked'");
    target.relativelayoutYk = Utils.castView(view, R.id.relativelayout_yk, "field 'relativelayoutYk'", RelativeLayout.class);
    relativelayoutYkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvName and ivNameRight are bound plain. Their values can be read or set by the fragment, but
    // tapping them triggers nothing from this binding.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivNameRight = Utils.findRequiredViewAsType(source, R.id.iv_name_right, "field 'ivNameRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativelayout_sbm, "field 'relativelayoutSbm' and method 'onViewClicked'");
    target.relativelayoutSbm = Utils.castView(view, R.id.relativelayout_sbm, "field 'relativelayoutSbm'", RelativeLayout.class);
    relativelayoutSbmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // sbVoice, and later sbOffline and sbYeshi, are SwitchButton fields with no listener attached
    // here. Toggling them is not wired by this binding.
    target.sbVoice = Utils.findRequiredViewAsType(source, R.id.sb_voice, "field 'sbVoice'", SwitchButton.class);
    // relativelayoutTsy is bound without a listener, unlike most RelativeLayout rows;
    // relativelayoutOffline and relativelayoutYs are the other two such rows.
    target.relativelayoutTsy = Utils.findRequiredViewAsType(source, R.id.relativelayout_tsy, "field 'relativelayoutTsy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relativelayout_lydk, "field 'relativelayoutLydk' and method 'onViewClicked'");
    target.relativelayoutLydk = Utils.castView(view, R.id.relativelayout_lydk, "field 'relativelayoutLydk'", RelativeLayout.class);
    relativelayoutLydkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativelayout_dskg, "field 'relativelayoutDskg' and method 'onViewClicked'");
    target.relativelayoutDskg = Utils.castView(view, R.id.relativelayout_dskg, "field 'relativelayoutDskg'", RelativeLayout.class);
    relativelayoutDskgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivIcon and ivRightIcon are plain fields; the clickable rows resume with relativelayoutGhtb.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativelayout_ghtb, "field 'relativelayoutGhtb' and method 'onViewClicked'");
    target.relativelayoutGhtb = Utils.castView(view, R.id.relativelayout_ghtb, "field 'relativelayoutGhtb'", RelativeLayout.class);
    relativelayoutGhtbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativelayout_bjsz, "field 'relativelayoutBjsz' and method 'onViewClicked'");
    target.relativelayoutBjsz = Utils.castView(view, R.id.relativelayout_bjsz, "field 'relativelayoutBjsz'", RelativeLayout.class);
    relativelayoutBjszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativelayout_azsz, "field 'relativelayoutAzsz' and method 'onViewClicked'");
    target.relativelayoutAzsz = Utils.castView(view, R.id.relativelayout_azsz, "field 'relativelayoutAzsz'", RelativeLayout.class);
    relativelayoutAzszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvWifiName is bound plain. relativelayoutWifi and relativelayoutAddWifi below are two
    // separate click targets, told apart only by ID inside onViewClicked.
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativelayout_wifi, "field 'relativelayoutWifi' and method 'onViewClicked'");
    target.relativelayoutWifi = Utils.castView(view, R.id.relativelayout_wifi, "field 'relativelayoutWifi'", RelativeLayout.class);
    relativelayoutWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativelayout_add_wifi, "field 'relativelayoutAddWifi' and method 'onViewClicked'");
    target.relativelayoutAddWifi = Utils.castView(view, R.id.relativelayout_add_wifi, "field 'relativelayoutAddWifi'", RelativeLayout.class);
    relativelayoutAddWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two Ble rows each pair a plain TextView with a clickable RelativeLayout. Both
    // RelativeLayouts still report to the same handler.
    target.tvBleSetting = Utils.findRequiredViewAsType(source, R.id.tv_ble_setting, "field 'tvBleSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativelayout_ble_setting, "field 'relativelayoutBleSetting' and method 'onViewClicked'");
    target.relativelayoutBleSetting = Utils.castView(view, R.id.relativelayout_ble_setting, "field 'relativelayoutBleSetting'", RelativeLayout.class);
    relativelayoutBleSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBleSettingXianwei = Utils.findRequiredViewAsType(source, R.id.tv_ble_setting_xianwei, "field 'tvBleSettingXianwei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativelayout_ble_xianwei_new, "field 'relativelayoutBleXianweiNew' and method 'onViewClicked'");
    target.relativelayoutBleXianweiNew = Utils.castView(view, R.id.relativelayout_ble_xianwei_new, "field 'relativelayoutBleXianweiNew'", RelativeLayout.class);
    relativelayoutBleXianweiNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativelayout_qr, "field 'relativelayoutQr' and method 'onViewClicked'");
    target.relativelayoutQr = Utils.castView(view, R.id.relativelayout_qr, "field 'relativelayoutQr'", RelativeLayout.class);
    relativelayoutQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sbOffline = Utils.findRequiredViewAsType(source, R.id.sb_offline, "field 'sbOffline'", SwitchButton.class);
    target.relativelayoutOffline = Utils.findRequiredViewAsType(source, R.id.relativelayout_offline, "field 'relativelayoutOffline'", RelativeLayout.class);
    // rtDeleteDoor and rtDelete are RoundTextView from the flyco roundview library. castView
    // throws if the layout declares either one as a plain TextView.
    view = Utils.findRequiredView(source, R.id.rt_delete_door, "field 'rtDeleteDoor' and method 'onViewClicked'");
    target.rtDeleteDoor = Utils.castView(view, R.id.rt_delete_door, "field 'rtDeleteDoor'", RoundTextView.class);
    rtDeleteDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_delete, "field 'rtDelete' and method 'onViewClicked'");
    target.rtDelete = Utils.castView(view, R.id.rt_delete, "field 'rtDelete'", RoundTextView.class);
    rtDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rows from relativelayoutDebt through relativelayoutIot repeat the clickable pattern.
    // relativelayoutYs, between them, is the only one in this stretch without a listener.
    view = Utils.findRequiredView(source, R.id.relativelayout_debt, "field 'relativelayoutDebt' and method 'onViewClicked'");
    target.relativelayoutDebt = Utils.castView(view, R.id.relativelayout_debt, "field 'relativelayoutDebt'", RelativeLayout.class);
    relativelayoutDebtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativelayout_active, "field 'relativelayoutActive' and method 'onViewClicked'");
    target.relativelayoutActive = Utils.castView(view, R.id.relativelayout_active, "field 'relativelayoutActive'", RelativeLayout.class);
    relativelayoutActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativelayout_check, "field 'relativelayoutCheck' and method 'onViewClicked'");
    target.relativelayoutCheck = Utils.castView(view, R.id.relativelayout_check, "field 'relativelayoutCheck'", RelativeLayout.class);
    relativelayoutCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativelayout_wifi_rssi, "field 'relativelayoutWifiRssi' and method 'onViewClicked'");
    target.relativelayoutWifiRssi = Utils.castView(view, R.id.relativelayout_wifi_rssi, "field 'relativelayoutWifiRssi'", RelativeLayout.class);
    relativelayoutWifiRssiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relativelayoutYs = Utils.findRequiredViewAsType(source, R.id.relativelayout_ys, "field 'relativelayoutYs'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relativelayout_iot, "field 'relativelayoutIot' and method 'onViewClicked'");
    target.relativelayoutIot = Utils.castView(view, R.id.relativelayout_iot, "field 'relativelayoutIot'", RelativeLayout.class);
    relativelayoutIotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvIotVersion and sbYeshi close the list as plain fields. Because every lookup is required, a
    // constructor that returns has filled every fragment field that unbind later clears.
    target.tvIotVersion = Utils.findRequiredViewAsType(source, R.id.tv_iot_version, "field 'tvIotVersion'", TextView.class);
    target.sbYeshi = Utils.findRequiredViewAsType(source, R.id.sb_yeshi, "field 'sbYeshi'", SwitchButton.class);
  }

  /**
   * Reverses the constructor in two passes. First it nulls every fragment field, so the fragment
   * no longer holds any view. Then it detaches the listeners from the 22 retained views and drops
   * those references.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before any other work. That way a repeat call
    // is rejected at the check even if a later step throws.
    Dev4gFourFragment target = this.target;
    // Guards against a double unbind. After the first call the target and every private View field
    // are null, so continuing would dereference null at setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views, and the layout that holds them, be released
    // while the fragment object lives on. Fragment code that touches these fields after unbind
    // will see null.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvValidityTime = null;
    target.relativelayoutValidity = null;
    target.relativelayoutPairCamera = null;
    target.relativelayoutYk = null;
    target.tvName = null;
    target.ivNameRight = null;
    target.relativelayoutSbm = null;
    target.sbVoice = null;
    target.relativelayoutTsy = null;
    target.relativelayoutLydk = null;
    target.relativelayoutDskg = null;
    target.ivIcon = null;
    target.ivRightIcon = null;
    target.relativelayoutGhtb = null;
    target.relativelayoutBjsz = null;
    target.relativelayoutAzsz = null;
    target.tvWifiName = null;
    target.relativelayoutWifi = null;
    target.relativelayoutAddWifi = null;
    target.tvBleSetting = null;
    target.relativelayoutBleSetting = null;
    target.tvBleSettingXianwei = null;
    target.relativelayoutBleXianweiNew = null;
    target.relativelayoutQr = null;
    target.sbOffline = null;
    target.relativelayoutOffline = null;
    target.rtDeleteDoor = null;
    target.rtDelete = null;
    target.relativelayoutDebt = null;
    target.relativelayoutActive = null;
    target.relativelayoutCheck = null;
    target.relativelayoutWifiRssi = null;
    target.relativelayoutYs = null;
    target.relativelayoutIot = null;
    target.tvIotVersion = null;
    target.sbYeshi = null;

    // Removing the listeners is needed because each anonymous listener captured the fragment
    // through the constructor parameter. Without this, a view that outlives the binding would keep
    // the fragment reachable and could still call onViewClicked.
    llLeftView.setOnClickListener(null);
    // Dropped after the listener is cleared, so this object no longer pins the view either.
    llLeftView = null;
    relativelayoutValidityView.setOnClickListener(null);
    relativelayoutValidityView = null;
    relativelayoutPairCameraView.setOnClickListener(null);
    relativelayoutPairCameraView = null;
    relativelayoutYkView.setOnClickListener(null);
    relativelayoutYkView = null;
    relativelayoutSbmView.setOnClickListener(null);
    relativelayoutSbmView = null;
    relativelayoutLydkView.setOnClickListener(null);
    relativelayoutLydkView = null;
    relativelayoutDskgView.setOnClickListener(null);
    relativelayoutDskgView = null;
    relativelayoutGhtbView.setOnClickListener(null);
    relativelayoutGhtbView = null;
    relativelayoutBjszView.setOnClickListener(null);
    relativelayoutBjszView = null;
    relativelayoutAzszView.setOnClickListener(null);
    relativelayoutAzszView = null;
    relativelayoutWifiView.setOnClickListener(null);
    relativelayoutWifiView = null;
    relativelayoutAddWifiView.setOnClickListener(null);
    relativelayoutAddWifiView = null;
    relativelayoutBleSettingView.setOnClickListener(null);
    relativelayoutBleSettingView = null;
    relativelayoutBleXianweiNewView.setOnClickListener(null);
    relativelayoutBleXianweiNewView = null;
    relativelayoutQrView.setOnClickListener(null);
    relativelayoutQrView = null;
    rtDeleteDoorView.setOnClickListener(null);
    rtDeleteDoorView = null;
    rtDeleteView.setOnClickListener(null);
    rtDeleteView = null;
    relativelayoutDebtView.setOnClickListener(null);
    relativelayoutDebtView = null;
    relativelayoutActiveView.setOnClickListener(null);
    relativelayoutActiveView = null;
    relativelayoutCheckView.setOnClickListener(null);
    relativelayoutCheckView = null;
    relativelayoutWifiRssiView.setOnClickListener(null);
    relativelayoutWifiRssiView = null;
    // The last clickable view. After this pass every private View field is null, matching the null
    // target.
    relativelayoutIotView.setOnClickListener(null);
    relativelayoutIotView = null;
  }
}
