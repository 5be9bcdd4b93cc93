/*
 * Connects `RenewalRecordActivity` to its layout. It looks up each annotated view by id in a root
 * view and assigns it to the matching field, and routes clicks on `ll_left` to `onViewClicked`.
 * `unbind` reverses all of this once: it nulls the fields, removes the click listener and marks
 * the binding as cleared.
 */
package com.android.autohome.feature.mine.renewal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RenewalRecordActivity_ViewBinding implements Unbinder {
    /**
     * Held until `unbind`; null afterwards marks the bindings as cleared.
     */
    private RenewalRecordActivity target;

    /**
     * Keeps the `ll_left` view so `unbind` can detach its click listener.
     */
    private View view7f090337;

    public RenewalRecordActivity_ViewBinding(RenewalRecordActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set,
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public RenewalRecordActivity_ViewBinding(final RenewalRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name if the id is missing or the view
        // has the wrong type.
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view7f090337 = view;
        // The debouncing listener suppresses a repeat click that arrives before the previous one
        // has been handled, so a quick double tap finishes the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RenewalRecordActivity target = this.target;
        // A second `unbind` is rejected, because the target was already released on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.rcv = null;
        target.refreshLayout = null;

        // Detaching the listener stops the view from holding a reference back to the activity.
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
    }
}
