package com.android.autohome.feature.buy.manage;

import android.app.Activity;
import android.widget.CheckBox;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.AgentCarListBean;
import com.android.autohome.feature.buy.bean.Bean_SCAN_Handle;
import com.android.autohome.server.ManageArea;
import com.android.autohome.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import static com.android.autohome.feature.buy.manage.ManageScreens.click;
import static com.android.autohome.feature.buy.manage.ManageScreens.keypad;
import static com.android.autohome.feature.buy.manage.ManageScreens.open;
import static com.android.autohome.feature.buy.manage.ManageScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the manage jobs rest on: payment stays unpaid, balances and passwords are checked. */
@RunWith(RobolectricTestRunner.class)
public class ManageRulesTest {

    private final ManageScreens s = new ManageScreens();

    private void assertNothingOpened() {
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Pays an agent order from the general balance with this password, as ManagePayOrderActivity does. */
    private ManageArea.Order payWith(String password) {
        PreferenceUtil.setPreference_String("USER_ROLE", "4");
        PreferenceUtil.setPreference_String("isset_pay_password", "1");
        s.payPassword("123456");
        s.agent.balances.put("general", new BigDecimal("900.00"));
        ManageArea.Order order = s.area.addOrder(s.user.mobile, "buy", "1", s.area.addProduct(s.user.mobile, "7", "Handles", "Handle P", "30.00"), 2);
        Activity pay = open("ManagePayOrderActivity", "order_id", order.id);
        ((CheckBox) pay.findViewById(R.id.check_tongyong)).setChecked(true);
        click(pay, R.id.tv_pay);
        keypad(pay, password);
        assertEquals("1", order.status);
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
    public void withdrawingMoreThanTheBalanceIsRefused() {
        s.agent.balances.put("kirin", new BigDecimal("50.00"));
        s.area.addCard(s.user.mobile, "Merchants Bank", "6225880000005678", "Li Wei");
        Activity withdrawal = open("WithdrawalActivity", "status", "kirin");
        type(withdrawal, R.id.et_money, "80");
        click(withdrawal, R.id.tv_add);
        assertEquals(new BigDecimal("50.00"), s.agent.balances.get("kirin"));
        assertNothingOpened();
    }

    @Test
    public void aWrongPayPasswordDoesNotConfirmTheOrder() {
        s.payPassword("123456");
        ManageArea.Order order = s.area.addOrder(s.user.mobile, "customer", "1", s.area.addProduct(s.user.mobile, "7", "Handles", "Handle Q", "15.00"), 1);
        order.uid = "78";
        Activity confirm = open("ConfirmOrderActivity", "uid", "78");
        ManageJobsTest.tapRow(confirm, R.id.rtv_hui);
        keypad(confirm, "654321");
        assertEquals("1", order.status);
        assertTrue(ManageScreens.shown(confirm), ManageScreens.shown(confirm).contains("wrong pay password"));
    }

    @Test
    public void anUnknownPhoneIsNotAddedAsInstaller() {
        Activity add = open("AddInstallerActivity");
        type(add, R.id.et_mobile, "13011112222");
        click(add, R.id.rtv_add);
        assertTrue(s.agent.customers.isEmpty());
        assertEquals("no user with this phone number", ShadowToast.getTextOfLatestToast());
        assertNothingOpened();
    }

    @Test
    public void trackingAnOrderOnItsWayIsNotAvailableYet() {
        ManageArea.Order shipped = s.area.addOrder(s.user.mobile, "buy", "4", s.area.addProduct(s.user.mobile, "7", "Handles", "Handle R", "10.00"), 1);
        Activity detail = open("AgentOrderDetailActivity", "order_id", shipped.id);
        click(detail, R.id.rtv_hui1);
        assertEquals("开发中", ShadowToast.getTextOfLatestToast());
        assertEquals("4", shipped.status);
        assertNothingOpened();
    }

    @Test
    public void aHandleWithNoWritesLeftIsRefusedWhateverTheScanSays() {
        s.area.writesLeft.put("YHD0003", 0);
        Bean_SCAN_Handle handle = new Bean_SCAN_Handle();
        handle.setSurplusCount(5);
        Activity burn = open("handleshank.StartBuringActivity", "scantext", "YHD0003", "type", 1, "sonCode", "SON3",
                "key", "258", "No", "300", "size", 5, "bean", handle);
        click(burn, R.id.rt_reset_pwd);
        ManageScreens.tap(burn, burn.getString(R.string.confirm));
        assertTrue(s.server.calls().stream().anyMatch(c -> c.path.equals("/app/Handles/recordProgrammer") && c.param("s_code").equals("YHD0003")));
        assertEquals(0, (int) s.area.writesLeft.get("YHD0003"));
        assertTrue(s.area.programmers.isEmpty());
    }

    @Test
    public void shippingMoreThanTheStockIsRefused() {
        ManageArea.Product board = s.area.addProduct(s.user.mobile, "8", "Boards", "Circuit board B3", "60.00");
        s.agent.stock.put(board.id, new int[]{2, 0});
        s.agent.shipCart.put(board.id, 3);
        AgentCarListBean.ResultBean.ProductBean line = new AgentCarListBean.ResultBean.ProductBean();
        line.setCart_id(board.id);
        Activity submit = open("scanshipment.ShipmentSubmitOrderActivity", "totalList", new ArrayList<>(Collections.singletonList(line)),
                "status", "stock", "name", "Zhang San", "detail", "1 Park Road", "phone", "13800002222", "pcd", "Beijing-Beijing-Dongcheng");
        click(submit, R.id.tv_pay);
        assertEquals("not enough Circuit board B3 in stock", ShadowToast.getTextOfLatestToast());
        assertEquals(2, s.agent.stock.get(board.id)[0]);
        assertTrue(s.agent.shipments.isEmpty());
    }
}
