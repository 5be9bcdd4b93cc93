/*
 * Shows a pull-to-refresh, page-by-page list of debt records fetched from debtDeviceList, with a
 * call button on each row. initView builds the status layout, the adapter and the listeners.
 * getData then requests the page held in page, and its callback appends rows to mList, shows the
 * empty view, or fills the error layout. Pull-to-refresh and taps on the empty or error page reset
 * page to 1 before calling getData, while load-more increments page first. telPhone asks for the
 * call permission before opening the dialer with the row's contact number.
 */
package com.android.autohome.feature.mine.debt;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.adapter.DebtRecordAdapter;
import com.android.autohome.feature.mine.bean.DebtLIstBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请欠费记录
 */
public class ApplyDebtRecordActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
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
    /**
     * One-based index of the page to request next; every reload path sets it before calling
     * getData.
     */
    private int page = 1;
    private DebtRecordAdapter mAdapter;
    /**
     * Rows from every loaded page in request order; cleared only when a page-1 response arrives,
     * and handed to the adapter as its data list.
     */
    private List<DebtLIstBean.ResultBean> mList = new ArrayList<>();
    private StatusLayoutManager statusLayoutManager;
    /**
     * Message view inside the error layout, captured by inflate() when setupStatusLayoutManager
     * builds that layout.
     */
    private TextView tvErrorMessage;

    public static void Launch(Context context) {
        context.startActivity(new Intent(context, ApplyDebtRecordActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_debt_record;
    }

    @Override
    protected void getData() {
        // Captures the page this request is for, so the callback can tell whether page has moved
        // on before the response arrived.
        final int requestPage = page;
        // statusLayoutManager is created by setupStatusLayoutManager in initView, so getData needs
        // that to have run first.
        statusLayoutManager.showLoadingLayout();
        new OkgoNetwork(mActivity).debtDeviceList("2", page, "", "", new BeanCallback<DebtLIstBean>(mActivity, DebtLIstBean.class, false) {
            @Override
            public void onSuccess(DebtLIstBean bean, String message) {
                // Drops a stale response: if load-more asked for page 3 and a refresh then set
                // page back to 1, the late page-3 rows would otherwise be mixed into the fresh
                // list.
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                List<DebtLIstBean.ResultBean> result = bean.getResult();
                // A first-page response replaces the list instead of adding to it, so a refresh
                // does not duplicate rows.
                if (page == 1) {
                    mList.clear();
                }
                // Load-more is hooked up only when the server reports more than one page, so a
                // single-page result never triggers further requests.
                if (bean.getPage_total() > 1) {
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getData();
                        }
                    }, rcv);
                }

                // An empty page ends paging: the footer is marked finished, load-more is switched
                // off and page is stepped back, so a load-more for page 3 that returns nothing
                // leaves page at 2.
                if (result.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;
                    // The adapter's own empty view is reused and given its image and hint text
                    // before it is enabled.
                    View viewEmpty = mAdapter.getEmptyView();
                    ImageView imgEmptyView = viewEmpty.findViewById(R.id.imgEmpty);
                    TextView tvEmtyHit = viewEmpty.findViewById(R.id.tvEmtyHit);
                    imgEmptyView.setImageResource(R.mipmap.shoucang_bg_kongbai);
                    tvEmtyHit.setText(getString(R.string.no_fapiao));
                    mAdapter.isUseEmpty(true);
                } else {
                    // Rows are appended to the shared list, and the same list is set on the
                    // adapter again.
                    mList.addAll(result);
                    mAdapter.setNewData(mList);
                }

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh indicator when the callback's onOver hook runs.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(DebtLIstBean bean, String message, String body) {
                super.onDefeat(bean, message, body);
                // The failure body is read as JSON and its "msg" field is shown. A body that does
                // not parse is shown as raw text, and a null body leaves the previous message in
                // place.
                if (body != null){
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        String msg = jsonObject.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(body);
                    }
                }

                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.shenqingjilu);
        // Must run before any getData call, because getData and its callbacks use
        // statusLayoutManager and tvErrorMessage.
        setupStatusLayoutManager();
        mAdapter = new DebtRecordAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_call:
                        // Only the tv_call child is handled; the row's bean supplies the installer
                        // contact number to dial.
                        DebtLIstBean.ResultBean resultBean = (DebtLIstBean.ResultBean) adapter.getItem(position);
                        telPhone(resultBean.getInstall_user_contact());
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page, and the page-1 branch in getData then
                // clears mList.
                page = 1;
                getData();
            }
        });
    }


    @OnClick({R.id.ll_left})
    public void onClick() {
        baseFinish();
    }

    private void telPhone(final String phone) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // requestEachCombined emits one combined result. When the permission was
                        // denied but can still be asked for, two toasts show and
                        // PermissionPageUtils.jumpPermissionPage is called. Any other result,
                        // including a grant, opens the dialer.
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showToast(getString(R.string.jinzhicall));
                            Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye), Toast.LENGTH_SHORT).show();
                            new PermissionPageUtils(mActivity).jumpPermissionPage();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    }
                });
    }


    /**
     * Builds the loading, empty and error views on top of refreshLayout; taps on the empty image
     * or on the tv_error view reload from page 1.
     */
    private void setupStatusLayoutManager() {
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)// 自定义错误页点击事件的 View
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
    }


    /**
     * Created lazily on the first call to inflate().
     */
    private LayoutInflater inflater;

    /**
     * Inflates a layout with no parent and stores its tv_error_message view in tvErrorMessage.
     * Used for the error layout; inflating another layout here would replace that field with
     * whatever that layout holds under the id, possibly null.
     */
    private View inflate(int res_id) {
        if (inflater == null)
            inflater = LayoutInflater.from(mActivity);
        View v = inflater.inflate(res_id, null);
        tvErrorMessage = v.findViewById(R.id.tv_error_message);
        return v;
    }
}
