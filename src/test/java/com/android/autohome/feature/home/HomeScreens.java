package com.android.autohome.feature.home;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.Screens;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.EzvizArea;
import com.android.autohome.server.HomeArea;
import com.android.autohome.server.StandInServer;
import com.android.autohome.utils.PreferenceUtil;

import com.videogo.openapi.EZOpenSDK;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

/** Signs in a fresh user and opens the home screens by name, as the app starts them. */
final class HomeScreens {
    private static final AtomicInteger NEXT = new AtomicInteger();

    final StandInServer server = StandInServer.start();
    final HomeArea home = server.area(HomeArea.class);
    final CoreArea.User user;

    HomeScreens() {
        user = server.area(CoreArea.class).addUser("1390000" + String.format("%04d", NEXT.incrementAndGet()), "secret1");
        PreferenceUtil.init(RuntimeEnvironment.getApplication());
        PreferenceUtil.setPreference_String("token", user.token);
        PreferenceUtil.setPreference_String("USER_MOBILE", user.mobile);
        PreferenceUtil.setPreference_String("USER_ID", String.valueOf(user.fields.get("uid")));
        // As the login screen does: the camera cloud's token, else its 10002 answer logs the user out.
        PreferenceUtil.setPreference_String("EZ_ACCESS_TOKEN", EzvizArea.tokenOf(user));
        EZOpenSDK.getInstance().setAccessToken(EzvizArea.tokenOf(user));
        // Screens of earlier tests (the main screen above all) stay registered on the default EventBus.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Opens feature.home.{screen} with extras given as name, value pairs. */
    static Activity open(String screen, Object... extras) {
        return Screens.open("com.android.autohome.feature.home." + screen, extras);
    }

    static String shown(Activity activity) {
        return String.join("\n", Screens.texts(activity.getWindow().getDecorView()));
    }

    /** The class name of the screen the last one started ("" if none), without opening it. */
    static String started() {
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? "" : intent.getComponent().getClassName();
    }

    /** Taps row {@code row} of the list {@code listId}. */
    static void clickRow(Activity activity, int listId, int row) {
        Screens.settle();
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(row);
        Screens.tapRow(list, row, 0);
    }
}
