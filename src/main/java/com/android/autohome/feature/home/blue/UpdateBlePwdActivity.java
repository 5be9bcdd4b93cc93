/*
 * Shows a six-page illustrated guide while it listens for Bluetooth LE scan results, and unlocks
 * Save once an advertising device proves to carry the KeyHash given at launch. Each BleMacEvent is
 * parsed for a MAC, a type byte and one of three payload kinds. Pieces for the same MAC are merged
 * across events in a per-device map. When both key halves and the key tail are present and the
 * decoded halves equal myKeyHash, macAndKey4 is built and Save is enabled. Saving writes that
 * string to a device attribute through the SDK and closes the screen on success.
 */
package com.android.autohome.feature.home.blue;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.HomePagerAdapter;
import com.android.autohome.feature.home.blue.bean.KeyHashBean;
import com.android.autohome.feature.home.blue.fragment.UpdateBleGuideFragment;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.main.event.BleMacEvent;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.socks.library.KLog;
import com.alnolor.sdk.dao.ZYListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateBlePwdActivity extends BaseActivity {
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
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.ll_link_ing)
    LinearLayout llLinkIng;
    @BindView(R.id.ll_link_success)
    LinearLayout llLinkSuccess;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.indicator)
    CircleIndicator indicator;


    /**
     * 需要匹配的设备KeyHash，由启动参数传入
     */
    private String myKeyHash = "";

    /**
     * Pages and titles for the pager, kept in step: each guide page gets one empty title.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();
    private BluetoothAdapter bluetoothAdapter;
    //最终获取到的mac、keyEnd和BLE类型拼接成的字符串
    private String macAndKey4;

    /**
     * Partial advertisement data per device, keyed by the scanned MAC with colons removed. One
     * advert supplies only one of the 02, 03 or 04 payloads, so values gather here until all are
     * known.
     */
    private HashMap<String, KeyHashBean> map = new HashMap<>();

    /**
     * Launch activity.
     */
    public static void Launch(Context mContext, String KeyHash) {
        // The extra key must match the one read in initView, or myKeyHash comes back null.
        Intent intent = new Intent(mContext, UpdateBlePwdActivity.class);
        intent.putExtra("KeyHash", KeyHash);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_update_ble_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.huoqulanyaxinxi));

        // Null if the activity was started without the extra, and equalsIgnoreCase(null) in
        // onEvent is then always false, so Save never unlocks.
        myKeyHash = getIntent().getStringExtra("KeyHash");
        mFragments.add(UpdateBleGuideFragment.newInstance(getString(R.string.anzhukongzhixian), R.mipmap.lanya1));
        mFragments.add(UpdateBleGuideFragment.newInstance(getString(R.string.anzhushoubing), R.mipmap.lanya2));
        mFragments.add(UpdateBleGuideFragment.newInstance(getString(R.string.dkaishebeixiagai), R.mipmap.lanya3));
        mFragments.add(UpdateBleGuideFragment.newInstance(getString(R.string.anzhukongzhixian), R.mipmap.lanya4));
        mFragments.add(UpdateBleGuideFragment.newInstance(getString(R.string.yongqukazhenhuohuixinzghen), R.mipmap.lanya5));
        mFragments.add(UpdateBleGuideFragment.newInstance(getString(R.string.kandaozhishendengkuaisuan), R.mipmap.lanya6));
        mTitles.add("");
        mTitles.add("");
        mTitles.add("");
        mTitles.add("");
        mTitles.add("");
        mTitles.add("");
        // The indicator follows the pager, so it must be set after the adapter.
        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp.setAdapter(adapter);
        indicator.setViewPager(vp);
        // Save stays disabled and dimmed until onEvent finds a matching device; before that
        // macAndKey4 is still null.
        tvSave.setClickable(false);
        tvSave.setEnabled(false);
        tvSave.setAlpha(0.7f);

        checkBlePermission();
    }

    @Override
    protected void getData() {

    }

    /**
     * Delivered on the main thread, so the status panels and Save button can be changed directly
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleMacEvent message) {
        if (message == null) {
            return;
        }
        String macAddress = message.getMacAddress();
        // For example, A1:B2:C3:D4:E5:F6 becomes A1B2C3D4E5F6, used both as the map key and for
        // the comparison with the advertised MAC.
        String macAddressRemoveColons = macAddress.replace(":", "");

        String scanRecord16 = message.getScanRecord16();
        // manuId is chars 16 to 61, that is 46 hex chars or 23 bytes. Records shorter than 62
        // chars are ignored.
        if (scanRecord16.length() >= 62) {
            String manuId = scanRecord16.substring(16, 62);
            //按倒序取第2到第7字节拼接成MAC地址
            StringBuffer sb = new StringBuffer();
            byte[] bytes = BluetoothUtils.hexToByteArray(manuId);
            // Bytes 7 down to 2 give six bytes in reverse order, so the advertised MAC reads in
            // the same order as the scanned one.
            for (int i = 7; i > 1; i--) {
                sb.append(BluetoothUtils.byteToHex(bytes[i]));
            }
            KeyHashBean keyHashBean = null;
            // Case-insensitive lookup of a bean already filled from this device's earlier adverts.
            for (String key : map.keySet()) {
                if (key.equalsIgnoreCase(macAddressRemoveColons)) {
                    keyHashBean = map.get(key);
                }
            }
            //广播数据中的MAC与扫描到的MAC一致
            if (sb.toString().equalsIgnoreCase(macAddressRemoveColons)) {
                // manuData skips byte 0, the BLE type, so its first two chars are byte 1 of
                // manuId, which selects the payload kind below.
                String manuData = manuId.substring(2);
                //BLE类型
                String bleTypeData = manuId.substring(0, 2);
                String value103;
                // Kinds 03 and 02 each carry one 14-byte half of the key hash at manuId chars 16
                // to 43 (bytes 8 to 21). For any other kind the value stays empty.
                if (manuData.startsWith("03")) {
                    value103 = manuId.substring(16, 44);
                } else {
                    value103 = "";
                }
                String value102;
                if (manuData.startsWith("02")) {
                    value102 = manuId.substring(16, 44);
                } else {
                    value102 = "";
                }
                String keyEnd = "";
                String devTypeId = "";
                // Kind 04 carries the 4-byte key tail at bytes 8 to 11, plus a field at manuData
                // chars 26 to 37 (manuId chars 28 to 39) that picks the type id. Any value other
                // than the two listed falls back to 25.
                if (manuData.startsWith("04")) {
                    keyEnd = manuId.substring(16, 24);
                    KLog.e("keyEnd", keyEnd);
                    KLog.e("040404", manuData);
                    KLog.e("第五第六位", manuId.substring(24, 28));
                    KLog.e("04开头", manuData);
                    String substring = manuData.substring(26, 38);
                    //根据广播数据确定设备类型ID
                    if (substring.equalsIgnoreCase("ff3236ff3236")) {
                        KLog.e("我是26的设备类型");
                        devTypeId = "26";
                    } else if (substring.equalsIgnoreCase("ff0065ff0065")) {
                        devTypeId = "101";
                    } else {
                        KLog.e("我是25的设备类型");
                        devTypeId = "25";
                    }
                }
                // Only non-empty values overwrite, so an advert of one kind never erases what
                // another kind supplied earlier.
                if (keyHashBean != null) {
                    if (!TextUtils.isEmpty(value102)) {
                        keyHashBean.setA102(value102);
                    }
                    if (!TextUtils.isEmpty(value103)) {
                        keyHashBean.setA103(value103);
                    }
                    if (!TextUtils.isEmpty(keyEnd)) {
                        keyHashBean.setKeyend(keyEnd);
                    }
                    if (!TextUtils.isEmpty(devTypeId)) {
                        keyHashBean.setDevTypeId(devTypeId);
                    }
                } else {
                    keyHashBean = new KeyHashBean();
                    keyHashBean.setA102(value102);
                    keyHashBean.setA103(value103);
                    keyHashBean.setKeyend(keyEnd);
                    keyHashBean.setDevTypeId(devTypeId);
                }
                map.put(macAddressRemoveColons, keyHashBean);


                // Re-reads the merged bean; the key is complete once both halves and the tail have
                // arrived, in any order and over any number of events.
                for (String key : map.keySet()) {
                    if (key.equalsIgnoreCase(macAddressRemoveColons)) {
                        keyHashBean = map.get(key);
                        KLog.e("keyHashBean102", keyHashBean.getA102());
                        KLog.e("keyHashBean103", keyHashBean.getA103());
                        KLog.e("keyHashBeanKEYEND", keyHashBean.getKeyend());
                        KLog.e("keyHashBeanBLEType", bleTypeData);
                        if (!TextUtils.isEmpty(keyHashBean.getA102()) && !TextUtils.isEmpty(keyHashBean.getA103()) && !TextUtils.isEmpty(keyHashBean.getKeyend()) && !TextUtils.isEmpty(bleTypeData)) {
                            //103与102拼接后解码即为KeyHash
                            byte[] keyHashBytes = BluetoothUtils.hexToByteArray(keyHashBean.getA103() + keyHashBean.getA102());
                            // The 03 half comes first, then 02. The combined bytes, read as UTF-8
                            // text, must equal myKeyHash, ignoring case.
                            if (new String(keyHashBytes, StandardCharsets.UTF_8).equalsIgnoreCase(myKeyHash)) {
                                // Example: MAC A1B2C3D4E5F6, tail 0A0B0C0D and type 01 give
                                // a1b2c3d4e5f60a0b0c0d01, 22 lowercase hex chars.
                                macAndKey4 = (macAddressRemoveColons + keyHashBean.getKeyend() + bleTypeData).toLowerCase();
                                KLog.e("所要的数据", macAndKey4);

                                if (!TextUtils.isEmpty(macAndKey4)) {
                                    // Swaps the in-progress panel for the success panel and
                                    // restores Save to full opacity and clickability.
                                    llLinkSuccess.setVisibility(View.VISIBLE);
                                    llLinkIng.setVisibility(View.GONE);
                                    tvSave.setClickable(true);
                                    tvSave.setEnabled(true);
                                    tvSave.setAlpha(1.0f);
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    @OnClick({R.id.ll_left, R.id.tv_save})
    @Override
    public void onClick(View v) {
        // Both the back area and Save arrive here through the view binding; the id chooses the
        // action.
        switch (v.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_save:
                setAttr();
                break;
        }
    }

    private void setAttr() {
        KLog.e("macAndKey4", macAndKey4);
        // Sends macAndKey4 as the value of the blepwd@zot attribute for the device identified by
        // myKeyHash.
        new ZYSDKManage(mActivity).setDevAttrs(myKeyHash, "blepwd@zot", macAndKey4, new ZYListener() {
            @Override
            public void callBackRetcode(int retCode, String message) {
                // On success, posts the plain string Refresh_DeviceInfo on EventBus and closes.
                // Otherwise the screen stays open with Save still enabled.
                if (ZYerrorCodeUtils.isSuccess(UpdateBlePwdActivity.this, retCode, message)) {
                    EventBus.getDefault().post("Refresh_DeviceInfo");
                    baseFinish();
                }
            }
        });
    }
}
