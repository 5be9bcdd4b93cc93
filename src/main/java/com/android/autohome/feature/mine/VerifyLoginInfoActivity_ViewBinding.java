/*
 * Connects VerifyLoginInfoActivity's annotated fields to its title bar views, the password field
 * and the submit button. The back area and the submit button both send their clicks to
 * onViewClicked(View), which tells them apart by id. unbind clears the fields and both listeners
 * and can run only once.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class VerifyLoginInfoActivity_ViewBinding implements Unbinder {
    private VerifyLoginInfoActivity target;

    /**
     * The two clickable views, held so that unbind can detach their listeners.
     */
    private View view7f090337;
    private View view7f090574;

    @UiThread
    public VerifyLoginInfoActivity_ViewBinding(VerifyLoginInfoActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyLoginInfoActivity_ViewBinding(final VerifyLoginInfoActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw with the quoted field name if the id is absent or the view has
        // another type.
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // Found as a plain View first so that the same reference serves as the field and as the
        // listener host.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view7f090337 = view;
        // Debouncing drops a second click that arrives before the first is handled, so one tap
        // submits or closes only once.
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
        // The password field is required, since the submit handler reads its text.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rt_submit, "field 'rtSubmit' and method 'onViewClicked'");
        target.rtSubmit = Utils.castView(view, R.id.rt_submit, "field 'rtSubmit'", RoundTextView.class);
        view7f090574 = view;
        // The submit button shares the back area's handler, and onViewClicked separates them by
        // view id.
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
        VerifyLoginInfoActivity target = this.target;
        // target is null after the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.etPassword = null;
        target.rtSubmit = null;

        // The listeners hold the activity, so removing them lets the views drop it.
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
        view7f090574.setOnClickListener(null);
        view7f090574 = null;
    }
}
