package com.android.autohome.feature.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.Screens;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.MineArea;
import com.android.autohome.server.StandInServer;
import com.android.autohome.utils.PreferenceUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/** Signs in a fresh user and opens the "mine" screens by name, as MineFragment starts them. */
final class MineScreens {
    private static final AtomicInteger NEXT = new AtomicInteger();

    final StandInServer server = StandInServer.start();
    final CoreArea core = server.area(CoreArea.class);
    final MineArea area = server.area(MineArea.class);
    final CoreArea.User user;
    final MineArea.Mine mine;

    MineScreens() {
        user = newUser();
        mine = area.mine(user);
        PreferenceUtil.init(RuntimeEnvironment.getApplication());
        PreferenceUtil.setPreference_String("token", user.token);
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "USER_PASSWORD_", "secret1");
    }

    CoreArea.User newUser() {
        return core.addUser("1394000" + String.format("%04d", NEXT.incrementAndGet()), "secret1");
    }

    /** Opens feature.mine.{screen} (or the screen of that full class name) with extras given as name, value pairs. */
    static Activity open(String screen, Object... extras) {
        return Screens.open(screen.startsWith("com.") ? screen : "com.android.autohome.feature.mine." + screen, extras);
    }

    /** The class name of the screen the last one started, or "" (without opening it). */
    static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? "" : next.getComponent().getShortClassName();
    }

    static String shown(Activity activity) {
        return Screens.describe(activity);
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Taps a view inside row {@code row} of the first list showing rows that hold the view (the row itself for id 0). */
    static void clickRow(Activity activity, int row, int id) {
        RecyclerView list = list(activity.getWindow().getDecorView(), id);
        View item = list.getChildAt(row);
        (id == 0 ? item : item.findViewById(id)).performClick();
        Screens.settle();
    }

    private static RecyclerView list(View view, int id) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0 && view.isShown()
                && (id == 0 || ((RecyclerView) view).getChildAt(0).findViewById(id) != null)) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the first visible view showing exactly this text (DialogX dialogs live in the window). */
    static void tap(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no view shows \"" + text + "\" in\n" + shown(activity));
        }
        found.performClick();
        Screens.settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
