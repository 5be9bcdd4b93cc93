package com.android.autohome.feature.ble;

import android.app.Activity;

import com.android.autohome.Screens;
import com.android.autohome.device.AnlinDevice;
import com.android.autohome.server.StandInServer;
import com.android.autohome.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingJobsTest {

    @After
    public void leave() {
        BleScreens.closeAll();
    }

    @Test
    public void activatingALockBoxLinksToItAndChecksTheAreaWhereThePhoneIs() {
        BleScreens s = new BleScreens();
        PreferenceUtil.setPreference_String("USER_ROLE", "1");
        PreferenceUtil.setPreference_String("is_bind_service", "1");
        PreferenceUtil.setPreference_String("is_child_account", "2");
        BleScreens.open("main.MainActivity");
        Activity active = BleScreens.open("mine.debt.ActiveLinkActivity", "qrCode", "LB0000000001");
        Screens.idle(8000);

        AnlinDevice box = s.air.find(AnlinDevice.class);
        assertTrue("the phone called the box and stopped its call", box.linked);
        // The area check is /app/Agency/checkRight (srvhome).
        StandInServer.Call check = s.call("/app/Agency/checkRight");
        assertEquals("广东省", check.param("province"));
        assertEquals("深圳市", check.param("city"));
        assertEquals("LB0000000001", check.param("controller_sncode"));
    }
}
