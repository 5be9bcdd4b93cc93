/*
 * Lists the debt-tracked devices of one project level and runs adding, activating or unlocking
 * them through QR scans and Bluetooth. The device_status and next_type extras set the title and
 * hint texts, choose between a list adapter and a four-column grid adapter, and decide what a scan
 * leads to. A scan result goes to getQrInfo, which either opens the device-info editor or calls
 * CheckDev; CheckDev registers the operation on the server and then calls openDebt or closeDebt.
 * Those fetch the handle's key again through checkQr, send an 11-byte frame over Bluetooth, and
 * two seconds later report the lock change with operateDeviceLock, whose success posts
 * "refresh_Debt" so onEvent reloads page 1. The fields nowDebtId, nowPid and nowLockStatus carry
 * one operation from the click or scan to that delayed report.
 */
package com.android.autohome.feature.buy.manage.handleshank.debt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.common.GeneralScannerActivity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.Bean_SCAN_Handle;
import com.android.autohome.feature.buy.manage.handleshank.debt.adapter.DebtDevGridAdapter;
import com.android.autohome.feature.buy.manage.handleshank.debt.adapter.DebtDevListAdapter;
import com.android.autohome.feature.buy.manage.handleshank.debt.bean.DebtDevListBean;
import com.android.autohome.feature.buy.manage.handleshank.debt.bean.ScanLockBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.dialog.DebtGroupDialog;
import com.android.autohome.widget.dialog.DebtWaittingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.talvalia.wang.bluetoochlibrary.RegBlueReadHelper;
import com.talvalia.wang.bluetoochlibrary.SPUtiljack;
import com.talvalia.wang.bluetoochlibrary.listener.OnMessageComingListener;
import com.talvalia.wang.bluetoochlibrary.utils.BytesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class AddNewDevActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_message2)
    TextView tvMessage2;
    @BindView(R.id.tv_scan_btn)
    TextView tvScanBtn;
    @BindView(R.id.rll_scan)
    RoundLinearLayout rllScan;
    @BindView(R.id.tv_add_project)
    TextView tvAddProject;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;


    /**
     * Switches refreshLayout between the loading, empty, error and content views. It is built in
     * setupStatusLayoutManager, and getData's callbacks use it, so it must exist before a list
     * reply arrives.
     */
    private StatusLayoutManager statusLayoutManager;
    /**
     * initView creates only one of these two adapters, chosen by next_type: "1", "3" or "0"
     * creates mAdapter and "2" creates mGridAdapter. Every use below sits behind the same
     * next_type test.
     */
    private DebtDevListAdapter mAdapter;
    private DebtDevGridAdapter mGridAdapter;

    /**
     * Message view inside the error layout. It is captured by inflate, and getData's onDefeat
     * writes the server message into it.
     */
    private TextView tvErrorMessage;
    private LayoutInflater inflater;
    /**
     * Parent id sent with each list request, and the fallback project id in operateDeviceLock.
     * When it is empty, the screen is at the root level.
     */
    private String pid;
    private String device_status;//空：新增设备 1：待激活 2：待解锁
    /**
     * Replaced in initView by the Launch extra, so the "" default only holds before that.
     */
    private String next_type = "";

    /**
     * The three extra keys must match the ones initView reads. Item clicks call this again to open
     * a nested level, passing the item's debt id as pid and keeping device_status.
     */
    public static void Launch(Context context, String pid, String device_status, String next_type) {
        Intent intent = new Intent(context, AddNewDevActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("device_status", device_status);
        intent.putExtra("next_type", next_type);
        context.startActivity(intent);
    }

    /**
     * One-based page of the latest request. Load-more increments it; refresh, search, retry and
     * the refresh event reset it to 1; an empty page steps it back one.
     */
    private int page = 1;
    /**
     * Passed to each new list callback and cleared after the first accepted reply, so later
     * requests are created with false.
     */
    private boolean isFirst = true;
    /**
     * Rows gathered across pages. The same list is handed to whichever adapter is active through
     * setNewData, and it is cleared when page 1 comes back.
     */
    private List<DebtDevListBean.ResultBean> mList = new ArrayList<>();

    @Override
    protected void getData() {
        // Captures the page this request was made for. Example: page 2 is loading and the user
        // pulls to refresh, so page becomes 1. The page-2 reply then has requestPage 2 != 1 and is
        // dropped, so its rows are not appended to the fresh list.
        final int requestPage = page;
        OkgoNetwork.getStatic(this).getDebtList(page, etSearch.getText().toString().trim(), "", pid, device_status, new BeanCallback<DebtDevListBean>(this, DebtDevListBean.class, isFirst) {
            @Override
            public void onSuccess(DebtDevListBean entity, String srt) {
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                List<DebtDevListBean.ResultBean> result = entity.getResult();
                isFirst = false;
                if (page == 1) {
                    mList.clear();
                }
                // Every reply with more than one page re-attaches a load-more listener. The
                // listener raises page and calls getData again, and that reply appends to mList.
                if (entity.getPage_total()>1) {
                    if (next_type.equals("1") || next_type.equals("3") || next_type.equals("0")) {
                        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                page++;
                                getData();
                            }
                        }, rcv);
                    } else if (next_type.equals("2")) {
                        mGridAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                page++;
                                getData();
                            }
                        }, rcv);
                    }
                }
                if (next_type.equals("1") || next_type.equals("3") || next_type.equals("0")) {
                    // An empty page ends and disables load-more and undoes the listener's page
                    // increment. It then fills the adapter's empty view with the shared icon and
                    // tip text.
                    if (result.size() == 0) {
                        mAdapter.loadMoreEnd(true);
                        mAdapter.setEnableLoadMore(false);
                        page--;
                        View emptyView = mAdapter.getEmptyView();
                        ImageView emptyIcon = (ImageView) emptyView.findViewById(R.id.imgEmpty);
                        TextView emptyTips = (TextView) emptyView.findViewById(R.id.tvEmtyHit);
                        emptyIcon.setImageResource(R.mipmap.xiaoxikongbai);
                        emptyTips.setText(getString(R.string.no_fapiao));
                        mAdapter.isUseEmpty(true);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Appends the rows and passes the same accumulated list back, so the
                        // adapter shows every page loaded so far.
                        mList.addAll(result);
                        mAdapter.setNewData(mList);
                    }
                    mAdapter.notifyDataSetChanged();
                } else if (next_type.equals("2")) {
                    // Same handling as the list branch, applied to the grid adapter.
                    if (result.size() == 0) {
                        mGridAdapter.loadMoreEnd(true);
                        mGridAdapter.setEnableLoadMore(false);
                        page--;
                        View emptyView = mGridAdapter.getEmptyView();
                        ImageView emptyIcon = (ImageView) emptyView.findViewById(R.id.imgEmpty);
                        TextView emptyTips = (TextView) emptyView.findViewById(R.id.tvEmtyHit);
                        emptyIcon.setImageResource(R.mipmap.xiaoxikongbai);
                        emptyTips.setText(getString(R.string.no_fapiao));
                        mGridAdapter.isUseEmpty(true);
                        mGridAdapter.notifyDataSetChanged();
                    } else {
                        mList.addAll(result);
                        mGridAdapter.setNewData(mList);
                    }
                    mGridAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh indicator once the request ends.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(DebtDevListBean entity, String statu, String response) {
                super.onDefeat(entity, statu, response);
                // Shows the server's "msg" field in the error layout. If the body is not JSON, the
                // raw body is shown instead; a null body leaves the previous text.
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(response);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }

        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extras are read first because the layout setup and the adapter choice below depend
        // on them. initBlue then starts the Bluetooth helper.
        Intent intent = getIntent();
        pid = intent.getStringExtra("pid");
        device_status = intent.getStringExtra("device_status");
        next_type = intent.getStringExtra("next_type");
        initBlue();

        RoundViewDelegate delegate = rllScan.getDelegate();
        // The top bar shows only when there is no pid. The add-mode branch below makes it visible
        // again in every case.
        if (TextUtils.isEmpty(pid)) {
            llTop.setVisibility(View.VISIBLE);
        } else {
            llTop.setVisibility(View.GONE);
        }
        // Each branch sets the title, the hint texts and the scan-button text for its mode. A
        // non-empty value other than "1" or "2" keeps the layout defaults.
        if (TextUtils.isEmpty(device_status)) {
            titleBarTitle.setText(R.string.xinzengshebei);
            tvMessage.setVisibility(View.GONE);
            if (next_type.equals("1")) {
                tvAddProject.setVisibility(View.VISIBLE);
            } else {
                tvAddProject.setVisibility(View.GONE);

            }
            tvMessage2.setText(getString(R.string.dangqianyitianjia));
            tvScanBtn.setText(R.string.saomaxinzeng);
            // In add mode with next_type "2", the extra button becomes the new-group action and
            // the scan row is grayed and made non-clickable. Otherwise the scan row takes the
            // theme color.
            if (next_type.equals("2")) {
                tvAddProject.setVisibility(View.VISIBLE);
                tvAddProject.setText(getString(R.string.xinjianfenzu));
                rllScan.setClickable(false);
                delegate.setBackgroundColor(getResources().getColor(R.color.light_gray));
            } else {
                delegate.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                rllScan.setClickable(true);
            }
            llTop.setVisibility(View.VISIBLE);
        } else if (device_status.equals("1")) {
            titleBarTitle.setText(R.string.daijihuoliebiao);
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(R.string.jihuo_message);
            tvAddProject.setVisibility(View.GONE);
            tvMessage2.setText(getString(R.string.qingxuanzejihuolist_));
            tvScanBtn.setText(R.string.saomajihuo);
            delegate.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
            rllScan.setClickable(true);

        } else if (device_status.equals("2")) {
            titleBarTitle.setText(R.string.daijiesuoliebiao);
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(getString(R.string.jiesuo_message));
            tvAddProject.setVisibility(View.GONE);
            tvMessage2.setText(getString(R.string.qingxuanzedaijiesuo_));
            tvScanBtn.setText(R.string.saomajiesuo);
            delegate.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
            rllScan.setClickable(true);

        }

        setupStatusLayoutManager();
        // List mode binds the adapter as a linear list; the grid branch below uses four columns
        // instead.
        if (next_type.equals("1") || next_type.equals("3") || next_type.equals("0")) {
            mAdapter = new DebtDevListAdapter();
            RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DebtDevListBean.ResultBean resultBean = (DebtDevListBean.ResultBean) adapter.getItem(position);
                    // Items of type "3" open the device-info editor with their stored fields. Any
                    // other item opens a nested level of this screen, using the first entry of the
                    // item's next_type list, or 0 when that list is null or empty. For example,
                    // [2, 1] opens a grid level with next_type "2".
                    if (resultBean.getType().equals("3")) {
                        WriteDevInfoActivity.Launch(AddNewDevActivity.this, resultBean.getDevice_serial(), resultBean.getDevice_info(), pid, resultBean.getDebt_id(),
                                resultBean.getLock_status(), resultBean.getMark(), resultBean.getDebt_name(), false, "");

                    } else {
                        List<Integer> next_type = resultBean.getNext_type();
                        int nType = 0;
                        if (next_type != null && next_type.size() != 0) {
                            nType = next_type.get(0);
                        }
                        AddNewDevActivity.Launch(AddNewDevActivity.this, resultBean.getDebt_id(), device_status, nType + "");
                    }

                }
            });
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the status badge toggles the lock. A lock_status of "1" records "2"
                    // as the target and sends the open frame; "2" records "1" and sends the close
                    // frame; any other value does nothing. nowDebtId must be set here because
                    // operateDeviceLock reads it two seconds after the send.
                    if (view.getId() == R.id.tv_staus) {
                        RoundTextView textView = (RoundTextView) view;
                        DebtDevListBean.ResultBean resultBean = (DebtDevListBean.ResultBean) adapter.getItem(position);
                        if (resultBean.getLock_status().equals("1")) {
                            nowLockStatus = "2";
                            nowDebtId = resultBean.getDebt_id();
                            String device_serial = resultBean.getDevice_serial();
                            openDebt(device_serial);
                        } else if (resultBean.getLock_status().equals("2")) {
                            nowLockStatus = "1";
                            nowDebtId = resultBean.getDebt_id();
                            String device_serial = resultBean.getDevice_serial();
                            closeDebt(device_serial);
                        }

                    }
                }
            });
        } else if (next_type.equals("2")) {
            // Grid items always open a nested level, using the same next_type rule as the list.
            mGridAdapter = new DebtDevGridAdapter();
            RecycleViewUtil.setGridView(this, rcv, 4, mGridAdapter);
            mGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DebtDevListBean.ResultBean resultBean = (DebtDevListBean.ResultBean) adapter.getItem(position);
                    List<Integer> next_type = resultBean.getNext_type();
                    int nType = 0;
                    if (next_type != null && next_type.size() != 0) {
                        nType = next_type.get(0);
                    }
                    AddNewDevActivity.Launch(AddNewDevActivity.this, resultBean.getDebt_id(), device_status, nType + "");

                }
            });
        }

        // Pull-to-refresh and the keyboard search action both restart at page 1; getData reads the
        // search text itself. Returning false from the editor listener leaves the editor's default
        // handling in place.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getData();
                }
                return false;
            }
        });
    }

    /**
     * Created in initView by initBlue, used by checkQr to send frames, and released in onDestroy.
     * initBlue must therefore run before either of the other two.
     */
    private RegBlueReadHelper mHelper;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the Bluetooth service and unregisters the broadcasts the helper took with this
        // screen, so neither keeps the closed screen.
        mHelper.onDestory();
    }

    /**
     * Turns both mode flags off and connects using the value stored in preferences. A dropped
     * connection shows a toast and closes the screen. A device-not-found report does the same,
     * except the first one, which is skipped through isFirstBlue. Incoming messages are only
     * logged.
     */
    private void initBlue() {
        mHelper = new RegBlueReadHelper();
        mHelper.setTestMode(false);
        mHelper.setSurfaceMode(false);
        mHelper.initBlueTooch(this, SPUtiljack.getPrefString(this, "ble蓝牙", ""), new OnMessageComingListener() {

            @Override
            public void onMessageComing(String hax10String, String hax16String) {
                KLog.e("hax16String", hax16String);
            }

            @Override
            public void onConnectChange(boolean showlaod) {

                if (showlaod) {
                } else {
                    //连接断开
                    ToastUtil.showLongToast(getString(R.string.lanyalianjieduankai));
                    finish();
                }
            }

            @Override
            public void onDeviceNotFound(boolean showlaod) {
                //连接不到指定设备

                if (!isFirstBlue) {
                    ToastUtil.showLongToast(getString(R.string.ninlianjiedebushizhidingshebei) + showlaod);
                    finish();
                }
                isFirstBlue = false;

            }
        });
    }

    /**
     * Field initializers run before initView, so this is true when the first not-found callback
     * arrives.
     */
    private boolean isFirstBlue = true;

    /**
     * State of the lock operation in progress, read by the delayed operateDeviceLock. nowPid is
     * set only from a scan and cleared when the report ends, so badge clicks fall back to pid.
     */
    private String nowDebtId;
    private String nowPid;
    private String nowLockStatus;

    /**
     * Both helpers only pass an action code to checkQr: "1" builds the close frame and "2" the
     * open frame.
     */
    private void closeDebt(String sn) {
        checkQr(sn, "1");
    }

    private void openDebt(String sn) {
        checkQr(sn, "2");
    }

    /**
     * Hex form of the last frame sent, kept for logging.
     */
    private String mSendHaxString = "";

    private boolean lockSuccess = true;
    private boolean activeSuccess = true;


    /**
     * 将密钥转换成字节数组
     *
     * @param skey  密钥
     * @param bytes 目标字节数组，密钥写在第 2 到第 9 位
     */
    private void toDoKeyByte(String skey, byte[] bytes) {
        // Parses the decimal key and writes it right-aligned and big-endian, zero-filling the
        // front. Example: "258" gives bytes 0x01 0x02, so i = 6, bytes[2..7] = 0, bytes[8] = 0x01
        // and bytes[9] = 0x02. A key that needs more than 8 bytes (above 2^64 - 1) shows a toast
        // and leaves bytes untouched. The array must hold at least 10 bytes.
        BigInteger bigInteger = new BigInteger(skey, 10);
        byte[] keyByte = toByteArray(bigInteger);
        KLog.e("keyByte", keyByte.length + "s");
        if (keyByte.length > 8) {
            ToastUtil.showToast(getString(R.string.zhuanhuanshibai_8));
            return;
        }
        int i = 8 - keyByte.length;
        if (i > 0) {
            for (int j = 0; j < i; j++) {
                bytes[j + 2] = 0x00;
            }
        }
        for (int k = 0; k < keyByte.length; k++) {
            bytes[k + i + 2] = keyByte[k];
        }
    }

    /**
     * BigInteger.toByteArray adds a leading zero sign byte when the top bit of a positive value is
     * set; this strips it so only the magnitude remains. Example: 255 yields [0x00, 0xFF] and
     * returns [0xFF], while 256 yields [0x01, 0x00] and is returned unchanged.
     */
    public byte[] toByteArray(BigInteger bigInteger) {
        byte[] bigBytes = bigInteger.toByteArray();
        if (bigBytes[0] == 0) {
            byte[] tmpBytes = new byte[bigBytes.length - 1];
            System.arraycopy(bigBytes, 1, tmpBytes, 0, tmpBytes.length);
            return tmpBytes;
        }
        return bigBytes;
    }

    /**
     * Both back views close the screen and the scan row opens the scanner. The add button opens
     * the group dialog for this pid in grid mode, or a blank new-project screen otherwise.
     */
    @OnClick({R.id.ll_left, R.id.rll_scan, R.id.tv_add_project, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_back:
                baseFinish();
                break;
            case R.id.rll_scan:
                startScan("");
                break;
            case R.id.tv_add_project:
                if (next_type.equals("2")) {
                    DebtGroupDialog.newInstance(mActivity, pid, "", "").show(getSupportFragmentManager(), "DebtGroupDialog");
                } else {
                    NewProjectActivity.Launch(this, "", "", "", "");
                }

                break;
        }
    }

    /**
     * Wraps refreshLayout. Tapping the empty icon or the error retry view reloads page 1. The
     * error layout is built through inflate so that tvErrorMessage gets captured.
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
     * Inflates without a parent and looks up the error message view in the result. Each call
     * reassigns tvErrorMessage, so it points into the last layout inflated here.
     */
    private View inflate(int layout) {
        if (inflater == null)
            inflater = LayoutInflater.from(this);
        View view = inflater.inflate(layout, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

    /**
     * Reloads page 1 on "refresh_Debt", which operateDeviceLock posts after a successful report;
     * other strings are ignored.
     */
    @Subscribe
    @Override
    public void onEvent(String update) {
        switch (update) {
            case "refresh_Debt":
                page = 1;
                getData();
                break;

        }
    }


    /**
     * Opens the general scanner; its result comes back through onActivityResult.
     */
    private void startScan(String address) {

        GeneralScannerActivity.Launch(mActivity);
    }

    /**
     * Looks up the scanned code on the server and, after the same checks as checkQr, routes by
     * mode. Add mode opens the editor with lock status "1"; activation mode calls CheckDev with
     * "2"; unlock mode calls it with "1". Each failed check shows a toast and stops, and a surplus
     * count of -2 gets its own message.
     */
    private void getQrInfo(String sn) {
        showLoadingDialog();
        OkgoNetwork.getStatic(this).gethandleInfo(sn, (success, statu, dataJson) -> {
            dismissDialog();
            if (success) {
                Bean_SCAN_Handle bean_scan = JSON.parseObject(dataJson, Bean_SCAN_Handle.class);
                if (bean_scan == null) {//转换错误
                    ToastUtil.showToast(getString(R.string.gethandle_faild));
                    return;
                }
                if (!bean_scan.getStatus().equals("success")) {
                    ToastUtil.showToast(bean_scan.getMessage());
                    return;
                }
                if (bean_scan.getSurplusCount() == -2) {
                    ToastUtil.showToast(getString(R.string.bb_noexist));
                    return;
                }
                if (TextUtils.isEmpty(bean_scan.getSecretKey())) {//密钥为空
                    ToastUtil.showToast(getString(R.string.huoqumiyaoshibai));
                    return;
                }

                if (TextUtils.isEmpty(device_status)) {
                    editorDev(dataJson, bean_scan.getSnCode(), pid, "1");
                } else if (device_status.equals("1")) {
                    CheckDev(dataJson, bean_scan.getSnCode(), "2");

                } else if (device_status.equals("2")) {
                    CheckDev(dataJson, bean_scan.getSnCode(), "1");

                }

            } else {
                ToastUtil.showToast(dataJson);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK starts the scanner again. Result code 110 carries the scanned text under
        // "return_scanner_result", which is then used as the handle's serial.
        if (resultCode == RESULT_OK) {
            startScan("");
        } else if (resultCode == 110) {
            String qrData = data.getStringExtra("return_scanner_result");
            getQrInfo(qrData);
        }
    }

    /**
     * The scanned JSON becomes the device info, and the debt id, mark and name are left empty.
     */
    private void editorDev(String device_info, String device_serial, String pid, String lock_status) {

        WriteDevInfoActivity.Launch(this, device_serial, device_info, pid, "", lock_status, "", "", false, "");
    }

    /**
     * Fetches the handle to get its secret key and then sends one 11-byte frame: fixed bytes at
     * indexes 0 and 10, the action at 1 and the key at 2..9. The wait dialog shows the action.
     * After 2000 ms, operateDeviceLock reports to the server without waiting for any device reply.
     */
    private void checkQr(String sn, String lock_status) {
        showLoadingDialog();
        OkgoNetwork.getStatic(this).gethandleInfo(sn, (success, statu, dataJson) -> {
            dismissDialog();
            if (success) {
                Bean_SCAN_Handle bean_scan = JSON.parseObject(dataJson, Bean_SCAN_Handle.class);
                if (bean_scan == null) {//转换错误
                    ToastUtil.showToast(getString(R.string.gethandle_faild));
                    return;
                }
                if (!bean_scan.getStatus().equals("success")) {
                    ToastUtil.showToast(bean_scan.getMessage());
                    return;
                }
                if (bean_scan.getSurplusCount() == -2) {
                    ToastUtil.showToast(getString(R.string.bb_noexist));
                    return;
                }
                if (TextUtils.isEmpty(bean_scan.getSecretKey())) {//密钥为空
                    ToastUtil.showToast(getString(R.string.huoqumiyaoshibai));
                    return;
                }
                if (toByteArray(new BigInteger(bean_scan.getSecretKey(), 10)).length > 8) {
                    ToastUtil.showToast(getString(R.string.zhuanhuanshibai_8));
                    return;
                }
                byte[] hax = new byte[11];
                if (lock_status.equals("1")) {//关闭
                    showWaitDialog("1");
                    hax[0] = 0x11;//头
                    hax[10] = 0x22;//尾
                    byte action = 0x12;//关闭
                    hax[1] = action;
                    toDoKeyByte(bean_scan.getSecretKey(), hax);
                    mSendHaxString = BytesUtil.bytesToHexString(hax);
                    KLog.e("mSendHaxString", mSendHaxString);
                    mHelper.sendBytes(hax);
                    // The report is scheduled two seconds after the send and reads the now* fields
                    // only when it runs. A second action started in between would replace them
                    // first.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            operateDeviceLock();
                        }
                    }, 1000 * 2);
                } else if (lock_status.equals("2")) {//开启
                    showWaitDialog("2");
                    hax[0] = 0x11;//头
                    hax[10] = 0x22;//尾
                    byte action = 0x11;//开启
                    hax[1] = action;
                    toDoKeyByte(bean_scan.getSecretKey(), hax);
                    mSendHaxString = BytesUtil.bytesToHexString(hax);
                    KLog.e("mSendHaxString", mSendHaxString);
                    mHelper.sendBytes(hax);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            operateDeviceLock();
                        }
                    }, 1000 * 2);
                }
            } else {
                ToastUtil.showToast(dataJson);
            }
        });
    }

    /**
     * Last wait dialog shown; operateDeviceLock dismisses it when the report ends.
     */
    private DebtWaittingDialog dialog;

    /**
     * Each call creates a dialog instance with the given status, so the shown status always
     * matches the current action.
     */
    private void showWaitDialog(String status) {
        if (dialog == null) {
            dialog = DebtWaittingDialog.newInstance(mActivity, status);
            dialog.show(getSupportFragmentManager(), "DebtWaittingDialog");
        } else {
            dialog = DebtWaittingDialog.newInstance(mActivity, status);
            dialog.show(getSupportFragmentManager(), "DebtWaittingDialog");

        }
    }

    /**
     * Uses nowPid when a scan set it, otherwise the screen's pid. Success shows the server message
     * and posts "refresh_Debt". When the request ends, nowPid is cleared and the wait dialog is
     * dismissed.
     */
    private void operateDeviceLock( ) {
        String rpid = TextUtils.isEmpty(nowPid) ? pid : nowPid;
        new OkgoNetwork(this).operateDeviceLock(nowLockStatus, rpid, nowDebtId, new BeanCallback<StringBean>(this, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean entity, String srt) {
                ToastUtil.showToast(entity.getMsg());
                EventBus.getDefault().post("refresh_Debt");
            }

            @Override
            public void onOver() {
                super.onOver();
                nowPid = "";
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

        });
    }

    /**
     * Registers the scanned device with the server for the requested lock status. On success it
     * stores the returned debt id and project id, sets the target status and sends the matching
     * Bluetooth frame through openDebt or closeDebt.
     */
    private void CheckDev(String device_info, String device_serial, String lock_status) {
        new OkgoNetwork(this).operateQrodeDeviceLock(device_info, device_serial, lock_status, "", new BeanCallback<ScanLockBean>(this, ScanLockBean.class, true) {
            @Override
            public void onSuccess(ScanLockBean entity, String srt) {
                ScanLockBean.ResultBean result = entity.getResult();
                nowDebtId = result.getDebt_id();
                nowPid = result.getPid();
                if (lock_status.equals("2")) {//开
                    nowLockStatus = "2";
                    openDebt(device_serial);
                } else if (lock_status.equals("1")) {//关闭
                    nowLockStatus = "1";
                    closeDebt(device_serial);
                }
            }

            @Override
            public void onDefeat(ScanLockBean entity, String statu, String response) {
                // In activation mode, status 606 opens the editor for this device with true as its
                // flag argument. Status 808 opens it with the pid and debt id from the reply and
                // "share". Other statuses or a non-JSON body fall back to the default failure
                // handling, and a null body does nothing.
                if (device_status.equals("1")) {
                    if (response != null) {
                        try {
                            JSONObject object = new JSONObject(response);
                            int status = object.optInt("status");
                            if (status == 606) {
                                WriteDevInfoActivity.Launch(AddNewDevActivity.this, device_serial, device_info, pid, "", device_status, "", "", true, "");

                            } else if (status == 808) {
                                ScanLockBean scanLockBean = JSON.parseObject(response, ScanLockBean.class);
                                WriteDevInfoActivity.Launch(AddNewDevActivity.this, device_serial, device_info, scanLockBean.getResult().getPid(), scanLockBean.getResult().getDebt_id(), device_status, "", "", false, "share");
                            } else {
                                super.onDefeat(entity, statu, response);
                            }

                        } catch (JSONException e) {
                            super.onDefeat(entity, statu, response);
                        }
                    }
                } else {
                    // Outside activation mode, only 808 is handled specially, in the same way as
                    // above.
                    if (response != null) {
                        try {
                            JSONObject object = new JSONObject(response);
                            int status = object.optInt("status");

                            if (status == 808) {
                                ScanLockBean scanLockBean = JSON.parseObject(response, ScanLockBean.class);
                                WriteDevInfoActivity.Launch(AddNewDevActivity.this, device_serial, device_info, scanLockBean.getResult().getPid(), scanLockBean.getResult().getDebt_id(), device_status, "", "", false, "share");
                            } else {
                                super.onDefeat(entity, statu, response);
                            }

                        } catch (JSONException e) {
                            super.onDefeat(entity, statu, response);
                        }
                    }
                }
            }

        });
    }

    @Override
    protected int getLayout() {
        // Layout for this screen; the @BindView ids above refer to views in it.
        return R.layout.activity_add_new_dev;
    }
}
