/*
 * Adds two callbacks for app and child-device events that need an answer; unlike the inherited
 * ones they carry no format flags.
 */
package com.alnolor.zy.event;

import com.alnolor.common.endpoint.gen.ZyEventData;

/**
 * 需要APP应答的事件回调
 */
public interface ZYEventResponseListenerWithResponse extends ZYEventResponseListener {
    void onEventForAPPNeedResponse(ZyEventData eventData, String resultJSON);

    void onEventForChildDevNeedResponse(ZyEventData eventData, String resultJSON, String devJSON);
}
