package com.android.autohome.feature.buy.manage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.ManageArea;
import com.android.autohome.server.MineArea;
import com.android.autohome.server.StandInServer;
import com.android.autohome.utils.PreferenceUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/** Signs in a fresh agent and opens the manage screens by name, as the app starts them. */
final class ManageScreens {
    private static final AtomicInteger NEXT = new AtomicInteger();

    final StandInServer server = StandInServer.start();
    final ManageArea area = server.area(ManageArea.class);
    final CoreArea.User user;
    final ManageArea.Agent agent;

    ManageScreens() {
        user = server.area(CoreArea.class).addUser("1393000" + String.format("%04d", NEXT.incrementAndGet()), "secret1");
        // The app's services bind as on a phone (the handle screens bind the BLE service).
        System.setProperty("robolectric.bindRealServices", "true");
        PreferenceUtil.init(RuntimeEnvironment.getApplication());
        PreferenceUtil.setPreference_String("token", user.token);
        agent = area.agent(user.mobile);
        // ButterKnife's click debounce is a static flag; a test that ended mid-click must not
        // leave it off for the next one.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the pay password the way MineArea keeps it after the user chose it. */
    void payPassword(String password) {
        server.area(MineArea.class).mine(user).payPassword = password;
    }

    /** Opens a screen by name (below feature.buy.manage, or in full) with extras: texts, numbers, flags, serializables. */
    static Activity open(String screen, Object... extras) {
        return Screens.open(screen.startsWith("com.") ? screen : "com.android.autohome.feature.buy.manage." + screen, extras);
    }

    static String shown(Activity activity) {
        return Screens.describe(activity);
    }

    /** Taps the first visible view showing exactly this text, in the screen or its dialogs. */
    static void tap(Activity activity, String text) {
        View found = Screens.find(activity.getWindow().getDecorView(), text);
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (found == null && f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                found = Screens.find(((DialogFragment) f).getDialog().getWindow().getDecorView(), text);
            }
        }
        if (found == null) {
            throw new AssertionError("no view shows \"" + text + "\" in\n" + shown(activity));
        }
        found.performClick();
        Screens.settle();
    }

    /** Taps the tab at this position, or showing this title, in a flyco tab layout (its tabs sit in its first child). */
    static void tab(View tabs, Object which) {
        ViewGroup container = (ViewGroup) ((ViewGroup) tabs).getChildAt(0);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (which.equals(i) || Screens.texts(container.getChildAt(i)).contains(which)) {
                container.getChildAt(i).performClick();
                Screens.settle();
                return;
            }
        }
        throw new AssertionError("no tab " + which + " in " + Screens.texts(tabs));
    }

    /** The dialog fragment shown under this tag by the screen or by one of its fragments. */
    static DialogFragment dialog(Activity activity, String tag) {
        List<Fragment> all = new ArrayList<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (tag.equals(all.get(i).getTag()) && all.get(i) instanceof DialogFragment) {
                return (DialogFragment) all.get(i);
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no dialog " + tag + " in\n" + shown(activity));
    }

    /** The texts a list shows, laid out as on a phone screen. */
    static List<String> rows(View list) {
        return Screens.texts(Screens.layOut(list));
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    static void returnTo(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Screens.settle();
    }

    /** Picks the first province, city and district in the region picker that is showing. */
    static void pickRegion() {
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.lv_area);
        for (int level = 0; level < 3 && ShadowDialog.getLatestDialog().isShowing(); level++) {
            areas.performItemClick(null, 0, 0);
        }
        Screens.settle();
    }

    /** Types a six-digit password on the keypad dialog, shown by the screen or by one of its dialogs. */
    static void keypad(Activity activity, String digits) {
        DialogFragment keypad = dialog(activity, "PasswordKeypad");
        for (char c : digits.toCharArray()) {
            Screens.find(keypad.getDialog().getWindow().getDecorView(), String.valueOf(c)).performClick();
        }
        Screens.settle();
    }
}
