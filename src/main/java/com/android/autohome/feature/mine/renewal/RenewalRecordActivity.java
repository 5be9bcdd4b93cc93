/*
 * Shows the user's renewal records as a paged list with pull-to-refresh, load-more, a per-item
 * copy button and loading, empty and error states. `initView` builds the status manager and
 * adapter, and `getData` sends one page request whose callback fills both. So `initView` must run
 * before any response arrives. The fields `page`, `mList` and `isFirst` are shared by every
 * request and callback. Refresh resets `page` to 1, load-more raises it, and the success handler
 * either replaces or extends `mList` depending on `page`.
 */
package com.android.autohome.feature.mine.renewal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.adapter.RenewaRecordAdapter;
import com.android.autohome.feature.mine.bean.RenewalRecordBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

//续费记录
public class RenewalRecordActivity extends BaseActivity {

    /**
     * Filled in by the binding class from the layout ids, so these are null before binding and
     * after unbind.
     */
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RenewaRecordAdapter renewaRecordAdapter;
    private StatusLayoutManager statusLayoutManager;
    private TextView tvErrorMessage;
    private LayoutInflater inflater;
    /**
     * Every record loaded so far across pages; it is the same list object handed to the adapter on
     * each success.
     */
    private List<RenewalRecordBean.ResultBean> mList = new ArrayList<>();
    /**
     * 1-based page for the current request: refresh sets it to 1, load-more adds 1, and an empty
     * page rolls it back by 1.
     */
    private int page = 1;
    /**
     * Stays true until the first successful response, so only requests sent before then pass true
     * to the callback.
     */
    private boolean isFirst = true;

    public static void Launch(Context activity) {
        activity.startActivity(new Intent(activity, RenewalRecordActivity.class));
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }

    @Override
    protected void getData() {
        final int requestPage = page;
        new OkgoNetwork(this).getRenewalRecordMix(page, "", "", new BeanCallback<RenewalRecordBean>(this, RenewalRecordBean.class, isFirst) {

            @Override
            public void onSuccess(RenewalRecordBean renewalRecordBean, String msg) {
                if (requestPage != page) {
                    return;
                }
                // Content is shown even when this page is empty; the adapter's own empty view
                // covers that case.
                statusLayoutManager.showSuccessLayout();
                List<RenewalRecordBean.ResultBean> result = renewalRecordBean.getResult();
                isFirst = false;
                // Page 1 replaces the accumulated list; any later page is appended to it.
                if (page == 1) {
                    mList.clear();
                }
                // The listener is set only when the server reports more than one page, and again
                // on each such success. Each trigger requests the next page through this same
                // method.
                if (renewalRecordBean.getPage_total() > 1) {
                    renewaRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getData();
                        }
                    }, rcv);
                }
                // An empty page stops load-more and undoes the increment, so the page counter
                // matches the last page that had data. For example, load-more moves 3 to 4, the
                // reply is empty, and `page` returns to 3.
                if (result.size() == 0) {
                    renewaRecordAdapter.loadMoreEnd(true);
                    renewaRecordAdapter.setEnableLoadMore(false);
                    page--;
                    renewaRecordAdapter.isUseEmpty(true);
                    renewaRecordAdapter.notifyDataSetChanged();
                } else {
                    mList.addAll(result);
                    // Passes the same `mList` reference each time, so the adapter always shows the
                    // full accumulated list.
                    renewaRecordAdapter.setNewData(mList);
                }
                renewaRecordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDefeat(RenewalRecordBean renewalRecordBean, String msg, String s) {
                super.onDefeat(renewalRecordBean, msg, s);
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String message = jsonObject.optString("msg");
                        tvErrorMessage.setText(message);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(s);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onOver() {
                super.onOver();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_renewal_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.xufeijilu));
        // Must come before the adapter is used, because the status manager wraps `refreshLayout`
        // and captures `tvErrorMessage`.
        setupStatusLayoutManager();
        renewaRecordAdapter = new RenewaRecordAdapter(this);
        RecycleViewUtil.bindRecycleview(this, rcv, renewaRecordAdapter);
        renewaRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_copy:
                        // Copies a summary of the tapped record: an order-number line, an amount
                        // line ending in 元, then one "设备序号n：" line per device, numbered from 1.
                        // Two devices give four lines, the last one ending in a newline.
                        RenewalRecordBean.ResultBean resultBean = (RenewalRecordBean.ResultBean) adapter.getItem(position);
                        String pay_id = resultBean.getRenewal_number();
                        String pay_money = resultBean.getRenewal_price();
                        String s = "订单号：" + pay_id;
                        String price = "支付金额：" + pay_money + "元";
                        StringBuffer stringBuffer = new StringBuffer();
                        List<RenewalRecordBean.ResultBean.RenewalInfoBean> renewal_info = resultBean.getRenewal_info();
                        for (int i = 0; i < renewal_info.size(); i++) {
                            String device_name_serial = renewal_info.get(i).getDevice_name_serial();
                            stringBuffer.append("设备序号" + (i + 1) + "：" + device_name_serial + "\n");
                        }
                        String str = s + "\n" + price + "\n" + stringBuffer.toString();
                        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData tt = ClipData.newPlainText("OcrText", str);
                        clipboardManager.setPrimaryClip(tt);
                        ToastUtil.showToast(getString(R.string.fuzhichenggong));
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success handler clear `mList` before adding the fresh
                // first page.
                page = 1;
                getData();
            }
        });
    }

    /**
     * Empty, loading and error views are overlaid on `refreshLayout`. Tapping the empty image or
     * the error view re-runs `getData` with the current `page`, not page 1.
     */
    private void setupStatusLayoutManager() {
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
    }

    /**
     * Lazily creates the inflater and inflates with no parent. It also stores this layout's
     * tv_error_message view, so inflating another layout through it would overwrite
     * `tvErrorMessage`, with null if that id is absent.
     */
    private View inflate(int id) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View inflate = inflater.inflate(id, null);
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
        return inflate;
    }
}
