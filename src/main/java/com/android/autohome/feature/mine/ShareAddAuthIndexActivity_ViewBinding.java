/*
 * Connects ShareAddAuthIndexActivity's annotated fields to views in its layout, wires three click
 * handlers, and undoes both in unbind. The constructor looks up each view by id under a root view,
 * casts it to the field's type and stores it on the activity. The three clickable views are also
 * kept here so that unbind can detach their listeners later. unbind works only once: it clears the
 * target first, so a second call throws.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class ShareAddAuthIndexActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is null after unbind, which is how a repeated unbind is detected.
     */
    private ShareAddAuthIndexActivity target;

    /**
     * Clickable views, held only so that unbind can remove the listeners set on them.
     */
    private View view7f090337;
    private View view7f09075a;
    private View view7f090589;

    @UiThread
    public ShareAddAuthIndexActivity_ViewBinding(ShareAddAuthIndexActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set; otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareAddAuthIndexActivity_ViewBinding(final ShareAddAuthIndexActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // A clickable view is found first as a plain View and then cast. That way the same
        // reference fills the field and is kept for its listener.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view7f090337 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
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
    @CallSuper
    public void unbind() {
        ShareAddAuthIndexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any field is touched, so a later call hits the check above
        // even if this one fails partway.
        this.target = null;

        // Drops the activity's references to its views so that they are not used after unbinding.
        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.etPhone = null;
        target.tvManage = null;
        target.rcv = null;
        target.checkboxAll = null;
        target.rtvDelete = null;

        // Each listener holds the target activity, so removing it stops the views from keeping the
        // activity reachable.
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
        view7f09075a.setOnClickListener(null);
        view7f09075a = null;
        view7f090589.setOnClickListener(null);
        view7f090589 = null;
    }
}
