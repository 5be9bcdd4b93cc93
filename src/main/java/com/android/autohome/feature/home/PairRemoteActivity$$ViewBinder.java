package com.android.autohome.feature.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.autohome.R;

/**
 * Looks up and stores the views of PairRemoteActivity and routes their clicks to it. T lets this
 * binder also serve subclasses. Fields are assigned directly, so they must be visible from this
 * package.
 */
public class PairRemoteActivity$$ViewBinder<T extends PairRemoteActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the layout, and the quoted text
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'");
        target.titleBarBtnBack = finder.castView(view, R.id.titleBar_btn_back, "field 'titleBarBtnBack'");
        // Only ll_left and the five rows get a click listener. The other views are just stored.
        view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // DebouncingOnClickListener drops a click that arrives before the previous
                        // click from any such listener has been handled. This backs up the
                        // setClickable(false) guard in onViewClicked against quick double taps.
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.titleBar_title, "field 'titleBarTitle'");
        target.titleBarTitle = finder.castView(view, R.id.titleBar_title, "field 'titleBarTitle'");
        view = finder.findRequiredView(source, R.id.titleBar_right, "field 'titleBarRight'");
        target.titleBarRight = finder.castView(view, R.id.titleBar_right, "field 'titleBarRight'");
        view = finder.findRequiredView(source, R.id.titleBar_right_img, "field 'titleBarRightImg'");
        target.titleBarRightImg = finder.castView(view, R.id.titleBar_right_img, "field 'titleBarRightImg'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
        view = finder.findRequiredView(source, R.id.ll_tool, "field 'llTool'");
        target.llTool = finder.castView(view, R.id.ll_tool, "field 'llTool'");
        view = finder.findRequiredView(source, R.id.tv_one_type, "field 'tvOneType'");
        target.tvOneType = finder.castView(view, R.id.tv_one_type, "field 'tvOneType'");
        view = finder.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
        target.rlOne = finder.castView(view, R.id.rl_one, "field 'rlOne'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_two_type, "field 'tvTwoType'");
        target.tvTwoType = finder.castView(view, R.id.tv_two_type, "field 'tvTwoType'");
        view = finder.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onViewClicked'");
        target.rlTwo = finder.castView(view, R.id.rl_two, "field 'rlTwo'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_three_type, "field 'tvThreeType'");
        target.tvThreeType = finder.castView(view, R.id.tv_three_type, "field 'tvThreeType'");
        view = finder.findRequiredView(source, R.id.rl_three, "field 'rlThree' and method 'onViewClicked'");
        target.rlThree = finder.castView(view, R.id.rl_three, "field 'rlThree'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_four_type, "field 'tvFourType'");
        target.tvFourType = finder.castView(view, R.id.tv_four_type, "field 'tvFourType'");
        view = finder.findRequiredView(source, R.id.rl_four, "field 'rlFour' and method 'onViewClicked'");
        target.rlFour = finder.castView(view, R.id.rl_four, "field 'rlFour'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_five_type, "field 'tvFiveType'");
        target.tvFiveType = finder.castView(view, R.id.tv_five_type, "field 'tvFiveType'");
        view = finder.findRequiredView(source, R.id.rl_five, "field 'rlFive' and method 'onViewClicked'");
        target.rlFive = finder.castView(view, R.id.rl_five, "field 'rlFive'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind so the activity no longer holds the views, though the
        // click listeners stay on them. Any code that touches these fields after unbind sees null.
        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.tvOneType = null;
        target.rlOne = null;
        target.tvTwoType = null;
        target.rlTwo = null;
        target.tvThreeType = null;
        target.rlThree = null;
        target.tvFourType = null;
        target.rlFour = null;
        target.tvFiveType = null;
        target.rlFive = null;
    }
}
