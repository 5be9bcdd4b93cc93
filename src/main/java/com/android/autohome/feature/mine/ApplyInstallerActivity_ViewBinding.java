/*
 * Connects ApplyInstallerActivity to its layout. The constructor looks up each view by id under a
 * root view and stores it in the activity's matching field. For the three tappable views (ll_left,
 * tv_get_address, tv_ok) it also installs a debounced click listener that forwards to the
 * activity's single onViewClicked method, which tells them apart by view id. unbind reverses this
 * by nulling the activity fields and detaching those listeners, and a second unbind throws. The
 * quoted strings passed to each lookup only name the field in the exception thrown when a required
 * view is missing or has the wrong type.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class ApplyInstallerActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind; null afterwards is how a repeat unbind is
     * detected.
     */
    private ApplyInstallerActivity target;

    /**
     * The tappable views are kept here as well as in the activity, so unbind can still detach
     * their listeners after the activity's fields have been nulled.
     */
    private View llLeftView;
    private View tvGetAddressView;
    private View tvOkView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or every required lookup fails.
     */
    public ApplyInstallerActivity_ViewBinding(ApplyInstallerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it; source is the root
     * searched for every id.
     */
    public ApplyInstallerActivity_ViewBinding(final ApplyInstallerActivity target, View source) {
        this.target = target;

        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // Looked up as a plain View first so that one object can both be cast into the field and
        // receive the listener; the description names both the field and the method for the error
        // message.
        View view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        // DebouncingOnClickListener ignores further taps until the main thread has run its
        // re-enable step after a click, so a fast double tap reaches onViewClicked once.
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
        target.tvAddressInstaller = Utils.findRequiredViewAsType(source, R.id.tv_address_installer, "field 'tvAddressInstaller'", TextView.class);
        // The local view is reused for each tappable id; its value is saved into the matching
        // ...View field before the next reassignment.
        view = Utils.findRequiredView(source, R.id.tv_get_address, "field 'tvGetAddress' and method 'onViewClicked'");
        target.tvGetAddress = Utils.castView(view, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
        tvGetAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llInstallerAddress = Utils.findRequiredViewAsType(source, R.id.ll_installer_address, "field 'llInstallerAddress'", LinearLayout.class);
        // The line_ ids use findRequiredView without a class, so these fields accept any View type
        // and only need the id to exist.
        target.lineDizhi = Utils.findRequiredView(source, R.id.line_dizhi, "field 'lineDizhi'");
        target.etYears = Utils.findRequiredViewAsType(source, R.id.et_years, "field 'etYears'", EditText.class);
        target.llInstallerExperience = Utils.findRequiredViewAsType(source, R.id.ll_installer_experience, "field 'llInstallerExperience'", LinearLayout.class);
        target.lineJingyan = Utils.findRequiredView(source, R.id.line_jingyan, "field 'lineJingyan'");
        target.checkboxYes = Utils.findRequiredViewAsType(source, R.id.checkbox_yes, "field 'checkboxYes'", CheckBox.class);
        target.checkboxFalse = Utils.findRequiredViewAsType(source, R.id.checkbox_false, "field 'checkboxFalse'", CheckBox.class);
        target.llInstallerWeixiu = Utils.findRequiredViewAsType(source, R.id.ll_installer_weixiu, "field 'llInstallerWeixiu'", LinearLayout.class);
        target.lineWeixiu = Utils.findRequiredView(source, R.id.line_weixiu, "field 'lineWeixiu'");
        target.etService = Utils.findRequiredViewAsType(source, R.id.et_service, "field 'etService'", EditText.class);
        target.llInstallerFuwudian = Utils.findRequiredViewAsType(source, R.id.ll_installer_fuwudian, "field 'llInstallerFuwudian'", LinearLayout.class);
        // tv_ok is the third and last view bound with a listener; all three listeners call the
        // same onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyInstallerActivity target = this.target;
        // target is nulled just below, so a second call throws here instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field keeps the activity from holding views after it is unbound.
        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.tvAddressInstaller = null;
        target.tvGetAddress = null;
        target.llInstallerAddress = null;
        target.lineDizhi = null;
        target.etYears = null;
        target.llInstallerExperience = null;
        target.lineJingyan = null;
        target.checkboxYes = null;
        target.checkboxFalse = null;
        target.llInstallerWeixiu = null;
        target.lineWeixiu = null;
        target.etService = null;
        target.llInstallerFuwudian = null;
        target.tvOk = null;

        // Removing each listener drops the anonymous class's captured reference to target, so the
        // views no longer point back to the activity.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        tvGetAddressView.setOnClickListener(null);
        tvGetAddressView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
