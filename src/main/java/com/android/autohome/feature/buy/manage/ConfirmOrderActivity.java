/*
 * Paged list of orders awaiting confirmation for the user id passed in the intent, with
 * pull-to-refresh, load-more paging, loading, empty and error status layouts, and a six-digit
 * password keypad for paying an order. getData requests the current page and merges it into mList.
 * Pull-to-refresh, the status layout retry taps, a successful payment and the refresh_ConfirmOrder
 * event all reset page to 1 and call getData again. Tapping an item's pay button stores its order
 * id and opens the keypad, whose completed input is sent by confirmOrderPay together with uid. The
 * list, adapter and status manager are shared state that initView must set up before any response
 * arrives.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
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
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.ConfirmOrderListAdapter;
import com.android.autohome.feature.buy.bean.ConfirmOrderBean;
import com.android.autohome.feature.mine.VerifyLoginInfoActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.NoDoubleClickUtils;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.widget.dialog.ModifyPriceDialog;
import com.android.autohome.widget.password.Callback;
import com.android.autohome.widget.password.PasswordKeypad;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseActivity {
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
    private ConfirmOrderListAdapter mAdapter;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Page currently shown or being requested, starting at 1; load-more raises it and an empty
     * page lowers it again.
     */
    private int page = 1;
    /**
     * True until the first successful list response; passed to each list callback as its third
     * argument.
     */
    private boolean isFirst = true;
    private List<ConfirmOrderBean.ResultBean> mList = new ArrayList<>();
    private PasswordKeypad mKeypad;
    /**
     * Order picked by the last pay-button tap; read when the keypad reports completed input.
     */
    private String order_id;
    private LayoutInflater inflater;
    /**
     * Message view inside the error layout, captured by inflate so onDefeat can fill it.
     */
    private TextView tvErrorMessage;
    private String uid;

    /**
     * 启动
     */
    public static void Launch(Context context, String uid) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void getData() {
        // Captures the page this request was made for. Example: page 2 is loading when a
        // pull-to-refresh sets page to 1; the late page-2 reply sees 2 != 1 and is dropped, so it
        // cannot append to the refreshed list.
        final int requestPage = page;


        new OkgoNetwork(this).getConfirmOrderList(page, uid, new BeanCallback<ConfirmOrderBean>(this, ConfirmOrderBean.class, isFirst) {
            @Override
            public void onSuccess(ConfirmOrderBean bean, String msg) {
                if (requestPage != page) {
                    return;
                }
                isFirst = false;
                statusLayoutManager.showSuccessLayout();
                List<ConfirmOrderBean.ResultBean> result = bean.getResult();
                // A first-page reply replaces the list instead of appending to it.
                if (page == 1) {
                    mList.clear();
                }

                // Load-more is hooked up only when the server reports more than one page; each
                // trigger advances page and fetches it.
                if (bean.getPage_total() > 1) {
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getData();

                        }
                    }, rcv);
                }

                // An empty page ends paging and undoes the increment made by load-more. For
                // example, an empty page 3 leaves page at 2. The adapter then switches to its
                // empty view with the no-order image and text.
                if (result.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;
                    View mEmptyView = mAdapter.getEmptyView();
                    ImageView imgEmpty = mEmptyView.findViewById(R.id.imgEmpty);
                    TextView tvEmtyHit = mEmptyView.findViewById(R.id.tvEmtyHit);
                    imgEmpty.setImageResource(R.mipmap.dingdankongbaiye);
                    tvEmtyHit.setText(getString(R.string.no_order));
                    mAdapter.isUseEmpty(true);
                    // 刷新全部
                    mAdapter.notifyDataSetChanged();
                } else {
                    mList.addAll(result);
                    // Hands the adapter the same accumulated list, so it holds every page loaded
                    // so far.
                    mAdapter.setNewData(mList);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDefeat(ConfirmOrderBean bean, String msg, String body) {
                super.onDefeat(bean, msg, body);
                if (body != null) {
                    try {
                        JSONObject jsobj = new JSONObject(body);

                        String message = jsobj.optString("msg");

                        tvErrorMessage.setText(message);

                    } catch (JSONException e) {
                        tvErrorMessage.setText(body);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onOver() {
                super.onOver();
                // Ends the pull-to-refresh spinner when the callback reports the request is over.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        refreshLayout.setBackgroundResource(R.color.bg_color);
        // uid must be read here, before any getData or confirmOrderPay call, because both send it
        // to the server.
        uid = getIntent().getStringExtra("uid");
        titleBarTitle.setText(getString(R.string.querendingdan));
        // The status manager is built before any reply can arrive, since getData's callbacks show
        // its layouts and write to tvErrorMessage.
        setupStatusLayoutManager();
        initList();

        //刷新列表
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

        mKeypad = new PasswordKeypad();
        // Sets the keypad to take six characters before it reports completed input.
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(new Callback() {
            /**
             * 输入密码完毕的回调
             *
             * @param password
             */
            @Override
            public void onInputCompleted(CharSequence password) {
                // Without a selected order the keypad is just closed and nothing is sent.
                if (!TextUtils.isEmpty(order_id)) {
                    confirmOrderPay(order_id, password.toString());
                } else {
                    mKeypad.dismiss();
                }
            }

            /**
             * 忘记密码的回调
             */
            @Override
            public void onForgetPassword() {
                VerifyLoginInfoActivity.Launch(ConfirmOrderActivity.this,"pay");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onPasswordCorrectly() {
                mKeypad.dismiss();
            }
        });


    }

    private void initList() {

        // recycleview
        mAdapter = new ConfirmOrderListAdapter(this);
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ConfirmOrderBean.ResultBean data = (ConfirmOrderBean.ResultBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rtv_hui:
                        // Repeat taps caught by NoDoubleClickUtils are ignored, so the keypad is
                        // not opened twice for one burst of taps.
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            order_id = data.getOrder_id();
                            mKeypad.show(getSupportFragmentManager(), "PasswordKeypad");
                        }

                        break;
                    case R.id.rtv_hui2:
                        // The second button opens the modify-price dialog for this order with its
                        // current pay price and the confirm value.
                        ModifyPriceDialog.newInstance(ConfirmOrderActivity.this, data.getOrder_id(), data.getPay_price(), "confirm").show(getSupportFragmentManager(), "ModifyPriceDialog");
                        break;
                }
            }
        });


    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }


    private void confirmOrderPay(String order_id, String pay_password) {
        new OkgoNetwork(this).confirmOrderPay(uid, order_id, pay_password, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                // Tells the keypad the password was accepted, then reloads the list from page 1 so
                // it shows the paid order's new state.
                mKeypad.setPasswordState(true);
                page = 1;
                getData();
            }

            @Override
            public void onDefeat(StringBean bean, String msg, String body) {
                super.onDefeat(bean, msg, body);
                // Passes the raw error body to the keypad along with the failed state.
                mKeypad.setPasswordState(false, body);

            }
        });
    }


    @Subscribe
    @Override
    public void onEvent(String msg) {
        if (msg != null) {
            if (msg.equals("refresh_ConfirmOrder")) {
                page = 1;
                getData();
            }
        }
    }

    /**
     * 状态界面切换
     */
    private void setupStatusLayoutManager() {

        // Status layouts are laid over rcv; taps on the empty image or on the error retry view
        // both restart from page 1.
        statusLayoutManager = new StatusLayoutManager.Builder(rcv)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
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
     * Inflates without a parent and, as a side effect, keeps the layout's tv_error_message view in
     * tvErrorMessage; the inflater is created once and reused.
     */
    private View inflate(int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View inflate = inflater.inflate(layoutId, null);
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);

        return inflate;
    }


}
