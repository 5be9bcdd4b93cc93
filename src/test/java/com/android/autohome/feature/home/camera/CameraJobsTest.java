package com.android.autohome.feature.home.camera;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Adding an EZVIZ camera: naming it and the reset step of its Wi-Fi setup. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        Screens.settle();
        return activity;
    }

    @Test
    public void j10_nameTheCameraAndReturnTheName() {
        SetCameraName2Activity name = open(SetCameraName2Activity.class, new Intent().putExtra("name", "Camera 1"));
        assertEquals("Camera 1", ((TextView) name.findViewById(R.id.et_name)).getText().toString());

        ((TextView) name.findViewById(R.id.et_name)).setText("Gate camera");
        name.findViewById(R.id.ll_right).performClick();
        Screens.settle();

        assertEquals(200, shadowOf(name).getResultCode());
        assertEquals("Gate camera", shadowOf(name).getResultIntent().getStringExtra("deviceName"));
    }

    @Test
    public void j10_resetStepCarriesTheSerialToWifiSetup() {
        ResetIntroduceActivity reset = open(ResetIntroduceActivity.class,
                new Intent().putExtra("SerialNo", "C1234").putExtra("very_code", "ABCD"));

        reset.findViewById(R.id.btnReset).performClick();

        Screens.settle();

        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(AutoWifiNetConfigActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C1234", next.getStringExtra("SerialNo"));
    }

    @Test
    public void anEmptyCameraNameIsRefused() {
        SetCameraName2Activity name = open(SetCameraName2Activity.class, new Intent().putExtra("name", ""));

        name.findViewById(R.id.ll_right).performClick();

        Screens.settle();

        assertEquals(name.getString(R.string.please_input_device_name), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(name).getResultIntent());
    }
}
