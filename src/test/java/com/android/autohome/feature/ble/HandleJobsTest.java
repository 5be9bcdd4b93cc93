package com.android.autohome.feature.ble;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.device.HandleDevice;
import com.android.autohome.server.ManageArea;
import com.android.autohome.server.MesArea;
import com.android.autohome.utils.ZXingUtils;
import com.mylhyl.zxing.scanner.ScannerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HandleJobsTest {

    /**
     * OPENED in BleScreens is static, so without destroying every opened screen here the next test
     * would start with this test's screens, receivers and bindings still alive.
     */
    @After
    public void leave() {
        BleScreens.closeAll();
    }

    /** Connects to the handle in range and opens the function list behind "next". */
    private static Activity functions(BleScreens s) {
        Activity configure = BleScreens.open("buy.manage.handleshank.ConfigureHandleActivity");
        Screens.idle(2500);
        assertTrue("the handle in range is connected", s.air.find(HandleDevice.class).isConnected());
        assertTrue("next is offered once connected", configure.findViewById(R.id.tv_next).isEnabled());
        // Next is only tapped after both checks pass, so a failure names the missing connection
        // rather than a missing screen.
        Screens.click(configure, R.id.tv_next);
        return Screens.next();
    }

    /** Shows the scanner that the screen started a QR code holding this text, and hands its answer back. */
    private static void scan(Activity caller, String code) {
        Activity scanner = Screens.next();
        ((ScannerView) scanner.findViewById(R.id.scanner_view)).decodeBitmap(ZXingUtils.createQRImage(code, 240, 240));
        Screens.idle(2500);
        // The scanner's result code and intent are delivered to the caller by hand, with the
        // scanner's own start intent as the request, so the caller's result handling runs as it
        // would after a real scan.
        shadowOf(caller).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Screens.settle();
    }

    @Test
    public void burningAScannedHandleCountsTheWritesLeftDownAndRegistersItWithItsParent() {
        BleScreens s = new BleScreens();
        MesArea mes = s.server.area(MesArea.class);
        // The father handle carries the secret key "258" that the burn must record; the son below
        // has none.
        mes.addHandle("FATHER-0001", "258", "300", 5);
        mes.addHandle("SON-0001", "", "300", 5);
        // Row 0 of the function list leads to the choose screen, whose row 0 then asks for two
        // scans in turn: the parent code first, then the son.
        BleScreens.row(functions(s), R.id.rcv, 0);
        Activity choose = Screens.next();
        BleScreens.row(choose, R.id.rcv, 0);
        scan(choose, "FATHER-0001");
        scan(choose, "SON-0001");
        Activity burn = Screens.next();
        Screens.idle(2000);
        Screens.click(burn, R.id.rt_reset_pwd);
        // Reset asks for confirmation in a box, so its button is found by the localized confirm
        // text in the burn screen's window.
        Screens.find(burn.getWindow().getDecorView(), burn.getString(R.string.confirm)).performClick();
        Screens.idle(1000);

        // The write is recorded through /app/Handles/recordProgrammer (srvmanage) before the frame goes out.
        assertEquals("258", s.call("/app/Handles/recordProgrammer").param("secret_key"));
        // One burn takes one write off the father's count on the manage side, leaving 4.
        assertEquals(Integer.valueOf(4), s.server.area(ManageArea.class).writesLeft.get("FATHER-0001"));
        // Exactly one key frame reached the handle.
        assertEquals(Collections.singletonList("0000000000000102"), s.air.find(HandleDevice.class).keys);
        assertEquals("Writes left: 4", Screens.text(burn, R.id.tv_remaining_size));
        // The burn also registers the son with the father as its parent in MES.
        assertEquals("FATHER-0001", mes.handles.get("SON-0001").getString("parentSnCode"));
    }

    /** Taps the status of the first row of the debt list and waits for the platform to be told. */
    private static void tapStatus(Activity debt) {
        // list() lays the list out first; without that, position 0 would have no view holder and
        // this would throw.
        BleScreens.list(debt.getWindow().getDecorView(), R.id.rcv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_staus).performClick();
        // 3000 ms covers the Bluetooth exchange with the handle and the report to the platform.
        Screens.idle(3000);
    }

    @Test
    public void aDebtDeviceIsLockedAndUnlockedOverTheHandle() {
        BleScreens s = new BleScreens();
        // The returned record is read again after each tap, so the asserts below see the server's
        // changes to lock_status.
        JSONObject device = s.server.area(ManageArea.class).addDebtDevice(s.user.mobile, "HS-0001");
        s.server.area(MesArea.class).addHandle("HS-0001", "258", "300", 0);
        Activity functions = functions(s);
        BleScreens.row(functions, R.id.rcv, 1);
        Activity debt = Screens.next();
        Screens.idle(500);
        HandleDevice handle = s.air.find(HandleDevice.class);

        // The first tap locks the handle and marks the record "1"; the second tap below reverses
        // both, marking it "2".
        tapStatus(debt);
        assertTrue("the handle is locked", handle.locked);
        assertEquals("1", device.getString("lock_status"));

        tapStatus(debt);
        assertFalse("the handle is unlocked", handle.locked);
        assertEquals("2", device.getString("lock_status"));
    }

    @Test
    public void theDoorCountScreenReadsTheCountFromTheHandle() {
        BleScreens s = new BleScreens();
        Activity functions = functions(s);
        BleScreens.row(functions, R.id.rcv, 2);
        Activity count = Screens.next();
        Screens.idle(500);
        Screens.click(count, R.id.tv_btn);
        Screens.idle(500);
        // The screen shows the count read from the handle followed by "次".
        assertEquals(s.air.find(HandleDevice.class).openings + "次", Screens.text(count, R.id.tv_open_num));
    }

    @Test
    public void leavingTheDoorCountScreenLetsGoOfItsBluetoothServiceAndBroadcasts() {
        BleScreens s = new BleScreens();
        functions(s);
        // The baseline is taken after functions(), whose screens stay open, so only the door count
        // screen's own registrations are measured.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        int receivers = app.getRegisteredReceivers().size();
        int bound = app.getBoundServiceConnections().size();
        Activity count = BleScreens.open("buy.manage.handleshank.OpenNumberActivity");
        Screens.idle(500);
        // Opening the screen must bind exactly one service.
        assertEquals(bound + 1, app.getBoundServiceConnections().size());
        Screens.click(count, R.id.ll_left);
        // The back tap only makes the screen finish; closeFinished then destroys it as the system
        // would, and that is when it must unregister and unbind.
        BleScreens.closeFinished();
        assertEquals(receivers, app.getRegisteredReceivers().size());
        assertEquals(bound, app.getBoundServiceConnections().size());
    }

    @Test
    public void leavingTheDebtOrBurnScreenWhileItLoadsLetsGoOfItsBluetoothServiceAndBroadcasts() {
        BleScreens s = new BleScreens();
        functions(s);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        int receivers = app.getRegisteredReceivers().size();
        int bound = app.getBoundServiceConnections().size();
        // Both screens are checked in turn against the same baseline, so the first must have
        // released everything before the second opens.
        for (String screen : new String[] {"DebtActivity", "StartBuringActivity"}) {
            Activity loading = BleScreens.open("buy.manage.handleshank." + screen);
            // Back first closes the loading box, then the title bar's back closes the screen.
            ShadowDialog.getLatestDialog().onBackPressed();
            Screens.click(loading, R.id.ll_left);
            BleScreens.closeFinished();
            // The wait lets late work run, so a receiver or binding made after destruction still
            // shows up in the counts.
            Screens.idle(2000);
            assertEquals(screen, receivers, app.getRegisteredReceivers().size());
            assertEquals(screen, bound, app.getBoundServiceConnections().size());
        }
    }
}
