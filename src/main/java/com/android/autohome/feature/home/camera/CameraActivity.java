package com.android.autohome.feature.home.camera;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.widget.dlroundmenuview.DLRoundMenuView;

/**
 * Live view of one EZVIZ camera opened from the home camera grid (camera + channel number);
 * the back arrow returns RESULT_OK so the grid refreshes.
 */
public class CameraActivity extends BaseActivity {
    RecyclerView rcv;
    DLRoundMenuView dlRmv;
    LinearLayout realplayPageLy;
    ImageView iv_full_back;
    RelativeLayout textview_screen;
    RelativeLayout rl_talk;
    RelativeLayout rlCloud;
    RelativeLayout rlSd;
    RelativeLayout rlArrowUp;
    RelativeLayout rlArrowRight;
    RelativeLayout rlArrowDown;
    RelativeLayout rlArrowLeft;
    RelativeLayout rlTalkFull;
    ImageView iv_talk_new;
    private CameraBottomListBean.ResultBean camera;
    private int channelNo;

    public static void Launch(BaseActivity activity, CameraBottomListBean.ResultBean item, int channelNo, int requestCode) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("camera", item);
        intent.putExtra("channelNo", channelNo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        camera = (CameraBottomListBean.ResultBean) getIntent().getSerializableExtra("camera");
        channelNo = getIntent().getIntExtra("channelNo", 1);
        iv_full_back.setOnClickListener(v -> {
            setResult(RESULT_OK);
            baseFinish();
        });
    }

    @Override
    protected void getData() {
    }
}
