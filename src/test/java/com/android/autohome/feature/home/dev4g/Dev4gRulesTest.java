/*
 * Each test builds a fresh Dev4gScreens fixture: a signed-in user, one 4G device and its relation
 * on the StandInServer. It opens one screen with Robolectric, performs a single action, and checks
 * both the server's device record and what the screen showed or launched. A refusal is proven by
 * an empty command or task list on the device, together with the expected toast, renewal screen or
 * locked button.
 */
package com.android.autohome.feature.home.dev4g;

import android.app.Activity;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.server.LianbaArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The rules the 4G jobs rest on: no remote, expiry, admin-only changes, unknown accounts, the agent's area. */
@RunWith(RobolectricTestRunner.class)
public class Dev4gRulesTest {

    @Test
    public void withoutARemoteNothingIsSentAndTheUserIsAskedToAddOne() {
        Dev4gScreens s = new Dev4gScreens();
        Activity main = Dev4gScreens.open(Dev4GMainActivity.class, s.intent(Dev4GMainActivity.class, s.relation));

        Dev4gJobsTest.press(main.findViewById(R.id.imageview_up));

        // The device's command list stays empty, so the press was stopped before anything was
        // queued for sending.
        assertEquals(0, s.relation.device.commands.size());
        assertEquals(main.getString(R.string.qingxiantianjiaykq), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredDeviceOpensRenewalInsteadOfSending() {
        Dev4gScreens s = new Dev4gScreens();
        s.area.addRemote(s.relation.device, "Front gate");
        // expiration_time is in epoch seconds: current milliseconds divided by 1000, minus 86400
        // seconds, puts the expiry exactly one day in the past.
        s.relation.device.deviceInfo.put("expiration_time", String.valueOf(System.currentTimeMillis() / 1000 - 86400));
        Activity main = Dev4gScreens.open(Dev4GMainActivity.class, s.intent(Dev4GMainActivity.class, s.relation));
        // Drops activities started while the main screen opened, so the next started activity read
        // below is the one caused by the key press.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Dev4gJobsTest.press(main.findViewById(R.id.imageview_up));

        assertEquals(0, s.relation.device.commands.size());
        assertEquals(SingleDevRenewal4gActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void activatingOutsideTheAgentsAreaShowsTheAgentAndLocksActivation() {
        Dev4gScreens s = new Dev4gScreens();
        // The agent holds this code for Nanshan, while the screen below is opened for Futian: the
        // same province and city, but another district.
        s.server.area(LianbaArea.class).sell("C-" + s.user.mobile, "Nanshan Agent", "Guangdong/Shenzhen/Nanshan");
        Activity activate = Dev4gScreens.open(DevActivateActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), DevActivateActivity.class)
                .putExtra("qrCode", "C-" + s.user.mobile).putExtra("province", "Guangdong").putExtra("city", "Shenzhen").putExtra("district", "Futian"));

        assertEquals("Nanshan Agent", ((TextView) activate.findViewById(R.id.tv_gys)).getText().toString());
        // The area is stored slash-separated but shown with the slashes dropped, so
        // Guangdong/Shenzhen/Nanshan reads GuangdongShenzhenNanshan.
        assertEquals("GuangdongShenzhenNanshan", ((TextView) activate.findViewById(R.id.tv_fwfw)).getText().toString());
        assertFalse(activate.findViewById(R.id.rtv_active).isClickable());
    }

    @Test
    public void aTimerNeedsAName() {
        Dev4gScreens s = new Dev4gScreens();
        Activity add = Dev4gScreens.open(AddTimeTask4gActivity.class,
                s.intent(AddTimeTask4gActivity.class, s.relation).putExtra("task_id", ""));

        Dev4gScreens.click(add.findViewById(R.id.tv_save));

        assertEquals(add.getString(R.string.qingshurumingcheng), ShadowToast.getTextOfLatestToast());
        // Saving without a name must not create a task on the device.
        assertEquals(0, s.relation.device.tasks.size());
    }
}
