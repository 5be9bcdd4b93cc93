/*
 * Drives each 4G door-device screen through one job and checks the result in the records
 * Dev4gScreens keeps. The jobs are remotes, sharing, timers, key commands, Wi-Fi setup, renewal
 * orders, code conversion, Bluetooth pairing and naming. Each test builds a fresh Dev4gScreens
 * holding a signed-in user and a device relation, and opens the screen with s.intent for that
 * relation. It then clicks views or taps rows, and reads back the device's remotes, tasks or
 * commands, the stored orders, or the server's call log. press is for keys that are driven by a
 * touch-down rather than a click.
 */
package com.android.autohome.feature.home.dev4g;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.Dev4gArea;
import com.android.autohome.server.StandInServer;
import com.android.autohome.server.YwlArea;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.feature.home.Dev4gSetNameActivity;
import com.android.autohome.feature.home.event.LinkBleSuccessEvent;
import com.android.autohome.server.WifiDevice;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per 4G-device job: control, Wi-Fi, remotes, sharing, timers, renewal. */
@RunWith(RobolectricTestRunner.class)
public class Dev4gJobsTest {

    /**
     * Sends only a touch-down, with no up event, then settles so the queued work and the server
     * replies land before the assertions run.
     */
    static void press(View key) {
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Screens.settle();
    }

    @Test
    public void addARemote() {
        Dev4gScreens s = new Dev4gScreens();
        // The screen gets the relation through s.intent, and the new remote must be written to
        // that relation's device.
        Activity add = Dev4gScreens.open(AddRemote4gActivity.class, s.intent(AddRemote4gActivity.class, s.relation));

        ((TextView) add.findViewById(R.id.et_name)).setText("Back door");
        // Finishing with a name must add exactly one remote, stored under telecontrol_name, and
        // close the screen.
        Dev4gScreens.click(add.findViewById(R.id.rtv_finish));

        assertEquals(1, s.relation.device.remotes.size());
        assertEquals("Back door", s.relation.device.remotes.get(0).getString("telecontrol_name"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void shareTheDeviceWithAPhoneNumber() {
        Dev4gScreens s = new Dev4gScreens();
        CoreArea.User friend = s.newUser();
        // Authlist starts empty, so the screen knows of no earlier shares.
        Activity share = Dev4gScreens.open(AddAuth4gActivity.class,
                s.intent(AddAuth4gActivity.class, s.relation).putExtra("Authlist", new ArrayList<>()));

        ((TextView) share.findViewById(R.id.et_phone)).setText(friend.mobile);
        Dev4gScreens.click(share.findViewById(R.id.button_add));

        // The owner's relation stays first, and the friend's is added second with right "2".
        assertEquals(2, s.area.relationsOf(s.relation.device).size());
        assertEquals("2", s.area.relationsOf(s.relation.device).get(1).right());
        assertEquals(friend, s.area.relationsOf(s.relation.device).get(1).user);
    }

    @Test
    public void listTimersAndSwitchOneOff() {
        Dev4gScreens s = new Dev4gScreens();
        // The task carries the fields the list reads. Its status starts at "1" and the switch tap
        // must change it to "2".
        JSONObject task = new JSONObject();
        task.put("id", "t1");
        task.put("task_name", "Close at night");
        task.put("task_hour", "22");
        task.put("task_minute", "30");
        task.put("repeat", "1,2,3,4,5,6,7");
        task.put("status", "1");
        task.put("telecontrol_list", new ArrayList<>());
        // The test keeps this JSONObject and reads its status after the tap, so the switch's
        // change must land in this stored object.
        s.relation.device.tasks.add(task);
        Activity list = Dev4gScreens.open(TimeTask4gActivity.class, s.intent(TimeTask4gActivity.class, s.relation)
                .putExtra("user_right", "1"));

        assertTrue(Dev4gScreens.shown(list).contains("Close at night"));
        // Taps the rl_switch view inside row 0 rather than the row itself.
        Screens.tapRow(list.findViewById(R.id.rcv), 0, R.id.rl_switch);

        assertEquals("2", task.getString("status"));
    }

    @Test
    public void aNewTimerGetsTheDevicesRemotesAndIsEditedThenDeleted() {
        Dev4gScreens s = new Dev4gScreens();
        s.area.addRemote(s.relation.device, "Front gate");
        // With two remotes, row 1 is Back gate, so only Back gate's id may appear in the saved
        // task.
        JSONObject back = s.area.addRemote(s.relation.device, "Back gate");
        // An empty task_id opens the screen to create a task. The later openings pass the saved
        // id, to edit the task and then to delete it.
        Activity add = Dev4gScreens.open(AddTimeTask4gActivity.class, s.intent(AddTimeTask4gActivity.class, s.relation).putExtra("task_id", ""));
        // Taps only the down arrow of row 1. The saved command_params must then be Back gate's id
        // followed by ",3".
        Screens.tapRow(add.findViewById(R.id.rcv), 1, R.id.iv_down);
        ((TextView) add.findViewById(R.id.et_name)).setText("Close at night");
        ((TextView) add.findViewById(R.id.tv_time)).setText("22:30");
        Dev4gScreens.click(add.findViewById(R.id.tv_save));
        // Saving must have created the task as the first entry in the device's list.
        JSONObject task = s.relation.device.tasks.get(0);
        assertEquals(back.getString("id") + ",3", task.getJSONArray("telecontrol_list").getJSONObject(0)
                .getJSONObject("telecontrol_task_info").getString("command_params"));

        // Reopening with the saved id must load the stored time back into tv_time.
        Activity edit = Dev4gScreens.open(AddTimeTask4gActivity.class, s.intent(AddTimeTask4gActivity.class, s.relation).putExtra("task_id", task.getString("id")));
        assertEquals("22:30", ((TextView) edit.findViewById(R.id.tv_time)).getText().toString());
        ((TextView) edit.findViewById(R.id.et_name)).setText("Close later");
        Dev4gScreens.click(edit.findViewById(R.id.tv_save));
        assertEquals("Close later", task.getString("task_name"));

        // A third opening of the same task uses its delete control ll_right, which must leave the
        // device with no tasks.
        Activity delete = Dev4gScreens.open(AddTimeTask4gActivity.class, s.intent(AddTimeTask4gActivity.class, s.relation).putExtra("task_id", task.getString("id")));
        Dev4gScreens.click(delete.findViewById(R.id.ll_right));
        assertTrue(s.relation.device.tasks.isEmpty());
    }

    @Test
    public void anEWeLinkTimerToOpenSwitchesOutletZeroOn() {
        Dev4gScreens s = new Dev4gScreens();
        // Registers a second kind of device through YwlArea, under a serial built from the user's
        // mobile, and gives it its own relation.
        Dev4gArea.Relation gate = s.server.area(YwlArea.class).addDevice(s.user, "Yard gate", "ywl" + s.user.mobile);
        s.area.addRemote(gate.device, "Front gate");
        Activity add = Dev4gScreens.open(AddTimeTask4gActivity.class, s.intent(AddTimeTask4gActivity.class, gate).putExtra("task_id", ""));
        // Taps the up arrow of row 0, the only remote on this device.
        Screens.tapRow(add.findViewById(R.id.rcv), 0, R.id.iv_up);
        ((TextView) add.findViewById(R.id.et_name)).setText("Open at dawn");
        ((TextView) add.findViewById(R.id.tv_time)).setText("06:30");
        Dev4gScreens.click(add.findViewById(R.id.tv_save));
        // reduce keeps the last editTask call, so the check reads the save just made. get fails
        // the test if no such call was sent.
        StandInServer.Call saved = s.server.calls().stream().filter(c -> c.path.equals("/device/Timing/editTask")).reduce((a, b) -> b).get();
        // json_task_info is a JSON array string whose first entry holds coolkit_params, itself a
        // JSON string, which is why the text is parsed twice.
        String coolkit = JSON.parseArray(saved.param("json_task_info")).getJSONObject(0).getString("coolkit_params");
        // Comparing parsed arrays ignores key order and spacing in the sent text.
        assertEquals(JSON.parseArray("[{\"switch\":\"on\",\"outlet\":0}]"), JSON.parseObject(coolkit).getJSONArray("switches"));
    }

    @Test
    public void theStopKeyOfTheFourKeyLayoutStopsTheDoor() {
        Dev4gScreens s = new Dev4gScreens();
        JSONObject remote = s.area.addRemote(s.relation.device, "Front gate");
        // With key_num "4" and the stored custom layout value below, the main screen must show the
        // four-key stop button, which the next assertion checks.
        remote.put("key_num", "4");
        PreferenceUtil.putInt(RuntimeEnvironment.getApplication(), "DEVICE_CUSTOM_LAYOUT" + s.relation.id + "-1", 43);
        Activity main = Dev4gScreens.open(Dev4GMainActivity.class, s.intent(Dev4GMainActivity.class, s.relation));
        View stop = main.findViewById(R.id.iv_mode3_stop_4key);
        assertTrue(stop.isShown());
        press(stop);
        // One press must send exactly one command, made of the remote's ctwing_telecontrol_id
        // followed by ",2".
        assertEquals(1, s.relation.device.commands.size());
        assertEquals(remote.getString("ctwing_telecontrol_id") + ",2", s.relation.device.commands.get(0).getString("command_params"));
    }

    @Test
    public void theDeviceIsPutOnTheHomeWifi() {
        Dev4gScreens s = new Dev4gScreens();
        Application app = RuntimeEnvironment.getApplication();
        // Both network shadows are set before the setup screen opens, so the phone it sees is
        // connected to Wi-Fi HomeNet.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf(wifi).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        Activity setup = Dev4gScreens.open(Dev4gDoorWifiActivity.class, s.intent(Dev4gDoorWifiActivity.class, s.relation));

        ((TextView) setup.findViewById(R.id.edittext_pwd)).setText("pass-" + s.user.mobile);
        // rt_start hands the typed password to the device, and rt_next then moves the flow on.
        Dev4gScreens.click(setup.findViewById(R.id.rt_start));
        Dev4gScreens.click(setup.findViewById(R.id.rt_next));

        // WifiDevice.start() holds the password the device received. The device info must also
        // record the SSID as wifi_name.
        assertEquals("pass-" + s.user.mobile, WifiDevice.start().password);
        assertEquals("HomeNet", s.relation.device.deviceInfo.getString("wifi_name"));
        // The flow must end by starting Dev4gSetNameActivity from this screen.
        assertEquals(Dev4gSetNameActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void renewalOrderIsPlacedButStaysUnpaid() {
        Dev4gScreens s = new Dev4gScreens();
        // This screen gets its device from the resultBean extra built by s.detail, not from
        // s.intent.
        Activity renew = Dev4gScreens.open(SingleDevRenewal4gActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), SingleDevRenewal4gActivity.class)
                        .putExtra("resultBean", s.detail(s.relation)));
        // The whole shown text is the assertion message, so a failure prints what was on screen
        // rather than just the missing price.
        assertTrue(Dev4gScreens.shown(renew), Dev4gScreens.shown(renew).contains("¥120"));

        Dev4gScreens.click(renew.findViewById(R.id.tv_pay));
        Activity pay = Screens.next();
        assertTrue(pay instanceof Dev4gPayActivity);
        // ll_ali picks a payment way before rtv_pay places the order.
        Dev4gScreens.click(pay.findViewById(R.id.ll_ali));
        Dev4gScreens.click(pay.findViewById(R.id.rtv_pay));

        // Exactly one order must be stored. It stays unpaid because no payment completes, and its
        // renewal_info names the device Garage.
        assertEquals(1, s.area.orders.size());
        JSONObject order = s.area.orders.values().iterator().next();
        assertFalse(order.getBooleanValue("paid"));
        assertEquals("Garage", order.getJSONArray("renewal_info").getJSONObject(0).getString("device_name"));
    }

    @Test
    public void aRemotesCodeConversionSendsTheCodeTypeOfTheDevicesProduct() {
        Dev4gScreens s = new Dev4gScreens();
        JSONObject remote = s.area.addRemote(s.relation.device, "Back gate");
        // data4g carries the device data bean that the remote list reads alongside the relation.
        Activity remotes = Dev4gScreens.open(RemoteList4gActivity.class,
                s.intent(RemoteList4gActivity.class, s.relation).putExtra("data4g", s.dataBean(s.relation)));
        // Pairing from row 0 leads to the mode screen, and man_rb with button_next leads on to the
        // conversion screen, whose button_bmzj sends the command.
        Screens.tapRow(remotes.findViewById(R.id.rcv), 0, R.id.rtv_pair);
        Activity modes = Screens.next();
        Dev4gScreens.click(modes.findViewById(R.id.man_rb));
        Dev4gScreens.click(modes.findViewById(R.id.button_next));
        Activity conversion = Screens.next();
        Dev4gScreens.click(conversion.findViewById(R.id.button_bmzj));

        // Reads the last command sent, since earlier steps may have sent others.
        JSONObject sent = s.relation.device.commands.get(s.relation.device.commands.size() - 1);
        // The command must be the remote's id followed by ",14".
        assertEquals(remote.getString("ctwing_telecontrol_id") + ",14", sent.getString("command_params"));
    }

    @Test
    public void aKeyTheControllerRefusesOverBluetoothIsMarkedFailed() {
        Dev4gScreens s = new Dev4gScreens();
        // The extras set up a Bluetooth pairing run (useBle true) for a three-key controller, and
        // rt_start begins it at the open key.
        Activity pair = Dev4gScreens.open(CotrollerCodeMode4gActivity.class, s.intent(CotrollerCodeMode4gActivity.class, s.relation)
                .putExtra("status", 1).putExtra("keyNumber", "3").putExtra("zy_type_id", "73").putExtra("remoteNum", "1")
                .putExtra("deviceType", "1").putExtra("useBle", true));
        Dev4gScreens.click(pair.findViewById(R.id.rt_start));
        // The controller's answer to the open key, as MainActivity passes it on: status "30" is a refusal.
        EventBus.getDefault().post(new LinkBleSuccessEvent("", true, "30", "3535", ""));

        // After the refusal, tv_message1 must show the kaimenjianpeiduishibai string.
        assertEquals(pair.getString(R.string.kaimenjianpeiduishibai), Screens.text(pair, R.id.tv_message1));
    }

    @Test
    public void afterARefusedKeyStartCanBePressedAgain() {
        Dev4gScreens s = new Dev4gScreens();
        Activity pair = Dev4gScreens.open(CotrollerCodeMode4gActivity.class, s.intent(CotrollerCodeMode4gActivity.class, s.relation)
                .putExtra("status", 1).putExtra("keyNumber", "3").putExtra("zy_type_id", "73").putExtra("remoteNum", "1")
                .putExtra("deviceType", "1").putExtra("useBle", true));
        View start = pair.findViewById(R.id.rt_start);
        // Keeps the starting background so the test can check the button looks the same once the
        // refusal comes back.
        Object look = start.getBackground();
        Dev4gScreens.click(start);
        EventBus.getDefault().post(new LinkBleSuccessEvent("", true, "30", "3535", ""));

        // After the refusal the button must be enabled again and keep its starting background.
        assertTrue(start.isEnabled());
        assertEquals(look, start.getBackground());
        // A finger's tap, which a disabled button ignores, starts a new run from the open key.
        start.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // A down then an up make a tap, and settle lets the new run put the long_click_open_2
        // prompt into tv_message1.
        start.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Screens.settle();
        assertEquals(pair.getString(R.string.long_click_open_2), Screens.text(pair, R.id.tv_message1));
    }

    @Test
    public void theTenthRemoteIsOfferedTheNameTen() {
        Dev4gScreens s = new Dev4gScreens();
        // Adds nine remotes, Remote 1 to Remote 9, so the next one added is the tenth.
        for (int i = 1; i < 10; i++) {
            s.area.addRemote(s.relation.device, "Remote " + i);
        }
        Activity remotes = Dev4gScreens.open(RemoteList4gActivity.class,
                s.intent(RemoteList4gActivity.class, s.relation).putExtra("data4g", s.dataBean(s.relation)));
        // rtv_add opens the add screen, whose et_name must be prefilled with the numeral for ten.
        Dev4gScreens.click(remotes.findViewById(R.id.rtv_add));
        assertEquals("十", Screens.text(Screens.next(), R.id.et_name));
    }
}
