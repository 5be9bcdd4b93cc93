package com.android.autohome.utils;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * WebView 随页面生命周期暂停、恢复与销毁
 */
public class WebViewLifecycleUtils {

    private WebViewLifecycleUtils() {
    }

    public static void onResume(WebView webView) {
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    public static void onPause(WebView webView) {
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    public static void onDestroy(WebView webView) {
        if (webView == null) {
            return;
        }
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
