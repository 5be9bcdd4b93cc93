package com.android.autohome.feature.home;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.android.autohome.feature.home.HomeScreens.click;
import static com.android.autohome.feature.home.HomeScreens.clickRow;
import static com.android.autohome.feature.home.HomeScreens.open;
import static com.android.autohome.feature.home.HomeScreens.shown;
import static com.android.autohome.feature.home.HomeScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per job of the home area (survey-home J1, J2, J8, J17, J18). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private final HomeScreens s = new HomeScreens();

    @Test
    public void j1_homeGridShowsTheUsersDevicesAndOpensOne() throws Exception {
        s.home.addDevice(s.user.mobile, "86001", "Garage door", "1");
        s.home.addDevice(s.user.mobile, "86002", "Shop shutter", "1");
        FragmentActivity host = (FragmentActivity) open("FragmentRootActivity");
        host.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_content, (Fragment) Class.forName("com.android.autohome.feature.home.fragemnt.HomeContentFragment")
                        .getMethod("newInstance", int.class, String.class).invoke(null, 0, "All")).commitNow();
        Screens.settle();
        String grid = shown(host);
        assertTrue(grid, grid.contains("Garage door") && grid.contains("Shop shutter"));
        assertEquals("2", PreferenceUtil.getPreference_String("DEVICE_COUNT", ""));
        clickRow(host, R.id.rcv, 1);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.autohome.feature.home.dev4g.Dev4GMainActivity", opened.getComponent().getClassName());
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
