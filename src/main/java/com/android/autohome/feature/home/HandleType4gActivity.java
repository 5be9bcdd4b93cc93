/*
 * Shows a choice between two options, tv_3 and tv_4, and forwards to CotrollerCodeMode4gActivity.
 * Launch packs eleven values into Intent extras and starts this screen for a result with request
 * code 100. initView reads the same keys back into fields, and onViewClicked passes them on
 * unchanged along with "3" or "4" and the number 1. Each option finishes this screen right after
 * starting the next one, and a RESULT_OK returned here also finishes it.
 */
package com.android.autohome.feature.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.dev4g.CotrollerCodeMode4gActivity;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.List;

public class HandleType4gActivity extends BaseActivity {
    /**
     * These values are copied from the launching Intent in initView and forwarded as they are. Any
     * string extra missing from the Intent stays null.
     */
    private String relation_id;
    private String device_id;
    private String ctwing_telecontrol_id;
    private String telecontrol_id;
    private String telecontrol_name;
    private String remoteNum;
    private String zy_type_id;
    private String deviceType;
    private String device_seria;
    /**
     * This comes from getBooleanExtra with a default, so it is false when the caller's Intent
     * lacks the key.
     */
    private boolean useBle;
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
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    /**
     * This is restored by an unchecked cast of the Serializable extra, and it is null when the
     * caller passed null.
     */
    private List<String> telecontrol_types;

    /**
     * There is nothing to load here, because all state arrives through the Intent read in
     * initView.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_handle_type;
    }


    /**
     * The extra keys must match those read in initView. The list is cast to Serializable, so a
     * List implementation that is not Serializable throws ClassCastException here, while null
     * passes through.
     */
    public static void Launch(Activity activity, String relation_id, String device_id, String ctwing_telecontrol_id, String telecontrol_id, String telecontrol_name, String remoteNum, String zy_type_id,List<String> telecontrol_types,boolean useBle,String deviceType, String device_seria) {
        Intent intent = new Intent(activity, HandleType4gActivity.class);
        intent.putExtra("relation_id", relation_id);
        intent.putExtra("device_id", device_id);
        intent.putExtra("ctwing_telecontrol_id", ctwing_telecontrol_id);
        intent.putExtra("telecontrol_id", telecontrol_id);
        intent.putExtra("telecontrol_name", telecontrol_name);
        intent.putExtra("remoteNum", remoteNum);
        intent.putExtra("zy_type_id", zy_type_id);
        intent.putExtra("useBle",useBle);
        intent.putExtra("deviceType",deviceType);
        intent.putExtra("device_seria",device_seria);
        intent.putExtra("telecontrol_types", (Serializable) telecontrol_types);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void initView(Bundle bundle) {
        titleBarTitle.setText(getString(R.string.manage_zengpei));
        Intent intent = getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        ctwing_telecontrol_id = intent.getStringExtra("ctwing_telecontrol_id");
        telecontrol_id = intent.getStringExtra("telecontrol_id");
        telecontrol_name = intent.getStringExtra("telecontrol_name");
        remoteNum = intent.getStringExtra("remoteNum");
        zy_type_id = intent.getStringExtra("zy_type_id");
        deviceType= intent.getStringExtra("deviceType");
        device_seria=intent.getStringExtra("device_seria");
        useBle= intent.getBooleanExtra("useBle",false);

        // The cast is unchecked, so a wrong element type only fails later, when an element is read
        // as a String.
        telecontrol_types = (List<String>) intent.getSerializableExtra("telecontrol_types");
        // Concatenating with "" makes a null value log as the text "null" instead of failing.
        KLog.e("涂鸦",deviceType+"");
        KLog.e("涂鸦",device_seria+"");

    }

    @OnClick({R.id.ll_left, R.id.tv_3, R.id.tv_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_3:
                // Both options forward identical fields and differ only in the "3" or "4"
                // argument. Calling baseFinish right after the launch takes this screen off the
                // back stack.
                CotrollerCodeMode4gActivity.Launch(HandleType4gActivity.this, relation_id, device_id, "3", 1, ctwing_telecontrol_id, telecontrol_id, telecontrol_name, remoteNum, zy_type_id,telecontrol_types,useBle,deviceType,device_seria);
                baseFinish();
                break;
            case R.id.tv_4:
                CotrollerCodeMode4gActivity.Launch(HandleType4gActivity.this, relation_id, device_id, "4", 1, ctwing_telecontrol_id, telecontrol_id, telecontrol_name, remoteNum, zy_type_id, telecontrol_types,useBle,deviceType,device_seria);
                baseFinish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is tested, so any RESULT_OK finishes this screen whatever the
        // requestCode was. Other result codes leave it open.
        switch (resultCode) {
            case Activity.RESULT_OK:
                baseFinish();
        }
    }
}
