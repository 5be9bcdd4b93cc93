/*
 * Lets the user change settings of a device identified by keyhash and keeps the chosen values
 * locally. initView reads the launch extras. getData then loads the stored A7BleArgsBean for that
 * keyhash, or starts a new one, shows its values and attaches the two switch listeners. Every user
 * action posts an EventBus event carrying a command code: RealBleArgsSetEvent with "01" or
 * BleArgsSetEvent, chosen by BleTypeUtils.argsSetting(zy_type_id). Switch changes and dialog
 * choices also update the bean in memory, and onDestroy writes the bean back to the database.
 */
package com.android.autohome.feature.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.dao.A7BleArgsBeanDao;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.A7BleArgsBean;
import com.android.autohome.feature.home.event.BleArgsSetEvent;
import com.android.autohome.feature.home.event.RealBleArgsSetEvent;
import com.android.autohome.utils.BleTypeUtils;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kyleduo.switchbutton.SwitchButton;

import org.greenrobot.eventbus.EventBus;

public class BleSettingActivity extends BaseActivity {

    /**
     * Device type from the launch intent. initView makes it non-null so that the equalsIgnoreCase
     * checks cannot throw.
     */
    private String bleType;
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
    @BindView(R.id.rtv_jia_shang)
    RoundTextView rtvJiaShang;
    @BindView(R.id.rtv_jian_shang)
    RoundTextView rtvJianShang;
    @BindView(R.id.ll_up)
    LinearLayout llUp;
    @BindView(R.id.rtv_jia_xia)
    RoundTextView rtvJiaXia;
    @BindView(R.id.rtv_jian_xia)
    RoundTextView rtvJianXia;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.ll_yuzu)
    LinearLayout llYuzu;
    @BindView(R.id.ll_bolimen)
    LinearLayout llBolimen;
    @BindView(R.id.ll_putong_juanmen)
    LinearLayout llPutongJuanmen;
    @BindView(R.id.sb_yuzu)
    SwitchButton sbYuzu;
    @BindView(R.id.ll_yuzugongneng)
    LinearLayout llYuzugongneng;
    @BindView(R.id.sb_voice)
    SwitchButton sbVoice;
    @BindView(R.id.ll_yuyin)
    LinearLayout llYuyin;
    @BindView(R.id.tv_yuzu)
    TextView tvYuzu;
    @BindView(R.id.tv_bolimen)
    TextView tvBolimen;
    @BindView(R.id.tv_putong_juanmen)
    TextView tvPutongJuanmen;

    /**
     * Key used both to load the bean in getData and, through the bean, to save it in onDestroy.
     */
    private String keyhash;
    /**
     * In-memory copy of the stored settings. It is non-null once getData has run, each switch or
     * dialog choice writes into it, and onDestroy persists it.
     */
    private A7BleArgsBean bleDevA7ArgsBean;
    private A7BleArgsBeanDao a7BleArgsBeanDao;
    /**
     * Passed to BleTypeUtils.argsSetting before every event to choose between the two event types.
     */
    private String zy_type_id;

    /**
     * Starts this screen with request code 100, so the caller's onActivityResult receives that
     * code when this screen finishes. The three strings travel as the extras bleType, keyhash and
     * zy_type_id, which initView reads back.
     */
    public static void Launch(Activity activity, String ble_type, String keyhash,String zy_type_id) {
        Intent intent = new Intent(activity, BleSettingActivity.class);
        intent.putExtra("bleType", ble_type);
        intent.putExtra("keyhash", keyhash);
        intent.putExtra("zy_type_id", zy_type_id);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Reads keyhash and zy_type_id, which initView sets, so it must run after initView.
     */
    @Override
    protected void getData() {
        a7BleArgsBeanDao = AppApplication.getInstances().getDaoSession().getA7BleArgsBeanDao();
        // Looks the bean up by keyhash and gets null when no stored row matches.
        bleDevA7ArgsBean = a7BleArgsBeanDao.load(keyhash);
        if (bleDevA7ArgsBean != null) {
            tvBolimen.setText(bleDevA7ArgsBean.getBolimen());
            tvPutongJuanmen.setText(bleDevA7ArgsBean.getJuanmen());
            tvYuzu.setText(bleDevA7ArgsBean.getYuzutiaozheng());
            // setChecked runs before the listeners below are attached, so restoring the saved
            // state posts no events and does not rewrite the bean.
            boolean voiceOpen = bleDevA7ArgsBean.getVoiceOpen();
            sbVoice.setChecked(voiceOpen);
            boolean yuzuOpen = bleDevA7ArgsBean.getYuzuOpen();
            sbYuzu.setChecked(yuzuOpen);
            
        }else {
            // A device with no stored row starts from an empty bean keyed by keyhash, so onDestroy
            // inserts a new row for it.
            bleDevA7ArgsBean=new A7BleArgsBean();
            bleDevA7ArgsBean.setKeyhash(keyhash);
        }
        //语音控制
        sbVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Example: when argsSetting returns true, turning the switch on posts
                // RealBleArgsSetEvent("0027","01"); when it returns false, the same action posts
                // BleArgsSetEvent("0027"). Every command in this class follows this split.
                if (BleTypeUtils.argsSetting(zy_type_id)) {
                    if(isChecked)
                        EventBus.getDefault().post(new RealBleArgsSetEvent("0027","01"));
                    else   
                        EventBus.getDefault().post(new RealBleArgsSetEvent("0026","01"));
                }else{
                    if(isChecked){
                        EventBus.getDefault().post(new BleArgsSetEvent("0027"));
                    }else{
                        EventBus.getDefault().post(new BleArgsSetEvent("0026"));
                    }
                }
               
                // The bean is updated whichever event type was posted. The value reaches the
                // database only in onDestroy.
                bleDevA7ArgsBean.setVoiceOpen(isChecked);
            }
        });
        //遇阻功能
        sbYuzu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Same split as the voice switch, with its own pair of codes for on and off.
                if (BleTypeUtils.argsSetting(zy_type_id)) {
                    if(isChecked)
                        EventBus.getDefault().post(new RealBleArgsSetEvent("002f","01"));
                    else
                        EventBus.getDefault().post(new RealBleArgsSetEvent("002e","01"));
                }else{
                    if(isChecked){
                        EventBus.getDefault().post(new BleArgsSetEvent("002f"));
                    }else{
                        EventBus.getDefault().post(new BleArgsSetEvent("002e"));
                        
                    }
                }
                
                bleDevA7ArgsBean.setYuzuOpen(isChecked);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        bleType = intent.getStringExtra("bleType");
        keyhash = intent.getStringExtra("keyhash");
        zy_type_id = intent.getStringExtra("zy_type_id");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty one.
        if (TextUtils.isEmpty(bleType)) {
            bleType = "";
        }
        titleBarTitle.setText(getString(R.string.shebeicanshusheding));
        if (bleType.equalsIgnoreCase("A7")) {
      
        }else if (bleType.equalsIgnoreCase("A1")) {
        

        } else if (bleType.equalsIgnoreCase("A0")) {
         

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ble_setting;
    }

    /**
     * All listed views share this handler. ll_left finishes the screen, the three row layouts open
     * a choice dialog, and the four RoundTextViews each post a single command without touching the
     * bean or any label.
     */
    @OnClick({R.id.ll_left, R.id.rtv_jia_shang, R.id.rtv_jia_xia, R.id.rtv_jian_shang, R.id.rtv_jian_xia, R.id.ll_yuzu, R.id.ll_bolimen, R.id.ll_putong_juanmen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_bolimen://玻璃门设置
                // The title string doubles as the key that showBleListDialog compares to decide
                // which codes and which bean field a choice affects. Each title passed here must
                // therefore match one checked there.
                showBleListDialog(getString(R.string.bolimenlingmindu),getString(R.string.moshi3), getString(R.string.moshi2),getString(R.string.moshi1));
                break;
            case R.id.ll_yuzu://遇阻调整
                // Passing an empty third option makes showBleListDialog hide the third row, so
                // this dialog offers only two choices.
                showBleListDialog(getString(R.string.yuzutiaozheng),getString(R.string.yuzuting), getString(R.string.yuzufnatan),"");
                break;
            case R.id.ll_putong_juanmen://设置普通卷门
                showBleListDialog(getString(R.string.putongjumen),getString(R.string.moshi6), getString(R.string.moshi5), getString(R.string.moshi4));
                break;
            // Each of the four step buttons maps to one fixed code. Nothing is stored, so this
            // screen neither shows nor restores their effect.
            case R.id.rtv_jia_shang:
                if (BleTypeUtils.argsSetting(zy_type_id)) {
                    EventBus.getDefault().post(new RealBleArgsSetEvent("0022","01"));
                }else{
                    EventBus.getDefault().post(new BleArgsSetEvent("0022"));

                }
                break;
            case R.id.rtv_jia_xia:
                if (BleTypeUtils.argsSetting(zy_type_id)) {
                    EventBus.getDefault().post(new RealBleArgsSetEvent("0020","01"));
                }else{
                    EventBus.getDefault().post(new BleArgsSetEvent("0020"));

                }
                break;
            case R.id.rtv_jian_shang:
                if (BleTypeUtils.argsSetting(zy_type_id)) {
                    EventBus.getDefault().post(new RealBleArgsSetEvent("0023","01"));
                }else{
                    EventBus.getDefault().post(new BleArgsSetEvent("0023"));

                }
                break;
            case R.id.rtv_jian_xia:
                if (BleTypeUtils.argsSetting(zy_type_id)) {
                    EventBus.getDefault().post(new RealBleArgsSetEvent("0021","01"));
                }else{
                    EventBus.getDefault().post(new BleArgsSetEvent("0021"));

                }
                break;
        }
    }

    /**
     * Shows a bottom sheet with a title and up to three options. A tapped row posts the code for
     * that row and dialog, stores the row's label text in the bean and the matching TextView, then
     * dismisses. Example: in the putongjumen dialog, tapping the second row posts code "0029" and
     * saves the moshi5 string as the juanmen value, which getData later shows as-is.
     */
    private void showBleListDialog(String title,String one, String second, String three) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        // Inflated with a null parent because the dialog supplies its own container through
        // setContentView.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ble_list, null);
        dialog.setContentView(view);
        TextView tvStatus = view.findViewById(R.id.tv_status);
        tvStatus.setText(title);
        TextView tv_one = view.findViewById(R.id.tv_one);
        TextView tv_two = view.findViewById(R.id.tv_two);
        TextView tv_three = view.findViewById(R.id.tv_three);
        tv_one.setText(one);
        tv_two.setText(second);
        tv_three.setText(three);
        // A GONE row cannot be tapped, so the third listener never runs for the two-option dialog.
        if(TextUtils.isEmpty(three)){
            tv_three.setVisibility(View.GONE);
        }
        tv_one.setOnClickListener(v -> {
            // Matching compares the title text with the current resource strings. A title that
            // matches none of them leaves the bean and labels untouched, and the dialog still
            // dismisses.
            if(title.equals(getString(R.string.yuzutiaozheng))){//遇阻调整
                if (BleTypeUtils.argsSetting(zy_type_id)) {
                    EventBus.getDefault().post(new RealBleArgsSetEvent("0024","01"));
                }else{
                    EventBus.getDefault().post(new BleArgsSetEvent("0024"));

                }
                bleDevA7ArgsBean.setYuzutiaozheng(one);
                tvYuzu.setText(one);
            }else if(title.equals(getString(R.string.putongjumen))){//设置普通卷门
                if (BleTypeUtils.argsSetting(zy_type_id)) {
                    EventBus.getDefault().post(new RealBleArgsSetEvent("0028","01"));
                }else{
                    EventBus.getDefault().post(new BleArgsSetEvent("0028"));

                }
                bleDevA7ArgsBean.setJuanmen(one);
                tvPutongJuanmen.setText(one);
            }else if(title.equals(getString(R.string.bolimenlingmindu))){//玻璃门灵敏度
                if (BleTypeUtils.argsSetting(zy_type_id)) {
                    EventBus.getDefault().post(new RealBleArgsSetEvent("002b","01"));
                }else{
                    EventBus.getDefault().post(new BleArgsSetEvent("002b"));

                }
                bleDevA7ArgsBean.setBolimen(one);
                tvBolimen.setText(one);
            }
            dialog.dismiss();
        });
        tv_two.setOnClickListener(view1 -> {
            if(title.equals(getString(R.string.yuzutiaozheng))){//遇阻调整
                if (BleTypeUtils.argsSetting(zy_type_id)) {
                    EventBus.getDefault().post(new RealBleArgsSetEvent("0025","01"));
                }else{
                    EventBus.getDefault().post(new BleArgsSetEvent("0025"));

                }
                bleDevA7ArgsBean.setYuzutiaozheng(second);
                tvYuzu.setText(second);
            }else if(title.equals(getString(R.string.putongjumen))){//设置普通卷门
                if (BleTypeUtils.argsSetting(zy_type_id)) {
                    EventBus.getDefault().post(new RealBleArgsSetEvent("0029","01"));
                }else{
                     EventBus.getDefault().post(new BleArgsSetEvent("0029"));

                }
                bleDevA7ArgsBean.setJuanmen(second);
                tvPutongJuanmen.setText(second);
            }else if(title.equals(getString(R.string.bolimenlingmindu))){//玻璃门灵敏度
                if (BleTypeUtils.argsSetting(zy_type_id)) {
                    EventBus.getDefault().post(new RealBleArgsSetEvent("002c","01"));
                }else{
                    EventBus.getDefault().post(new BleArgsSetEvent("002c"));

                }
                bleDevA7ArgsBean.setBolimen(second);
                tvBolimen.setText(second);
            }
            dialog.dismiss();
        });
        tv_three.setOnClickListener(view1 -> {
            if(title.equals(getString(R.string.yuzutiaozheng))){//遇阻调整没有第三项
            }else if(title.equals(getString(R.string.putongjumen))){//设置普通卷门
                if (BleTypeUtils.argsSetting(zy_type_id)) {
                    EventBus.getDefault().post(new RealBleArgsSetEvent("002a","01"));
                }else{
                    EventBus.getDefault().post(new BleArgsSetEvent("002a"));

                }
                bleDevA7ArgsBean.setJuanmen(three);
                tvPutongJuanmen.setText(three);
            }else if(title.equals(getString(R.string.bolimenlingmindu))){//玻璃门灵敏度
                if (BleTypeUtils.argsSetting(zy_type_id)) {
                    EventBus.getDefault().post(new RealBleArgsSetEvent("002d","01"));
                }else{
                    EventBus.getDefault().post(new BleArgsSetEvent("002d"));

                }
                bleDevA7ArgsBean.setBolimen(three);
                tvBolimen.setText(three);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Saves the bean under its keyhash after the base class teardown, whether or not anything
     * changed. Changes made while the screen is open reach the database only here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        a7BleArgsBeanDao.insertOrReplace(bleDevA7ArgsBean);
    }
}
