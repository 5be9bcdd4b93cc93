/*
 * Shows the outcome of adding a device, picked by the "status" extra, and keeps the continue
 * button locked until the checkbox is ticked. Launch packs keyhash and status into the intent.
 * initView reads them back into fields and wires the checkbox. onViewClicked, reached through the
 * generated binding's click listeners, reuses those fields to open DoorWifiActivity. Which
 * DoorWifiActivity.Launch overload it calls depends on the same status value.
 */
package com.android.autohome.feature.home.camera;

import am.widget.multiactiontextview.MultiActionTextView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.door.DoorWifiActivity;
import com.flyco.roundview.RoundTextView;

public class AddDevWifiHelpActivity extends BaseActivity {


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
    @BindView(R.id.tv_serial)
    TextView tvSerial;
    @BindView(R.id.tv_sult)
    TextView tvSult;
    @BindView(R.id.mat_tv_content)
    MultiActionTextView matTvContent;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.card_message)
    CardView cardMessage;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.rt_btn)
    RoundTextView rtBtn;
    /**
     * Filled from the intent extras in initView and read again on every button click, so both must
     * be set before any click can arrive.
     */
    private String keyhash;
    private String status;

    /**
     * Starts the screen for a result with request code 100, so whatever this activity or its
     * children report comes back to the caller's onActivityResult.
     */
    public static void Launch(Activity mActivity, String keyhash, String status) {
        Intent intent = new Intent(mActivity, AddDevWifiHelpActivity.class);
        intent.putExtra("keyhash", keyhash);
        intent.putExtra("status", status);
        mActivity.startActivityForResult(intent, 100);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_add_dev_wifi_help;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        titleBarTitle.setText(R.string.add_device);
        Intent intent = getIntent();
        keyhash = intent.getStringExtra("keyhash");
        status = intent.getStringExtra("status");
        // Precondition: the status extra must be non-null, because equals is called on it
        // directly; any value other than "1" or "2" leaves tvSult with the text from the layout.
        if (status.equals("1")){

            tvSult.setText(getString(R.string.wifimokuaitianjiachenggong));
        }else if (status.equals("2")){
            tvSult.setText(getString(R.string.add_success));
        }


        // The button starts unclickable and only the checkbox listener below unlocks it, so the
        // user must confirm before moving on.
        rtBtn.setClickable(false);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean isChecked) {
                // The colour goes through the RoundTextView delegate so the rounded background is
                // repainted; checked gives theme_color and clickable, unchecked gives
                // theme_color_lock and not clickable.
                if (isChecked){
                    rtBtn.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color));
                    rtBtn.setClickable(true);
                }else {
                    rtBtn.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
                    rtBtn.setClickable(false);

                }
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.rt_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rt_btn:
                // Status "1" calls the overload taking the int 1 and status "2" the one taking
                // "wifi", both with the same "22" and empty argument; any other status makes the
                // click do nothing.
                if (status.equals("1")){
                    DoorWifiActivity.Launch(mActivity,keyhash,"22","",1);
                }else if (status.equals("2")){
                    DoorWifiActivity.Launch(mActivity,keyhash,"22","","wifi");
                }
                break;
        }
    }

}
