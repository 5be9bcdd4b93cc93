/*
 * Exercises the camera screens: naming and reset steps, adding a camera from a decoded QR code,
 * live view, cloud orders, sharing, pairing with a 4G remote, screenshots, and the P2P cameras of
 * eWeLink pages. Most tests build `CameraScreens`, seed `CameraArea`, `EzvizArea`, `YwlArea` or
 * `Dev4gArea`, and then check server records, result intents, or player fields read by reflection.
 * The eWeLink tests log in through `CoreScreens`, and `pageStatus` opens a device page from the
 * Home grid, waits on its camera's connection status, and leaves it. `p2pThreads` lists the
 * threads running `Base_P2P_Api` code, so a test can check that those a page started have ended.
 */
package com.android.autohome.feature.home.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.feature.home.dev4g.PairCamera4gActivity;
import com.android.autohome.feature.home.fragemnt.camra.YwlCameraFragment;
import com.android.autohome.feature.login.CoreScreens;
import com.android.autohome.feature.mine.ShareDriveActivity;
import com.android.autohome.server.CameraArea;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.Dev4gArea;
import com.android.autohome.server.EzvizArea;
import com.android.autohome.server.YwlArea;
import com.android.autohome.utils.PreferenceUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixrelor.ipcam.lib.control.Base_P2P_Api;
import com.mylhyl.zxing.scanner.ScannerView;
import com.p2p.pppp_api.P2pCamera;
import com.videogo.openapi.EZPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera jobs: the Home tab's pages and camera grid, adding a camera by QR code, live view (EZVIZ and the eWeLink page's P2P camera), cloud storage, sharing and pairing with a remote. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {

    /**
     * Points the intent at the given class and casts the started screen, so callers get the typed
     * activity.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return screen.cast(Screens.open(intent.setClass(RuntimeEnvironment.getApplication(), screen)));
    }

    @Test
    public void nameTheCameraAndReturnTheName() {
        SetCameraName2Activity name = open(SetCameraName2Activity.class, new Intent().putExtra("name", "Camera 1"));
        assertEquals("Camera 1", ((TextView) name.findViewById(R.id.et_name)).getText().toString());
        ((TextView) name.findViewById(R.id.et_name)).setText("");
        // With the name cleared, the right button only toasts and sets no result.
        name.findViewById(R.id.ll_right).performClick();
        Screens.settle();
        assertEquals(name.getString(R.string.please_input_device_name), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(name).getResultIntent());

        ((TextView) name.findViewById(R.id.et_name)).setText("Gate camera");
        name.findViewById(R.id.ll_right).performClick();
        Screens.settle();

        // A valid name finishes with result code `200` and returns the name under `deviceName`.
        assertEquals(200, shadowOf(name).getResultCode());
        assertEquals("Gate camera", shadowOf(name).getResultIntent().getStringExtra("deviceName"));
    }

    @Test
    public void resetStepCarriesTheSerialToWifiSetup() {
        ResetIntroduceActivity reset = open(ResetIntroduceActivity.class,
                new Intent().putExtra("SerialNo", "C1234").putExtra("very_code", "ABCD"));

        reset.findViewById(R.id.btnReset).performClick();

        Screens.settle();

        // The reset step passes the `SerialNo` extra on to the Wi-Fi setup screen.
        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(AutoWifiNetConfigActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C1234", next.getStringExtra("SerialNo"));
    }

    @Test
    public void aCameraAddedByQrCodeJoinsTheCameraGrid() throws Exception {
        CameraScreens s = new CameraScreens();
        // The user already owns one camera; `D00000002` exists on EZVIZ with code `QWERTY` and is
        // on the white list, so scanning it can add it.
        s.cameras.addCamera(s.user, "Gate camera", "C00000001", "ABCDEF");
        s.ezviz.addHardware("D00000002", "QWERTY");
        s.cameras.whiteList.add("D00000002");

        ScannerActivity scanner = open(ScannerActivity.class, new Intent().putExtra("status", "1"));
        ((ScannerView) scanner.findViewById(R.id.scanner_view)).decodeBitmap(CameraScreens.qr("EZVIZ\r\nD00000002\r\nQWERTY\r\nCS-C6CN"));
        // The QR text holds CRLF-separated lines, and the second and third lines, the serial and
        // `QWERTY`, are stored for the new camera; settling lets the scanner start its result
        // screen.
        Screens.settle();
        Activity result = Screens.next();
        assertEquals(ScannResultActivity.class, result.getClass());
        assertEquals("QWERTY", s.cameras.camera("D00000002").code);

        // Page 1 of the Home tab is the camera grid; once the scanned camera joins, it lists 3
        // items.
        View grid = CameraScreens.homePage(CameraScreens.openMain(), 1);
        String shown = String.join("\n", Screens.texts(grid));
        assertTrue(shown, shown.contains("Gate camera") && shown.contains(result.getString(R.string.shexiangtou)));
        assertEquals(3, ((RecyclerView) grid.findViewById(R.id.rcv)).getAdapter().getItemCount());
    }

    @Test
    public void aCameraTileOpensThePlayingCamera() {
        CameraScreens s = new CameraScreens();
        s.cameras.addCamera(s.user, "Gate camera", "C00000003", "ABCDEF");
        Activity main = CameraScreens.openMain();
        SlidingTabLayout tabs = main.findViewById(R.id.tl_tab);
        // With a camera present, the Home tab shows two tabs, titled `page_suoyou` and
        // `page_shexiangtou`.
        assertEquals(2, tabs.getTabCount());
        assertEquals(main.getString(R.string.page_suoyou), tabs.getTitleView(0).getText().toString());
        assertEquals(main.getString(R.string.page_shexiangtou), tabs.getTitleView(1).getText().toString());
        Screens.tapRow(CameraScreens.homePage(main, 1).findViewById(R.id.rcv), 0, 0);

        Activity camera = Screens.next();
        // The camera screen's `mEZPlayer` is read by reflection to show that it plays the tapped
        // camera with its verify code.
        EZPlayer player = ReflectionHelpers.getField(camera, "mEZPlayer");
        assertEquals("C00000003", player.getDeviceSerial());
        assertEquals("ABCDEF", ReflectionHelpers.getField(player, "verifyCode"));
        assertTrue(ReflectionHelpers.<Boolean>getField(player, "realPlaying"));
    }

    @Test
    public void aCloudPackageOrderStaysUnpaid() {
        CameraScreens s = new CameraScreens();
        CameraArea.Camera gate = s.cameras.addCamera(s.user, "Gate camera", "C00000004", "ABCDEF");
        JSONObject item = s.cameras.item(s.cameras.relationsOf(s.user).get(0));
        // The relation's item JSON is turned into `CameraBottomListBean.ResultBean`, as the camera
        // grid hands it over.
        Activity camera = open(CameraActivity.class, new Intent().putExtra("camera", item.toJavaObject(CameraBottomListBean.ResultBean.class)));

        // The cloud tile, the open button, the package screen with its checkbox ticked, and the
        // pay button are followed in turn.
        camera.findViewById(R.id.rl_cloud).performClick();
        Screens.settle();
        Activity main = Screens.next();
        main.findViewById(R.id.rtv_open).performClick();
        Activity packages = Screens.next();
        assertTrue(Screens.texts(packages.getWindow().getDecorView()).contains("30-day rolling cloud recording"));
        ((CheckBox) packages.findViewById(R.id.checkBox)).setChecked(true);
        packages.findViewById(R.id.rtv_open).performClick();
        Activity pay = Screens.next();
        pay.findViewById(R.id.rtv_pay).performClick();
        Screens.settle();

        // Pressing pay leaves one order, unpaid, for this camera's serial, and the camera's
        // `cloudExpire` stays 0.
        assertEquals(1, s.cameras.orders.size());
        assertFalse(s.cameras.orders.get(0).getBoolean("paid"));
        assertEquals("C00000004", s.cameras.orders.get(0).getString("device_serial"));
        assertEquals(0, gate.cloudExpire);
    }

    @Test
    public void aSharedCamerasUsersOpenFromMine() {
        CameraScreens s = new CameraScreens();
        CoreArea.User guest = s.app.core.addUser(s.app.newMobile(), "secret1");
        CameraArea.Camera gate = s.cameras.addCamera(s.user, "Gate camera", "C00000005", "ABCDEF");
        // Relates the guest to the camera with level `2`, so the share page's camera list shows
        // "2" followed by `yonghu`.
        s.cameras.relate(gate, guest, 2);
        Activity share = open(ShareDriveActivity.class, new Intent());
        ((ViewPager) share.findViewById(R.id.vp)).setCurrentItem(1);
        Screens.settle();
        View cameras = ((FragmentPagerAdapter) ((ViewPager) share.findViewById(R.id.vp)).getAdapter()).getItem(1).getView();
        assertTrue(Screens.texts(cameras).contains("2" + share.getString(R.string.yonghu)));

        Screens.tapRow(cameras.findViewById(R.id.rcv), 0, 0);
        Activity users = Screens.next();
        assertTrue(Screens.texts(users.getWindow().getDecorView()).contains(guest.mobile));
    }

    @Test
    public void aCameraIsPairedWithARemoteOfA4gDevice() {
        CameraScreens s = new CameraScreens();
        CameraArea.Camera gate = s.cameras.addCamera(s.user, "Gate camera", "C00000006", "ABCDEF");
        Dev4gArea dev4g = s.app.server.area(Dev4gArea.class);
        Dev4gArea.Relation garage = dev4g.addDevice(s.user, "Garage", "86100");
        JSONObject remote = dev4g.addRemote(garage.device, "Remote 1");
        // The pairing screen gets the 4G relation, its device and the remote's id as
        // `telecontrol_id`.
        Activity pair = open(PairCamera4gActivity.class, new Intent().putExtra("relation_id", garage.id)
                .putExtra("device_id", garage.device.id).putExtra("telecontrol_id", remote.getString("id")));

        // Tapping camera row 0 pairs it: the remote stores the camera's id and serial, and the
        // relation's `camera_right` gains the serial.
        Screens.tapRow(pair.findViewById(R.id.rcv), 0, 0);

        assertEquals(gate.id, remote.getString("camera_id"));
        assertEquals("C00000006", remote.getJSONObject("camera").getString("device_seria"));
        assertTrue(garage.entry.getJSONArray("camera_right").contains("C00000006"));

        // Tapping `ll_head` in the same row unpairs it: `camera_id` becomes empty, the serial
        // leaves `camera_right`, and the camera stays listed.
        Screens.tapRow(pair.findViewById(R.id.rcv), 0, R.id.ll_head);
        assertEquals("", remote.getString("camera_id"));
        assertFalse(garage.entry.getJSONArray("camera_right").contains("C00000006"));
        assertTrue(Screens.texts(pair.getWindow().getDecorView()).contains("Gate camera"));
    }

    @Test
    public void theScreenshotSavesThePlayingPicture() {
        CameraScreens s = new CameraScreens();
        s.cameras.addCamera(s.user, "Gate camera", "C00000007", "ABCDEF");
        JSONObject item = s.cameras.item(s.cameras.relationsOf(s.user).get(0));
        // The phone: storage mounted, granted, with room on it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Reports 100000 blocks in total, free and available on external storage, so the space
        // check passes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        Activity camera = open(CameraActivity.class, new Intent().putExtra("camera", item.toJavaObject(CameraBottomListBean.ResultBean.class)));

        camera.findViewById(R.id.textview_screen).performClick();
        // Polls up to 50 times, 100 ms each, until the media scanner has been given a path.
        for (int i = 0; i < 50 && ShadowMediaScannerConnection.getSavedPaths().isEmpty(); i++) {
            Screens.idle(100);
        }
        // The picture is saved and the phone's media scanner told of it.
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, ShadowMediaScannerConnection.getSavedPaths().size());
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        assertTrue(saved, saved.startsWith(new File(Environment.getExternalStorageDirectory(), "LianBa/CapturePicture").getPath()));
        // The saved picture decodes as a bitmap 640 pixels wide.
        assertEquals(640, BitmapFactory.decodeFile(saved).getWidth());
    }

    @Test
    public void eachEWeLinkPagesCameraLogsInWithTheReportedPassword() throws InterruptedException {
        CoreScreens app = new CoreScreens();
        CoreArea.User user = app.core.addUser(app.newMobile(), "secret1");
        YwlArea ywl = app.server.area(YwlArea.class);
        // Four devices each get a camera whose DID and password end in their index; by default
        // each device reports the matching DID and password.
        P2pCamera[] cameras = new P2pCamera[4];
        for (int i = 0; i < 4; i++) {
            ywl.addDevice(user, "Gate " + i, "ywl" + i + user.mobile);
            cameras[i] = ywl.addCamera("ywl" + i + user.mobile, "PPCS-" + i + user.mobile, "pass" + i);
        }
        // Gate 2 reports a wrong password, Gate 3 a DID that no camera has.
        ywl.thing("ywl2" + user.mobile).put("p2pPasswd", "pass0");
        ywl.thing("ywl3" + user.mobile).put("ezVedioSerial", "PPCS-X" + user.mobile);
        PreferenceUtil.setPreference_String("EZ_ACCESS_TOKEN", EzvizArea.tokenOf(user));
        Activity main = app.logIn(app.openLogin(), user.mobile, "secret1");

        for (int i = 0; i < 2; i++) {
            // Gates 0 and 1 reach status 2, their cameras receive 1 and 3, and no session stays
            // open after the page is left.
            assertEquals(2, pageStatus(main, "Gate " + i, 2));
            assertTrue(cameras[i].received.toString(), cameras[i].received.contains(1));
            assertTrue(cameras[i].received.toString(), cameras[i].received.contains(3));
            assertEquals(0, cameras[i].sessions());
        }
        // The wrong password gives status 3 with no open session; the unknown DID stays at status
        // 0.
        assertEquals(3, pageStatus(main, "Gate 2", 3));
        assertEquals(0, cameras[2].sessions());
        assertEquals(0, pageStatus(main, "Gate 3", 0));
        // Once that camera is on line, opening its page again connects and logs in.
        P2pCamera.add("PPCS-X" + user.mobile, "pass3");
        assertEquals(2, pageStatus(main, "Gate 3", 2));
    }

    @Test
    public void leavingTheLiveVideoEndsItsFrameReader() throws InterruptedException {
        CoreScreens app = new CoreScreens();
        CoreArea.User user = app.core.addUser(app.newMobile(), "secret1");
        YwlArea ywl = app.server.area(YwlArea.class);
        ywl.addDevice(user, "Gate", "ywl" + user.mobile);
        ywl.addCamera("ywl" + user.mobile, "PPCS-" + user.mobile, "pass");
        PreferenceUtil.setPreference_String("EZ_ACCESS_TOKEN", EzvizArea.tokenOf(user));
        Activity main = app.logIn(app.openLogin(), user.mobile, "secret1");
        // Snapshot of P2P threads before the page opens, so only threads the page started are
        // joined.
        Set<Thread> before = p2pThreads();

        assertEquals(2, pageStatus(main, "Gate", 2));

        // Every P2P thread the page started ends soon after it is left.
        for (Thread t : p2pThreads()) {
            if (before.contains(t)) continue;
            // Each new thread gets up to 20 s to end after the page is left.
            t.join(20000);
            assertFalse(t.getName(), t.isAlive());
        }
    }

    /** The live threads running code of Base_P2P_Api (its connect and frame reader threads). */
    private static Set<Thread> p2pThreads() {
        Set<Thread> found = new HashSet<>();
        // A thread counts when any frame of its stack belongs to `Base_P2P_Api` or a class whose
        // name starts with that class's name.
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : e.getValue()) {
                if (frame.getClassName().startsWith(Base_P2P_Api.class.getName())) found.add(e.getKey());
            }
        }
        return found;
    }

    /**
     * Opens the device's page from the Home grid and leaves it once its camera's state is expected and, when logged in,
     * its first frame is shown (at most 3 s); returns that state. The loading cover hides only for a shown frame.
     */
    private static int pageStatus(Activity main, String device, int expected) throws InterruptedException {
        RecyclerView grid = Screens.layOut(main.findViewById(R.id.rcv));
        int row = 0;
        // Walks the laid-out grid row by row until a row's texts include the device's name.
        while (!Screens.texts(grid.findViewHolderForAdapterPosition(row).itemView).contains(device)) {
            row++;
        }
        Screens.tapRow(grid, row, 0);
        FragmentActivity page = (FragmentActivity) Screens.next();
        YwlCameraFragment camera = null;
        // The camera fragment is a child of one of the page's fragments; if several match, the
        // last one found is kept.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof YwlCameraFragment) camera = (YwlCameraFragment) child;
            }
        }
        View cover = camera.getView().findViewById(R.id.realplay_loading_rl);
        // `conncect_status` is read by reflection on each round.
        int status = ReflectionHelpers.getField(camera, "conncect_status");
        // Waits up to 60 rounds of 50 ms (3 s), idling the main looper each round so posted UI
        // updates run; for expected 3 it stops once the status is 3, while for expected 2 the
        // cover must also be gone.
        for (int i = 0; i < 60 && (status != expected || expected == 2 && cover.getVisibility() != View.GONE); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            status = ReflectionHelpers.getField(camera, "conncect_status");
        }
        // The loading cover is hidden, and `rtv_yeshi` shown, only at status 2.
        assertEquals(status == 2 ? View.GONE : View.VISIBLE, cover.getVisibility());
        assertEquals(status == 2 ? View.VISIBLE : View.GONE, camera.getView().findViewById(R.id.rtv_yeshi).getVisibility());
        // Leaves through the back button, which must finish the page.
        CoreScreens.tap(page, R.id.ll_left);
        assertTrue(page.isFinishing());
        return status;
    }
}
