/*
 * Checks the rules under the agent's pay and balance screens. Paying an order from the general
 * balance is refused whether the password is wrong or right. The order stays at status "1", the
 * balance stays 900.00, and no screen opens. A lone dot in the kirin box cannot stay checked.
 * payWith holds the shared setup and checks, and each test then checks only the toast it expects.
 */
package com.android.autohome.feature.buy.manage;

import android.app.Activity;
import android.widget.CheckBox;

import com.android.autohome.R;
import com.android.autohome.server.ManageArea;
import com.android.autohome.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static com.android.autohome.Screens.click;
import static com.android.autohome.Screens.text;
import static com.android.autohome.Screens.type;
import static com.android.autohome.feature.buy.manage.ManageScreens.keypad;
import static com.android.autohome.feature.buy.manage.ManageScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the manage jobs rest on: payment stays unpaid, balances and passwords are checked. */
@RunWith(RobolectricTestRunner.class)
public class ManageRulesTest {

    /**
     * Each test instance builds its own ManageScreens, so the orders and balances set up here
     * belong to that test.
     */
    private final ManageScreens s = new ManageScreens();

    private void assertNothingOpened() {
        // Robolectric records each started activity, so a null next activity means the pay screen
        // opened nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Pays an agent order from the general balance with this password, as ManagePayOrderActivity does. */
    private ManageArea.Order payWith(String password) {
        PreferenceUtil.setPreference_String("USER_ROLE", "4");
        // Both the agent role and the password-set flag are needed, or the pay tap would not reach
        // the keypad.
        PreferenceUtil.setPreference_String("isset_pay_password", "1");
        s.payPassword("123456");
        s.agent.balances.put("general", new BigDecimal("900.00"));
        // Two handles at 30.00 make a 60.00 order, well within the 900.00 general balance.
        ManageArea.Order order = s.area.addOrder(s.user.mobile, "buy", "1", s.area.addProduct(s.user.mobile, "7", "Handles", "Handle P", "30.00"), 2);
        Activity pay = open("ManagePayOrderActivity", "order_id", order.id);
        ((CheckBox) pay.findViewById(R.id.check_tongyong)).setChecked(true);
        click(pay, R.id.tv_pay);
        keypad(pay, password);
        assertEquals("1", order.status);
        // The balance must be unchanged at 900.00 whichever password was typed.
        assertEquals(new BigDecimal("900.00"), s.agent.balances.get("general"));
        assertNothingOpened();
        return order;
    }

    @Test
    public void aWrongPayPasswordIsRefusedWithTheBackendsMessage() {
        payWith("654321");
        assertEquals("wrong pay password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRightPayPasswordStillLeavesTheOrderUnpaid() {
        payWith("123456");
        assertEquals("payment is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoneDotInTheKirinBoxIsRefusedWhenTheBoxIsChecked() {
        PreferenceUtil.setPreference_String("USER_ROLE", "4");
        ManageArea.Order order = s.area.addOrder(s.user.mobile, "buy", "1", s.area.addProduct(s.user.mobile, "7", "Handles", "Handle K", "30.00"), 2);
        Activity pay = open("ManagePayOrderActivity", "order_id", order.id);
        type(pay, R.id.et_qinlinbi, ".");
        CheckBox kirin = pay.findViewById(R.id.check_qilinbi);
        kirin.setChecked(true);
        // Checking the kirin box is undone while the kirin field holds only a dot, so the box
        // reads unchecked.
        assertFalse(kirin.isChecked());
        // Nothing is deducted, so the amount to pay stays at the full 2 × 30.00 = 60.00.
        assertEquals("\uffe560.00", text(pay, R.id.tv_need_pay3));
    }
}
