/*
 * Handles push SDK broadcasts and turns them into EventBus events for the rest of the app.
 * onReceive drops any intent whose action differs from PUSH_ACTION, then reads "event_type" and
 * the JSON "extra" from the extras. Gson parses "extra" into a PushBean whose type can trigger a
 * home refresh whatever the event type is. A switch on event_type then handles each kind of event:
 * registration posts a one-time init signal, a pass-through message is parsed with fastjson and
 * posted as a TouChuanBean, and a notification tap posts a PushOpenEvent carrying the bean's key
 * hash.
 */
package com.android.autohome.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.autohome.feature.home.event.PushOpenEvent;
import com.android.autohome.receiver.bean.PushBean;
import com.android.autohome.receiver.bean.TouChuanBean;
import com.google.gson.Gson;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Intents with any other action are ignored by onReceive.
     */
    private static final String PUSH_ACTION = "com.baidu.techain.push.action.PUSH_EVENT";          // 接收Push消息的Action

    /**
     * Values matched against the "event_type" extra. A missing extra reads as -1, which matches
     * none of these and falls to the default branch.
     */
    private static final int TYPE_REGISTRATION = 1;         // 注册结果action
    private static final int TYPE_CONNECTION = 2;           // push通道连接状态变化
    private static final int TYPE_MESSAGE_RECEIVED = 3;     // 透传消息通知 (应用在前台接收到消息)
    private static final int TYPE_NOTIFICATION_RECEIVED = 4;     // 通知栏消息到达 (应用在后台接收到消息)
    private static final int TYPE_NOTIFICATION_OPENED = 5;        // 通知栏消息点击打开事件

    /**
     * Static, so it lives for the whole process. Once true, later registration events in the same
     * process post nothing.
     */
    public static boolean sShowedInitSuccess = false;//是否已发送初始化成功事件

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checking the action first keeps unrelated broadcasts from reaching the extras parsing
        // below.
        if (!PUSH_ACTION.equals(intent.getAction())) {
            return;
        }

        Bundle bundle = intent.getExtras();
        int eventType = bundle.getInt("event_type", -1);
        final String extra = bundle.getString("extra");

        KLog.e("百度慧推",extra);
        KLog.e("百度慧推","type:"+eventType);

        Gson gson = new Gson();
        // Gson returns null for a null string, so a broadcast without "extra" leaves bean null and
        // skips the type check.
        PushBean bean = gson.fromJson(extra,PushBean.class);
        // This check runs before the switch, so it fires on every event type. For example, extra
        // {"type":"share_camera"} on a connection event still posts "Refresh_HomeFragment".
        if (bean!=null&&!TextUtils.isEmpty(bean.getType())){
            if (bean.getType().equals("share_camera")){
                EventBus.getDefault().post("Refresh_HomeFragment");
            }else if (bean.getType().equals("share_lianba")){
                EventBus.getDefault().post("Refresh_HomeFragment");
            }
        }
        switch (eventType) {
            case TYPE_REGISTRATION:
                //注册结果
                String regId = bundle.getString("push_uid");
                KLog.e("百度推送", "receive TYPE_REGISTRATION, uid=" + regId);
                // The guard sends "BaiDuPush_InitSuccess" once per process, even if registration
                // results arrive more than once.
                if (!sShowedInitSuccess) {
                    KLog.e("百度推送","初始化成功");
                    sShowedInitSuccess = true;
                    EventBus.getDefault().post("BaiDuPush_InitSuccess");
                }
                break;

            case TYPE_CONNECTION:
                //长连接变更
                boolean isConnect = bundle.getBoolean("conn_status");
                KLog.e("百度推送", "receive TYPE_CONNECTION, status=" + isConnect);
                break;

            case TYPE_MESSAGE_RECEIVED:
                //透传消息
                final String id = bundle.getString("id");
                final String desc = bundle.getString("description");
                final String content = bundle.getString("content");
                KLog.e("透传消息","receive TYPE_MESSAGE_RECEIVED, id=" + id + ", des=" + desc + ", content=" + content);
                try {
                    // The message body is read from "content", not "extra". A parse failure is
                    // caught and logged, and then no TouChuanBean is posted.
                    TouChuanBean touChuanBean = JSON.parseObject(content, TouChuanBean.class);

                    EventBus.getDefault().post(touChuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case TYPE_NOTIFICATION_RECEIVED:
                //通知到达
                final String receivedId = bundle.getString("id");
                final String title = bundle.getString("title");
                final String receivedContent = bundle.getString("content");
                KLog.e("百度推送","receive TYPE_NOTIFICATION_RECEIVED, id=" + receivedId + ", title=" + title + ", content=" + receivedContent );
                // push json格式的自定义key-value, 用于通知打开动作参数
                if (!TextUtils.isEmpty(extra)) {
                    KLog.e("百度推送","TYPE_NOTIFICATION_RECEIVED extra=" + extra);
                }

                break;

            case TYPE_NOTIFICATION_OPENED:
                //通知点击
                final String openedId = bundle.getString("id");
                final String openedTitle = bundle.getString("title");
                final String openedContent = bundle.getString("content");

                KLog.e("百度推送","receive TYPE_NOTIFICATION_OPENED, id=" + openedId + ", title=" + openedTitle + ", content=" + openedContent);
                // push json格式的自定义key-value, 用于通知打开动作参数
                final String openedExtra = bundle.getString("extra");
                if (!TextUtils.isEmpty(openedExtra)) {
                    KLog.e("百度推送","TYPE_NOTIFICATION_RECEIVED extra=" + openedExtra);
                    // Only a tap on a notification whose extra type is "operation_lianba" and
                    // whose key hash is non-empty posts a PushOpenEvent. Other taps only log.
                    if (bean != null && "operation_lianba".equals(bean.getType())){
                        String lianbaKeyHash = bean.getLianbaKeyHash();
                        if (!TextUtils.isEmpty(lianbaKeyHash)){
                            EventBus.getDefault().post(new PushOpenEvent(lianbaKeyHash));
                        }
                    }

                }
                break;

            default:
                break;
        }
    }
}
