/*
 * Attaches SetCameraName2Activity's views, including etName, and routes clicks on both ll_left and
 * ll_right to the activity's single onViewClicked, which switches on the view id. The two clicked
 * views are held here so that unbind can detach their listeners after clearing the activity's
 * fields. unbind may be called once.
 */
package com.android.autohome.feature.home.camera;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class SetCameraName2Activity_ViewBinding implements Unbinder {
    private SetCameraName2Activity target;

    /**
     * Both views are kept only so that unbind can detach their listeners.
     */
    private View llLeftView;
    private View llRightView;

    public SetCameraName2Activity_ViewBinding(SetCameraName2Activity target) {
        // The lookup root is the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public SetCameraName2Activity_ViewBinding(final SetCameraName2Activity target, View source) {
        this.target = target;
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        // Debounced listener: repeated taps are ignored until the main thread re-enables clicks,
        // so a quick double tap cannot submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        // ll_right is both a field and the finish button. A missing or wrongly typed view throws
        // IllegalStateException carrying this description.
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
        // etName must be an EditText in the layout, and the activity reads its text when ll_right
        // is clicked.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    }

    @Override
    public void unbind() {
        SetCameraName2Activity target = this.target;
        // Prevents a second unbind, which would otherwise reach the already-nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.etName = null;

        // Dropping the listeners breaks their reference to the activity.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        llRightView.setOnClickListener(null);
        llRightView = null;
    }
}
