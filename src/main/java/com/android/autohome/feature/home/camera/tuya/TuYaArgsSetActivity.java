/*
 * Shows a paged list of adjustable parameters for one device and keeps each parameter's last
 * chosen value in a local database row. initView reads the launch extras, loads or creates that
 * row keyed by the keyhash, then builds the status layout, pull-to-refresh and the list. getData
 * fetches one page at a time, appends it to mList, and gives every parameter without a stored
 * value an entry seeded from its default. Item clicks open a picker or an input dialog. A picker
 * choice is sent to the device through ThingHomeSdk as a one-key data-point JSON. Both dialogs
 * record the chosen value in the in-memory row, which is written back to the database only in
 * onDestroy.
 */
package com.android.autohome.feature.home.camera.tuya;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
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
import com.android.autohome.feature.home.event.ReadMoreEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.util.InputInfo;
import com.kongzue.dialogx.util.TextInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class TuYaArgsSetActivity extends BaseActivity {


    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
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
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    private LayoutInflater inflater;
    private StatusLayoutManager statusLayoutManager;
    private TextView tvErrorMessage;
    /**
     * Parameter type from the launch extras; it is sent with every page request and prefixed to
     * the title.
     */
    private String lianba_type;
    private String devNum;
    private BleArgsSettingAdapter mAdapter;
    /**
     * Accumulates the results of every page loaded since the last page-1 response; the adapter
     * shows this list and the database merge walks all of it.
     */
    private List<BleArgsSettingBean.ResultBean> mList = new ArrayList<>();
    /**
     * One-based page to request next; load-more raises it, and refresh or the retry views reset it
     * to 1.
     */
    private int page = 1;
    /**
     * Passed to each BeanCallback and cleared after the first successful response.
     */
    private boolean isFirst = true;
    private BleArgSettingDBDao bleArgSettingDBDao;
    /**
     * In-memory copy of the database row for this device; its data-bean list is edited by the
     * dialogs and persisted in onDestroy.
     */
    private BleArgSettingDB bleArgSettingDB;
    /**
     * Holds the "keyhash" extra; it is both the database key and the device id given to
     * ThingHomeSdk.
     */
    private String device_seria;
    private String ctwing_telecontrol_id;

    /**
     * Starts this screen, packing the four strings as extras under the keys initView reads back;
     * keyhash becomes device_seria.
     */
    public static void Launch(Context context, String lianba_type,String keyhash,String devNum,String ctwing_telecontrol_id) {
        Intent intent = new Intent(context, TuYaArgsSetActivity.class);
        intent.putExtra("lianba_type", lianba_type);
        intent.putExtra("keyhash", keyhash);
        intent.putExtra("devNum", devNum);
        intent.putExtra("ctwing_telecontrol_id", ctwing_telecontrol_id);
        context.startActivity(intent);

    }


    @Override
    protected void getData() {
        // Captures the page this request was made for, so a reply that arrives after page has
        // changed is ignored instead of being merged into the wrong list.
        final int requestPage = page;
        new OkgoNetwork(this).getParamList(lianba_type, page, new BeanCallback<BleArgsSettingBean>(this, BleArgsSettingBean.class, isFirst) {
            @Override
            public void onSuccess(BleArgsSettingBean bean, String msg) {
                // Example: if a refresh sets page to 1 while the page-2 request is still pending,
                // the late page-2 reply has requestPage 2 and is dropped.
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                List<BleArgsSettingBean.ResultBean> result = bean.getResult();
                isFirst = false;
                // A page-1 reply replaces the list; any later page appends to it.
                if (page == 1) {
                    mList.clear();
                }
                // Load-more is attached only when the server reports more than one page; each
                // request increments page and calls getData again.
                if (bean.getPage_total() > 1) {
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getData();
                        }
                    }, rcv);
                }
                // An empty page ends load-more and undoes the increment that requested it, so page
                // points back at the last page that had data.
                if (result.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;
                    mAdapter.isUseEmpty(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mList.addAll(result);
                    //读取数据库
                    List<BleArgsDataBean> dataBeanList = bleArgSettingDB.getDataBeanList();
                    if (dataBeanList == null) {
                        KLog.e("dataBeanList为null");
                        dataBeanList = new ArrayList<>();
                    }
                    // Merges the server list with the stored values: every parameter whose pk has
                    // no stored entry gets a new entry seeded from default_val, and entries
                    // already stored are left as they are.
                    for (int i = 0; i < mList.size(); i++) {
                        String pk = mList.get(i).getPk();
                        boolean isAdd = false;
                        for (int j = 0; j < dataBeanList.size(); j++) {
                            if (dataBeanList.get(j).getPk().equals(pk)) {
                                isAdd = true;
                                break;
                            }
                        }
                        if (!isAdd) {
                            BleArgsDataBean bleArgsDataBean = new BleArgsDataBean();
                            bleArgsDataBean.setPk(pk);
                            bleArgsDataBean.setSwitchArg(mList.get(i).getDefault_val());
                            bleArgsDataBean.setInputArg(mList.get(i).getDefault_val());
                            //滚动item处理
                            if (mList.get(i).getSet_mode().equals("1")) {
                                String defaultOption = mList.get(i).getInstruction_set().get(Integer.valueOf(mList.get(i).getDefault_val()) - 1);
                                bleArgsDataBean.setRollArg(defaultOption);
                            }

                            dataBeanList.add(bleArgsDataBean);
                        }
                    }
                    // Writes the merged list back into the in-memory row and hands the same list
                    // to the adapter, so the rows show stored values next to each parameter.
                    bleArgSettingDB.setDataBeanList(dataBeanList);
                    mAdapter.setDBList(dataBeanList);
                    mAdapter.setNewData(mList);
                }

                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh spinner after the request ends, whether it succeeded
                // or failed.
                refreshLayout.finishRefresh();

            }

            @Override
            public void onDefeat(BleArgsSettingBean bean, String path, String body) {
                super.onDefeat(bean, path, body);
                // If the error body is JSON, its "msg" field is shown; otherwise the raw body is
                // shown. tvErrorMessage is the view found when the error layout was inflated in
                // setupStatusLayoutManager.
                if (body != null) {
                    try {
                        JSONObject json_body = new JSONObject(body);
                        String msg = json_body.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(body);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        lianba_type = intent.getStringExtra("lianba_type");
        device_seria = intent.getStringExtra("keyhash");
        devNum = intent.getStringExtra("devNum");
        ctwing_telecontrol_id = intent.getStringExtra("ctwing_telecontrol_id");

        KLog.e("keyhashkeyhash", device_seria);
        titleBarTitle.setText(lianba_type + getString(R.string.canshushezhi));

        //读取数据库相关
        bleArgSettingDBDao = AppApplication.getInstances().getDaoSession().getBleArgSettingDBDao();
        // Loads the stored row for this keyhash, or starts a new one with that key, before the
        // list is built, because getData and every dialog read bleArgSettingDB.
        bleArgSettingDB = bleArgSettingDBDao.load(device_seria);
        if (bleArgSettingDB == null) {
            bleArgSettingDB = new BleArgSettingDB();
            bleArgSettingDB.setKeyhash(device_seria);
        }

        setupStatusLayoutManager();
        // Pull-to-refresh starts again from page 1; the page-1 reply then clears mList.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        //列表相关
        initList();


    }

    /**
     * Wires child-view clicks in each row to actions. The row's sort value serves as the parameter
     * number.
     */
    private void initList() {
        mAdapter = new BleArgsSettingAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter bquickAdapter, View view, int position) {
                BleArgsSettingBean.ResultBean resultBean = (BleArgsSettingBean.ResultBean) bquickAdapter.getItem(position);
                String ArgNumber = resultBean.getSort();
                KLog.e("涂鸦十进制转换", ArgNumber);
                KLog.e("涂鸦item", new Gson().toJson(resultBean));
                // The choose view opens a bottom-sheet picker over the parameter's
                // instruction_set.
                if (view.getId() == R.id.ll_choose) {
                    List<String> instruction_set = resultBean.getInstruction_set();
                    showChooseDialog(instruction_set, ArgNumber, resultBean.getPk());
                }
                // The minus and plus buttons only show a fixed toast.
                if (view.getId() == R.id.rtv_jian) {
                    ToastUtil.showToast("暂不支持");
                }
                if (view.getId() == R.id.rtv_jia) {
                    ToastUtil.showToast("暂不支持");

                }
                // Tapping the value field opens a numeric input dialog bounded by the parameter's
                // min_val and max_val.
                if (view.getId() == R.id.et_1) {
                    String max_val = resultBean.getMax_val();
                    String min_val = resultBean.getMin_val();

                    showInputDialog(min_val, max_val, resultBean, ArgNumber);
                }
                // The switch looks up the stored entry with the same pk, logs its switch value and
                // shows a fixed toast; it changes no stored value.
                if (view.getId() == R.id.sb) {
                    String pk = resultBean.getPk();
                    //修改数据库
                    List<BleArgsDataBean> dataBeanList = bleArgSettingDB.getDataBeanList();
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getPk().equals(pk)) {
                            KLog.e("涂鸦", dataBeanList.get(i).getSwitchArg());
                            ToastUtil.showToast("暂不支持");

                        }
                    }
                    mAdapter.setDBList(dataBeanList);

                }

            }
        });
    }

    /**
     * Sends one data point to the device: a JSON object holding the single key ArgNumber and the
     * integer value, for example {"3":2}. The device instance is keyed by device_seria, and both
     * the error callback and the success callback show a toast.
     */
    private void tuYa(String ArgNumber, int script) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject(new LinkedHashMap<>());
        jsonObject.put(ArgNumber, script);
        String dps = jsonObject.toString();
        IThingDevice device = ThingHomeSdk.newDeviceInstance(device_seria);
        KLog.e("涂鸦", "device_seria:" + device_seria);
        KLog.e("涂鸦", "dps:" + dps);
        device.publishDps(dps, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                KLog.e("涂鸦", "code:" + code + "error:" + error);
                ToastUtil.showToast(getString(R.string.operation_failed) + code + "||" + dps);
            }

            @Override
            public void onSuccess() {
                KLog.e("涂鸦", "操作成功");
                ToastUtil.showToast(getString(R.string.operation_success));
            }
        });
    }


    /**
     * Asks for a number of up to six digits. The OK handler returns true to keep the dialog open
     * when the input is out of range or not a number, and returns false after an accepted value.
     */
    private void showInputDialog(String min_val, String max_val, BleArgsSettingBean.ResultBean resultBean, String ArgNumber) {
        new InputDialog(null,
                getString(R.string.canshushezhi),
                getString(R.string.confirm),
                getString(R.string.cancel))
                .setInputHintText(getString(R.string.qingshuru) + min_val + "到" + max_val + "的参数值")
                .setInputInfo(new InputInfo()
                        .setMAX_LENGTH(6)
                        .setInputType(InputType.TYPE_CLASS_NUMBER)
                        .setTextInfo(new TextInfo().setFontColor(Color.parseColor("#202020"))))
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog baseDialog, View v, String inputStr) {
                        try {
                            // Parsing inputStr, max_val or min_val can throw
                            // NumberFormatException; the catch shows the range hint again.
                            Integer input = Integer.valueOf(inputStr);
                            Integer max = Integer.valueOf(max_val);
                            Integer min = Integer.valueOf(min_val);
                            if (input > max) {
                                ToastUtil.showToast(getString(R.string.zuidazhibunengchaoguo) + max_val);
                                return true;
                            } else if (input < min) {
                                ToastUtil.showToast(getString(R.string.xuixiaozhibunengxiaoyu) + min_val);
                                return true;
                            } else {

                                //将十进制转换为两位十六进制
                                StringBuilder hexString = new StringBuilder(Integer.toHexString(input));
                                String parmin = "00";
                                String parmax = "00";
                                if (hexString.length() == 1) {
                                    parmax = "0" + hexString.toString();
                                } else if ((hexString.length()) == 2) {
                                    parmax = hexString.toString();
                                } else if ((hexString.length()) == 3) {
                                    parmax = hexString.substring(1, 3);
                                    parmin = "0" + hexString.substring(0, 1);
                                } else if ((hexString.length()) == 4) {
                                    parmax = hexString.substring(2, 4);
                                    parmin = hexString.substring(0, 2);
                                }
                                KLog.e("涂鸦参数1", parmax);
                                KLog.e("涂鸦参数2", parmin);
                                KLog.e("涂鸦参数编号", ArgNumber);
                                ToastUtil.showToast("暂不支持");

                                // Records the accepted input as the stored input value of the
                                // entry with the same pk, then refreshes the adapter's copy.
                                String pk = resultBean.getPk();
                                //修改数据库
                                List<BleArgsDataBean> dataBeanList = bleArgSettingDB.getDataBeanList();
                                for (int i = 0; i < dataBeanList.size(); i++) {
                                    if (dataBeanList.get(i).getPk().equals(pk)) {
                                        dataBeanList.get(i).setInputArg(inputStr);

                                    }
                                }
                                mAdapter.setDBList(dataBeanList);

                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            ToastUtil.showToast(getString(R.string.qingshuru) + min_val + "到" + max_val + "的参数值");
                            return true;
                        }

                        return false;
                    }
                })
                .show();
    }

    /**
     * Wraps refreshLayout with loading, empty and error views; tapping the empty image or the
     * error text reloads from page 1.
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
     * Inflates a layout through a lazily created inflater and, as a side effect, stores its
     * tv_error_message view in tvErrorMessage, which onDefeat writes into.
     */
    private View inflate(int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View requestView = inflater.inflate(layoutId, null);

        tvErrorMessage = requestView.findViewById(R.id.tv_error_message);
        return requestView;
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }

    /**
     * Only logs the event's content and its expand flag.
     */
    @Subscribe
    public void onEvent(ReadMoreEvent mEvent) {
        if (mEvent != null) {
            KLog.e("展开更多", mEvent.getContent() + mEvent.isExpand());
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tu_ya_args_set;
    }

    /**
     * The mList and rcv parameters shadow the fields of the same names, so the picker shows the
     * given option strings in its own list.
     */
    private void showChooseDialog(List<String> mList, String ArgNumber, String pk) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View dailog = LayoutInflater.from(this).inflate(R.layout.dialog_base_rcv_tittle, null);
        RecyclerView rcv = dailog.findViewById(R.id.rcv);
        TextView tvLeft = dailog.findViewById(R.id.tv_left);
        TextView tvRight = dailog.findViewById(R.id.tv_right);
        tvLeft.setVisibility(View.INVISIBLE);
        tvRight.setVisibility(View.INVISIBLE);

        StringAdapter stringAdapter = new StringAdapter();
        RecycleViewUtil.bindRecycleview(mActivity, rcv, stringAdapter);
        stringAdapter.setNewData(mList);
        stringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                String item = (String) baseQuickAdapter.getItem(position);
                KLog.e("涂鸦参数1", ArgNumber);
                KLog.e("涂鸦参数2", item);

                // An option such as "2:..." sends the number before the first colon; an option
                // with no colon must parse wholly as an integer, or parseInt throws.
                if (item.contains(":")) {
                    int i = item.indexOf(':');
                    if (i != -1) {
                        String value = item.substring(0, i);
                        KLog.e("涂鸦", value);
                        int art = Integer.parseInt(value);
                        tuYa(ArgNumber, art);
                    }

                } else {
                    int art = Integer.parseInt(item);
                    tuYa(ArgNumber, art);

                }

                // Stores the full option text, not just its number, as the picker value for this
                // pk, then closes the sheet.
                List<BleArgsDataBean> dataBeanList = bleArgSettingDB.getDataBeanList();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (dataBeanList.get(i).getPk().equals(pk)) {
                        dataBeanList.get(i).setRollArg(item);

                    }
                }
                mAdapter.setDBList(dataBeanList);
                bottomSheetDialog.dismiss();

            }
        });
        bottomSheetDialog.setContentView(dailog);
        bottomSheetDialog.show();
    }

    /**
     * Persists the in-memory row, with all edits made on this screen, under its keyhash by
     * inserting it or replacing the existing row.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //设置本地数据的值
        bleArgSettingDBDao.insertOrReplace(bleArgSettingDB);
    }
}
