/*
 * Binds the settings screen's view fields to views found under one root view and sends clicks on
 * ten of those views to target.onViewClicked. Each lookup names its field in a description string,
 * so a missing id or a wrong view type fails with an exception that names the field. The click
 * listeners are debounced and all call the same method, which tells the views apart by id. The ten
 * clicked views are cached so unbind can detach their listeners after clearing every bound field.
 * Unbind may run only once.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind knows which object's fields to clear; it is set to null by the first unbind,
     * and that null is how a second call is caught.
     */
    private SettingActivity target;

    /**
     * Each of these ten fields caches one view that got a click listener, so unbind can remove
     * that listener without looking the view up again.
     */
    private View view7f090337;
    private View view7f0904ec;
    private View view7f090518;
    private View view7f090531;
    private View view7f09050c;
    private View view7f09050e;
    private View view7f090507;
    private View view7f09052f;
    private View view7f090568;
    private View view7f0904f5;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content can
     * be found; the layout must already be set, or the required lookups fail.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in a fixed sequence. If a lookup throws partway, the fields assigned before it stay
     * set and no cached views or listeners exist for the rest.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // Found as a plain View first, so the same reference can be cast for the typed field,
        // cached for unbind and given a listener; the description names both the field and the
        // method so a failure message points at both bindings.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view7f090337 = view;
        // The debouncing listener drops a click that arrives before the previous click's re-enable
        // has been posted back to the main thread, so a fast double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, which lets one handler branch on
                // its id for all ten rows.
                target.onViewClicked(p0);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_acc_manage, "field 'rlAccManage' and method 'onViewClicked'");
        target.rlAccManage = Utils.castView(view, R.id.rl_acc_manage, "field 'rlAccManage'", RelativeLayout.class);
        view7f0904ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_safe, "field 'rlSafe' and method 'onViewClicked'");
        target.rlSafe = Utils.castView(view, R.id.rl_safe, "field 'rlSafe'", RelativeLayout.class);
        view7f090518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The switch itself gets no listener here; clicks are bound on its row, rl_voice, just
        // below.
        target.sbVoice = Utils.findRequiredViewAsType(source, R.id.sb_voice, "field 'sbVoice'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
        target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
        view7f090531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
        target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
        view7f09050c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_momery, "field 'rlMomery' and method 'onViewClicked'");
        target.rlMomery = Utils.castView(view, R.id.rl_momery, "field 'rlMomery'", RelativeLayout.class);
        view7f09050e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound without a listener, like this one, are only assigned to fields and are not
        // cached for unbind.
        target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_language, "field 'rlLanguage' and method 'onViewClicked'");
        target.rlLanguage = Utils.castView(view, R.id.rl_language, "field 'rlLanguage'", RelativeLayout.class);
        view7f090507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvCachesize = Utils.findRequiredViewAsType(source, R.id.tv_cachesize, "field 'tvCachesize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onViewClicked'");
        target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
        view7f09052f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rt_logout, "field 'rtLogout' and method 'onViewClicked'");
        target.rtLogout = Utils.castView(view, R.id.rt_logout, "field 'rtLogout'", RoundTextView.class);
        view7f090568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etDelete = Utils.findRequiredViewAsType(source, R.id.et_delete, "field 'etDelete'", EditText.class);
        // Bound only as fields; any behaviour for these views must be set up by the activity
        // itself.
        target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
        target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_bizhi, "field 'rlBizhi' and method 'onViewClicked'");
        target.rlBizhi = Utils.castView(view, R.id.rl_bizhi, "field 'rlBizhi'", RelativeLayout.class);
        view7f0904f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBanbenhao = Utils.findRequiredViewAsType(source, R.id.tv_banbenhao, "field 'tvBanbenhao'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind finds target already null and throws rather than touching the cached
        // views, which are null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that reads any of these fields gets null, so it must not use
        // them once unbind has run.
        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.rlAccManage = null;
        target.rlSafe = null;
        target.sbVoice = null;
        target.rlVoice = null;
        target.rlMessage = null;
        target.rlMomery = null;
        target.ivRightIcon = null;
        target.rlLanguage = null;
        target.tvVersion = null;
        target.tvCachesize = null;
        target.rlVersion = null;
        target.rtLogout = null;
        target.etDelete = null;
        target.btn = null;
        target.titleBarRightImg2 = null;
        target.rlBizhi = null;
        target.tvBanbenhao = null;
        target.tvNew = null;

        // The listeners capture the activity, so removing them keeps the views from holding it.
        // Each cached view is non-null here because the constructor either set all ten or threw.
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
        view7f0904ec.setOnClickListener(null);
        view7f0904ec = null;
        view7f090518.setOnClickListener(null);
        view7f090518 = null;
        view7f090531.setOnClickListener(null);
        view7f090531 = null;
        view7f09050c.setOnClickListener(null);
        view7f09050c = null;
        view7f09050e.setOnClickListener(null);
        view7f09050e = null;
        view7f090507.setOnClickListener(null);
        view7f090507 = null;
        view7f09052f.setOnClickListener(null);
        view7f09052f = null;
        view7f090568.setOnClickListener(null);
        view7f090568 = null;
        view7f0904f5.setOnClickListener(null);
        view7f0904f5 = null;
    }
}
