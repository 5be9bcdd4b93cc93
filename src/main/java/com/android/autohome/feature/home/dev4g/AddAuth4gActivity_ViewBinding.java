/*
 * Looks up every view that AddAuth4gActivity needs from a root view and stores each in the
 * matching field of that activity. Four of those views, ll_left, button_add, tv_manage and
 * rtv_delete, also get a click listener that calls the activity's single onViewClicked method, so
 * that method has to branch on the view's id. The constructor must run after the layout is in
 * place, and unbind() must run at most once afterwards. unbind() clears the fields and detaches
 * the listeners.
 */
package com.android.autohome.feature.home.dev4g;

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

public class AddAuth4gActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind(), so a null here is how a second
     * unbind() call is detected.
     */
    private AddAuth4gActivity target;

    /**
     * The four clickable views are kept here only so unbind() can remove their listeners, which is
     * why the plain View type is enough.
     */
    private View view1703;
    private View view1376;
    private View view141c;
    private View view14ed;

    /**
     * Uses the window's decor view as the lookup root, so every id is searched for across the
     * whole activity window, and the content must already be set.
     */
    public AddAuth4gActivity_ViewBinding(AddAuth4gActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddAuth4gActivity_ViewBinding(final AddAuth4gActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different type, and
        // the quoted text names the field in that error.
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // A view that is both a field and a click source is fetched untyped first, because the
        // same instance is then cast for the field, kept for unbind() and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view1703 = view;
        // The debouncing listener drops a click that arrives before the previous one has been let
        // through, so a fast double tap gives one onViewClicked call, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.buttonCheckPhone = Utils.findRequiredViewAsType(source, R.id.button_check_phone, "field 'buttonCheckPhone'", Button.class);
        target.tvUserPermissions = Utils.findRequiredViewAsType(source, R.id.tv_user_permissions, "field 'tvUserPermissions'", TextView.class);
        target.llUserPermissions = Utils.findRequiredViewAsType(source, R.id.ll_user_permissions, "field 'llUserPermissions'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.button_add, "field 'buttonAdd' and method 'onViewClicked'");
        target.buttonAdd = Utils.castView(view, R.id.button_add, "field 'buttonAdd'", Button.class);
        view1376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
        target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
        view141c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rcv and checkboxAll get no listener here; any reaction to them has to be wired by the
        // activity itself.
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rtv_delete, "field 'rtvDelete' and method 'onViewClicked'");
        target.rtvDelete = Utils.castView(view, R.id.rtv_delete, "field 'rtvDelete'", RoundTextView.class);
        view14ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    /**
     * Copying to a local and nulling this.target before the rest means a repeat call throws at
     * once instead of nulling fields of an already released activity.
     */
    @Override
    public void unbind() {
        AddAuth4gActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg2 = null;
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
        target.llRoot = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity alive.
        view1703.setOnClickListener(null);
        view1703 = null;
        view1376.setOnClickListener(null);
        view1376 = null;
        view141c.setOnClickListener(null);
        view141c = null;
        view14ed.setOnClickListener(null);
        view14ed = null;
    }
}
