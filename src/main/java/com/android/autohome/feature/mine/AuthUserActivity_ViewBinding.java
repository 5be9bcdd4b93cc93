/*
 * Binds AuthUserActivity's fields to views found by id under a root view. Four of them (ll_left,
 * ll_right, ll_check_all, ll_bottom) also get a debounced click listener that calls the activity's
 * onViewClicked, which switches on the view id. unbind clears the activity fields, then detaches
 * those four listeners using references kept in this object. A second unbind throws. A missing id
 * or wrong view type fails in the constructor, with the quoted description naming the field.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuthUserActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets this to null, so a null here means the binding was already
     * cleared.
     */
    private AuthUserActivity target;

    /**
     * The four clickable views, held here so their listeners can be removed after the activity's
     * own fields are nulled.
     */
    private View llLeftView;
    private View llRightView;
    private View llCheckAllView;
    private View llBottomView;

    public AuthUserActivity_ViewBinding(AuthUserActivity target) {
        // The decor view is the search root, so the content view must already be set or each
        // required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it and calls back into it.
     */
    public AuthUserActivity_ViewBinding(final AuthUserActivity target, View source) {
        this.target = target;

        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // Fetched uncast so one reference both fills the field after castView and receives the
        // listener.
        View view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        // Debounced listener: taps after a click are ignored until the main thread runs the
        // re-enable step, so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        // ll_right is clickable here, which is how the title-bar toggle in AuthUserActivity
        // receives taps.
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        llRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        // rcv and refreshLayout are only typed lookups; neither gets a listener in this class.
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        // ll_check_all forwards to the same onViewClicked as the other tappable views, which
        // decides by view id.
        view = Utils.findRequiredView(source, R.id.ll_check_all, "field 'llCheckAll' and method 'onViewClicked'");
        target.llCheckAll = Utils.castView(view, R.id.ll_check_all, "field 'llCheckAll'", LinearLayout.class);
        llCheckAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnSureAuth = Utils.findRequiredViewAsType(source, R.id.btn_sure_auth, "field 'btnSureAuth'", Button.class);
        // ll_bottom is both a bound field and a tap target; the activity also toggles its
        // visibility through the same field.
        view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
        target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        llBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AuthUserActivity target = this.target;
        // Fails fast on a repeat call rather than nulling fields of an activity that is already
        // unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's references to the view hierarchy.
        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.rcv = null;
        target.refreshLayout = null;
        target.checkBox = null;
        target.llCheckAll = null;
        target.btnSureAuth = null;
        target.llBottom = null;

        // Detaching the listeners removes the captured target reference from views that may still
        // be alive.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        llRightView.setOnClickListener(null);
        llRightView = null;
        llCheckAllView.setOnClickListener(null);
        llCheckAllView = null;
        llBottomView.setOnClickListener(null);
        llBottomView = null;
    }
}
