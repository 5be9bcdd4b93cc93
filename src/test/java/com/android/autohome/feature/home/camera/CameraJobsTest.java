package com.android.autohome.feature.home.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.feature.home.dev4g.PairCamera4gActivity;
import com.android.autohome.feature.mine.ShareDriveActivity;
import com.android.autohome.server.CameraArea;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.Dev4gArea;
import com.flyco.tablayout.SlidingTabLayout;
import com.mylhyl.zxing.scanner.ScannerView;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera jobs: the Home tab's pages and camera grid, adding a camera by QR code, live view, cloud storage, sharing and pairing with a remote. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return screen.cast(Screens.open(intent.setClass(RuntimeEnvironment.getApplication(), screen)));
    }

    @Test
    public void j10_nameTheCameraAndReturnTheName() {
        SetCameraName2Activity name = open(SetCameraName2Activity.class, new Intent().putExtra("name", "Camera 1"));
        assertEquals("Camera 1", ((TextView) name.findViewById(R.id.et_name)).getText().toString());
        ((TextView) name.findViewById(R.id.et_name)).setText("");
        name.findViewById(R.id.ll_right).performClick();
        Screens.settle();
        assertEquals(name.getString(R.string.please_input_device_name), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(name).getResultIntent());

        ((TextView) name.findViewById(R.id.et_name)).setText("Gate camera");
        name.findViewById(R.id.ll_right).performClick();
        Screens.settle();

        assertEquals(200, shadowOf(name).getResultCode());
        assertEquals("Gate camera", shadowOf(name).getResultIntent().getStringExtra("deviceName"));
    }

    @Test
    public void j10_resetStepCarriesTheSerialToWifiSetup() {
        ResetIntroduceActivity reset = open(ResetIntroduceActivity.class,
                new Intent().putExtra("SerialNo", "C1234").putExtra("very_code", "ABCD"));

        reset.findViewById(R.id.btnReset).performClick();

        Screens.settle();

        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(AutoWifiNetConfigActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C1234", next.getStringExtra("SerialNo"));
    }

    @Test
    public void j10_aCameraAddedByQrCodeJoinsTheCameraGrid() throws Exception {
        CameraScreens s = new CameraScreens();
        s.cameras.addCamera(s.user, "Gate camera", "C00000001", "ABCDEF");
        s.ezviz.addHardware("D00000002", "QWERTY");
        s.cameras.whiteList.add("D00000002");

        ScannerActivity scanner = open(ScannerActivity.class, new Intent().putExtra("status", "1"));
        ((ScannerView) scanner.findViewById(R.id.scanner_view)).decodeBitmap(CameraScreens.qr("EZVIZ\r\nD00000002\r\nQWERTY\r\nCS-C6CN"));
        Screens.settle();
        Activity result = Screens.next();
        assertEquals(ScannResultActivity.class, result.getClass());
        assertEquals("QWERTY", s.cameras.camera("D00000002").code);

        View grid = CameraScreens.homePage(CameraScreens.openMain(), 1);
        String shown = String.join("\n", Screens.texts(grid));
        assertTrue(shown, shown.contains("Gate camera") && shown.contains(result.getString(R.string.shexiangtou)));
        assertEquals(3, ((RecyclerView) grid.findViewById(R.id.rcv)).getAdapter().getItemCount());
    }

    @Test
    public void j14_aCameraTileOpensThePlayingCamera() {
        CameraScreens s = new CameraScreens();
        s.cameras.addCamera(s.user, "Gate camera", "C00000003", "ABCDEF");
        Activity main = CameraScreens.openMain();
        SlidingTabLayout tabs = main.findViewById(R.id.tl_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals(main.getString(R.string.page_suoyou), tabs.getTitleView(0).getText().toString());
        assertEquals(main.getString(R.string.page_shexiangtou), tabs.getTitleView(1).getText().toString());
        Screens.tapRow(CameraScreens.homePage(main, 1).findViewById(R.id.rcv), 0, 0);

        Activity camera = Screens.next();
        EZPlayer player = ReflectionHelpers.getField(camera, "mEZPlayer");
        assertEquals("C00000003", player.getDeviceSerial());
        assertEquals("ABCDEF", ReflectionHelpers.getField(player, "verifyCode"));
        assertTrue(ReflectionHelpers.<Boolean>getField(player, "realPlaying"));
    }

    @Test
    public void j10_aCloudPackageOrderStaysUnpaid() {
        CameraScreens s = new CameraScreens();
        CameraArea.Camera gate = s.cameras.addCamera(s.user, "Gate camera", "C00000004", "ABCDEF");
        JSONObject item = s.cameras.item(s.cameras.relationsOf(s.user).get(0));
        Activity camera = open(CameraActivity.class, new Intent().putExtra("camera", item.toJavaObject(CameraBottomListBean.ResultBean.class)));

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

        assertEquals(1, s.cameras.orders.size());
        assertFalse(s.cameras.orders.get(0).getBoolean("paid"));
        assertEquals("C00000004", s.cameras.orders.get(0).getString("device_serial"));
        assertEquals(0, gate.cloudExpire);
    }

    @Test
    public void j12_aSharedCamerasUsersOpenFromMine() {
        CameraScreens s = new CameraScreens();
        CoreArea.User guest = s.app.core.addUser(s.app.newMobile(), "secret1");
        CameraArea.Camera gate = s.cameras.addCamera(s.user, "Gate camera", "C00000005", "ABCDEF");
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
    public void j10_aCameraIsPairedWithARemoteOfA4gDevice() {
        CameraScreens s = new CameraScreens();
        CameraArea.Camera gate = s.cameras.addCamera(s.user, "Gate camera", "C00000006", "ABCDEF");
        Dev4gArea dev4g = s.app.server.area(Dev4gArea.class);
        Dev4gArea.Relation garage = dev4g.addDevice(s.user, "Garage", "86100");
        JSONObject remote = dev4g.addRemote(garage.device, "Remote 1");
        Activity pair = open(PairCamera4gActivity.class, new Intent().putExtra("relation_id", garage.id)
                .putExtra("device_id", garage.device.id).putExtra("telecontrol_id", remote.getString("id")));

        Screens.tapRow(pair.findViewById(R.id.rcv), 0, 0);

        assertEquals(gate.id, remote.getString("camera_id"));
        assertEquals("C00000006", remote.getJSONObject("camera").getString("device_seria"));
        assertTrue(garage.entry.getJSONArray("camera_right").contains("C00000006"));

        Screens.tapRow(pair.findViewById(R.id.rcv), 0, R.id.ll_head);
        assertEquals("", remote.getString("camera_id"));
        assertFalse(garage.entry.getJSONArray("camera_right").contains("C00000006"));
        assertTrue(Screens.texts(pair.getWindow().getDecorView()).contains("Gate camera"));
    }

    @Test
    public void j14_theScreenshotSavesThePlayingPicture() {
        CameraScreens s = new CameraScreens();
        s.cameras.addCamera(s.user, "Gate camera", "C00000007", "ABCDEF");
        JSONObject item = s.cameras.item(s.cameras.relationsOf(s.user).get(0));
        // The phone: storage mounted, granted, with room on it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        Activity camera = open(CameraActivity.class, new Intent().putExtra("camera", item.toJavaObject(CameraBottomListBean.ResultBean.class)));

        camera.findViewById(R.id.textview_screen).performClick();
        for (int i = 0; i < 50 && ShadowMediaScannerConnection.getSavedPaths().isEmpty(); i++) {
            Screens.idle(100);
        }
        // The picture is saved and the phone's media scanner told of it.
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, ShadowMediaScannerConnection.getSavedPaths().size());
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        assertTrue(saved, saved.startsWith(new File(Environment.getExternalStorageDirectory(), "LianBa/CapturePicture").getPath()));
        assertEquals(640, BitmapFactory.decodeFile(saved).getWidth());
    }
}
