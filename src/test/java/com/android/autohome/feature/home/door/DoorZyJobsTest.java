/*
 * Drives the door screens end to end with Robolectric against a StandInServer. Its ZyArea plays
 * the ZY cloud, and its other areas hold the core account, home devices and cameras. setUp signs
 * in a fresh core user through preferences, grants location permissions and adds a separate ZY
 * user. Most tests then start a ZySession for that ZY user, seed doors, classes or charges on the
 * cloud, act through clicks and dialogs, and assert on the cloud's records. The private helpers
 * build launch intents and find rows, views and buttons by their text in the laid-out view tree.
 */
package com.android.autohome.feature.home.door;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.alnolor.common.endpoint.gen.ZyEventData;
import com.alnolor.sdk.IOTClientManager;
import com.alnolor.sdk.ZYAccountSDK;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.DeviceInfoEntity;
import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.device.Air;
import com.android.autohome.device.ZyDoorDevice;
import com.android.autohome.feature.home.EditorClassifyActivity;
import com.android.autohome.feature.home.EditorDriveActivity;
import com.android.autohome.feature.home.PairCameraActivity;
import com.android.autohome.feature.home.PairRemoteActivity;
import com.android.autohome.feature.home.TimerSwitchActivity;
import com.android.autohome.feature.home.camera.DoorScanResultActivity;
import com.android.autohome.feature.main.event.DeviceStatusEvent;
import com.android.autohome.feature.mine.renewal.TestRenewalActivity;
import com.android.autohome.server.CameraArea;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.EzvizArea;
import com.android.autohome.server.HomeArea;
import com.android.autohome.server.StandInServer;
import com.android.autohome.server.ZyArea;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.widget.dialog.TransferAuthorityDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import manager.ConnectManager;

import static com.android.autohome.Screens.click;
import static com.android.autohome.Screens.open;
import static com.android.autohome.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Door devices on the ZY cloud: a ZY account is opened, a scanned door is bound and named, a door answers a remote key
 * being paired; device classes are made, renamed, deleted and a device moved between them; a door is renewed, handed
 * to another account, timed to open and paired with a camera; a bound door's Wi-Fi is set over Bluetooth.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorZyJobsTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server and cloud.
     */
    private final StandInServer server = StandInServer.start();
    private final ZyArea cloud = server.area(ZyArea.class);
    private CoreArea.User user;
    private ZyArea.User zy;

    @Before
    public void setUp() {
        // The mobile is 1391 followed by nanoTime modulo 10000000, which has at most seven digits
        // and is not zero-padded, so numbers vary between tests and may differ in length.
        user = server.area(CoreArea.class).addUser("1391" + System.nanoTime() % 10000000, "secret1");
        PreferenceUtil.init(RuntimeEnvironment.getApplication());
        PreferenceUtil.setPreference_String("token", user.token);
        PreferenceUtil.setPreference_String("USER_MOBILE", user.mobile);
        // Granted up front, so any location-permission check the screens make passes without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        // A ZY user kept apart from the core user; a test that needs the two linked copies its
        // userId into the core user's fields.
        zy = cloud.addUser();
    }

    @Test
    public void aNewUserScanningADoorOpensHisZyAccountAndThenBindsTwoDoors() {
        // Started without a ZY user, because this account only opens its ZY account during the
        // test.
        ZySession.start(null, "127.0.0.1");
        // As the login screen stores it: a new account is not on the ZY cloud yet.
        PreferenceUtil.setPreference_String("IS_ZY_USER", (String) user.fields.get("is_zy_user"));
        open(scanned("KHD5="));
        // Scanning as a non-ZY user leads to the registration screen, which Screens.next hands
        // back.
        Activity register = Screens.next();
        // Requesting a code makes the cloud keep it in codes under the user's mobile, and the next
        // line types it back in.
        click(register, R.id.rt_getcode);
        ((TextView) register.findViewById(R.id.et_code)).setText(cloud.codes.get(user.mobile));
        ((TextView) register.findViewById(R.id.et_pwd)).setText("zypass1");
        click(register, R.id.rt_register);

        // The new cloud account is the one whose account equals the core mobile; get() fails the
        // test if registration made none.
        ZyArea.User opened = cloud.users.values().stream().filter(u -> u.account.equals(user.mobile)).findFirst().get();
        assertEquals(opened.userId, PreferenceUtil.getPreference_String("ZY_USERID", ""));
        // Registration also flags the core account as a ZY user and stores the same ZY id on it.
        assertEquals("1", user.fields.get("is_zy_user"));
        assertEquals(opened.userId, user.fields.get("zy_user_id"));
        assertTrue(register.isFinishing());
        for (String keyhash : new String[]{"KHE1=", "KHE2="}) {
            // Each door is made on the cloud with version 22 before its code is scanned; binding
            // then puts the new ZY id in its users map with value 1.
            cloud.make(keyhash, 22);
            click(open(scanned(keyhash)), R.id.rt_btn);
            assertEquals(1, cloud.devices.get(keyhash).getJSONObject("users").get(opened.userId));
        }
    }

    @Test
    public void theZySdkSignsInWithTheAccountsPasswordOnly() {
        ZySession.start(null);
        List<String> answers = new ArrayList<>();
        // Records the token on success, or "code message" on failure, so one list shows both
        // outcomes in call order.
        ZYListener.getUserToken answer = (token, code, message) -> answers.add(token == null ? code + " " + message : token.getToken());
        ZYAccountSDK sdk = ZYAccountSDK.getZYAccountSDKInstance(RuntimeEnvironment.getApplication());
        // The three null arguments show that only the account and password are needed; a wrong
        // password answers with code 400.
        sdk.login(zy.account, "wrong", null, null, null, answer);
        // Lets the asynchronous answer arrive before the next login is made.
        Screens.settle();
        sdk.login(zy.account, zy.password, null, null, null, answer);
        Screens.settle();
        assertEquals(List.of("400 password is wrong", zy.token), answers);
    }

    @Test
    public void aScannedDoorIsBoundAndNamed() {
        ZySession.start(zy);
        // make puts an unbound door with version 22 on the cloud, so the scan screen reports it as
        // not yet added.
        cloud.make("KHD1=", 22);
        Activity scan = open(scanned("KHD1="));
        assertEquals(scan.getString(R.string.door_shebeiweitianjia), text(scan, R.id.tv_sult));
        click(scan, R.id.rt_btn);
        assertEquals(1, cloud.devices.get("KHD1=").getJSONObject("users").get(zy.userId));

        Activity init = Screens.next();
        click(init, R.id.btn_next);
        Activity wifi = Screens.next();
        // Wi-Fi set up (the door's own hotspot is not played here), the screen moves on as its next button does.
        DeviceNameActivity.Launch((DoorWifiActivity) wifi, "1", "KHD1=", "22", true, "", "");
        Activity naming = Screens.next();
        String name = text(naming, R.id.tv_device_name);
        // The proposed name is saved unchanged as the door's devname@zot attribute, and the flow
        // then opens SelectCotrollerCodeModeActivity.
        click(naming, R.id.rt_next);

        assertEquals(name, cloud.attr("KHD1=", "devname@zot"));
        assertTrue(name.endsWith("1"));
        assertEquals(SelectCotrollerCodeModeActivity.class, Screens.next().getClass());
    }

    @Test
    public void aDoorBoundByAnotherUserShowsWhoseItIsAndCannotBeAdded() {
        ZySession.start(zy);
        ZyArea.User other = cloud.addUser();
        cloud.addDevice(other, "KHD4=", "Their gate", 22, 1, "Doors");
        Activity scan = open(scanned("KHD4="));
        // Keeps the first three characters and everything from index 7, with four asterisks
        // between: an eleven-character account abcdefghijk shows as abc****hijk.
        String masked = other.account.substring(0, 3) + "****" + other.account.substring(7);
        assertEquals("该设备已被" + masked + "用户绑定", text(scan, R.id.tv_sult));
        // The add button is hidden, not just disabled.
        assertEquals(View.GONE, scan.findViewById(R.id.rt_btn).getVisibility());
    }

    @Test
    public void aRemoteKeyPairedOnTheDoorShowsTheDoorsAnswer() {
        ZySession.start(zy);
        // pairing first adds the door to the user's cloud devices.
        Activity pair = open(pairing("KHD2="));
        // Settles at most five times and stops early once the IoT link reports connected, so a
        // link that never comes up ends the wait and the assertion fails.
        for (int i = 0; i < 5 && !IOTClientManager.instance.isIOTConnected; i++) {
            Screens.settle();
        }
        click(pair, R.id.rl_one);
        assertEquals(pair.getString(R.string.pair_success), text(pair, R.id.tv_one_type));
    }

    @Test
    public void anotherDoorsStateAfterAKeyIsPairedLeavesTheKeysAnswer() {
        ZySession.start(zy);
        Activity pair = open(pairing("KHD4="));
        for (int i = 0; i < 5 && !IOTClientManager.instance.isIOTConnected; i++) {
            Screens.settle();
        }
        click(pair, R.id.rl_one);
        // The user opens another door of his; its reported state reaches this screen too.
        ZYAccountSDK.getZYAccountSDKInstance(pair).sendEventStrFromApp(13, "statew", "3," + zy.userId + ",1", "KHD5=");
        Screens.settle();
        assertEquals(pair.getString(R.string.pair_success), text(pair, R.id.tv_one_type));
    }

    @Test
    public void aKeyPressedBeforeTheIotLinkExistsLeavesTheRowWaiting() {
        // With the static manager and client cleared, no IoT link exists when the screen opens.
        IOTClientManager.instance = null;
        IOTClientManager.zyClient = null;
        ZySession.start(zy, "");
        Activity pair = open(pairing("KHD3="));
        click(pair, R.id.rl_one);
        assertEquals("", text(pair, R.id.tv_one_type));
        // The pressed row stays locked while it waits for an answer that never comes.
        assertFalse(pair.findViewById(R.id.rl_one).isClickable());
        // A door's online report, passed on as the SDK passes every event, is no answer to the key.
        EventBus.getDefault().post(new DeviceStatusEvent(new ZyEventData(0, "online@zot", 0, 2, "", 1, 0, 0, null)));
        assertEquals("", text(pair, R.id.tv_one_type));
        assertFalse(pair.findViewById(R.id.rl_one).isClickable());
    }

    @Test
    public void aClassMadeForADoorIsKeptOnTheZyCloudAndIsAHomePageHoldingThatDoorAlone() {
        ZySession.start(zy);
        // Links the core account to the ZY user, as registration does in the first test.
        user.fields.put("zy_user_id", zy.userId);
        PreferenceUtil.setPreference_String("EZ_ACCESS_TOKEN", EzvizArea.tokenOf(user));
        PreferenceUtil.setPreference_String("USER_ROLE", "2");
        PreferenceUtil.setPreference_String("is_bind_service", "0");
        PreferenceUtil.setPreference_String("is_child_account", "2");
        Activity classes = open(new Intent(RuntimeEnvironment.getApplication(), DoorDeviceClassifyActivity.class));
        ((TextView) classes.findViewById(R.id.et_classify)).setText("Garden");
        click(classes, R.id.ll_right);

        // The new class is kept on the cloud as level4 of the ZY user's first node.
        assertEquals("Garden", zy.nodes.get(0).getString("level4"));
        assertTrue(Screens.texts(classes.findViewById(R.id.rcv)).contains("Garden"));
        // The door named into it (DeviceNameActivity), and another door outside it, both in the user's device list.
        cloud.addDevice(zy, "KHDE=", "Shed", 22, 1, "Garden");
        // Both doors are in the home device list, but only Shed is also on the cloud under Garden.
        server.area(HomeArea.class).addDevice(user.mobile, "KHDE=", "Shed", "1");
        server.area(HomeArea.class).addDevice(user.mobile, "KHDF=", "Porch", "1");
        Activity main = open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.android.autohome.feature.main.MainActivity"));
        ViewPager pages = main.findViewById(R.id.vp);
        pages.setCurrentItem(2);
        Screens.settle();
        // The page at index 2 carries the class's name as its title.
        assertEquals("Garden", pages.getAdapter().getPageTitle(2));
        View garden = ((FragmentPagerAdapter) pages.getAdapter()).getItem(2).getView();
        // layOut makes the grid bind its rows, so their texts can be read.
        RecyclerView grid = Screens.layOut(garden.findViewById(R.id.rcv));
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(Screens.texts(grid).contains("Shed"));
        assertFalse(Screens.texts(grid).contains("Porch"));
    }

    @Test
    public void classesAreRenamedAndDeleted() {
        ZySession.start(zy);
        cloud.addDevice(zy, "KHD6=", "Side gate", 22, 1, "Doors");
        cloud.addDevice(zy, "KHD7=", "Shed", 22, 1, "Garden");
        Activity edit = open(new Intent(RuntimeEnvironment.getApplication(), EditorClassifyActivity.class));
        row(edit.findViewById(R.id.rcv), R.id.tv_name, "Doors").findViewById(R.id.relativelayout_edit).performClick();
        Screens.settle();
        // first returns the earliest shown EditText in the window, which here is the rename
        // dialog's field.
        first(edit.getWindow().getDecorView(), EditText.class).setText("Gates");
        tap(edit.getWindow().getDecorView(), edit.getString(R.string.confirm));
        // Renaming the class rewrites level4 on the door in it.
        assertEquals("Gates", cloud.devices.get("KHD6=").getString("level4"));

        row(edit.findViewById(R.id.rcv), R.id.tv_name, "Garden").findViewById(R.id.relativelayout_delete).performClick();
        Screens.settle();
        tap(edit.getWindow().getDecorView(), edit.getString(R.string.confirm));
        // Deleting Garden clears its door's level4, and one node remains.
        assertNull(cloud.devices.get("KHD7=").getString("level4"));
        assertEquals(1, zy.nodes.size());
    }

    @Test
    public void aDeviceIsMovedToAnotherClass() {
        ZySession.start(zy);
        cloud.addDevice(zy, "KHD8=", "Porch", 22, 1, "Doors");
        cloud.addDevice(zy, "KHD9=", "Shed", 22, 1, "Garden");
        Activity edit = open(new Intent(RuntimeEnvironment.getApplication(), EditorDriveActivity.class));
        click(edit, R.id.ll_right);
        // The editor's fragments carry a position argument, and the one at position 0 lists Porch.
        View all = ((FragmentActivity) edit).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("position") == 0).findFirst().get().getView();
        ((CheckBox) row(all.findViewById(R.id.rcv), R.id.tv_name, "Porch").findViewById(R.id.checkBox)).setChecked(true);
        all.findViewById(R.id.btn_addto).performClick();
        Screens.settle();
        // The add-to sheet is the latest dialog; choosing Garden there and pressing tv_ok moves
        // the checked device.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        row(sheet.findViewById(R.id.rcv), R.id.tv_classify_name, "Garden").performClick();
        sheet.findViewById(R.id.tv_ok).performClick();
        Screens.settle();

        assertEquals("Garden", cloud.devices.get("KHD8=").getString("level4"));
    }

    @Test
    public void renewingADoorOffersItsTypesPackagesAndPlacesAnUnpaidOrder() {
        ZySession.start(zy);
        cloud.addDevice(zy, "KHDA=", "Front gate", 22, 1, "Doors");
        // There is one charge for type 25 and one for type 22; the screen is opened for type 22,
        // so it lists only the latter.
        cloud.addCharge(25, 1000, 365, 1);
        JSONObject year = cloud.addCharge(22, 9900, 365, 2);
        Activity renew = open(new Intent(RuntimeEnvironment.getApplication(), TestRenewalActivity.class)
                .putExtra("data", "KHDA=").putExtra("devTypeId", "22"));
        // The type-22 charge's 9900 over 365 days shows as ￥99/1年.
        assertEquals(Collections.singletonList("￥99/1年"), Screens.texts(renew.findViewById(R.id.rcv_taocan)));
        click(renew, R.id.tv_pay);

        assertEquals(1, cloud.orders.size());
        assertEquals("KHDA=", cloud.orders.get(0).getString("keyhash"));
        assertEquals(year.getIntValue("chargeId"), cloud.orders.get(0).getIntValue("chargeId"));
        assertFalse(cloud.orders.get(0).getBooleanValue("paid"));
        // The order is recorded unpaid, and the door's expire_time@zot attribute is still unset.
        assertNull(cloud.attr("KHDA=", "expire_time@zot"));
        assertTrue(renew.isFinishing());
    }

    @Test
    public void aDoorIsHandedToAnotherAccountOnlyWithTheRightPassword() {
        ZySession.start(zy);
        ZyArea.User other = cloud.addUser();
        cloud.addDevice(zy, "KHDB=", "Back gate", 22, 1, "Doors");
        Activity host = open(new Intent(RuntimeEnvironment.getApplication(), DoorDeviceClassifyActivity.class));
        // The dialog is shown over a host screen under a tag, so its view can be fetched back
        // through the fragment manager.
        TransferAuthorityDialog.newInstance("KHDB=", other.account).show(((FragmentActivity) host).getSupportFragmentManager(), "transfer");
        Screens.settle();
        View dialog = ((DialogFragment) ((FragmentActivity) host).getSupportFragmentManager().findFragmentByTag("transfer")).getDialog().getWindow().getDecorView();

        ((TextView) dialog.findViewById(R.id.et_password)).setText("wrong");
        dialog.findViewById(R.id.tv_ok).performClick();
        Screens.settle();
        // The cloud's refusal message is shown, and the door stays bound to zy.
        assertEquals("password is wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cloud.devices.get("KHDB=").getJSONObject("users").get(zy.userId));

        ((TextView) dialog.findViewById(R.id.et_password)).setText(zy.password);
        dialog.findViewById(R.id.tv_ok).performClick();
        Screens.settle();
        // With the right password the users map holds only the other account, and the host then
        // starts MainActivity.
        assertEquals(Collections.singletonMap(other.userId, 1), cloud.devices.get("KHDB=").getJSONObject("users").getInnerMap());
        assertEquals("com.android.autohome.feature.main.MainActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDoorIsSetToOpenAtATime() {
        ZySession.start(zy);
        Activity timer = open(pairing("KHDC=").setClass(RuntimeEnvironment.getApplication(), TimerSwitchActivity.class));
        // Opens a time picker dialog whose first two shown wheels set the time.
        click(timer, R.id.ll_open_time);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = all(picker, NumberPicker.class);
        wheels.get(0).setValue(7);
        wheels.get(1).setValue(30);
        tap(picker, timer.getString(R.string.home_four_account_pop_sr_ok));

        JSONObject task = zy.timedTasks.values().iterator().next();
        assertEquals("KHDC=", task.getString("keyhash"));
        // 7 on the first wheel and 30 on the second give 7 × 3600 + 30 × 60 = 27000 seconds.
        assertEquals("27000", task.getString("time"));
        assertEquals("3," + zy.userId, task.getString("attrValue"));
        // The open switch is on once the task has been saved.
        assertTrue(((CompoundButton) timer.findViewById(R.id.sb_open)).isChecked());
    }

    @Test
    public void aCameraIsPairedWithADoor() {
        ZySession.start(zy);
        PreferenceUtil.setPreference_String("EZ_ACCESS_TOKEN", EzvizArea.tokenOf(user));
        server.area(CameraArea.class).addCamera(user, "Porch camera", "C00000021", "ABCDEF");
        cloud.addDevice(zy, "KHDD=", "Porch gate", 22, 1, "Doors");
        Activity pair = open(new Intent(RuntimeEnvironment.getApplication(), PairCameraActivity.class).putExtra("Device_seria", "KHDD="));
        row(pair.findViewById(R.id.rcv), R.id.tv_device_name, "Porch camera").performClick();
        Screens.settle();

        // The camera's C00000021 and ABCDEF from addCamera are copied into the door's
        // devCameraInfo.
        assertEquals("C00000021", cloud.devices.get("KHDD=").getJSONObject("devCameraInfo").getString("cameraId"));
        assertEquals("ABCDEF", cloud.devices.get("KHDD=").getJSONObject("devCameraInfo").getString("originalPassword"));
    }

    /** DoorScanResultActivity as a scanned door code opens it. */
    private static Intent scanned(String keyhash) {
        // vercode 22 and device_type_id 1 match how the cloud doors are made here; the Wi-Fi test
        // overrides vercode with 23.
        return new Intent(RuntimeEnvironment.getApplication(), DoorScanResultActivity.class)
                .putExtra("keyhash", keyhash).putExtra("vercode", "22").putExtra("device_type_id", "1");
    }

    /** PairRemoteActivity for a door of the user's, as its Launch builds it. */
    private Intent pairing(String keyhash) {
        // The door is added under Doors first, so the screen opens on a door the user owns; only
        // the keyhash is set on the entity passed as the extra.
        cloud.addDevice(zy, keyhash, "Gate", 22, 1, "Doors");
        DeviceInfoEntity door = new DeviceInfoEntity();
        door.setKeyhash(keyhash);
        return new Intent(RuntimeEnvironment.getApplication(), PairRemoteActivity.class).putExtra("data", door);
    }

    /** The row of the list whose text view {@code textId} shows {@code name}. */
    private static View row(RecyclerView list, int textId, String name) {
        // Lays the list out first so it has child views; only attached children are searched, so a
        // row laid out of view is not found.
        Screens.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            if (label != null && name.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        // Fails with the list's visible texts, showing what was there instead.
        throw new AssertionError("no row " + name + " in " + Screens.texts(list));
    }

    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Pre-order and depth first, with the root included; a hidden view is skipped, and its
        // children are walked but also fail isShown, because isShown checks every ancestor.
        if (type.isInstance(view) && view.isShown()) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    private static <T extends View> T first(View root, Class<T> type) {
        // Throws IndexOutOfBoundsException when no shown view of the type exists.
        return all(root, type).get(0);
    }

    /** Taps the last shown view with this text (a dialog's button lies over the screen). */
    private static void tap(View root, String text) {
        List<TextView> matches = new ArrayList<>();
        for (TextView view : all(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                matches.add(view);
            }
        }
        // Picks the last match in traversal order; with no match at all, get(-1) throws
        // IndexOutOfBoundsException before any click happens.
        matches.get(matches.size() - 1).performClick();
        Screens.settle();
    }

    @Test
    public void aBoundDoorsWifiPageSetsTheDoorsWifiOverBluetooth() {
        Screens.launch();
        // Screens.launch runs first, and the door taken from Air.current() supplies the keyhash
        // used below.
        ZyDoorDevice door = Air.current().find(ZyDoorDevice.class);
        ZySession.start(zy);
        // The door is made with version 23, and the scan intent carries 23 to match.
        cloud.make(door.keyhash, 23);
        click(open(scanned(door.keyhash).putExtra("vercode", "23")), R.id.rt_btn);
        click(Screens.next(), R.id.btn_next);
        Activity wifi = Screens.next();
        Screens.type(wifi, R.id.text_ssid, "GateWifi");
        Screens.type(wifi, R.id.edittext_pwd, "gate1234");
        // The first tap links the door (the page reads its info once linked), the second sends the Wi-Fi.
        click(wifi, R.id.rt_start);
        // Idles 4000 ms so the link comes up and the info answer arrives before the second tap.
        Screens.idle(4000);
        click(wifi, R.id.rt_start);
        Screens.idle(1000);

        // The door saw exactly two commands, the info request and then the Wi-Fi config, in that
        // order.
        assertEquals(Arrays.asList(ConnectManager.CMD_GET_DEV_INFO, ConnectManager.CMD_CONFIG_WIFI), door.answered);
        assertEquals("GateWifi", door.ssid);
        assertEquals("gate1234", door.password);
        assertEquals(wifi.getString(R.string.peiwangchenggong), text(wifi, R.id.tv_message2));
    }
}
