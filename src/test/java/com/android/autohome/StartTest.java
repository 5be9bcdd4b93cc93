package com.android.autohome;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherIntentOpensTheWelcomeScreen() {
        Activity first = Screens.launch();
        assertEquals("com.android.autohome.feature.login.WelComeActivity", first.getClass().getName());
    }
}
