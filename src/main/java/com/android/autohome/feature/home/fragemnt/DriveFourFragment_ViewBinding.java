/*
 * Binds the views of a DriveFourFragment layout to the fragment's fields and routes clicks from
 * eighteen of them to the fragment's single onViewClicked(View) handler. The constructor looks up
 * each view by id inside the given root, casts it to the field's declared class and stores it on
 * the target. For each clickable view it also keeps the view in a view7f... field and attaches a
 * debouncing listener. unbind() undoes this once: it nulls every target field it set, then
 * detaches and forgets each stored listener view, so the instance is single-use and a second
 * unbind() fails.
 */
package com.android.autohome.feature.home.fragemnt;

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

public class DriveFourFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; non-null from the constructor until unbind(), which uses null as its
     * marker that the bindings were already cleared.
     */
    private DriveFourFragment target;

    /**
     * Each view7f... field holds one view that got a click listener, so unbind() can remove that
     * listener later; views bound without a listener have no such field. There are eighteen,
     * matching the eighteen setOnClickListener calls below.
     */
    private View view7f09031f;
    private View view7f0904b6;
    private View view7f0904bf;
    private View view7f0904b8;
    private View view7f0904ad;
    private View view7f0904af;
    private View view7f0904a4;
    private View view7f0904bc;
    private View view7f0904bd;
    private View view7f0904a6;
    private View view7f0904a7;
    private View view7f090540;
    private View view7f09053f;
    private View view7f0904a5;
    private View view7f0904b1;
    private View view7f0904a3;
    private View view7f0904b7;
    private View view7f0904a9;

    /**
     * Precondition: source must be the inflated root that contains every id used below. A missing
     * id, or a view of the wrong class, stops binding with an error that includes the description
     * string, e.g. "field 'llLeft' and method 'onViewClicked'". Fields are assigned in order, so a
     * failure leaves the earlier fields set and the later ones null.
     */
    public DriveFourFragment_ViewBinding(final DriveFourFragment target, View source) {
        this.target = target;

        // Reused for every clickable view: it carries the looked-up view through the cast, the
        // stored reference and the listener setup, then is overwritten by the next lookup.
        View view;
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // Clickable views are found untyped first because the same object is needed both as the
        // typed field and as a plain View for the stored reference and the listener.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view7f09031f = view;
        // DebouncingOnClickListener ignores further debounced clicks until the main thread has run
        // the re-enable it posts after the first one, so a fast double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so the fragment's one handler has to tell
                // all eighteen clickable views apart from that argument.
                target.onViewClicked(p0);
            }
        });
        // The remaining title bar views are bound for display only and get no listener or
        // view7f... field.
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.relativelayout_pair_camera, "field 'relativelayoutPairCamera' and method 'onViewClicked'");
        target.relativelayoutPairCamera = Utils.castView(view, R.id.relativelayout_pair_camera, "field 'relativelayoutPairCamera'", RelativeLayout.class);
        view7f0904b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativelayout_yk, "field 'relativelayoutYk' and method 'onViewClicked'");
        target.relativelayoutYk = Utils.castView(view, R.id.relativelayout_yk, "field 'relativelayoutYk'", RelativeLayout.class);
        view7f0904bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivNameRight = Utils.findRequiredViewAsType(source, R.id.iv_name_right, "field 'ivNameRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.relativelayout_sbm, "field 'relativelayoutSbm' and method 'onViewClicked'");
        target.relativelayoutSbm = Utils.castView(view, R.id.relativelayout_sbm, "field 'relativelayoutSbm'", RelativeLayout.class);
        view7f0904b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener, unlike its neighbours, so taps on it never reach onViewClicked
        // and unbind() has no listener to clear for it.
        target.relativelayoutTsy = Utils.findRequiredViewAsType(source, R.id.relativelayout_tsy, "field 'relativelayoutTsy'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.relativelayout_dskg, "field 'relativelayoutDskg' and method 'onViewClicked'");
        target.relativelayoutDskg = Utils.castView(view, R.id.relativelayout_dskg, "field 'relativelayoutDskg'", RelativeLayout.class);
        view7f0904ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.relativelayout_ghtb, "field 'relativelayoutGhtb' and method 'onViewClicked'");
        target.relativelayoutGhtb = Utils.castView(view, R.id.relativelayout_ghtb, "field 'relativelayoutGhtb'", RelativeLayout.class);
        view7f0904af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativelayout_azsz, "field 'relativelayoutAzsz' and method 'onViewClicked'");
        target.relativelayoutAzsz = Utils.castView(view, R.id.relativelayout_azsz, "field 'relativelayoutAzsz'", RelativeLayout.class);
        view7f0904a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The switch buttons, sbVoice here and sbOffline below, are only bound; no listener for
        // their checked state is attached in this class.
        target.sbVoice = Utils.findRequiredViewAsType(source, R.id.sb_voice, "field 'sbVoice'", SwitchButton.class);
        target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'tvValidityTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativelayout_validity, "field 'relativelayoutValidity' and method 'onViewClicked'");
        target.relativelayoutValidity = Utils.castView(view, R.id.relativelayout_validity, "field 'relativelayoutValidity'", RelativeLayout.class);
        view7f0904bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativelayout_wifi, "field 'relativelayoutWifi' and method 'onViewClicked'");
        target.relativelayoutWifi = Utils.castView(view, R.id.relativelayout_wifi, "field 'relativelayoutWifi'", RelativeLayout.class);
        view7f0904bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativelayout_ble_setting, "field 'relativelayoutBleSetting' and method 'onViewClicked'");
        target.relativelayoutBleSetting = Utils.castView(view, R.id.relativelayout_ble_setting, "field 'relativelayoutBleSetting'", RelativeLayout.class);
        view7f0904a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativelayout_ble_xianwei_new, "field 'relativelayoutBleXianweiNew' and method 'onViewClicked'");
        target.relativelayoutBleXianweiNew = Utils.castView(view, R.id.relativelayout_ble_xianwei_new, "field 'relativelayoutBleXianweiNew'", RelativeLayout.class);
        view7f0904a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBleSetting = Utils.findRequiredViewAsType(source, R.id.tv_ble_setting, "field 'tvBleSetting'", TextView.class);
        // The two delete buttons are cast to RoundTextView rather than a layout class, yet report
        // clicks through the same onViewClicked(View).
        view = Utils.findRequiredView(source, R.id.rt_delete_door, "field 'rtDeleteDoor' and method 'onViewClicked'");
        target.rtDeleteDoor = Utils.castView(view, R.id.rt_delete_door, "field 'rtDeleteDoor'", RoundTextView.class);
        view7f090540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rt_delete, "field 'rtDelete' and method 'onViewClicked'");
        target.rtDelete = Utils.castView(view, R.id.rt_delete, "field 'rtDelete'", RoundTextView.class);
        view7f09053f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativelayout_bjsz, "field 'relativelayoutBjsz' and method 'onViewClicked'");
        target.relativelayoutBjsz = Utils.castView(view, R.id.relativelayout_bjsz, "field 'relativelayoutBjsz'", RelativeLayout.class);
        view7f0904a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativelayout_lydk, "field 'relativelayoutLydk' and method 'onViewClicked'");
        target.relativelayoutLydk = Utils.castView(view, R.id.relativelayout_lydk, "field 'relativelayoutLydk'", RelativeLayout.class);
        view7f0904b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativelayout_add_wifi, "field 'relativelayoutAddWifi' and method 'onViewClicked'");
        target.relativelayoutAddWifi = Utils.castView(view, R.id.relativelayout_add_wifi, "field 'relativelayoutAddWifi'", RelativeLayout.class);
        view7f0904a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativelayout_qr, "field 'relativelayoutQr' and method 'onViewClicked'");
        target.relativelayoutQr = Utils.castView(view, R.id.relativelayout_qr, "field 'relativelayoutQr'", RelativeLayout.class);
        view7f0904b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
        target.tvBleSettingXianwei = Utils.findRequiredViewAsType(source, R.id.tv_ble_setting_xianwei, "field 'tvBleSettingXianwei'", TextView.class);
        target.sbOffline = Utils.findRequiredViewAsType(source, R.id.sb_offline, "field 'sbOffline'", SwitchButton.class);
        // Second container bound without a listener, like relativelayoutTsy.
        target.relativelayoutOffline = Utils.findRequiredViewAsType(source, R.id.relativelayout_offline, "field 'relativelayoutOffline'", RelativeLayout.class);
        // Last binding; after it, all 37 target fields are set and all 18 listener views are
        // stored.
        view = Utils.findRequiredView(source, R.id.relativelayout_check, "field 'relativelayoutCheck' and method 'onViewClicked'");
        target.relativelayoutCheck = Utils.castView(view, R.id.relativelayout_check, "field 'relativelayoutCheck'", RelativeLayout.class);
        view7f0904a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the bindings exactly once; a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the fragment's fields are
        // still reached through this local.
        DriveFourFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the instance counts as unbound even if a later step
        // throws, and any repeat call fails at the check above.
        this.target = null;

        // Nulling every bound field drops the fragment's references to the views, so they can be
        // collected while the fragment itself lives on; fragment code must not use these fields
        // after unbind.
        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.relativelayoutPairCamera = null;
        target.relativelayoutYk = null;
        target.tvName = null;
        target.ivNameRight = null;
        target.relativelayoutSbm = null;
        target.relativelayoutTsy = null;
        target.relativelayoutDskg = null;
        target.ivIcon = null;
        target.ivRightIcon = null;
        target.relativelayoutGhtb = null;
        target.relativelayoutAzsz = null;
        target.sbVoice = null;
        target.tvValidityTime = null;
        target.relativelayoutValidity = null;
        target.relativelayoutWifi = null;
        target.relativelayoutBleSetting = null;
        target.relativelayoutBleXianweiNew = null;
        target.tvBleSetting = null;
        target.rtDeleteDoor = null;
        target.rtDelete = null;
        target.tvWifiName = null;
        target.relativelayoutBjsz = null;
        target.relativelayoutLydk = null;
        target.relativelayoutAddWifi = null;
        target.relativelayoutQr = null;
        target.titleBarRightImg2 = null;
        target.tvBleSettingXianwei = null;
        target.sbOffline = null;
        target.relativelayoutOffline = null;
        target.relativelayoutCheck = null;

        // Each anonymous listener captured target, so removing it stops a view that outlives this
        // binding from keeping the fragment reachable or calling onViewClicked after unbind. The
        // field is then nulled so this object lets go of the view as well.
        view7f09031f.setOnClickListener(null);
        view7f09031f = null;
        view7f0904b6.setOnClickListener(null);
        view7f0904b6 = null;
        view7f0904bf.setOnClickListener(null);
        view7f0904bf = null;
        view7f0904b8.setOnClickListener(null);
        view7f0904b8 = null;
        view7f0904ad.setOnClickListener(null);
        view7f0904ad = null;
        view7f0904af.setOnClickListener(null);
        view7f0904af = null;
        view7f0904a4.setOnClickListener(null);
        view7f0904a4 = null;
        view7f0904bc.setOnClickListener(null);
        view7f0904bc = null;
        view7f0904bd.setOnClickListener(null);
        view7f0904bd = null;
        view7f0904a6.setOnClickListener(null);
        view7f0904a6 = null;
        view7f0904a7.setOnClickListener(null);
        view7f0904a7 = null;
        view7f090540.setOnClickListener(null);
        view7f090540 = null;
        view7f09053f.setOnClickListener(null);
        view7f09053f = null;
        view7f0904a5.setOnClickListener(null);
        view7f0904a5 = null;
        view7f0904b1.setOnClickListener(null);
        view7f0904b1 = null;
        view7f0904a3.setOnClickListener(null);
        view7f0904a3 = null;
        view7f0904b7.setOnClickListener(null);
        view7f0904b7 = null;
        view7f0904a9.setOnClickListener(null);
        view7f0904a9 = null;
    }
}
