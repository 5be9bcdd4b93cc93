/*
 * Drives real screens with touches placed by window coordinates rather than performClick, so a
 * touch reaches whatever the window draws at that point, as a finger would. Each test seeds the
 * server of a CoreScreens with users, shop orders, addresses or 4G devices. It then either signs
 * in by storing a token or logs in through the login screen, opens a screen, and checks what a
 * touch starts or which texts the rows show. touch and touchText scroll the target into sight,
 * work out a window point and hand it to press, which sends a down and up pair to the root view.
 * started, page and row read the outcome back.
 */
package com.android.autohome.feature;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.feature.login.CoreScreens;
import com.android.autohome.server.BuyArea;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.Dev4gArea;
import com.android.autohome.server.EzvizArea;
import com.android.autohome.utils.PreferenceUtil;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.android.autohome.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Layouts a finger can use: touches land where the screen draws them. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own CoreScreens, shop area
     * and user.
     */
    private final CoreScreens app = new CoreScreens();
    /**
     * The shop area of that same server; orders and addresses are seeded through it so the buy and
     * order screens have data to show.
     */
    private final BuyArea shop = app.server.area(BuyArea.class);
    /**
     * A user with a fresh mobile number and the password secret1; both signIn and the logIn calls
     * below use this account.
     */
    private final CoreArea.User user = app.core.addUser(app.newMobile(), "secret1");

    @Test
    public void theShopFrontsSearchAndCartTakeATouch() {
        // Storing the token alone is enough for screens opened directly by class name, without
        // going through the login screen.
        signIn();
        Activity front = open("com.android.autohome.feature.buy.manage.ManageBuyBarActivity");

        touch(front.findViewById(R.id.rrl_search));
        // started consumes the next started intent, so each check sees only the screen that the
        // touch just before it opened.
        assertEquals("BuySearchActivity", started());
        touch(front.findViewById(R.id.iv_shoppingcar));
        assertEquals("BuyShopCarActivity", started());
    }

    @Test
    public void aTapOnTheLoginAgreementsPrivacyPolicyOpensIt() {
        Activity login = app.openLogin();
        TextView agreement = login.findViewById(R.id.csstv_agreement_en);
        // Only the _en agreement view is visible here, so the touch has to target it and not
        // csstv_agreement.
        assertTrue(agreement.isShown());
        assertFalse(login.findViewById(R.id.csstv_agreement).isShown());

        // The finger lands on the middle of the phrase, so only a clickable span that covers that
        // phrase can start the web screen.
        touchText(agreement, "Privacy Policy");

        // The application's shadow records starts from any context, including one made through a
        // span's click handler.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(web);
        assertTrue(web.getComponent().getClassName().endsWith("WebActivity"));
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/doc/privacy_agreement"));
    }

    @Test
    public void settingALockPatternOffersNoSkipOutsideTheFirstRun() {
        signIn();
        Activity lock = open("com.android.autohome.feature.mine.CreatLockPassActivity");
        assertFalse(lock.findViewById(R.id.tv_skip).isShown());
    }

    @Test
    public void myOrdersShowsABadgeOnEachTabThatHasOrders() {
        // Two orders with status 1 and one with status 2; the badges below expect 2 on the first
        // tab, 1 on the second and 3, all of them, on the fourth.
        order("1");
        order("1");
        order("2");
        Activity main = app.logIn(app.openLogin(), user.mobile, "secret1");
        // The second item of the bottom tab bar is the tab that holds ll_my_buy.
        touch(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(1));
        touch(main.findViewById(R.id.ll_my_buy));
        Activity buy = Screens.next();
        touch(buy.findViewById(R.id.ll_my_order));

        Activity orders = Screens.next();

        CommonTabLayout tabs = orders.findViewById(R.id.tab_log);
        assertEquals("2", tabs.getMsgView(0).getText().toString());
        assertEquals("1", tabs.getMsgView(1).getText().toString());
        // The third tab has no orders, so its badge is hidden rather than showing 0.
        assertFalse(tabs.getMsgView(2).isShown());
        assertEquals("3", tabs.getMsgView(3).getText().toString());
        assertTrue(tabs.getMsgView(3).isShown());
    }

    @Test
    public void theMineTabsLastRowsAreReachedByScrolling() {
        Activity main = app.logIn(app.openLogin(), user.mobile, "secret1");
        touch(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(1));

        // ll_share sits at the end of the tab's content, so touch has to scroll it into sight;
        // otherwise its computed point would fall outside the window.
        touch(main.findViewById(R.id.ll_share));

        assertEquals("ShareDriveActivity", started());
    }

    @Test
    public void aCancelledOrderOffersNeitherCancelNorPay() {
        signIn();
        // One order in each of two states; both are expected to be listed on the fourth tab, which
        // the page with position "3" holds.
        order("1");
        order("8");
        Activity orders = open("com.android.autohome.feature.mine.MyOrderActivity");

        ViewGroup tabs = (ViewGroup) ((ViewGroup) orders.findViewById(R.id.tab_log)).getChildAt(0);
        touch(tabs.getChildAt(3));

        RecyclerView list = page(orders, "3").findViewById(R.id.rcv);
        View unpaid = row(list, "Waiting for payment");
        View cancelled = row(list, "Cancelled");
        assertTrue(Screens.texts(unpaid).contains(orders.getString(R.string.list_cancel_order)));
        assertTrue(Screens.texts(unpaid).contains(orders.getString(R.string.list_pay_order)));
        // A cancelled row keeps both action buttons hidden, while the unpaid row above shows
        // cancel and pay.
        assertFalse(cancelled.findViewById(R.id.rtv_hui).isShown());
        assertFalse(cancelled.findViewById(R.id.rtv_theme).isShown());
    }

    @Test
    public void theDefaultAddressIsMarked() {
        signIn();
        // Two addresses for the same user; only the first one added is expected to carry the
        // default mark.
        shop.addAddress(user.mobile, "Li", "13800000001", "Guangdong", "Shenzhen", "Nanshan", "1 Keji Road");
        shop.addAddress(user.mobile, "Wang", "13800000002", "Guangdong", "Shenzhen", "Futian", "2 Shennan Road");

        Activity addresses = open("com.android.autohome.feature.buy.terminal.AddressListActivity");

        RecyclerView list = addresses.findViewById(R.id.rcv);
        String mark = addresses.getString(R.string.layouts_default);
        assertTrue(Screens.texts(row(list, "Li")).contains(mark));
        assertFalse(Screens.texts(row(list, "Wang")).contains(mark));
    }

    @Test
    public void theDevicePagesUpButtonTakesAFinger() {
        Dev4gArea dev4g = app.server.area(Dev4gArea.class);
        Dev4gArea.Device door = dev4g.addDevice(user, "Garage door", "86001").device;
        JSONObject remote = dev4g.addRemote(door, "Front gate");
        // The EZ_ACCESS_TOKEN preference is filled from the Ezviz area for this user before the
        // login, so the device page can read it.
        PreferenceUtil.setPreference_String("EZ_ACCESS_TOKEN", EzvizArea.tokenOf(user));
        Activity main = app.logIn(app.openLogin(), user.mobile, "secret1");
        // Row 0 of the home list is the only device this user has.
        Screens.tapRow(main.findViewById(R.id.rcv), 0, 0);
        Activity device = Screens.next();

        View up = device.findViewById(R.id.imageview_up);
        // A zero width or height would leave no area that a finger could hit, and the touch below
        // would land on an edge.
        assertTrue(up.getWidth() > 0 && up.getHeight() > 0);
        touch(up);
        // The door records each command it gets; the first one carries the remote's id followed by
        // ",1".
        assertEquals(remote.getString("id") + ",1", door.commands.get(0).getString("command_params"));
    }

    private void signIn() {
        PreferenceUtil.setPreference_String("token", user.token);
    }

    private void order(String status) {
        shop.addOrder(user.mobile, shop.product("1"), 1).status = status;
    }

    /** The simple name of the screen the last one started, or "". */
    private static String started() {
        // getNextStartedActivity also removes the intent, so calling started twice in a row gives
        // "" the second time.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return "";
        }
        // For example com.x.BuySearchActivity gives BuySearchActivity; with no dot, lastIndexOf
        // gives -1 and the whole name is kept.
        String name = next.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** A finger on the middle of the view, sent to the window as the screen would. */
    private static void touch(View view) {
        // The view's position is read only after scrolling, because a scroll moves it in the
        // window.
        scrollTo(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // With the view at (100, 200), width 80 and height 40, the finger lands at (140, 220).
        press(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** A finger on the middle of a word of the text. */
    private static void touchText(TextView view, String word) {
        scrollTo(view);
        // The word must appear in the text. A word of 14 characters starting at index 10 gives
        // offset 17, its middle character.
        int offset = view.getText().toString().indexOf(word) + word.length() / 2;
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(offset);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Total padding includes any compound drawables, and getPrimaryHorizontal is measured from
        // the layout's left edge, so both are added to the view's window position.
        float x = at[0] + view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        // The vertical middle of the line that holds the offset, so text that wraps onto a second
        // line is still hit.
        float y = at[1] + view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        press(view.getRootView(), x, y);
    }

    /** Scrolls the screen until the view is in sight, as the user would. */
    private static void scrollTo(View view) {
        // The rectangle is in the view's own coordinates; passing true asks ancestors to jump
        // there without animation.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // Running the main looper lets the scroll and any layout it triggers finish before the
        // position is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 40 ms apart, with no meta state, which a click listener
        // treats as a tap.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0);
        // Dispatching from the root lets the view tree's own hit testing pick the target, so a
        // covering view would take the touch.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // Both events come from the MotionEvent pool and go back to it once dispatched.
        down.recycle();
        up.recycle();
        // Work posted by the click, such as starting an activity, runs before the caller checks
        // the result.
        Screens.settle();
    }

    private static View page(Activity activity, String position) {
        // Pager pages are told apart only by the "position" string in their arguments; the first
        // match wins.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && position.equals(f.getArguments().getString("position"))) {
                return f.getView();
            }
        }
        // No fragment carries that position, for example the pager has not created that page yet.
        throw new AssertionError("no page " + position);
    }

    private static View row(RecyclerView list, String text) {
        List<String> seen = new ArrayList<>();
        // Only rows currently attached to the RecyclerView are searched, so a row scrolled out of
        // the list is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            List<String> texts = Screens.texts(child);
            if (texts.contains(text)) {
                return child;
            }
            // Every text seen is kept for the failure message, which shows what the rows showed
            // instead.
            seen.addAll(texts);
        }
        throw new AssertionError("no row shows " + text + " in " + seen);
    }
}
