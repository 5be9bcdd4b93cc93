/*
 * Binds the activity's view fields and click handlers from the view tree passed in, and clears
 * them again in unbind. Four views (ll_left, button_add, tv_manage, rtv_delete) send their clicks
 * to onViewClicked, which tells them apart by view id. Those four views are also kept in fields so
 * that unbind can remove their listeners after nulling every bound field on the activity.
 */
package com.android.autohome.feature.home.camera.tuya;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class AddAuthTuYaCameraActivity_ViewBinding implements Unbinder {
    private AddAuthTuYaCameraActivity target;

    /**
     * Views that received click listeners, kept only so unbind can detach them.
     */
    private View view7f090337;
    private View view7f0900c4;
    private View view7f09075a;
    private View view7f090589;

    public AddAuthTuYaCameraActivity_ViewBinding(AddAuthTuYaCameraActivity target) {
        // Binds against the activity's decor view, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddAuthTuYaCameraActivity_ViewBinding(final AddAuthTuYaCameraActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field when the id is
        // missing from the source tree, or when the view has the wrong type for the cast.
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view7f090337 = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // on the back area reaches onViewClicked only once.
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
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.buttonCheckPhone = Utils.findRequiredViewAsType(source, R.id.button_check_phone, "field 'buttonCheckPhone'", Button.class);
        target.tvUserPermissions = Utils.findRequiredViewAsType(source, R.id.tv_user_permissions, "field 'tvUserPermissions'", TextView.class);
        target.llUserPermissions = Utils.findRequiredViewAsType(source, R.id.ll_user_permissions, "field 'llUserPermissions'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.button_add, "field 'buttonAdd' and method 'onViewClicked'");
        target.buttonAdd = Utils.castView(view, R.id.button_add, "field 'buttonAdd'", Button.class);
        view7f0900c4 = view;
        // Add clicks go through the same handler, and its debouncing keeps a fast double tap from
        // starting two authorization chains.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
        target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
        view7f09075a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rtv_delete, "field 'rtvDelete' and method 'onViewClicked'");
        target.rtvDelete = Utils.castView(view, R.id.rtv_delete, "field 'rtvDelete'", RoundTextView.class);
        view7f090589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddAuthTuYaCameraActivity target = this.target;
        // A second unbind throws because target was cleared the first time, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.etPhone = null;
        target.buttonCheckPhone = null;
        target.tvUserPermissions = null;
        target.llUserPermissions = null;
        target.buttonAdd = null;
        target.tvManage = null;
        target.rcv = null;
        target.checkboxAll = null;
        target.rtvDelete = null;

        // Listeners are removed after the activity's fields are nulled, so the views no longer
        // point back at the activity through their click handlers.
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
        view7f0900c4.setOnClickListener(null);
        view7f0900c4 = null;
        view7f09075a.setOnClickListener(null);
        view7f09075a = null;
        view7f090589.setOnClickListener(null);
        view7f090589 = null;
    }
}
