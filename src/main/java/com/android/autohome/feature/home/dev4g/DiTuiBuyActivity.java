/*
 * Shows the purchasable packages for the device passed in through the intent, lets the user pick
 * one, and hands the choice to the payment screen. initView reads the device bean and sets up the
 * title, status layout, pull-to-refresh listener and list adapter. getData then requests the
 * package list using the device's type id and its ctwing device id. getData dereferences fields
 * that initView assigns, so initView must run first. Selection lives as a check flag on each item
 * of mList, a list shared with the adapter: a successful load checks the first item, a tap moves
 * the check, and the buy button reads the checked item to launch DituiPayActivity.
 */
package com.android.autohome.feature.home.dev4g;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.android.autohome.feature.home.adapter.DiTuiBuyAdapter;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.DiTuiBuyBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点推购买时选择套餐页面
 */
public class DiTuiBuyActivity extends BaseActivity {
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
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.rtv_buy)
    RoundTextView rtvBuy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DiTuiBuyAdapter diTuiBuyAdapter;
    private List<DiTuiBuyBean.ResultBean> mList = new ArrayList<>();
    private StatusLayoutManager statusLayoutManager;
    private Dev4gDetailBean.ResultBean resultBean;
    /**
     * Stays true until the first successful load, so only the initial request covers the screen
     * with the loading layout; later refreshes keep the list visible while the pull-to-refresh
     * spinner runs.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_di_tui_buy;
    }

    /**
     * The bean travels as a Serializable extra under the key "resultBean", which initView reads
     * back; the result of this screen returns to the caller under request code 100.
     */
    public static void Launch(Activity mActivity, Dev4gDetailBean.ResultBean resultBean) {
        Intent intent = new Intent(mActivity, DiTuiBuyActivity.class);
        intent.putExtra("resultBean", resultBean);
        mActivity.startActivityForResult(intent, 100);
    }

    @Override
    protected void getData() {
        if (isFirst) {
            statusLayoutManager.showLoadingLayout();
        }
        new OkgoNetwork(this).mealList(resultBean.getZy_type_id(), resultBean.getDevice_info().getCtwing_device_id(),
                new BeanCallback<DiTuiBuyBean>(this, DiTuiBuyBean.class, false) {
                    @Override
                    public void onSuccess(DiTuiBuyBean response, String msg) {
                        List<DiTuiBuyBean.ResultBean> result = response.getResult();
                        statusLayoutManager.showSuccessLayout();
                        isFirst = false;
                        // mList is the same instance handed to the adapter in initView, so it is
                        // cleared before refilling; without this, each refresh would append a
                        // second copy of the packages.
                        mList.clear();
                        if (result.size() == 0) {
                            //成功，没数据
                            diTuiBuyAdapter.loadMoreEnd(true);

                            //设置空布局图片 和提示信息
                            /**获取空布局*/
                            View emptyLayout = diTuiBuyAdapter.getEmptyView();
                            /**根据id获取控件*/
                            ImageView img = emptyLayout.findViewById(R.id.imgEmpty);
                            TextView text = emptyLayout.findViewById(R.id.tvEmtyHit);
                            /**设置图片*/
                            img.setImageResource(R.mipmap.shoucang_bg_kongbai);
                            /**设置显示空布局的文字*/
                            text.setText(DiTuiBuyActivity.this.getString(R.string.no_fapiao));
                            /**在需要显示空布局的时候使用下列代码显示*/
                            diTuiBuyAdapter.isUseEmpty(true);
                            diTuiBuyAdapter.notifyDataSetChanged();
                        } else {
                            mList.addAll(result);
                            // Preselects the first package so buying works without a tap, and
                            // shows that package's main image in ivMain.
                            mList.get(0).setCheck(true);
                            diTuiBuyAdapter.setNewData(mList);
                            llRight.setVisibility(View.VISIBLE);
                            ImageUtil.loadImage(mList.get(0).getAgent_product().getProduct_main_img(), ivMain);
                        }
                        diTuiBuyAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onOver() {
                        super.onOver();
                        // Stops the pull-to-refresh indicator once the request ends, so a manual
                        // refresh never leaves the spinner running.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onDefeat(DiTuiBuyBean response, String errorMode, String data) {
                        super.onDefeat(response, errorMode, data);
                        // The error body is read as JSON and its "msg" field is shown, where
                        // optString yields an empty string if the key is absent; a body that is
                        // not JSON is shown as raw text. tvErrorMessage exists only because
                        // setupStatusLayoutManager inflated the error layout through inflate().
                        if (data != null) {
                            try {
                                JSONObject object = new JSONObject(data);
                                String msg = object.optString("msg");
                                tvErrorMessage.setText(msg);
                            } catch (JSONException e) {
                                tvErrorMessage.setText(data);
                            }
                        }
                        statusLayoutManager.showErrorLayout();
                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.goumaishebei);
        // Must be read before any request, since getData and the buy button take the type id and
        // device id from this bean.
        resultBean = (Dev4gDetailBean.ResultBean) getIntent().getSerializableExtra("resultBean");
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        diTuiBuyAdapter = new DiTuiBuyAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, diTuiBuyAdapter);
        diTuiBuyAdapter.setNewData(mList);
        // Single selection: every item is unchecked, then only the tapped one is checked. For
        // example, if item 0 is checked and position 2 is tapped, item 0 becomes false, item 2
        // becomes true, the list redraws, and ivMain switches to item 2's image.
        diTuiBuyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                DiTuiBuyBean.ResultBean resultBean = (DiTuiBuyBean.ResultBean) adapter.getItem(position);
                resultBean.setCheck(true);
                diTuiBuyAdapter.notifyDataSetChanged();
                ImageUtil.loadImage(resultBean.getAgent_product().getProduct_main_img(), ivMain);
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.rtv_buy, R.id.iv_main})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_left) {
            //左侧返回按钮
            baseFinish();
        } else if (id == R.id.rtv_buy) {
            // Takes the product id and preferential price of the first checked item. An empty id,
            // either because nothing is checked (an empty list) or because the checked item has an
            // empty id, shows the "choose a package" toast instead of continuing.
            String id1 = "";
            String preferential_price = "";
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isCheck()) {
                    id1 = mList.get(i).getProduct_id();
                    preferential_price = mList.get(i).getAgent_product().getPreferential_price();
                    break;
                }
            }
            if (TextUtils.isEmpty(id1)) {
                ToastUtil.showToast(getString(R.string.qingxuanzegoumaitaocan));
            } else {
                // Forwards the device's type id, its ctwing device id, the chosen product id and
                // its preferential price to the payment screen.
                DituiPayActivity.Launch(mActivity, resultBean.getZy_type_id(), resultBean.getDevice_info()
                        .getCtwing_device_id(), id1, preferential_price);
            }
        }
    }

    /**
     * 初始化LoadingLayout，ErrorLayout,EmptyLayout
     */
    private void setupStatusLayoutManager() {
        // The status layouts replace refreshLayout's content. The error layout goes through
        // inflate() so that its message view is captured. Tapping the empty image or the error
        // view re-runs getData as a retry.
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                //loading
                .setLoadingLayout(R.layout.layout_loading)
                //empty
                .setEmptyLayout(R.layout.view_empty_layout)
                //error
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        //PlaceholderLayout中emptyChildView的点击监听
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        //PlaceholderLayout中errorChildView的点击监听
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                }).build();
    }

    private LayoutInflater inflater;
    private TextView tvErrorMessage;

    /**
     * Creates the inflater lazily and inflates with no parent. As a side effect it stores the
     * layout's tv_error_message view in tvErrorMessage, overwriting any earlier value on each
     * call.
     */
    private View inflate(int layoutID) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }

        View inflate = inflater.inflate(layoutID, null);
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
        return inflate;
    }
}
