/*
 * Drives the app's "mine" screens under Robolectric the way a user would: each test seeds records
 * through the shared MineScreens helper `s`, opens a screen by name, types and clicks, and then
 * checks both what the screen shows and what the fake server recorded. Screens reached from other
 * screens are picked up with Screens.next(), and started intents are read from the application's
 * shadow. Some steps have no on-screen trigger in a test, such as returns from a place picker, a
 * scanner or a photo picker, so they are fed in by calling onActivityResult or a library callback
 * directly. Because renewal packages and FileProvider's path cache outlive a single test, leave()
 * clears both after every test.
 */
package com.android.autohome.feature.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.mine.bean.DiTuiListBean;
import com.android.autohome.feature.mine.bean.ScanBaodanInfoBean;
import com.android.autohome.server.BuyArea;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.HomeArea;
import com.android.autohome.utils.PreferenceUtil;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static com.android.autohome.Screens.click;
import static com.android.autohome.feature.mine.MineScreens.clickRow;
import static com.android.autohome.feature.mine.MineScreens.open;
import static com.android.autohome.feature.mine.MineScreens.shown;
import static com.android.autohome.feature.mine.MineScreens.started;
import static com.android.autohome.feature.mine.MineScreens.tap;
import static com.android.autohome.feature.mine.MineScreens.toast;
import static com.android.autohome.Screens.text;
import static com.android.autohome.Screens.type;
import static com.android.autohome.server.MineArea.obj;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per job of the "mine" area, then avatar, ground push and updates, driving the screens as a user does. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Holds the seeded user (`s.user`), the server areas (`s.area`, `s.server`, `s.core`) and the
     * records that the mine endpoints write (`s.mine`), which the assertions read back after the
     * UI acts.
     */
    private final MineScreens s = new MineScreens();

    /**
     * Renewal packages a test adds would show on the renewal screens of later tests in this JVM,
     * and FileProvider keeps the folders of the first test that shares a file, while each test has its own.
     */
    @After
    public void leave() {
        // The package list is cleared here. The FileProvider cache is a private static map,
        // reached by reflection and cleared through an unchecked Map<?, ?> cast that works
        // whatever its key and value types are.
        s.area.packages.clear();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Test
    public void userRenamesHimselfInTheAccountScreen() {
        // Seeding the nickname first shows that the screen fills tv_nick from the user's server
        // fields and not from a local default.
        s.user.fields.put("nickname", "Old name");
        Activity account = open("AccManageActivity");
        assertEquals("Old name", text(account, R.id.tv_nick));
        type(account, R.id.tv_nick, "Li Lei");
        // ll_right is the save action here; the test then checks both the stored nickname and that
        // the screen closes itself once the save succeeds.
        click(account, R.id.ll_right);
        assertEquals("Li Lei", s.user.fields.get("nickname"));
        assertTrue(account.isFinishing());
    }

    @Test
    public void userSetsAPayPasswordAfterProvingHisLoginPassword() {
        // The "status" extra set to "pay" sends the verify screen on to the pay-password screen;
        // MineRulesTest checks that a wrong password goes nowhere.
        Activity verify = open("VerifyLoginInfoActivity", "status", "pay");
        type(verify, R.id.et_password, "secret1");
        // "secret1" is the seeded user's login password; the same value is used as the old
        // password in the change-password test.
        click(verify, R.id.rt_submit);
        Activity pay = Screens.next();
        type(pay, R.id.et_password, "246810");
        type(pay, R.id.et_password_again, "246810");
        click(pay, R.id.rt_submit);
        assertEquals("246810", s.mine.payPassword);
        // Setting a pay password also flips the user's isset_pay_password flag from "0" to "1".
        assertEquals("1", s.user.fields.get("isset_pay_password"));
    }

    @Test
    public void mainAccountAddsASubAccountBySearchingItsPhone() {
        CoreArea.User friend = s.newUser();
        // The p_id extra of 2 is the role the searched account is given; the stored child then
        // carries p_name "Operator".
        Activity search = open("SearchAccountActivity", "p_id", 2);
        type(search, R.id.ev_search, friend.mobile);
        click(search, R.id.tv_search);
        assertTrue(shown(search), shown(search).contains(friend.mobile));
        clickRow(search, 0, R.id.tv_become);
        // Sub-accounts are kept by the friend's uid as a string, so the uid from the user fields
        // is turned into a string before the lookup.
        assertEquals("Operator", s.mine.children.get(String.valueOf(friend.fields.get("uid"))).getString("p_name"));
        assertTrue(shown(open("ChildAccountActivity")).contains(friend.mobile));
    }

    @Test
    public void mainAccountRemovesASubAccountAndItLeavesTheList() {
        CoreArea.User friend = s.newUser();
        String uid = String.valueOf(friend.fields.get("uid"));
        // Seeds a child record keyed by uid with the fields the child list shows; the phone is
        // what the later assertion looks for.
        s.mine.children.put(uid, obj("child_id", uid, "nickname", "Friend", "phone", friend.mobile, "p_name", "Viewer"));
        Activity children = open("ChildAccountActivity");
        // Deleting a row needs no confirmation tap, unlike removing a camera user, which also taps
        // "OK".
        clickRow(children, 0, R.id.iv_delete);
        assertTrue(s.mine.children.isEmpty());
        assertFalse(shown(children), shown(children).contains(friend.mobile));
    }

    @Test
    public void userAgreesToADealersBindingRequest() {
        // addBindRequest returns the live request object, so deal_status read after the tap shows
        // what the server stored.
        JSONObject request = s.area.addBindRequest(s.user, "13712345678", "Dealer");
        Activity messages = open("MessageTypeActivity", "status", "bind", "title", "Binding");
        assertTrue(shown(messages), shown(messages).contains("13712345678"));
        clickRow(messages, 0, R.id.tv_agree);
        // A deal_status of 1 goes with the row then showing "Agreed".
        assertEquals(1, request.getIntValue("deal_status"));
        assertTrue(shown(messages), shown(messages).contains("Agreed"));
    }

    @Test
    public void userRemovesAllHisFavourites() {
        // Favourites are kept per user as product ids; ids "2" and "3" show up as "Door sensor"
        // and "Remote handle".
        BuyArea.Shop shop = s.server.area(BuyArea.class).shop(s.user.mobile);
        shop.collected.add("2");
        shop.collected.add("3");
        Activity favourites = open("MyCollectActivity");
        assertTrue(shown(favourites), shown(favourites).contains("Door sensor") && shown(favourites).contains("Remote handle"));
        // The clicks go in a fixed order: ll_right first, then select-all, then delete.
        click(favourites, R.id.ll_right);
        click(favourites, R.id.checkbox_all);
        click(favourites, R.id.tv_delete);
        assertTrue(shop.collected.isEmpty());
        assertFalse(shown(favourites), shown(favourites).contains("Door sensor"));
    }

    @Test
    public void userWithdrawsPartOfHisBalanceToWeChatAndFindsEachBillUnderItsMonth() {
        // Gives the user a balance of 88.50 through one earning bill, which becomes bill 0.
        s.area.addEarning(s.user, "88.50", "Promotion reward");
        // Dating the earning in January 2025 keeps it out of the bill screen's default view, so
        // the month picker later has something to reveal.
        s.mine.bills.get(0).put("add_time_text", "2025-01-15 10:00");
        // A bound account is needed; without it the wallet starts no withdrawal screen, as
        // MineRulesTest shows.
        s.mine.wxAccount = "wx_li";
        Activity wallet = open("wallet.WalletActivity");
        assertEquals("88.50", text(wallet, R.id.tv_money));
        click(wallet, R.id.tv_tixian);
        Activity withdraw = Screens.next();
        type(withdraw, R.id.et_money, "50");
        click(withdraw, R.id.tv_tixian);
        // 88.50 minus 50 leaves 38.50; toPlainString keeps the two decimal places of the stored
        // amount.
        assertEquals("38.50", s.mine.balance.toPlainString());
        // The withdrawal is added after the earning, so it sits at index 1.
        assertEquals("withdraw", s.mine.bills.get(1).getString("type"));
        Activity bills = open("wallet.BillActivity");
        // Before a month is picked, the list shows the new withdrawal and not the January earning.
        assertTrue(shown(bills), shown(bills).contains("Withdraw") && !shown(bills).contains("Promotion reward"));
        click(bills, R.id.tv_time);
        // The month picker opens as a dialog, so its views are searched from the latest dialog's
        // decor view.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The wheels are found through the parent of one label's text view; child 0 then takes the
        // year and child 2 the month.
        ViewGroup wheels = (ViewGroup) Screens.find(picker, "\u5e74").getParent();
        ((NumberPicker) wheels.getChildAt(0)).setValue(2025);
        ((NumberPicker) wheels.getChildAt(2)).setValue(1);
        // The confirm button is found by its string resource, so the test does not depend on the
        // button's id.
        Screens.find(picker, bills.getString(R.string.home_four_account_pop_sr_ok)).performClick();
        Screens.settle();
        // After January 2025 is picked, the result flips: only the earning is listed.
        assertTrue(shown(bills), shown(bills).contains("Promotion reward") && !shown(bills).contains("Withdraw"));
    }

    @Test
    public void promoterAddsAFollowUpToAPromotedDevice() {
        // The lower time bound is taken before seeding, so both the install time and the follow-up
        // time must fall after it.
        String before = now();
        JSONObject device = s.area.addPushed(s.user, "LB0001", "Wang Wu", "13655556666", 2);
        // The device is passed as a DiTuiListBean.ResultBean made by a JSON round trip, which is
        // the type the screen reads from its "item" extra.
        Activity record = open("ditui.FollowrRecordActivity", "item", JSON.parseObject(device.toJSONString(), DiTuiListBean.ResultBean.class));
        type(record, R.id.et_input, "Called, will renew next week");
        click(record, R.id.tv_submit);
        // Follow-ups are kept per lianba_id; index 0 is the one just submitted, since no others
        // were seeded.
        JSONObject follow = s.mine.follows.get(device.getString("lianba_id")).get(0);
        assertEquals("Called, will renew next week", follow.getString("content"));
        assertTrue(shown(record), shown(record).contains("Called, will renew next week") && shown(record).contains(follow.getString("add_time_text")));
        // Both the device's install time and the follow-up's time must lie between `before` and
        // the moment of the check.
        assertMadeBetween(before, device.getString("install_time_text"), follow.getString("add_time_text"));
    }

    @Test
    public void cameraAdministratorRemovesAUser() {
        CoreArea.User guest = s.newUser();
        // addCamera makes the seeded user the administrator of a new camera with the guest as a
        // second user, and returns the device id the screen needs.
        String camera = s.area.addCamera(s.user, "Gate camera", guest);
        Activity users = open("ShareAddAuthActivity", "status", "camera", "device_id", camera, "device_validate_code", "");
        assertTrue(shown(users), shown(users).contains(guest.mobile));
        androidx.recyclerview.widget.RecyclerView list = users.findViewById(R.id.rcv);
        // Row 0 is the administrator; its delete control exists but is not shown.
        assertFalse("the administrator's own row offers no remove", list.getChildAt(0).findViewById(R.id.ll_delete).isShown());
        // Row 1 is the guest, and removing it needs the "OK" of a confirmation dialog.
        clickRow(users, 1, R.id.ll_delete);
        tap(users, "OK");
        assertFalse(shown(users), shown(users).contains(guest.mobile));
    }

    @Test
    public void authorizationRecordsLoadForTheDeviceTheScreenOpensWith() {
        open("ShareAddAuthIndexActivity", "device_id", "860000000000020");
        // Only the server's call log is checked: some call whose path ends in getAuthorRecord must
        // carry the same device_id that was passed to the screen.
        assertTrue(s.server.calls().stream().anyMatch(c -> c.path.endsWith("getAuthorRecord") && c.param("device_id").equals("860000000000020")));
    }

    @Test
    public void userDeletesHisAccountAndIsSignedOut() {
        Activity safe = open("SafeManageActivity");
        click(safe, R.id.rl_safe_delete);
        // Deleting the account needs the "OK" of a confirmation dialog before anything is sent.
        tap(safe, "OK");
        assertTrue(s.mine.deleted);
        assertEquals("Account deleted", toast());
        // Signing out is shown by the stored token being emptied.
        assertEquals("", PreferenceUtil.getPreference_String("token", ""));
        // The login screen is checked only after Screens.idle(200), so a start that is posted with
        // a delay after the toast is still counted.
        Screens.idle(200);
        assertTrue(started(), started().endsWith("LoginActivity"));
    }

    @Test
    public void userAppliesToBecomeAnInstaller() {
        Activity apply = open("ApplyInstallerActivity");
        // The fields match what the screen reads back from its place-picker result; only province,
        // city and area end up in user_address.
        Intent place = new Intent().putExtra("provinceName", "Guangdong").putExtra("cityName", "Shenzhen").putExtra("adName", "Nanshan")
                .putExtra("snippet", "Keji Road ").putExtra("title", "No. 1").putExtra("lng", "113.9").putExtra("lat", "22.5");
        // Calling onActivityResult directly with request 1 and result 200 stands for the place
        // picker returning.
        ReflectionHelpers.callInstanceMethod(apply, "onActivityResult", ClassParameter.from(int.class, 1),
                ClassParameter.from(int.class, 200), ClassParameter.from(Intent.class, place));
        type(apply, R.id.et_years, "5");
        type(apply, R.id.et_service, "Li's repair shop");
        click(apply, R.id.checkbox_yes);
        click(apply, R.id.tv_ok);
        // The address is stored as province, city and area joined by commas; snippet and title are
        // not part of it.
        assertEquals("Guangdong,Shenzhen,Nanshan", s.mine.installerApplication.getString("user_address"));
        assertEquals("5", s.mine.installerApplication.getString("seniority"));
    }

    @Test
    public void scanningAnInsurableControllerOpensThePolicyForm() {
        // Motors are looked up by controller serial; a code of 10003 with insurance details leads
        // to the policy form.
        s.area.motors.put("MC100", obj("code", 10003, "details", obj("i_id", "77", "insurance_name", "Theft cover", "controller_sncode", "MC100",
                "insurance_lines", "30000", "insurance_limit", "1")));
        Activity policies = open("baoxian.BaoXianListActivity");
        // Request 1 with result 110 and the scanner's result extra stand for a scan of "MC100".
        ReflectionHelpers.callInstanceMethod(policies, "onActivityResult", ClassParameter.from(int.class, 1),
                ClassParameter.from(int.class, 110), ClassParameter.from(Intent.class, new Intent().putExtra("return_scanner_result", "MC100")));
        Screens.settle();
        assertTrue(started(), started().endsWith("baoxian.InfoSubmitActivity"));
        Activity form = Screens.next();
        // The policy form shows the scanned insurance_name in tv_one.
        assertEquals("Theft cover", text(form, R.id.tv_one));
    }

    @Test
    public void scanningAControllerWithoutInsuranceShowsItsDetailScreen() {
        // A code of 10000 marks the uninsured case; the bean is built from JSON because the screen
        // reads it from its "result" extra.
        ScanBaodanInfoBean.ResultBean uninsured = JSON.parseObject(obj("code", 10000, "is_own", "1").toJSONString(), ScanBaodanInfoBean.ResultBean.class);
        Activity detail = open("baoxian.MotorDetailActivity", "result", uninsured);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void userPicksADeviceToRenewAndIsSentToPay() {
        JSONObject device = s.server.area(HomeArea.class).addDevice(s.user.mobile, "860000000000001", "Garage door", "1");
        // Sets the expiry to a Unix time in seconds far in the future.
        device.getJSONObject("device_info").put("expiration_time", "1798732800");
        // The price is in cents (9900 shows as 99.00) and activeTime is in days; chargeId is the
        // value the pay intent must carry.
        s.area.packages.add(obj("devTypeId", "26", "price", 9900, "activeTime", 365, "chargeId", "7", "saveTime", 0, "discountInfo", "", "mark", ""));
        Activity renew = open("renewal.DevRenewalActivity");
        assertTrue(shown(renew), shown(renew).contains("Garage door"));
        clickRow(renew, 0, R.id.checkbox);
        click(renew, R.id.tv_pay);
        // The pay screen is read from the application's next started intent rather than opened, so
        // its own network calls do not run.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(pay.getComponent().getClassName(), pay.getComponent().getClassName().endsWith("Dev4gPayActivity"));
        // The JSON handed to pay carries chargeId as a string.
        assertTrue(pay.getStringExtra("toJson"), pay.getStringExtra("toJson").contains("\"chargeId\":\"7\""));
        // Going to pay records no renewal; the renewal list stays empty.
        assertTrue(s.mine.renewals.isEmpty());
    }

    @Test
    public void twoDevicesOfOneTypeAreRenewedWithTheirOwnPackages() {
        s.server.area(HomeArea.class).addDevice(s.user.mobile, "860000000000004", "Front door", "1");
        s.server.area(HomeArea.class).addDevice(s.user.mobile, "860000000000005", "Back door", "1");
        s.area.packages.add(obj("devTypeId", "26", "price", 9900, "activeTime", 365, "chargeId", "7", "saveTime", 0, "discountInfo", "", "mark", ""));
        // A second package for the same device type (chargeId "8", 199.00) gives each device a
        // choice.
        s.area.packages.add(obj("devTypeId", "26", "price", 19900, "activeTime", 730, "chargeId", "8", "saveTime", 0, "discountInfo", "", "mark", ""));
        Activity renew = open("renewal.DevRenewalActivity");
        clickRow(renew, 0, R.id.checkbox);
        clickRow(renew, 1, R.id.checkbox);
        RecyclerView devices = renew.findViewById(R.id.rcv4g);
        // Row 1 of the first device's package list picks the second package for that device only,
        // while the second device keeps the first.
        Screens.tapRow(devices.getChildAt(0).findViewById(R.id.rcv_taocan), 1, 0);
        click(renew, R.id.tv_pay);
        String toJson = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("toJson");
        // Both chargeIds must appear, which shows that a pick is kept per device and not shared by
        // devices of one type.
        assertTrue(toJson, toJson.contains("\"chargeId\":\"7\"") && toJson.contains("\"chargeId\":\"8\""));
    }

    @Test
    public void aPickedSecondPackageStaysTheOnlyOneCountedAsItsDeviceIsTicked() {
        s.server.area(HomeArea.class).addDevice(s.user.mobile, "860000000000003", "Back door", "1");
        s.area.packages.add(obj("devTypeId", "26", "price", 9900, "activeTime", 365, "chargeId", "7", "saveTime", 0, "discountInfo", "", "mark", ""));
        s.area.packages.add(obj("devTypeId", "26", "price", 19900, "activeTime", 730, "chargeId", "9", "saveTime", 0, "discountInfo", "", "mark", ""));
        Activity renew = open("renewal.DevRenewalActivity");
        ((ViewGroup) renew.findViewById(R.id.rcv_taocan)).getChildAt(1).performClick();
        // An odd number of taps leaves the device ticked, after its selection has been removed
        // once.
        for (int tap = 0; tap < 3; tap++) { // the device on, off and on again
            clickRow(renew, 0, R.id.checkbox);
        }
        click(renew, R.id.tv_pay);
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the 199.00 package is counted; keeping the default one too would give 298.00, and
        // counting the pick twice would give 398.00.
        assertEquals("199.00", pay.getStringExtra("totalMoney"));
    }

    @Test
    public void aRenewalPackageShowsItsPriceInYuanToTwoPlaces() {
        s.server.area(HomeArea.class).addDevice(s.user.mobile, "860000000000002", "Side gate", "1");
        s.area.packages.add(obj("devTypeId", "26", "price", 9900, "activeTime", 365, "chargeId", "8", "saveTime", 0, "discountInfo", "", "mark", ""));
        Activity renew = open("renewal.DevRenewalActivity");
        // 9900 cents is shown as ￥99.00, and activeTime 365 gives the one-year suffix.
        assertTrue(shown(renew), shown(renew).contains("￥99.00元/1年"));
    }

    @Test
    public void lockingADebtDeviceWhoseServiceIsUnpaidGoesToPayment() {
        // The last two arguments set the device's trial state; this case ends at payment, while
        // the case with "0" and 1 in MineRulesTest locks.
        JSONObject debt = s.area.addDebt(s.user, "Zhang San", "13511112222", "Futian", "", 0);
        Activity list = open("debt.DebtNewDevActivity");
        assertTrue(shown(list), shown(list).contains("Zhang San"));
        // rtv_jihuo on row 0 opens the lock screen for that debt device.
        clickRow(list, 0, R.id.rtv_jihuo);
        Activity lock = Screens.next();
        assertEquals("13511112222", text(lock, R.id.tv_mobile));
        click(lock, R.id.rtv_ok);
        assertTrue(started(), started().endsWith("debt.DebtPayActivity"));
        // The device stays unlocked, because payment comes first.
        assertFalse(debt.getBooleanValue("locked"));
    }

    @Test
    public void changingToADeviceNotYetBoughtOpensThePurchase() {
        // A device id that the server has not sold goes to the purchase screen; MineRulesTest
        // covers a sold one.
        Activity change = open("ChangeDevActivity", "platform_phone", "4000000000");
        type(change, R.id.et_phone, "860000000000009");
        click(change, R.id.button_add);
        Intent buy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(buy), buy != null && buy.getComponent().getClassName().endsWith("GoodsDetailActivity"));
    }

    @Test
    public void userUploadsANewAvatarWhichTheServerKeepsAndServes() throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "face.png");
        // The bytes begin with the PNG signature, and the exact bytes are compared once they come
        // back from the server.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
        Files.write(photo.toPath(), bytes);
        Activity account = open("AccManageActivity");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(account, R.id.cir_head);
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(photo.getPath());
        // Calls the picture selector's result listener directly, as if the user had picked the
        // file.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(picked)));
        Screens.settle();
        click(account, R.id.ll_right);
        String avatar = (String) s.user.fields.get("avatar");
        // The stored avatar is a URL that the server serves; reading it back must give the very
        // bytes uploaded.
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void aServerWallpaperCroppedToTheScreenBecomesTheWallpaper() {
        // Storage permissions are granted before the screen opens, so no permission request gets
        // in the way of the crop.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity wallpapers = open("WallpaperActivity");
        // Row 0's view at index 0 is clicked to choose the first server wallpaper.
        clickRow(wallpapers, 0, 0);
        ShadowActivity.IntentForResult crop = shadowOf(wallpapers).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri cropped = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getFilesDir(), "cropped.jpg"));
        // Returning RESULT_OK with the cropped file's Uri stands for the crop app finishing.
        shadowOf(wallpapers).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(cropped));
        // The cropped Uri is stored under MY_WALLPAPER, and the screen closes.
        assertEquals(cropped.toString(), PreferenceUtil.getString(wallpapers, "MY_WALLPAPER", ""));
        assertTrue(wallpapers.isFinishing());
    }

    @Test
    public void eachGroundPushTabListsItsDevices() {
        // Index 0 is blank so that names[type] lines up with the push types 1 to 4.
        String[] names = {"", "Installed Ann", "Expired Bo", "Bought Cai", "Recycled Du"};
        for (int type = 1; type <= 4; type++) {
            s.area.addPushed(s.user, "LB10" + type, names[type], "1360000000" + type, type);
        }
        Activity data = open("ditui.DiTuiDataActivity", "uid", String.valueOf(s.user.fields.get("uid")));
        for (Fragment tab : ((FragmentActivity) data).getSupportFragmentManager().getFragments()) {
            // The tab's "position" argument counts from 0, so position "1" maps to type 2 and must
            // show only "Expired Bo".
            int type = Integer.parseInt(tab.getArguments().getString("position")) + 1;
            for (int other = 1; other <= 4; other++) {
                // Each tab must show its own name and none of the other three.
                assertEquals(names[other], other == type, Screens.texts(tab.getView()).contains(names[other]));
            }
        }
    }

    @Test
    public void buyingAGroundPushPackageLeavesTheOrderUnpaid() {
        // The bean carries zy_type_id 26 and the device id that the payment record must name.
        Dev4gDetailBean.ResultBean device = JSON.parseObject(obj("zy_type_id", "26", "device_info", obj("ctwing_device_id", "CT0001"))
                .toJSONString(), Dev4gDetailBean.ResultBean.class);
        // A full class name is given because this screen lies outside the mine package.
        Activity packages = open("com.android.autohome.feature.home.dev4g.DiTuiBuyActivity", "resultBean", device);
        assertTrue(shown(packages), shown(packages).contains("Buy outright") && shown(packages).contains("Two years of service"));
        // Row 1 picks the second package, which the pay screen shows as ￥199.00.
        clickRow(packages, 1, 0);
        click(packages, R.id.rtv_buy);
        Activity pay = Screens.next();
        assertEquals("￥199.00", text(pay, R.id.tv_money));
        click(pay, R.id.ll_ali);
        click(pay, R.id.tv_pay);
        // One payment is recorded for CT0001 but stays unpaid, and the pay screen stays open.
        assertEquals(1, s.mine.payments.size());
        assertEquals("CT0001", s.mine.payments.get(0).getString("device"));
        assertFalse(s.mine.payments.get(0).getBooleanValue("paid"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void promoterAddsAUserToPromote() {
        Activity promote = open("PromoteDetailActivity");
        click(promote, R.id.tv_tuiguang);
        // The promote dialog's fields are filled directly, since they belong to a dialog and not
        // the activity.
        Dialog popup = ShadowDialog.getLatestDialog();
        ((TextView) popup.findViewById(R.id.et_mobile)).setText("13912340000");
        ((TextView) popup.findViewById(R.id.et_name)).setText("Fang Yi");
        popup.findViewById(R.id.rtv_ok).performClick();
        Screens.settle();
        // The new user is stored in the spread list under uname and then shown on the screen by
        // phone.
        assertEquals("Fang Yi", s.mine.spread.get(0).getString("uname"));
        assertTrue(shown(promote), shown(promote).contains("13912340000"));
    }

    @Test
    public void theOfferedUpdateDownloadsAsAPackageFile() throws IOException {
        // Any version above the installed one makes an update be offered; the finally block resets
        // it so later tests see no update.
        s.core.latestVersion = "99.0.0";
        try {
            Activity settings = open("SettingActivity");
            click(settings, R.id.rl_version);
            click(settings, R.id.tv_ok);
            Screens.settle();
            // The package is saved as autohome.apk in the app's external downloads folder.
            File apk = new File(settings.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "autohome.apk");
            byte[] saved = Files.readAllBytes(apk.toPath());
            // An APK is a zip archive, so the saved file must start with the zip signature "PK".
            assertTrue(saved.length > 4 && saved[0] == 'P' && saved[1] == 'K');
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // After the download, the install intent is started with the package-archive MIME
            // type.
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            s.core.latestVersion = "";
        }
    }

    @Test
    public void payingForACameraAtThePayEntranceStaysUnpaid() {
        // The fee, serial and validate code are the extras the camera pay screen reads.
        Activity pay = open("com.android.autohome.feature.home.camera.PayNoWhiteCameraActivity", "camera_white_list_fee", "30",
                "mSerialNoStr", "C90001", "validate_code", "ABCDEF");
        click(pay, R.id.ll_ali);
        click(pay, R.id.rtv_pay);
        // The payment names the camera serial but stays unpaid; the screen does not close on its
        // own.
        assertEquals("C90001", s.mine.payments.get(0).getString("device"));
        assertFalse(s.mine.payments.get(0).getBooleanValue("paid"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void anAddressInAThirdProvinceIsPickedAndSaved() {
        // The address book is reached from the buy bar screen, and the form from the list's add
        // button.
        click(open("MyBuyBarActivity"), R.id.ll_address);
        Activity list = Screens.next();
        click(list, R.id.tv_add_address);
        Activity form = Screens.next();
        type(form, R.id.et_name, "Sun Li");
        type(form, R.id.tv_number, "13866667777");
        type(form, R.id.et_address_detail, "3 Hill Road");
        click(form, R.id.ll_address);
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.lv_area);
        // Each click reloads the same list one level down: the third province, then its first
        // city, then its first district.
        for (int pick : new int[]{2, 0, 0}) {
            areas.performItemClick(null, pick, pick);
        }
        // The form shows the three levels joined by hyphens, while the server keeps them as three
        // separate fields.
        assertEquals("河北省-石家庄市-长安区", text(form, R.id.tv_area));
        click(form, R.id.tv_save);
        JSONObject saved = s.server.area(BuyArea.class).shop(s.user.mobile).addresses.get(0);
        assertEquals("河北省石家庄市长安区", saved.getString("province") + saved.getString("city") + saved.getString("district"));
    }

    @Test
    public void theNewDebtDeviceFormOpensAndSaves() {
        String before = now();
        // An empty did_id opens a new record, and the qrCode extra becomes the controller_sncode.
        Activity form = open("debt.CreatNewDebtDevActivity", "did_id", "", "qrCode", "LB0000000007");
        type(form, R.id.et_name, "Chen Jie");
        type(form, R.id.et_mobile, "13522223333");
        type(form, R.id.et_azdz, "5 River Road");
        click(form, R.id.rtv_submit);
        // The new record is the only debt, so taking the first value is enough.
        JSONObject debt = s.mine.debts.values().iterator().next();
        assertEquals("Chen Jie", debt.getString("install_user_name"));
        assertEquals("LB0000000007", debt.getString("controller_sncode"));
        // The application time must fall between `before` and the check.
        assertMadeBetween(before, debt.getString("apply_time_text"));
        assertTrue(form.isFinishing());
    }

    /** The stand-in's clock now, as its records show times. */
    private static String now() {
        // Minute precision in the default time zone matches the "_text" times that the records
        // carry.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
    }

    /** Each time was recorded between {@code before} and now (minutes compare as text). */
    private static void assertMadeBetween(String before, String... times) {
        // `after` is taken once, so every time is checked against the same upper bound.
        String after = now();
        for (String time : times) {
            // The fixed-width pattern orders as text just as it does in time, for example
            // "2025-01-15 09:59" before "2025-01-15 10:00".
            assertTrue(before + " <= " + time + " <= " + after, time.compareTo(before) >= 0 && time.compareTo(after) <= 0);
        }
    }

    @Test
    public void anOrderShowsTheTimeItWasMade() {
        BuyArea shop = s.server.area(BuyArea.class);
        // The product is created with price fields and stock; addOrder makes one unit of it.
        BuyArea.Order order = shop.addOrder(s.user.mobile, shop.addProduct("Door bell", "45.00", "45.00", "0.00", 5, 0), 1);
        // addTime is in seconds, so it is multiplied by 1000 before Date formats it the way the
        // order list shows it.
        String made = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(order.addTime * 1000));
        String shown = shown(open("MyOrderActivity"));
        assertTrue(shown, shown.contains("Door bell") && shown.contains(made));
    }

    @Test
    public void userChangesHisPasswordTypedWithATrailingSpaceInBothFields() {
        // The stored mobile is the number the code is sent to; lastCode reads the code sent to
        // that number.
        PreferenceUtil.setPreference_String("USER_MOBILE", s.user.mobile);
        Activity change = open("ChangePwdActivity");
        type(change, R.id.et_old_pwd, "secret1");
        // Both fields carry the same trailing space, so the confirmation matches before any
        // trimming.
        type(change, R.id.et_new_pwd, "new222 ");
        type(change, R.id.et_pwd_confirm, "new222 ");
        click(change, R.id.rt_getcode);
        type(change, R.id.et_code, s.core.lastCode(s.user.mobile));
        click(change, R.id.rt_reset_pwd);
        // The stored password is "new222", with the trailing space cut off.
        assertEquals("new222", s.user.password);
    }
}
