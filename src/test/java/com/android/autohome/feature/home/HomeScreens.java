package com.android.autohome.feature.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.Screens;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.HomeArea;
import com.android.autohome.server.StandInServer;
import com.android.autohome.utils.PreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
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
    }

    /** Opens feature.home.{screen} with extras given as name, value pairs. */
    static Activity open(String screen, Object... extras) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.android.autohome.feature.home." + screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
        }
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            Screens.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(screen + " is not in the build", e);
        }
    }

    static String shown(Activity activity) {
        return String.join("\n", Screens.texts(activity.getWindow().getDecorView()));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The class name of the screen the last one started ("" if none), without opening it. */
    static String started() {
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? "" : intent.getComponent().getClassName();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.settle();
    }

    /** Taps row {@code row} of the list {@code listId}. */
    static void clickRow(Activity activity, int listId, int row) {
        Screens.settle();
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(row);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Screens.settle();
    }
}
