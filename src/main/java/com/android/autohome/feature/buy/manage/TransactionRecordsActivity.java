/*
 * Shows a user's paged transaction records and lets them pay an order from the list with a
 * six-digit password. initView reads the uid extra and builds the status layout, which also
 * captures the error text view. It then builds the list adapter and the keypad. getData fetches
 * one page at a time through OkgoNetwork and merges it into mList. The page field is shared by
 * pull-to-refresh, load-more, retry taps and the payment callback, and each of them resets or
 * advances it before calling getData. Tapping a row's rtv_hui view stores that row's order_id and
 * opens the keypad; the completed password goes to confirmOrderPay, which reloads page 1 on
 * success.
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
import com.android.autohome.feature.buy.adapter.OrderTransRecordAdapter;
import com.android.autohome.feature.buy.bean.TransactionRecordBean;
import com.android.autohome.feature.mine.VerifyLoginInfoActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.NoDoubleClickUtils;
import com.android.autohome.utils.RecycleViewUtil;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单管理-交易记录
 */
public class TransactionRecordsActivity extends BaseActivity {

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

    /**
     * Page number of the next request; 1 means a fresh list, and mList is cleared when a page-1
     * response is accepted.
     */
    private int page = 1;
    /**
     * Passed to each list request's callback and set to false after the first accepted response,
     * so only requests made before that see true.
     */
    private boolean isFirst = true;
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    private TextView tvErrorMessage;
    private OrderTransRecordAdapter mAdapter;
    /**
     * Rows from every loaded page; the adapter is handed this same list through setNewData.
     */
    private List<TransactionRecordBean.ResultBean> mList = new ArrayList<>();
    private String uid;
    /**
     * Order of the last tapped pay button; the keypad callback reads it once the password is
     * complete, and it is left as is afterwards.
     */
    private String order_id;
    private PasswordKeypad mKeypad;

    /**
     * Starts this screen; initView reads the uid extra back, and it is sent with every list and
     * payment request.
     */
    public static void Launch(Context context, String uid) {
        Intent intent = new Intent(context, TransactionRecordsActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_transaction_records;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.jiaoyijilu));
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
        llTool.setBackgroundResource(R.color.white);
        refreshLayout.setBackgroundResource(R.color.bg_color);
        uid = getIntent().getStringExtra("uid");
        // The status layout must be built before any request, because its error view supplies
        // tvErrorMessage and the callbacks in getData call statusLayoutManager.
        setupStatusLayoutManager();
        initList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from the first page, so the success handler clears
                // mList before adding the new rows.
                page = 1;
                getData();
            }
        });
        mKeypad = new PasswordKeypad();
        // The keypad takes six-digit passwords.
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(new Callback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onInputCompleted(final CharSequence password) {

                // With no chosen order there is nothing to pay, so the keypad is only closed.
                if (!TextUtils.isEmpty(order_id)) {
                    confirmOrderPay(order_id, password.toString());
                } else {
                    mKeypad.dismiss();
                }
            }

            @Override
            public void onForgetPassword() {
                VerifyLoginInfoActivity.Launch(TransactionRecordsActivity.this, "pay");
            }

            @Override
            public void onPasswordCorrectly() {
                // confirmOrderPay reports the server result to the keypad through
                // setPasswordState; this callback only closes the keypad.
                mKeypad.dismiss();
            }
        });
    }

    /**
     * Sends the password for one order. On success it marks the keypad entry correct and reloads
     * the list from page 1, so the list reflects the payment. On failure it marks the entry wrong
     * with the server's message, so the user can type again.
     */
    private void confirmOrderPay(String order_id, String passwordStr) {
        new OkgoNetwork(this).confirmOrderPay(uid, order_id, passwordStr,
                new BeanCallback<StringBean>(this, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean success, String msg) {
                        mKeypad.setPasswordState(true);
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onDefeat(StringBean falied, String status, String msg) {
                        super.onDefeat(falied, status, msg);
                        mKeypad.setPasswordState(false, msg);
                    }
                });
    }

    private void initList() {
        mAdapter = new OrderTransRecordAdapter(this);
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the rtv_hui child view of a row reacts; other child clicks fall through the
                // switch.
                switch (view.getId()) {
                    case R.id.rtv_hui:
                        TransactionRecordBean.ResultBean resultBean = (TransactionRecordBean.ResultBean) adapter.getItem(position);
                        // A tap that NoDoubleClickUtils reports as a double click is ignored, so
                        // order_id and the keypad change only on accepted taps.
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            order_id = resultBean.getOrder_id();
                            mKeypad.show(getSupportFragmentManager(), "PasswordKeypad");
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void getData() {
        // Remembers which page this request was for. If page changes before the reply arrives,
        // onSuccess drops the reply, e.g. when a refresh resets page to 1 while page 3 is still
        // loading.
        final int requestPage = page;
        new OkgoNetwork(this).transactionRecord(page, uid, new BeanCallback<TransactionRecordBean>(this, TransactionRecordBean.class, isFirst) {
            @Override
            public void onSuccess(TransactionRecordBean success, String msg) {
                if (requestPage != page) {
                    return;
                }
                isFirst = false;
                statusLayoutManager.showSuccessLayout();
                List<TransactionRecordBean.ResultBean> result = success.getResult();
                if (page == 1) {
                    mList.clear();
                }
                // Load-more is hooked up only when the server reports more than one page; each
                // load-more request advances page by one and fetches it, e.g. page 2 and then page
                // 3.
                if (success.getPage_total() > 1) {
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getData();
                        }
                    }, rcv);
                }
                // An empty page ends load-more and steps page back, e.g. a request for page 4 that
                // returns nothing leaves page at 3. The adapter's empty view is then filled with
                // the no-order image and text.
                if (result.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;
                    View emptyView = mAdapter.getEmptyView();
                    ImageView imgEmpty = (ImageView) emptyView.findViewById(R.id.imgEmpty);
                    TextView tvEmtyHit = (TextView) emptyView.findViewById(R.id.tvEmtyHit);
                    imgEmpty.setImageResource(R.mipmap.dingdankongbaiye);
                    tvEmtyHit.setText(getString(R.string.no_order));
                    mAdapter.isUseEmpty(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A non-empty page is appended, and the adapter is pointed at the whole
                    // accumulated list.
                    mList.addAll(result);
                    mAdapter.setNewData(mList);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDefeat(TransactionRecordBean falied, String status, String msg) {
                super.onDefeat(falied, status, msg);
                // The failure message may be a JSON object, in which case its msg field is shown;
                // text that fails to parse is shown as is. With no message, the error text keeps
                // its previous value.
                if (msg != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        String message = jsonObject.optString("msg");
                        tvErrorMessage.setText(message);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(msg);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh indicator when the request ends.
                refreshLayout.finishRefresh();
            }
        });
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }


    /**
     * 配置 StatusLayoutManager
     */
    private void setupStatusLayoutManager() {
        // 设置监听和加载重试引导页
        statusLayoutManager = new StatusLayoutManager.Builder(rcv)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    // Tapping the empty image or the error view's retry view reloads from the
                    // first page.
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
     * 填充layout
     *
     * @param resId layout id
     * @return layout view
     */
    private View inflate(int resId) {
        // The inflater is created once and reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        // Inflated without a parent. As a side effect, tvErrorMessage is taken from this view, and
        // setupStatusLayoutManager passes the error layout, so onDefeat writes into the error
        // screen.
        View view = inflater.inflate(resId, null);
        tvErrorMessage = (TextView) view.findViewById(R.id.tv_error_message);
        return view;
    }
}
