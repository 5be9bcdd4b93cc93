/*
 * Shows the members who share a 4G device and lets the current user remove one or hand admin
 * rights to one. Launch packs the relation id, device id and device bean into the intent, and
 * initView reads them back, builds the adapter and wires the row buttons. getData loads the member
 * list into the shared Authlist that the adapter displays, and pull-to-refresh reruns it. Each
 * successful load chains into checkCamera, which sets isBindCamera. The transfer dialog reads that
 * flag to decide whether to also ask about moving cameras.
 */
package com.android.autohome.feature.home.dev4g;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.DeviceTelecontrolBean;
import com.android.autohome.feature.home.bean.ManageList4gBean;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.feature.mine.adapter.ShareDoorAuth4gAdapter;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareAddAuth4gActivity extends BaseActivity {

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
    private ShareDoorAuth4gAdapter mAdapter;
    /**
     * One list instance is handed to the adapter. It is cleared and refilled in place and rows are
     * removed from it by index, so the adapter and this field must keep referring to the same
     * object.
     */
    private List<ManageList4gBean.ResultBean> Authlist = new ArrayList<>();
    private String relation_id;
    private String device_id;
    private Dev4gListData dataBean;
    /**
     * True when the signed-in user, stored under the USER_ID preference, is admin of a camera on
     * one of this device's telecontrols. Only checkCamera sets it, and only the transfer dialog
     * reads it.
     */
    private boolean isBindCamera = false;


    @Override
    protected int getLayout() {
        return R.layout.activity_share_add_auth4g;
    }

    /**
     * The extra keys here must match the ones initView reads, and initView reads dataBean back
     * with getSerializableExtra.
     */
    public static void Launch(Context context, String relation_id, String device_id, Dev4gListData dataBean) {
        Intent intent = new Intent(context, ShareAddAuth4gActivity.class);
        intent.putExtra("relation_id", relation_id);
        intent.putExtra("device_id", device_id);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {
        // Replaces the whole member list with the server result, then recomputes the camera flag
        // so it matches the data just loaded.
        new OkgoNetwork(mActivity)
                .manage4GList(relation_id, device_id, new BeanCallback<ManageList4gBean>(mActivity, ManageList4gBean.class, false) {
                    @Override
                    public void onSuccess(ManageList4gBean bean, String msg) {
                        List<ManageList4gBean.ResultBean> result = bean.getResult();
                        Authlist.clear();
                        Authlist.addAll(result);
                        mAdapter.setNewData(Authlist);
                        mAdapter.notifyDataSetChanged();
                        // Runs only after a successful list load, so isBindCamera is rebuilt on
                        // every refresh rather than once per screen.
                        checkCamera();
                    }

                    @Override
                    public void onOver() {
                        super.onOver();
                        // The null check covers a callback that arrives after unbind has already
                        // cleared the view fields.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.device_manager_two_title));
        llRight.setVisibility(View.VISIBLE);
        titleBarRightImg.setVisibility(View.VISIBLE);
        titleBarRightImg.setImageResource(R.mipmap.yhgl_sq);
        Intent intent = getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        // dataBean must be present: the adapter below calls into it and its device at once and
        // would throw a NullPointerException on null.
        dataBean = (Dev4gListData) intent.getSerializableExtra("dataBean");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // The adapter gets the viewer's right on the device and the device type from dataBean, so
        // the row buttons it shows depend on them.
        mAdapter = new ShareDoorAuth4gAdapter(Authlist, dataBean.getDevice_user_right(), dataBean.getDevice().getDevice_type());
        RecycleViewUtil.bindRecycleview(mActivity, rcv, mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item and its position are read at click time, and the dialog callbacks below
                // capture both.
                ManageList4gBean.ResultBean resultBean = (ManageList4gBean.ResultBean) adapter.getItem(position);
                if (view.getId() == R.id.ll_delete) {
                    new MessageDialog(getString(R.string.prompt), getString(R.string.suer_delete_user), getString(R.string.confirm), getString(R.string.cancel))
                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    // The server deletion starts only after the user confirms.
                                    cancelAuth4g(relation_id, device_id,
                                            resultBean.getUid(), position);
                                    return false;
                                }
                            }).show();

                } else if (view.getId() == R.id.ll_shouquan) {
                    new MessageDialog(getString(R.string.zhuanrangguanliyuan), getString(R.string.zhuanranghoubuzai), getString(R.string.confirm), getString(R.string.cancel))
                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    // With a bound camera, a second dialog asks whether to move it
                                    // too: "yes" sends "1" and "no" sends "0". Without a bound
                                    // camera, "0" is sent straight away.
                                    if (isBindCamera) {
                                        new MessageDialog(getString(R.string.prompt), getString(R.string.shifouzhuanyishexiangtou),
                                                        getString(R.string.shi_check), getString(R.string.fou_check))
                                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                                    @Override
                                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                                        transAdmin(resultBean.getRelation_id(), "1");
                                                        return false;
                                                    }
                                                })
                                                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                                    @Override
                                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                                        transAdmin(resultBean.getRelation_id(), "0");
                                                        return false;
                                                    }
                                                })
                                                .show();
                                    } else {
                                        transAdmin(resultBean.getRelation_id(), "0");
                                    }
                                    return false;
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * Fetches the device detail and scans its telecontrol entries in order. It stops at the first
     * entry whose camera admin uid matches the signed-in user. For example, with three entries
     * where only the second has a camera whose admin matches, the loop sets the flag at index 1
     * and breaks.
     */
    private void checkCamera() {
        new OkgoNetwork(mActivity)
                .get4gDetail(relation_id, device_id, new BeanCallback<Dev4gDetailBean>(mActivity, Dev4gDetailBean.class, true) {
                    @Override
                    public void onSuccess(Dev4gDetailBean bean, String msg) {
                        List<DeviceTelecontrolBean> device_telecontrol = bean.getResult().getDevice_telecontrol();
                        // The flag is reset first so that a user who is no longer camera admin
                        // does not stay flagged from an earlier load.
                        isBindCamera = false;
                        for (int i = 0; i < device_telecontrol.size(); i++) {
                            if (device_telecontrol.get(i).getCamera() != null) {
                                DeviceTelecontrolBean.CameraBean.DeviceUserAdminBean device_user_admin = device_telecontrol.get(i).getCamera().getDevice_user_admin();
                                if (device_user_admin != null) {
                                    // The comparison ignores case, so a stored id "ab12" matches
                                    // an admin uid "AB12".
                                    if (device_user_admin.getUid().equalsIgnoreCase(PreferenceUtil.getPreference_String("USER_ID", ""))) {
                                        isBindCamera = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    //删除子用户
    private void cancelAuth4g(String relation_id, String device_id, String uid, int position) {
        // The fourth argument is always "1". On success the method shows the server message and
        // removes the row at the captured position, and notifyItemRemoved updates only that row.
        new OkgoNetwork(mActivity)
                .cancelAuth4g(relation_id, device_id, uid, "1", new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String msg) {
                        ToastUtil.showLongToast(bean.getMsg());
                        Authlist.remove(position);
                        mAdapter.notifyItemRemoved(position);
                    }
                });
    }

    //转让管理员
    private void transAdmin(String relation_id, String transfer_telecontrol) {
        // The parameter relation_id is the chosen member's relation and shadows the field. The
        // field, which is this screen's relation, is passed first through
        // ShareAddAuth4gActivity.this, and the member's relation is passed third.
        new OkgoNetwork(mActivity)
                .transferringAdminRights(ShareAddAuth4gActivity.this.relation_id, device_id, relation_id, transfer_telecontrol, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String msg) {
                        // After a successful handover, two string events go out on the default bus
                        // for the home and scenario screens, a toast shows the server message, and
                        // MainActivity is opened.
                        EventBus.getDefault().post("Refresh_HomeFragment");
                        EventBus.getDefault().post("Refresh_ScenarioFragment");
                        ToastUtil.showToast(bean.getMsg());
                        MainActivity.Launch(mActivity);
                    }
                });
    }


    @OnClick(R.id.ll_left)
    public void onClick() {
        // The back area in the title bar closes the screen through the base class.
        baseFinish();
    }
}
