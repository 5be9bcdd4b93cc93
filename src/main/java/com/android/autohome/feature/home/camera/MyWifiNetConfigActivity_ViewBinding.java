/*
 * Binds the views of a network-setup screen layout onto fields of MyWifiNetConfigActivity and
 * routes taps on five of them to its onViewClicked method. The constructor finds each view by
 * resource id under a root view, casts it to the field's type and stores it on the activity. The
 * five clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind may run only once: it nulls every bound field on the activity, drops the
 * listeners, and throws if called again.
 */
package com.android.autohome.feature.home.camera;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class MyWifiNetConfigActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; set to null by unbind, which is how a second unbind call
     * is detected.
     */
    private MyWifiNetConfigActivity target;
    /**
     * Clickable views are held here as well as on the activity because unbind nulls the activity
     * fields before it removes the listeners.
     */
    private View llLeftView;
    private View tvMessageView;
    private View btnNextView;
    private View rtNextView;
    private View tvHelpView;

    /**
     * Uses the window's decor view as the root so the search covers the whole window; the
     * activity's content view must already be set, or the required lookups fail.
     */
    public MyWifiNetConfigActivity_ViewBinding(MyWifiNetConfigActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyWifiNetConfigActivity_ViewBinding(final MyWifiNetConfigActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step and throws if the id is missing or
        // the view has the wrong type; the quoted text names the field in that error.
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // For clickable views the lookup and the cast are split so the raw View can be kept in
        // llLeftView for listener removal; the error text names both the field and the handler.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the main thread
        // re-enables clicks after the previous one, so a fast double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views call the same handler, so onViewClicked has to tell
                // them apart by the view it is passed.
                target.onViewClicked(p0);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        target.TextView01 = Utils.findRequiredViewAsType(source, R.id.TextView01, "field 'TextView01'", TextView.class);
        // Cast to EditText, so the SSID field is editable and the activity's tvSSID field must
        // accept an EditText.
        target.tvSSID = Utils.findRequiredViewAsType(source, R.id.tvSSID, "field 'tvSSID'", EditText.class);
        target.TextView03 = Utils.findRequiredViewAsType(source, R.id.TextView03, "field 'TextView03'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
        target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
        tvMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", RoundTextView.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Three numbered status rows follow, each with a success icon, progress bar, message text
        // and container; only rows 1 and 2 also have an ll_dian container.
        target.ivSuccess1 = Utils.findRequiredViewAsType(source, R.id.iv_success_1, "field 'ivSuccess1'", ImageView.class);
        target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress1'", ProgressBar.class);
        target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'tvMessage1'", TextView.class);
        target.llMessage1 = Utils.findRequiredViewAsType(source, R.id.ll_message1, "field 'llMessage1'", LinearLayout.class);
        target.llDian1 = Utils.findRequiredViewAsType(source, R.id.ll_dian_1, "field 'llDian1'", LinearLayout.class);
        target.ivSuccess2 = Utils.findRequiredViewAsType(source, R.id.iv_success_2, "field 'ivSuccess2'", ImageView.class);
        target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress_2, "field 'progress2'", ProgressBar.class);
        target.tvMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_message2, "field 'tvMessage2'", TextView.class);
        // The id here is ll_message_2 with an extra underscore, unlike ll_message1 and
        // ll_message3, so the layout must keep that exact spelling.
        target.llMessage2 = Utils.findRequiredViewAsType(source, R.id.ll_message_2, "field 'llMessage2'", LinearLayout.class);
        target.llDian2 = Utils.findRequiredViewAsType(source, R.id.ll_dian_2, "field 'llDian2'", LinearLayout.class);
        target.ivSuccess3 = Utils.findRequiredViewAsType(source, R.id.iv_success_3, "field 'ivSuccess3'", ImageView.class);
        target.progress3 = Utils.findRequiredViewAsType(source, R.id.progress_3, "field 'progress3'", ProgressBar.class);
        target.tvMessage3 = Utils.findRequiredViewAsType(source, R.id.tv_message3, "field 'tvMessage3'", TextView.class);
        target.llMessage3 = Utils.findRequiredViewAsType(source, R.id.ll_message3, "field 'llMessage3'", LinearLayout.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rt_next, "field 'rtNext' and method 'onViewClicked'");
        target.rtNext = Utils.castView(view, R.id.rt_next, "field 'rtNext'", RoundTextView.class);
        rtNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
        target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", RoundTextView.class);
        tvHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivNor1 = Utils.findRequiredViewAsType(source, R.id.iv_nor1, "field 'ivNor1'", ImageView.class);
        target.ivNor2 = Utils.findRequiredViewAsType(source, R.id.iv_nor2, "field 'ivNor2'", ImageView.class);
        target.ivNor3 = Utils.findRequiredViewAsType(source, R.id.iv_nor3, "field 'ivNor3'", ImageView.class);
        // The field name llShengBo differs from its id ll_shengbo_message; renaming either side
        // means updating this lookup.
        target.llShengBo = Utils.findRequiredViewAsType(source, R.id.ll_shengbo_message, "field 'llShengBo'", LinearLayout.class);
    }

    /**
     * Releases the bindings: marks this object cleared, nulls all 34 view fields on the activity,
     * then removes the five click listeners.
     */
    @Override
    public void unbind() {
        MyWifiNetConfigActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so any later unbind call hits the exception
        // above.
        this.target = null;

        // After these assignments the activity holds no references to the old view tree, and any
        // activity code that still reads these fields gets null.
        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.TextView01 = null;
        target.tvSSID = null;
        target.TextView03 = null;
        target.tvMessage = null;
        target.edtPassword = null;
        target.btnNext = null;
        target.ivSuccess1 = null;
        target.progress1 = null;
        target.tvMessage1 = null;
        target.llMessage1 = null;
        target.llDian1 = null;
        target.ivSuccess2 = null;
        target.progress2 = null;
        target.tvMessage2 = null;
        target.llMessage2 = null;
        target.llDian2 = null;
        target.ivSuccess3 = null;
        target.progress3 = null;
        target.tvMessage3 = null;
        target.llMessage3 = null;
        target.llProgress = null;
        target.rtNext = null;
        target.tvHelp = null;
        target.ivNor1 = null;
        target.ivNor2 = null;
        target.ivNor3 = null;
        target.llShengBo = null;

        // The listeners capture the activity, so removing them from the saved views drops each
        // view's reference back to it.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        tvMessageView.setOnClickListener(null);
        tvMessageView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        rtNextView.setOnClickListener(null);
        rtNextView = null;
        tvHelpView.setOnClickListener(null);
        tvHelpView = null;
    }
}
