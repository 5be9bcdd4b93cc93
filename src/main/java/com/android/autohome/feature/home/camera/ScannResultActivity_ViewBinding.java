/*
 * Wires ScannResultActivity's views for ButterKnife. The constructor looks up each required view
 * in the source hierarchy, assigns it to the matching activity field, and routes clicks on ll_left
 * and rt_btn to the activity's onViewClicked. Those two clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners later. unbind clears the
 * activity's fields and those listeners, and it works once per binding: a second call finds target
 * null and throws.
 */
package com.android.autohome.feature.home.camera;

import am.widget.multiactiontextview.MultiActionTextView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class ScannResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    private ScannResultActivity target;

    /**
     * Kept because the click listener sits on the raw view, and unbind needs that view to remove
     * the listener.
     */
    private View llLeftView;
    private View rtBtnView;

    public ScannResultActivity_ViewBinding(ScannResultActivity target) {
        // Binds against the window's decor view, so every id must be inside the activity's
        // content. Lookups happen at once, so the layout has to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ScannResultActivity_ViewBinding(final ScannResultActivity target, View source) {
        this.target = target;
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // findRequiredView throws IllegalStateException with this description if the id is absent,
        // instead of returning null.
        View view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        // castView throws IllegalStateException if the found view is not a LinearLayout.
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        // The debouncing listener ignores further taps until its re-enable step runs on the main
        // thread, so a rapid double tap reaches onViewClicked once. Both clickable views share one
        // target method, which must tell them apart by view id.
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
        target.tvSult = Utils.findRequiredViewAsType(source, R.id.tv_sult, "field 'tvSult'", TextView.class);
        // Reuses the local view variable, since the earlier view is already stored in llLeftView.
        view = Utils.findRequiredView(source, R.id.rt_btn, "field 'rtBtn' and method 'onViewClicked'");
        target.rtBtn = Utils.castView(view, R.id.rt_btn, "field 'rtBtn'", RoundTextView.class);
        rtBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
        target.matTvContent = Utils.findRequiredViewAsType(source, R.id.mat_tv_content, "field 'matTvContent'", MultiActionTextView.class);
        target.cardMessage = Utils.findRequiredViewAsType(source, R.id.card_message, "field 'cardMessage'", CardView.class);
    }

    @Override
    public void unbind() {
        ScannResultActivity target = this.target;
        // Guards against unbinding twice. target is copied into a local first so the fields can
        // still be cleared after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.tvSult = null;
        target.rtBtn = null;
        target.tvSerial = null;
        target.checkbox = null;
        target.llCheck = null;
        target.llMessage = null;
        target.matTvContent = null;
        target.cardMessage = null;

        // Removing the listeners drops the reference to the activity that each anonymous listener
        // holds through the captured target.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        rtBtnView.setOnClickListener(null);
        rtBtnView = null;
    }
}
