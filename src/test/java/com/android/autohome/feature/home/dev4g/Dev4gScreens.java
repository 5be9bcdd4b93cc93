/*
 * Builds the world each 4G screen test runs in. The constructor starts a StandInServer, adds a
 * uniquely numbered user, signs that user in through preferences and gives them one device. The
 * helpers turn that server state into the intents, beans and screen texts the tests use. The
 * server objects stay public fields, so a test can change them before opening a screen and read
 * them afterwards.
 */
package com.android.autohome.feature.home.dev4g;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.alibaba.fastjson.JSON;
import com.android.autohome.Screens;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.Dev4gArea;
import com.android.autohome.server.StandInServer;
import com.android.autohome.utils.PreferenceUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/** A signed-in user owning one 4G device on the stand-in, and the screens opened for it. */
public final class Dev4gScreens {
    /**
     * Static and atomic, so every fixture in one run gets a different mobile number and device
     * serial.
     */
    private static final AtomicInteger NEXT = new AtomicInteger();

    public final StandInServer server = StandInServer.start();
    public final Dev4gArea area = server.area(Dev4gArea.class);
    public final CoreArea.User user;
    public final Dev4gArea.Relation relation;

    public Dev4gScreens() {
        user = newUser();
        signIn(user);
        // Runs after newUser has incremented NEXT, so the serial matches the user's number: the
        // first fixture gets mobile 13740000001 and serial SN1.
        relation = area.addDevice(user, "Garage", "SN" + NEXT.get());
    }

    public CoreArea.User newUser() {
        // The counter is zero-padded to four digits, so mobiles keep eleven characters up to 9999
        // fixtures.
        return server.area(CoreArea.class).addUser("1374000" + String.format("%04d", NEXT.incrementAndGet()), "secret1");
    }

    public void signIn(CoreArea.User u) {
        // Initialised with the Robolectric application before any write, so the values below go to
        // that application's preferences.
        PreferenceUtil.init(RuntimeEnvironment.getApplication());
        PreferenceUtil.setPreference_String("token", u.token);
        PreferenceUtil.setPreference_String("USER_MOBILE", u.mobile);
        PreferenceUtil.setPreference_String("USER_ID", String.valueOf(u.fields.get("uid")));
    }

    public Dev4gListData dataBean(Dev4gArea.Relation r) {
        // Serialises the server's list record and parses it back into the app's Dev4gListData, the
        // object the intent below carries as the dataBean extra.
        return JSON.parseObject(area.listData(r).toJSONString(), Dev4gListData.class);
    }

    public Dev4gDetailBean.ResultBean detail(Dev4gArea.Relation r) {
        return JSON.parseObject(area.detail(r).toJSONString(), Dev4gDetailBean.ResultBean.class);
    }

    /** Intent extras as the device's screens read them. */
    public Intent intent(Class<? extends Activity> screen, Dev4gArea.Relation r) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("relation_id", r.id)
                .putExtra("device_id", r.device.id)
                .putExtra("dataBean", dataBean(r));
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The cast throws ClassCastException if the intent started a screen other than the one
        // named.
        return screen.cast(Screens.open(intent));
    }

    public static void click(View view) {
        view.performClick();
        // Settles pending work so the effects of the click are visible when the caller asserts.
        Screens.settle();
    }

    public static String shown(Activity activity) {
        // Joins every text found under the window's decor view, one per line.
        return String.join("\n", Screens.texts(activity.getWindow().getDecorView()));
    }
}
