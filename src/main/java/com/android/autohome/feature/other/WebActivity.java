/*
 * Opens a URL in a WebView with JavaScript and DOM storage enabled, and shows the page's own title
 * in the title bar. One Launch passes only the url; the other also passes showTitle, a type and,
 * if it is Serializable, an activityResult object. Back steps through the WebView history before
 * it leaves the screen. The WebView is resumed, paused and destroyed along with the activity.
 */
package com.android.autohome.feature.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.utils.WebViewLifecycleUtils;

import java.io.Serializable;

/**
 * 网页: 协议, 帮助, 活动页
 */
public class WebActivity extends BaseActivity {
    private WebView webView;
    private TextView titleBarTitle;

    public static void Launch(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 活动页
     *
     * @param activityResult 活动信息, 原样带给页面
     * @param type           活动类型
     */
    public static void Launch(Context context, String url, boolean showTitle, Object activityResult, String type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("showTitle", showTitle);
        intent.putExtra("type", type);
        // A null or non-Serializable activityResult is dropped without notice, and the screen
        // still opens.
        if (activityResult instanceof Serializable) {
            intent.putExtra("activityResult", (Serializable) activityResult);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle = findViewById(R.id.titleBar_title);
        LinearLayout llLeft = findViewById(R.id.ll_left);
        // The left button goes through onBackPressed, so it also steps back through the page
        // history first.
        llLeft.setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleBarTitle.setText(title);
            }
        });
        // The title bar stays unless showTitle is explicitly false; the one-argument Launch never
        // sets it, so those pages keep the bar.
        if (!getIntent().getBooleanExtra("showTitle", true)) {
            findViewById(R.id.ll_tool).setVisibility(View.GONE);
        }
        String url = getIntent().getStringExtra("url");
        // A null or empty url leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void getData() {
    }

    @Override
    public void onBackPressed() {
        // The null check covers back being pressed before initView has assigned webView.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WebViewLifecycleUtils.onResume(webView);
    }

    @Override
    public void onPause() {
        super.onPause();
        WebViewLifecycleUtils.onPause(webView);
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before super.onDestroy runs.
        WebViewLifecycleUtils.onDestroy(webView);
        super.onDestroy();
    }
}
