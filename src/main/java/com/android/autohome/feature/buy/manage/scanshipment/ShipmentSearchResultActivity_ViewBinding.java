/*
 * Wires the views of a ShipmentSearchResultActivity layout into that activity's fields and sends
 * clicks on two of them to its onViewClicked method, then undoes all of it in unbind. The
 * constructor looks up each view by id under a root view and casts it to the field's type. It
 * keeps the two clickable views in its own fields so their listeners can be removed later. unbind
 * works once; a second call throws.
 */
package com.android.autohome.feature.buy.manage.scanshipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShipmentSearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings are already cleared.
     */
    private ShipmentSearchResultActivity target;

    /**
     * Kept only so unbind can remove the click listener set on ll_left.
     */
    private View view7f090337;
    private View view7f090556;

    public ShipmentSearchResultActivity_ViewBinding(ShipmentSearchResultActivity target) {
        // Uses the window's decor view as the root, so every view in the activity's content can be
        // found by id.
        this(target, target.getWindow().getDecorView());
    }

    public ShipmentSearchResultActivity_ViewBinding(final ShipmentSearchResultActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming this field if the id is absent or the view has another
        // type, so a layout mismatch shows up at bind time rather than later.
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view7f090337 = view;
        // The debouncing listener suppresses rapid repeat taps before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rrl_search, "field 'rrlSearch' and method 'onViewClicked'");
        target.rrlSearch = Utils.castView(view, R.id.rrl_search, "field 'rrlSearch'", RoundRelativeLayout.class);
        view7f090556 = view;
        // Both listeners call the same onViewClicked, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlZonghe = Utils.findRequiredViewAsType(source, R.id.rl_zonghe, "field 'rlZonghe'", RelativeLayout.class);
        target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
        target.rlSales = Utils.findRequiredViewAsType(source, R.id.rl_sales, "field 'rlSales'", RelativeLayout.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivPriceTop = Utils.findRequiredViewAsType(source, R.id.iv_price_top, "field 'ivPriceTop'", ImageView.class);
        target.ivPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_price_down, "field 'ivPriceDown'", ImageView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.ivSalesTop = Utils.findRequiredViewAsType(source, R.id.iv_sales_top, "field 'ivSalesTop'", ImageView.class);
        target.ivSalesDown = Utils.findRequiredViewAsType(source, R.id.iv_sales_down, "field 'ivSalesDown'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShipmentSearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call hits the exception above.
        this.target = null;

        // Dropping these references lets the views be collected once the activity no longer needs
        // them.
        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.tvSearch = null;
        target.rrlSearch = null;
        target.rlZonghe = null;
        target.rlPrice = null;
        target.rlSales = null;
        target.rcv = null;
        target.refreshLayout = null;
        target.tvZonghe = null;
        target.tvPrice = null;
        target.ivPriceTop = null;
        target.ivPriceDown = null;
        target.tvSales = null;
        target.ivSalesTop = null;
        target.ivSalesDown = null;

        // The anonymous listeners hold the target, so they are removed as well as the fields being
        // nulled.
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
        view7f090556.setOnClickListener(null);
        view7f090556 = null;
    }
}
