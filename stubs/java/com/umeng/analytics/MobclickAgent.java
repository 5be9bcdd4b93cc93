// Stand-in for the Umeng SDK analytics: events and pages are recorded in memory only (nothing is sent).
package com.umeng.analytics;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final List<String> EVENTS = new ArrayList<>();
    private static final List<String> PAGES = new ArrayList<>();

    public static synchronized void onEventObject(Context context, String eventId, Map<String, ?> values) {
        EVENTS.add(eventId + (values == null ? "" : values.toString()));
    }

    public static synchronized void onPageStart(String page) {
        PAGES.add(page);
    }

    public static synchronized void onPageEnd(String page) {
        PAGES.remove(page);
    }

    public static void onKillProcess(Context context) {
    }
}
