package com.android.autohome.feature.login;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.StandInServer;
import com.android.autohome.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/** The core jobs' steps: a fresh account, the start to the login screen, typing and tapping. */
public final class CoreScreens {
    private static final AtomicInteger NEXT = new AtomicInteger();

    public final StandInServer server = StandInServer.start();
    public final CoreArea core = server.area(CoreArea.class);

    /**
     * Screens of earlier tests stay registered on the default EventBus, and a click whose
     * re-enable task was dropped with an earlier test's looper leaves ButterKnife's clicks off:
     * each test starts with a fresh bus and clicks on.
     */
    public CoreScreens() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A phone number the server does not know yet. */
    public String newMobile() {
        String mobile;
        do {
            mobile = "1375000" + String.format("%04d", NEXT.incrementAndGet());
        } while (core.byMobile(mobile) != null);
        return mobile;
    }

    /** Starts the app with the privacy agreement already accepted and opens the login screen. */
    public Activity openLogin() {
        PreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "SHOW_PRIVACY_", false);
        Screens.launch();
        return Screens.next();
    }

    /** Logs in on the login screen and returns the screen it opens (null if it stays). */
    public Activity logIn(Activity login, String mobile, String password) {
        Screens.type(login, R.id.et_phone, mobile);
        Screens.type(login, R.id.et_pwd, password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login, R.id.rt_login);
        Screens.settle();
        return Screens.next();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view under root that shows exactly this text (or its nearest clickable parent). */
    public static void tapText(View root, String text) {
        View found = null;
        List<View> todo = new ArrayList<>(Collections.singletonList(root));
        while (found == null && !todo.isEmpty()) {
            View v = todo.remove(0);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                found = v;
            } else if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    todo.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        while (found != null && !found.hasOnClickListeners() && found != root) {
            found = (View) found.getParent();
        }
        if (found == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        tap(found);
    }
}
