/*
 * Shows the cloud storage packages offered for one device and lets the user pick exactly one. Once
 * the agreement box is ticked, the picked package is sent to payment. Launch passes the device
 * item and a password in the intent. initView reads them and builds the status layouts and the
 * single-select adapter, and getData fills mList from the network, checking the first package. If
 * an activity opened from here returns RESULT_OK, this screen passes RESULT_OK back to its caller
 * and closes.
 */
package com.android.autohome.feature.home.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.cloud.adapter.CloudCardAdapter;
import com.android.autohome.feature.home.cloud.bean.CloudCardListBean;
import com.android.autohome.feature.home.cloud.bean.IsOpenCloudBean;
import com.android.autohome.feature.other.WebActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class CloudCardActivity extends BaseActivity {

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
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.rtv_open)
    RoundTextView rtvOpen;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CloudCardAdapter mAdapter;
    /**
     * The list handed to the adapter. After a load or a tap, at most one entry is checked, and
     * rtv_open looks for that entry.
     */
    private List<CloudCardListBean.ResultBean.ListBean> mList = new ArrayList<>();
    private IsOpenCloudBean.ResultBean item;
    private String originalPassword;
    /**
     * Set only by a successful getData and read when the agreement text is tapped.
     */
    private String agreement_url;

    /**
     * True until the first successful load; passed to BeanCallback on every request.
     */
    private boolean isFirst = true;

    private StatusLayoutManager statusLayoutManager;

    /**
     * The caller is told RESULT_OK through its own onActivityResult when this screen finishes that
     * way; this class never reads back the request code 100.
     */
    public static void Launch(BaseActivity mActivity, IsOpenCloudBean.ResultBean item, String originalPassword) {
        Intent intent = new Intent(mActivity, CloudCardActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("originalPassword", originalPassword);
        // 去到云存储界面
        mActivity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cloud_card;
    }

    @Override
    protected void getData() {
        // Each call reloads the whole list, including retries from the empty and error layouts.
        // onSuccess uses statusLayoutManager and mAdapter, which initView creates.
        new OkgoNetwork(this).getCloudStoragePackagePage(new BeanCallback<CloudCardListBean>(this, CloudCardListBean.class, isFirst) {
            @Override
            public void onSuccess(CloudCardListBean cloudStorageBean, String msg) {
                statusLayoutManager.showSuccessLayout();
                CloudCardListBean.ResultBean result = cloudStorageBean.getResult();
                agreement_url = result.getAgreement_url();
                List<CloudCardListBean.ResultBean.ListBean> list = result.getList();
                isFirst = false;
                // The list is cleared before it is refilled so a retry does not add duplicates.
                // The first package is checked so the open button has a selection without a tap.
                mList.clear();
                if (list.size() != 0) {
                    list.get(0).setCheck(true);
                    mList.addAll(list);
                    // 刷新适配器
                    mAdapter.setNewData(mList);
                    mAdapter.notifyDataSetChanged();

                } else {
                    // An empty result still notifies the adapter so rows from an earlier load
                    // disappear, and the empty layout then offers a retry through imgEmpty.
                    mAdapter.notifyDataSetChanged();
                    statusLayoutManager.showEmptyLayout();
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 标题
        titleBarTitle.setText(getString(R.string.yuncunchu));

        Intent intent = getIntent();
        item = (IsOpenCloudBean.ResultBean) intent.getSerializableExtra("item");
        originalPassword = intent.getStringExtra("originalPassword");

        // Has to exist before any getData result arrives, since onSuccess calls showSuccessLayout
        // on it.
        setupStatusLayoutManager();

        mAdapter = new CloudCardAdapter(this);
        RecycleViewUtil.bindRecycleview(CloudCardActivity.this, rcv, mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CloudCardListBean.ResultBean.ListBean item = (CloudCardListBean.ResultBean.ListBean) adapter.getItem(position);
                // Unchecks every entry and then checks the tapped one, which keeps exactly one
                // selected; for example, tapping position 2 of 4 leaves only index 2 checked.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                mList.get(position).setCheck(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.tv_xieyi, R.id.rtv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_xieyi:
                // 协议
                WebActivity.Launch(CloudCardActivity.this, agreement_url);
                break;
            case R.id.rtv_open:

                // The agreement box gates payment; if it is not ticked, only a toast is shown.
                if (checkBox.isChecked()) {
                    // 选中
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isCheck()) {
                            // 去支付
                            CloudPayActivity.Launch(CloudCardActivity.this, mList.get(i), item.getDeviceSerial(), originalPassword);
                        }
                    }

                } else {
                    // 没选中
                    ToastUtil.showToast(getString(R.string.please_check_login_xieyi));
                }

                break;

        }

    }


    /**
     * Creates the inflater on first use and inflates without a parent so the view can be given to
     * the status manager. It also keeps tv_error_message so the error text can be reached later.
     */
    private View inflate(int res) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        // error 中出来几个特殊View,单独处理
        View view = inflater.inflate(res, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }


    private void setupStatusLayoutManager() {
        // Wraps refreshLayout so the loading, empty and error views take its place; a tap on the
        // empty image or on the error button runs getData again.
        statusLayoutManager = new StatusLayoutManager.Builder
                (refreshLayout).
                setLoadingLayout(R.layout.layout_loading)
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
                }).build();
    }

    private LayoutInflater inflater;
    private TextView tvErrorMessage;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child activity that returns RESULT_OK closes
        // this screen and reports RESULT_OK upward; the RESULT_OK case falls through to default,
        // which just breaks.
        switch (resultCode) {
            case RESULT_OK:
                setResult(RESULT_OK);
                baseFinish();
            default:
                break;

        }

    }


}
