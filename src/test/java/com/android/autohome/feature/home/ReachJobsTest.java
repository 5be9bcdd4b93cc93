/*
 * Follows screens started from the add-device screen: the capture tile leads on to the scanner,
 * and the door rig screen opens on its Bluetooth page and switches pages by tab. Each test checks
 * the class and extras of the next started screen, or the fragment that `page` finds visible after
 * a tap. A fresh `HomeScreens` user is signed in for each test.
 */
package com.android.autohome.feature.home;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alnolor.sdk.entity.DeviceInfoEntity;
import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.door.ZySession;
import com.android.autohome.server.ZyArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static com.android.autohome.Screens.click;
import static com.android.autohome.feature.home.HomeScreens.clickRow;
import static com.android.autohome.feature.home.HomeScreens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Screens that an added screen starts: each is started with what it reads. */
@RunWith(RobolectricTestRunner.class)
public class ReachJobsTest {

    private final HomeScreens s = new HomeScreens();

    @Test
    public void theCapturePageOfTheAddGridOpensTheScannerForAddingADevice() {
        Activity grid = open("AddDriveActivity");
        // Row 0 of `rcv_camera` opens `CaptureActivity`; its right button starts the scanner with
        // status "1".
        clickRow(grid, R.id.rcv_camera, 0);
        Activity capture = Screens.next();
        assertEquals("com.android.autohome.feature.home.camera.CaptureActivity", capture.getClass().getName());
        click(capture, R.id.ll_right);
        Intent scanner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.autohome.common.ScannerActivity", scanner.getComponent().getClassName());
        assertEquals("1", scanner.getStringExtra("status"));
    }

    @Test
    public void theDoorScreenOpensOnItsBluetoothControlPageAndItsTabsSwitch() {
        ZyArea cloud = s.server.area(ZyArea.class);
        ZyArea.User zy = cloud.addUser();
        // Starts the zy session for this cloud user before the rig screen opens, and turns the
        // cloud's door JSON into the SDK's `DeviceInfoEntity` through fastjson.
        ZySession.start(zy);
        DeviceInfoEntity door = JSON.parseObject(cloud.addDevice(zy, "KHRIG=", "Back gate", 26, 1, "Doors").toJSONString(), DeviceInfoEntity.class);
        // `Launch` starts the rig screen from the given `BaseActivity` with the door, `0` and an
        // empty string; it opens on `BleOneFragment` titled with the door's name.
        DriveRigActivity.Launch((BaseActivity) open("AddDriveActivity"), door, 0, "");
        Activity rig = Screens.next();
        assertEquals("BleOneFragment", page(rig).getClass().getSimpleName());
        assertEquals("Back gate", ((TextView) page(rig).getView().findViewById(R.id.titleBar_title)).getText().toString());

        ((ViewGroup) ((ViewGroup) rig.findViewById(R.id.tab_drive)).getChildAt(0)).getChildAt(3).performClick();
        // Tapping child 3 of the tab strip's first child shows `DriveFourFragment`, titled "Device
        // settings".
        Screens.settle();
        assertEquals("DriveFourFragment", page(rig).getClass().getSimpleName());
        assertEquals("Device settings", ((TextView) page(rig).getView().findViewById(R.id.titleBar_title)).getText().toString());
    }

    /** The page of the screen that is shown. */
    private static Fragment page(Activity activity) {
        // Returns the first visible fragment in the manager's order, or null when none is visible.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
