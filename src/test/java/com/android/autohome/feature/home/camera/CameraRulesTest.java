package com.android.autohome.feature.home.camera;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.feature.home.dev4g.PairCamera4gActivity;
import com.android.autohome.server.CameraArea;
import com.android.autohome.server.Dev4gArea;
import com.android.autohome.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.android.autohome.feature.home.camera.CameraJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the camera jobs rest on: what adding a camera checks, the EZVIZ token, unpairing. */
@RunWith(RobolectricTestRunner.class)
public class CameraRulesTest {

    private static Activity add(String serial, String code) {
        return open(ScannResultActivity.class, new Intent().putExtra("mSerialNoStr", serial).putExtra("mSerialVeryCodeStr", code)
                .putExtra("device_type_id", "1"));
    }

    @Test
    public void aWrongCodeIsRefusedAndACameraOffTheWhiteListCostsAFee() {
        CameraScreens s = new CameraScreens();
        s.ezviz.addHardware("E00000001", "RIGHT1");
        s.cameras.whiteList.add("E00000001");
        Activity wrong = add("E00000001", "WRONG1");
        assertTrue(((TextView) wrong.findViewById(R.id.tv_sult)).getText().toString().contains("Wrong verification code"));
        assertNull(s.cameras.camera("E00000001"));

        s.ezviz.addHardware("E00000002", "RIGHT2");
        add("E00000002", "RIGHT2");
        assertEquals(NoWhiteListCameraActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertNull(s.cameras.camera("E00000002"));
    }

    @Test
    public void aStaleEzvizTokenLogsTheUserOutOfTheCameraPage() {
        CameraScreens s = new CameraScreens();
        s.cameras.addCamera(s.user, "Gate camera", "C00000011", "ABCDEF");
        PreferenceUtil.setPreference_String("EZ_ACCESS_TOKEN", "ys.stale");
        CameraScreens.homePage(CameraScreens.openMain(), 1);
        assertEquals("", PreferenceUtil.getPreference_String("token", ""));
    }

    @Test
    public void unpairingACameraClearsTheRemoteAndTheRight() {
        CameraScreens s = new CameraScreens();
        CameraArea.Camera gate = s.cameras.addCamera(s.user, "Gate camera", "C00000012", "ABCDEF");
        Dev4gArea dev4g = s.app.server.area(Dev4gArea.class);
        Dev4gArea.Relation garage = dev4g.addDevice(s.user, "Garage", "86101");
        JSONObject remote = dev4g.addRemote(garage.device, "Remote 1");
        Activity pair = open(PairCamera4gActivity.class, new Intent().putExtra("relation_id", garage.id)
                .putExtra("device_id", garage.device.id).putExtra("telecontrol_id", remote.getString("id")));
        CameraScreens.clickRow(pair.getWindow().getDecorView(), R.id.rcv, 0);
        assertEquals(gate.id, remote.getString("camera_id"));

        CameraScreens.clickRow(pair.getWindow().getDecorView(), R.id.rcv, 0, R.id.ll_head);

        assertEquals("", remote.getString("camera_id"));
        assertFalse(garage.entry.getJSONArray("camera_right").contains("C00000012"));
        assertTrue(Screens.texts(pair.getWindow().getDecorView()).contains("Gate camera"));
    }
}
