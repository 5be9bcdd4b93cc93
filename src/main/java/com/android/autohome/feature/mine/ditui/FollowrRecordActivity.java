/*
 * Shows one promotion entry passed in through the launching intent, lists its follow-up records
 * from the server and lets the user add a new one. Launch puts the entry into the intent under
 * "item"; initView reads it back, fills the header fields, builds the loading/empty/error status
 * layouts, attaches the adapter and makes pull-to-refresh call getData. getData fetches the
 * records for the entry's lianba_id and either fills the list, shows the adapter's empty view, or
 * shows the error layout with the server message. Submitting text calls addFollow, whose success
 * triggers a refresh and posts "Refresh_DituiData" on the EventBus.
 */
package com.android.autohome.feature.mine.ditui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.adapter.FollowRecordAdapter;
import com.android.autohome.feature.mine.bean.DiTuiListBean;
import com.android.autohome.feature.mine.bean.FollowRecordBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跟进记录
 */

public class FollowrRecordActivity extends BaseActivity {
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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_keyhash)
    TextView tvKeyhash;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Backing list handed to the adapter; cleared and refilled on every successful load.
     */
    private List<FollowRecordBean.ResultBean> mList = new ArrayList<>();
    private FollowRecordAdapter mAdapter;
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;

    /**
     * Text view inside the error layout, captured when that layout is inflated in
     * setupStatusLayoutManager; onDefeat writes the failure message into it.
     */
    private TextView tvErrorMessage;
    private DiTuiListBean.ResultBean item;

    /**
     * The entry must be Serializable, since initView reads it back with getSerializableExtra under
     * the same "item" key.
     */
    public static void Launch(Context mActivity, DiTuiListBean.ResultBean item) {
        Intent intent = new Intent(mActivity, FollowrRecordActivity.class);
        intent.putExtra("item", item);
        mActivity.startActivity(intent);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.genjinjilu));
        titleBarTitle.setTextColor(getResources().getColor(R.color.white));
        ImmersionBar.with(this).reset().statusBarView(R.id.top_view).addTag("PicAndColor")
                .statusBarDarkFont(true).init();
        // Read before anything else uses it: the header texts and both network calls dereference
        // item, so launching without this extra fails here.
        item = (DiTuiListBean.ResultBean) getIntent().getSerializableExtra("item");
        // Built before any request is made, because the callbacks call statusLayoutManager and
        // tvErrorMessage.
        setupStatusLayoutManager();
        tvName.setText(item.getUname());
        // Wraps the contact in full-width brackets, e.g. a contact of 123 becomes "（123）".
        tvMobile.setText("（" + item.getContact() + "）");
        tvKeyhash.setText(item.getDevice_serial());
        tvAddTime.setText(item.getInstall_time_text());
        tvAddress.setText(item.getAddress_dec());
        mAdapter = new FollowRecordAdapter();
        RecycleViewUtil.bindRecycleview(FollowrRecordActivity.this, rcv, mAdapter);
        // Pull-to-refresh reloads the whole list; there is no paging.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_followr_record;
    }

    /**
     * Passed to the callback on each request and set false after the first success, so only
     * requests before a successful load carry true; a failed load leaves it true.
     */
    private boolean isFirst = true;

    @Override
    protected void getData() {
        new OkgoNetwork(FollowrRecordActivity.this)
                .getFollowList(item.getLianba_id(),
                        new BeanCallback<FollowRecordBean>(mActivity, FollowRecordBean.class, isFirst) {
                            @Override
                            public void onSuccess(FollowRecordBean bean, String body) {
                                isFirst = false;
                                statusLayoutManager.showSuccessLayout();
                                List<FollowRecordBean.ResultBean> result = bean.getResult();
                                // Cleared before the branch so an empty result also drops rows
                                // from an earlier load.
                                mList.clear();
                                // Empty result: load-more is switched off and the adapter's empty
                                // view gets this screen's image and text. That empty view must
                                // already be set on the adapter, or the findViewById calls fail.
                                if (result.size() == 0) {
                                    mAdapter.loadMoreEnd(true);
                                    mAdapter.setEnableLoadMore(false);
                                    View emptyView = mAdapter.getEmptyView();
                                    ImageView imgEmpty = (ImageView) emptyView.findViewById(R.id.imgEmpty);
                                    TextView tvEmtyHit = (TextView) emptyView.findViewById(R.id.tvEmtyHit);
                                    imgEmpty.setImageResource(R.mipmap.shoucang_bg_kongbai);
                                    tvEmtyHit.setText(getString(R.string.no_fapiao));
                                    mAdapter.isUseEmpty(true);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // The adapter is given mList itself, so later clears and
                                    // refills of mList are what it shows.
                                    mList.addAll(result);
                                    mAdapter.setNewData(mList);
                                }
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onOver() {
                                super.onOver();
                                // Stops the pull-to-refresh indicator once the request has ended,
                                // so a refresh does not keep spinning.
                                refreshLayout.finishRefresh();
                            }

                            @Override
                            public void onDefeat(FollowRecordBean bean, String body, String errorBody) {
                                super.onDefeat(bean, body, errorBody);
                                // The error body is read as JSON and its "msg" field shown;
                                // optString gives "" when the field is absent, and a body that is
                                // not JSON is shown as raw text.
                                if (errorBody != null) {
                                    try {
                                        String msg = new JSONObject(errorBody).optString("msg");
                                        tvErrorMessage.setText(msg);
                                    } catch (JSONException e) {
                                        tvErrorMessage.setText(errorBody);
                                    }
                                }
                                // The error layout's tv_error view calls getData again, so this
                                // acts as a retry screen.
                                statusLayoutManager.showErrorLayout();
                            }
                        });
    }

    /**
     * ll_left closes the screen and tv_submit adds a follow-up; both are wired by the generated
     * binding.
     */
    @OnClick({R.id.ll_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_submit:
                addFollow();
                break;
        }
    }

    /**
     * 添加跟进记录
     */
    private void addFollow() {
        // Sent exactly as typed.
        String content = etInput.getText().toString();
        // Keyed by the same lianba_id as the list request, so the new record shows up in the next
        // getData result.
        new OkgoNetwork(FollowrRecordActivity.this).addFollow(item.getLianba_id(), content, new BeanCallback<StringBean>(FollowrRecordActivity.this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String body) {
                ToastUtil.showToast(bean.getMsg());
                // autoRefresh fires the onRefresh listener from initView, which calls getData to
                // reload the list with the new entry.
                refreshLayout.autoRefresh();
                // Posted as a plain string event for any subscriber that refreshes the promotion
                // data.
                EventBus.getDefault().post("Refresh_DituiData");
            }
        });
    }

    private void setupStatusLayoutManager() {
        // Wraps refreshLayout so the status views replace it; a tap on the empty image or on the
        // error layout's tv_error both reload through getData.
        StatusLayoutManager statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {//点击事件监听
                    @Override
                    public void onEmptyChildClick(View view) {//点击EmptyView上子控件触发
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {//点击ErrorView上子控件触发
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {//点击CustomerView上子控件触发
                    }
                })
                .build();
        // The local builder result shadows the field, so it is stored explicitly here.
        this.statusLayoutManager = statusLayoutManager;
    }

    /**
     * Creates the inflater on first use and inflates without a parent. As a side effect it points
     * tvErrorMessage at the new view's tv_error_message, so each call replaces that reference.
     */
    private View inflate(@LayoutRes int resId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(mActivity);
        }
        View inflate = inflater.inflate(resId, null);
        tvErrorMessage = (TextView) inflate.findViewById(R.id.tv_error_message);
        return inflate;
    }
}
