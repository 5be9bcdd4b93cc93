package com.android.autohome.feature.buy;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.feature.buy.bean.Buy26DevParam;
import com.android.autohome.server.BuyArea;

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

/** One test per job of the shop (survey-buy J1 to J3, then spec choices and the type-22 goods detail). */
@RunWith(RobolectricTestRunner.class)
public class BuyJobsTest {

    private final BuyScreens s = new BuyScreens();

    @Test
    public void j1_customerSearchesGoodsAndOpensOne() {
        Activity search = open("terminal.BuySearchActivity");
        type(search, R.id.et_search, "door");
        click(search, R.id.tv_search);
        Activity results = Screens.next();
        String list = shown(results);
        assertTrue(list, list.contains("Smart door lock") && list.contains("Door sensor") && !list.contains("Remote handle"));
        View row = ((RecyclerView) results.findViewById(R.id.rcv)).getChildAt(1);
        assertTrue(((ImageView) row.findViewById(R.id.iv_icon)).getDrawable() instanceof BitmapDrawable);
        clickRow(results, 0, 0);
        Activity detail = Screens.next();
        assertEquals("Smart door lock", text(detail, R.id.tv_goodsname));
        assertTrue(shown(detail), text(detail, R.id.tv_price).contains("599.00"));
    }

    @Test
    public void j2_customerChecksOutTheCartAndTheOrderStaysUnpaid() {
        s.shop.addAddress(s.user.mobile, "Li Wei", "13811112222", "Guangdong", "Shenzhen", "Nanshan", "1 Keji Road");
        BuyArea.Product sensor = s.shop.addProduct("Window sensor", "45.00", "50.00", "5.00", 10, 0);
        Activity detail = open("terminal.GoodsDetailActivity", "product_id", sensor.id);
        click(detail, R.id.tv_add_car);
        click(detail, R.id.iv_add);
        click(detail, R.id.tv_submit);
        assertEquals(2, s.shop.shop(s.user.mobile).cart.values().iterator().next().num);

        Activity cart = open("terminal.BuyShopCarActivity");
        assertEquals("￥90.00", text(cart, R.id.tv_total_money));
        click(cart, R.id.tv_pay);
        Activity submit = Screens.next();
        assertTrue(shown(submit), shown(submit).contains("Li Wei"));
        assertEquals("￥100.00", text(submit, R.id.tv_heji_money));
        click(submit, R.id.tv_pay);

        Activity pay = Screens.next();
        assertEquals("¥100.00", text(pay, R.id.tv_money));
        click(pay, R.id.ll_ali);
        click(pay, R.id.tv_pay);
        List<BuyArea.Order> orders = s.shop.orders(s.user.mobile);
        assertEquals(1, orders.size());
        assertEquals("1", orders.get(0).status);
        assertTrue(s.shop.shop(s.user.mobile).cart.isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void j3_customerOrdersA26DeviceWithAPart() {
        s.shop.addAddress(s.user.mobile, "Zhang San", "13822223333", "Beijing", "Beijing", "Chaoyang", "8 Park Road");
        Activity detail = open("dev26.GoodsDetail26Activity", "GoodsType", "26", "bleType", "26", "channel", "1");
        assertEquals("Garage door controller", text(detail, R.id.tv_goodsname));
        click(detail, R.id.rtv_buy);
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
    public void j4_aLockWithTwoSpecGroupsShowsItsPicturesAndPricesTheChoices() {
        Activity detail = open("terminal.GoodsDetailActivity", "product_id", "1");
        ViewGroup banner = detail.findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Screens.settle();
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1/2"));
        click(detail, R.id.tv_pay);
        tap(detail, "Champagne gold");
        tap(detail, "On-site installation");
        assertTrue(shown(detail), shown(detail).contains("￥719.00"));
        click(detail, R.id.tv_submit);

        Activity submit = Screens.next();
        assertTrue(shown(submit), shown(submit).contains("Champagne gold") && shown(submit).contains("On-site installation"));
        assertEquals("￥729.00", text(submit, R.id.tv_heji_money));
    }

    @Test
    public void j5_aType22GoodsDetailFromChangeDeviceOrdersUnpaid() {
        s.shop.addAddress(s.user.mobile, "Zhao Liu", "13844445555", "Hebei", "Baoding", "Lianchi", "9 Market Street");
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
    public void j6_aCameraOwnerBuysAMemoryCardOfTheCapacityHeChooses() {
        Activity detail = open("terminal.GoodsDetailActivity", "channelProductInfo", "1", "GoodsType", "SDcard", "bleType", "");
        assertEquals("Memory card 32G", text(detail, R.id.tv_goodsname));
        click(detail, R.id.rtv_buy);
        tap(detail, "64G");
        click(detail, R.id.tv_submit);
        Activity submit = Screens.next();
        assertEquals("￥79.00", text(submit, R.id.tv_heji_money));
    }
}
