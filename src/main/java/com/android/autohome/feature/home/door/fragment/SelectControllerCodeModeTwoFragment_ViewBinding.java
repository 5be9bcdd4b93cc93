/*
 * Connects a SelectControllerCodeModeTwoFragment to the views of its inflated layout. The
 * constructor looks up each view by resource id in the given root, casts it to the declared widget
 * type and stores it in the matching field of the fragment. Five of the views (three relative
 * layouts and two buttons) also get a debouncing click listener that forwards the clicked view to
 * the fragment's single onViewClicked handler, so that handler has to tell them apart by the view
 * it receives. This binding keeps its own references to those five views so unbind can detach
 * their listeners. unbind must be called at most once after construction; it clears every bound
 * field on the fragment and every listener this object set.
 */
package com.android.autohome.feature.home.door.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class SelectControllerCodeModeTwoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private SelectControllerCodeModeTwoFragment target;

    /**
     * One reference per clickable view, kept apart from the fragment's fields so unbind can still
     * remove the click listeners after those fields are nulled.
     */
    private View relativelayoutOpenView;
    private View relativelayoutStopView;
    private View relativelayoutCloseView;
    private View buttonNextView;
    private View rtStartView;

    /**
     * source is the root view to search. Every lookup is required, so a layout missing any one of
     * these ids, or holding a view of another type under one of them, makes construction throw
     * instead of leaving a null field.
     */
    public SelectControllerCodeModeTwoFragment_ViewBinding(final SelectControllerCodeModeTwoFragment target, View source) {
        this.target = target;

        View view;
        // The last string argument is used only to build the error message when the view is
        // missing or has the wrong type.
        target.textviewOpenTipe = Utils.findRequiredViewAsType(source, R.id.textview_open_tipe, "field 'textviewOpenTipe'", TextView.class);
        // Clickable views are fetched as a plain View first, so the same reference can be cast
        // into the fragment field and also kept in this binding for unbind.
        view = Utils.findRequiredView(source, R.id.relativelayout_open, "field 'relativelayoutOpen' and method 'onViewClicked'");
        target.relativelayoutOpen = Utils.castView(view, R.id.relativelayout_open, "field 'relativelayoutOpen'", RelativeLayout.class);
        relativelayoutOpenView = view;
        // The anonymous listener captures target, which is why the parameter is final. It passes
        // the clicked view through so onViewClicked can tell which of the five views fired.
        // Debouncing drops further clicks that land before the previous one has been released, so
        // a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.textviewStopTipe = Utils.findRequiredViewAsType(source, R.id.textview_stop_tipe, "field 'textviewStopTipe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativelayout_stop, "field 'relativelayoutStop' and method 'onViewClicked'");
        target.relativelayoutStop = Utils.castView(view, R.id.relativelayout_stop, "field 'relativelayoutStop'", RelativeLayout.class);
        relativelayoutStopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.textviewCloseTipe = Utils.findRequiredViewAsType(source, R.id.textview_close_tipe, "field 'textviewCloseTipe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativelayout_close, "field 'relativelayoutClose' and method 'onViewClicked'");
        target.relativelayoutClose = Utils.castView(view, R.id.relativelayout_close, "field 'relativelayoutClose'", RelativeLayout.class);
        relativelayoutCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onViewClicked'");
        target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
        buttonNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rt_start, "field 'rtStart' and method 'onViewClicked'");
        // rt_start is bound as a Button, so the view with that id in the layout must be a Button
        // or a subclass, or castView throws.
        target.rtStart = Utils.castView(view, R.id.rt_start, "field 'rtStart'", Button.class);
        rtStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining views only display state: no listener is set and no extra reference is
        // kept, so unbind just nulls their fields. Groups 1 to 4 each have a success image, a
        // progress bar, a message text and a message layout.
        target.ivSuccess1 = Utils.findRequiredViewAsType(source, R.id.iv_success_1, "field 'ivSuccess1'", ImageView.class);
        target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress1'", ProgressBar.class);
        target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'tvMessage1'", TextView.class);
        target.llMessage1 = Utils.findRequiredViewAsType(source, R.id.ll_message1, "field 'llMessage1'", LinearLayout.class);
        target.llDian1 = Utils.findRequiredViewAsType(source, R.id.ll_dian_1, "field 'llDian1'", LinearLayout.class);
        target.ivSuccess2 = Utils.findRequiredViewAsType(source, R.id.iv_success_2, "field 'ivSuccess2'", ImageView.class);
        target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress_2, "field 'progress2'", ProgressBar.class);
        target.tvMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_message2, "field 'tvMessage2'", TextView.class);
        target.llMessage2 = Utils.findRequiredViewAsType(source, R.id.ll_message_2, "field 'llMessage2'", LinearLayout.class);
        target.llDian2 = Utils.findRequiredViewAsType(source, R.id.ll_dian_2, "field 'llDian2'", LinearLayout.class);
        target.ivSuccess3 = Utils.findRequiredViewAsType(source, R.id.iv_success_3, "field 'ivSuccess3'", ImageView.class);
        target.progress3 = Utils.findRequiredViewAsType(source, R.id.progress_3, "field 'progress3'", ProgressBar.class);
        target.tvMessage3 = Utils.findRequiredViewAsType(source, R.id.tv_message3, "field 'tvMessage3'", TextView.class);
        target.llMessage3 = Utils.findRequiredViewAsType(source, R.id.ll_message3, "field 'llMessage3'", LinearLayout.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        target.ivNor1 = Utils.findRequiredViewAsType(source, R.id.iv_nor1, "field 'ivNor1'", ImageView.class);
        target.ivNor2 = Utils.findRequiredViewAsType(source, R.id.iv_nor2, "field 'ivNor2'", ImageView.class);
        target.ivNor3 = Utils.findRequiredViewAsType(source, R.id.iv_nor3, "field 'ivNor3'", ImageView.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        target.llDian3 = Utils.findRequiredViewAsType(source, R.id.ll_dian_3, "field 'llDian3'", LinearLayout.class);
        target.ivNor4 = Utils.findRequiredViewAsType(source, R.id.iv_nor4, "field 'ivNor4'", ImageView.class);
        target.ivSuccess4 = Utils.findRequiredViewAsType(source, R.id.iv_success_4, "field 'ivSuccess4'", ImageView.class);
        target.progress4 = Utils.findRequiredViewAsType(source, R.id.progress_4, "field 'progress4'", ProgressBar.class);
        target.tvMessage4 = Utils.findRequiredViewAsType(source, R.id.tv_message4, "field 'tvMessage4'", TextView.class);
        target.tvZhishideng = Utils.findRequiredViewAsType(source, R.id.tv_zhishideng, "field 'tvZhishideng'", TextView.class);
        target.llMessage4 = Utils.findRequiredViewAsType(source, R.id.ll_message4, "field 'llMessage4'", LinearLayout.class);
    }

    /**
     * Releases every view reference this binding handed out, so the fragment no longer holds its
     * old view hierarchy.
     */
    @Override
    public void unbind() {
        SelectControllerCodeModeTwoFragment target = this.target;
        // Runs before anything else. A second call finds target already null and throws, so each
        // binding must be paired with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call fails at the check above even if a step below throws.
        this.target = null;

        // Works through the local copy of target because the field has already been cleared.
        target.textviewOpenTipe = null;
        target.relativelayoutOpen = null;
        target.textviewStopTipe = null;
        target.relativelayoutStop = null;
        target.textviewCloseTipe = null;
        target.relativelayoutClose = null;
        target.buttonNext = null;
        target.rtStart = null;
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
        target.ivNor1 = null;
        target.ivNor2 = null;
        target.ivNor3 = null;
        target.llOne = null;
        target.llDian3 = null;
        target.ivNor4 = null;
        target.ivSuccess4 = null;
        target.progress4 = null;
        target.tvMessage4 = null;
        target.tvZhishideng = null;
        target.llMessage4 = null;

        // Removing the listeners drops the anonymous objects that hold target, so these views no
        // longer keep the fragment reachable. Each view field is then nulled to release the view
        // itself.
        relativelayoutOpenView.setOnClickListener(null);
        relativelayoutOpenView = null;
        relativelayoutStopView.setOnClickListener(null);
        relativelayoutStopView = null;
        relativelayoutCloseView.setOnClickListener(null);
        relativelayoutCloseView = null;
        buttonNextView.setOnClickListener(null);
        buttonNextView = null;
        rtStartView.setOnClickListener(null);
        rtStartView = null;
    }
}
