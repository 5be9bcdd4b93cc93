/*
 * Shows a list of command orderings for a remote control, highlights the one currently chosen, and
 * saves a new choice to the server after the user confirms it. A caller starts it through Launch
 * with four ids in the intent. initView reads them back, fills the adapter from YwlSortListBean,
 * and hands the current type to the adapter for highlighting. A confirmed row click turns the
 * row's position into a 1-based type string, redraws the list, and calls editRemote, which on
 * success posts refresh events and closes the screen.
 */
package com.android.autohome.feature.home.ywl;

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
import com.android.autohome.feature.home.ywl.adapter.RemoteSortAdapter;
import com.android.autohome.feature.home.ywl.event.YwlSortBean;
import com.android.autohome.feature.home.ywl.event.YwlSortListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YwlRemoteSortActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    public ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    public LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    public TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    public TextView titleBarRight;
    @BindView(R.id.titleBar_right_img2)
    public ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    public ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    public LinearLayout llRight;
    @BindView(R.id.ll_tool)
    public LinearLayout llTool;
    @BindView(R.id.rcv)
    public RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;



    /**
     * These four ids come only from the launching intent and go unchanged to editTelecontrol4g,
     * except telecontrol_type, which a confirmed row click overwrites.
     */
    private String device_id;
    private String relation_id;
    private String telecontrol_type;
    private String telecontrol_id;
    private List<YwlSortBean> sortBeanList = new ArrayList<>();
    private RemoteSortAdapter remoteSortAdapter;


    /**
     * The extra keys here must match the ones initView reads; if a key differs, getStringExtra
     * returns null and the field stays null without any error.
     */
    public static void Launch(Context context, String device_id, String relation_id, String telecontrol_type, String telecontrol_id) {
        Intent intent = new Intent(context, YwlRemoteSortActivity.class);
        intent.putExtra("device_id", device_id);
        intent.putExtra("relation_id", relation_id);
        intent.putExtra("telecontrol_type", telecontrol_type);
        intent.putExtra("telecontrol_id", telecontrol_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ywl_remote_sort;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.xuanzezhilingshunxu);

        Intent intent = getIntent();
        device_id = intent.getStringExtra("device_id");
        relation_id = intent.getStringExtra("relation_id");
        telecontrol_type = intent.getStringExtra("telecontrol_type");
        telecontrol_id = intent.getStringExtra("telecontrol_id");

        refreshLayout.setBackgroundColor(getResources().getColor(R.color.bg_color));
        // Pull-to-refresh is switched off because the rows come from YwlSortListBean, not from a
        // request, and getData loads nothing.
        refreshLayout.setEnableRefresh(false);
        remoteSortAdapter = new RemoteSortAdapter();
        RecycleViewUtil.bindRecycleview(mActivity, rcv, remoteSortAdapter);

        // The rows come from a fresh YwlSortListBean and replace the empty list the field started
        // with.
        sortBeanList = new YwlSortListBean().getList();
        remoteSortAdapter.setNewData(sortBeanList);

        // The adapter compares this string with each row's 1-based position to pick the
        // highlighted row, so it must be set before the list is redrawn.
        remoteSortAdapter.setTelecontrol_type(telecontrol_type);
        remoteSortAdapter.notifyDataSetChanged();

        remoteSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                MessageDialog messageDialog = new MessageDialog(getString(R.string.zhilingshunxu), getString(R.string.quedinggenghuanshunxu), getString(R.string.confirm), getString(R.string.cancel));
                messageDialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // Positions are 0-based but the type is 1-based: tapping the third row,
                        // position 2, stores "3", which is what the adapter's check expects.
                        telecontrol_type = (position + 1) + "";

                        remoteSortAdapter.setTelecontrol_type(telecontrol_type);
                        remoteSortAdapter.notifyDataSetChanged();

                        // The list is redrawn before the request is sent, and nothing here undoes
                        // that, so the highlight has already moved whatever the request returns.
                        editRemote();

                        return false;
                    }
                }).show();

            }
        });


    }

    @Override
    protected void getData() {

    }

    @OnClick(R.id.ll_left)
    public void onBindClick(View v) {
        // Only ll_left is bound to this method, so the switch has a single case.
        switch (v.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
        }
    }


    private void editRemote() {
        // The two empty strings are passed as they stand; relation_id comes before device_id here,
        // the reverse of their order in Launch.
        new OkgoNetwork(this).editTelecontrol4g(relation_id, device_id, "", telecontrol_id, "", telecontrol_type, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                ToastUtil.showLongToast(bean.getMsg());

                // Other screens that listen for these three string events reload before this
                // screen closes.
                EventBus.getDefault().post("refresh_ykList");
                EventBus.getDefault().post("Refresh_DeviceInfo");
                EventBus.getDefault().post("Refresh_HomeFragment");

                baseFinish();
            }
        });
    }

}
