/*
 * Lists the users who hold access to one 4G device and lets a user with the right to manage them
 * remove users or hand over admin rights. initView reads relation_id, device_id and a
 * Dev4gListData from the host activity's intent, shows the share button only for a user right of
 * "1", and builds the adapter over Authlist. initData, also run by pull-to-refresh and by the
 * "Refresh_UserManage" event, fetches the user list, refills Authlist in place, and then calls
 * checkCamera to set isBindCamera. Row taps confirm through dialogs before calling cancelAuth4g or
 * transAdmin. The network calls use the ids and mAdapter that initView sets, so initView must have
 * run before initData.
 */
package com.android.autohome.feature.home.dev4g.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.DeviceTelecontrolBean;
import com.android.autohome.feature.home.bean.ManageList4gBean;
import com.android.autohome.feature.home.dev4g.AddAuth4gActivity;
import com.android.autohome.feature.home.dev4g.Dev4GMainActivity;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.feature.mine.adapter.ShareDoorAuth4gAdapter;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Dev4gTwoFragment extends BaseFragment {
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
    @BindView(R.id.rtv_share)
    RoundTextView rtvShare;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    /**
     * Both ids come from the host activity's intent in initView and are sent with every request
     * this fragment makes.
     */
    private String relation_id;
    private String device_id;
    /**
     * Shared with mAdapter and handed to AddAuth4gActivity, so it is refilled and trimmed in place
     * rather than replaced.
     */
    private List<ManageList4gBean.ResultBean> Authlist = new ArrayList<>();
    private ShareDoorAuth4gAdapter mAdapter;
    /**
     * True only when checkCamera finds a camera whose admin uid equals the stored USER_ID; it
     * decides whether an admin transfer first asks about moving the camera.
     */
    private boolean isBindCamera = false;
    /**
     * Taken from the intent's "dataBean" extra; its user right controls the share button and is
     * passed to the adapter with the device type.
     */
    private Dev4gListData dataBean;

    /**
     * The arguments bundle stays empty because the fragment reads its ids from the host activity's
     * intent.
     */
    public static Dev4gTwoFragment newInstance() {
        Dev4gTwoFragment fragment = new Dev4gTwoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.title_bar)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initData() {
        new OkgoNetwork(mActivity).manage4GList(relation_id, device_id,
                new BeanCallback<ManageList4gBean>(mActivity, ManageList4gBean.class, false) {
                    @Override
                    public void onSuccess(ManageList4gBean resultBeans, String msg) {
                        List<ManageList4gBean.ResultBean> rs = resultBeans.getResult();
                        KLog.e("涂鸦用户列表", new Gson().toJson(rs));
                        // Clearing and then adding keeps the same list object that mAdapter and
                        // AddAuth4gActivity hold, so they all see the new rows.
                        Authlist.clear();
                        Authlist.addAll(rs);
                        mAdapter.setNewData(Authlist);
                        mAdapter.notifyDataSetChanged();
                        // Runs only after a successful list load; until the detail reply arrives,
                        // isBindCamera keeps its previous value.
                        checkCamera();
                    }

                    @Override
                    public void onOver() {
                        super.onOver();
                        // Stops the refresh spinner. The null check covers a reply that arrives
                        // after unbind has nulled the view fields.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dev4g_two;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.device_manager_two_title);
        llRight.setVisibility(View.GONE);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        Intent intent = getActivity().getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        dataBean = (Dev4gListData) intent.getSerializableExtra("dataBean");
        // Only a right equal to "1", ignoring case, shows the share button; any other value hides
        // it.
        if (dataBean.getDevice_user_right().equalsIgnoreCase("1")) {
            rtvShare.setVisibility(View.VISIBLE);
        } else {
            rtvShare.setVisibility(View.GONE);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        // The adapter wraps the same Authlist object, so changes to that list followed by a notify
        // call appear on screen.
        mAdapter = new ShareDoorAuth4gAdapter(Authlist, dataBean.getDevice_user_right(), dataBean.getDevice().getDevice_type());
        RecycleViewUtil.bindRecycleview(mActivity, rcv, mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                // The item and position are captured when the row is clicked, and the dialog
                // callbacks below act on those values.
                final ManageList4gBean.ResultBean item = (ManageList4gBean.ResultBean) adapter.getItem(position);
                if (view.getId() == R.id.ll_delete) {
                    MessageDialog messageDialog = new MessageDialog(getString(R.string.prompt), getString(R.string.suer_delete_user), getString(R.string.confirm), getString(R.string.cancel));
                    messageDialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog baseDialog, View v) {
                            cancelAuth4g(
                                    relation_id,
                                    device_id,
                                    item.getUid(),
                                    position
                            );
                            // Returning false lets the dialog close as usual after its button is
                            // pressed.
                            return false;
                        }
                    });
                    messageDialog.show();
                } else if (view.getId() == R.id.ll_shouquan) {
                    //设置为管理员
                    MessageDialog messageDialog = new MessageDialog(getString(R.string.zhuanrangguanliyuan), getString(R.string.zhuanranghoubuzai), getString(R.string.confirm), getString(R.string.cancel));
                    messageDialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog baseDialog, View v) {
                            // With a bound camera a second dialog asks whether to move it: "yes"
                            // sends has_camera "1" and "no" sends "0". Without a bound camera, "0"
                            // is sent at once.
                            if (isBindCamera) {
                                MessageDialog messageDialog1 = new MessageDialog(
                                        getString(R.string.prompt),
                                        getString(R.string.shifouzhuanyishexiangtou),
                                        getString(R.string.shi_check),
                                        getString(R.string.fou_check));
                                messageDialog1.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        transAdmin(item.getRelation_id(), "1");
                                        return false;
                                    }
                                });
                                messageDialog1.setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        transAdmin(item.getRelation_id(), "0");
                                        return false;
                                    }
                                });
                                messageDialog1.show();
                            } else {
                                transAdmin(item.getRelation_id(), "0");
                            }

                            return false;
                        }
                    });
                    messageDialog.show();
                }
            }
        });
    }

    /**
     * Resets isBindCamera to false, then walks the device's telecontrol entries. It stops at the
     * first camera whose admin uid matches the stored USER_ID, ignoring case. For example, with
     * entries [no camera, camera with admin uid "42"] and USER_ID "42", the flag becomes true on
     * the second entry. An empty list or no match leaves it false.
     */
    private void checkCamera() {
        new OkgoNetwork(mActivity).get4gDetail(relation_id, device_id,
                new BeanCallback<Dev4gDetailBean>(mActivity, Dev4gDetailBean.class, false) {
                    @Override
                    public void onSuccess(Dev4gDetailBean bean, String msg) {
                        List<DeviceTelecontrolBean> rs = bean.getResult().getDevice_telecontrol();
                        isBindCamera = false;
                        for (int i = 0; i < rs.size(); i++) {
                            if (rs.get(i).getCamera() != null) {
                                DeviceTelecontrolBean.CameraBean.DeviceUserAdminBean admin = rs.get(i).getCamera().getDevice_user_admin();
                                if (admin != null) {
                                    // If no USER_ID is stored, the default "" is compared, so the
                                    // check matches only an admin uid that is itself empty.
                                    if (admin.getUid().equalsIgnoreCase(PreferenceUtil.getPreference_String("USER_ID", ""))) {
                                        isBindCamera = true;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * On success this shows the server message and removes the row at position from Authlist;
     * notifyItemRemoved refreshes only that row instead of the whole list. The relation_id
     * parameter hides the field of the same name, and the caller passes the field's value into it.
     */
    private void cancelAuth4g(String relation_id, String deviceId, String uid, final int position) {
        new OkgoNetwork(mActivity).cancelAuth4g(relation_id, deviceId, uid, "1", new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                ToastUtil.showLongToast(bean.getMsg());
                Authlist.remove(position);
                mAdapter.notifyItemRemoved(position);
            }
        });
    }

    /**
     * 设置管理员
     */
    private void transAdmin(String relation_1, String has_camera) {
        // Sends the fragment's own relation_id and device_id along with the chosen user's relation
        // id. On success it posts refresh events for the home and scenario pages, shows the server
        // message, and then launches MainActivity.
        new OkgoNetwork(mActivity).transferringAdminRights(relation_id, device_id, relation_1, has_camera, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                EventBus.getDefault().post("Refresh_HomeFragment");
                EventBus.getDefault().post("Refresh_ScenarioFragment");
                ToastUtil.showToast(bean.getMsg());
                MainActivity.Launch(mActivity);
            }
        });
    }

    @OnClick({R.id.rtv_share, R.id.ll_left})
    public void onClick(View view) {
        switch (view.getId()) {
            // Asks the host activity to switch to position 0; the cast assumes the fragment sits
            // inside a Dev4GMainActivity.
            case R.id.ll_left:
                ((Dev4GMainActivity) getActivity()).cutPos(0);
                break;

            case R.id.rtv_share:
                // Passes the current Authlist, the same object shown in the list, to the
                // add-authorisation screen.
                AddAuth4gActivity.Launch(mActivity, relation_id, device_id, Authlist);
                break;
        }
    }

    /**
     * Reloads the user list when the string "Refresh_UserManage" is posted on EventBus; any other
     * string is ignored.
     */
    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case "Refresh_UserManage":
                initData();
                break;
        }
    }
}
