package com.android.autohome.feature.buy.manage.handleshank;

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
import com.android.autohome.feature.buy.manage.handleshank.debt.AddNewDevActivity;
import com.android.autohome.feature.buy.manage.handleshank.debt.NewProjectActivity;
import com.android.autohome.feature.buy.manage.handleshank.debt.ProjectDetailActivity;
import com.android.autohome.feature.buy.manage.handleshank.debt.WriteDevInfoActivity;
import com.android.autohome.feature.buy.manage.handleshank.debt.adapter.DebtDevListAdapter;
import com.android.autohome.feature.buy.manage.handleshank.debt.bean.DebtDevListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.dialog.DebtWaittingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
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

public class DebtMainActivity extends BaseActivity {
    /*刷新*/
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /*搜索*/
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_add_project)
    TextView tvAddProject;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.rrl_jihuo)
    RoundRelativeLayout rrlJihuo;
    @BindView(R.id.rrl_add)
    RoundRelativeLayout rrlAdd;
    @BindView(R.id.rll_jiesuo)
    RoundRelativeLayout rllJiesuo;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    /**
     * 1-based page number sent to getDebtList. Refresh, search, retry and refresh_Debt set it back
     * to 1, load-more raises it, and an empty reply lowers it by one again.
     */
    private int page = 1;
    /**
     * Passed to the list callback as its third argument; it stays true only until the first
     * successful reply.
     */
    private boolean isFirst = true;
    /**
     * Holds every loaded page in order; a page-1 reply clears it first, and it is handed to the
     * adapter after each append.
     */
    private List<DebtDevListBean.ResultBean> mList = new ArrayList<>();
    private DebtDevListAdapter mAdapter;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    private String search = "";//搜索
    private LayoutInflater inflater;//加载器
    private StatusLayoutManager statusLayoutManager;
    private TextView tvErrorMessage;
    /**
     * Created in initBlue and released in onDestroy; checkQr sends its frames through it.
     */
    private RegBlueReadHelper mHelper;
    private boolean lockSuccess = true;//锁定成功
    private boolean activeSuccess = true;//激活成功
    /**
     * Hex text of the last lock or activate frame that checkQr built.
     */
    private String mSendHaxString = "";
    /**
     * Lets the first onDeviceNotFound callback pass without closing the screen.
     */
    private boolean isFirstBlue = true;
    /**
     * Status to report once the frame is sent: "2" after activating a locked row, "1" after
     * locking an active one. It is set together with nowDebtId on each status tap and read by
     * operateDeviceLock when its delay ends.
     */
    private String nowLockStatus;
    private String nowDebtId;
    /**
     * Wait dialog and the type it was last built for; showWaitDialog keeps the two in step.
     */
    private DebtWaittingDialog dialog;
    private String dialogType;

    @Override
    protected int getLayout() {
        return R.layout.activity_debt_main;
    }

    @Override
    protected void getData() {
        // Captures the page this request is for so a late reply can be matched. For example, if
        // page 2 is in flight and a pull-to-refresh sets page to 1, the page-2 reply finds 2 != 1
        // and is dropped.
        final int requestPage = page;
        // The search text is read from the field at call time, so load-more and refresh keep
        // whatever filter is typed; the three empty strings are sent as they are.
        OkgoNetwork.getStatic(this).getDebtList(page, etSearch.getText().toString().trim(), "", "", "",
                new BeanCallback<DebtDevListBean>(this, DebtDevListBean.class, isFirst) {
                    @Override
                    public void onSuccess(DebtDevListBean bean, String msg) {
                        if (requestPage != page) {
                            return;
                        }
                        statusLayoutManager.showSuccessLayout();
                        List<DebtDevListBean.ResultBean> result = bean.getResult();
                        isFirst = false;
                        // Only a page-1 reply replaces the list; every later page appends to it.
                        if (page == 1) {
                            mList.clear();
                        }
                        /*判断是否加载更多*/
                        if (bean.getPage_total() > 1) {
                            // With more than one page in total, the load-more listener is set
                            // again on each reply; each load-more call raises page by one and
                            // fetches that page.
                            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    page++;
                                    getData();
                                }
                            }, rcv);
                        }
                        // An empty page ends load-more, fills the empty view and steps page back
                        // by one, so page again names the last page that had rows. An empty first
                        // page leaves page at 0 until the next reset to 1.
                        if (result.size() == 0) {
                            mAdapter.loadMoreEnd(true);
                            mAdapter.setEnableLoadMore(false);
                            page--;
                            View emptyView = mAdapter.getEmptyView();
                            ImageView imgEmpty = (ImageView) emptyView.findViewById(R.id.imgEmpty);
                            TextView tvEmtyHit = (TextView) emptyView.findViewById(R.id.tvEmtyHit);
                            imgEmpty.setImageResource(R.mipmap.xiaoxikongbai);
                            tvEmtyHit.setText(getString(R.string.no_fapiao));
                            mAdapter.isUseEmpty(true);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mList.addAll(result);
                            mAdapter.setNewData(mList);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onOver() {
                        super.onOver();
                        // Stops the pull-to-refresh indicator once the request is over.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onDefeat(DebtDevListBean bean, String msg, String json) {
                        super.onDefeat(bean, msg, json);

                        // Shows the server's msg field on the error layout. If the body is not
                        // JSON the raw text is shown, and a null body leaves the previous text in
                        // place.
                        if (json != null) {
                            JSONObject js = null;
                            try {
                                js = new JSONObject(json);
                                String msgS = js.optString("msg");
                                tvErrorMessage.setText(msgS);
                            } catch (JSONException e) {
                                tvErrorMessage.setText(json);
                            }
                        }
                        statusLayoutManager.showErrorLayout();
                    }
                });
    }

    /**
     * Starts this screen from any context with no extras.
     */
    public static void Launch(Context context) {
        Intent starter = new Intent(context, DebtMainActivity.class);
        context.startActivity(starter);
    }


    /**
     * closeDebt and openDebt differ only in the type passed on: "1" builds the lock frame and "2"
     * the activate frame.
     */
    private void closeDebt(String serialNumber) {
        checkQr(serialNumber, "1");
    }

    private void openDebt(String serialNumber) {
        checkQr(serialNumber, "2");
    }

    /**
     * Fetches the handle record for the serial and checks it, then sends an 11-byte frame to the
     * device and reports the new status 2000 ms later. A failed check shows a toast and stops
     * before anything is sent; the wait dialog appears only once a frame is about to go out.
     */
    private void checkQr(String serialNumber, String type) {
        showLoadingDialog();
        OkgoNetwork.getStatic(this).gethandleInfo(serialNumber, (success, url, json) -> {
            dismissDialog();
            if (success) {
                Bean_SCAN_Handle bean_scan_handle = JSON.parseObject(json, Bean_SCAN_Handle.class);
                if (null == bean_scan_handle) {
                    ToastUtil.showToast(getString(R.string.gethandle_faild));
                    return;
                }
                // Stops, in order, when the status is not success, the surplus count is -2, the
                // key is empty, or the key needs more than 8 bytes. "18446744073709551615" (2^64 -
                // 1) fits in 8 bytes, while "18446744073709551616" needs 9 and is refused here.
                if (bean_scan_handle.getStatus().equals("success")) {
                    if (bean_scan_handle.getSurplusCount() == -2) {//该蓝牙还未录入网关，意思就是说该图纸没有找到蓝牙的SN码
                        ToastUtil.showToast(getString(R.string.bb_noexist));
                        return;
                    }
                    if (TextUtils.isEmpty(bean_scan_handle.getSecretKey())) {//安全码null
                        ToastUtil.showToast(getString(R.string.huoqumiyaoshibai));

                        return;
                    }
                    if (toByteArray(new BigInteger(bean_scan_handle.getSecretKey(), 10)).length > 8) {
                        ToastUtil.showToast(getString(R.string.zhuanhuanshibai_8));
                        return;
                    }
                    byte[] sendBytes;
                    switch (type) {
                        case "1":
                            showWaitDialog("1");//锁定
                            sendBytes = new byte[11];
                            sendBytes[0] = 0x11;
                            sendBytes[1] = 0x12;//锁定
                            sendBytes[10] = 0x22;


                            toDoKeyByte(bean_scan_handle.getSecretKey(), sendBytes);
                            mSendHaxString = BytesUtil.bytesToHexString(sendBytes);
                            // The server is told after a fixed 2000 ms delay, not on a reply from
                            // the device; onMessageComing only logs incoming data.
                            mHelper.sendBytes(sendBytes);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    operateDeviceLock();//锁定 在去通知平台
                                }
                            }, 2000);

                            break;
                        case "2":
                            showWaitDialog("2");//激活
                            sendBytes = new byte[11];
                            sendBytes[0] = 0x11;
                            sendBytes[1] = 0x11;//激活
                            sendBytes[10] = 0x22;

                            toDoKeyByte(bean_scan_handle.getSecretKey(), sendBytes);
                            mSendHaxString = BytesUtil.bytesToHexString(sendBytes);
                            mHelper.sendBytes(sendBytes);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    operateDeviceLock();//激活 在去通知平台

                                }
                            }, 2000);

                            break;
                    }
                } else {
                    //失败的话提示失败
                    ToastUtil.showToast(bean_scan_handle.getMessage());
                }
            } else {
                ToastUtil.showToast(json);

            }
        });
    }

    /**
     * 把bytes数组组装
     */
    private void toDoKeyByte(String key, byte[] bytes) {
        // Parses the decimal key and writes its unsigned big-endian bytes into positions 2 to 9,
        // padded with zeros on the left. For key "65535", keyByte is FF FF and dvalue is 6, so
        // bytes 2 to 7 become 0 and bytes 8 and 9 become FF.
        BigInteger bigInteger = new BigInteger(key, 10);
        byte[] keyByte = toByteArray(bigInteger);
        KLog.e("keyByte", keyByte.length + "s");
        // The key field is exactly 8 bytes. A longer key only shows a toast and returns without
        // writing positions 2 to 9; checkQr refuses such a key before any frame is built.
        if (keyByte.length > 8) {
            //不正常
            ToastUtil.showToast(getString(R.string.zhuanhuanshibai_8));
            return;
        }
        // dvalue counts the leading pad bytes; an 8-byte key gives 0 and fills positions 2 to 9
        // directly.
        int dvalue = 8 - keyByte.length;
        if (dvalue > 0) {
            //需要填充字节
            for (int i = 0; i < dvalue; i++) {
                bytes[i + 2] = 0;
            }
        }
        for (int i = 0; i < keyByte.length; i++) {
            bytes[i + dvalue + 2] = keyByte[i];
        }
    }

    /**
     * BigInteger.toByteArray adds a leading zero sign byte when a positive value's top bit is set,
     * and dropping it leaves the plain magnitude. For 255 the result [00 FF] becomes [FF], while
     * 127 stays [7F]; a negative value keeps its two's-complement bytes.
     */
    public byte[] toByteArray(BigInteger bigInteger) {
        byte[] bytes = bigInteger.toByteArray();
        if (bytes[0] == 0) {
            byte[] tmp = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, tmp, 0, tmp.length);
            bytes = tmp;
        }
        return bytes;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.qiankuanzhuitao);
        //初始化statusLayoutManager
        setupStatusLayoutManager();

        //初始化蓝牙
        initBlue();

        // Every getData reply uses mAdapter, statusLayoutManager and tvErrorMessage, so all three
        // are created here before any load runs.
        mAdapter = new DebtDevListAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DebtDevListBean.ResultBean item = (DebtDevListBean.ResultBean) adapter.getItem(position);
                // Rows of type "3" open the device-info form with this row's data; every other
                // type opens the project detail screen.
                if (item.getType().equals("3")) {//初始化状态的点击

                    WriteDevInfoActivity.Launch(DebtMainActivity.this, item.getDevice_serial(),
                            item.getDevice_info(), "", item.getDebt_id(),
                            item.getLock_status(), item.getMark(), item.getDebt_name(), false, "");

                } else {
                    // The detail screen gets the first entry of next_type as a string, or "0" when
                    // the list is null or empty.
                    List<Integer> next_type = item.getNext_type();
                    int nexttype = 0;
                    if (next_type != null && next_type.size() != 0) {
                        nexttype = next_type.get(0);
                    }
                    // The contact label adds the phone in parentheses when one is present: name
                    // "A" and phone "123" give "A(123)".
                    if (!TextUtils.isEmpty(item.getUphone())) {
                        ProjectDetailActivity.Launch(DebtMainActivity.this, item, nexttype + "",
                                item.getDebt_name(), "", item.getUname() + "(" + item.getUphone() + ")", item.getDebt_id());
                    } else {
                        ProjectDetailActivity.Launch(DebtMainActivity.this, item, nexttype + "",
                                item.getDebt_name(), "", item.getUname(), item.getDebt_id());

                    }
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_staus://改变状态
                        RoundTextView stausTv = (RoundTextView) view;
                        DebtDevListBean.ResultBean item = (DebtDevListBean.ResultBean) adapter.getItem(position);
                        // Tapping the status flips it. A locked row ("1") is activated and records
                        // "2" to report; an active row ("2") is locked and records "1"; any other
                        // status does nothing. Each tap overwrites nowLockStatus and nowDebtId,
                        // and operateDeviceLock reads whatever they hold when its delay ends.
                        if (item.getLock_status().equals("1")) {//锁定的情况 则这次应该是激活
                            nowLockStatus = "2";
                            nowDebtId = item.getDebt_id();
                            String device_serial = item.getDevice_serial();
                            openDebt(device_serial);

                        } else if (item.getLock_status().equals("2")) {//激活的情况 这次就是锁定
                            nowLockStatus = "1";
                            nowDebtId = item.getDebt_id();
                            String device_serial = item.getDevice_serial();
                            closeDebt(device_serial);
                        }
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh, the search key, the status layout's retry views and
                // refresh_Debt all restart at page 1.
                page = 1;
                getData();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads. Returning false leaves the action unconsumed, so
                // the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = etSearch.getText().toString().trim();
                    page = 1;
                    getData();
                }
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the Bluetooth service and unregisters the broadcasts the helper took with this
        // screen, so neither keeps the closed screen.
        mHelper.onDestory();
    }

    private void initBlue() {
        // Builds the Bluetooth helper with test and surface modes off, then connects using the
        // value saved in preferences under the given key, with an empty default.
        mHelper = new RegBlueReadHelper();
        mHelper.setTestMode(false);
        mHelper.setSurfaceMode(false);
        //注册广播用来被调用
        mHelper.initBlueTooch(this, SPUtiljack.getPrefString(this, "ble\u84dd\u7259", ""), new OnMessageComingListener() {
            @Override
            public void onMessageComing(String hax16, String binary) {
                KLog.e("hax16String", binary);
            }

            @Override
            public void onConnectChange(boolean result) {
                // Losing the connection shows a toast and closes the screen; a successful connect
                // does nothing.
                if (result) {
                    //连接成功
                } else {
                    ToastUtil.showLongToast(getString(R.string.lanyalianjieduankai));
                    finish();
                }
            }

            @Override
            public void onDeviceNotFound(boolean result) {
                // The first device-not-found report is ignored; from the second on, the toast
                // shows the flag and the screen closes.
                if (!isFirstBlue) {
                    ToastUtil.showLongToast(getString(R.string.ninlianjiedebushizhidingshebei) + result);
                    finish();
                }
                isFirstBlue = false;
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.rrl_jihuo, R.id.rrl_add, R.id.rll_jiesuo, R.id.tv_add_project})
    public void onViewClicked(View view) {
        // The three device buttons open AddNewDevActivity with the same arguments except the
        // second, which is "1", "" or "2".
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rrl_jihuo:
                AddNewDevActivity.Launch(DebtMainActivity.this, "", "1", "1");
                break;
            case R.id.rrl_add:
                AddNewDevActivity.Launch(DebtMainActivity.this, "", "", "1");
                break;
            case R.id.rll_jiesuo:
                AddNewDevActivity.Launch(DebtMainActivity.this, "", "2", "1");
                break;
            case R.id.tv_add_project:
                NewProjectActivity.Launch(DebtMainActivity.this, "", "", "", "");
                break;
        }
    }


    private void setupStatusLayoutManager() {
        // The status layout wraps refreshLayout; tapping the empty image or the error retry view
        // reloads page 1.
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
     * Creates the inflater on first use. Each call also stores the inflated layout's
     * tv_error_message view, so tvErrorMessage points into the last layout inflated here, which is
     * the error layout.
     */
    private View inflate(int layout) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View inflate = inflater.inflate(layout, null);
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
        return inflate;
    }

    @Override
    @Subscribe
    public void onEvent(String message) {
        // Only "refresh_Debt" acts; operateDeviceLock posts it after the server accepts a status
        // change, and any other string is ignored.
        switch (message) {
            case "refresh_Debt"://刷新列表
                page = 1;
                getData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK opens the scanner. 110 carries the scanned text under
        // "return_scanner_result". Other result codes are ignored.
        if (resultCode == RESULT_OK) {
            //打开相机
            String sn = "";
            startScan(sn);
        } else if (resultCode == 110) {
            //扫码成功
            String contents = data.getStringExtra("return_scanner_result");
            getQrInfo(contents);
        }
    }

    private void startScan(String sn) {
        GeneralScannerActivity.Launch(mActivity);
    }

    /**
     * Runs the same server checks as checkQr except the 8-byte key limit. On success it opens the
     * device-info form with the raw JSON as info, the returned SN code and type "1", and sends
     * nothing over Bluetooth.
     */
    private void getQrInfo(String idCode) {
        showLoadingDialog();
        OkgoNetwork.getStatic(this).gethandleInfo(idCode, (success, url, json) -> {
            dismissDialog();
            if (success) {
                Bean_SCAN_Handle bean_scan_handle = JSON.parseObject(json, Bean_SCAN_Handle.class);
                if (null == bean_scan_handle) {
                    ToastUtil.showToast(getString(R.string.gethandle_faild));
                    return;
                }
                if (bean_scan_handle.getStatus().equals("success")) {
                    if (bean_scan_handle.getSurplusCount() == -2) {//该蓝牙还未录入网关，意思就是说该图纸没有找到蓝牙的SN码
                        ToastUtil.showToast(getString(R.string.bb_noexist));
                        return;
                    }
                    if (TextUtils.isEmpty(bean_scan_handle.getSecretKey())) {//安全码null
                        ToastUtil.showToast(getString(R.string.huoqumiyaoshibai));

                        return;
                    }
                    //跳转到填写设备信息界面
                    editorDev(json, bean_scan_handle.getSnCode(), "", "1");
                } else {
                    //失败的话提示失败
                    ToastUtil.showToast(bean_scan_handle.getMessage());
                }
            } else {//请求失败
                ToastUtil.showToast(json);
            }
        });
    }

    private void editorDev(String info, String scNum, String location, String type) {
        WriteDevInfoActivity.Launch(this, scNum, info, location, "", type, "", "", false, "");
    }
    private void showWaitDialog(String type) {
        // The dialog is created again whenever the type differs from the last one used. Later
        // calls with the same type show that same instance.
        if (null == dialog || !type.equals(dialogType)) {
            dialog = DebtWaittingDialog.newInstance(this, type);
            dialogType = type;
            dialog.show(getSupportFragmentManager(), "DebtWaittingDialog");
        } else {
            dialog.show(getSupportFragmentManager(), "DebtWaittingDialog");
        }

    }

    /**
     * Reports nowLockStatus for nowDebtId through a new OkgoNetwork instance. On success it toasts
     * the server's message and posts refresh_Debt, so the list reloads through onEvent.
     */
    private void operateDeviceLock() {
        //通知平台锁定状态
        OkgoNetwork okgoNetwork = new OkgoNetwork(DebtMainActivity.this);
        okgoNetwork.operateDeviceLock(nowLockStatus, "", nowDebtId, new BeanCallback<StringBean>(DebtMainActivity.this, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                ToastUtil.showToast(bean.getMsg());
                //刷新列表
                EventBus.getDefault().post("refresh_Debt");
            }

            @Override
            public void onOver() {
                super.onOver();
                // Closes the wait dialog once the report is over; the field stays set, so
                // showWaitDialog can show the same instance again for the same type.
                if (null != dialog) {
                    dialog.dismiss();
                }
            }
        });
    }
}
