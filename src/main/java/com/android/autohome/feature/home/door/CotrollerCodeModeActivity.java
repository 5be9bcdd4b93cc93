/*
 * Hosts one of three code-mode pages in fragment_content, picked by the status extra, and returns
 * RESULT_OK when a "finish_Pair" event arrives. Launch packs the device and pairing values into
 * extras and starts the screen for a result. initView reads them, reattaches fragments the
 * FragmentManager restored, sets the title and calls setTabSelection. setTabSelection shares the
 * three fragment fields with hideFragements: it hides every page created so far, then adds the
 * chosen page on first use or shows it again.
 */
package com.android.autohome.feature.home.door;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.android.autohome.feature.home.door.fragment.SelectControllerCodeModeOneFragment;
import com.android.autohome.feature.home.door.fragment.SelectControllerCodeModeThreeFragment;
import com.android.autohome.feature.home.door.fragment.SelectControllerCodeModeTwoFragment;

import org.greenrobot.eventbus.Subscribe;

public class CotrollerCodeModeActivity extends BaseActivity {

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
    @BindView(R.id.fragment_content)    FrameLayout fragmentContent;

    /**
     * Copied from the launching intent in initView; only device_type_id and status are read in
     * this class, and the rest are held as received.
     */
    private String device_type_id;
    private String seriseNum;
    private String vercode ;
    private int status;
    private String devNum ;
    private String pair ;
    private int keyNum;
    private String keytNumber;
    private String devTypeArgs;

    /**
     * Starts the screen for a result with request code 100; this class sets RESULT_OK only in
     * finishConfig. keyNum and status are int extras, while the other values are Strings and may
     * be null.
     */
    public static void Launch(Activity activity, String device_type_id,
                              String seriseNum, String vercode, int status,
                              String devNum, String pair, int keyNum ,String keytNumber,String devTypeArgs) {
        Intent intent = new Intent(activity, CotrollerCodeModeActivity.class);
        intent.putExtra("device_type_id", device_type_id);
        intent.putExtra("seriseNum", seriseNum);
        intent.putExtra("vercode", vercode);
        intent.putExtra("status", status);
        intent.putExtra("devNum", devNum);
        intent.putExtra("pair", pair);
        intent.putExtra("keyNum", keyNum);
        intent.putExtra("keytNumber", keytNumber);
        intent.putExtra("devTypeArgs", devTypeArgs);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cotroller_code_mode;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        device_type_id = intent.getStringExtra("device_type_id");
        seriseNum = intent.getStringExtra("seriseNum");
        vercode = intent.getStringExtra("vercode");
        devNum = intent.getStringExtra("devNum");
        pair = intent.getStringExtra("pair");
        // A missing status means 0, which selects the first page; a missing keyNum means 3.
        status = intent.getIntExtra("status", 0);
        keyNum = intent.getIntExtra("keyNum", 3);
        keytNumber = intent.getStringExtra("keytNumber");
        devTypeArgs = intent.getStringExtra("devTypeArgs");
        // The manager is stored before the loop and before setTabSelection, which reads it from
        // this field.
        frangementmanager = getSupportFragmentManager();
        // Fragments restored with saved state are reused instead of adding new ones.
        for (Fragment restored : frangementmanager.getFragments()) {
            // Matching by class fills the field for each restored page's type; a page that was not
            // restored keeps a null field, and setTabSelection creates it later.
            if (restored instanceof SelectControllerCodeModeOneFragment) {
                mSelectControllerCodeModeOneFragment = (SelectControllerCodeModeOneFragment) restored;
            } else if (restored instanceof SelectControllerCodeModeTwoFragment) {
                mSelectControllerCodeModeTwoFragment = (SelectControllerCodeModeTwoFragment) restored;
            } else if (restored instanceof SelectControllerCodeModeThreeFragment) {
                mSelectControllerCodeModeThreeFragment = (SelectControllerCodeModeThreeFragment) restored;
            }
        }
        // The value "-100" selects the pairing title and any other value gets the add-device
        // title; the extra must be present, since equals is called on it.
        if (device_type_id.equals("-100")) {
            titleBarTitle.setText(getString(R.string.peiduishebei));
        } else {
            titleBarTitle.setText(R.string.add_device);
        }
        // For example, status 1 adds the second page on a fresh start, or shows the restored one
        // after recreation.
        setTabSelection(status);
    }

    @Override
    protected void getData() {


    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }

    /**
     * Each field stays null until its page is first added or found among restored fragments, so
     * the non-null fields are the pages attached to fragment_content.
     */
    SelectControllerCodeModeThreeFragment mSelectControllerCodeModeThreeFragment;
    SelectControllerCodeModeTwoFragment mSelectControllerCodeModeTwoFragment;
    SelectControllerCodeModeOneFragment mSelectControllerCodeModeOneFragment;


    /**
     * Builds one transaction that hides all existing pages, then adds or shows the page for index.
     * With only the first page attached, setTabSelection(2) hides the first page, creates the
     * third, adds it and commits. An index outside 0 to 2 matches no case, so the transaction is
     * never committed and nothing changes.
     */
    public void setTabSelection(int index) {
        FragmentManager fragmentManager = frangementmanager;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        clearselection();
        hideFragements(transaction);
        switch (index) {
            case 0:
                // The field is assigned before the add, so a later call with the same index takes
                // the show branch instead of adding a second copy.
                if (mSelectControllerCodeModeOneFragment == null) {
                    mSelectControllerCodeModeOneFragment = new SelectControllerCodeModeOneFragment();
                    transaction.add(R.id.fragment_content,
                            mSelectControllerCodeModeOneFragment, "home");
                } else {
                    transaction.show(mSelectControllerCodeModeOneFragment);
                }
                // The hides recorded by hideFragements take effect only through this commit,
                // together with the add or show.
                transaction.commit();
                break;
            case 1:
                if (mSelectControllerCodeModeTwoFragment == null) {
                    mSelectControllerCodeModeTwoFragment = new SelectControllerCodeModeTwoFragment();
                    transaction.add(R.id.fragment_content,
                            mSelectControllerCodeModeTwoFragment, "home");
                } else {
                    transaction.show(mSelectControllerCodeModeTwoFragment);
                }
                transaction.commit();
                break;
            case 2:
                if (mSelectControllerCodeModeThreeFragment == null) {
                    mSelectControllerCodeModeThreeFragment = new SelectControllerCodeModeThreeFragment();
                    transaction.add(R.id.fragment_content,
                            mSelectControllerCodeModeThreeFragment, "home");
                } else {
                    transaction.show(mSelectControllerCodeModeThreeFragment);
                }
                transaction.commit();
                break;
        }
    }

    public void clearselection() {

    }

    /**
     * 隐藏已经显示的fragment
     *
     * @param transaction
     */
    public void hideFragements(FragmentTransaction transaction) {
        // A null field is a page that was never created, so there is nothing to hide.
        if (mSelectControllerCodeModeOneFragment != null)
            transaction.hide(mSelectControllerCodeModeOneFragment);
        if (mSelectControllerCodeModeTwoFragment != null)
            transaction.hide(mSelectControllerCodeModeTwoFragment);
        if (mSelectControllerCodeModeThreeFragment != null)
            transaction.hide(mSelectControllerCodeModeThreeFragment);
    }
    FragmentManager frangementmanager;

    /**
     * The result is set first so it is already in place when baseFinish runs.
     */
    public void finishConfig() {
        setResult(RESULT_OK);
        baseFinish();
    }

    /**
     * EventBus delivers posted String events here; only the exact text "finish_Pair" triggers
     * finishConfig, and other strings are ignored.
     */
    @Subscribe
    @Override
    public void onEvent(String strings) {

        if (strings.equals("finish_Pair")) {
            finishConfig();
        }
    }
}
