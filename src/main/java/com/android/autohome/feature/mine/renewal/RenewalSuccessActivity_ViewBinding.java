/*
 * Connects `RenewalSuccessActivity` to its layout. It finds each annotated view by id in a root
 * view and assigns it to the target's fields. The back area and the finish button both route to
 * `onViewClicked` with the clicked view, which lets the handler tell them apart. `unbind` works
 * only once: it nulls every field and removes both click listeners.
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

public class RenewalSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Held until `unbind`; null afterwards marks the bindings as cleared.
     */
    private RenewalSuccessActivity target;

    /**
     * Kept for the `ll_left` view so `unbind` can detach its click listener.
     */
    private View view7f090337;

    /**
     * Kept for the `tv_finish` view so `unbind` can detach its click listener.
     */
    private View view7f090715;

    public RenewalSuccessActivity_ViewBinding(RenewalSuccessActivity target) {
        // The decor view is the root, so the activity's layout must already be in place, or the
        // lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public RenewalSuccessActivity_ViewBinding(final RenewalSuccessActivity target, View source) {
        this.target = target;

        View view;
        // The field is typed as a plain View, so no cast or type check is needed.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view7f090337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through so `onViewClicked` can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        view7f090715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RenewalSuccessActivity target = this.target;
        // Throws on a second call, because the first call has already released the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.tvMoney = null;
        target.tvOrderNum = null;
        target.rcv = null;
        target.tvFinish = null;

        view7f090337.setOnClickListener(null);
        view7f090337 = null;
        view7f090715.setOnClickListener(null);
        view7f090715 = null;
    }
}
