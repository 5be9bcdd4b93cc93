/*
 * Drives the shop screens through BuyScreens and checks the rules under the shop jobs: cart totals
 * follow the checked rows and cannot pass the stock, search results reorder by price, and the pay
 * screens refuse payment without changing the order. Each test seeds products, carts, orders or
 * balances in the server's BuyArea for the signed-in user held by s. It then opens a screen by
 * name, taps and types, and asserts on the screen text, the latest toast or the server records. An
 * order status still at "1" and no newly started activity are the signs that payment did not go
 * through.
 */
package com.android.autohome.feature.buy;

import android.app.Activity;
import android.widget.CheckBox;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.feature.buy.bean.Dev26BuyParam;
import com.android.autohome.server.BuyArea;
import com.android.autohome.server.MineArea;
import com.android.autohome.server.StandInServer;
import com.android.autohome.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static com.android.autohome.feature.buy.BuyScreens.click;
import static com.android.autohome.feature.buy.BuyScreens.clickRow;
import static com.android.autohome.feature.buy.BuyScreens.open;
import static com.android.autohome.feature.buy.BuyScreens.shown;
import static com.android.autohome.feature.buy.BuyScreens.tap;
import static com.android.autohome.Screens.text;
import static com.android.autohome.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the shop jobs rest on: cart totals and stock, address, sort order, payment gates. */
@RunWith(RobolectricTestRunner.class)
public class BuyRulesTest {

    /**
     * Each test instance builds its own BuyScreens, which signs in a customer with a new mobile
     * number taken from a shared counter, so the tests do not share carts or orders.
     */
    private final BuyScreens s = new BuyScreens();

    @Test
    public void cartTotalsFollowTheCheckedItemsAndStopAtTheStock() {
        // The totals trace as 45.00 × 2 for A plus 59.00 × 1 for B, which is ￥149.00 while both
        // rows are checked.
        BuyArea.Product a = s.shop.addProduct("Cart item A", "45.00", "45.00", "0.00", 2, 0);
        BuyArea.Product b = s.shop.addProduct("Cart item B", "59.00", "59.00", "0.00", 5, 0);
        BuyArea.Line lineA = s.shop.addToCart(s.user.mobile, a, 2);
        s.shop.addToCart(s.user.mobile, b, 1);
        Activity cart = open("terminal.BuyShopCarActivity");
        assertEquals("￥149.00", text(cart, R.id.tv_total_money));
        // Unchecking row 1 (item B) leaves only A: 45.00 × 2 = 90.00.
        clickRow(cart, 1, R.id.view_check);
        assertEquals("￥90.00", text(cart, R.id.tv_total_money));
        // A is already at quantity 2, so the add button must raise the stock toast, and the
        // server's cart line must stay at 2.
        clickRow(cart, 0, R.id.iv_add);
        assertEquals(cart.getString(R.string.more_than_stock), ShadowToast.getTextOfLatestToast());
        assertEquals(2, lineA.num);
        // The select-all box checks both rows again, which brings the total back to 149.00.
        click(cart, R.id.check_total);
        assertEquals("￥149.00", text(cart, R.id.tv_total_money));
    }

    @Test
    public void searchResultsSortByPrice() {
        s.shop.addProduct("Sortable cam A", "300.00", "300.00", "0.00", 5, 0);
        s.shop.addProduct("Sortable cam B", "100.00", "100.00", "0.00", 5, 0);
        Activity results = open("terminal.BuySearchResultActivity", "search", "sortable cam");
        // Before any sort, A (300.00) is listed ahead of B (100.00). After tapping the price
        // header B comes first, so this sort is ascending. The assertion message is the screen
        // dump from shown(), which helps diagnose a failure.
        assertTrue(shown(results), shown(results).indexOf("Sortable cam A") < shown(results).indexOf("Sortable cam B"));
        click(results, R.id.rl_price);
        assertTrue(shown(results), shown(results).indexOf("Sortable cam B") < shown(results).indexOf("Sortable cam A"));
    }

    @Test
    public void kirinCoinNeedsTheRightPayPasswordAndIsRefusedByTheServer() {
        // The server's pay password is the second one tried in the loop below, so the test first
        // sees a wrong-password refusal and then a refusal for the correct password.
        s.server.area(MineArea.class).mine(s.user).payPassword = "654321";
        s.shop.shop(s.user.mobile).kirin = new BigDecimal("500.00");
        BuyArea.Order order = s.shop.addOrder(s.user.mobile, s.shop.addProduct("Lock body", "120.00", "120.00", "0.00", 5, 0), 1);
        // With this flag empty, tapping pay must show the dialog telling the user that no pay
        // password is set, instead of the keypad.
        PreferenceUtil.setPreference_String("isset_pay_password", "");
        Activity pay = open("terminal.PayOrderActivity", "order_id", order.id);
        assertEquals("500.00", text(pay, R.id.tv_now_qilinbi));
        click(pay, R.id.tv_pay);
        assertTrue(shown(pay), shown(pay).contains(pay.getString(R.string.dialog_no_set_pay_pass)));

        PreferenceUtil.setPreference_String("isset_pay_password", "1");
        // Once the flag is "1", 20 kirin coin is entered and pay opens the keypad, whose digit
        // keys tap() finds by their text.
        type(pay, R.id.et_qinlinbi, "20");
        click(pay, R.id.tv_pay);
        // Each pair holds a password to type and the start of the toast it must produce. The
        // second password is the correct one, yet the server still refuses payment in kirin coin.
        for (String[] tried : new String[][]{{"123456", "wrong pay password"}, {"654321", "Paying with kirin coin is not available"}}) {
            for (char digit : tried[0].toCharArray()) {
                tap(pay, String.valueOf(digit));
            }
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(tried[1]));
        }
        // The status stays at the "1" it was created with, and no activity is started, so neither
        // attempt moved the order on.
        assertEquals("1", order.status);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aStrayDotAsTheKirinAmountLeavesTheDevice26PayScreenOpen() {
        s.shop.shop(s.user.mobile).kirin = new BigDecimal("500.00");
        BuyArea.Order order = s.shop.addOrder(s.user.mobile, s.shop.addProduct("Gate remote", "120.00", "120.00", "0.00", 5, 0), 1);
        Activity pay = open("dev26.Dev26PayOrderActivity", "order_id", order.id, "channel", "1",
                "buy26Param", new Dev26BuyParam("", "", "", "", "", "", "", "", "", "", "", ""));
        // A lone dot is not a number. Choosing WeChat afterwards must still check its box and must
        // not close the screen.
        type(pay, R.id.et_qinlinbi, ".");
        click(pay, R.id.ll_wechat);
        assertTrue(((CheckBox) pay.findViewById(R.id.checkbox_wechat)).isChecked());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aDevice26OrderIsNeverSentToPayment() {
        // An address with the same name and phone as the Dev26BuyParam is stored before the detail
        // screen opens.
        s.shop.addAddress(s.user.mobile, "Wang Wu", "13833334444", "Beijing", "Beijing", "Dongcheng", "2 Lake Street");
        Activity detail = open("dev26.GoodsDetail26Activity", "GoodsType", "26", "bleType", "26", "channel", "2",
                "buy26Param", new Dev26BuyParam("", "", "Wang Wu", "13833334444", "", "", "", "", "SN26001", "", "", ""));
        click(detail, R.id.rtv_buy);
        click(detail, R.id.tv_submit);
        Activity submit = Screens.next();
        assertEquals("￥199.00", text(submit, R.id.tv_heji_money));
        click(submit, R.id.tv_pay);
        // The pay tap on the submit screen creates the order. It is read here, before the pay
        // screen's own tap, so that its status can be checked at the end.
        BuyArea.Order order = s.shop.orders(s.user.mobile).get(0);
        Activity pay = Screens.next();
        click(pay, R.id.tv_pay);
        // Every request the server logged is checked. None may reach the order payment path, and
        // the order's status must still be "1".
        for (StandInServer.Call call : s.server.calls()) {
            assertFalse(call.path, call.path.equals("/app/order/payOrder0125"));
        }
        assertEquals("1", order.status);
    }
}
