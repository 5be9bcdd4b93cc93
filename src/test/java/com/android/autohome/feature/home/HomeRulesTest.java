/*
 * Checks the refusals and error paths of the home screens: empty or already used category names, a
 * scan code the server lacks, a blank device name, an icon picked with no device given, and
 * offline control with no stored data. Each test gets a fresh `HomeScreens` user and reads the
 * latest toast, the server's record, the result intent or the texts on screen.
 */
package com.android.autohome.feature.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.android.autohome.Screens.click;
import static com.android.autohome.feature.home.HomeScreens.clickRow;
import static com.android.autohome.feature.home.HomeScreens.open;
import static com.android.autohome.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the home jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    private final HomeScreens s = new HomeScreens();

    @Test
    public void theBuiltInCategoriesCannotBeAddedAgain() {
        Activity add = open("AddClassifyActivity");
        click(add, R.id.ll_right);
        assertEquals("Enter a category name", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_classify, "All");
        click(add, R.id.ll_right);
        assertEquals("This category name already exists", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeTheServerDoesNotKnowIsNotTakenForADeviceBoundByAnother() {
        // Keyhash `NOPE` was never registered, so the screen shows the server's toast and offers
        // no bind text.
        Activity result = open("dev4g.Dev4gScanResultActivity", "keyhash", "NOPE", "vercode", "16984561", "device_type_id", "2",
                "qrCode", "AB_70_NOPE", "bluetooth_pwd", "");
        assertEquals("设备信息不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(HomeScreens.shown(result), HomeScreens.shown(result).contains("绑定"));
    }

    @Test
    public void aBlankNameIsRefusedAndTheOldNameKept() {
        JSONObject entry = s.home.addDevice(s.user.mobile, "86011", "Garage door", "1");
        Activity rename = open("ModifyDoorNameActivity", "name", "Garage door", "device_id", entry.getString("device_id"),
                "relation_id", entry.getString("relation_id"));
        // After a blank name, the record keeps its old name and the screen stays open; the
        // non-blank name typed next is saved.
        type(rename, R.id.et_devicename, "");
        click(rename, R.id.ll_right);
        assertEquals(rename.getString(R.string.qingshurushebeiming), ShadowToast.getTextOfLatestToast());
        assertEquals("Garage door", entry.getJSONObject("device").getString("device_name"));
        assertFalse(rename.isFinishing());
        type(rename, R.id.et_devicename, "Back gate");
        click(rename, R.id.ll_right);
        assertEquals("Back gate", entry.getJSONObject("device").getString("device_name"));
    }

    @Test
    public void anIconPickedForANewDeviceIsHandedBackNotSaved() {
        // Only a name is passed, no `device_id`, so the chosen icon's URL comes back in the result
        // intent under `iconUrl`.
        Activity icons = open("ChangeIconActivity", "deviecName", "Controller 1");
        clickRow(icons, R.id.rcv, 0);
        click(icons, R.id.ll_right);
        Intent result = shadowOf(icons).getResultIntent();
        assertEquals(s.home.icons.get(0), result.getStringExtra("iconUrl"));
        assertTrue(icons.isFinishing());
    }

    @Test
    public void offlineControlWithoutStoredDataSaysSo() {
        Activity offline = open("offline.OfflineControlActivity", "keyhash", "AB12", "devTypeId", "26", "name", "Gate");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message may sit in a dialog or on the screen itself, so whichever is present is
        // searched.
        String texts = dialog == null ? HomeScreens.shown(offline) : String.join("\n", Screens.texts(dialog.getWindow().getDecorView()));
        assertTrue(texts, texts.contains("暂无离线数据"));
    }
}
