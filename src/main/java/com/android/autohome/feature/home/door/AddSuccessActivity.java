/*
 * Shows the bind-success screen. Launch passes a key hash and a device type string as extras, and
 * initView sets the title and reads them back. Tapping rt_ok posts the "Refresh_HomeFragment"
 * string on EventBus, opens MainActivity and finishes this screen, while the back area in the
 * title bar only finishes.
 */
package com.android.autohome.feature.home.door;

import android.content.Context;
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
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.utils.BleTypeUtils;
import com.flyco.roundview.RoundTextView;

import org.greenrobot.eventbus.EventBus;

public class AddSuccessActivity extends BaseActivity {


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
    @BindView(R.id.rt_ok)
    RoundTextView rtOk;
    /**
     * True until the first rt_ok tap. The first tap picks a branch from vercode, and later taps go
     * straight to the refresh path.
     */
    private boolean isFirst=true;
    private String keyhash;
    private String vercode;

    /**
     * devType is stored under the extra key "vercode", the key initView reads, so the two must
     * change together.
     */
    public static void Launch(Context context, String keyhash ,
                              String devType){
        Intent intent=new Intent(context,AddSuccessActivity.class);
        intent.putExtra("keyhash",keyhash);
        intent.putExtra("vercode",devType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.bind_devive_success_title);
        Intent intent=getIntent();
        keyhash=intent.getStringExtra("keyhash");
        vercode=intent.getStringExtra("vercode");

    }

    @Override
    protected void getData() {

    }


    @OnClick({R.id.ll_left, R.id.rt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rt_ok:
                // On the first tap, a type string that BleTypeUtils judges BLE-only takes the
                // inline path, and any other goes through showPairCamera. Both post the refresh
                // event before launching MainActivity and finishing.
                if (isFirst){
                    isFirst=false;
                    if (BleTypeUtils.isOnlyBleStr(vercode)){
                        EventBus.getDefault().post("Refresh_HomeFragment");
                        MainActivity.Launch(AddSuccessActivity.this);
                        baseFinish();
                    }else {
                        showPairCamera();
                    }
                }else {
                    EventBus.getDefault().post("Refresh_HomeFragment");
                    MainActivity.Launch(AddSuccessActivity.this);
                    baseFinish();
                }
                break;

        }
    }


    /**
     * Performs the same three steps, in the same order, as the BLE-only branch of onViewClicked.
     */
    private void showPairCamera() {
        EventBus.getDefault().post("Refresh_HomeFragment");
        MainActivity.Launch(AddSuccessActivity.this);
        baseFinish();
    }

}
