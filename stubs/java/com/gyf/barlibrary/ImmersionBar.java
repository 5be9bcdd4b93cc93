// Stand-in for ImmersionBar 2.x: chained status/navigation bar settings applied to the Activity's Window by init().
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {

    /**
     * Weak keys let an entry drop once its Activity or Fragment is collected. ImmersionBar 2.x
     * keeps its instances until destroy() removes them.
     */
    private static final Map<Object, ImmersionBar> INSTANCES = new WeakHashMap<>();

    // Weak, so the WeakHashMap entry does not keep its own key alive.
    private final WeakReference<Activity> activityRef;
    private final WeakReference<Fragment> fragmentRef;
    private final Map<String, Params> tags = new HashMap<>();
    private Params params = new Params();

    private static final class Params implements Cloneable {
        int statusBarColor = Color.TRANSPARENT;
        Integer navigationBarColor;
        boolean statusBarDarkFont;
        float statusBarAlpha;
        boolean navigationBarDarkIcon;
        boolean fitsSystemWindows;
        int statusBarViewId;
        boolean fullScreen;
        boolean keyboardEnable;
        boolean statusBarColorTransformEnable = true;
        BarHide barHide = BarHide.FLAG_SHOW_BAR;

        @Override
        protected Params clone() {
            try {
                return (Params) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private ImmersionBar(Activity activity, Fragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = INSTANCES.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity, null);
            INSTANCES.put(activity, bar);
        }
        return bar;
    }

    public static ImmersionBar with(Fragment fragment) {
        ImmersionBar bar = INSTANCES.get(fragment);
        if (bar == null || bar.activityRef.get() != fragment.getActivity()) {
            bar = new ImmersionBar(fragment.requireActivity(), fragment);
            INSTANCES.put(fragment, bar);
        }
        return bar;
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        params.statusBarColor = ContextCompat.getColor(activityRef.get(), statusBarColorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColorRes) {
        params.navigationBarColor = ContextCompat.getColor(activityRef.get(), navigationBarColorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** Where dark icons are not available (before API 23) the status bar colour is darkened by alpha instead. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        params.statusBarDarkFont = isDarkFont;
        params.statusBarAlpha = isDarkFont ? statusAlpha : 0f;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean isDarkIcon) {
        params.navigationBarDarkIcon = isDarkIcon;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        params.fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar statusBarView(int viewId) {
        params.statusBarViewId = viewId;
        return this;
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        params.fullScreen = isFullScreen;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        params.keyboardEnable = enable;
        return this;
    }

    public ImmersionBar statusBarColorTransformEnable(boolean enable) {
        params.statusBarColorTransformEnable = enable;
        // init() never reads this flag, so it has no effect here. In ImmersionBar it decides how
        // the status bar colour is blended.
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        params.barHide = barHide;
        return this;
    }

    public ImmersionBar reset() {
        params = new Params();
        return this;
    }

    /** Remembers the current settings under tag. */
    public ImmersionBar addTag(String tag) {
        // The saved settings are never read back here. ImmersionBar's getTag restores settings
        // saved under a tag.
        tags.put(tag, params.clone());
        return this;
    }

    public void init() {
        Activity activity = activityRef.get();
        Window window = activity != null ? activity.getWindow() : null;
        if (window == null) {
            return;
        }
        Params p = params;
        // This assumes the API 21 window colour calls. ImmersionBar also supports API 19 by using
        // translucent bars with an added coloured status bar view.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Only API 23 and later count as supporting dark status icons here. ImmersionBar also sets
        // dark icons on older MIUI and Flyme builds.
        boolean darkIconsSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        int statusColor = p.statusBarColor;
        if (p.statusBarDarkFont && !darkIconsSupported && p.statusBarAlpha > 0f) {
            statusColor = ColorUtils.blendARGB(statusColor, Color.BLACK, p.statusBarAlpha);
        }
        boolean drawBehind = !p.fitsSystemWindows || p.statusBarViewId != 0;
        window.setStatusBarColor(p.statusBarViewId != 0 ? Color.TRANSPARENT : statusColor);
        if (p.navigationBarColor != null) {
            window.setNavigationBarColor(p.navigationBarColor);
        }

        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (drawBehind) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (p.fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (p.barHide == BarHide.FLAG_HIDE_BAR) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        if (p.statusBarDarkFont && darkIconsSupported) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (p.navigationBarDarkIcon && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);

        if (p.keyboardEnable) {
            // Only the soft input mode is set here. ImmersionBar also watches the keyboard and
            // adjusts the content's padding when it shows.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        if (p.statusBarViewId != 0) {
            Fragment fragment = fragmentRef.get();
            View root = fragment != null ? fragment.getView() : null;
            View statusBarView = root != null ? root.findViewById(p.statusBarViewId) : activity.findViewById(p.statusBarViewId);
            if (statusBarView != null) {
                ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
                if (lp != null) {
                    lp.height = getStatusBarHeight(activity);
                    statusBarView.setLayoutParams(lp);
                }
                if (p.statusBarColor != Color.TRANSPARENT) {
                    statusBarView.setBackgroundColor(statusColor);
                }
            }
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Forgets the settings kept for this Activity or Fragment. */
    public void destroy() {
        Fragment fragment = fragmentRef.get();
        INSTANCES.remove(fragment != null ? fragment : activityRef.get());
    }
}
