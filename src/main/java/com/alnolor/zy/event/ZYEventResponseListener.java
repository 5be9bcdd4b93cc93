/*
 * Callback contract through which the event layer reports results: sync status, events for the app
 * and for child devices, child-device presence changes and per-event failures, where app and
 * child-device events carry the parsed event, JSON text and two format flags.
 */
package com.alnolor.zy.event;

import com.alnolor.common.endpoint.gen.ZyEventData;

/**
 * 物联网事件回调: 事件同步结果, 发给APP/子设备的事件, 子设备上下线, 事件发送失败
 */
public interface ZYEventResponseListener {
    void onEventSyncResponseWithStatus(boolean success, int status);

    void onEventForChildDev(ZyEventData eventData, String resultJSON, String devJSON, boolean callbackForHashKey, boolean hexType);

    void onEventForAPP(ZyEventData eventData, String resultJSON, boolean callbackForHashKey, boolean hexType);

    void onEventForChildDevLoginOrOut(boolean isAddOrDel, boolean isOnline, String resultJSON, String devJSON);

    void onEventFailureWithEventId(int eventId);
}
