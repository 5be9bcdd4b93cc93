/*
 * Finds the views of a SelectRunResultActivity under a root view, stores them in the activity's
 * fields, and routes clicks on three of them to the activity's one onViewClicked method. All
 * lookups and listener setup happen in the two-argument constructor, so the layout must already be
 * set when it runs. unbind reverses this once: it clears the fields and detaches the listeners,
 * and a second call throws.
 */
package com.android.autohome.feature.scenario;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SelectRunResultActivity_ViewBinding implements Unbinder {
    private SelectRunResultActivity target;

    /**
     * These three hold the clickable views so unbind can later remove their listeners; they are
     * set only in the constructor.
     */
    private View view7f09031f;
    private View view7f090371;
    private View view7f0900b3;

    public SelectRunResultActivity_ViewBinding(SelectRunResultActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public SelectRunResultActivity_ViewBinding(final SelectRunResultActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent under the root or the view is of another
        // type; the quoted text names the field in that error.
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view7f09031f = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself
        // after the last one, so a rapid double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three listeners call the same method, so the activity must tell them apart
                // by the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        view7f090371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        // The save button is bound only for its click and gets no field in the activity.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        view7f0900b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SelectRunResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind call fail the check above.
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.tvMessage = null;
        target.tvTime = null;
        target.llTime = null;
        target.tlTab = null;
        target.vp = null;

        // Detaching the listeners drops their references to the activity, which the anonymous
        // classes hold through target.
        view7f09031f.setOnClickListener(null);
        view7f09031f = null;
        view7f090371.setOnClickListener(null);
        view7f090371 = null;
        view7f0900b3.setOnClickListener(null);
        view7f0900b3 = null;
    }
}
