/*
 * Checks the rename screen's save button: a blank name raises a toast and keeps the screen open,
 * while a filled name comes back in the result intent under deviceName.
 */
package com.android.autohome.feature.home.door;

import android.content.Intent;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Door devices: renaming a door returns the new name; a blank one is refused. */
@RunWith(RobolectricTestRunner.class)
public class DoorJobsTest {

    static SetDeviceNameActivity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetDeviceNameActivity.class).putExtra("name", name);
        // Screens.open returns the started activity, cast here to the rename screen.
        return (SetDeviceNameActivity) Screens.open(intent);
    }

    @Test
    public void renameADoor() {
        SetDeviceNameActivity screen = open("Door 1");
        ((TextView) screen.findViewById(R.id.et_name)).setText("");
        screen.findViewById(R.id.ll_right).performClick();
        // Lets the click's work finish, so the toast exists before it is read.
        Screens.settle();
        assertEquals(screen.getString(R.string.please_input_device_name), ShadowToast.getTextOfLatestToast());
        // Refusing a blank name must not close the screen.
        assertFalse(screen.isFinishing());

        ((TextView) screen.findViewById(R.id.et_name)).setText("Shop door");
        screen.findViewById(R.id.ll_right).performClick();
        Screens.settle();

        assertEquals("Shop door", shadowOf(screen).getResultIntent().getStringExtra("deviceName"));
    }
}
