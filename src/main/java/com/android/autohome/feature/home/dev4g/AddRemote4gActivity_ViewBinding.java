/*
 * Binds the views of AddRemote4gActivity from a root view into that activity's fields. It sends
 * clicks on ll_left and rtv_finish to the activity's onClick, which tells them apart by view id.
 * unbind() undoes both the fields and the listeners, and may be called only once.
 */
package com.android.autohome.feature.home.dev4g;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class AddRemote4gActivity_ViewBinding implements Unbinder {
    private AddRemote4gActivity target;

    /**
     * Only the two clickable views are kept, so unbind() can detach their listeners.
     */
    private View view1703;
    private View view14ed;

    public AddRemote4gActivity_ViewBinding(AddRemote4gActivity target) {
        // Looks views up in the whole window's decor view, so the activity's content must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddRemote4gActivity_ViewBinding(final AddRemote4gActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // Fetched untyped so the same instance can be cast for llLeft, kept for unbind() and given
        // a listener. The lookup throws if the id is missing.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view1703 = view;
        // Debounced, so a quick double tap on back or finish gives a single onClick, which matters
        // because finish sends a network request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        // etName has no listener; the activity reads its text only when finish is pressed.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rtv_finish, "field 'rtvFinish' and method 'onClick'");
        target.rtvFinish = Utils.castView(view, R.id.rtv_finish, "field 'rtvFinish'", RoundTextView.class);
        view14ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulling this.target first makes a second call throw instead of nulling fields of a released
     * activity.
     */
    @Override
    public void unbind() {
        AddRemote4gActivity target = this.target;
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
        target.etName = null;
        target.rtvFinish = null;

        // The listeners capture target, so removing them releases the activity from these views.
        view1703.setOnClickListener(null);
        view1703 = null;
        view14ed.setOnClickListener(null);
        view14ed = null;
    }
}
