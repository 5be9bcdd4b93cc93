package com.android.autohome.utils.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * 多语言：按 SpUtil 中保存的 "language"（ch/en/vi）设置界面语言
 */
public class MultiLanguageUtil {
    public static final int LANGUAGE_ENGLISH = 1;
    public static final int LANGUAGE_CHINESE_SIMPLIFIED = 2;
    public static final int LANGUAGE_VIETNAMESE = 4;

    private static MultiLanguageUtil instance;
    private Context appContext;

    private MultiLanguageUtil() {
    }

    public static synchronized MultiLanguageUtil getInstance() {
        if (instance == null) {
            instance = new MultiLanguageUtil();
        }
        return instance;
    }

    public static void init(Context context) {
        getInstance().appContext = context.getApplicationContext();
        getInstance().setConfiguration(context);
    }

    public static Context attachBaseContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale(context));
        return context.createConfigurationContext(configuration);
    }

    public void setConfiguration(Context context) {
        apply(context.getApplicationContext().getResources(), getLocale(context));
    }

    private static void apply(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        DisplayMetrics dm = resources.getDisplayMetrics();
        resources.updateConfiguration(configuration, dm);
    }

    public void updateLanguage(Context context, int languageType) {
        String code = codeOf(languageType);
        SpUtil.getInstance(context).putString(SpUtil.LANGUAGE, code);
        setConfiguration(context);
        EventBus.getDefault().post(new OnChangeLanguageEvent(code));
    }

    static String codeOf(int languageType) {
        switch (languageType) {
            case LANGUAGE_ENGLISH:
                return "en";
            case LANGUAGE_VIETNAMESE:
                return "vi";
            default:
                return "ch";
        }
    }

    public static Locale getLocale(Context context) {
        String language = SpUtil.getInstance(context).getString(SpUtil.LANGUAGE);
        if ("en".equals(language)) {
            return Locale.ENGLISH;
        } else if ("vi".equals(language)) {
            return new Locale("vi");
        }
        return Locale.SIMPLIFIED_CHINESE;
    }
}
