/*
 * Shows a device's usage count by asking the SDK for the device's attribute list and putting the
 * "count" attribute into tvCount. newInstance stores the device serial in the arguments, and
 * initView copies it into device_seria and wires pull-to-refresh to initData. Every reply, success
 * or not, ends the refresh spinner.
 */
package com.android.autohome.feature.home.fragemnt;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceInfoEntity;

public class LogAttrFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Set in initView from the arguments; initData sends it as the device serial.
     */
    private String device_seria;

    public static LogAttrFragment newInstance(String Device_seria) {
        LogAttrFragment fragment = new LogAttrFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Device_seria", Device_seria);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        new ZYSDKManage(mActivity).getDevAttrList(device_seria, new ZYListener.getDevInfo() {
            @Override
            public void callBackDevInfo(DeviceInfoEntity devInfoEntity, int code, String msg) {
                // Only a success code with a non-null entity updates the text; any other reply
                // goes straight to ending the refresh.
                if (ZYerrorCodeUtils.isSuccess(mActivity, code, msg) && devInfoEntity != null) {
                    try {
                        DeviceAttr deviceAttr = devInfoEntity.getAttrs().get("count");
                        String value = deviceAttr.getValue();
                        // An attribute value of "12" shows as "12次"; a missing count attribute
                        // throws inside the try and is only printed.
                        tvCount.setText(value+"次");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The binding's unbind sets refreshLayout to null, so a reply arriving after the
                // view is gone skips this.
                if (refreshLayout!=null){
                    refreshLayout.finishRefresh();
                }

            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        device_seria = arguments.getString("Device_seria");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_log_attr;
    }
}
