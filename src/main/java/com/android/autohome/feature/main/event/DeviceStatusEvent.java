/*
 * Wraps a single ZyEventData object, fixed at construction and exposed only through its getter.
 */
package com.android.autohome.feature.main.event;

import com.alnolor.common.endpoint.gen.ZyEventData;

/**
 * 设备状态上报
 */
public class DeviceStatusEvent {
    private ZyEventData eventData;

    public DeviceStatusEvent(ZyEventData eventData) {
        this.eventData = eventData;
    }

    public ZyEventData getEventData() {
        return eventData;
    }
}
