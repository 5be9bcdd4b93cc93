package com.android.autohome.feature.ble;

import android.app.Activity;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.device.HandleDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HandleJobsTest {

    /** Connects to the handle in range and opens the function list behind "next". */
    private static Activity functions(BleScreens s) {
        Activity configure = BleScreens.open("buy.manage.handleshank.ConfigureHandleActivity");
        Screens.idle(2500);
        assertTrue("the handle in range is connected", s.air.find(HandleDevice.class).isConnected());
        BleScreens.click(configure, R.id.tv_next);
        return Screens.next();
    }

    @Test
    public void theDoorCountScreenReadsTheCountFromTheHandle() {
        BleScreens s = new BleScreens();
        Activity functions = functions(s);
        BleScreens.row(functions, R.id.rcv, 2);
        Activity count = Screens.next();
        Screens.idle(500);
        BleScreens.click(count, R.id.tv_btn);
        Screens.idle(500);
        assertEquals(s.air.find(HandleDevice.class).openings + "次", BleScreens.text(count, R.id.tv_open_num));
    }
}
