/*
 * Hosts one of three pairing-mode fragments inside fragment_content and lets the title bar switch
 * a Bluetooth flag. Launch packs the pairing parameters into extras and starts the screen for a
 * result with request code 100. initView reads them, reattaches any fragments the system restored,
 * then calls setTabSelection with the status extra to add or show the matching fragment. The
 * useBle flag starts from its extra and is flipped by ll_right only when
 * BleTypeUtils.isPriorityBle accepts zy_type_id. A "finish_Pair" string on EventBus ends the
 * screen with RESULT_OK.
 */
package com.android.autohome.feature.home.dev4g;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.dev4g.fragment.SelectControllerCodeModeOne4gFragment;
import com.android.autohome.feature.home.dev4g.fragment.SelectControllerCodeModeThree4gFragment;
import com.android.autohome.feature.home.dev4g.fragment.SelectControllerCodeModeTwo4gFragment;
import com.android.autohome.utils.BleTypeUtils;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CotrollerCodeMode4gActivity extends BaseActivity {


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
    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    /**
     * Shared by setTabSelection and hideFragements; it is assigned in initView before the first
     * transaction, so neither may run earlier.
     */
    FragmentManager frangementmanager;
    /**
     * Each of these three stays null until its fragment is added or found among restored
     * fragments; hideFragements and setTabSelection read null as "not yet in the container".
     */
    SelectControllerCodeModeOne4gFragment mSelectControllerCodeModeOneFragment;
    SelectControllerCodeModeTwo4gFragment mSelectControllerCodeModeTwoFragment;
    SelectControllerCodeModeThree4gFragment mSelectControllerCodeModeThreeFragment;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    private String deviceType;
    private String device_seria;
    /**
     * Current pairing choice. It starts from the useBle extra, defaulting to false, and is flipped
     * only by the ll_right click.
     */
    private boolean useBle;
    private String zy_type_id;

    @Override
    protected void getData() {

    }

    /**
     * Public so code holding this activity can read the choice as changed by the title bar, not
     * just the launch value.
     */
    public boolean getUseBleStatus() {
        return useBle;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cotroller_code_mode;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.peiduishebei));
        Intent intent = getIntent();
        String relation_id = intent.getStringExtra("relation_id");
        String device_id = intent.getStringExtra("device_id");
        String keyNumber = intent.getStringExtra("keyNumber");
        String ctwing_telecontrol_id = intent.getStringExtra("ctwing_telecontrol_id");
        String telecontrol_id = intent.getStringExtra("telecontrol_id");
        String telecontrol_name = intent.getStringExtra("telecontrol_name");
        deviceType = intent.getStringExtra("deviceType");
        KLog.e("涂鸦",deviceType+"");
        device_seria = intent.getStringExtra("device_seria");
        zy_type_id = intent.getStringExtra("zy_type_id");
        useBle = intent.getBooleanExtra("useBle",false);
        // Unchecked cast: Launch stores the list as a Serializable, so the runtime type is
        // whatever List implementation the caller passed.
        List<String> telecontrol_types = (List<String>) intent.getSerializableExtra("telecontrol_types");
        // Selects the fragment (0, 1 or 2); a missing extra gives 0.
        int status = intent.getIntExtra("status", 0);
        frangementmanager = getSupportFragmentManager();
        // Fragments restored with saved state are reused instead of adding new ones.
        for (Fragment restored : frangementmanager.getFragments()) {
            if (restored instanceof SelectControllerCodeModeOne4gFragment) {
                mSelectControllerCodeModeOneFragment = (SelectControllerCodeModeOne4gFragment) restored;
            } else if (restored instanceof SelectControllerCodeModeTwo4gFragment) {
                mSelectControllerCodeModeTwoFragment = (SelectControllerCodeModeTwo4gFragment) restored;
            } else if (restored instanceof SelectControllerCodeModeThree4gFragment) {
                mSelectControllerCodeModeThreeFragment = (SelectControllerCodeModeThree4gFragment) restored;
            }
        }
        // Must follow the restore loop. With the fields filled, setTabSelection shows the existing
        // fragment instead of adding a second copy next to the restored one.
        setTabSelection(status);

        // The right button appears only for these type ids. Its label is picked from useBle the
        // same way the click handler sets it, so the text and the flag stay in step.
        if(BleTypeUtils.isPriorityBle(zy_type_id)){
            llRight.setVisibility(View.VISIBLE);
            if(useBle)
                titleBarRight.setText(R.string.qiehuanzhinnegpeidui);
            else
                titleBarRight.setText(R.string.qiehuanlanyapeidui);
        }

    }

    /**
     * Every argument becomes an extra under its own key; remote_num goes under "remoteNum", and
     * telecontrol_types is cast to Serializable. Request code 100 lets the caller spot the
     * RESULT_OK that finishConfig sets.
     */
    public static void Launch(Activity activity, String relation_id, String device_id, String keyNumber, int status,
                              String ctwing_telecontrol_id, String telecontrol_id, String telecontrol_name, String remote_num,
                              String zy_type_id,List<String> telecontrol_types,boolean useBle,String deviceType,String device_seria) {
        Intent intent = new Intent(activity, CotrollerCodeMode4gActivity.class);
        intent.putExtra("relation_id", relation_id);
        intent.putExtra("device_id", device_id);
        intent.putExtra("keyNumber", keyNumber);
        intent.putExtra("status", status);
        intent.putExtra("ctwing_telecontrol_id", ctwing_telecontrol_id);
        intent.putExtra("telecontrol_id", telecontrol_id);
        intent.putExtra("telecontrol_name", telecontrol_name);
        intent.putExtra("remoteNum", remote_num);
        intent.putExtra("zy_type_id",zy_type_id);
        intent.putExtra("useBle",useBle);
        intent.putExtra("deviceType",deviceType);
        intent.putExtra("device_seria",device_seria);
        intent.putExtra("telecontrol_types",(Serializable) telecontrol_types);
        activity.startActivityForResult(intent, 100);

    }

    @Override
    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                // Same gate as in initView, so for other type ids the click changes nothing.
                // Example: useBle true becomes false and the label switches to qiehuanlanyapeidui.
                if(BleTypeUtils.isPriorityBle(zy_type_id)){
                    if(useBle){
                        titleBarRight.setText(R.string.qiehuanlanyapeidui);
                        useBle=false;
                    }else{
                        titleBarRight.setText(R.string.qiehuanzhinnegpeidui);
                        useBle=true;
                    }
                }
                break;
        }
    }

    /**
     * Hides every fragment already created, then adds the chosen one the first time or shows it
     * later, all in one faded transaction. Example: index 1 with only fragment One present hides
     * One, adds Two and commits. Any index other than 0, 1 or 2 never reaches commit, so the
     * queued hides never run and nothing changes.
     */
    public void setTabSelection(int index) {
        FragmentTransaction fragmentTransaction = frangementmanager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        clearselection();
        hideFragements(fragmentTransaction);
        switch (index) {
            case 0:
                if (mSelectControllerCodeModeOneFragment == null) {
                    mSelectControllerCodeModeOneFragment = new SelectControllerCodeModeOne4gFragment();
                    // All three fragments share the tag "home", so a lookup by tag cannot tell
                    // them apart; the restore loop in initView matches by class instead.
                    fragmentTransaction.add(R.id.fragment_content, mSelectControllerCodeModeOneFragment, "home");
                } else {
                    fragmentTransaction.show(mSelectControllerCodeModeOneFragment);
                }
                fragmentTransaction.commit();
                break;
            case 1:
                if (mSelectControllerCodeModeTwoFragment == null) {
                    mSelectControllerCodeModeTwoFragment = new SelectControllerCodeModeTwo4gFragment();
                    fragmentTransaction.add(R.id.fragment_content, mSelectControllerCodeModeTwoFragment, "home");
                } else {
                    fragmentTransaction.show(mSelectControllerCodeModeTwoFragment);
                }
                fragmentTransaction.commit();
                break;
            case 2:
                if (mSelectControllerCodeModeThreeFragment == null) {
                    mSelectControllerCodeModeThreeFragment = new SelectControllerCodeModeThree4gFragment();
                    fragmentTransaction.add(R.id.fragment_content, mSelectControllerCodeModeThreeFragment, "home");
                } else {
                    fragmentTransaction.show(mSelectControllerCodeModeThreeFragment);
                }
                fragmentTransaction.commit();
                break;
        }
    }


    /**
     * Called by setTabSelection before hiding; its body is empty.
     */
    public void clearselection() {
    }

    /**
     * Only queues hide operations on the given transaction; the caller must commit it.
     */
    public void hideFragements(FragmentTransaction fragmentTransaction) {

        if (mSelectControllerCodeModeOneFragment != null) {
            fragmentTransaction.hide(mSelectControllerCodeModeOneFragment);
        }
        if (mSelectControllerCodeModeTwoFragment != null) {
            fragmentTransaction.hide(mSelectControllerCodeModeTwoFragment);
        }
        if (mSelectControllerCodeModeThreeFragment != null) {
            fragmentTransaction.hide(mSelectControllerCodeModeThreeFragment);
        }

    }

    public void finishConfig(){
        // -1 is Activity.RESULT_OK, the value the launching activity receives for request code
        // 100.
        setResult(-1);
        baseFinish();
    }

    @Override
    @Subscribe
    public void onEvent(String s) {
        switch (s) {
            case "finish_Pair":
                finishConfig();
                break;
        }
    }

}
