/*
 * Shows one node of a debt tree and its children, fetched page by page from the server, either as
 * a device list or as a four-column group grid. From here the user can open child nodes, add
 * devices by scanning a code, add or edit groups, and lock or unlock a device. Launch carries the
 * node and its parent context; initView reads them back, builds both adapters and starts a
 * Bluetooth helper. getData fills the shared mList and picks the list or the grid from the type of
 * the first returned item. Locking first checks the handle on the server, then sends an 11-byte
 * frame over Bluetooth, and two seconds later reports the new state, which posts a refresh event
 * back to getData.
 */
package com.android.autohome.feature.buy.manage.handleshank.debt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.android.autohome.feature.buy.manage.handleshank.debt.event.EditorDebtNameEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.dialog.DebtGroupDialog;
import com.android.autohome.widget.dialog.DebtWaittingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class ProjectDetailActivity extends BaseActivity {


    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.tv_add_dev)
    RoundTextView tvAddDev;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_editor)
    LinearLayout llEditor;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Page to request next: load-more raises it before calling getData, refresh and status clicks
     * reset it to 1, and an empty page lowers it again.
     */
    private int page = 1;
    /**
     * Passed to the first request's callback, then cleared after the first successful response, so
     * later requests pass false.
     */
    private boolean isFirst = true;
    /**
     * Rows shared by both adapters: each non-empty page is appended here and handed to whichever
     * adapter is showing, and a page-1 response clears it first.
     */
    private List<DebtDevListBean.ResultBean> mList = new ArrayList<>();
    /**
     * Node this screen shows, read from the launch intent; initView, getData and the editor paths
     * dereference it, so the intent must carry it.
     */
    private DebtDevListBean.ResultBean Nowitem;
    /**
     * Child type that decides the layout: "1", "3" and "0" use the list rcv, "2" the grid rcv2. It
     * starts as the launch value and is replaced by the type of the first item of each non-empty
     * response.
     */
    private String next_type = "";
    /**
     * Sent as the search term of every request; nothing on this screen changes it from empty.
     */
    private String search = "";
    private DebtDevListAdapter mAdapter;
    /**
     * Path text of the parent screen; tvName shows it joined to newName with "-".
     */
    private String debtName = "";
    @BindView(R.id.tv_name)
    TextView tvName;
    private String newName = "";
    private String phoneName = "";
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    /**
     * Debt id handed in by the launching screen; when it equals Nowitem's id, the editor click and
     * the rename event treat this node as the top one.
     */
    private String pid = "";
    /**
     * Starts this screen for a node. initView reads the extras back under the same keys, and bean
     * travels as a Serializable extra.
     */
    public static void Launch(Context simpleActivity, DebtDevListBean.ResultBean bean, String next_type, String debtName, String newName, String phoneName, String pid) {
        Intent intent = new Intent(simpleActivity, ProjectDetailActivity.class);
        intent.putExtra("item", bean);
        intent.putExtra("next_type", next_type);
        intent.putExtra("debtName", debtName);
        intent.putExtra("newName", newName);
        intent.putExtra("phoneName", phoneName);
        intent.putExtra("pid", pid);
        simpleActivity.startActivity(intent);
    }

    @Override
    protected void getData() {
        // Snapshot of the page this request is for, so a response that arrives after page has
        // moved on, through a refresh reset or another load-more, is dropped.
        final int requestPage = page;
        // Requests the children of Nowitem's debt id for the current page and search term; the
        // remaining filter arguments stay empty.
        OkgoNetwork.getStatic(this).getDebtList(page, search, "", Nowitem.getDebt_id(), "", new BeanCallback<DebtDevListBean>(this, DebtDevListBean.class, isFirst) {
            @Override
            public void onSuccess(DebtDevListBean t, String msg) {
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                List<DebtDevListBean.ResultBean> result = t.getResult();
                isFirst = false;
                if (page == 1) {
                    mList.clear();
                }
                // The child type comes from the first item only, so a page that mixes types is
                // laid out by its first row.
                if (result.size() != 0) {
                    DebtDevListBean.ResultBean resultBean = result.get(0);
                    String type = resultBean.getType();
                    next_type = type;
                }
                // Load-more is wired only when the server reports more than one page, and only
                // onto the adapter for the current type; type "1" uses the list adapter, as "0"
                // and "3" do.
                if ((t.getPage_total()) > 1) {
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
                        }, rcv2);
                    }
                }
                RoundViewDelegate deledate_dev = tvAddDev.getDelegate();
                RoundViewDelegate deledate_group = tvAddGroup.getDelegate();
                // Buttons follow the child type: "3" offers only add-device, "2" only add-group,
                // "0" both with the divider between them. For "1" the buttons keep their current
                // state.
                if (next_type.equals("3")) {
                    tvAddDev.setClickable(true);
                    tvAddGroup.setClickable(false);
                    tvAddGroup.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    tvAddDev.setVisibility(View.VISIBLE);
                    deledate_dev.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                    deledate_group.setBackgroundColor(getResources().getColor(R.color.light_gray));
                    rcv.setVisibility(View.VISIBLE);
                    rcv2.setVisibility(View.GONE);
                } else if (next_type.equals("2")) {
                    tvAddDev.setClickable(false);
                    tvAddGroup.setClickable(true);
                    viewLine.setVisibility(View.GONE);
                    tvAddDev.setVisibility(View.GONE);
                    tvAddGroup.setVisibility(View.VISIBLE);
                    deledate_dev.setBackgroundColor(getResources().getColor(R.color.light_gray));
                    deledate_group.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                    rcv.setVisibility(View.GONE);
                    rcv2.setVisibility(View.VISIBLE);
                } else if (next_type.equals("0")) {
                    tvAddDev.setClickable(true);
                    tvAddGroup.setClickable(true);
                    viewLine.setVisibility(View.VISIBLE);
                    tvAddDev.setVisibility(View.VISIBLE);
                    tvAddGroup.setVisibility(View.VISIBLE);
                    deledate_dev.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                    deledate_group.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                    rcv.setVisibility(View.VISIBLE);
                    rcv2.setVisibility(View.GONE);
                }
                if (next_type.equals("1") || next_type.equals("3") || next_type.equals("0")) {
                    // An empty page ends load-more and rolls page back; for example, a load-more
                    // that raised page to 3 and got nothing leaves page at 2.
                    if (result.size() == 0) {
                        mAdapter.loadMoreEnd(true);
                        mAdapter.setEnableLoadMore(false);
                        page--;
                        View emptyView = mAdapter.getEmptyView();
                        // The empty view's image and hint are set each time a page comes back
                        // empty, and isUseEmpty then shows that view.
                        ImageView imgEmpty_search = emptyView.findViewById(R.id.imgEmpty);
                        TextView tvEmtyHit_search = emptyView.findViewById(R.id.tvEmtyHit);
                        imgEmpty_search.setImageResource(R.mipmap.xiaoxikongbai);
                        tvEmtyHit_search.setText(getString(R.string.no_fapiao));
                        mAdapter.isUseEmpty(true);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        rcv.setVisibility(View.VISIBLE);
                        rcv2.setVisibility(View.GONE);
                        // Passing the same growing list keeps earlier pages: if page 1 brought 20
                        // rows and page 2 brought 20, the adapter holds 40.
                        mList.addAll(result);
                        mAdapter.setNewData(mList);
                    }
                    mAdapter.notifyDataSetChanged();
                } else if (next_type.equals("2")) {
                    if (result.size() == 0) {
                        mGridAdapter.loadMoreEnd(true);
                        mGridAdapter.setEnableLoadMore(false);
                        page--;
                        View emptyView = mGridAdapter.getEmptyView();
                        ImageView imgEmpty_search = emptyView.findViewById(R.id.imgEmpty);
                        TextView tvEmtyHit_search = emptyView.findViewById(R.id.tvEmtyHit);
                        imgEmpty_search.setImageResource(R.mipmap.xiaoxikongbai);
                        tvEmtyHit_search.setText(getString(R.string.no_fapiao));
                        mGridAdapter.isUseEmpty(true);
                        mGridAdapter.notifyDataSetChanged();
                    } else {
                        rcv2.setVisibility(View.VISIBLE);
                        rcv.setVisibility(View.GONE);
                        mList.addAll(result);
                        mGridAdapter.setNewData(mList);
                    }
                    mGridAdapter.notifyDataSetChanged();
                }
            }


            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh spinner that onRefresh started.
                refreshLayout.finishRefresh();

            }

            @Override
            public void onDefeat(DebtDevListBean t, String msg, String responseString) {
                super.onDefeat(t, msg, responseString);
                // The error layout shows the server's "msg" field when the body parses as JSON,
                // and the raw body otherwise; a JSON body without "msg" gives empty text.
                // tvErrorMessage is set because inflate captured it when the error layout was
                // built.
                if (responseString != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        String errorMsg = jsonObject.optString("msg");
                        tvErrorMessage.setText(errorMsg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(responseString);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Each extra written by Launch is read back here. next_type must be non-null, because it
        // is compared with equals below and in getData.
        Nowitem = (DebtDevListBean.ResultBean) intent.getSerializableExtra("item");
        next_type = intent.getStringExtra("next_type");
        debtName = intent.getStringExtra("debtName");
        newName = intent.getStringExtra("newName");
        phoneName = intent.getStringExtra("phoneName");
        pid = intent.getStringExtra("pid");
        titleBarTitle.setText(Nowitem.getDebt_name());

        // Title path: when newName is set, the parent path and this node are joined, so "A" and
        // "B" give "A-B".
        if (TextUtils.isEmpty(newName)) {
            tvName.setText(debtName);
        } else {
            tvName.setText(debtName+"-"+newName);
        }
        tvNamePhone.setText(phoneName);
        // Seeds the values the editor opens with; the rename event updates them later.
        editorUname=Nowitem.getUname();
        editorUphone=Nowitem.getUphone();
        editorDebt_name=Nowitem.getDebt_name();
        setupStatusLayoutManager();
        initList();
        // Shows the list or the grid for the launch type right away, before the first response can
        // change next_type.
        if (next_type.equals("1") || next_type.equals("3") || next_type.equals("0")) {
            rcv.setVisibility(View.VISIBLE);
            rcv2.setVisibility(View.GONE);
        } else if (next_type.equals("2")) {
            rcv.setVisibility(View.GONE);
            rcv2.setVisibility(View.VISIBLE);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull restarts at page 1, and the page-1 check in onSuccess then clears mList.
                page = 1;
                getData();
            }
        });
        // The Bluetooth helper is created here, after the lists, and released in onDestroy.
        initBlue();
    }

    /**
     * Hex form of the last frame sent to the device, stored by checkQr.
     */
    private String mSendHaxString = "";
    private RegBlueReadHelper mHelper;
    /**
     * Lets the first device-not-found callback pass silently; every later one closes the screen.
     */
    private boolean isFirstBlue = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the Bluetooth service and unregisters the broadcasts the helper took with this
        // screen, so neither keeps the closed screen.
        mHelper.onDestory();
    }

    private void initBlue() {
        //初始化蓝牙
        mHelper = new RegBlueReadHelper();
        //如果是测试环境这里是模拟数据，应该设置为false;
        mHelper.setTestMode(false);
        //设置是否让屏幕常亮
        mHelper.setSurfaceMode(false);

        //初始化蓝牙，扫描或者连接后台已经连接为保存的设备信息  以后需要重新设置需要解绑 直接绑定新的填写拿设备的uuid即可
        //uuid 为""代表 开始需要去配置一下蓝牙的连接配置  如果存在 那么直接根据保存的蓝牙连接
        mHelper.initBlueTooch(this, SPUtiljack.getPrefString(this, "ble\u84dd\u7259", ""), new OnMessageComingListener() {
            @Override
            public void onMessageComing(String hexString, String msg) {
                // Incoming device data is only logged. The lock flow does not wait for a reply and
                // relies on the fixed delay in checkQr instead.
                KLog.e("hax16String", msg);
                KLog.e("onMessageComing", "onMessageComing");
            }

            @Override
            public void onConnectChange(boolean isConnected) {
                //连接状态变化 从连接状态到断开状态  一般应该弹出个提示 是否退出界面 等操作
                if (!isConnected) {
                    ToastUtil.showLongToast(getString(R.string.lanyalianjieduankai));
                    finish();
                } else {

                }
            }

            @Override
            public void onDeviceNotFound(boolean isEmpty) {
                //未找到设备
                if (isFirstBlue) {
                } else {
                    ToastUtil.showLongToast(getString(R.string.ninlianjiedebushizhidingshebei) + isEmpty);
                    finish();

                }
                // Cleared after the first call, whichever branch ran.
                isFirstBlue = false;
            }
        });

    }

    private void initList() {
        mAdapter = new DebtDevListAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DebtDevListBean.ResultBean item = (DebtDevListBean.ResultBean) adapter.getItem(position);
                // A type "3" row is a device and opens its detail editor with this node's id as
                // the parent. Any other row opens a nested ProjectDetailActivity for that child.
                if(item.getType().equals("3")){
                    WriteDevInfoActivity.Launch(ProjectDetailActivity.this, item.getDevice_serial(), item.getDevice_info(), Nowitem.getDebt_id()
                            ,item.getDebt_id(),item.getLock_status(),item.getMark(),item.getDebt_name(), false,"" );
                }else {
                    // The child's layout type is the first entry of its next_type list, or 0 when
                    // that list is null or empty.
                    List<Integer> next_type = item.getNext_type();
                    int st=0;
                    if(next_type!=null&&next_type.size()!=0){
                        st=next_type.get(0);
                    }
                    // The nested screen gets this screen's title as its parent path and this
                    // node's id as pid, so the path grows one level per step, e.g. "A-B" becomes
                    // "A-B-C".
                    Launch(ProjectDetailActivity.this, item, st+"",tvName.getText().toString(),item.getDebt_name(),tvNamePhone.getText().toString(),Nowitem.getDebt_id());
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the status badge toggles the device: a locked row ("1") is unlocked and
                // an unlocked row ("2") is locked, and other values do nothing. nowLockStatus and
                // nowDebtId keep the target state and row id for operateDeviceLock, which runs two
                // seconds after sending.
                if (view.getId() == R.id.tv_staus) {
                    RoundTextView viewById = (RoundTextView) view;
                    DebtDevListBean.ResultBean item = (DebtDevListBean.ResultBean) adapter.getItem(position);
                    String lock_status = item.getLock_status();
                    if (lock_status.equals("1")) {
                        //1 加锁；2 解锁
                        nowLockStatus = "2";
                        nowDebtId = item.getDebt_id();
                        String device_serial = item.getDevice_serial();
                        openDebt(device_serial);
                    } else if (lock_status.equals("2")) {
                        nowLockStatus = "1";
                        nowDebtId = item.getDebt_id();
                        String device_serial = item.getDevice_serial();
                        closeDebt(device_serial);
                    }
                }
            }
        });

        mGridAdapter = new DebtDevGridAdapter();
        // The grid has four columns, and every tap on it opens a nested screen; unlike the list,
        // it has no device branch.
        RecycleViewUtil.setGridView(this, rcv2,4, mGridAdapter);
        mGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DebtDevListBean.ResultBean item = (DebtDevListBean.ResultBean) adapter.getItem(position);
                List<Integer> next_type = item.getNext_type();
                int st=0;
                if(next_type!=null&&next_type.size()!=0){
                    st=next_type.get(0);
                }
                Launch(ProjectDetailActivity.this, item, st+"",tvName.getText().toString(),item.getDebt_name(),tvNamePhone.getText().toString(),Nowitem.getDebt_id());
            }
        });
    }

    private DebtDevGridAdapter mGridAdapter;
    /**
     * Target lock status sent to the server; it is set before checkQr starts.
     */
    private String nowLockStatus;
    /**
     * Id of the row being toggled, sent with nowLockStatus.
     */
    private String nowDebtId;

    /**
     * Mode "1" makes checkQr put 0x12 into byte 1 of the frame.
     */
    private void closeDebt(String device_serial) {
        //加锁
        checkQr(device_serial, "1");
    }

    /**
     * Mode "2" makes checkQr put 0x11 into byte 1 of the frame.
     */
    private void openDebt(String device_serial) {
        //解锁
        checkQr(device_serial, "2");
    }

    @BindView(R.id.rcv2)
    RecyclerView rcv2;
    @BindView(R.id.tv_add_group)
    RoundTextView tvAddGroup;

    /**
     * Writes the decimal key into frame bytes 2 to 9 as big-endian bytes, right-aligned and
     * zero-padded. For example, "258" gives bytes 01 02, so start_max is 6, bytes 2 to 7 are 0,
     * and bytes 8 and 9 are 01 and 02. A key needing more than 8 bytes only shows a toast and
     * leaves the frame unchanged, and a key that is not a decimal number makes the BigInteger
     * constructor throw NumberFormatException.
     */
    private void toDoKeyByte(String maoyaoshi, byte[] mSendByte) {
        byte[] mRealBbytes = null;
        BigInteger secret_key_integer = new BigInteger(maoyaoshi, 10);
        mRealBbytes = toByteArray(secret_key_integer);
        if (mRealBbytes.length > 8) {
            ToastUtil.showToast(getString(R.string.zhuanhuanshibai_8));
        } else {

            //设置相关的填充数据
            int start_max = 8 - mRealBbytes.length;
            if (start_max > 0) {
                for (int i = 0; i < start_max; i++) {
                    mSendByte[i + 2] = 0x00;

                }
            }
            //设置密钥数组以后填充
            for (int i1 = 0; i1 < mRealBbytes.length; i1++) {
                mSendByte[start_max + i1 + 2] = mRealBbytes[i1];
            }
        }

    }

    /**
     * Drops the extra leading zero that BigInteger adds when the top bit of the magnitude is set.
     * For example, 255 gives 00 FF and this returns FF alone, so a full 8-byte key still fits the
     * 8-byte slot.
     */
    public byte[] toByteArray(BigInteger value) {
        byte[] byteRet = value.toByteArray();
        if (byteRet[0] == 0) {
            byte[] tmp = new byte[byteRet.length - 1];
            System.arraycopy(byteRet, 1, tmp, 0, tmp.length);
            byteRet = tmp;
        }
        return byteRet;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_project_detail;
    }

    private void setupStatusLayoutManager() {
        // Status layouts wrap the refresh layout; tapping the empty image or the error button
        // reloads from page 1.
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
                }).build();
    }


    private LayoutInflater inflater;
    private TextView tvErrorMessage;

    /**
     * Used only for the error layout, so it also keeps a reference to that layout's message view
     * for onDefeat to fill. The inflater is created once and reused.
     */
    private View inflate(int id) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(id, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

    @OnClick(value = {R.id.tv_add_dev, R.id.ll_left,R.id.tv_add_group,R.id.ll_editor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_dev:
                startScan("");
                break;
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_add_group:
                // Adding a group passes this node's id with two empty strings, whereas the edit
                // call below passes the parent id, this node's id and this node's name.
                DebtGroupDialog debtGroupDialog=DebtGroupDialog.newInstance(mActivity,Nowitem.getDebt_id(),"","");
                debtGroupDialog.show(getSupportFragmentManager(),"DebtGroupDialog");
                break;
            case R.id.ll_editor:
                //编辑信息
                if(pid.equals(Nowitem.getDebt_id())){
                    NewProjectActivity.Launch(ProjectDetailActivity.this,Nowitem.getDebt_id(),editorUname,editorUphone,editorDebt_name);
                }else {//编辑分组
                    KLog.e("编辑分组的pid",pid);
                    KLog.e("编辑分组的debtid",Nowitem.getDebt_id());
                    DebtGroupDialog debtGroupDialog1=DebtGroupDialog.newInstance(mActivity,pid,Nowitem.getDebt_id(),editorDebt_name);
                    debtGroupDialog1.show(getSupportFragmentManager(),"DebtGroupDialog");
                }

                break;
        }
    }

    private void startScan(String type) {
        GeneralScannerActivity.Launch(mActivity);
    }

    /**
     * Checks a freshly scanned handle code on the server and, when it is usable, opens the device
     * editor with the raw response as the device info, this node as the debt and lock status "1".
     * It rejects an unparseable body, a non-success status, a surplus count of -2 and an empty
     * secret key, each with its own toast.
     */
    private void getQrInfo(String ncodeString) {
        showLoadingDialog();
        OkgoNetwork.getStatic(this).gethandleInfo(ncodeString, (isSuccess, netCode, msg) -> {
            dismissDialog();
            if (isSuccess) {
                Bean_SCAN_Handle bean_world = JSON.parseObject(msg, Bean_SCAN_Handle.class);
                if (bean_world == null) {
                    ToastUtil.showToast(getString(R.string.gethandle_faild));
                    return;
                }
                if (!bean_world.getStatus().equals("success")) {
                    ToastUtil.showToast(bean_world.getMessage());
                } else {

                    if(bean_world.getSurplusCount()==-2){
                        ToastUtil.showToast(getString(R.string.bb_noexist));
                        return;
                    }

                    if (TextUtils.isEmpty(bean_world.getSecretKey())) {
                        ToastUtil.showToast(getString(R.string.huoqumiyaoshibai));
                        return;
                    }
                    //直接填写设备信息
                    editorDev(msg,bean_world.getSnCode(),Nowitem.getDebt_id(),"1");

                }

            } else {
                ToastUtil.showToast(msg);
            }
        });

    }
    private String editorUname;
    private String editorUphone;
    private String editorDebt_name;
    /**
     * Applies a rename from the editor. On the top node, where pid equals its id, both name lines
     * change and the editor values are refreshed; uName "X" with uPhone "123" shows as "X(123)",
     * and an event with neither name nor phone is ignored. Below the top node only the group name
     * changes and is appended to the parent path, so "A" and "C" give "A-C".
     */
    @Subscribe
    public void onEvent(EditorDebtNameEvent editorDebtNameEvent){
        if(editorDebtNameEvent!=null){
            KLog.e("onEventpid",pid);
            KLog.e("onEventNowitem",Nowitem.getDebt_id());
            if(pid.equals(Nowitem.getDebt_id())){
                String newGroupName = editorDebtNameEvent.getNewGroupName();
                String uName = editorDebtNameEvent.getuName();
                String uPhone = editorDebtNameEvent.getuPhone();
                if(uName==null&&uPhone==null){
                    return;
                }
                tvName.setText(newGroupName);
                if(TextUtils.isEmpty(uPhone)){
                    tvNamePhone.setText(uName);
                }else {
                    tvNamePhone.setText(uName+"("+uPhone+")");
                }
                editorUname=uName;
                editorUphone=uPhone;
                editorDebt_name=newGroupName;
            }else {
                //非根目录
                String newGroupName = editorDebtNameEvent.getNewGroupName();
                tvName.setText(debtName+"-"+newGroupName);
                editorDebt_name=newGroupName;
            }
        }

    }
    /**
     * Handles the "refresh_Debt" tag that operateDeviceLock posts after a successful change by
     * reloading from page 1; other tags are ignored.
     */
    @Subscribe
    @Override
    public void onEvent(String tag) {
        switch (tag){
            case "refresh_Debt":{
                //刷新设备
                page=1;
                getData();
                break;
            }
        }
    }

    /**
     * The request code is not checked: any RESULT_OK reopens the scanner, 200 closes this screen,
     * and 110 carries the scanned text in "return_scanner_result" for getQrInfo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            startScan("");
        } else if (resultCode == 200) {
            baseFinish();
        } else if (resultCode == 110) {
            String return_scanner_result = data.getStringExtra("return_scanner_result");
            getQrInfo(return_scanner_result);
        }


    }

    /**
     * Opens the device editor for a new device. The empty strings and false fill the fields that
     * the list's device branch takes from the row.
     */
    private void editorDev(String handleInfo, String handleId,String debt_id,String lock_status ) {
        WriteDevInfoActivity.Launch(this,handleId,handleInfo,debt_id,"",lock_status,"","", false,"" );
    }
    /**
     * Wait dialog reused by showWaitDialog and dismissed by operateDeviceLock; dialogType records
     * the mode it was built for.
     */
    private DebtWaittingDialog dialog;
    private String dialogType;

    private void checkQr(String ncodeString, String open) {
        showLoadingDialog();
        OkgoNetwork.getStatic(this).gethandleInfo(ncodeString, (isSuccess, netCode, msg) -> {
            dismissDialog();
            if (isSuccess) {
                Bean_SCAN_Handle bean_world = JSON.parseObject(msg, Bean_SCAN_Handle.class);
                if (bean_world == null) {
                    ToastUtil.showToast(getString(R.string.gethandle_faild));
                    return;
                }
                if(!bean_world.getStatus().equals("success")){
                    ToastUtil.showToast(bean_world.getMessage());
                    return;
                }
                if(bean_world.getSurplusCount()==-2){
                    ToastUtil.showToast(getString(R.string.bb_noexist));
                    return;
                }
                if (TextUtils.isEmpty(bean_world.getSecretKey())) {
                    ToastUtil.showToast(getString(R.string.huoqumiyaoshibai));
                    return;
                }
                if (toByteArray(new BigInteger(bean_world.getSecretKey(), 10)).length > 8) {
                    ToastUtil.showToast(getString(R.string.zhuanhuanshibai_8));
                    return;
                }
                byte[] mhaxbyte = new byte[11];
                if (open.equals("1")) {
                    showWaitDialog("1");
                    //加锁指令
                    mhaxbyte[0] = 0x11;
                    mhaxbyte[10] = 0x22;
                    mhaxbyte[1] = 0x12;
                    //转化密钥
                    toDoKeyByte(bean_world.getSecretKey(), mhaxbyte);
                    mSendHaxString = BytesUtil.bytesToHexString(mhaxbyte);
                    mHelper.sendBytes(mhaxbyte);
                    //延迟
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            operateDeviceLock();
                        }
                    }, 2 * 1000);//延迟2S

                } else if (open.equals("2")) {
                    showWaitDialog("2");

                    //解锁指令
                    mhaxbyte[0] = 0x11;
                    mhaxbyte[10] = 0x22;
                    mhaxbyte[1] = 0x11;
                    //转化密钥
                    toDoKeyByte(bean_world.getSecretKey(), mhaxbyte);

                    mSendHaxString = BytesUtil.bytesToHexString(mhaxbyte);
                    mHelper.sendBytes(mhaxbyte);
                    //延迟
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            operateDeviceLock();
                        }
                    }, 2 * 1000);//延迟2S
                }

            } else {
                ToastUtil.showToast(msg);
            }
        });


    }

    /**
     * The dialog is created again whenever data differs from the last one used. Later calls with
     * the same data show that same instance.
     */
    private void showWaitDialog(String data) {
        if(dialog==null || !data.equals(dialogType)){
            dialog = DebtWaittingDialog.newInstance(mActivity,data);
            dialogType = data;
            dialog.show(getSupportFragmentManager(),"DebtWaittingDialog");
        }else {
            dialog.show(getSupportFragmentManager(),"DebtWaittingDialog");
        }
    }

    private boolean lockSuccess=true;
    private boolean activeSuccess=true;

    /**
     * Reports the target lock state of nowDebtId under this node to the server. On success it
     * shows the server message and posts "refresh_Debt" so onEvent reloads the list; when the call
     * ends, the wait dialog is dismissed if one exists.
     */
    private void operateDeviceLock() {
        new OkgoNetwork(this).operateDeviceLock(nowLockStatus, Nowitem.getDebt_id(), nowDebtId, new BeanCallback<StringBean>(this, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean t, String msg) {
                ToastUtil.showToast(t.getMsg());
                //刷新列表
                EventBus.getDefault().post("refresh_Debt");
            }

            @Override
            public void onOver() {
                super.onOver();

                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
    }


}
