package com.android.autohome.feature.ble;

import android.app.Activity;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.device.ControllerDevice;
import com.android.autohome.feature.home.bean.Dev4gListData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    @After
    public void leave() {
        BleScreens.closeAll();
    }

    @Test
    public void aControllerIsPutOnTheWifiOverBluetooth() {
        // The main screen is opened underneath because its Bluetooth scan is what hands adverts to
        // the setup screen.
        BleScreens s = BleScreens.withMainScreen();
        Dev4gListData.DeviceBean device = new Dev4gListData.DeviceBean();
        // The device bean holds the Bluetooth password and validation code the setup screen reads;
        // it reaches the screen inside the dataBean extra.
        device.setBluetooth_pwd("A4C1385E7103" + "12345678");
        device.setDevice_validate_code("20261217");
        Dev4gListData data = new Dev4gListData();
        data.setDevice(device);
        // Extras are given as name and value pairs after the screen name.
        Activity setup = BleScreens.open("home.dev4g.BleConfigNetActivity", "relation_id", "7", "device_id", "8", "dataBean", data, "devTypeId", "60");
        Screens.idle(2000);

        ((TextView) setup.findViewById(R.id.text_ssid)).setText("HomeWifi");
        ((TextView) setup.findViewById(R.id.edittext_pwd)).setText("secret88");
        Screens.click(setup, R.id.rt_start);
        // 7000 ms covers sending the credentials over Bluetooth and the controller reporting
        // itself online.
        Screens.idle(7000);

        ControllerDevice controller = s.air.find(ControllerDevice.class);
        assertEquals("HomeWifi", controller.ssid());
        assertEquals("secret88", controller.password());
        assertTrue(controller.online());
        // Once the controller reports it is online the screen saves it through
        // /device/lianba/editLianbaInfo (srvhome).
        assertEquals("8", s.call("/device/lianba/editLianbaInfo").param("device_id"));
    }
}
