/*
 * Shows a list of permissions fetched from the server and lets the user pick one, then opens
 * SearchAccountActivity with the chosen item's p_id. initView styles the bars, builds the status
 * layout manager over the list and sets up the adapter. getData requests the list and either fills
 * mList or switches to the error layout. mList is the shared state: the item-click handler, the
 * next button and, once setNewData has run, the adapter all read the same list. The error text
 * view is created while the status layout is built, so setupStatusLayoutManager has to run before
 * a failed request reports.
 */
package com.android.autohome.feature.mine;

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
import com.android.autohome.feature.buy.adapter.PermissionSelectAdapter;
import com.android.autohome.feature.mine.bean.PermissionBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 权限列表
 */
public class PermissionSelecActivity extends BaseActivity {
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
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Single list shared with the adapter after setNewData, so toggling check flags here changes
     * what the adapter draws.
     */
    private List<PermissionBean.ResultBean> mList = new ArrayList<>();

    private PermissionSelectAdapter mAdapter;
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    /**
     * Message view inside the error layout; inflate assigns it and onDefeat writes to it.
     */
    private TextView tvErrorMessage;

    public static void Launch(Context mContext) {
        Intent intent = new Intent(mContext, PermissionSelecActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.quanxianxuanze));

        // White status bar with dark icons, fitted to system windows so the content sits below it.
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true).init();
        llTool.setBackgroundResource(R.color.white);
        rcv.setBackgroundColor(getResources().getColor(R.color.bg_color));
        // Must come before any data load so that tvErrorMessage exists when a failure is shown.
        setupStatusLayoutManager();
        initList();
    }

    private void initList(){
        mAdapter = new PermissionSelectAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every item is unchecked, then only the tapped one is checked.
                // For example, tapping item 2 after item 0 leaves just item 2 checked, and the
                // full refresh redraws both.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                mList.get(position).setCheck(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void getData() {
        OkgoNetwork network = new OkgoNetwork(this);
        network.getChildAccountPermissionList(new BeanCallback<PermissionBean>(this, PermissionBean.class, true) {

            @Override
            public void onSuccess(PermissionBean bean, String response) {
                statusLayoutManager.showSuccessLayout();
                List<PermissionBean.ResultBean> result = bean.getResult();
                // The list is cleared and refilled in place rather than replaced, which keeps the
                // adapter and the click handlers pointed at the same object.
                mList.clear();
                mList.addAll(result);
                // On an empty result the adapter is told to use its empty view and is not given
                // mList.
                if (result.size() == 0) {
                    mAdapter.isUseEmpty(true);
                } else {
                    mAdapter.setNewData(mList);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDefeat(PermissionBean permissionBean, String response, String message) {
                super.onDefeat(permissionBean, response, message);
                // The failure message is parsed as JSON and its msg field shown; text that is not
                // JSON is shown as is. A null message leaves the previous text in place.
                if (message != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        String msgS = jsonObject.optString("msg");
                        tvErrorMessage.setText(msgS);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(message);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_permission_selec;
    }

    @OnClick({R.id.ll_left, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_next:
                // Launches once for each checked item. After a tap only one item is checked, and
                // with none checked the button does nothing.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheck()) {
                        SearchAccountActivity.Launch(this, mList.get(i).getP_id());
                    }
                }
                break;
        }
    }

    /**
     * 初始化状态布局
     */
    private void setupStatusLayoutManager() {
        statusLayoutManager = new StatusLayoutManager.Builder(rcv)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    // Tapping the click target in the empty or error view retries the request.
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
     * Inflates without a parent and captures the error-message view. Each call overwrites
     * tvErrorMessage, so this must only be used for the error layout.
     */
    private View inflate(int layout) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View inflate = inflater.inflate(layout, null);
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
        return inflate;
    }
}
