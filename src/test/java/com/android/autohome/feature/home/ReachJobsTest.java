package com.android.autohome.feature.home;

import android.app.Activity;
import android.content.Intent;

import com.android.autohome.R;
import com.android.autohome.Screens;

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
        clickRow(grid, R.id.rcv_camera, 0);
        Activity capture = Screens.next();
        assertEquals("com.android.autohome.feature.home.camera.CaptureActivity", capture.getClass().getName());
        click(capture, R.id.ll_right);
        Intent scanner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.autohome.common.ScannerActivity", scanner.getComponent().getClassName());
        assertEquals("1", scanner.getStringExtra("status"));
    }
}
