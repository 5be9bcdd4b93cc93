/*
 * Connects the view fields of TuYaDevPairNetActivity to the views in its layout and sends clicks
 * on the back area and the start button to the activity's onClick. The constructor finds each view
 * once and assigns it to the activity. unbind undoes this by setting those fields to null and
 * removing both click listeners. unbind may run only once per binding; a second call throws
 * because target is already null.
 */
package com.android.autohome.feature.home.camera.tuya;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.circleprogress.CircleProgress;
import com.flyco.roundview.RoundTextView;

public class TuYaDevPairNetActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; it becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    private TuYaDevPairNetActivity target;

    /**
     * The two clickable views are kept in their own fields so unbind can still remove their
     * listeners after the activity's fields have been set to null.
     */
    private View llLeftView;

    private View rtStartView;

    /**
     * Uses the window's decor view as the root for the lookups, so this form works only after the
     * activity's content view has been set.
     */
    public TuYaDevPairNetActivity_ViewBinding(TuYaDevPairNetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TuYaDevPairNetActivity_ViewBinding(final TuYaDevPairNetActivity target, View source) {
        this.target = target;

        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // Fetched first as a plain View because it serves both the field and the click listener;
        // the quoted text names the field and method in the error thrown if the id is missing or
        // the view has the wrong type.
        View view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        target.textSsid = Utils.findRequiredViewAsType(source, R.id.text_ssid, "field 'textSsid'", EditText.class);
        target.textviewChangeWifi = Utils.findRequiredViewAsType(source, R.id.textview_change_wifi, "field 'textviewChangeWifi'", TextView.class);
        target.edittextPwd = Utils.findRequiredViewAsType(source, R.id.edittext_pwd, "field 'edittextPwd'", EditText.class);
        target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'circleProgressBar'", CircleProgress.class);
        // Same pattern as the back area: both clickable views call the single onClick, so the
        // clicked view passed in is the only way to tell them apart.
        View view2 = Utils.findRequiredView(source, R.id.rt_start, "field 'rtStart' and method 'onClick'");
        target.rtStart = Utils.castView(view2, R.id.rt_start, "field 'rtStart'", RoundTextView.class);
        rtStartView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        TuYaDevPairNetActivity target = this.target;
        // Copying target into a local and setting the field to null first makes a second unbind
        // fail at once instead of touching views that were already released.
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
        target.textSsid = null;
        target.textviewChangeWifi = null;
        target.edittextPwd = null;
        target.circleProgressBar = null;
        target.rtStart = null;
        target.tvTime = null;
        target.tvMessage = null;
        target.tvError = null;

        // Listeners are cleared last, through the saved views, so the anonymous listeners no
        // longer hold a reference to the activity.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        rtStartView.setOnClickListener(null);
        rtStartView = null;
    }
}
