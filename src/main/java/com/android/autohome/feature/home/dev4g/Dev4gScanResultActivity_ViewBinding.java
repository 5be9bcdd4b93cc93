/*
 * Wires `Dev4gScanResultActivity` to its layout using ButterKnife. It looks up each annotated view
 * in the source view, casts it and stores it in the activity's field. It also attaches debounced
 * click listeners to the back area and the round button, and each listener forwards to the
 * activity's `onClick`. `unbind` reverses all of this, so the bindings must be created before the
 * activity touches its views and cleared when it is torn down.
 */
package com.android.autohome.feature.home.dev4g;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class Dev4gScanResultActivity_ViewBinding implements Unbinder {
    private Dev4gScanResultActivity target;

    /**
     * The two clickable views are kept here so that `unbind` can remove their listeners after the
     * target's fields are cleared.
     */
    private View llLeftClick;
    private View rtBtnClick;

    public Dev4gScanResultActivity_ViewBinding(Dev4gScanResultActivity target) {
        // Binds against the activity's window decor view, so the layout must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public Dev4gScanResultActivity_ViewBinding(final Dev4gScanResultActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // `findRequiredView` throws if the id is missing, and the description string names both
        // the field and the click method in that error.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftClick = view;
        // A debounced listener ignores a second tap that arrives before the first has been
        // handled. This keeps quick double taps from firing `onClick` twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        target.tvSult = Utils.findRequiredViewAsType(source, R.id.tv_sult, "field 'tvSult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rt_btn, "field 'rtBtn' and method 'onClick'");
        target.rtBtn = Utils.castView(view, R.id.rt_btn, "field 'rtBtn'", RoundTextView.class);
        rtBtnClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        Dev4gScanResultActivity target = this.target;
        // A second call to `unbind` fails here, because the first call nulls `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg2 = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.tvSult = null;
        target.rtBtn = null;

        // Dropping the listeners breaks the references from the views back to the activity.
        llLeftClick.setOnClickListener(null);
        llLeftClick = null;
        rtBtnClick.setOnClickListener(null);
        rtBtnClick = null;
    }
}
