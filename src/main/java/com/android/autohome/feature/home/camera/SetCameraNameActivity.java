/*
 * Names a camera either before adding it or when renaming an existing one, depending on which
 * Launch overload started the screen: a deviceId means rename, otherwise the verify code, serial
 * and type id are kept for an add. getData fetches the camera list to build a default name. The
 * name row opens SetCameraName2Activity for editing, and the edited name comes back through
 * onActivityResult into tvName. The next button sends an add or update request; on success it
 * posts a refresh event, returns RESULT_SUCCESS and finishes.
 */
package com.android.autohome.feature.home.camera;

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
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;

import org.greenrobot.eventbus.EventBus;

public class SetCameraNameActivity extends BaseActivity {
    /**
     * Returned to the caller on success. Callers also start this screen with request code 200.
     */
    public static final int RESULT_SUCCESS = 200;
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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rt_next)
    RoundTextView rtNext;
    /**
     * Add mode fills the first three fields from the intent, while rename mode fills only
     * deviceId. An empty deviceId selects add mode in every branch below.
     */
    private String mVerifyCode, mDeviceSerial, device_type_id, deviceId;

    /**
     * Add mode: the second argument is stored under the mDeviceSerial key.
     */
    public static void Launch(BaseActivity activity, String mVerifyCode, String mDeviceNum, String device_type_id) {
        Intent intent = new Intent(activity, SetCameraNameActivity.class);
        intent.putExtra("mVerifyCode", mVerifyCode);
        intent.putExtra("mDeviceSerial", mDeviceNum);
        intent.putExtra("device_type_id", device_type_id);
        activity.startActivityForResult(intent, 200);
    }

    public static void Launch(BaseActivity activity, String deviceId) {
        Intent intent = new Intent(activity, SetCameraNameActivity.class);
        intent.putExtra("deviceId", deviceId);
        activity.startActivityForResult(intent, 200);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set_camera_name;
    }

    @Override
    protected void getData() {
        OkgoNetwork.getStatic(mActivity).getCameraList("", new BeanCallback<CameraBottomListBean>(mActivity, CameraBottomListBean.class, true) {
            @Override
            public void onSuccess(CameraBottomListBean bean, String msg) {
                // Stores the list size as text, so a list of 3 cameras stores "3".
                PreferenceUtil.setPreference_String("CAMERA_COUNT", bean.getResult().size() + "");
                // deviceId is read when the response arrives, so it relies on initView having
                // filled it by then.
                if (TextUtils.isEmpty(deviceId)) {
                    // In add mode the new camera is numbered one past the count. With 3 cameras,
                    // the R.string.shexiangtou text gets 4 appended, while in rename mode the same
                    // list gives 3.
                    Integer cameraCount = Integer.valueOf(PreferenceUtil.getPreference_String("CAMERA_COUNT", "0"));
                    tvName.setText(getString(R.string.shexiangtou) + (cameraCount + 1));
                } else {
                    Integer cameraCount = Integer.valueOf(PreferenceUtil.getPreference_String("CAMERA_COUNT", "0"));
                    tvName.setText(getString(R.string.shexiangtou) + cameraCount);
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.shebeiming));
        // The right title-bar item is hidden because the rt_next button submits instead.
        llRight.setVisibility(View.GONE);
        Intent intent = getIntent();
        mVerifyCode = intent.getStringExtra("mVerifyCode");
        mDeviceSerial = intent.getStringExtra("mDeviceSerial");
        device_type_id = intent.getStringExtra("device_type_id");
        deviceId = intent.getStringExtra("deviceId");
    }

    @OnClick({R.id.ll_left, R.id.rt_next, R.id.ll_device_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rt_next:
                // The check uses the trimmed text, and the trimmed text is also what gets sent.
                if (TextUtils.isEmpty(tvName.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.please_input_device_name));
                    return;
                }
                // An empty or null deviceId means add mode.
                if (TextUtils.isEmpty(deviceId))
                    addCamera(tvName.getText().toString().trim());
                else upDateCameraName(deviceId, tvName.getText().toString().trim());
                break;
            case R.id.ll_device_name:
                // The edited name returns through onActivityResult.
                SetCameraName2Activity.Launch(this, tvName.getText().toString());
                break;
        }
    }

    private void addCamera(final String name) {
        // Both onSuccess and onDefeat dismiss this dialog.
        showLoadingDialog();
        OkgoNetwork.getStatic(this).addEZDevice(mVerifyCode, mDeviceSerial, name, "", device_type_id, new BeanCallback<StringBean>(SetCameraNameActivity.this, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                dismissDialog();
                // Posts this string on the default EventBus so that subscribers to it can reload.
                EventBus.getDefault().post("Refresh_HomeFragment");
                ToastUtil.showToast(bean.getMsg());
                // setResult must come before baseFinish so the caller receives RESULT_SUCCESS.
                setResult(RESULT_SUCCESS);
                baseFinish();
            }

            @Override
            public void onDefeat(StringBean bean, String path, String msg) {
                dismissDialog();
                // On failure the screen stays open and the user can try again.
                ToastUtil.showToast(msg);
            }
        });
    }

    private void upDateCameraName(String deviceId, String deviceName) {
        // Unlike addCamera, this shows no loading dialog and has no failure override, so a failed
        // rename gets only BeanCallback's default handling.
        OkgoNetwork.getStatic(this).updateDeviceName(deviceId, deviceName, new BeanCallback<StringBean>(SetCameraNameActivity.this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                EventBus.getDefault().post("Refresh_HomeFragment");
                ToastUtil.showToast(bean.getMsg());
                setResult(RESULT_SUCCESS);
                baseFinish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode. SetCameraName2Activity sends 200 with the
        // deviceName extra, but leaving it via ll_left sets no result, so tvName keeps its value.
        if (data != null && resultCode == 200) {
            String deviceName = data.getStringExtra("deviceName");
            tvName.setText(deviceName);
        }
    }
}
