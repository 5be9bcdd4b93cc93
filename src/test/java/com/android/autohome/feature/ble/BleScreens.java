package com.android.autohome.feature.ble;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.Screens;
import com.android.autohome.device.Air;
import com.android.autohome.server.CoreArea;
import com.android.autohome.server.StandInServer;
import com.android.autohome.utils.PreferenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.videogo.openapi.EZOpenSDK;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** A signed-in user on a phone with the BLE device stand-ins in range; opens screens by name. */
final class BleScreens {
    private static final AtomicInteger NEXT = new AtomicInteger();

    final StandInServer server;
    final Air air;
    final CoreArea.User user;
    Activity main;

    BleScreens() {
        Screens.launch();
        server = StandInServer.start();
        air = Air.current();
        user = server.area(CoreArea.class).addUser("1370000" + String.format("%04d", NEXT.incrementAndGet()), "secret1");
        signIn();
    }

    /** Signs in at the stand-in as the login screen does: keeps the token and hands the camera cloud its token. */
    private void signIn() {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "/app/user/loginPublic").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.getOutputStream().write(("account=" + user.mobile + "&pwd=secret1").getBytes(StandardCharsets.UTF_8));
            JSONObject result = JSON.parseObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("result");
            PreferenceUtil.init(RuntimeEnvironment.getApplication());
            PreferenceUtil.setPreference_String("token", result.getString("token"));
            PreferenceUtil.setPreference_String("EZ_ACCESS_TOKEN", result.getString("ys_access_token"));
            PreferenceUtil.setPreference_String("USER_MOBILE", user.mobile);
            EZOpenSDK.getInstance().setAccessToken(result.getString("ys_access_token"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in, with the main screen (whose BLE scan hands adverts to the screens) open underneath. */
    static BleScreens withMainScreen() {
        BleScreens s = new BleScreens();
        PreferenceUtil.setPreference_String("USER_ROLE", "1");
        PreferenceUtil.setPreference_String("is_bind_service", "1");
        PreferenceUtil.setPreference_String("is_child_account", "2");
        s.main = BleScreens.open("main.MainActivity");
        return s;
    }

    /** The app's last call to this path of the stand-in. */
    StandInServer.Call call(String path) {
        StandInServer.Call last = null;
        for (StandInServer.Call c : server.calls()) {
            if (c.path.endsWith(path)) {
                last = c;
            }
        }
        if (last == null) {
            throw new AssertionError("the app did not call " + path);
        }
        return last;
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /** Closes the screens this test opened, last first, as the user backing out would. */
    static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that already finished itself
            }
        }
        OPENED.clear();
    }

    /** Takes the screens that finished themselves off the stack, as the system does. */
    static void closeFinished() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            if (OPENED.get(i).get().isFinishing()) {
                OPENED.remove(i).pause().stop().destroy();
            }
        }
    }

    static Activity open(String screen, Object... extras) {
        Intent intent = Screens.intent("com.android.autohome.feature." + screen, extras);
        try {
            org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            OPENED.add(controller);
            Screens.settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(screen + " is not in the build", e);
        }
    }

    /** A list laid out on a phone-sized screen, so its rows exist. */
    static RecyclerView list(View root, int id) {
        return Screens.layOut((RecyclerView) root.findViewById(id));
    }

    /** Taps the row of a list at this position. */
    static void row(Activity activity, int list, int position) {
        Screens.tapRow(activity.findViewById(list), position, 0);
    }
}
