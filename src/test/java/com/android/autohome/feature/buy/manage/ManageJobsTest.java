/*
 * Runs one end-to-end job of the agent back office per test, driving the real screens against the
 * server's ManageArea data through ManageScreens. Each test seeds products, stock, balances,
 * customers or orders in s.area and s.agent, opens a screen by name, and then taps, types or uses
 * the keypad. It then asserts on what the screen shows and on the agent records the job changed.
 * After a tap that opens a screen, the tests take that screen from Screens.next().
 * ManageScreens.returnTo hands control back from a finished screen to the one that opened it. In
 * the stock arrays, index 0 is the count on hand and index 1 is the warning level, as the shipping
 * and warning tests read them.
 */
package com.android.autohome.feature.buy.manage;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.device.Air;
import com.android.autohome.device.HandleDevice;
import com.android.autohome.feature.buy.adapter.CustomerAdapter;
import com.android.autohome.feature.buy.manage.fragment.CustomListGroupFragment;
import com.android.autohome.feature.main.fragment.ManageFragment;
import com.android.autohome.server.EzvizArea;
import com.android.autohome.server.ManageArea;
import com.android.autohome.utils.PreferenceUtil;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;

import static com.android.autohome.Screens.click;
import static com.android.autohome.feature.buy.manage.ManageScreens.keypad;
import static com.android.autohome.feature.buy.manage.ManageScreens.open;
import static com.android.autohome.feature.buy.manage.ManageScreens.shown;
import static com.android.autohome.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per job of the agent back office. */
@RunWith(RobolectricTestRunner.class)
public class ManageJobsTest {

    /**
     * Each test instance builds its own ManageScreens, so the agent records it seeds belong to
     * that test.
     */
    private final ManageScreens s = new ManageScreens();

    /**
     * Taps the child view with this id in the first row of the screen's main list. Several tests
     * use it to act on the only seeded order or item.
     */
    static void tapRow(Activity a, int childId) {
        Screens.tapRow(a.findViewById(R.id.rcv), 0, childId);
    }

    @Test
    public void anAgentsManageTabShowsItsTiles() {
        // The agent role "4" is set both on the server user and in the preferences, because the
        // main screen reads the role from the preferences when it builds the manage tab.
        s.user.fields.put("user_role", "4");
        s.agent.balances.put("kirin", new BigDecimal("12.50"));
        for (String[] kv : new String[][]{{"USER_ROLE", "4"}, {"is_bind_service", "0"}, {"is_child_account", "2"},
                {"EZ_ACCESS_TOKEN", EzvizArea.tokenOf(s.user)}}) {
            PreferenceUtil.setPreference_String(kv[0], kv[1]);
        }
        // MainActivity lives outside feature.buy.manage, so its full class name is passed to open.
        FragmentActivity main = (FragmentActivity) open("com.android.autohome.feature.main.MainActivity");
        ManageScreens.tab(main.findViewById(R.id.tab), main.getString(R.string.manage_manage));
        ManageFragment manage = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The loop keeps the last ManageFragment among the attached fragments. If none is
            // attached, manage stays null and the next line fails with a NullPointerException
            // instead of an assertion message.
            manage = f instanceof ManageFragment ? (ManageFragment) f : manage;
        }
        assertEquals(Arrays.asList("Multi-function reader", "Customers", "Products", "Orders"), ManageScreens.rows(manage.getView().findViewById(R.id.rcv)));
        // The kirin balance seeded above must appear on the tab exactly as 12.50.
        assertEquals("12.50", ((TextView) manage.getView().findViewById(R.id.tv_qilinbi)).getText().toString());
    }

    @Test
    public void agentSeesItsBalanceAndRestocksFromTheCatalogue() {
        PreferenceUtil.setPreference_String("USER_ROLE", "4");
        s.agent.balances.put("general", new BigDecimal("1250.00"));
        // The product added to the agent's catalogue here is the one the catalogue screen must
        // list after the buy-goods tap.
        s.area.addProduct(s.user.mobile, "7", "Handles", "Remote handle H1", "35.00");
        Activity money = open("GeneralMoneyActivity");
        assertEquals("1250.00", ((TextView) money.findViewById(R.id.tv_total_money)).getText().toString());
        click(money, R.id.tv_buy_goods);
        Activity catalogue = Screens.next();
        assertTrue(shown(catalogue), shown(catalogue).contains("Remote handle H1"));
    }

    @Test
    public void agentConfirmsReceiptOfAPurchaseOrder() {
        ManageArea.Product handle = s.area.addProduct(s.user.mobile, "7", "Handles", "Handle H2", "20.00");
        // A purchase order for 3 handles starts at status "4". Confirming receipt must move it to
        // "5" and add the 3 units to the agent's stock at index 0.
        ManageArea.Order order = s.area.addOrder(s.user.mobile, "buy", "4", handle, 3);
        Activity detail = open("AgentOrderDetailActivity", "order_id", order.id);
        assertTrue(shown(detail), shown(detail).contains("Handle H2"));
        click(detail, R.id.rtv_theme);
        assertEquals("5", order.status);
        assertEquals(3, s.agent.stock.get(handle.id)[0]);
    }

    @Test
    public void agentEditsItsDefaultInvoiceAndItStaysTheDefault() {
        // This shared tail begins with a comma and closes the brace, so each invoice below is its
        // opening fields plus this tail. Fastjson accepts the unquoted keys and single quotes.
        String rest = ",invoice_number:'91440300',invoice_content:'Goods',receiver:'Li Wei',receive_contact:'13800003333',"
                + "receive_p:'Guangdong',receive_c:'Shenzhen',receive_d:'Nanshan',receive_info:'1 Park Road'}";
        // The first invoice carries is_default '2' and the second '1'. The test edits row 0 and
        // expects its '2' to survive the save.
        s.agent.invoices.add(JSONObject.parseObject("{invoice_id:'i1',invoice_title:'Home Co',is_default:'2'" + rest));
        s.agent.invoices.add(JSONObject.parseObject("{invoice_id:'i2',invoice_title:'Work Co',is_default:'1'" + rest));
        // Taps the edit control in row 0 of the invoice list, which opens the editor for the first
        // invoice.
        tapRow(open("InvoiceListActivity"), R.id.ll_bianji);
        Activity invoice = Screens.next();
        type(invoice, R.id.et_address_detail, "9 Lake Street");
        click(invoice, R.id.tv_save);
        // Index 0 is checked because the edit went to the first row. The save must change only the
        // address and leave the default flag as it was.
        assertEquals("9 Lake Street", s.agent.invoices.get(0).getString("receive_info"));
        assertEquals("2", s.agent.invoices.get(0).getString("is_default"));
    }

    @Test
    public void agentWithdrawsKirinCoinToItsCard() {
        s.agent.balances.put("kirin", new BigDecimal("500.00"));
        s.area.addCard(s.user.mobile, "Bank of China", "6222020000001234", "Li Wei");
        // The status extra selects which balance is withdrawn. Here it is kirin, the one seeded
        // above.
        Activity withdrawal = open("WithdrawalActivity", "status", "kirin");
        assertTrue(shown(withdrawal), shown(withdrawal).contains("Bank of China"));
        type(withdrawal, R.id.et_money, "200");
        click(withdrawal, R.id.tv_add);
        // A withdrawal of 200 from 500.00 leaves 300.00. BigDecimal.equals also compares scale, so
        // the server must keep two decimal places.
        assertEquals(new BigDecimal("300.00"), s.agent.balances.get("kirin"));
        assertEquals("com.android.autohome.feature.buy.manage.WithdrawalSuccessActivity", Screens.next().getClass().getName());
        Activity statement = open("PaymentDetailsActivity", "balance_type", "");
        // The statement screen lists the same withdrawal as a -200.00 entry.
        assertTrue(shown(statement), shown(statement).contains("-200.00"));
    }

    @Test
    public void agentNamesTwoNewCustomersAndGroupsThemAtAGroupPrice() {
        ManageArea.Product handle = s.area.addProduct(s.user.mobile, "7", "Handles", "Handle G", "20.00");
        // Stock of 10 handles is in place, so the price screen has a product to reprice for the
        // group.
        s.agent.stock.put(handle.id, new int[]{10, 0});
        // Each phone is first registered as a user on the server, then added as a customer through
        // the add screen, and then given its nickname on the screen that opens next.
        for (String[] phoneName : new String[][]{{"13700008881", "Zoe"}, {"13700008882", "Amy"}}) {
            s.server.area(com.android.autohome.server.CoreArea.class).addUser(phoneName[0], "x");
            Activity add = open("AddInstallerActivity");
            type(add, R.id.et_mobile, phoneName[0]);
            click(add, R.id.rtv_add);
            Activity nick = Screens.next();
            type(nick, R.id.et_name, phoneName[1]);
            click(nick, R.id.rtv_ok);
        }
        RecyclerView letters = open("CustomerListActivity").findViewById(R.id.rcv);
        // Amy was added second but is listed first, so the list is ordered by name and not by the
        // order customers were added. Each customer row contributes its name, a Delete label and
        // its phone.
        assertEquals(Arrays.asList("Amy", "Delete", "13700008882", "Zoe", "Delete", "13700008881"), ManageScreens.rows(letters));
        CustomerAdapter byLetter = (CustomerAdapter) letters.getAdapter();
        // The adapter's sort letters for the two rows are the first letters of the names, in the
        // same order.
        assertEquals(Arrays.asList("A", "Z"), Arrays.asList(byLetter.getItemSortLetter(0), byLetter.getItemSortLetter(1)));
        Activity customers = open("CustomerListNewActivity");
        // The tab at index 3 holds the group controls used next.
        ManageScreens.tab(customers.findViewById(R.id.tl_3), 3);
        click(customers, R.id.ll_add_group);
        // The price button sits inside the NewGroupDialog's own dialog, which the activity's view
        // tree does not contain. So it is found through the dialog and clicked directly.
        ManageScreens.dialog(customers, "NewGroupDialog").getDialog().findViewById(R.id.ll_set_price).performClick();
        Activity prices = Screens.next();
        ((CheckBox) prices.findViewById(R.id.checkbox_all)).setChecked(true);
        // A percent of -10 lowers every checked product's price by a tenth: 20.00 × 0.90 = 18.00,
        // the group price asserted at the end.
        type(prices, R.id.et_percent, "-10");
        click(prices, R.id.tv_add);
        click(prices, R.id.ll_right);
        // The dialog is looked up by its tag again after the price screen closes, and its name
        // field is filled directly.
        android.app.Dialog name = ManageScreens.dialog(customers, "NewGroupDialog").getDialog();
        ((TextView) name.findViewById(R.id.et_group_name)).setText("VIP");
        name.findViewById(R.id.tv_ok).performClick();
        // performClick bypasses the click helper, so settle() is called by hand to let the result
        // of the tap finish.
        Screens.settle();
        click(customers, R.id.tv_editor);
        View groups = null;
        for (Fragment f : ((FragmentActivity) customers).getSupportFragmentManager().getFragments()) {
            // The loop keeps the view of the last CustomListGroupFragment found. If none is
            // attached, groups stays null and the next lookup fails.
            groups = f instanceof CustomListGroupFragment ? f.getView() : groups;
        }
        assertTrue(ManageScreens.rows(groups.findViewById(R.id.rcv)).contains("VIP"));
        Screens.tapRow(groups.findViewById(R.id.rcv), 0, R.id.iv_add_user);
        Activity select = Screens.next();
        // Row id 0 taps the row itself. Selecting rows 0 and 1 adds both new customers as members.
        Screens.tapRow(select.findViewById(R.id.rcv), 0, 0);
        Screens.tapRow(select.findViewById(R.id.rcv), 1, 0);
        click(select, R.id.ll_right);
        JSONObject group = s.agent.groups.get(0);
        assertEquals("VIP", group.getString("group_name"));
        assertEquals(2, group.getJSONArray("members").size());
        // The stored group price is the 18.00 worked out at the -10 percent step, keyed by the
        // product's id.
        assertEquals("18.00", group.getJSONObject("prices").getString(handle.id));
    }

    @Test
    public void agentRaisesACustomersPricesByAFractionalPercent() {
        ManageArea.Product handle = s.area.addProduct(s.user.mobile, "7", "Handles", "Handle F", "20.00");
        s.agent.stock.put(handle.id, new int[]{10, 0});
        s.agent.customers.add(JSONObject.parseObject("{uid:'5002',nickname:'Sun Qi',phone:'13700008885',avatar:'',user_role:'3'}"));
        click(open("CustomDetailActivity", "uid", "5002"), R.id.ll_price);
        Activity prices = Screens.next();
        ((CheckBox) prices.findViewById(R.id.checkbox_all)).setChecked(true);
        // A fractional percent must be kept, not rounded to a whole number: 20.00 × 1.025 = 20.50.
        type(prices, R.id.et_percent, "2.5");
        click(prices, R.id.tv_add);
        click(prices, R.id.ll_right);
        assertEquals("20.50", s.agent.prices.get("5002").get(handle.id));
    }

    @Test
    public void agentSellsToAGroupedCustomerAtTheGroupPrice() {
        ManageArea.Product handle = s.area.addProduct(s.user.mobile, "7", "Handles", "Handle S", "20.00");
        s.agent.stock.put(handle.id, new int[]{10, 0});
        // The customer's uid comes from the server user, so the customer record, the group
        // membership and the new order all use the same id.
        String uid = (String) s.server.area(com.android.autohome.server.CoreArea.class).addUser("13700008883", "x").fields.get("uid");
        s.agent.customers.add(JSONObject.parseObject("{uid:'" + uid + "',nickname:'Wang Wu',phone:'13700008883',avatar:'',user_role:'3'}"));
        // The group makes this customer a member and sets a price of 18.00 for the handle, which
        // is lower than the list price of 20.00.
        s.agent.groups.add(JSONObject.parseObject("{group_id:'g1',group_name:'VIP',prices:{'" + handle.id + "':'18.00'},members:['" + uid + "']}"));
        Activity detail = open("CustomDetailActivity", "uid", uid);
        click(detail, R.id.ll_new_order);
        Activity products = Screens.next();
        // Tapping the add button of the first product row twice sets its quantity to 2.
        Screens.tapRow(products.findViewById(R.id.recycler2), 0, R.id.iv_add_add);
        Screens.tapRow(products.findViewById(R.id.recycler2), 0, R.id.iv_add_add);
        click(products, R.id.tv_pay);
        Activity submit = Screens.next();
        // The submit screen must total 2 × 18.00 = 36.00, the group price and not 2 × 20.00.
        assertTrue(shown(submit), shown(submit).contains("\uffe536.00"));
        click(submit, R.id.rll_address);
        Activity addresses = Screens.next();
        click(addresses, R.id.tv_add_address);
        Activity address = Screens.next();
        type(address, R.id.et_name, "Wang Wu");
        type(address, R.id.tv_number, "13700008883");
        type(address, R.id.et_address_detail, "8 Lake Street");
        // The region picker opens from this row, and pickRegion chooses a region before the
        // address is saved.
        click(address, R.id.ll_address);
        ManageScreens.pickRegion();
        click(address, R.id.tv_save);
        ManageScreens.returnTo(addresses, address);
        // Once back on the address list, row 0 (the new address) is chosen, which returns control
        // to the submit screen.
        Screens.tapRow(addresses.findViewById(R.id.rcv), 0, 0);
        ManageScreens.returnTo(submit, addresses);
        click(submit, R.id.tv_pay);
        ManageArea.Order order = s.agent.customerOrders.get(0);
        assertEquals(uid, order.uid);
        assertEquals("Wang Wu", order.receiver);
        // The order holds one item, priced at the group's 18.00 with quantity 2.
        assertEquals("18.00", order.items.keySet().iterator().next().price);
        assertEquals(2, (int) order.items.values().iterator().next());
    }

    @Test
    public void agentConfirmsACustomersOrderWithThePayPassword() {
        // Stores the pay password on the server. The keypad later types the same six digits, so
        // the confirmation is accepted.
        s.payPassword("123456");
        ManageArea.Order order = s.area.addOrder(s.user.mobile, "customer", "1", s.area.addProduct(s.user.mobile, "7", "Handles", "Handle H3", "15.00"), 2);
        // The order's uid must match the uid extra, or the confirm screen would not list it for
        // this customer.
        order.uid = "77";
        Activity confirm = open("ConfirmOrderActivity", "uid", "77");
        assertTrue(shown(confirm), shown(confirm).contains("Handle H3"));
        tapRow(confirm, R.id.rtv_hui);
        keypad(confirm, "123456");
        // A confirmed customer order moves from status "1" to "2".
        assertEquals("2", order.status);
    }

    @Test
    public void agentRecordsACustomersRepayment() {
        s.payPassword("123456");
        s.agent.customers.add(JSONObject.parseObject("{uid:'5001',nickname:'Zhao Liu',phone:'13700008884',avatar:'',user_role:'3'}"));
        ManageArea.Order order = s.area.addOrder(s.user.mobile, "customer", "2", s.area.addProduct(s.user.mobile, "7", "Handles", "Handle R", "15.00"), 2);
        order.uid = "5001";
        Activity owed = open("WaitPayActivity", "uid", "5001");
        // The amount owed is 2 × 15.00 = 30.00 for the order at status "2".
        assertTrue(shown(owed), shown(owed).contains("\uffe530.00"));
        type(owed, R.id.et_pay_price, "10");
        click(owed, R.id.tv_pay);
        // The pay tap opens a PayDetailDialog, whose OK button is found through the dialog and
        // clicked directly. settle() is then called by hand before the keypad is used.
        ManageScreens.dialog(owed, "PayDetailDialog").getDialog().findViewById(R.id.tv_ok).performClick();
        Screens.settle();
        keypad(owed, "123456");
        assertEquals(new BigDecimal("10.00"), order.paid);
        // Paying 10 against the 30.00 owed leaves a balance of 20.00, and the order records 10.00
        // as paid.
        assertEquals("20.00", s.agent.repayments.get("5001").get(0).getString("balance"));
        click(owed, R.id.ll_right);
        Activity history = Screens.next();
        click(history, R.id.ll_time);
        // The time filter opens a dialog, whose confirm button is found by its label text and
        // tapped.
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), history.getString(R.string.home_four_account_pop_sr_ok)).performClick();
        Screens.settle();
        // The time of the repayment is read back from the server record, so the expected row does
        // not depend on the clock.
        String time = s.agent.repayments.get("5001").get(0).getString("add_time_text");
        List<String> rows = ManageScreens.rows(history.findViewById(R.id.rcv));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList(time, "\u5f85\u8fd8\u6b3e\uffe520.00")));
    }

    @Test
    public void agentsOrderTabsCountTheOrdersToShipAndToReceive() {
        ManageArea.Product handle = s.area.addProduct(s.user.mobile, "7", "Handles", "Handle T", "20.00");
        // One order at status "2" and two at "4". The badge on tab 1 must count the first, and the
        // badge on tab 2 the other two.
        s.area.addOrder(s.user.mobile, "buy", "2", handle, 1);
        s.area.addOrder(s.user.mobile, "buy", "4", handle, 1);
        s.area.addOrder(s.user.mobile, "buy", "4", handle, 1);
        CommonTabLayout tabs = open("ManageOrderActivity").findViewById(R.id.tab_buy);
        assertEquals("1", tabs.getMsgView(1).getText().toString());
        assertEquals("2", tabs.getMsgView(2).getText().toString());
    }

    @Test
    public void agentConfirmsAShipment() {
        s.payPassword("123456");
        // A shipment order starts at status "1". Confirming it with the keypad must move it to
        // "2".
        ManageArea.Order order = s.area.addOrder(s.user.mobile, "ship", "1", s.area.addProduct(s.user.mobile, "7", "Handles", "Handle H4", "15.00"), 1);
        Activity toSend = open("scanshipment.ToSendGoodsActivity");
        assertTrue(shown(toSend), shown(toSend).contains("Handle H4"));
        tapRow(toSend, R.id.rtv_hui);
        keypad(toSend, "123456");
        assertEquals("2", order.status);
    }

    @Test
    public void agentShipsGoodsFromStock() {
        ManageArea.Product board = s.area.addProduct(s.user.mobile, "8", "Boards", "Circuit board B2", "60.00");
        s.agent.stock.put(board.id, new int[]{5, 0});
        // The icon at the top right starts a new shipment by opening the receiver form.
        click(open("scanshipment.ToSendGoodsActivity"), R.id.iv_right1);
        Activity info = Screens.next();
        type(info, R.id.et_name, "Zhang San");
        type(info, R.id.et_mobile, "13800002222");
        type(info, R.id.et_detail, "1 Park Road");
        click(info, R.id.ll_address);
        ManageScreens.pickRegion();
        click(info, R.id.tv_in);
        Activity products = Screens.next();
        Screens.tapRow(products.findViewById(R.id.recycler2), 0, R.id.iv_add_add);
        click(products, R.id.tv_pay);
        Activity submit = Screens.next();
        assertTrue(shown(submit), shown(submit).contains("Zhang San"));
        click(submit, R.id.tv_pay);
        // Shipping one board takes the count at index 0 from 5 to 4. The shipment records the
        // board by its name.
        assertEquals(4, s.agent.stock.get(board.id)[0]);
        assertEquals("Circuit board B2", s.agent.shipments.get(0).items.keySet().iterator().next().name);
        // Reopening the to-send list must show the new shipment under its receiver's name.
        assertTrue(shown(open("scanshipment.ToSendGoodsActivity")).contains("Zhang San"));
    }

    @Test
    public void agentSetsAStockWarningLevel() {
        ManageArea.Product p = s.area.addProduct(s.user.mobile, "8", "Boards", "Circuit board B1", "60.00");
        s.agent.stock.put(p.id, new int[]{4, 0});
        Activity inventory = open("inventory.InventoryActivity");
        assertTrue(shown(inventory), shown(inventory).contains("Circuit board B1"));
        RecyclerView rcv = inventory.findViewById(R.id.rcv);
        ((TextView) rcv.getChildAt(0).findViewById(R.id.et_new_stock)).setText("3");
        tapRow(inventory, R.id.tv_ok);
        // The value goes to index 1, the warning level. The count at index 0 stays 4.
        assertEquals(3, s.agent.stock.get(p.id)[1]);
    }

    @Test
    public void agentCreatesADebtRecoveryProject() {
        Activity project = open("handleshank.debt.NewProjectActivity");
        // A new project is offered the default name "Project 1", and the test saves it without
        // changing it.
        assertEquals("Project 1", ((TextView) project.findViewById(R.id.et_name)).getText().toString());
        type(project, R.id.et_user_name, "Wang");
        type(project, R.id.et_mobile, "13800001111");
        click(project, R.id.tv_ok);
        assertEquals("Project 1", s.agent.debts.get(0).getString("debt_name"));
        assertEquals("13800001111", s.agent.debts.get(0).getString("uphone"));
    }

    @Test
    public void agentLocksAndUnlocksADebtDevice() {
        // The handle in range is connected first, as ConfigureHandleActivity does before the handle functions open.
        Screens.launch();
        // The handle device is taken from Air.current() after launch, so the test can read its
        // locked flag after each write.
        HandleDevice shank = Air.current().find(HandleDevice.class);
        open("handleshank.ConfigureHandleActivity");
        // This gives the configure screen 2500 ms of idle time to connect to the handle before any
        // write.
        Screens.idle(2500);
        JSONObject device = s.area.addDebtDevice(s.user.mobile, "YHD0002");
        // This JSON is passed to the write screen as its json extra. Its status field is
        // "success".
        String handle = "{\"status\":\"success\",\"secretKey\":\"258\",\"surplusCount\":3}";
        // Each pair holds the device_status extra and the lock_status the server must record
        // afterwards. The first pass locks the handle and the second unlocks it, and the handle's
        // locked flag must follow.
        for (String[] change : new String[][]{{"2", "1"}, {"1", "2"}}) {
            Activity write = open("handleshank.debt.WriteDevInfoActivity", "qrCode", "YHD0002", "json", handle, "pid", "0",
                    "debtId", device.getString("debt_id"), "device_status", change[0], "remark", "", "debtName", "Car 7",
                    "isActivation", false, "status", "share");
            click(write, R.id.rtv_continue);
            // 2000 ms of idle time on the main looper let the delayed steps of the write run
            // before the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            Screens.settle();
            assertEquals(change[1], device.getString("lock_status"));
            assertEquals("the handle is locked", "1".equals(change[1]), shank.locked);
        }
        // The debtName extra must be written to the server record on every pass.
        assertEquals("Car 7", device.getString("debt_name"));
    }

    @Test
    public void installerConfirmsWithTheServerTime() {
        PreferenceUtil.setPreference_String("USER_MOBILE", s.user.mobile);
        Activity install = open("ConfirmInstallActivity");
        assertEquals(s.user.mobile, ((TextView) install.findViewById(R.id.tv_user_mobile)).getText().toString());
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The time formatted before the tap is truncated to the second. A shown time in that same
        // second still passes the lower bound.
        String before = format.format(new java.util.Date());
        click(install, R.id.iv_update);
        String shown = ((TextView) install.findViewById(R.id.tv_time)).getText().toString();
        // The fixed-width yyyy-MM-dd HH:mm:ss form sorts as text in the same order as in time. So
        // compareTo bounds the shown time between the moments before and after the tap.
        assertTrue(before + " <= " + shown, shown.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d") && shown.compareTo(before) >= 0
                && shown.compareTo(format.format(new java.util.Date())) <= 0);
    }

    @Test
    public void agentBindsAnInstallerFromAPhotoOfItsQrCodeInTheAlbum() throws Exception {
        String phone = "13700008890";
        s.server.area(com.android.autohome.server.CoreArea.class).addUser(phone, "x");
        // The QR code holds the installer's phone number and is drawn at 240 × 240.
        BitMatrix qr = new QRCodeWriter().encode(phone, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage picture = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // A set module becomes a black pixel (0) and an unset one a white pixel
                // (0xffffff), giving a plain black-on-white image.
                picture.setRGB(x, y, qr.get(x, y) ? 0 : 0xffffff);
            }
        }
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "installer-qr.png");
        ImageIO.write(picture, "png", photo);
        Activity add = open("AddInstallerActivity");
        click(add, R.id.rl_scan);
        Activity scanner = Screens.next();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(scanner, R.id.tv_camera);
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(photo.getPath());
        // Calls the picture selector's result listener with the saved photo, as if it had been
        // chosen from the album. The scanner then decodes the phone from it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(picked)));
        ManageScreens.returnTo(add, scanner);
        // Decoding the phone adds that user as the agent's first customer, and the nickname screen
        // opens next.
        assertEquals(phone, s.agent.customers.get(0).getString("phone"));
        assertEquals("com.android.autohome.feature.buy.manage.CustomerNickActivity", Screens.next().getClass().getName());
    }
}
