/*
 * Checks the first launch: the welcome activity comes up with its agreement dialog (found by the
 * tag AgreementDialog), no further screen starts until the user agrees, and after the agree click
 * the login activity is the next screen.
 */
package com.android.autohome;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void agreeingToThePrivacyTermsOpensTheLoginScreen() {
        Activity welcome = Screens.launch();
        assertEquals("com.android.autohome.feature.login.WelComeActivity", welcome.getClass().getName());
        DialogFragment agreement = (DialogFragment) ((FragmentActivity) welcome).getSupportFragmentManager()
                .findFragmentByTag("AgreementDialog");
        assertNotNull("the agreement is shown first", agreement);
        assertNull("nothing opens before the user agrees", Screens.next());

        // The agree view lives in the dialog's own window, not the activity's, so it is looked up
        // through getDialog, which needs the dialog to be showing.
        agreement.getDialog().findViewById(R.id.tv_agree).performClick();
        Screens.settle();

        assertEquals("com.android.autohome.feature.login.LoginActivity", Screens.next().getClass().getName());
    }
}
