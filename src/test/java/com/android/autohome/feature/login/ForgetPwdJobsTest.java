package com.android.autohome.feature.login;

import android.app.Activity;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.server.CoreArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J: forgot password: a code to the phone, a new password, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdJobsTest {
    /**
     * JUnit builds a new instance for each test method, so the EventBus and click reset in the
     * CoreScreens constructor runs before every test.
     */
    private final CoreScreens app = new CoreScreens();

    @Test
    public void resettingThePasswordWithTheCodeLetsTheUserLogIn() {
        CoreArea.User user = app.core.addUser(app.newMobile(), "old111");
        Activity login = app.openLogin();
        CoreScreens.tap(login, R.id.tv_forget_pwd);
        Activity forget = Screens.next();
        assertEquals("com.android.autohome.feature.login.ForgetPwdActivity", forget.getClass().getName());

        Screens.type(forget, R.id.et_phone, user.mobile);
        Screens.type(forget, R.id.et_pwd, "new222");
        Screens.type(forget, R.id.et_pwd_confirm, "new222");
        CoreScreens.tap(forget, R.id.rt_getcode);
        Screens.settle();
        String code = app.core.lastCode(user.mobile);
        assertNotNull("the code was sent", code);
        Screens.type(forget, R.id.et_code, code);
        CoreScreens.tap(forget, R.id.rt_reset_pwd);
        Screens.settle();

        assertTrue(forget.isFinishing());
        // user is the record addUser returned, and the reset request changed its password field,
        // so this reads what the server stored.
        assertEquals("new222", user.password);
        assertEquals("com.android.autohome.feature.main.MainActivity",
                app.logIn(login, user.mobile, "new222").getClass().getName());
    }

    @Test
    public void mismatchedPasswordsSendNoCode() {
        CoreArea.User user = app.core.addUser(app.newMobile(), "old111");
        Activity login = app.openLogin();
        CoreScreens.tap(login, R.id.tv_forget_pwd);
        Activity forget = Screens.next();

        Screens.type(forget, R.id.et_phone, user.mobile);
        Screens.type(forget, R.id.et_pwd, "new222");
        Screens.type(forget, R.id.et_pwd_confirm, "new333");
        CoreScreens.tap(forget, R.id.rt_getcode);
        Screens.settle();

        // Null from lastCode means no code request reached the server for this number, which
        // newMobile made new for this test.
        assertEquals(null, app.core.lastCode(user.mobile));
    }
}
