/*
 * Binds the activity's view fields to views from its layout, routes clicks on four of them to
 * onViewClicked, and undoes all of it on unbind. The one-argument constructor searches from the
 * window's decor view, and the two-argument one searches under a given root. Each lookup is
 * required, so a missing id or wrong view type fails at construction, not at first use. The four
 * clickable views are kept in fields so unbind can detach their listeners.
 */
package com.android.autohome.feature.buy.terminal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * The type Add new address activity view binding.
 */
public class AddNewAddressActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private AddNewAddressActivity target;

    /**
     * The four clickable views, kept only so their listeners can be removed in unbind.
     */
    private View view7f090337;
    private View view7f090370;
    private View view7f0902e4;
    private View view7f0907b8;

    /**
     * Instantiates a new Add new address activity view binding.
     *
     * @param target the target
     */
    public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target) {
        // Uses the decor view as the search root, so the layout must already be set on the window
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Instantiates a new Add new address activity view binding.
     *
     * @param target the target
     * @param source the source
     */
    public AddNewAddressActivity_ViewBinding(final AddNewAddressActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is absent or the view is not an ImageView, naming the field in the
        // message.
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // Clickable views are found, cast and remembered separately, because the same view needs
        // both the field assignment and a listener.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view7f090337 = view;
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap on save or delete does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        view7f090370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        view7f0902e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.sbDefault = Utils.findRequiredViewAsType(source, R.id.sb_default, "field 'sbDefault'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view7f0907b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    }

    @Override
    public void unbind() {
        AddNewAddressActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to views that are being released.
        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.etName = null;
        target.tvNumber = null;
        target.llAddress = null;
        target.etAddressDetail = null;
        target.sbDefault = null;
        target.tvSave = null;
        target.tvArea = null;

        // Removing each listener breaks the view-to-activity reference held by the click callback.
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
        view7f090370.setOnClickListener(null);
        view7f090370 = null;
        view7f0902e4.setOnClickListener(null);
        view7f0902e4 = null;
        view7f0907b8.setOnClickListener(null);
        view7f0907b8 = null;
    }
}
