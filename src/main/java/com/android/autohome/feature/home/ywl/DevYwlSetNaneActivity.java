/*
 * Screen for setting the name and icon of a device before saving it. initView reads the relation
 * id, device id and device record from the launching intent. getData fetches the user's device
 * list and proposes a default name from a stored device count, comparing against the relation_id
 * that initView set. Rows open child screens for the name and icon, and their results come back
 * through onActivityResult to update the shown name, icon and class. The next button sends the
 * shown name and chosen icon to the server, and on success signals a home refresh and opens the
 * main activity.
 */
package com.android.autohome.feature.home.ywl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.ChangeIconActivity;
import com.android.autohome.feature.home.bean.Dev4gListBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.door.SetDeviceNameActivity;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.flyco.roundview.RoundTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DevYwlSetNaneActivity extends BaseActivity {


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
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.ll_set_name)
    LinearLayout llSetName;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @BindView(R.id.ll_set_icon)
    LinearLayout llSetIcon;
    @BindView(R.id.tv_classify_name)
    TextView tvClassifyName;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.rt_next)
    RoundTextView rtNext;

    /**
     * Result code that a child screen returns with a new name in the deviceName extra; kept
     * distinct from RESULT_OK, which carries a class name.
     */
    public static final int RESULT_SUCCESS = 200;
    private String classes_name;
    private String relation_id, device_id;
    /**
     * Icon chosen on the icon screen; while it is null or empty, editorDev4G sends a default icon
     * instead.
     */
    private String iconUrl;
    private Dev4gListData data4g;

    /**
     * Starts this screen for a result with request code 100. data4g travels as a serializable
     * extra and is read back in initView.
     */
    public static void Launch(BaseActivity baseActivity,String relation_id,String device_id, Dev4gListData data4g) {
        Intent intent = new Intent(baseActivity, DevYwlSetNaneActivity.class);
        intent.putExtra("relation_id",relation_id);
        intent.putExtra("device_id",device_id);
        intent.putExtra("data4g",data4g);
        baseActivity.startActivityForResult(intent, 100);
    }

    @Override
    protected void getData() {
        new OkgoNetwork(mActivity).Dev4GList(new BeanCallback<Dev4gListBean>(this, Dev4gListBean.class, false) {

            @Override
            public void onSuccess(Dev4gListBean bean, String msg) {
                // Checks whether this relation already appears in the fetched list. If it does,
                // the stored count already includes it and is used as is; otherwise the next
                // number is proposed. Example: DEVICE_COUNT "2" gives suffix 2 when found and 3
                // when not. A stored value that is not an integer makes Integer.valueOf throw
                // NumberFormatException.
                List<Dev4gListData> result = bean.getResult();
                boolean flag = false;
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).getRelation_id().equals(relation_id)) {
                        flag = true;
                        break;
                    }
                }
                Integer deviceCountStr = Integer.valueOf(PreferenceUtil.getPreference_String("DEVICE_COUNT", "0"));
                if (flag) {
                    tvDeviceName.setText(getString(R.string.lianba) + deviceCountStr);
                } else {
                    // Parenthesised so the count is added before concatenation; without them a
                    // count of 2 would yield "21" instead of "3".
                    tvDeviceName.setText(getString(R.string.lianba) + (deviceCountStr + 1));
                }

            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.add_device));
        Intent intent = getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        data4g = (Dev4gListData) intent.getSerializableExtra("data4g");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dev_ywl_set_nane;
    }

    @Override
    @OnClick({R.id.ll_left, R.id.ll_set_name, R.id.ll_set_icon, R.id.ll_classify, R.id.rt_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_set_name:
                // Both child screens get the name currently shown, so they start from the proposed
                // default or from an earlier edit.
                SetDeviceNameActivity.Launch(this, tvDeviceName.getText().toString());
                break;
            case R.id.ll_set_icon:
                ChangeIconActivity.Launch(mActivity, tvDeviceName.getText().toString());
                break;
            case R.id.ll_classify:

                break;
            case R.id.rt_next:
                editorDev4G();
                break;
        }
    }

    private void editorDev4G() {
        // Sends the name currently shown, either the proposed default or the one returned by the
        // name screen. TextUtils.isEmpty treats null and "" alike, so a fixed default icon address
        // is sent when no icon was chosen.
        new OkgoNetwork(this).editLianba4G(relation_id, device_id,"3",tvDeviceName.getText().toString(), TextUtils.isEmpty(iconUrl) ? "http://assets.example/public/system/images/icon/20180417/ghtb_two.png" :  iconUrl, new BeanCallback<StringBean>(this,StringBean.class,true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                // Posts a plain string event that subscribers match on to reload the home list,
                // then opens the main activity.
                EventBus.getDefault().post("Refresh_HomeFragment");
                MainActivity.Launch(mActivity);
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null) {
            if (resultCode == RESULT_OK) {
                classes_name = data.getStringExtra("classes_name");
                tvClassifyName.setText(classes_name);
            }

            else if(resultCode == RESULT_SUCCESS) {
                String deviceName = data.getStringExtra("deviceName");
                tvDeviceName.setText(deviceName);
            }

            else if(resultCode == ChangeIconActivity.RESULT_CODE_ICON) {
                // Kept so that editorDev4G sends the chosen icon instead of the default.
                iconUrl = data.getStringExtra("iconUrl");
                ImageUtil.loadImage(iconUrl, ivIcon);
            }
        }

    }
}
