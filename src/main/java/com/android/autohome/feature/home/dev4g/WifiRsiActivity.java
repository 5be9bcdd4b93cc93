/*
 * Runs a Wi-Fi signal test for one 4G device. Tapping rt_start sends a set_cmd control command
 * made of ctwing_telecontrol_id followed by ",2"; when the request succeeds, initTime starts a
 * 30-second TimeCount60 that keeps the button disabled and restarts the progress ring. The reading
 * arrives later as a TouChuanBean on the EventBus main thread. A bean for this device has its rssi
 * bucketed and shown, cancels the countdown and re-enables the button. If none arrives, onFinish
 * returns the screen to its waiting state, and onDestroy cancels the timer.
 */
package com.android.autohome.feature.home.dev4g;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.SendCommand4gBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.receiver.bean.TouChuanBean;
import com.android.autohome.widget.circleprogress.CircleProgress;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.socks.library.KLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiRsiActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.rt_start)
    RoundTextView rtStart;
    @BindView(R.id.circle_progress_bar)
    CircleProgress circleProgressBar;
    /**
     * Created on the first successful command and reused for later tests; cancelled when a reading
     * arrives and on destroy.
     */
    private CountDownTimer countDownTimer;
    private String relation_id;
    private String device_id;
    /**
     * Prefix of the command string sent by the rt_start click.
     */
    private String ctwing_telecontrol_id;
    /**
     * Gradient colours handed to the progress ring each time a test starts.
     */
    private static final int[] COLORS = new int[]{
            Color.parseColor("#FF9C44"), Color.parseColor("#FF9C44")
    };

    /**
     * Delegate of rtStart, used to switch its background between theme_color when the button is
     * usable and theme_color_lock while a test runs.
     */
    private RoundViewDelegate delegate;
    /**
     * The extra keys must match those read in initView.
     */
    public static void Launch(BaseActivity activity, String relationId, String deviceId,String ctwingTelecontrolId) {
        Intent intent = new Intent(activity, WifiRsiActivity.class);
        intent.putExtra("relation_id", relationId);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("ctwing_telecontrol_id", ctwingTelecontrolId);
        activity.startActivity(intent);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.wifixinhaojiance);
        Intent intent = getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        ctwing_telecontrol_id = intent.getStringExtra("ctwing_telecontrol_id");
        delegate = rtStart.getDelegate();
    }

    /**
     * Nothing is loaded on entry; a test begins only from the rt_start click.
     */
    @Override
    protected void getData() {

    }

    @Override
    @OnClick({R.id.ll_left, R.id.rt_start})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;

            case R.id.rt_start:
                // With a ctwing_telecontrol_id of "A", the command sent is "A,2".
                sendCommond(ctwing_telecontrol_id + ",2");
                break;
            default:
                break;
        }
    }


    private void sendCommond(String cmd) {
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.deviceControl(relation_id, device_id, "set_cmd", cmd, "",
                new BeanCallback<SendCommand4gBean>(mActivity, SendCommand4gBean.class, false) {
                    @Override
                    public void onSuccess(SendCommand4gBean bean, String msg) {
                        // The countdown starts only after the server accepts the command.
                        initTime();
                        bean.getResult();

                    }
                });
    }

    /**
     * The first call builds the timer; later calls restart the same instance from the full 30
     * seconds. The ring is then reset and set to 100.
     */
    private void initTime() {
        //倒计时时间处理
        if (countDownTimer == null) {
            countDownTimer = new TimeCount60(30 * 1000, 1000).start();
        } else {
            countDownTimer.start();
        }
        circleProgressBar.reset();//重置
        circleProgressBar.setGradientColors(COLORS);
        circleProgressBar.setValue(100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TouChuanBean bean) {
        // Null events are ignored, as are events whose device id differs from this screen's
        // device, compared ignoring case.
        if (bean==null){
            return;
        }
        if (bean.getDevice_id().equalsIgnoreCase(device_id)){
            String rssi = bean.getRssi();
            KLog.e("接收到wifi信号",rssi);
            try {
                // The absolute value is bucketed: "-75" gives 75, above 70, so xinhaoruo; "-65"
                // gives 65, so xinhaozhong; "-50" gives 50, which is 60 or less, so xinhaoqiang.
                // The raw string goes to tvMessage.
                int dataInt = Math.abs(Integer.valueOf(rssi));
                 KLog.e("接收到wifi信号","" + dataInt);
                if (dataInt>70){
                    tvTime.setText(R.string.xinhaoruo);
                }else if ((dataInt > 60) && (dataInt <= 70)) {
                    tvTime.setText(R.string.xinhaozhong);
                }else {
                    tvTime.setText(R.string.xinhaoqiang);
                }
                tvMessage.setText(rssi);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                tvTime.setText(R.string.huoquyichang);
                tvMessage.setText("");
            }
            // Cancelling stops the countdown so its later ticks and onFinish cannot overwrite the
            // result just shown.
            if (countDownTimer!=null){
                countDownTimer.cancel();
            }
            circleProgressBar.stopAnimator();
            delegate.setBackgroundColor(getResources().getColor(R.color.theme_color));
            rtStart.setClickable(true);//可以点击
            rtStart.setEnabled(true);


        }
    }

    /**
     * 自定义倒计时处理
     * 每隔countDownInterval回调一次onTick()方法, 结束后回调onFinish()方法
     */
    public class TimeCount60 extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */
        public TimeCount60(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Every second the button is locked again with theme_color_lock and tvTime shows
         * jiancezhong, which keeps the busy state for the whole 30 seconds.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            int sendProgress = (int) ((30 - millisUntilFinished / 1000) * 5 / 3);
            delegate.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
            rtStart.setClickable(false);//不能点击 禁用
            rtStart.setEnabled(false);
            tvTime.setText(getString(R.string.jiancezhong));
            tvMessage.setText("");
        }

        /**
         * Reached only when no matching reading cancelled the timer: shows dengdaijiance, resets
         * the ring and re-enables the button.
         */
        @Override
        public void onFinish() {
            tvTime.setText(getString(R.string.dengdaijiance));
            circleProgressBar.reset();
            delegate.setBackgroundColor(getResources().getColor(R.color.theme_color));
            rtStart.setClickable(true);//可以点击
            rtStart.setEnabled(true);
            tvMessage.setText("");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wifi_rsi;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy keeps tick and finish callbacks from touching the views after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
