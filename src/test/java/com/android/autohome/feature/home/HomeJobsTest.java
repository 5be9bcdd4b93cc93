/*
 * Drives the home-area screens end to end against the server areas that `HomeScreens` starts. Each
 * test seeds data through the field `s`, opens a screen by class name, taps and types through
 * `Screens`, and then checks the server's JSON records, a toast, or the next started screen. JUnit
 * builds a new test instance for every test method, so each test gets its own `HomeScreens`, with
 * a user whose mobile number differs from earlier ones and whose token is already in preferences.
 * Tests that open `MainActivity` first write `USER_ROLE`, `is_bind_service` and `is_child_account`
 * into preferences, since the main screen is opened only after these are in place.
 */
package com.android.autohome.feature.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.door.ZySession;
import com.android.autohome.feature.login.CoreScreens;
import com.android.autohome.server.Dev4gArea;
import com.android.autohome.server.EzvizArea;
import com.android.autohome.server.YwlArea;
import com.android.autohome.server.ZyArea;
import com.android.autohome.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import static com.android.autohome.Screens.click;
import static com.android.autohome.feature.home.HomeScreens.clickRow;
import static com.android.autohome.feature.home.HomeScreens.open;
import static com.android.autohome.feature.home.HomeScreens.shown;
import static com.android.autohome.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per job of the home area (the BLE parameter screen is in ble/AdvertisingJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Built once per test instance: its constructor adds the user, stores token, mobile, uid and
     * the camera token in preferences, and clears EventBus's default instance so screens left from
     * earlier tests no longer receive events.
     */
    private final HomeScreens s = new HomeScreens();

    @Test
    public void homeGridShowsTheUsersDevicesAndOneSwitchesBetweenItsRemotes() {
        // The user gets two 4G devices; only the shop shutter gets remotes, and the second
        // remote's JSON is kept because its id is what the sent command must carry.
        Dev4gArea dev4g = s.server.area(Dev4gArea.class);
        dev4g.addDevice(s.user, "Garage door", "86001");
        Dev4gArea.Device shop = dev4g.addDevice(s.user, "Shop shutter", "86002").device;
        dev4g.addRemote(shop, "Front gate");
        JSONObject back = dev4g.addRemote(shop, "Back gate");
        // Written before `MainActivity` opens; `EZ_ACCESS_TOKEN` is the token `EzvizArea` holds
        // for this user.
        for (String[] kv : new String[][]{{"USER_ROLE", "1"}, {"is_bind_service", "0"}, {"is_child_account", "2"},
                {"EZ_ACCESS_TOKEN", EzvizArea.tokenOf(s.user)}}) {
            PreferenceUtil.setPreference_String(kv[0], kv[1]);
        }
        Activity main = Screens.open("com.android.autohome.feature.main.MainActivity");
        // The view of the pager adapter's item 0 is searched directly for the texts of every
        // listed device.
        View all = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp)).getAdapter()).getItem(0).getView();
        String grid = String.join("\n", Screens.texts(all));
        assertTrue(grid, grid.contains("Garage door") && grid.contains("Shop shutter"));
        // `DEVICE_COUNT` is written by the main screen with the number of devices it listed, here
        // 2.
        assertEquals("2", PreferenceUtil.getPreference_String("DEVICE_COUNT", ""));
        // `tapRow(list, 1, 0)` taps row 1, and `Screens.next()` returns the screen that tap
        // started.
        Screens.tapRow(all.findViewById(R.id.rcv), 1, 0);
        Activity device = Screens.next();
        // Both grid rows must show their icons as bitmaps once the rows have been laid out and
        // tapped.
        for (int row = 0; row < 2; row++) {
            Drawable icon = ((ImageView) ((RecyclerView) all.findViewById(R.id.rcv)).getChildAt(row).findViewById(R.id.iv_icon)).getDrawable();
            assertTrue(String.valueOf(icon), icon instanceof BitmapDrawable);
        }
        assertEquals("com.android.autohome.feature.home.dev4g.Dev4GMainActivity", device.getClass().getName());
        // Row 1 of `door_rcv` picks the second remote, Back gate, so the command's
        // `command_params` is that remote's id followed by ",1".
        clickRow(device, R.id.door_rcv, 1);
        // `obtain(downTime 0, eventTime 0, ACTION_DOWN, x 0, y 0, meta 0)` sends a press with no
        // release; the command is already recorded after the settle below.
        device.findViewById(R.id.imageview_up).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Screens.settle();
        assertEquals(back.getString("id") + ",1", shop.commands.get(0).getString("command_params"));
    }

    @Test
    public void aScannedDeviceIsAddedWithItsTypeAndCode() {
        // Registers hardware `86100` on the server so the scan result screen can find the keyhash
        // it is given.
        s.home.addHardware("86100", "1");
        // Extras are name, value pairs; the saved `zy_type_id` `70` is the middle field of qrCode
        // `AB_70_X9`, while the passed `device_type_id` is `2`.
        Activity result = open("dev4g.Dev4gScanResultActivity", "keyhash", "86100", "vercode", "16984561", "device_type_id", "2",
                "qrCode", "AB_70_X9", "bluetooth_pwd", "");
        click(result, R.id.rt_btn);
        JSONObject device = s.home.devices(s.user.mobile).get(0).getJSONObject("device");
        assertEquals("70", device.getString("zy_type_id"));
        assertEquals("AB_70_X9", device.getString("device_seria"));
        // `started()` takes the next started intent without launching it, so the add flow is shown
        // to continue to `InitDev4gMessageActivity`.
        assertTrue(HomeScreens.started().endsWith("dev4g.InitDev4gMessageActivity"));
    }

    @Test
    public void newDeviceGetsItsNameAndIcon() {
        // With `DEVICE_COUNT` at `3`, the name screen proposes the device's name followed by that
        // count: "Controller 3".
        JSONObject entry = s.home.addDevice(s.user.mobile, "86003", "Controller", "1");
        PreferenceUtil.setPreference_String("DEVICE_COUNT", "3");
        Activity name = open("Dev4gSetNameActivity", "relation_id", entry.getString("relation_id"), "device_id", entry.getString("device_id"));
        assertEquals("Controller 3", Screens.text(name, R.id.tv_device_name));
        click(name, R.id.rt_next);
        assertEquals("Controller 3", entry.getJSONObject("device").getString("device_name"));

        // The key `deviecName` is spelled as the screen reads it; with `device_id` and
        // `relation_id` given, the picked icon is written to the device record.
        Activity icons = open("ChangeIconActivity", "deviecName", "Controller 3", "device_id", entry.getString("device_id"),
                "relation_id", entry.getString("relation_id"), "icon_url", "");
        clickRow(icons, R.id.rcv, 2);
        click(icons, R.id.ll_right);
        // Row 2 picks entry 2 of `HomeArea`'s icon list, so that URL becomes `device_icon` and the
        // screen finishes.
        assertEquals(s.home.icons.get(2), entry.getJSONObject("device").getString("device_icon"));
        assertTrue(icons.isFinishing());
    }

    @Test
    public void scannedGoodsAreOrderedWithTheBuyersAddress() {
        // Stock is read before ordering so the last assertion can show exactly one unit was taken.
        int stock = s.home.products.get("4").getIntValue("stock");
        Activity detail = open("scan.ScanGoodsDetailActivity", "product_id", "4");
        assertTrue(shown(detail), shown(detail).contains("Tubular motor"));
        click(detail, R.id.tv_scan_pay);
        Activity order = Screens.next();
        // The order screen shows product 4's price as "￥407.00" before any address is typed.
        assertTrue(shown(order), shown(order).contains("￥407.00"));
        type(order, R.id.et_nick, "Li Wei");
        type(order, R.id.et_mobile, "13811112222");
        type(order, R.id.et_detail, "1 Keji Road");
        click(order, R.id.tv_pay);
        // The newest order is the last in `HomeArea.orders`; it carries the signed-in user's
        // mobile and the typed nickname.
        JSONObject placed = s.home.orders.get(s.home.orders.size() - 1);
        assertEquals(s.user.mobile, placed.getString("mobile"));
        assertEquals("Li Wei", placed.getString("nickname"));
        assertEquals(stock - 1, s.home.products.get("4").getIntValue("stock"));
    }

    @Test
    public void aScannedMotorIsBoundToItsOwner() {
        Activity choose = open("scan.ChooseFunctionActivity");
        click(choose, R.id.ll_bind);
        Activity bind = Screens.next();
        type(bind, R.id.et_code, "M-778");
        type(bind, R.id.et_name, "Li Wei");
        type(bind, R.id.et_phone, "13811112222");
        click(bind, R.id.rtv_ok);
        // The typed code `M-778` becomes the key of the motor record, and the typed name becomes
        // its nickname.
        assertEquals("Li Wei", s.home.motors.get("M-778").getString("nickname"));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void theEWeLinkPageConnectsOnceAndItsSwitchIsStored() {
        YwlArea ywl = s.server.area(YwlArea.class);
        // Adding the ywl device puts coolkit credentials in the user's fields; their `at` and
        // `apikey` go into the preferences the page reads.
        Dev4gArea.Relation gate = ywl.addDevice(s.user, "Yard gate", "ywl" + s.user.mobile);
        JSONObject coolkit = (JSONObject) s.user.fields.get("coolkit");
        PreferenceUtil.setPreference_String("YWL_AT", coolkit.getString("at"));
        PreferenceUtil.setPreference_String("YWL_APIKEY", coolkit.getString("apikey"));
        // Counts earlier `/dispatch/app` calls, so the check after the first tap sees exactly one
        // new call, whatever setup made before.
        long dispatched = s.server.calls().stream().filter(c -> c.path.equals("/dispatch/app")).count();
        // `dataBean` is the server's list entry turned into `Dev4gListData` through a fastjson
        // round trip, as the device list hands it over.
        Activity page = open("dev4g.Dev4GMainActivity", "relation_id", gate.id, "device_id", gate.device.id,
                "dataBean", JSON.parseObject(s.server.area(Dev4gArea.class).listData(gate).toJSONString(), Dev4gListData.class));
        click(page, R.id.iv_mode3_up_4key);
        // Lets 3 s of scheduled main-thread work run so the connection and the switch reply
        // finish.
        Screens.idle(3000);
        assertEquals(dispatched + 1, s.server.calls().stream().filter(c -> c.path.equals("/dispatch/app")).count());
        // The thing's first switch reads "on" after the up button and "off" after the down button.
        assertEquals("on", ywl.thing("ywl" + s.user.mobile).getJSONArray("switches").getJSONObject(0).getString("switch"));
        assertEquals(page.getString(R.string.operation_success), ShadowToast.getTextOfLatestToast());
        click(page, R.id.iv_mode3_down_4key);
        Screens.idle(3000);
        assertEquals("off", ywl.thing("ywl" + s.user.mobile).getJSONArray("switches").getJSONObject(0).getString("switch"));
    }

    @Test
    public void headerTapsDialSupportAndOpenTheAccountAndTheClassEditor() {
        for (String[] kv : new String[][]{{"USER_ROLE", "1"}, {"is_bind_service", "0"}, {"is_child_account", "2"}}) {
            PreferenceUtil.setPreference_String(kv[0], kv[1]);
        }
        Activity main = Screens.open("com.android.autohome.feature.main.MainActivity");
        // Drops intents queued by opening `MainActivity`, so the next started activity read is the
        // dial intent from the support icon.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main, R.id.iv_kefu);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0000", dial.getDataString());
        // Each `started()` call takes the next queued intent, so each assertion sees only what the
        // click just before it started.
        click(main, R.id.ll_name);
        assertEquals("com.android.autohome.feature.mine.AccManageActivity", HomeScreens.started());
        click(main, R.id.rl_setup);
        assertEquals("com.android.autohome.feature.home.EditorClassifyActivity", HomeScreens.started());
    }

    @Test
    public void aCategoryRenamedInTheEditorShowsItsNewNameAsItsPageTitleAndOnItsTiles() {
        // The category test needs a zy cloud user linked through `zy_user_id`, a device there in
        // category "Pond", and the same code in `HomeArea`.
        ZyArea.User zy = s.server.area(ZyArea.class).addUser();
        s.user.fields.put("zy_user_id", zy.userId);
        s.server.area(ZyArea.class).addDevice(zy, "KHP1=", "Pump", 22, 1, "Pond");
        s.home.addDevice(s.user.mobile, "KHP1=", "Pump", "1");
        ZySession.start(zy);
        // Clears the token `HomeScreens` stored, so the session in use is the one the login below
        // creates.
        PreferenceUtil.setPreference_String("token", "");
        CoreScreens app = new CoreScreens();
        Activity main = app.logIn(app.openLogin(), s.user.mobile, "secret1");
        ViewPager pages = main.findViewById(R.id.vp);
        // Page 2 is the category page that the editor's first row renames.
        pages.setCurrentItem(2);
        click(main, R.id.rl_setup);
        Activity edit = Screens.next();
        Screens.tapRow(edit.findViewById(R.id.rcv), 0, R.id.relativelayout_edit);
        type(edit, R.id.txt_input, "Lake");
        // The confirm button is searched from the input's root view, which covers the window the
        // input sits in.
        CoreScreens.tapText(edit.findViewById(R.id.txt_input).getRootView(), edit.getString(R.string.confirm));
        click(edit, R.id.ll_left);
        // Selecting page 2 again and settling lets the main screen show the refreshed pages before
        // the title, tab and tile checks.
        pages.setCurrentItem(2);
        Screens.settle();
        assertEquals("Lake", pages.getAdapter().getPageTitle(2));
        assertTrue(Screens.texts(main.findViewById(R.id.tl_tab)).contains("Lake"));
        List<String> tiles = Screens.texts(Screens.layOut(pages));
        // The tiles show the device under its new category name, Lake, and no longer under Pond.
        assertTrue(String.valueOf(tiles), tiles.contains("Pump") && tiles.contains("Lake") && !tiles.contains("Pond"));
    }

    @Test
    public void withoutNetworkTheHomeTabOffersTheBluetoothDevicesForOfflineControl() {
        // The last field joins a 12-character MAC, an 8-character part and a suffix; the control
        // screen keeps the first 12 characters, `A4C1385E7102` for row 1.
        s.home.addDevice(s.user.mobile, "BLE-1", "BLE-1", "Garage door", "1", "26", "A4C1385E7101" + "12345678" + "A2");
        s.home.addDevice(s.user.mobile, "BLE-2", "BLE-2", "Shop shutter", "1", "26", "A4C1385E7102" + "87654321" + "A2");
        for (String[] kv : new String[][]{{"USER_ROLE", "1"}, {"is_bind_service", "0"}, {"is_child_account", "2"}}) {
            PreferenceUtil.setPreference_String(kv[0], kv[1]);
        }
        // The first open runs while a network is present; the second, after the active network is
        // set to null, is the one checked.
        Screens.open("com.android.autohome.feature.main.MainActivity");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity main = Screens.open("com.android.autohome.feature.main.MainActivity");
        RecyclerView offline = main.findViewById(R.id.rcv_offline);
        assertTrue(offline.isShown());
        assertEquals(Arrays.asList("Garage door", "Shop shutter"), Screens.texts(Screens.layOut(offline)));
        Screens.tapRow(offline, 1, 0);
        Activity control = Screens.next();
        assertEquals("Shop shutter", Screens.text(control, R.id.titleBar_title));
        assertEquals("A4C1385E7102", ReflectionHelpers.getField(control, "macAddress"));
    }
}
