/*
 * Shows a paged list of device parameters fetched from the server for one type. Each row is merged
 * with values stored locally under keyhash, and taps on a row become parameter-setting events
 * posted on the EventBus. Launch passes three extras; initView reads them, loads or creates the
 * stored record, and sets up the status layout, pull-to-refresh and list, while getData fills the
 * list page by page. Each tap path (step buttons, switch, input dialog, choice sheet) builds a hex
 * parameter number and value, posts one of two event types chosen by
 * BleTypeUtils.argsSetting(zy_type_id), and updates the stored entry for that pk. The record is
 * written to the database in onDestroy, so changes stay in memory until the screen closes.
 */
package com.android.autohome.feature.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.android.autohome.app.AppApplication;
import com.android.autohome.dao.BleArgSettingDBDao;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.BleArgsSettingAdapter;
import com.android.autohome.feature.home.adapter.StringAdapter;
import com.android.autohome.feature.home.bean.BleArgSettingDB;
import com.android.autohome.feature.home.bean.BleArgsDataBean;
import com.android.autohome.feature.home.bean.BleArgsSettingBean;
import com.android.autohome.feature.home.event.BleNewArgsSetEvent;
import com.android.autohome.feature.home.event.ReadMoreEvent;
import com.android.autohome.feature.home.event.RealBleArgsSetEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.util.InputInfo;
import com.kongzue.dialogx.util.TextInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class BleArgsSettingActivity extends BaseActivity {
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
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Page to request next: starts at 1, is reset to 1 by refresh and retry, goes up by one on
     * load-more, and goes back down when a page comes back empty.
     */
    private int page = 1;
    private BleArgsSettingAdapter mAdapter;
    private LayoutInflater inflater;
    private TextView tvErrorMessage;
    private String lianba_type;
    private String keyhash;
    /**
     * Picks the event format: when BleTypeUtils.argsSetting accepts it, RealBleArgsSetEvent is
     * posted, otherwise BleNewArgsSetEvent.
     */
    private String zy_type_id;
    /**
     * Stored record for this keyhash; its data bean list holds the switch, input and roll values
     * per pk that the adapter shows.
     */
    private BleArgSettingDB bleArgSettingDB;
    private BleArgSettingDBDao bleArgSettingDBDao;
    /**
     * Passed to BeanCallback on each request and cleared after the first successful response, so
     * only requests before that see true.
     */
    private boolean isFirst = true;

    /**
     * Puts the three values under the same extra keys that initView reads back.
     */
    public static void Launch(Context context, String lianba_type, String keyhash, String zy_type_id) {
        Intent intent = new Intent(context, BleArgsSettingActivity.class);
        intent.putExtra("lianba_type", lianba_type);
        intent.putExtra("keyhash", keyhash);
        intent.putExtra("zy_type_id", zy_type_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ble_args_setting;
    }

    @Override
    protected void getData() {
        // Captures the page at request time so a late reply for another page is dropped. For
        // example, if page 3 is in flight and a refresh sets page to 1, the page-3 reply sees 3 !=
        // 1 and returns without touching the list.
        final int requestPage = page;
        new OkgoNetwork(this).getParamList(lianba_type, page, new BeanCallback<BleArgsSettingBean>(this, BleArgsSettingBean.class, isFirst) {
            @Override
            public void onSuccess(BleArgsSettingBean data, String msg) {
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                List<BleArgsSettingBean.ResultBean> result = data.getResult();
                isFirst = false;
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    mList.clear();
                }
                // The load-more listener is installed only when the server reports more than one
                // page; each trigger advances page and fetches again.
                if (data.getPage_total() > 1) {
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page += 1;
                            getData();
                        }
                    }, rcv);
                }

                // An empty page ends load-more and steps page back, undoing the increment that
                // requested it, so page stays at the last page that had data.
                if (result.size() == 0) {
                    mAdapter.loadMoreEnd(true);//传入true表示显示没有更多数据了
                    mAdapter.setEnableLoadMore(false);
                    page--;
                    mAdapter.isUseEmpty(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mList.addAll(result);
                    // Every row in mList, not just the new page, gets a stored entry when none
                    // exists for its pk. Switch and input are seeded with default_val; rows
                    // already stored keep their saved values.
                    List<BleArgsDataBean> dataBeanList = bleArgSettingDB.getDataBeanList();
                    if (dataBeanList == null) {
                        KLog.e("dataBeanList为null");
                        dataBeanList = new ArrayList<>();
                    }
                    for (int i = 0; i < mList.size(); i++) {
                        boolean exit = false;
                        String pk = mList.get(i).getPk();
                        for (int j = 0; j < dataBeanList.size(); j++) {
                            if (dataBeanList.get(j).getPk().equals(pk)) {
                                exit = true;
                                break;
                            }
                        }
                        if (!exit) {//说明没存过
                            BleArgsDataBean sbo = new BleArgsDataBean();
                            sbo.setPk(pk);
                            sbo.setSwitchArg(mList.get(i).getDefault_val());
                            sbo.setInputArg(mList.get(i).getDefault_val());
                            // For set_mode "1" rows, default_val is taken as a 1-based position in
                            // instruction_set. For example, default "2" stores element 1 as the
                            // roll value.
                            if (mList.get(i).getSet_mode().equals("1")) {
                                sbo.setRollArg(mList.get(i).getInstruction_set().get(Integer.valueOf(mList.get(i).getDefault_val()) - 1));
                            }
                            dataBeanList.add(sbo);
                        }
                    }
                    // The merged list goes back into the record (in memory only) and to the
                    // adapter before setNewData, so rows render with their stored values.
                    bleArgSettingDB.setDataBeanList(dataBeanList);
                    mAdapter.setDBList(dataBeanList);
                    mAdapter.setNewData(mList);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOver() {
                // After the base handling, the pull-to-refresh animation is stopped.
                super.onOver();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(BleArgsSettingBean data, String path, String body) {
                // Shows the server's "msg" field when the body is JSON. A non-JSON body is shown
                // as is, and a null body leaves the previous text. optString gives an empty string
                // when "msg" is absent.
                super.onDefeat(data, path, body);
                if (body != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        String msgg = jsonObject.optString("msg");
                        tvErrorMessage.setText(msgg);
                    } catch (JSONException exception) {
                        tvErrorMessage.setText(body);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    /**
     * Every row loaded so far across pages, in page order; it is handed to the adapter by
     * setNewData.
     */
    private List<BleArgsSettingBean.ResultBean> mList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters: keyhash must be read before the record is loaded, and initList must run
        // to create mAdapter before any response reaches getData's callback.
        Intent intent = getIntent();
        lianba_type = intent.getStringExtra("lianba_type");
        keyhash = intent.getStringExtra("keyhash");
        zy_type_id = intent.getStringExtra("zy_type_id");

        KLog.e("keyhashkeyhash", keyhash);

        titleBarTitle.setText(lianba_type + getString(R.string.canshushezhi));

        bleArgSettingDBDao = AppApplication.getInstances().getDaoSession().getBleArgSettingDBDao();
        // Loads by keyhash. When nothing is stored, a new record keyed by keyhash is made, so
        // onDestroy's insertOrReplace will create the row.
        bleArgSettingDB = bleArgSettingDBDao.load(keyhash);
        if (bleArgSettingDB == null) {
            bleArgSettingDB = new BleArgSettingDB();
            bleArgSettingDB.setKeyhash(keyhash);
        }
        setupStatusLayoutManager();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

        initList();
    }

    private void initList() {
        mAdapter = new BleArgsSettingAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        // One listener serves every clickable child of a row and branches on the clicked view id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BleArgsSettingBean.ResultBean item = (BleArgsSettingBean.ResultBean) adapter.getItem(position);
                String sort = item.getSort();
                // The parameter number sent to the device is sort as two hex digits. For example,
                // sort "26" gives "1a" and "1" gives "01". sort must parse as an int, or this throws.
                String hexString = String.format("%02x", Integer.valueOf(sort));
                KLog.e("十进制转换", sort);
                KLog.e("十进制转换", hexString);
                if (view.getId() == R.id.ll_choose) {
                    List<String> answerList = item.getInstruction_set();
                    showChooseDialog(answerList, hexString, item.getPk());
                }
                // Minus sends value "01","00" (or "0100"), and plus below sends "02","00" (or
                // "0200"), with the row's parameter number.
                if (view.getId() == R.id.rtv_jian) {
                    if (BleTypeUtils.argsSetting(zy_type_id)) {
                        EventBus.getDefault().post(new RealBleArgsSetEvent("0100", hexString));
                    } else {
                        EventBus.getDefault().post(new BleNewArgsSetEvent(hexString, "01", "00"));
                    }
                }
                if (view.getId() == R.id.rtv_jia) {
                    if (BleTypeUtils.argsSetting(zy_type_id)) {
                        EventBus.getDefault().post(new RealBleArgsSetEvent("0200", hexString));
                    } else {
                        EventBus.getDefault().post(new BleNewArgsSetEvent(hexString, "02", "00"));
                    }
                }
                if (view.getId() == R.id.et_1) {
                    String max_val = item.getMax_val();
                    String min_val = item.getMin_val();
                    showInputDialog(min_val, max_val, item, hexString);
                }
                // Flips the stored switch value for this pk. "1" becomes "0" and sends code 02;
                // "0" becomes "1" and sends 01. Any other value is left as is and nothing is sent.
                if (view.getId() == R.id.sb) {
                    String pk = item.getPk();
                    List<BleArgsDataBean> dataBeanList = bleArgSettingDB.getDataBeanList();
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getPk().equals(pk)) {
                            String switchArg = dataBeanList.get(i).getSwitchArg();
                            if (BleTypeUtils.argsSetting(zy_type_id)) {
                                if (switchArg.equals("1")) {
                                    dataBeanList.get(i).setSwitchArg("0");
                                    EventBus.getDefault().post(new RealBleArgsSetEvent("0200", hexString));
                                } else if (switchArg.equals("0")) {
                                    dataBeanList.get(i).setSwitchArg("1");
                                    EventBus.getDefault().post(new RealBleArgsSetEvent("0100", hexString));
                                }
                            } else {
                                if (switchArg.equals("1")) {
                                    dataBeanList.get(i).setSwitchArg("0");
                                    EventBus.getDefault().post(new BleNewArgsSetEvent(hexString + "", "02", "00"));
                                } else if (switchArg.equals("0")) {
                                    dataBeanList.get(i).setSwitchArg("1");
                                    EventBus.getDefault().post(new BleNewArgsSetEvent(hexString + "", "01", "00"));
                                }
                            }
                        }
                    }
                    mAdapter.setDBList(dataBeanList);
                }
            }
        });
    }

    /**
     * Asks for a number between min and max, sends it as a two-byte hex value with the row's
     * parameter number, and stores the typed text as the row's input value.
     */
    private void showInputDialog(String min, String max, BleArgsSettingBean.ResultBean resultBean, String hexString) {
        InputDialog inputDialog = new InputDialog(null, getString(R.string.canshushezhi),
                getString(R.string.confirm), getString(R.string.cancel))
                .setInputHintText(getString(R.string.qingshuru) + min + "到" + max + "的参数值");
        // Input is capped at 6 characters; type 2 is Android's number input class.
        inputDialog
                .setInputInfo(new InputInfo()
                        .setMAX_LENGTH(6)
                        .setInputType(2)
                        .setTextInfo(new TextInfo().setFontColor(Color.parseColor("#202020"))));
        inputDialog.setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
            @Override
            public boolean onClick(InputDialog baseDialog, View v, String inputStr) {
                try {
                    Integer i = Integer.valueOf(inputStr);
                    Integer imax = Integer.valueOf(max);
                    Integer imin = Integer.valueOf(min);
                    if (i > imax) {
                        ToastUtil.showToast(getString(R.string.zuidazhibunengchaoguo) + max);
                        return true;
                    }
                    if (i < imin) {
                        ToastUtil.showToast(getString(R.string.xuixiaozhibunengxiaoyu) + min);
                        return true;
                    }
                    // Splits the hex value into a low byte (cshu1) and a high byte (cshu2), each
                    // two digits. For example, 300 is "12c", giving "2c" and "01"; 10 is "a",
                    // giving "0a" and "00". More than four hex digits leaves both as "00".
                    String cshu1 = "00";
                    String cshu2 = "00";
                    String valueHex = Integer.toHexString(i);
                    if (valueHex.length() == 1) {//参数值补零
                        cshu1 = "0" + valueHex;
                        cshu2 = "00";
                    } else if (valueHex.length() == 2) {
                        cshu1 = valueHex;
                        cshu2 = "00";
                    } else if (valueHex.length() == 3) {
                        cshu1 = valueHex.substring(1, 3);
                        cshu2 = "0" + valueHex.substring(0, 1);
                    } else if (valueHex.length() == 4) {
                        cshu1 = valueHex.substring(2, 4);
                        cshu2 = valueHex.substring(0, 2);
                    }
                    KLog.e("参数1", cshu1);
                    KLog.e("参数2", cshu2);
                    KLog.e("参数编号", hexString);
                    if (BleTypeUtils.argsSetting(zy_type_id)) {
                        // The first event takes low then high as one string followed by the
                        // number; the second takes number, low, high.
                        EventBus.getDefault().post(new RealBleArgsSetEvent(cshu1 + cshu2, hexString));
                    } else {
                        EventBus.getDefault().post(new BleNewArgsSetEvent(hexString, cshu1, cshu2));
                    }
                    String pk = resultBean.getPk();
                    List<BleArgsDataBean> dataBeanList = bleArgSettingDB.getDataBeanList();
                    // Stores the raw typed text, not the hex, as the input value for the matching
                    // pk.
                    for (int at = 0; at < dataBeanList.size(); at++) {
                        if (dataBeanList.get(at).getPk().equals(pk)) {
                            dataBeanList.get(at).setInputArg(inputStr);
                        }
                    }
                    mAdapter.setDBList(dataBeanList);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(getString(R.string.qingshuru) + min + "到" + max + "的参数值");
                    return true;
                }
                return false;
            }
        });
        inputDialog.show();
    }

    private void setupStatusLayoutManager() {
        // The status views wrap refreshLayout; a tap on the empty image or on the error text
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

    /**
     * 加载各个状态的视图
     */
    private View inflate(int layoutId) {
        // Besides inflating, keeps tv_error_message from this layout so onDefeat can write the
        // server message into the error view.
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(layoutId, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }

    /**
     * Only logs the expand state it receives.
     */
    @Subscribe
    public void onEvent(ReadMoreEvent event) {
        if (event != null) {
            KLog.e("展开更多", event.getContent() + event.isExpand());
        }
    }

    /**
     * Lists the row's options in a bottom sheet; choosing one sends its 1-based position as the
     * value and stores the option text as the row's roll value.
     */
    private void showChooseDialog(List<String> options, String hexString, String pk) {
        BottomSheetDialog mChooseDialog = new BottomSheetDialog(BleArgsSettingActivity.this);
        View inflate = LayoutInflater.from(BleArgsSettingActivity.this).inflate(R.layout.dialog_base_rcv_tittle, null);
        RecyclerView rcv = inflate.findViewById(R.id.rcv);
        TextView tvLeft = inflate.findViewById(R.id.tv_left);
        TextView tvRight = inflate.findViewById(R.id.tv_right);
        tvLeft.setVisibility(View.INVISIBLE);
        tvRight.setVisibility(View.INVISIBLE);
        StringAdapter stringAdapter = new StringAdapter();
        RecycleViewUtil.bindRecycleview(mActivity, rcv, stringAdapter);
        stringAdapter.setNewData(options);
        stringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String cshu1 = "00";
                String cshu2 = "00";
                // Position 0 sends 1, matching the 1-based default_val lookup in getData. Index 0
                // gives "01","00", and index 299 (value 300) gives "2c","01".
                String valueHex = Integer.toHexString(position + 1);
                if (valueHex.length() == 1) {//参数值补零
                    cshu1 = "0" + valueHex;
                    cshu2 = "00";
                } else if (valueHex.length() == 2) {
                    cshu1 = valueHex;
                    cshu2 = "00";
                } else if (valueHex.length() == 3) {
                    cshu1 = valueHex.substring(1, 3);
                    cshu2 = "0" + valueHex.substring(0, 1);
                } else if (valueHex.length() == 4) {
                    cshu1 = valueHex.substring(2, 4);
                    cshu2 = valueHex.substring(0, 2);
                }
                KLog.e("参数1", cshu1);
                KLog.e("参数2", cshu2);
                //发送蓝牙指令
                if (BleTypeUtils.argsSetting(zy_type_id)) {
                    EventBus.getDefault().post(new RealBleArgsSetEvent(cshu1 + cshu2, hexString));
                } else {
                    EventBus.getDefault().post(new BleNewArgsSetEvent(hexString, cshu1, cshu2));
                }
                String user = (String) adapter.getItem(position);
                List<BleArgsDataBean> dataBeanList = bleArgSettingDB.getDataBeanList();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (dataBeanList.get(i).getPk().equals(pk)) {
                        dataBeanList.get(i).setRollArg(user);
                    }
                }
                mAdapter.setDBList(dataBeanList);
                mChooseDialog.dismiss();
            }
        });
        mChooseDialog.setContentView(inflate);
        mChooseDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Writes the record, including all changes made on this screen, under its keyhash,
        // replacing any earlier row.
        super.onDestroy();
        bleArgSettingDBDao.insertOrReplace(bleArgSettingDB);
    }
}
