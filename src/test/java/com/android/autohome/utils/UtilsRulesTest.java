package com.android.autohome.utils;

import android.app.Application;
import android.content.Context;

import com.android.autohome.utils.language.MultiLanguageUtil;
import com.android.autohome.utils.language.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PreferenceUtil.init(app);
    }

    // --- preference families ---

    @Test
    public void logoutCleanKeepsRememberedAccountAndGesture() {
        PreferenceUtil.setPreference_String("token", "abc");
        PreferenceUtil.putString(app, "USER_MOBILE_", "13800000000");
        PreferenceUtil.putString(app, "USER_PASSWORD_", "pwd");
        PreferenceUtil.putString(app, "13800000000", "1235");

        PreferenceUtil.clean();

        assertEquals("", PreferenceUtil.getPreference_String("token", ""));
        assertEquals("13800000000", PreferenceUtil.getString(app, "USER_MOBILE_", ""));
        assertEquals("pwd", PreferenceUtil.getString(app, "USER_PASSWORD_", ""));
        assertEquals("1235", PreferenceUtil.getString(app, "13800000000", ""));
    }

    @Test
    public void theTwoFamiliesDoNotShareKeys() {
        PreferenceUtil.setPreference_String("USER_MOBILE", "session");
        assertEquals("", PreferenceUtil.getString(app, "USER_MOBILE", ""));
    }

    // --- language choice ---

    @Test
    public void languageIsSeededFromTheSystemLocale() {
        Locale old = Locale.getDefault();
        try {
            app.getSharedPreferences("autohome_language", Context.MODE_PRIVATE).edit().clear().commit();
            Locale.setDefault(new Locale("vi"));
            assertEquals("vi", SpUtil.getInstance(app).getString("language"));

            app.getSharedPreferences("autohome_language", Context.MODE_PRIVATE).edit().clear().commit();
            Locale.setDefault(Locale.GERMAN);
            assertEquals("ch", SpUtil.getInstance(app).getString("language"));
        } finally {
            Locale.setDefault(old);
        }
    }

    @Test
    public void updateLanguageStoresTheCodeAndSwitchesTheLocale() {
        MultiLanguageUtil.getInstance().updateLanguage(app, 1);
        assertEquals("en", SpUtil.getInstance(app).getString("language"));
        assertEquals("en", app.getResources().getConfiguration().getLocales().get(0).getLanguage());

        MultiLanguageUtil.getInstance().updateLanguage(app, 4);
        assertEquals("vi", SpUtil.getInstance(app).getString("language"));

        MultiLanguageUtil.getInstance().updateLanguage(app, 2);
        assertEquals("ch", SpUtil.getInstance(app).getString("language"));
        assertEquals("zh", MultiLanguageUtil.attachBaseContext(app).getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    // --- time ranges ---

    @Test
    public void quarterAndWeekRanges() throws Exception {
        long may15 = Long.parseLong(CustomTimeUtils.dateToStamp("2024-05-15 00:00:00"));
        assertEquals("2024-04-01", CustomTimeUtils.getThisQuarterStart(may15));
        assertEquals("2024-06-30", CustomTimeUtils.getThisQuarterEnd(may15));

        long dayBeforeQuarter = Long.parseLong(CustomTimeUtils.dateToStamp("2024-04-01 00:00:00")) - 24 * 60 * 60 * 1000L;
        assertEquals("2024-01-01", CustomTimeUtils.getThisQuarterStart(dayBeforeQuarter));
        assertEquals("2024-03-31", CustomTimeUtils.getThisQuarterEnd(dayBeforeQuarter));

        // 2024-05-19 is a Sunday: the week runs Monday to Sunday
        Date sunday = new Date(Long.parseLong(CustomTimeUtils.dateToStamp("2024-05-19 12:00:00")));
        assertEquals("2024-05-13", CustomTimeUtils.getWeekFirst(sunday));
        assertEquals("2024-05-19", CustomTimeUtils.getWeekEnd(sunday));
    }

    @Test
    public void customRangeStepsToTheAdjacentRange() throws Exception {
        assertEquals(1, CustomTimeUtils.dateDiff("2024-03-05", "2024-03-05", "yyyy-MM-dd"));
        long span = CustomTimeUtils.dateDiff("2024-02-26", "2024-03-03", "yyyy-MM-dd");
        assertEquals(7, span);
        Date start = new Date(Long.parseLong(CustomTimeUtils.dateToStamp("2024-02-26 00:00:00")));
        Date end = new Date(Long.parseLong(CustomTimeUtils.dateToStamp("2024-03-03 00:00:00")));
        assertEquals("2024-03-04", CustomTimeUtils.getOldDate((int) span, start));
        assertEquals("2024-03-10", CustomTimeUtils.getOldDate((int) span, end));
        assertEquals("2024-02-19", CustomTimeUtils.getOldDate((int) -span, start));
    }

    // --- money arithmetic ---

    @Test
    public void moneyArithmeticIsExact() {
        assertEquals("0.3", Arith.mul("0.1", "3"));
        assertEquals("28.00", Arith.add(Arith.mul("12.50", "2"), Arith.mul("3.00", "1")));
        assertEquals("0.1", Arith.sub("0.3", "0.2"));
        assertEquals("5", Arith.add(null, "5"));
    }

    @Test
    public void divisionRoundsHalfUpToTheScale() throws Exception {
        assertEquals("99.00", Arith.div("9900", "100", 2));
        assertEquals("0.67", Arith.div("2", "3", 2));
        assertEquals("0.13", Arith.div("0.125", "1", 2));
        try {
            Arith.div("1", "3", -1);
            fail();
        } catch (IllegalAccessException expected) {
            // 精度为负时拒绝计算
        }
    }
}
