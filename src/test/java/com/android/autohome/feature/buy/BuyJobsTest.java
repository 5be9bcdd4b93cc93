package com.android.autohome.feature.buy;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.feature.buy.bean.Buy26DevParam;
import com.android.autohome.server.BuyArea;
import com.android.autohome.server.ManageArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;

import static com.android.autohome.feature.buy.BuyScreens.click;
import static com.android.autohome.feature.buy.BuyScreens.clickRow;
import static com.android.autohome.feature.buy.BuyScreens.open;
import static com.android.autohome.feature.buy.BuyScreens.shown;
import static com.android.autohome.feature.buy.BuyScreens.tap;
import static com.android.autohome.Screens.text;
import static com.android.autohome.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per job of the shop (search, cart and checkout, a "26" device with a part, then spec choices and the type-22 goods detail). */
@RunWith(RobolectricTestRunner.class)
public class BuyJobsTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh BuyScreens with its own
     * user and shop data.
     */
    private final BuyScreens s = new BuyScreens();

    @Test
    public void customerSearchesGoodsAndOpensOne() {
        Activity search = open("terminal.BuySearchActivity");
        type(search, R.id.et_search, "door");
        click(search, R.id.tv_search);
        Activity results = Screens.next();
        String list = shown(results);
        // The search for "door" must keep the two door goods and drop the remote handle.
        assertTrue(list, list.contains("Smart door lock") && list.contains("Door sensor") && !list.contains("Remote handle"));
        View row = ((RecyclerView) results.findViewById(R.id.rcv)).getChildAt(1);
        // A BitmapDrawable in the second row's icon shows the picture was actually loaded, not
        // just a placeholder set.
        assertTrue(((ImageView) row.findViewById(R.id.iv_icon)).getDrawable() instanceof BitmapDrawable);
        clickRow(results, 0, 0);
        Activity detail = Screens.next();
        assertEquals("Smart door lock", text(detail, R.id.tv_goodsname));
        assertTrue(shown(detail), text(detail, R.id.tv_price).contains("599.00"));
    }

    @Test
    public void customerChecksOutTheCartAndTheOrderStaysUnpaid() {
        s.shop.addAddress(s.user.mobile, "Li Wei", "13811112222", "Guangdong", "Shenzhen", "Nanshan", "1 Keji Road");
        BuyArea.Product sensor = s.shop.addProduct("Window sensor", "45.00", "50.00", "5.00", 10, 0);
        Activity detail = open("terminal.GoodsDetailActivity", "product_id", sensor.id);
        // Add to cart opens the spec sheet; the plus raises the count to 2 before submitting.
        click(detail, R.id.tv_add_car);
        click(detail, R.id.iv_add);
        click(detail, R.id.tv_submit);
        assertEquals(2, s.shop.shop(s.user.mobile).cart.values().iterator().next().num);

        Activity cart = open("terminal.BuyShopCarActivity");
        // Two units at 45.00 make the cart's ￥90.00.
        assertEquals("￥90.00", text(cart, R.id.tv_total_money));
        click(cart, R.id.tv_pay);
        Activity submit = Screens.next();
        assertTrue(shown(submit), shown(submit).contains("Li Wei"));
        assertEquals("￥100.00", text(submit, R.id.tv_heji_money));
        click(submit, R.id.tv_pay);

        Activity pay = Screens.next();
        assertEquals("¥100.00", text(pay, R.id.tv_money));
        // The ll_ali option is picked before paying.
        click(pay, R.id.ll_ali);
        click(pay, R.id.tv_pay);
        List<BuyArea.Order> orders = s.shop.orders(s.user.mobile);
        assertEquals(1, orders.size());
        // Status "1" is the unpaid state the order keeps, yet the cart is already emptied by the
        // checkout.
        assertEquals("1", orders.get(0).status);
        assertTrue(s.shop.shop(s.user.mobile).cart.isEmpty());
        // No further screen may be started once paying is tapped.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void customerOrdersA26DeviceWithAPart() {
        s.shop.addAddress(s.user.mobile, "Zhang San", "13822223333", "Beijing", "Beijing", "Chaoyang", "8 Park Road");
        Activity detail = open("dev26.GoodsDetail26Activity", "GoodsType", "26", "bleType", "26", "channel", "1");
        assertEquals("Garage door controller", text(detail, R.id.tv_goodsname));
        click(detail, R.id.rtv_buy);
        // Picking the "Door sensor" part adds it to the order, which then appears on the submit
        // screen and in the 348.00 total.
        tap(detail, "Door sensor");
        click(detail, R.id.tv_submit);

        Activity submit = Screens.next();
        assertTrue(shown(submit), shown(submit).contains("Door sensor"));
        assertEquals("￥348.00", text(submit, R.id.tv_heji_money));
        click(submit, R.id.tv_pay);
        Activity pay = Screens.next();
        assertEquals("¥348.00", text(pay, R.id.tv_money));
        BuyArea.Order order = s.shop.orders(s.user.mobile).get(0);
        assertEquals("26", order.type);
        assertEquals("1", order.status);
        assertEquals(new BigDecimal("348.00"), order.total);
    }

    @Test
    public void aLockWithTwoSpecGroupsShowsItsPicturesAndPricesTheChoices() {
        Activity detail = open("terminal.GoodsDetailActivity", "product_id", "1");
        ViewGroup banner = detail.findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Screens.settle();
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1/2"));
        click(detail, R.id.tv_pay);
        // One choice from each spec group is needed before the detail shows the priced ￥719.00.
        tap(detail, "Champagne gold");
        tap(detail, "On-site installation");
        assertTrue(shown(detail), shown(detail).contains("￥719.00"));
        click(detail, R.id.tv_submit);

        Activity submit = Screens.next();
        assertTrue(shown(submit), shown(submit).contains("Champagne gold") && shown(submit).contains("On-site installation"));
        assertEquals("￥729.00", text(submit, R.id.tv_heji_money));
    }

    @Test
    public void aType22GoodsDetailFromChangeDeviceOrdersUnpaid() {
        s.shop.addAddress(s.user.mobile, "Zhao Liu", "13844445555", "Hebei", "Baoding", "Lianchi", "9 Market Street");
        // ChangeDev with a Buy26DevParam passes the device serial, which the order keeps in its
        // attach data.
        Activity detail = open("terminal.GoodsDetailActivity", "channelProductInfo", "1", "GoodsType", "ChangeDev",
                "buy26Param", new Buy26DevParam("860000000000009", "22", 0L, 0L), "bleType", "22");
        assertEquals("4G motorcycle controller", text(detail, R.id.tv_goodsname));
        click(detail, R.id.rtv_buy);
        tap(detail, "With GPS");
        tap(detail, "Spare remote");
        click(detail, R.id.tv_submit);

        Activity submit = Screens.next();
        assertTrue(shown(submit), shown(submit).contains("Zhao Liu") && shown(submit).contains("With GPS"));
        click(submit, R.id.tv_pay);
        Activity pay = Screens.next();
        assertEquals("¥498.00", text(pay, R.id.tv_money));
        BuyArea.Order order = s.shop.orders(s.user.mobile).get(0);
        assertEquals("22", order.type);
        assertEquals("1", order.status);
        assertEquals("860000000000009", order.attach.getString("device_serial"));
    }

    @Test
    public void aCameraOwnerBuysAMemoryCardOfTheCapacityHeChooses() {
        Activity detail = open("terminal.GoodsDetailActivity", "channelProductInfo", "1", "GoodsType", "SDcard", "bleType", "");
        assertEquals("Memory card 32G", text(detail, R.id.tv_goodsname));
        click(detail, R.id.rtv_buy);
        // Choosing 64G over the default 32G card changes the submit total to ￥79.00.
        tap(detail, "64G");
        click(detail, R.id.tv_submit);
        Activity submit = Screens.next();
        assertEquals("￥79.00", text(submit, R.id.tv_heji_money));
    }

    @Test
    public void aLockWithTwoSpecGroupsGoesIntoTheCartByTouch() {
        Activity detail = open("terminal.GoodsDetailActivity", "product_id", "1");
        touch(detail.findViewById(R.id.tv_add_car));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sheet opens half way; dragging it up brings its lower choices and buttons onto the
        // screen, which touch() requires.
        dragUp(sheet.findViewById(R.id.design_bottom_sheet));
        touch(Screens.find(sheet, "Champagne gold"));
        touch(Screens.find(sheet, "On-site installation"));
        touch(sheet.findViewById(R.id.iv_add));
        touch(sheet.findViewById(R.id.tv_submit));
        BuyArea.Line line = s.shop.shop(s.user.mobile).cart.values().iterator().next();
        assertEquals(2, line.num);
        // The cart line holds one part id per spec group, joined by commas.
        assertEquals(2, line.partIds.split(",").length);
    }

    @Test
    public void aTwentyPercentGroupDiscountShowsThePriceToTheCent() {
        ManageArea manage = s.server.area(ManageArea.class);
        // The agent stocks one product at 40.00, so the group list has a single row to discount.
        manage.agent(s.user.mobile).stock.put(manage.addProduct(s.user.mobile, "7", "Handles", "Handle D", "40.00").id, new int[]{10, 0});
        Activity prices = open("manage.GoodsSalesActivity", "groupId", "", "status", "group");
        ((CheckBox) prices.findViewById(R.id.checkbox_all)).setChecked(true);
        // Minus 20 percent on 40.00 gives 40.00 × 0.8 = 32.00, the price the list must show to the
        // cent.
        type(prices, R.id.et_percent, "-20");
        click(prices, R.id.tv_add);
        assertTrue(shown(prices), Screens.texts(Screens.layOut(prices.findViewById(R.id.rcv))).contains("\uffe532.00"));
    }

    /** A finger drags the bottom sheet up by its top edge, as far as it goes. */
    private static void dragUp(View sheet) {
        int[] at = new int[2];
        sheet.getLocationInWindow(at);
        // The finger goes down 20 pixels below the sheet's top edge, in its horizontal middle.
        float x = at[0] + sheet.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        sheet.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, at[1] + 20, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten steps 16 ms apart move the finger up by a tenth of the top's offset each time;
            // with the top at 1000 the steps are 100 pixels, ending at y 20, near the window's
            // top.
            float y = at[1] + 20 - i * at[1] / 10f;
            // The tenth event lifts the finger, ending the drag where it stopped.
            sheet.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 16 * i, i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x, y, 0));
        }
        Screens.idle(1000);
    }

    /** A finger on the middle of the view, which has to be on the phone's screen. */
    private static void touch(View view) {
        // Scrolls any scrolling parent so the whole view is visible, at once rather than animated.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Screens.settle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // A touch dispatched off the screen or on a hidden view would reach nothing, so the test
        // fails here with the view and its position instead.
        assertTrue(view + " at y " + y + " of " + root.getHeight(), view.isShown() && y > 0 && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Lifting after 40 ms keeps it a tap rather than a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle();
    }
}
