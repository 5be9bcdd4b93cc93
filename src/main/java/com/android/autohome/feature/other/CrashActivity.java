/*
 * Serves as the crash screen for CustomActivityOnCrash. It reads the crash configuration and stack
 * trace from the launching intent and shows the trace in a text view. If the intent carries no
 * configuration, the screen closes right away. The restart button reuses the stored configuration
 * to relaunch the application.
 */
package com.android.autohome.feature.other;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.flyco.roundview.RoundTextView;

public class CrashActivity extends BaseActivity{

    /**
     * Configuration read from the intent in init; onViewClicked passes it to restartApplication,
     * so it must be set before a restart click.
     */
    private CaocConfig config;

    @BindView(R.id.tv_crash_tips)
    TextView tvCrashTips;
    @BindView(R.id.error_message)
    TextView errorMessage;
    @BindView(R.id.rt_restart)
    RoundTextView rtRestart;
    @BindView(R.id.recovery_main_layout)
    LinearLayout recoveryMainLayout;


    @Override
    protected int getLayout() {
        return R.layout.activity_crash;
    }



    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
    }

    /**
     * 获取配置、设置信息到view组件
     */
    public void init() {
        //获取配置
        config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        // A null config means the intent holds no crash data, so there is nothing to show or
        // restart with, and the screen closes instead of showing an empty error view.
        if (config == null) {
            finish();
            return;
        } else {
            //设置错误信息
            errorMessage.setText(CustomActivityOnCrash.getStackTraceFromIntent(getIntent()));
            // Made visible only once the stack trace text has been set.
            errorMessage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Relaunches the app using the configuration captured in init.
     */
    @OnClick(R.id.rt_restart)
    public void onViewClicked() {
        CustomActivityOnCrash.restartApplication(this, config);
    }
}
