package com.android.autohome.feature.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.utils.language.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J: select the language from the login screen; the app restarts in it. */
@RunWith(RobolectricTestRunner.class)
public class SelectLanguageJobsTest {
    private final CoreScreens app = new CoreScreens();

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void choosingEnglishStoresItAndRestartsTheApp() {
        Activity login = app.openLogin();
        CoreScreens.tap(login, R.id.ll_right);
        Activity languages = Screens.next();
        assertEquals("com.android.autohome.feature.login.SelectLanguageActivity", languages.getClass().getName());

        CoreScreens.tap(languages, R.id.rl_eng);
        Screens.settle();
        View confirm = withText(languages.getWindow().getDecorView(), languages.getString(R.string.confirm));
        assertNotNull("the restart is confirmed first", confirm);
        CoreScreens.tap(confirm);

        assertEquals("en", SpUtil.getInstance(languages).getString("language"));
        assertEquals("com.android.autohome.feature.login.WelComeActivity", Screens.next().getClass().getName());
    }
}
