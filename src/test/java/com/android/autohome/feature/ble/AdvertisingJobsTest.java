/*
 * Exercises the Bluetooth screens end to end with BleScreens, whose server holds the account and
 * sales data and whose air holds an AnlinDevice box and a ControllerDevice door controller that
 * record the commands they receive. Tests open activities by a partial class name with extras,
 * click through the linking, activation, limit, parameter and pairing screens, and advance the
 * main looper with Screens.idle or idleFor so that scans, connections and timers run. They then
 * compare the command strings a device got, or what the server stored, with the expected ones.
 * During fixed-code door pairing, status reports from the door are posted straight to EventBus as
 * DevBleReceiveStatusEvent. leave closes every screen after each test.
 */
package com.android.autohome.feature.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.device.AnlinDevice;
import com.android.autohome.device.ControllerDevice;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.main.event.DevBleReceiveStatusEvent;
import com.android.autohome.server.Dev4gArea;
import com.android.autohome.server.HomeArea;
import com.android.autohome.server.LianbaArea;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingJobsTest {

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    public void leave() {
        BleScreens.closeAll();
    }

    @Test
    public void scanningListsTheBoxInRangeAsFreeToAdd() {
        BleScreens s = new BleScreens();
        AnlinDevice box = s.air.find(AnlinDevice.class);
        // The box's keyhash is registered in the home area so the scan can look it up on the
        // server.
        s.server.area(HomeArea.class).addHardware(box.keyhash, "101");
        Activity scan = BleScreens.open("home.blue.BlueScanActivity");
        // Two seconds of looper time let the scan find the box and the query call come back.
        Screens.idle(2000);
        // The box is shown once /device/lianba/query says nobody has added it.
        assertEquals(box.keyhash, s.call("/device/lianba/query").param("ctwing_device_id"));
        // describe is used as the failure message, so a failing run prints what the screen showed.
        assertTrue(Screens.describe(scan), Screens.texts(BleScreens.list(scan.getWindow().getDecorView(), R.id.rcv_dev)).contains(scan.getString(R.string.lianba)));
    }

    @Test
    public void settingTheUpperLimitWritesItToTheLinkedBox() {
        BleScreens s = BleScreens.withMainScreen();
        // The status extra picks the flow: limitSet here, argSet in the parameter test.
        Activity link = BleScreens.open("mine.debt.MineArgSettingActivity", "status", "limitSet");
        Screens.click(link, R.id.rtv_link);
        // Six seconds cover the scan and the connection to the box.
        Screens.idle(6000);
        AnlinDevice box = s.air.find(AnlinDevice.class);
        assertTrue("the box is linked", box.linked);
        assertTrue("next is offered once linked", link.findViewById(R.id.rtv_active).isClickable());

        Screens.click(link, R.id.rtv_active);
        // Next first asks for confirmation in a dialog found by its confirm text.
        Screens.find(link.getWindow().getDecorView(), link.getString(R.string.confirm)).performClick();
        Screens.idle(500);
        Activity limits = Screens.next();
        assertEquals("com.android.autohome.feature.home.BleSettingA1Activity", limits.getClass().getName());
        Screens.click(limits, R.id.rll_shangxian);
        Screens.idle(1000);

        // Only the upper limit was tapped, so the list ends with its command; assertEquals also
        // checks the order.
        assertEquals(Arrays.asList("e2004101", "e2000042"), box.commands);
    }

    @Test
    public void aParameterReadFromTheListIsWrittenToTheLinkedBox() {
        BleScreens s = BleScreens.withMainScreen();
        // One parameter for device type a1 with its name, description and values; the test expects
        // a single press of rtv_jia to send one command for it.
        s.server.area(HomeArea.class).addParam("a1", "delay", "Closing delay", "Seconds before the door closes", "5", "1", "30", "2");
        Activity link = BleScreens.open("mine.debt.MineArgSettingActivity", "status", "argSet");
        Screens.click(link, R.id.rtv_link);
        Screens.idle(6000);
        assertTrue("next is offered once linked", link.findViewById(R.id.rtv_active).isClickable());
        Screens.click(link, R.id.rtv_active);
        Activity params = Screens.next();
        assertTrue(Screens.describe(params), Screens.describe(params).contains("Closing delay"));

        // rtv_jia on the first row steps the value up once.
        BleScreens.list(params.getWindow().getDecorView(), R.id.rcv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rtv_jia).performClick();
        Screens.idle(1000);

        // e2 VV VV NN: one step up (02 00) for parameter 01
        assertEquals(Collections.singletonList("e2020001"), s.air.find(AnlinDevice.class).commands);

        // The row shows its name once; a value typed for it is written too (07 00 for parameter 01).
        View row = BleScreens.list(params.getWindow().getDecorView(), R.id.rcv).findViewHolderForAdapterPosition(0).itemView;
        // The name must appear exactly once among the row's texts, not also in another field.
        assertEquals(1, Collections.frequency(Screens.texts(row), "Closing delay"));
        row.findViewById(R.id.et_1).performClick();
        Screens.settle();
        // The input dialog is the most recently started running dialog, so the last entry of the
        // list is taken.
        MessageDialog input = (MessageDialog) BaseDialog.getRunningDialogList().get(BaseDialog.getRunningDialogList().size() - 1);
        input.getDialogImpl().txtInput.setText("7");
        input.getDialogImpl().btnSelectPositive.performClick();
        Screens.idle(1000);
        // The box keeps every command, so the typed value is appended after the step command.
        assertEquals(Arrays.asList("e2020001", "e2070001"), s.air.find(AnlinDevice.class).commands);
    }

    @Test
    public void aLockBoxSoldForTheAreaWhereThePhoneIsIsActivated() {
        BleScreens s = BleScreens.withMainScreen();
        // The QR code is sold to an agent for an area; activation is expected to be offered
        // because the phone is in that area.
        s.server.area(LianbaArea.class).sell("LB0000000001", "Futian Agent", "广东省/深圳市/福田区");
        Activity active = BleScreens.open("mine.debt.ActiveLinkActivity", "qrCode", "LB0000000001");
        // Eight seconds cover the scan, the connection and the lookup of the code on the server.
        Screens.idle(8000);
        AnlinDevice box = s.air.find(AnlinDevice.class);
        assertTrue("the phone called the box and stopped its call", box.linked);
        assertEquals("Futian Agent", Screens.text(active, R.id.tv_gys));
        assertTrue("activate is offered once linked in the agent's area", active.findViewById(R.id.rtv_active).isClickable());

        Screens.click(active, R.id.rtv_active);
        Screens.idle(500);
        // Finish stays off for the first half second while the activation is still being written.
        assertFalse("finish waits until the box has taken the activation", active.findViewById(R.id.rtv_finish).isClickable());
        Screens.idle(3000);

        // e2 pass1 pass2 age: the box is activated with pass codes 52 52 for age 01
        assertEquals(Collections.singletonList("e2525201"), box.commands);
        assertTrue(box.activated);
        // The server has recorded the sold code against the box's keyhash.
        assertEquals("LB0000000001", s.server.area(LianbaArea.class).keyhashes.get(box.keyhash));
        assertTrue("finish is offered", active.findViewById(R.id.rtv_finish).isClickable());

        // Finished there, the box is linked again from the debt list in the same run.
        Screens.click(active, R.id.rtv_finish);
        // Finished screens are closed so the debt list opens as a new screen in the same run.
        BleScreens.closeFinished();
        Screens.click(BleScreens.open("mine.debt.DebtNewDevActivity"), R.id.tv_add);
        Activity link = Screens.next();
        Screens.click(link, R.id.rtv_link);
        // Polls up to 10 times, 2 seconds each, so at most 20 seconds, and stops as soon as the
        // box is linked and next can be clicked.
        for (int wait = 0; wait < 10 && !(box.linked && link.findViewById(R.id.rtv_active).isClickable()); wait++) {
            Screens.idle(2000);
        }
        assertTrue("linked again", box.linked && link.findViewById(R.id.rtv_active).isClickable());
    }

    @Test
    public void theActivationPagesTimerStopsWhenTheUserLeaves() {
        new BleScreens();
        Activity active = BleScreens.open("mine.debt.ActiveLinkActivity", "qrCode", "LB0000000001");
        // Past 30 minutes the timer has restarted itself once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        // The page is closed first, then its timer text is read; 31 more minutes must leave it
        // unchanged.
        BleScreens.closeAll();
        String left = Screens.text(active, R.id.tv_time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals("no timer ticks on the closed page", left, Screens.text(active, R.id.tv_time));
    }

    @Test
    public void bluetoothTurnedOnFromTheLinkButtonScansOnTheActivationPage() {
        new BleScreens();
        Activity active = BleScreens.open("mine.debt.ActiveLinkActivity", "qrCode", "LB0000000001");
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off, the link button has to ask the user to turn it on instead of
        // scanning.
        shadowOf(bluetooth).setEnabled(false);
        Screens.click(active, R.id.rtv_link);
        ShadowActivity.IntentForResult prompt = shadowOf(active).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.intent.getAction());

        // The user allows it: Bluetooth comes on and the prompt returns OK.
        shadowOf(bluetooth).setEnabled(true);
        // Starts made so far are cleared, so the check below sees only a screen started after the
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(active).receiveResult(prompt.intent, Activity.RESULT_OK, null);
        Screens.settle();
        assertFalse("the page stays open", active.isFinishing());
        assertNull("no other screen opens", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Any active scan on the adapter's LE scanner counts as the page scanning again.
        assertFalse("it scans", ((ShadowBluetoothLeScanner) Shadow.extract(bluetooth.getBluetoothLeScanner())).getActiveScans().isEmpty());
    }

    @Test
    public void theActivationPageOpenedWithBluetoothOffKeepsWaitingForTheBox() {
        new BleScreens();
        // Bluetooth is off before the page opens, so the page's first scan passes already run
        // without it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Activity active = BleScreens.open("mine.debt.ActiveLinkActivity", "qrCode", "LB0000000001");
        // Several 5-second scan passes end while Bluetooth stays off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse("the page stays open", active.isFinishing());
        // The link message still reads the waiting-for-device text after 20 seconds.
        assertEquals(active.getString(R.string.dengdaishebeilianjie), Screens.text(active, R.id.tv_link_message));
    }

    @Test
    public void aRemoteIsPairedWithTheDoorControllerInRange() {
        BleScreens s = BleScreens.withMainScreen();
        Dev4gArea.Relation door = s.server.area(Dev4gArea.class).addDevice(s.user, "Garage", "SN-7103");
        // The pieces are the same ones the check screen takes as mac and keyEnd, and devTypeArgs
        // A2 for the controller.
        String pwd = "A4C1385E7103" + "12345678" + "A2";
        // zy_type_id 60 matches the device_type_id extra passed to the mode screen below; the
        // password goes into both info and deviceInfo.
        door.device.info.put("zy_type_id", "60");
        door.device.info.put("bluetooth_pwd", pwd);
        door.device.deviceInfo.put("bluetooth_pwd", pwd);
        // The device page is opened first and given two seconds before the pairing screens start.
        BleScreens.open("home.dev4g.Dev4GMainActivity", "relation_id", door.id, "device_id", door.device.id,
                "dataBean", JSON.parseObject(door.entry.toJSONString(), Dev4gListData.class));
        Screens.idle(2000);
        Activity mode = BleScreens.open("home.door.SelectCotrollerCodeModeActivity", "device_type_id", "60", "seriseNum", "SN-7103", "vercode", "23",
                "devNum", "1", "pair", "0111", "keytNumber", "4444", "devTypeArgs", "A2");
        ((RadioGroup) mode.findViewById(R.id.sex_rg)).check(R.id.four_rb);
        Screens.click(mode, R.id.button_next);
        Screens.idle(1000);
        Activity pair = Screens.next();
        assertEquals("com.android.autohome.feature.home.door.BlueSeaCodeActivity", pair.getClass().getName());

        Screens.click(pair, R.id.button_pair);
        Screens.idle(1000);
        // 39 01: learn the remote's rolling code as door 01; 38 01: pair it
        assertEquals(Arrays.asList("3901", "3801"), s.air.find(ControllerDevice.class).commands);

        ((CheckBox) pair.findViewById(R.id.checkbox)).setChecked(true);
        Screens.click(pair, R.id.button_pair_ok);
        assertEquals("com.android.autohome.feature.home.door.AddSuccessActivity", Screens.next().getClass().getName());
    }

    @Test
    public void theCheckScreenListsTheUuidItAdvertises() {
        new BleScreens();
        // The same MAC and key end as in the door and shutter tests, with 7102 as its last digits.
        Activity check = BleScreens.open("home.blue.BleCheckActivity", "mac", "A4C1385E7102", "keyEnd", "12345678");
        Screens.click(check, R.id.tv_zhanghao);
        Screens.idle(500);
        // 000000fe, the sync code from the key end, then the MAC with 0002 appended
        assertEquals(Collections.singletonList("1蓝牙名称：LBO1，当前指令：000000fe-d76c-0c79-A4C1-385E71020002"), Screens.texts(check.findViewById(R.id.rcv)));
    }

    /** The door pairing screen for a fixed-code remote whose key count the given button picks, as the user reaches it. */
    private static Activity doorPairing(String serial, int keyCountButton) {
        // A BleScreens without the main screen; the mode screen is opened directly with the
        // pairing extras.
        new BleScreens();
        Activity mode = BleScreens.open("home.door.SelectCotrollerCodeModeActivity", "device_type_id", "60", "seriseNum", serial, "vercode", "23",
                "devNum", "1", "pair", "0111", "keytNumber", "4444", "devTypeArgs", "A2");
        ((RadioGroup) mode.findViewById(R.id.sex_rg)).check(R.id.woman_rb);
        Screens.click(mode, R.id.button_next);
        Activity keys = Screens.next();
        Screens.click(keys, keyCountButton);
        return Screens.next();
    }

    /** A finger's tap, which a disabled view ignores. */
    private static void tap(View view) {
        // Both events sit at (0, 0) with time 0 and go straight to the view, so only its enabled
        // state decides whether a click follows.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void aThreeKeyFixedCodeRemoteIsPairedOpenCloseThenStop() {
        Activity pair = doorPairing("SN-7104", R.id.tv_3);
        // For three keys the second and third prompts ask for the close key and then the stop key.
        Screens.click(pair, R.id.rt_start);
        assertEquals(pair.getString(R.string.guanmenjianpeidui), Screens.text(pair, R.id.tv_message2));
        assertEquals(pair.getString(R.string.tingzhijianpeidui), Screens.text(pair, R.id.tv_message3));
    }

    @Test
    public void afterARefusedKeyStartCanBePressedAgain() {
        Activity pair = doorPairing("SN-7105", R.id.tv_3);
        View start = pair.findViewById(R.id.rt_start);
        // The background object is kept so the test can check that the refusal leaves the button
        // looking the same.
        Object look = start.getBackground();
        Screens.click(pair, R.id.rt_start);
        // The door reports "0": the open key was not learned.
        EventBus.getDefault().post(new DevBleReceiveStatusEvent(1, "stater", "0", 0));
        assertEquals(pair.getString(R.string.kaimenjianpeiduishibai), Screens.text(pair, R.id.tv_message1));

        assertTrue(start.isEnabled());
        assertEquals(look, start.getBackground());
        // A finger's tap, which a disabled button ignores, starts a new run from the open key.
        tap(start);
        Screens.settle();
        assertEquals(pair.getString(R.string.long_click_open_2), Screens.text(pair, R.id.tv_message1));
    }

    @Test
    public void afterAFailedStopKeyARetryOfAFourKeyRemoteCanFinish() {
        Activity pair = doorPairing("SN-7106", R.id.tv_4);
        View start = pair.findViewById(R.id.rt_start);
        // Two full runs: the first ends with the stop result "0", a failure, and the second with
        // "1".
        for (String stop : new String[] {"0", "1"}) {
            tap(start);
            Screens.settle();
            // The door learns open (5), close (6) and lock (c), each reported "1", and the user confirms the next key.
            for (String key : new String[] {"5", "6", "c"}) {
                EventBus.getDefault().post(new DevBleReceiveStatusEvent(1, "stater", key, 0));
                EventBus.getDefault().post(new DevBleReceiveStatusEvent(1, "stater", "1", 0));
                Screens.idle(500);
                View ok = Screens.find(pair.getWindow().getDecorView(), pair.getString(R.string.confirm));
                assertTrue("the next key is asked for after " + key, ok != null);
                ok.performClick();
                Screens.idle(500);
            }
            // The stop key "7" is reported, then the run's stop result.
            EventBus.getDefault().post(new DevBleReceiveStatusEvent(1, "stater", "7", 0));
            EventBus.getDefault().post(new DevBleReceiveStatusEvent(1, "stater", stop, 0));
            Screens.settle();
        }
        // Next becomes clickable after the second run, even though the first one failed.
        assertTrue("next can be pressed", pair.findViewById(R.id.button_next).isClickable());
    }

    @Test
    public void limitsSetFromTheBoxsDevicePageAreTheBoxsLimits() {
        BleScreens s = BleScreens.withMainScreen();
        // Set up like the door test, but with the A1 type and a serial ending 7102.
        Dev4gArea.Relation shutter = s.server.area(Dev4gArea.class).addDevice(s.user, "Shutter", "SN-7102");
        String pwd = "A4C1385E7102" + "12345678" + "A1";
        shutter.device.info.put("zy_type_id", "60");
        shutter.device.info.put("bluetooth_pwd", pwd);
        shutter.device.deviceInfo.put("bluetooth_pwd", pwd);
        Activity page = BleScreens.open("home.dev4g.Dev4GMainActivity", "relation_id", shutter.id, "device_id", shutter.device.id,
                "dataBean", JSON.parseObject(shutter.entry.toJSONString(), Dev4gListData.class));
        // Three seconds let the device page connect to the box before the limit screen is opened.
        Screens.idle(3000);

        // The limit entry asks for confirmation before it opens the limit screen.
        Screens.click(page, R.id.relativelayout_ble_xianwei_new);
        Screens.find(page.getWindow().getDecorView(), page.getString(R.string.confirm)).performClick();
        Screens.idle(500);
        Activity limits = Screens.next();
        Screens.click(limits, R.id.rll_shangxian);
        Screens.idle(1000);
        Screens.click(limits, R.id.rll_xiaxian);
        Screens.idle(1000);

        // 41: the limits are cleared, then 42 sets the upper and 43 the lower limit
        assertEquals(Arrays.asList("e2004101", "e2000042", "e2000043"), s.air.find(AnlinDevice.class).commands);
    }

    @Test
    public void theHomeAddTilesScanFindsAControllerAndAddsIt() {
        BleScreens s = BleScreens.withMainScreen();
        ControllerDevice controller = s.air.find(ControllerDevice.class);
        // The controller's keyhash is registered in the home area so the scan can add it.
        s.server.area(HomeArea.class).addHardware(controller.keyhash, "1");
        // The controller's key is pressed before the scan starts.
        controller.pressKey();
        // Item 0 of the main pager is the home page; its grid ends with the tile that starts the
        // scan.
        View home = ((FragmentPagerAdapter) ((ViewPager) s.main.findViewById(R.id.vp)).getAdapter()).getItem(0).getView();
        RecyclerView grid = BleScreens.list(home, R.id.rcv);
        Screens.tapRow(grid, grid.getAdapter().getItemCount() - 1, 0);
        Activity scan = Screens.next();
        Screens.idle(3000);

        BaseQuickAdapter<?, ?> tiles = (BaseQuickAdapter<?, ?>) BleScreens.list(scan.getWindow().getDecorView(), R.id.rcv_dev).getAdapter();
        // Taps the first position that holds an item, skipping null entries in the adapter.
        BleScreens.row(scan, R.id.rcv_dev, IntStream.range(0, tiles.getItemCount()).filter(i -> tiles.getItem(i) != null).findFirst().getAsInt());
        Screens.idle(3000);
        Activity result = Screens.next();
        // rt_btn on the result screen completes the add.
        Screens.click(result, R.id.rt_btn);

        // The device the server added first for this user.
        JSONObject added = s.server.area(HomeArea.class).devices(s.user.mobile).get(0);
        assertEquals(controller.keyhash, added.getJSONObject("device_info").getString("ctwing_device_id"));
        // The same MAC, key end and A2 as the door test's password, in lower case.
        assertEquals("a4c1385e710312345678a2", added.getJSONObject("device").getString("bluetooth_pwd"));
    }
}
