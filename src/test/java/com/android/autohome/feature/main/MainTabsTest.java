/*
 * Opens MainActivity directly, with a token and account flags stored as a login would leave them,
 * then checks the tabs and pages it builds. openMain adds a user and writes the role, service
 * binding and child account flags. shownPage clicks a tab's view and names the first fragment that
 * is not hidden. The agent test sets the stored new-version flag and a newer version on the core
 * area, and restores the version in finally.
 */
package com.android.autohome.feature.main;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.feature.login.CoreScreens;
import com.android.autohome.server.CoreArea;
import com.android.autohome.utils.PreferenceUtil;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs follow the account the login stored; an incomplete account logs out. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private final CoreScreens app = new CoreScreens();

    private Activity openMain(String role, String bindService, String childAccount) {
        CoreArea.User user = app.core.addUser(app.newMobile(), "secret1");
        PreferenceUtil.setPreference_String("token", user.token);
        PreferenceUtil.setPreference_String("USER_ROLE", role);
        PreferenceUtil.setPreference_String("is_bind_service", bindService);
        PreferenceUtil.setPreference_String("is_child_account", childAccount);
        return Screens.open("com.android.autohome.feature.main.MainActivity");
    }

    private static String shownPage(CommonTabLayout tabs, int index) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        Screens.settle();
        for (Fragment page : ((FragmentActivity) tabs.getContext()).getSupportFragmentManager().getFragments()) {
            // The first fragment that is not hidden is taken as the page shown; the method returns
            // null if every page is hidden.
            if (!page.isHidden()) {
                return page.getClass().getSimpleName();
            }
        }
        return null;
    }

    @Test
    public void anAgentsTabsShowTheirOwnPagesAndTheBadgeSitsOnMine() {
        // Both the stored flag and a newer version on the server are set before the badge on Mine
        // is expected to show.
        PreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "HAVE_NEW_VERSION", true);
        app.core.latestVersion = "99.0";
        try {
            CommonTabLayout tabs = openMain("1", "0", "1").findViewById(R.id.tab);
            assertEquals(3, tabs.getTabCount());
            assertEquals("Manage", tabs.getTitleView(1).getText().toString());
            assertEquals("Mine", tabs.getTitleView(2).getText().toString());
            assertEquals(View.VISIBLE, tabs.getMsgView(2).getVisibility());
            int before = app.server.calls().size();
            assertEquals("ManageFragment", shownPage(tabs, 1));
            // Opening Manage must request the agent index; the size taken before limits the check
            // to this tap.
            assertTrue(app.server.calls().subList(before, app.server.calls().size()).stream().anyMatch(c -> c.path.equals("/app/Agent/Index")));
            assertEquals("MineFragment", shownPage(tabs, 2));
            assertEquals("HomeFragment", shownPage(tabs, 0));
        } finally {
            app.core.latestVersion = "";
        }
    }

    @Test
    public void theMineTabsContactSupportOffersTheServiceNumber() {
        Activity main = openMain("2", "0", "2");
        assertEquals("MineFragment", shownPage(main.findViewById(R.id.tab), 1));
        CoreScreens.tap(main.findViewById(R.id.ll_server));
        Screens.settle();
        // describe supplies the screen's contents as the failure message.
        assertTrue(Screens.describe(main), Screens.texts(main.getWindow().getDecorView()).contains("400-800-0000"));
    }

    @Test
    public void anAccountWithoutARoleIsLoggedOut() {
        Activity main = openMain("", "0", "2");
        // Runs 200 ms of delayed main-thread work, during which the screen for an account without
        // a role is expected to clear the token and start login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("", PreferenceUtil.getPreference_String("token", ""));
        assertEquals("com.android.autohome.feature.login.LoginActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
