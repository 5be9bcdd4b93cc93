/*
 * Runs a Bluetooth pairing step with a two-page swipe guide. Launch starts it for a result with
 * six string extras, initView reads them and ties the confirm button to the checkbox, and getData
 * fills the ViewPager. The pair button posts a BleNewDevArgEvent with command "38". The confirm
 * button either posts "finish_Pair" and finishes, when device_type_id is "-100", or opens
 * AddSuccessActivity. EventBus handlers keep the key map from a sticky HomeBindA4ListEvent and, on
 * pairing and status replies, search it for the entry whose value equals keyhashTarget.
 */
package com.android.autohome.feature.home.door;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.HomePagerAdapter;
import com.android.autohome.feature.home.door.fragment.BlueGuide1Fragment;
import com.android.autohome.feature.home.door.fragment.BlueGuide2Fragment;
import com.android.autohome.feature.home.event.BleNewDevArgEvent;
import com.android.autohome.feature.home.event.BlePairCallBackEvent;
import com.android.autohome.feature.home.event.BleSendSuccessEvent;
import com.android.autohome.feature.home.event.HomeBindA4ListEvent;
import com.android.autohome.feature.main.event.DevBleReceiveStatusEvent;
import com.android.autohome.utils.ToastUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlueSeaCodeActivity extends BaseActivity {


    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.textview_title)
    TextView textviewTitle;
    @BindView(R.id.relativelayout_pair)
    LinearLayout relativelayoutPair;
    @BindView(R.id.button_pair)
    Button buttonPair;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.checkbox_togo)
    CheckBox checkboxTogo;
    @BindView(R.id.button_pair_ok)
    Button buttonPairOk;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private String device_type_id;
    private String keyhashTarget;
    private String vercode;
    private String devNum;
    private String devTypeArgs;
    /**
     * Filled only by the sticky HomeBindA4ListEvent handler. Until then it is null, and every
     * lookup below is skipped.
     */
    private HashMap<String, String> bindMap;
    private String pair;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();

    /**
     * keyhash travels under "seriseNum" and devType under "vercode", the keys initView reads.
     * Results for this screen arrive with request code 100.
     */
    public static void Launch(Activity context, String device_type_id, String keyhash, String devType, String devNum, String pair, String devTypeArgs) {
        Intent intent = new Intent(context, BlueSeaCodeActivity.class);
        intent.putExtra("device_type_id", device_type_id);
        intent.putExtra("seriseNum", keyhash);
        intent.putExtra("vercode", devType);
        intent.putExtra("devNum", devNum);
        intent.putExtra("pair", pair);
        intent.putExtra("devTypeArgs", devTypeArgs);
        context.startActivityForResult(intent,100);

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_blue_sea_code;
    }


    @Override
    protected void getData() {

        mFragments.add(new BlueGuide1Fragment());
        mFragments.add(new BlueGuide2Fragment());
        // One empty title per fragment keeps mTitles the same length as mFragments, matched by
        // index.
        mTitles.add("");
        mTitles.add("");
        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp.setAdapter(adapter);
        // The indicator is attached after setAdapter so it can see the pager's two pages.
        indicator.setViewPager(vp);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        Intent intent = getIntent();
        device_type_id = intent.getStringExtra("device_type_id");
        keyhashTarget = intent.getStringExtra("seriseNum");
        vercode = intent.getStringExtra("vercode");
        devNum = intent.getStringExtra("devNum");
        pair = intent.getStringExtra("pair");
        devTypeArgs = intent.getStringExtra("devTypeArgs");
        // The confirm button starts unclickable. The listener below sets its clickability and the
        // matching background each time the checkbox changes.
        buttonPairOk.setClickable(false);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    buttonPairOk.setClickable(true);
                    buttonPairOk.setBackgroundResource(R.drawable.button_bg_shape_bind_device);
                } else {
                    buttonPairOk.setClickable(false);
                    buttonPairOk.setBackgroundResource(R.drawable.button_bg_shape_bind_device_nor);
                    return;
                }

            }
        });
    }

    @OnClick({R.id.ll_left, R.id.button_pair_ok, R.id.button_pair})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.button_pair://配对
                    // devNum gets a leading "0", so "5" is sent as "05" and "12" as "012", and a
                    // null devNum gives "0null". The BlePairCallBackEvent handler acts only on
                    // "38" replies.
                    EventBus.getDefault().post(new BleNewDevArgEvent("38", "0" + devNum, devTypeArgs));


                break;
            case R.id.button_pair_ok:
                // Checked again here, so a tap that reaches the handler while the box is clear
                // does nothing.
                if (checkbox.isChecked()) {

                    if (bindMap != null) {
                        // Stops at the first entry whose value equals keyhashTarget. keyhashTarget
                        // must be non-null, since equals is called on it.
                        for (Map.Entry<String, String> map : bindMap.entrySet()) {
                            String value = map.getValue();
                            if (keyhashTarget.equals(value)) {
                                String key = map.getKey();

                                break;
                            }
                        }
                    }
                    // device_type_id must be non-null here. The value "-100" ends the flow with a
                    // "finish_Pair" post and skips the success screen.
                    if (device_type_id.equals("-100")) {
                        EventBus.getDefault().post("finish_Pair");
                        baseFinish();
                        return;
                    }

                    // This screen is not finished here, so it stays under AddSuccessActivity in
                    // the task.
                    AddSuccessActivity.Launch(this, keyhashTarget, vercode);


                }
                break;

        }

    }

    /**
     * 此方法是获取本设备所管理的钥匙列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(HomeBindA4ListEvent event) {
        // Sticky delivery means a list posted before this activity registered still arrives, on
        // the main thread. The log line calls size() on both collections, so both must be
        // non-null.
        if (event != null) {

            LinkedHashSet a4List = event.getBindA4List();

            bindMap = event.getBindMap();
            KLog.e("HomeBindA4ListEvent", a4List.size()+"|"+bindMap.size());

        }
    }

    /**
     * 此方法是接收开关状态返回
     */
    @Subscribe()
    public void onEvent(DevBleReceiveStatusEvent event) {
        if (event != null) {
            String name = event.getName();
            String value = event.getValue();
            // split drops trailing empty strings, so "1,0" gives ["1","0"] but "," gives an empty
            // array, which the next check turns into an early return.
            String[] values = value.split(",");
            KLog.e("收到event内容", "属性名：" + name + "。属性值：" + value);
            if (values.length == 0) return;

            // Only a first field of "1" leads to the key lookup. Any other value is logged and
            // ignored.
            if (values[0].equals("1")) {


                if (bindMap != null) {
                    for (Map.Entry<String, String> map : bindMap.entrySet()) {
                        String value1 = map.getValue();
                        if (keyhashTarget.equals(value1)) {
                            String key = map.getKey();

                            break;
                        }
                    }
                }
            }
        }
    }


    @Subscribe()
    public void onEvent(BlePairCallBackEvent event) {
        if (event != null) {
            String macAddress = event.getMacAddress();
            String command = event.getCommand();
            // Only replies to command "38", the one the pair button sends, lead to the key lookup.
            if (command.equals("38")) {

                if (bindMap != null) {
                    for (Map.Entry<String, String> map : bindMap.entrySet()) {
                        String value = map.getValue();
                        if (keyhashTarget.equals(value)) {
                            String key = map.getKey();

                            break;
                        }
                    }
                }


            }


        }
    }

    @Subscribe()
    public void onEvent(BleSendSuccessEvent event) {
        if (event != null) {
            // Every BleSendSuccessEvent shows the success toast, whether or not bindMap has
            // arrived yet.
            ToastUtil.showToast(getString(R.string.operation_success));
            if (bindMap != null) {
                for (Map.Entry<String, String> map : bindMap.entrySet()) {
                    String value = map.getValue();
                    if (keyhashTarget.equals(value)) {
                        String key = map.getKey();

                        break;
                    }
                }
            }
        }
    }


}
