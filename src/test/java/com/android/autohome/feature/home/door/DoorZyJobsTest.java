package com.android.autohome.feature.home.door;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alnolor.sdk.IOTClientManager;
import com.alnolor.sdk.entity.DeviceInfoEntity;
import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.feature.home.PairRemoteActivity;
import com.android.autohome.feature.home.camera.DoorScanResultActivity;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.StandInServer;
import com.android.autohome.server.ZyArea;
import com.android.autohome.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Door devices on the ZY cloud: a ZY account is opened, a scanned door is bound and named, a door answers a remote key being paired. */
@RunWith(RobolectricTestRunner.class)
public class DoorZyJobsTest {

    private final StandInServer server = StandInServer.start();
    private final ZyArea cloud = server.area(ZyArea.class);
    private CoreArea.User user;
    private ZyArea.User zy;

    @Before
    public void setUp() {
        user = server.area(CoreArea.class).addUser("1391" + System.nanoTime() % 10000000, "secret1");
        PreferenceUtil.init(RuntimeEnvironment.getApplication());
        PreferenceUtil.setPreference_String("token", user.token);
        PreferenceUtil.setPreference_String("USER_MOBILE", user.mobile);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        zy = cloud.addUser();
    }

    @Test
    public void aUserNotYetOnTheZyCloudOpensHisZyAccountWhenHeScansADoor() {
        ZySession.start(null, "127.0.0.1");
        PreferenceUtil.setPreference_String("IS_ZY_USER", "2");
        start(scanned("KHD5="));
        Activity register = Screens.next();
        click(register, R.id.rt_getcode);
        ((TextView) register.findViewById(R.id.et_code)).setText(cloud.codes.get(user.mobile));
        ((TextView) register.findViewById(R.id.et_pwd)).setText("zypass1");
        click(register, R.id.rt_register);

        ZyArea.User opened = cloud.users.values().stream().filter(u -> u.account.equals(user.mobile)).findFirst().get();
        assertEquals(opened.userId, PreferenceUtil.getPreference_String("ZY_USERID", ""));
        assertEquals("1", PreferenceUtil.getPreference_String("IS_ZY_USER", ""));
        assertTrue(register.isFinishing());
    }

    @Test
    public void aScannedDoorIsBoundAndNamed() {
        ZySession.start(zy);
        cloud.make("KHD1=", 22);
        Activity scan = start(scanned("KHD1="));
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
        Activity scan = start(scanned("KHD4="));
        String masked = other.account.substring(0, 3) + "****" + other.account.substring(7);
        assertEquals("该设备已被" + masked + "用户绑定", text(scan, R.id.tv_sult));
        assertEquals(View.GONE, scan.findViewById(R.id.rt_btn).getVisibility());
    }

    @Test
    public void aRemoteKeyPairedOnTheDoorShowsTheDoorsAnswer() {
        ZySession.start(zy);
        Activity pair = start(pairing("KHD2="));
        for (int i = 0; i < 5 && !IOTClientManager.instance.isIOTConnected; i++) {
            Screens.settle();
        }
        click(pair, R.id.rl_one);
        assertEquals(pair.getString(R.string.pair_success), text(pair, R.id.tv_one_type));
    }

    @Test
    public void aKeyPressedBeforeTheIotLinkExistsLeavesTheRowWaiting() {
        IOTClientManager.instance = null;
        IOTClientManager.zyClient = null;
        ZySession.start(zy, "");
        Activity pair = start(pairing("KHD3="));
        click(pair, R.id.rl_one);
        assertEquals("", text(pair, R.id.tv_one_type));
        assertFalse(pair.findViewById(R.id.rl_one).isClickable());
    }

    /** DoorScanResultActivity as a scanned door code opens it. */
    private static Intent scanned(String keyhash) {
        return new Intent(RuntimeEnvironment.getApplication(), DoorScanResultActivity.class)
                .putExtra("keyhash", keyhash).putExtra("vercode", "22").putExtra("device_type_id", "1");
    }

    /** PairRemoteActivity for a door of the user's, as its Launch builds it. */
    private Intent pairing(String keyhash) {
        cloud.addDevice(zy, keyhash, "Gate", 22, 1, "Doors");
        DeviceInfoEntity door = new DeviceInfoEntity();
        door.setKeyhash(keyhash);
        return new Intent(RuntimeEnvironment.getApplication(), PairRemoteActivity.class).putExtra("data", door);
    }

    private static Activity start(Intent intent) {
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            Screens.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.settle();
    }
}
