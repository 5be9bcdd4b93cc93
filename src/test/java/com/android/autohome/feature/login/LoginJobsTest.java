package com.android.autohome.feature.login;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.server.CoreArea;
import com.android.autohome.utils.PreferenceUtil;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J: log in, the agreement pages, a forced update, and the rules of the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private final CoreScreens app = new CoreScreens();

    @Test
    public void loggingInOpensTheMainScreenWithItsTabs() {
        CoreArea.User user = app.core.addUser(app.newMobile(), "secret1");
        Activity login = app.openLogin();
        assertEquals("com.android.autohome.feature.login.LoginActivity", login.getClass().getName());

        Activity main = app.logIn(login, user.mobile, "secret1");

        assertEquals("com.android.autohome.feature.main.MainActivity", main.getClass().getName());
        // The token stored after login must be the one the server issued for this user.
        assertEquals(user.token, PreferenceUtil.getPreference_String("token", ""));
        CommonTabLayout tabs = main.findViewById(R.id.tab);
        assertEquals("an ordinary user gets Home and Mine", 2, tabs.getTabCount());
        assertTrue(Screens.texts(tabs).contains(main.getString(R.string.home_one_bottom_4)));
    }

    @Test
    public void aWrongPasswordKeepsTheUserOnTheLoginScreen() {
        CoreArea.User user = app.core.addUser(app.newMobile(), "secret1");
        Activity login = app.openLogin();

        assertNull(app.logIn(login, user.mobile, "wrong"));
        // Reading back the default shows that the failed attempt kept no token.
        assertEquals("", PreferenceUtil.getPreference_String("token", ""));
    }

    @Test
    public void withoutTickingTheAgreementNothingIsSent() {
        CoreArea.User user = app.core.addUser(app.newMobile(), "secret1");
        Activity login = app.openLogin();
        // The size taken here marks where this test's own calls begin in the server's list.
        int before = app.server.calls().size();

        Screens.type(login, R.id.et_phone, user.mobile);
        Screens.type(login, R.id.et_pwd, "secret1");
        // The agreement checkbox is left unticked here, unlike logIn, which ticks it before
        // tapping.
        CoreScreens.tap(login, R.id.rt_login);
        Screens.settle();

        assertTrue(app.server.calls().subList(before, app.server.calls().size()).stream()
                .noneMatch(call -> call.path.equals("/app/user/loginPublic")));
        assertNull(Screens.next());
    }

    @Test
    public void loggingInOnAnotherPhoneLogsThisSessionOut() throws IOException {
        CoreArea.User user = app.core.addUser(app.newMobile(), "secret1");
        Activity main = app.logIn(app.openLogin(), user.mobile, "secret1");
        // A second login for the same account goes straight to the server, standing for another
        // phone; the app still holds the first token.
        HttpURLConnection other = (HttpURLConnection) new URL(app.server.url() + "/app/user/loginPublic").openConnection();
        other.setDoOutput(true);
        try (OutputStream out = other.getOutputStream()) {
            out.write(("account=" + user.mobile + "&pwd=secret1").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, other.getResponseCode());

        // Tapping the Mine tab is the action after which the logout is expected; idleFor then runs
        // 200 ms of delayed main-thread work so the switch to login can happen.
        CoreScreens.tapText(main.findViewById(R.id.tab), main.getString(R.string.home_one_bottom_4));
        Screens.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals("", PreferenceUtil.getPreference_String("token", ""));
        assertEquals("com.android.autohome.feature.login.LoginActivity", Screens.next().getClass().getName());
    }

    @Test
    public void theStoredAdShowsOnTheSplashWhileItCountsDown() {
        PreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "SHOW_PRIVACY_", false);
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "WELCOME_IMAGE_URL", app.server.picture("ad.png"));
        PreferenceUtil.putInt(RuntimeEnvironment.getApplication(), "WELCOME_IMAGETIME_URL", 3);
        // launch returns the splash screen itself, and its ad view must already hold a bitmap
        // loaded from the server's picture URL.
        Activity welcome = Screens.launch();
        assertTrue(((ImageView) welcome.findViewById(R.id.iv_add)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void bothAgreementLinksOpenTheirPages() throws IOException {
        Activity login = app.openLogin();
        TextView links = login.findViewById(R.id.csstv_agreement_en);
        assertEquals(View.VISIBLE, links.getVisibility());
        // The test takes the spans in the order of titles: the service agreement first, then the
        // privacy policy.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        String[] titles = {"Service agreement", "Privacy policy"};
        for (int i = 0; i < titles.length; i++) {
            spans[i].onClick(links);
            Screens.settle();
            Activity web = Screens.next();
            // The URL the web screen last loaded is fetched directly, to check that the server
            // serves an HTML page with the matching title.
            String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
            URLConnection page = new URL(url).openConnection();
            try (InputStream in = page.getInputStream()) {
                assertTrue(page.getContentType().startsWith("text/html"));
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(html, html.contains("<title>" + titles[i] + "</title>"));
            }
        }
    }

    @Test
    public void anOfferedForcedUpdateShowsADialogThatCannotBeDeclined() {
        // The server now offers a newer version marked as forced, and opening the login screen is
        // expected to show it in a dialog.
        app.core.latestVersion = "99.0.0";
        app.core.latestForced = true;
        app.core.latestDescription = "Doors open faster";
        try {
            Activity login = app.openLogin();
            assertEquals(login.getString(R.string.load_new_version) + "99.0.0", Screens.text(login, R.id.tv_title));
            assertEquals("Doors open faster", Screens.text(login, R.id.tv_message));
            // The cancel button is gone, so the dialog offers no way to decline.
            assertEquals(View.GONE, login.findViewById(R.id.tv_cancel).getVisibility());
        } finally {
            app.core.latestVersion = "";
            app.core.latestForced = false;
            app.core.latestDescription = "";
        }
    }
}
