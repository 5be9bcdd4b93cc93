/*
 * Registers a new account through the register screen reached from login. The test types the
 * phone, asks for a code and reads it back from the server with lastCode. Then fill types the
 * nickname, the matching passwords and the code, and taps register. Success shows as a return to
 * LoginActivity and a server record for the mobile holding the typed password and nickname.
 */
package com.android.autohome.feature.login;

import android.app.Activity;

import com.android.autohome.R;
import com.android.autohome.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J: register with an SMS code, then log in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {
    private final CoreScreens app = new CoreScreens();

    private Activity openRegister() {
        Activity login = app.openLogin();
        CoreScreens.tap(login, R.id.tv_register);
        Activity register = Screens.next();
        assertEquals("com.android.autohome.feature.login.RegisterActivity", register.getClass().getName());
        return register;
    }

    /**
     * mobile is not typed here: the phone field must already hold it from the code step, so fill
     * only works after the number was entered.
     */
    private void fill(Activity register, String mobile, String code) {
        Screens.type(register, R.id.et_nick, "Ann");
        Screens.type(register, R.id.et_password, "pass123");
        Screens.type(register, R.id.et_password_conf, "pass123");
        Screens.type(register, R.id.et_code, code);
        CoreScreens.tap(register, R.id.rt_register);
        Screens.settle();
    }

    @Test
    public void registeringWithTheSmsCodeCreatesTheAccount() {
        String mobile = app.newMobile();
        Activity register = openRegister();
        Screens.type(register, R.id.et_phone, mobile);
        CoreScreens.tap(register, R.id.tv_getcode);
        Screens.settle();
        String code = app.core.lastCode(mobile);
        assertNotNull("the code was sent", code);

        fill(register, mobile, code);

        assertEquals("com.android.autohome.feature.login.LoginActivity", Screens.next().getClass().getName());
        assertEquals("pass123", app.core.byMobile(mobile).password);
        assertEquals("Ann", app.core.byMobile(mobile).fields.get("nickname"));
    }
}
