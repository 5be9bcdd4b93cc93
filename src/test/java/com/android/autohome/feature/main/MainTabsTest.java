package com.android.autohome.feature.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.feature.login.CoreScreens;
import com.android.autohome.server.CoreArea;
import com.android.autohome.utils.PreferenceUtil;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        try {
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.android.autohome.feature.main.MainActivity");
            Activity main = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            Screens.settle();
            return main;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("MainActivity is not in the build", e);
        }
    }

    @Test
    public void aChildAccountGetsTheManageTab() {
        Activity main = openMain("1", "0", "1");
        CommonTabLayout tabs = main.findViewById(R.id.tab);
        assertEquals(4, tabs.getTabCount());
        assertTrue(Screens.texts(tabs).contains(main.getString(R.string.manage_manage)));
    }

    @Test
    public void anInstallerWithoutAServiceGetsHomeAndMine() {
        Activity main = openMain("2", "0", "2");
        assertEquals(2, ((CommonTabLayout) main.findViewById(R.id.tab)).getTabCount());
    }

    @Test
    public void anAccountWithoutARoleIsLoggedOut() {
        Activity main = openMain("", "0", "2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("", PreferenceUtil.getPreference_String("token", ""));
        assertEquals("com.android.autohome.feature.login.LoginActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
