package com.android.autohome;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.device.Devices;
import com.android.autohome.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The host's part of the start: opens the launcher activity and the screens it starts. */
public final class Screens {

    private static final List<Activity> shown = new ArrayList<>();

    private Screens() {
    }

    /** Starts the server stand-in, then the activity that the manifest names MAIN/LAUNCHER. */
    public static Activity launch() {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        phone(app);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        }
        String name = found.get(0).activityInfo.name;
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the launcher " + name + " is not in the build yet (see README)");
        }
        intent.setClassName(app, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * The host as a phone: the app's own services bind as on a device (created from the manifest,
     * one instance while bound), the task's top is the screen shown last, Bluetooth is on with the
     * device stand-ins in range, the user has granted Bluetooth, location and the camera, and the
     * phone knows where it is.
     */
    private static void phone(Application app) {
        shown.clear();
        System.setProperty("robolectric.bindRealServices", "true");
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        locate(app);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle saved) {
                locate(activity);
            }

            @Override
            public void onActivityPostResumed(Activity activity) {
                shown.remove(activity);
                shown.add(activity);
                top(app);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle saved) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle out) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                shown.remove(activity);
                top(app);
            }
        });
        Devices.install();
    }

    /** The app's task as the activity manager reports it: its top is the screen resumed last that is still there. */
    private static void top(Application app) {
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (!shown.isEmpty()) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.baseActivity = shown.get(0).getComponentName();
            task.topActivity = shown.get(shown.size() - 1).getComponentName();
            task.numActivities = shown.size();
            tasks.add(task);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    /** Where the phone is, as each context's location manager tells it (Robolectric keeps one per context). */
    private static void locate(Context context) {
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5431);
        here.setLongitude(114.0579);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Runs the main looper for this long of the app's time, letting replies come back meanwhile. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        settle();
    }

    /** Opens the activity that the last screen started, if any. */
    public static Activity next() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null || started.getComponent() == null) {
            return null;
        }
        return open(started);
    }

    /** Opens the activity the intent names, as the app starts it, and lets it load. */
    public static Activity open(Intent intent) {
        String name = intent.getComponent().getClassName();
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(name + " is not in the build yet", e);
        }
    }

    /** Opens the activity of this full class name with extras given as name, value pairs. */
    public static Activity open(String name, Object... extras) {
        return open(intent(name, extras));
    }

    /** An intent for the activity of this full class name with extras: texts, numbers, flags, serializables. */
    public static Intent intent(String name, Object... extras) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        for (int i = 0; i < extras.length; i += 2) {
            String key = (String) extras[i];
            Object v = extras[i + 1];
            if (v instanceof Integer) {
                intent.putExtra(key, (int) v);
            } else if (v instanceof Boolean) {
                intent.putExtra(key, (boolean) v);
            } else if (v instanceof String) {
                intent.putExtra(key, (String) v);
            } else {
                intent.putExtra(key, (Serializable) v);
            }
        }
        return intent;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The first shown view under root that shows exactly this text, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lays the view out on a phone-sized screen, so a list's rows exist. */
    public static <T extends View> T layOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** Taps the view {@code childId} (0: the row itself) in the row at this position of the list. */
    public static void tapRow(RecyclerView list, int position, int childId) {
        View row = layOut(list).findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        settle();
    }

    /** Runs the main looper for about two seconds and on while requests to the stand-in are still out. */
    public static void settle() {
        okhttp3.Dispatcher requests = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 20 || i < 150 && requests.runningCallsCount() + requests.queuedCallsCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's class, title and the texts it shows, dialogs included. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(activity.getClass().getName()).append(" \"").append(activity.getTitle()).append("\"\n");
        for (String text : texts(activity.getWindow().getDecorView())) {
            out.append("   ").append(text).append('\n');
        }
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    out.append("   [dialog ").append(fragment.getClass().getSimpleName()).append("]\n");
                    for (String text : texts(((DialogFragment) fragment).getDialog().getWindow().getDecorView())) {
                        out.append("      ").append(text).append('\n');
                    }
                }
            }
        }
        return out.toString();
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), into);
            }
        }
    }
}
