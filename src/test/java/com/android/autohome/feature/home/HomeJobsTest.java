package com.android.autohome.feature.home;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.server.Dev4gArea;
import com.android.autohome.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.android.autohome.feature.home.HomeScreens.click;
import static com.android.autohome.feature.home.HomeScreens.clickRow;
import static com.android.autohome.feature.home.HomeScreens.open;
import static com.android.autohome.feature.home.HomeScreens.shown;
import static com.android.autohome.feature.home.HomeScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** One test per job of the home area (survey-home J1, J2, J4, J8, J17, J18). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private final HomeScreens s = new HomeScreens();

    @Test
    public void j1_homeGridShowsTheUsersDevicesAndOneSwitchesBetweenItsRemotes() throws Exception {
        Dev4gArea dev4g = s.server.area(Dev4gArea.class);
        dev4g.addDevice(s.user, "Garage door", "86001");
        Dev4gArea.Device shop = dev4g.addDevice(s.user, "Shop shutter", "86002").device;
        dev4g.addRemote(shop, "Front gate");
        JSONObject back = dev4g.addRemote(shop, "Back gate");
        FragmentActivity host = (FragmentActivity) open("FragmentRootActivity");
        host.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_content, (Fragment) Class.forName("com.android.autohome.feature.home.fragemnt.HomeContentFragment")
                        .getMethod("newInstance", int.class, String.class).invoke(null, 0, "All")).commitNow();
        Screens.settle();
        String grid = shown(host);
        assertTrue(grid, grid.contains("Garage door") && grid.contains("Shop shutter"));
        assertEquals("2", PreferenceUtil.getPreference_String("DEVICE_COUNT", ""));
        clickRow(host, R.id.rcv, 1);
        Activity device = Screens.next();
        assertEquals("com.android.autohome.feature.home.dev4g.Dev4GMainActivity", device.getClass().getName());
        clickRow(device, R.id.door_rcv, 1);
        device.findViewById(R.id.imageview_up).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Screens.settle();
        assertEquals(back.getString("id") + ",1", shop.commands.get(0).getString("command_params"));
    }

    @Test
    public void j1_homeGridShowsTheDevicesIcons() throws Exception {
        Dev4gArea dev4g = s.server.area(Dev4gArea.class);
        dev4g.addDevice(s.user, "Garage door", "86005");
        dev4g.addDevice(s.user, "Shop shutter", "86006");
        s.home.devices(s.user.mobile).get(1).getJSONObject("device").put("device_icon", s.home.icons.get(1));
        FragmentActivity host = (FragmentActivity) open("FragmentRootActivity");
        host.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_content, (Fragment) Class.forName("com.android.autohome.feature.home.fragemnt.HomeContentFragment")
                        .getMethod("newInstance", int.class, String.class).invoke(null, 0, "All")).commitNow();
        Screens.settle();
        RecyclerView grid = host.findViewById(R.id.rcv);
        for (int row = 0; row < 2; row++) {
            Drawable icon = ((ImageView) grid.getChildAt(row).findViewById(R.id.iv_icon)).getDrawable();
            assertTrue(String.valueOf(icon), icon instanceof BitmapDrawable);
        }
    }

    @Test
    public void j2_aScannedDeviceIsAddedWithItsTypeAndCode() {
        s.home.addHardware("86100", "1");
        Activity result = open("dev4g.Dev4gScanResultActivity", "keyhash", "86100", "vercode", "16984561", "device_type_id", "2",
                "qrCode", "AB_70_X9", "bluetooth_pwd", "");
        click(result, R.id.rt_btn);
        JSONObject device = s.home.devices(s.user.mobile).get(0).getJSONObject("device");
        assertEquals("70", device.getString("zy_type_id"));
        assertEquals("AB_70_X9", device.getString("device_seria"));
        assertTrue(HomeScreens.started().endsWith("dev4g.InitDev4gMessageActivity"));
    }

    @Test
    public void j2_newDeviceGetsItsNameAndIcon() {
        JSONObject entry = s.home.addDevice(s.user.mobile, "86003", "Controller", "1");
        PreferenceUtil.setPreference_String("DEVICE_COUNT", "3");
        Activity name = open("Dev4gSetNameActivity", "relation_id", entry.getString("relation_id"), "device_id", entry.getString("device_id"));
        assertEquals("Controller 3", HomeScreens.text(name, R.id.tv_device_name));
        click(name, R.id.rt_next);
        assertEquals("Controller 3", entry.getJSONObject("device").getString("device_name"));

        Activity icons = open("ChangeIconActivity", "deviecName", "Controller 3", "device_id", entry.getString("device_id"),
                "relation_id", entry.getString("relation_id"), "icon_url", "");
        clickRow(icons, R.id.rcv, 2);
        click(icons, R.id.ll_right);
        assertEquals(s.home.icons.get(2), entry.getJSONObject("device").getString("device_icon"));
        assertTrue(icons.isFinishing());
    }

    @Test
    public void j8_parameterScreenListsTheServersParameters() {
        Activity params = open("BleArgsSettingActivity", "lianba_type", "B1", "keyhash", "86004", "zy_type_id", "26");
        String page = shown(params);
        assertTrue(page, page.contains("Sensitivity") && page.contains("Middle"));
        assertEquals(2, ((RecyclerView) params.findViewById(R.id.rcv)).getAdapter().getItemCount());
    }

    @Test
    public void j18_scannedGoodsAreOrderedWithTheBuyersAddress() {
        int stock = s.home.products.get("4").getIntValue("stock");
        Activity detail = open("scan.ScanGoodsDetailActivity", "product_id", "4");
        assertTrue(shown(detail), shown(detail).contains("Tubular motor"));
        click(detail, R.id.tv_scan_pay);
        Activity order = Screens.next();
        assertTrue(shown(order), shown(order).contains("￥407.00"));
        type(order, R.id.et_nick, "Li Wei");
        type(order, R.id.et_mobile, "13811112222");
        type(order, R.id.et_detail, "1 Keji Road");
        click(order, R.id.tv_pay);
        JSONObject placed = s.home.orders.get(s.home.orders.size() - 1);
        assertEquals(s.user.mobile, placed.getString("mobile"));
        assertEquals("Li Wei", placed.getString("nickname"));
        assertEquals(stock - 1, s.home.products.get("4").getIntValue("stock"));
    }

    @Test
    public void j18_aScannedMotorIsBoundToItsOwner() {
        Activity choose = open("scan.ChooseFunctionActivity");
        click(choose, R.id.ll_bind);
        Activity bind = Screens.next();
        type(bind, R.id.et_code, "M-778");
        type(bind, R.id.et_name, "Li Wei");
        type(bind, R.id.et_phone, "13811112222");
        click(bind, R.id.rtv_ok);
        assertEquals("Li Wei", s.home.motors.get("M-778").getString("nickname"));
        assertTrue(bind.isFinishing());
    }
}
