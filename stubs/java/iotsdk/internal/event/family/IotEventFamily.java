// Stand-in for the vendor IoT SDK's event family. The device cloud is not reached: while the client is online a
// send is accepted and answered with its event id (as the callers compare it), offline it answers "-1" and tells
// the response listener that the event failed. The door devices are played here: a written state ("statew",
// "<command>,<userId>[,<key>]") comes back as the device's reported state ("stater" with the same fields); a command
// above 3 (stop, close, open) puts the device in a learning mode, which it reports and then ends with "statep" "1,<userId>".
package iotsdk.internal.event.family;

import com.alnolor.common.endpoint.gen.ZyEventData;
import com.alnolor.zy.event.ZYEventResponseListener;

import iotsdk.internal.client.transport.status.IotClientCore;

import java.util.ArrayList;
import java.util.List;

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
        String result = accept(data);
        if (!"-1".equals(result) && data.getAttrType() == 1) answer(data.getEventId(), data.getAttrName(), data.getAttrValue1(), phoneKey);
        return result;
    }

    /** The device's answer to a written state, sent back on another thread as the cloud would. */
    private void answer(final int eventId, String attrName, String value, final String keyhash) {
        if (!"statew".equals(attrName) || value == null) return;
        String[] fields = value.split(",", -1);
        String user = fields.length > 1 ? fields[1] : "";
        final List<ZyEventData> states = new ArrayList<>();
        states.add(state(eventId, "stater", value));
        if (!fields[0].matches("[123]")) {
            states.add(state(eventId, "statep", "1," + user));
        }
        final ZYEventResponseListener l = responseListener;
        if (l == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (ZyEventData state : states) {
                    l.onEventForAPP(state, "{\"keyhash\":\"" + keyhash + "\"}", true, false);
                }
            }
        }).start();
    }

    private static ZyEventData state(int eventId, String attrName, String value) {
        return new ZyEventData(eventId, attrName, 0, 1, value, 0, 1, 1, null);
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
        String result = accept(eventId);
        if (!"-1".equals(result)) answer(eventId, attrName, value, phoneKey);
        return result;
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
