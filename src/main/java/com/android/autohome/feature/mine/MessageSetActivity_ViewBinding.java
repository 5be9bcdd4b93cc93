/*
 * Connects MessageSetActivity to its layout. The constructor finds each view by id, casts it and
 * writes it into the activity's fields. It also gives the back area and both time labels debounced
 * click listeners that forward to onViewClicked. Those three views are kept here so unbind can
 * remove their listeners after it clears every field. Binding needs the layout to be set already,
 * and unbind can succeed only once.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.kyleduo.switchbutton.SwitchButton;

public class MessageSetActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings were already released.
     */
    private MessageSetActivity target;

    /**
     * Held only so unbind can detach the click listeners set in the constructor.
     */
    private View llLeftClick;
    private View tvStartTimeClick;
    private View tvEndTimeClick;

    public MessageSetActivity_ViewBinding(MessageSetActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public MessageSetActivity_ViewBinding(final MessageSetActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted text names the field in that error.
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        View view;
        // Clickable views are looked up and cast in two steps, so the same View reference both
        // fills the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftClick = view;
        // The debouncing listener drops further clicks until it re-enables itself, which limits
        // repeated taps opening several pickers.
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
        target.sbVoice = Utils.findRequiredViewAsType(source, R.id.sb_voice, "field 'sbVoice'", SwitchButton.class);
        target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
        target.sbDisturb = Utils.findRequiredViewAsType(source, R.id.sb_disturb, "field 'sbDisturb'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDisturb = Utils.findRequiredViewAsType(source, R.id.ll_disturb, "field 'llDisturb'", LinearLayout.class);
        target.rlWurao = Utils.findRequiredViewAsType(source, R.id.rl_wurao, "field 'rlWurao'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MessageSetActivity target = this.target;
        // A second call throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.sbVoice = null;
        target.rlVoice = null;
        target.sbDisturb = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.llDisturb = null;
        target.rlWurao = null;

        // Removing the listeners drops their captured reference to the activity before the view
        // references themselves are released.
        llLeftClick.setOnClickListener(null);
        llLeftClick = null;
        tvStartTimeClick.setOnClickListener(null);
        tvStartTimeClick = null;
        tvEndTimeClick.setOnClickListener(null);
        tvEndTimeClick = null;
    }
}
