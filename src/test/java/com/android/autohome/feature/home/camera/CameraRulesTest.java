/*
 * Checks the rules the camera jobs depend on, each test building its own CameraScreens and
 * registering only the hardware it needs. Adding a camera refuses a wrong verification code and
 * sends a camera that is off the white list to the fee screen, and neither case records a camera.
 * On the naming step a wrong code sends one add request and closes the progress dialog. A stale
 * EZVIZ token clears the app token.
 */
package com.android.autohome.feature.home.camera;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.android.autohome.feature.home.camera.CameraJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the camera jobs rest on: what adding a camera checks, the EZVIZ token, unpairing. */
@RunWith(RobolectricTestRunner.class)
public class CameraRulesTest {

    /**
     * Builds the intent the scan result screen is opened with (serial, verification code, device
     * type "1") and returns the opened screen so its views can be read.
     */
    private static Activity add(String serial, String code) {
        return open(ScannResultActivity.class, new Intent().putExtra("mSerialNoStr", serial).putExtra("mSerialVeryCodeStr", code)
                .putExtra("device_type_id", "1"));
    }

    @Test
    public void aWrongCodeIsRefusedAndACameraOffTheWhiteListCostsAFee() {
        CameraScreens s = new CameraScreens();
        // The hardware exists with code RIGHT1 and is white-listed, so the wrong code is the only
        // thing that differs from a successful add.
        s.ezviz.addHardware("E00000001", "RIGHT1");
        s.cameras.whiteList.add("E00000001");
        Activity wrong = add("E00000001", "WRONG1");
        assertTrue(((TextView) wrong.findViewById(R.id.tv_sult)).getText().toString().contains("Wrong verification code"));
        // A refused code must leave no camera recorded on the server.
        assertNull(s.cameras.camera("E00000001"));

        // E00000002 is registered but never white-listed, so the right code gets past the code
        // check and reaches the white-list rule.
        s.ezviz.addHardware("E00000002", "RIGHT2");
        add("E00000002", "RIGHT2");
        // The fee path shows as the next started activity rather than as text on the screen.
        assertEquals(NoWhiteListCameraActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertNull(s.cameras.camera("E00000002"));
    }

    @Test
    public void aWrongCodeOnTheNamingStepIsSentOnceAndReleasesTheScreen() {
        CameraScreens s = new CameraScreens();
        s.ezviz.addHardware("E00000003", "RIGHT3");
        s.cameras.whiteList.add("E00000003");
        // The naming screen is opened directly with a wrong code, without going through the scan
        // step.
        Activity name = open(SetCameraNameActivity.class, new Intent().putExtra("mVerifyCode", "WRONG3")
                .putExtra("mDeviceSerial", "E00000003").putExtra("device_type_id", "1"));
        Screens.click(name, R.id.rt_next);
        // Counting the addDevice calls for this serial catches both a request that was never sent
        // and one that was repeated after the failure.
        assertEquals(1, s.app.server.calls().stream().filter(c -> c.path.endsWith("/app/Ys/addDevice") && c.param("device_serial").equals("E00000003")).count());
        // The progress dialog must be dismissed once the failure comes back, or the screen stays
        // blocked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aStaleEzvizTokenLogsTheUserOutOfTheCameraPage() {
        CameraScreens s = new CameraScreens();
        s.cameras.addCamera(s.user, "Gate camera", "C00000011", "ABCDEF");
        // Replaces the valid EZVIZ token that CameraScreens stored, so the camera page's request
        // meets a stale token.
        PreferenceUtil.setPreference_String("EZ_ACCESS_TOKEN", "ys.stale");
        // Showing page index 1 of the Home tab loads the camera page, where the stale token is
        // met.
        CameraScreens.homePage(CameraScreens.openMain(), 1);
        // The user counts as logged out when the app token preference has been cleared to the
        // empty string.
        assertEquals("", PreferenceUtil.getPreference_String("token", ""));
    }
}
