/*
 * Checks the guards behind the mine jobs: wrong or mismatched input starts no screen and leaves
 * server records as they were, payment paths open without marking anything paid, and devices or
 * controllers that do not qualify are refused. Each test seeds through the MineScreens helper,
 * drives the screen, and then asserts on the toast, on started() (empty when nothing started) and
 * on the records. The renewal packages that tests add are cleared after each test, since they
 * outlive a single test.
 */
package com.android.autohome.feature.mine;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.server.BuyArea;
import com.android.autohome.server.HomeArea;
import com.android.autohome.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static com.android.autohome.Screens.click;
import static com.android.autohome.feature.mine.MineScreens.clickRow;
import static com.android.autohome.feature.mine.MineScreens.open;
import static com.android.autohome.feature.mine.MineScreens.shown;
import static com.android.autohome.feature.mine.MineScreens.started;
import static com.android.autohome.feature.mine.MineScreens.toast;
import static com.android.autohome.Screens.type;
import static com.android.autohome.server.MineArea.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the "mine" jobs rest on: local gates, payment stays unpaid, eligibility and admin checks. */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest {

    /**
     * Gives access to the seeded user, the server areas and the recorded mine data that the
     * assertions read back.
     */
    private final MineScreens s = new MineScreens();

    /** Renewal packages a test adds would show on the renewal screens of later tests in this JVM. */
    @After
    public void leave() {
        // Clearing after each test keeps one test's packages from showing on another's renewal
        // screen.
        s.area.packages.clear();
    }

    @Test
    public void aWrongOrEmptyLoginPasswordDoesNotOpenThePayPasswordScreen() {
        Activity verify = open("VerifyLoginInfoActivity", "status", "pay");
        type(verify, R.id.et_password, "guess");
        click(verify, R.id.rt_submit);
        assertEquals("Wrong password", toast());
        // An empty started() means no screen was opened.
        assertEquals("", started());

        // The locally kept login password is emptied as well, so an empty input matching an empty
        // stored value must still start nothing.
        PreferenceUtil.putString(verify, "USER_PASSWORD_", "");
        type(verify, R.id.et_password, "");
        click(verify, R.id.rt_submit);
        assertEquals("", started());
    }

    @Test
    public void payPasswordsThatDifferAreNotSent() {
        Activity pay = open("PayPwdActivity");
        type(pay, R.id.et_password, "123456");
        type(pay, R.id.et_password_again, "654321");
        click(pay, R.id.rt_submit);
        // Mismatched entries send nothing: the pay password stays empty and the flag stays "0".
        assertEquals("", s.mine.payPassword);
        assertEquals("0", s.user.fields.get("isset_pay_password"));
    }

    @Test
    public void withdrawingNeedsWeChatAndCannotExceedTheBalance() {
        s.area.addEarning(s.user, "20.00", "Promotion reward");
        Activity wallet = open("wallet.WalletActivity");
        click(wallet, R.id.tv_tixian);
        // Without a bound account, the withdrawal screen is not started and a hint is shown
        // instead.
        assertEquals("", started());
        assertTrue(shown(wallet), shown(wallet).contains("Bind WeChat to withdraw"));

        s.mine.wxAccount = "wx_li";
        Activity withdraw = open("wallet.MineWithdrawalActivity");
        // 25 is more than the 20.00 balance, so the request is refused and the balance is left as
        // it was.
        type(withdraw, R.id.et_money, "25");
        click(withdraw, R.id.tv_tixian);
        assertEquals("The amount exceeds the balance", toast());
        assertEquals("20.00", s.mine.balance.toPlainString());
    }

    @Test
    public void aDebtDeviceOnFreeTrialLocksAfterTheChosenDays() {
        JSONObject debt = s.area.addDebt(s.user, "Zhao Liu", "13599998888", "Luohu", "0", 1);
        Activity list = open("debt.DebtNewDevActivity");
        ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.vp)).setCurrentItem(1);
        // After switching to the second tab, pending work is run so that its list is filled before
        // row 0 is clicked.
        Screens.settle();
        clickRow(list, 0, R.id.rtv_jihuo);
        Activity lock = Screens.next();
        // ll_check_2 picks the option to lock after a number of days, which is typed into et_day
        // next.
        click(lock, R.id.ll_check_2);
        type(lock, R.id.et_day, "3");
        click(lock, R.id.rtv_ok);
        assertTrue(debt.getBooleanValue("locked"));
        // The device is locked with lock_time 3, the number of days typed in.
        assertEquals(3, debt.getIntValue("lock_time"));
    }

    @Test
    public void aControllerWithoutInsuranceIsRefused() {
        Activity policies = open("baoxian.BaoXianListActivity");
        // "NOPE" has no entry in the motors map, so the scan is refused.
        ReflectionHelpers.callInstanceMethod(policies, "onActivityResult", ClassParameter.from(int.class, 1),
                ClassParameter.from(int.class, 110), ClassParameter.from(Intent.class, new Intent().putExtra("return_scanner_result", "NOPE")));
        Screens.settle();
        assertEquals("No insurance for this controller", toast());
        assertEquals("", started());
    }

    @Test
    public void aPushDeviceNotYetBoughtIsNotOfferedForRenewal() {
        HomeArea home = s.server.area(HomeArea.class);
        JSONObject trial = home.addDevice(s.user.mobile, "860000000000002", "Trial door", "1");
        // A buy_time of 0 marks a push device that has not been bought; it is left out of renewal.
        trial.put("ground_push_information", obj("use_type", "10", "buy_time", 0));
        JSONObject bought = home.addDevice(s.user.mobile, "860000000000003", "Bought door", "1");
        // A buy_time of 1 marks the bought device, which is offered.
        bought.put("ground_push_information", obj("use_type", "10", "buy_time", 1));
        for (JSONObject d : new JSONObject[]{trial, bought}) {
            d.getJSONObject("device_info").put("expiration_time", "1798732800");
        }
        s.area.packages.add(obj("devTypeId", "26", "price", 9900, "activeTime", 365, "chargeId", "7", "saveTime", 0));
        Activity renew = open("renewal.DevRenewalActivity");
        assertTrue(shown(renew), shown(renew).contains("Bought door"));
        assertFalse(shown(renew), shown(renew).contains("Trial door"));
    }

    @Test
    public void payingAnOrderOpensThePaymentAndTheOrderStaysUnpaid() {
        BuyArea shop = s.server.area(BuyArea.class);
        // Product "1" is "Smart door lock", the name the detail screen must show.
        BuyArea.Order order = shop.addOrder(s.user.mobile, shop.product("1"), 1);
        Activity detail = open("OrderDetailActivity", "order_id", order.id, "order_number", order.number);
        assertTrue(shown(detail), shown(detail).contains("Smart door lock"));
        click(detail, R.id.rtv_theme);
        assertTrue(started(), started().endsWith("PayOrderActivity"));
        // Opening the payment leaves the order's status at "1".
        assertEquals("1", order.status);
    }

    @Test
    public void aBoughtAndPaidDeviceNeedsNoPurchase() {
        // Marks the device id as sold, so the change goes on to a device lookup and not to a
        // purchase.
        s.area.soldDevices.put("860000000000010", "1");
        Activity change = open("ChangeDevActivity", "platform_phone", "4000000000");
        type(change, R.id.et_phone, "860000000000010");
        click(change, R.id.button_add);
        // The server is asked for getDeviceInfo with this device_id, and no other screen is
        // started.
        assertTrue(s.server.calls().stream().anyMatch(c -> c.path.endsWith("getDeviceInfo") && c.param("device_id").equals("860000000000010")));
        assertEquals("", started());
    }
}
