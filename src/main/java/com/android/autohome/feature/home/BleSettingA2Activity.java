/*
 * Sends single commands to a Bluetooth device by posting BleNewDevArgEvent on the default
 * EventBus; the screen does no device I/O itself. initView reads bleType and keyhash from the
 * launch intent, shows them, and wires the radio group so that the checked button sets doorNum.
 * Each command button then posts its own two-digit code together with the current doorNum and
 * bleType. A radio choice therefore affects only the commands sent after it is made.
 */
package com.android.autohome.feature.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.event.BleNewDevArgEvent;

import org.greenrobot.eventbus.EventBus;

public class BleSettingA2Activity extends BaseActivity {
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
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.btn_zeng)
    Button btnZeng;
    @BindView(R.id.btn_kai)
    Button btnKai;
    @BindView(R.id.btn_guan)
    Button btnGuan;
    @BindView(R.id.btn_ting)
    Button btnTing;
    @BindView(R.id.btn_guan_tiao)
    Button btnGuanTiao;
    @BindView(R.id.btn_kai_tiao)
    Button btnKaiTiao;
    @BindView(R.id.btn_ting_tiao)
    Button btnTingTiao;
    @BindView(R.id.btn_lanhai)
    Button btnLanhai;
    @BindView(R.id.btn_anlinduima)
    Button btnAnlinduima;
    @BindView(R.id.btn_suo)
    Button btnSuo;
    @BindView(R.id.btn_suo_tiao)
    Button btnSuoTiao;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    @BindView(R.id.sex_rg)
    RadioGroup codeRg;

    /**
     * Starts at "01" whatever the layout checks at first, because the listener fires only on later
     * changes; after that it holds "01" to "04".
     */
    private String doorNum = "01";//门号
    private String bleType;
    private String keyhash;
    @BindView(R.id.tv_keyhash)
    TextView tvKeyhash;

    /**
     * initView reads both extras back under the same keys; a missing bleType becomes "" there, but
     * a missing keyhash stays null.
     */
    public static void Launch(Activity activity, String bleType, String keyhash) {
        Intent intent = new Intent(activity, BleSettingA2Activity.class);
        intent.putExtra("bleType", bleType);
        intent.putExtra("keyhash", keyhash);
        activity.startActivity(intent);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ble_setting_a2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        bleType = intent.getStringExtra("bleType");
        keyhash = intent.getStringExtra("keyhash");
        if (TextUtils.isEmpty(bleType)) {
            bleType = "";
        }
        // A null keyhash shows as "keyhash:null", since Java string concatenation prints null that
        // way.
        titleBarTitle.setText(bleType + "设备调试");
        tvKeyhash.setText("keyhash:"+keyhash);

        // Registered after the layout is bound, so only user or code changes made after this point
        // update doorNum.
        codeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Matched against each RadioButton's id; an id that matches none, such as -1 when
                // the group is cleared, leaves doorNum as it was.
                if (checkedId == rb1.getId()) {
                    doorNum = "01";
                } else if (checkedId == rb2.getId()) {
                    doorNum = "02";
                } else if (checkedId == rb3.getId()) {
                    doorNum = "03";
                } else if (checkedId == rb4.getId()) {
                    doorNum = "04";
                }
            }
        });
    }

    /**
     * Each command button maps to a distinct code from 31 to 41, each used once. For example,
     * checking rb3 and then pressing btn_kai posts BleNewDevArgEvent("33", "03", bleType).
     */
    @OnClick({R.id.ll_left, R.id.btn_zeng, R.id.btn_kai, R.id.btn_guan, R.id.btn_ting, R.id.btn_guan_tiao, R.id.btn_kai_tiao, R.id.btn_ting_tiao, R.id.btn_lanhai, R.id.btn_anlinduima, R.id.btn_suo, R.id.btn_suo_tiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // The back area closes the screen without posting any command.
                baseFinish();
                break;
            case R.id.btn_zeng:
                EventBus.getDefault().post(new BleNewDevArgEvent("34", doorNum, bleType));
                break;
            case R.id.btn_kai:
                EventBus.getDefault().post(new BleNewDevArgEvent("33", doorNum, bleType));
                break;
            case R.id.btn_guan:
                EventBus.getDefault().post(new BleNewDevArgEvent("32", doorNum, bleType));
                break;
            case R.id.btn_ting:
                EventBus.getDefault().post(new BleNewDevArgEvent("31", doorNum, bleType));
                break;
            case R.id.btn_guan_tiao:
                EventBus.getDefault().post(new BleNewDevArgEvent("36", doorNum, bleType));
                break;
            case R.id.btn_kai_tiao:
                EventBus.getDefault().post(new BleNewDevArgEvent("35", doorNum, bleType));
                break;
            case R.id.btn_ting_tiao:
                EventBus.getDefault().post(new BleNewDevArgEvent("37", doorNum, bleType));
                break;
            case R.id.btn_lanhai:
                EventBus.getDefault().post(new BleNewDevArgEvent("39", doorNum, bleType));
                break;
            case R.id.btn_anlinduima:
                EventBus.getDefault().post(new BleNewDevArgEvent("38", doorNum, bleType));
                break;
            case R.id.btn_suo:
                EventBus.getDefault().post(new BleNewDevArgEvent("40", doorNum, bleType));
                break;
            case R.id.btn_suo_tiao:
                EventBus.getDefault().post(new BleNewDevArgEvent("41", doorNum, bleType));
                break;
        }
    }
}
