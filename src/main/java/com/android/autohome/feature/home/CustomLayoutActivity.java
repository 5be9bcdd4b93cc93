/*
 * Lets the user pick one of three key layouts for a door on a 3-key or 4-key keyboard, and
 * remembers the choice in preferences per keyhash and door number. The launcher passes door
 * number, keyhash and key count as Intent extras. initView reads them, shows the matching block of
 * options and highlights the stored choice. onViewClicked repaints the three icons of that block
 * and writes the new code under the same preference key. A stored code is the key count times ten
 * plus the layout number, so 31 to 33 belong to the 3-key block and 41 to 43 to the 4-key block.
 */
package com.android.autohome.feature.home;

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
import com.android.autohome.utils.PreferenceUtil;

/**
 * 自定义按键布局
 */
public class CustomLayoutActivity extends BaseActivity {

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
    @BindView(R.id.check_1)
    LinearLayout check1;
    @BindView(R.id.check_2)
    LinearLayout check2;
    @BindView(R.id.check_3)
    LinearLayout check3;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.ll_3key)
    LinearLayout ll3key;
    @BindView(R.id.iv_1_2)
    ImageView iv12;
    @BindView(R.id.check_1_2)
    LinearLayout check12;
    @BindView(R.id.iv_2_2)
    ImageView iv22;
    @BindView(R.id.check_2_2)
    LinearLayout check22;
    @BindView(R.id.iv_3_2)
    ImageView iv32;
    @BindView(R.id.check_3_2)
    LinearLayout check32;
    @BindView(R.id.ll_4key)
    LinearLayout ll4key;

    /**
     * Together with keyhash, this forms the suffix of the preference key. Both values come only
     * from the launching Intent.
     */
    private String doorNum;
    private String keyhash;
    /**
     * Key count taken from the Intent. It selects which option block is shown and which default
     * code is read.
     */
    private int keyboardNum;
    /**
     * Layout code read in initView. Clicks write to preferences directly and do not update this
     * field, so it only reflects the state when the screen opened.
     */
    private int mode = 31;

    /**
     * Starts this screen. The extra names used here must match the ones initView reads back.
     */
    public static void Launch(Context context, String doorNum, String keyhash, int keyboardNum) {
        Intent intent = new Intent(context, CustomLayoutActivity.class);
        intent.putExtra("doorNum", doorNum);
        intent.putExtra("keyhash", keyhash);
        intent.putExtra("keyboardNum", keyboardNum);
        context.startActivity(intent);
    }

    /**
     * Nothing is loaded here, because all input arrives through the Intent.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_custom_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.jiemianbuju);
        Intent intent = getIntent();
        doorNum = intent.getStringExtra("doorNum");
        keyhash = intent.getStringExtra("keyhash");
        // A missing extra yields 3, so the 3-key block is the default.
        keyboardNum = intent.getIntExtra("keyboardNum", 3);
        // Only 3 and 4 are handled. Any other count leaves both blocks at their layout visibility
        // and leaves mode at its initial 31.
        if (keyboardNum == 3) {
            // Shows the 3-key block, hides the 4-key one and reads the saved code, defaulting to
            // 31. For example, keyhash "ab" and door "2" read the key "DEVICE_CUSTOM_LAYOUTab-2".
            ll3key.setVisibility(View.VISIBLE);
            ll4key.setVisibility(View.GONE);
            //模式 3即3键 4即4键 1即第一种 2即第二种 3即第三种
            mode = PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + keyhash + "-" + doorNum, 31);
        } else if (keyboardNum == 4) {
            // The 4-key case works the same way, but the default code is 41.
            ll3key.setVisibility(View.GONE);
            ll4key.setVisibility(View.VISIBLE);
            //模式 3即3键 4即4键 1即第一种 2即第二种 3即第三种
            mode = PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + keyhash + "-" + doorNum, 41);
        }
        // Only the selected icon is changed here. The other icons keep the image the layout gives
        // them, and a code outside 31–33 and 41–43 highlights nothing.
        if (mode == 31) {
            iv1.setImageResource(R.mipmap.icon_xiuanzhong_green);
        } else if (mode == 32) {
            iv2.setImageResource(R.mipmap.icon_xiuanzhong_green);
        } else if (mode == 33) {
            iv3.setImageResource(R.mipmap.icon_xiuanzhong_green);
        } else if (mode == 41) {
            iv12.setImageResource(R.mipmap.icon_xiuanzhong_green);
        } else if (mode == 42) {
            iv22.setImageResource(R.mipmap.icon_xiuanzhong_green);
        } else if (mode == 43) {
            iv32.setImageResource(R.mipmap.icon_xiuanzhong_green);
        }
    }


    /**
     * Each option repaints all three icons of its block, so exactly one shows the selected image.
     * It then saves its code under the same key initView reads. For example, a saved 42 highlights
     * iv22 the next time the screen opens.
     */
    @OnClick({R.id.ll_left, R.id.check_1, R.id.check_2, R.id.check_3,
            R.id.check_1_2, R.id.check_2_2, R.id.check_3_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // The back area closes the screen. The choice has already been saved on each
                // click, so nothing is written here.
                baseFinish();
                break;
            case R.id.check_1:
                iv1.setImageResource(R.mipmap.icon_xiuanzhong_green);
                iv2.setImageResource(R.mipmap.gxsb_k);
                iv3.setImageResource(R.mipmap.gxsb_k);
                //模式 3即3键 4即4键 1即第一种 2即第二种 3即第三种
                PreferenceUtil.putInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + keyhash + "-" + doorNum, 31);
                break;
            case R.id.check_2:
                iv1.setImageResource(R.mipmap.gxsb_k);
                iv2.setImageResource(R.mipmap.icon_xiuanzhong_green);
                iv3.setImageResource(R.mipmap.gxsb_k);
                //模式 3即3键 4即4键 1即第一种 2即第二种 3即第三种
                PreferenceUtil.putInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + keyhash + "-" + doorNum, 32);
                break;
            case R.id.check_3:
                iv1.setImageResource(R.mipmap.gxsb_k);
                iv2.setImageResource(R.mipmap.gxsb_k);
                iv3.setImageResource(R.mipmap.icon_xiuanzhong_green);
                //模式 3即3键 4即4键 1即第一种 2即第二种 3即第三种
                PreferenceUtil.putInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + keyhash + "-" + doorNum, 33);
                break;
            case R.id.check_1_2:
                iv12.setImageResource(R.mipmap.icon_xiuanzhong_green);
                iv22.setImageResource(R.mipmap.gxsb_k);
                iv32.setImageResource(R.mipmap.gxsb_k);
                //模式 3即3键 4即4键 1即第一种 2即第二种 3即第三种
                PreferenceUtil.putInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + keyhash + "-" + doorNum, 41);
                break;
            case R.id.check_2_2:
                iv12.setImageResource(R.mipmap.gxsb_k);
                iv22.setImageResource(R.mipmap.icon_xiuanzhong_green);
                iv32.setImageResource(R.mipmap.gxsb_k);
                //模式 3即3键 4即4键 1即第一种 2即第二种 3即第三种
                PreferenceUtil.putInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + keyhash + "-" + doorNum, 42);
                break;
            case R.id.check_3_2:
                iv12.setImageResource(R.mipmap.gxsb_k);
                iv22.setImageResource(R.mipmap.gxsb_k);
                iv32.setImageResource(R.mipmap.icon_xiuanzhong_green);
                //模式 3即3键 4即4键 1即第一种 2即第二种 3即第三种
                PreferenceUtil.putInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + keyhash + "-" + doorNum, 43);
                break;
        }
    }
}
