/*
 * Binds the views of AddTimeTask4gActivity from a root view into that activity's fields. It sends
 * clicks on five views to the activity's single onClick method: ll_left, ll_right, ll_time, ll_day
 * and tv_save. Each of these listeners is debounced, and the activity has to tell the views apart
 * by id. unbind() may be called only once; it clears every field and detaches the five listeners.
 */
package com.android.autohome.feature.home.dev4g;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.kyleduo.switchbutton.SwitchButton;

public class AddTimeTask4gActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), and that null is what makes a repeated unbind() throw.
     */
    private AddTimeTask4gActivity target;

    /**
     * One kept reference per clickable view, used only to remove its listener in unbind().
     */
    private View view1703;
    private View view1740;
    private View view14f7;
    private View view14cc;
    private View view143e;

    public AddTimeTask4gActivity_ViewBinding(AddTimeTask4gActivity target) {
        // The root is the window's decor view, so every id is looked up across the whole window
        // after the content is set.
        this(target, target.getWindow().getDecorView());
    }

    public AddTimeTask4gActivity_ViewBinding(final AddTimeTask4gActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // Each clickable view is fetched untyped, then cast for its field, kept, and given a
        // listener, in that order. A missing id throws with the quoted field text.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view1703 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        // Unlike the other two bindings, ll_right here is a click source as well as a field.
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        view1740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The time row and the day row are the clickable parents, while tvTime and tvDay are bound
        // separately as display fields with no listener.
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        view14f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_day, "field 'llDay' and method 'onClick'");
        target.llDay = Utils.castView(view, R.id.ll_day, "field 'llDay'", LinearLayout.class);
        view14cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // sb, rcv and scrollView are only bound here; any listeners on them must come from the
        // activity.
        target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SwitchButton.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view143e = view;
        // Debouncing on save means a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Taking a local copy and nulling the field before anything else means a second call stops
        // at the check.
        AddTimeTask4gActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg2 = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.etName = null;
        target.tvTime = null;
        target.llTime = null;
        target.tvDay = null;
        target.llDay = null;
        target.sb = null;
        target.rcv = null;
        target.scrollView = null;
        target.tvSave = null;

        // Removing the listeners drops their captured reference to target, so these views no
        // longer keep the activity reachable.
        view1703.setOnClickListener(null);
        view1703 = null;
        view1740.setOnClickListener(null);
        view1740 = null;
        view14f7.setOnClickListener(null);
        view14f7 = null;
        view14cc.setOnClickListener(null);
        view14cc = null;
        view143e.setOnClickListener(null);
        view143e = null;
    }
}
