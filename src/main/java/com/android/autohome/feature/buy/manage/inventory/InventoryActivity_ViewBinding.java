/*
 * Binds the inventory screen's views into InventoryActivity's fields and sends clicks on five of
 * them to its single onViewClicked handler. The constructor looks up every required view under the
 * given root and assigns it to the activity. The five clickable views are also kept in this
 * class's own fields, so unbind can detach their listeners later. unbind may run only once, after
 * construction, and leaves every bound activity field null.
 */
package com.android.autohome.feature.buy.manage.inventory;

import android.view.View;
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
import com.flyco.roundview.RoundRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InventoryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a second unbind call is detected.
     */
    private InventoryActivity target;

    /**
     * Each of these holds one view that received a click listener, so unbind can clear that
     * listener without looking the view up again.
     */
    private View view7f090337;
    private View view7f090370;
    private View view7f09037c;
    private View view7f0907de;
    private View view7f090789;

    /**
     * Binds against the activity's whole window decor view, so the activity's layout must already
     * be set; every lookup below is required and fails otherwise.
     */
    public InventoryActivity_ViewBinding(InventoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it and call its
     * onViewClicked.
     */
    public InventoryActivity_ViewBinding(final InventoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step; the quoted description only feeds
        // the error message when the id is missing or the view has the wrong type.
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // Clickable views take two steps: find the plain View, cast it into the field, then attach
        // the listener to that same instance and keep it for unbind.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view7f090337 = view;
        // Every listener forwards the tapped view to onViewClicked, which has to switch on the
        // view's id to tell the five sources apart; DebouncingOnClickListener drops a rapid repeat
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        view7f090370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rrlSearch = Utils.findRequiredViewAsType(source, R.id.rrl_search, "field 'rrlSearch'", RoundRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
        target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
        view7f09037c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // checkboxAll gets no listener here, so any change handling for it has to be set up in the
        // activity itself.
        target.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onViewClicked'");
        target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
        view7f0907de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNewStock = Utils.findRequiredViewAsType(source, R.id.et_new_stock, "field 'etNewStock'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        view7f090789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSettingNewStock = Utils.findRequiredViewAsType(source, R.id.ll_setting_new_stock, "field 'llSettingNewStock'", LinearLayout.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copy to a local first so the activity's fields can still be cleared; nulling this.target
        // before the work makes a second call throw instead of running again.
        InventoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the activity from holding views past teardown; any
        // activity code that touches them after unbind sees null.
        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.etSearch = null;
        target.rrlSearch = null;
        target.llSetting = null;
        target.checkboxAll = null;
        target.tvStock = null;
        target.etNewStock = null;
        target.tvOk = null;
        target.llSettingNewStock = null;
        target.rcv = null;
        target.refreshLayout = null;

        // Listeners are removed through the saved view fields, because the activity's own
        // references were nulled just above.
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
        view7f090370.setOnClickListener(null);
        view7f090370 = null;
        view7f09037c.setOnClickListener(null);
        view7f09037c = null;
        view7f0907de.setOnClickListener(null);
        view7f0907de = null;
        view7f090789.setOnClickListener(null);
        view7f090789 = null;
    }
}
