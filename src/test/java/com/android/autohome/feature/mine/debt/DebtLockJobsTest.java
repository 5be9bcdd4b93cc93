/*
 * Tests that a debt device listed on DebtNewDevActivity can be locked and then unlocked. A user is
 * signed in by storing its token in preferences, and a debt is added on the server for it. Each of
 * the row's two buttons starts a confirming screen, and its OK button flips the debt's "locked"
 * flag, which the test reads from the JSONObject the server handed back and so relies on being
 * updated in place.
 */
package com.android.autohome.feature.mine.debt;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.MineArea;
import com.android.autohome.server.StandInServer;
import com.android.autohome.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebtLockJobsTest {

    /** Taps a button in the first row of the debt list on the first tab. */
    private static void tapRow(Activity devices, int button) {
        // The first fragment is taken as the first tab; with no fragments attached yet, get(0)
        // throws, so this must run after setup and settle.
        Fragment tab = ((FragmentActivity) devices).getSupportFragmentManager().getFragments().get(0);
        Screens.tapRow(tab.getView().findViewById(R.id.rcv), 0, button);
    }

    @Test
    public void aDebtDeviceIsLockedAndUnlocked() {
        Screens.launch();
        StandInServer server = StandInServer.start();
        CoreArea.User user = server.area(CoreArea.class).addUser("13500000001", "secret1");
        PreferenceUtil.init(RuntimeEnvironment.getApplication());
        PreferenceUtil.setPreference_String("token", user.token);
        JSONObject debt = server.area(MineArea.class).addDebt(user, "Wang", "13800000002", "Nanshan 1", "0", 0);
        // Row 0 must already be on the list when tapRow runs, so setup and settle come before any
        // tap.
        Activity devices = Robolectric.buildActivity(DebtNewDevActivity.class).setup().get();
        Screens.settle();

        // The rtv_jihuo button leads to the lock screen, and rtv_delete below leads to the unlock
        // screen.
        tapRow(devices, R.id.rtv_jihuo);
        Activity lock = Screens.next();
        lock.findViewById(R.id.rtv_ok).performClick();
        Screens.settle();
        assertTrue("locked on the server", debt.getBooleanValue("locked"));
        // Confirming the lock also closes its screen.
        assertTrue(lock.isFinishing());

        // Row 0 is tapped again, so the locked debt must still be listed in the same place.
        tapRow(devices, R.id.rtv_delete);
        Activity unlock = Screens.next();
        unlock.findViewById(R.id.rtv_ok).performClick();
        Screens.settle();
        assertFalse("unlocked on the server", debt.getBooleanValue("locked"));
    }
}
