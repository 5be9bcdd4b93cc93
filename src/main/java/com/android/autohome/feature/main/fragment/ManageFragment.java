/*
 * Shows a management screen whose balances, tile grid and visible panel depend on an agent index
 * loaded from the server. The first load comes from a RefreshPageEvent for position 1, while
 * pull-to-refresh and the status layout's retry views call the same getData. A successful reply
 * fills two balance texts, rebuilds mList according to user role, and hands the list to the
 * adapter. A failure writes the server's message into the error layout captured by inflate.
 * Tapping the first tile or the iv_zpsb icon leads through Bluetooth and permission checks to
 * ConfigureHandleActivity, while the other taps open their own activities.
 */
package com.android.autohome.feature.main.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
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
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.buy.adapter.ManageAdapter;
import com.android.autohome.feature.buy.bean.AgentBean;
import com.android.autohome.feature.buy.bean.ManageBean;
import com.android.autohome.feature.buy.manage.CustomerListActivity;
import com.android.autohome.feature.buy.manage.GeneralMoneyActivity;
import com.android.autohome.feature.buy.manage.KirinCurrencyActivity;
import com.android.autohome.feature.buy.manage.ManageBuyBarActivity;
import com.android.autohome.feature.buy.manage.handleshank.ConfigureHandleActivity;
import com.android.autohome.feature.main.event.RefreshPageEvent;
import com.android.autohome.feature.mine.MyOrderActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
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

public class ManageFragment extends BaseFragment {


    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * True until the first successful load. It blocks further RefreshPageEvent loads once cleared,
     * and it is passed to BeanCallback as the third argument, so loads made after a success pass
     * false.
     */
    private boolean isFirstEnter = true;
    /**
     * Rows of the tile grid, rebuilt on each successful load; item clicks look rows up in it by
     * adapter position.
     */
    private List<ManageBean> mList = new ArrayList<>();
    private ManageAdapter mAdapter;
    private LayoutInflater inflater;
    /**
     * Message view inside the error layout, assigned by inflate; onDefeat writes into it.
     */
    private TextView tvErrorMessage;
    private StatusLayoutManager statusLayoutManager;
    @BindView(R.id.ll_general_money)
    LinearLayout llGeneralMoney;
    @BindView(R.id.ll_qilinbi)
    LinearLayout llQilinbi;
    @BindView(R.id.tv_qilinbi)
    TextView tvQilinbi;
    @BindView(R.id.iv_zpsb)
    ImageView ivZpsb;
    @BindView(R.id.ll_agent_layout)
    LinearLayout llAgentLayout;
    @BindView(R.id.ll_install_layout)
    LinearLayout llInstallLayout;
    @BindView(R.id.tv_install_qilinbi)
    TextView tvInstallQilinbi;
    @BindView(R.id.tv_now_money)
    TextView tvNowMoney;

    @Override
    protected int getLayout() {
        return R.layout.fragment_manage;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        llLeft.setVisibility(View.GONE);
        titleBarTitle.setText(getString(R.string.manage_manage));
        llTool.setBackgroundResource(R.color.white);
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        mAdapter = new ManageAdapter();
        // Lays the tiles out in a two-column grid.
        RecycleViewUtil.setGridView(mActivity, rcv, 2, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is looked up in mList, the list last passed to setNewData, so the
                // grid's rows and mList must stay in the same order.
                ManageBean bean = mList.get(position);
                // Tiles are matched by comparing their title with the same string resources that
                // getData labels them with, so these branches and getData must use the same
                // resource ids.
                if (bean.getTitle().equals(getString(R.string.duogongnengduxieqi))) {
                    BluetoothAdapter adapters = ((BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
                    // With Bluetooth off, the handle screen is never opened on this tap. The user
                    // gets a toast and then either the permission request or the system enable
                    // prompt with request code 1, and must tap again once Bluetooth is on.
                    if (!adapters.isEnabled()) {
                        ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                        if (!mActivity.hasLocationAndBlueToothPermissions()) {
                            mActivity.checkBlePermission();
                        } else {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, 1);
                        }
                    } else {
                        // With Bluetooth on, ConfigureHandleActivity opens only when location and
                        // Bluetooth permissions are already held; otherwise they are requested
                        // instead.
                        if (!mActivity.hasLocationAndBlueToothPermissions()) {
                            mActivity.checkBlePermission();
                        } else {
                            ConfigureHandleActivity.Launch(mActivity);
                        }
                    }

                } else if (bean.getTitle().equals(getString(R.string.manage_kehuguanli))) {
                    CustomerListActivity.Launch(mActivity);
                } else if (bean.getTitle().equals(getString(R.string.manage_chanpin))) {
                    ManageBuyBarActivity.Launch(mActivity);
                } else if (bean.getTitle().equals(getString(R.string.manage_order))) {
                    MyOrderActivity.Launch(mActivity);
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(false)
                .statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    private void getData() {
        // isFirstEnter is read when the callback is created, so only requests started before the
        // first success pass true.
        new OkgoNetwork(mActivity).getAgentIndex(new BeanCallback<AgentBean>(mActivity, AgentBean.class, isFirstEnter) {
            @Override
            public void onSuccess(AgentBean bean, String msg) {
                statusLayoutManager.showSuccessLayout();
                // The flag is cleared here rather than in onOver, so a failed first load leaves
                // RefreshPageEvent able to try again.
                isFirstEnter = false;
                AgentBean.ResultBean result = bean.getResult();
                result.getFine_balance();
                String kirin_currency = result.getKirin_currency();
                String now_money = result.getNow_money();
                tvNowMoney.setText(now_money);
                tvQilinbi.setText(kirin_currency);
                // mList is cleared and rebuilt rather than appended to, so repeated refreshes
                // never duplicate tiles.
                mList.clear();
                mList.add(new ManageBean(getString(R.string.duogongnengduxieqi), R.mipmap.guanli_icon_shoubing));
                // Tiles depend on the role. Role 4 gets all four tiles, and role 2 gets three,
                // lacking the order tile. Any other role gets two: the first tile and the product
                // tile.
                int user_role = result.getUser_role();
                if (user_role == 4 || user_role == 2) {
                    mList.add(new ManageBean(getString(R.string.manage_kehuguanli), R.mipmap.guanli_icon_kehugl));
                }
                mList.add(new ManageBean(getString(R.string.manage_chanpin), R.mipmap.guanli_icon_chanpin));
                if (user_role == 4) {
                    mList.add(new ManageBean(getString(R.string.manage_order), R.mipmap.giuanli_icon_dingdan));
                }
                mAdapter.setNewData(mList);
                // Role 4 sees the agent panel. Every other role sees the install panel, whose
                // balance text repeats kirin_currency.
                if (user_role == 4) {
                    llAgentLayout.setVisibility(View.VISIBLE);
                    llInstallLayout.setVisibility(View.GONE);
                } else {
                    llAgentLayout.setVisibility(View.GONE);
                    llInstallLayout.setVisibility(View.VISIBLE);
                    tvInstallQilinbi.setText(kirin_currency);
                }
                result.getIs_able_to_debt();

            }

            @Override
            public void onDefeat(AgentBean bean, String msg, String response) {
                super.onDefeat(bean, msg, response);
                // A null response leaves the previous message text in place. A body that is not
                // JSON is shown as-is, and a JSON body without msg shows an empty string, since
                // optString returns "" for a missing key.
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String message = object.optString("msg");
                        tvErrorMessage.setText(message);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(response);
                    }
                }
                // The error layout is shown whatever the response was, and its retry view calls
                // getData again.
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onOver() {
                super.onOver();
                refreshLayout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.ll_general_money, R.id.ll_qilinbi, R.id.ll_install_layout, R.id.iv_zpsb})
    public void onViewClicked(View view) {
        // ll_qilinbi and ll_install_layout share one destination, so the balance panel of either
        // role opens KirinCurrencyActivity.
        switch (view.getId()) {
            case R.id.ll_general_money:
                GeneralMoneyActivity.Launch(mActivity);
                break;
            case R.id.ll_qilinbi:
            case R.id.ll_install_layout:
                KirinCurrencyActivity.Launch(mActivity);
                break;
            case R.id.iv_zpsb:
                // The icon goes through a server check first; the Bluetooth path runs only from
                // that request's success callback.
                isOwnRight();
                break;
        }
    }

    private void isOwnRight() {
        // Passes true as the callback's third argument on every call, unlike getData.
        new OkgoNetwork(mActivity).isOwnRight(new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                // Repeats the first tile's Bluetooth and permission sequence, so the two paths
                // stay alike only if they are changed together.
                BluetoothAdapter adapter = ((BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
                if (!adapter.isEnabled()) {
                    ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                        mActivity.checkBlePermission();
                    } else {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, 1);
                    }
                } else {
                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                        mActivity.checkBlePermission();
                    } else {
                        ConfigureHandleActivity.Launch(mActivity);
                    }
                }
            }
        });
    }

    @Subscribe
    public void onEvent(RefreshPageEvent event) {
        // Loads only when position 1 is selected and no load has succeeded yet; later reloads come
        // from pull-to-refresh or the retry views.
        if (event != null && event.getPosition() == 1) {
            if (isFirstEnter) {
                getData();
            }
        }
    }

    private void setupStatusLayoutManager() {
        // Wraps refreshLayout so that the loading, empty and error states replace the list area.
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout) // 你需要更换状态布局的 View
                .setLoadingLayout(R.layout.layout_loading) // loading 状态布局
                .setEmptyLayout(R.layout.view_empty_layout) // 空布局
                .setErrorLayout(inflate(R.layout.layout_error)) // 错误状态布局
                .setEmptyClickViewID(R.id.imgEmpty) // 空布局中点击重试的 View ID
                .setErrorClickViewID(R.id.tv_error) // 错误布局中点击重试的 View ID
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    // Both retry views reload through getData; the custom-child callback does
                    // nothing.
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
     * The inflater is created on first use and reused afterwards. Each call replaces
     * tvErrorMessage with the view found in the newly inflated layout. Used on a layout without
     * R.id.tv_error_message, the field becomes null and onDefeat would fail.
     */
    private View inflate(int resourse) {
        if (inflater == null) {
            inflater = LayoutInflater.from(mActivity);
        }
        View view = inflater.inflate(resourse, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }
}
