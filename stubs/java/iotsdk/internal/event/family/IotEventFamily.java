// Stand-in for the vendor IoT SDK's event family. The device cloud is not reached: while the client is online a
// send is accepted and answered with its event id (as the callers compare it), offline it answers "-1" and tells
// the response listener that the event failed.
package iotsdk.internal.event.family;

import com.alnolor.common.endpoint.gen.ZyEventData;
import com.alnolor.zy.event.ZYEventResponseListener;

import iotsdk.internal.client.transport.status.IotClientCore;

public class IotEventFamily {
    private final IotClientCore core;
    private volatile ZYEventResponseListener responseListener;

    public IotEventFamily(IotClientCore core) {
        this.core = core;
    }

    public void setResponseListener(ZYEventResponseListener listener) {
        this.responseListener = listener;
    }

    private String accept(int eventId) {
        if (!core.isConnected()) {
            ZYEventResponseListener l = responseListener;
            if (l != null) l.onEventFailureWithEventId(eventId);
            return "-1";
        }
        return String.valueOf(eventId);
    }

    private String accept(ZyEventData data) {
        if (data == null || data.getEventId() == null) return "-1";
        return accept(data.getEventId());
    }

    public String sendEvent(ZyEventData data, String phoneKey, int timeout) {
        return accept(data);
    }

    public String responseEvent(ZyEventData data, String phoneKey) {
        return accept(data);
    }

    public String sendChildDevEvent(ZyEventData data, String phoneKey, String childDevJSON, int timeout) {
        return accept(data);
    }

    public String responseChildDevEvent(ZyEventData data, String phoneKey, String childDevJSON) {
        return accept(data);
    }

    public String sendEventByDev(ZyEventData data, String devJSON) {
        return accept(data);
    }

    public String sendIntEvent(int eventId, String attrName, int value, String phoneKey, int timeout) {
        return accept(eventId);
    }

    public String sendChildDevIntEvent(int eventId, String attrName, int value, String phoneKey, String childDevJSON, int timeout) {
        return accept(eventId);
    }

    public String sendStrEvent(int eventId, String attrName, String value, String phoneKey, int timeout) {
        return accept(eventId);
    }

    public String sendChildDevStrEvent(int eventId, String attrName, String value, String phoneKey, String childDevJSON, int timeout) {
        return accept(eventId);
    }

    public String readDevAttr(int eventId, String attrName, String devJSON, int timeout) {
        return accept(eventId);
    }

    public String readChildDevAttr(int eventId, String attrName, String devJSON, int timeout, String childDevJSON) {
        return accept(eventId);
    }

    public String childDevLogin(String phoneKey, String childDevJSON) {
        return core.isConnected() ? "0" : "-1";
    }

    public String childDevLogout(String phoneKey, String childDevJSON) {
        return core.isConnected() ? "0" : "-1";
    }
}
