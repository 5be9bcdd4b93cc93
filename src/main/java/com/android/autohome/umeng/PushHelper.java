/*
 * Sets up the push SDK and routes its messages into the app. preInit is the light first step, and
 * init then configures the SDK. init installs the message and click handlers through pushSetting
 * and registers the device. On success it stores the token in preferences and posts a sticky init
 * event. Vendor push channels are registered only in the main process. Notification messages with
 * a share type post the same "Refresh_HomeFragment" string that MyReceiver uses. Custom messages
 * are unwrapped in two JSON passes and posted as TouChuanBean.
 */
package com.android.autohome.umeng;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.receiver.bean.TouChuanBean;
import com.android.autohome.receiver.bean.UmTouChuanBean;
import com.android.autohome.utils.PreferenceUtil;
import com.socks.library.KLog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushThirdTokenCallback;
import com.umeng.message.entity.UMessage;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;

/**
 * 功能： 友盟推送
 */
public class PushHelper {
    public static final String TAG = "PushHelper";
    public static void preInit(Context context) {
        // Should run before init. It passes the same app key and channel name that init uses.
        UMConfigure.preInit(context,"YOUR_UMENG_APP_KEY","Umeng");
    }

    public static void init(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Umeng"
                , UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        // PushAgent.getInstance is called again inside pushSetting, so both calls configure the
        // agent for this context.
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setResourcePackageName("com.android.autohome");
        // Handlers are installed before register, so they are in place for messages that arrive
        // after registration.
        pushSetting(context);
        //接入第三方deviceToken
        pushAgent.setThirdTokenCallback(new UPushThirdTokenCallback() {
            @Override
            public void onToken(String type, String token) {
                KLog.e(TAG,"push type:"+type + " token:" + token);
            }
        });
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                KLog.e(TAG, "deviceToken --> " + deviceToken);
                PreferenceUtil.putString(context,"deviceToken",deviceToken);
                // postSticky keeps the last "UmPush_InitSuccess" on the bus, so subscribers that
                // register after this callback still receive it.
                EventBus.getDefault().postSticky("UmPush_InitSuccess");
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                //注册失败
                PreferenceUtil.putString(context,"deviceToken","");
                KLog.e("友盟推送", "register failure："+"--> code:"+errCode+",desc:"+errDesc);
            }
        });
        // Vendor channel registration is skipped in secondary processes of the app.
        if (UMUtils.isMainProgress(context)) {
            registerDevicePush(context);
        }
    }
    //设备通道注册
    private static void registerDevicePush(Context context) {
        //小米通道参数注册
        MiPushRegistar.register(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        //注册华为通道
        KLog.i("友盟推送","注册渠道");
        // This registrar receives the application instance rather than the context passed in.
        HuaWeiRegister.register(AppApplication.getInstances());
        //注册oppo通道
        OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        //注册vivo通道
        VivoRegister.register(context);
        //注册荣耀通道
        HonorRegister.register(context);
    }

    private static void pushSetting(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setDisplayNotificationNumber(0);
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // super is called first, so the SDK's default handling runs before the type check
                // below.
                super.dealWithNotificationMessage(context, msg);
                //处理通知消息
                KLog.e(TAG, "notification receiver:" + msg.getRaw().toString());
                // extra是一个key-value的键值对，可以用户来自定义设置，我这设置了type
                String type = msg.extra.get("type");
                KLog.e(TAG,"type:"+type);
                if (type != null) {
                    if (type.equals("share_camera")) {
                        EventBus.getDefault().post("Refresh_HomeFragment");
                    }else if (type.equals("share_lianba")){
                        EventBus.getDefault().post("Refresh_HomeFragment");
                    }
                }
            }

            @Override
            public NotificationChannel getNotificationChannel() {
                KLog.e(TAG, "getNotificationChannel");
                NotificationManager manager=(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Android does not let an app change the sound or importance of a channel that
                // already exists. Edits to the block below therefore reach only devices where
                // channel "100001253" has not been created yet.
                NotificationChannel channel=manager.getNotificationChannel("100001253");
                if(channel==null){
                    NotificationChannel mChannel = new NotificationChannel("100001253","推送通知",
                            NotificationManager.IMPORTANCE_HIGH);
                    // The sound URI is built from the package name and the integer id of
                    // R.raw.meng.
                    mChannel.setSound(Uri.parse("android.resource://"+context.getPackageName()+"/raw/"+R.raw.meng),
                            Notification.AUDIO_ATTRIBUTES_DEFAULT);
                    mChannel.setShowBadge(true);
                    mChannel.enableVibration(true);
                    manager.createNotificationChannel(mChannel);
                    return mChannel;
                } else {
                    return channel;
                }
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                KLog.e(TAG, "notification receiver:" + msg.getRaw().toString());
                // Only logs the message. The notification itself comes from the SDK's default
                // builder.
                return super.getNotification(context, msg);
            }

            @Override
            public void dealWithCustomMessage(Context context, final UMessage msg) {
                super.dealWithCustomMessage(context, msg);

                String custom = msg.custom;
                try {
                    // Two-level parse. msg.custom is JSON whose custom_text field is itself a JSON
                    // string. For example, {"custom_text":"{...}"} first yields custom_text
                    // "{...}", which is then parsed into TouChuanBean.
                    UmTouChuanBean umTouChuanBean = JSON.parseObject(custom, UmTouChuanBean.class);
                    String custom_text = umTouChuanBean.getCustom_text();
                    KLog.e("友盟推送",custom_text);
                    TouChuanBean touChuanBean = JSON.parseObject(custom_text, TouChuanBean.class);

                    EventBus.getDefault().post(touChuanBean);
                } catch (Exception e) {
                    KLog.e("友盟推送",e.getMessage());
                    e.printStackTrace();
                }
            }
        };
        pushAgent.setMessageHandler(messageHandler);

        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage msg) {
                //自定义打开Activity的行为
                super.openActivity(context, msg);
                KLog.e(TAG,"click openActivity: " + msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                //打开应用
                KLog.e(TAG,"click launchApp: " + msg.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                //关闭通知
                KLog.e(TAG,"click dismissNotification: " + msg.getRaw().toString());
            }
        };
        pushAgent.setNotificationClickHandler(notificationClickHandler);
    }
}
