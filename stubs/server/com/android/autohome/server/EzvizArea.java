// Stand-in for the EZVIZ open cloud (the /api/lapp/... paths under the autohome.ezviz.url setting).
// It answers in that cloud's own envelope {"code":"200","msg":"...","data":...} from the cameras the
// user has in CameraArea; an accessToken it did not issue (tokenOf) gets code 10002. The cameras
// that exist are registered with addHardware (serial, verification code); their online state,
// defence, mirror, alarm sound and all-day recording switch are kept here.
package com.android.autohome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EzvizArea implements StandInServer.Area {

    /** One physical camera as the cloud knows it. */
    public static class Hardware {
        public final String serial;
        public final String code;
        public String model = "CS-C6CN";
        public boolean online = true;
        public String supportPtz = "1";
        public String supportTalk = "1";
        public int defence;
        public int mirror = -1;
        public int alarmSound = 1;
        public int recordAllDay;

        Hardware(String serial, String code) {
            this.serial = serial;
            this.code = code;
        }
    }

    private StandInServer server;
    private final Map<String, Hardware> hardware = new LinkedHashMap<>();

    /** The access token the backend hands the signed-in user for this cloud. */
    public static String tokenOf(CoreArea.User user) {
        // The token is derived from the user's backend session token with a "ys." prefix, so any
        // signed-in user's token is accepted; the real EZVIZ open cloud issues its own access
        // tokens from an application key and secret instead.
        return "ys." + user.token;
    }

    public synchronized Hardware addHardware(String serial, String code) {
        Hardware h = new Hardware(serial, code);
        hardware.put(serial, h);
        return h;
    }

    public synchronized Hardware hardware(String serial) {
        return hardware.get(serial);
    }

    @Override
    public void register(StandInServer s) {
        server = s;
        on("/api/lapp/device/list", (user, c) -> {
            List<CameraArea.Relation> mine = cameras().relationsOf(user);
            int size = Math.max(1, parseInt(c.param("pageSize"), 10));
            int start = Math.max(0, parseInt(c.param("pageStart"), 0));
            JSONArray data = new JSONArray();
            for (int i = start * size; i < Math.min(mine.size(), (start + 1) * size); i++) {
                data.add(info(mine.get(i).camera));
            }
            JSONObject answer = answer("200", "Operation succeeded", data);
            JSONObject page = new JSONObject(true);
            page.put("total", mine.size());
            page.put("page", start);
            page.put("size", size);
            answer.put("page", page);
            return answer;
        });
        on("/api/lapp/camera/list", (user, c) -> {
            JSONArray data = new JSONArray();
            for (CameraArea.Relation r : cameras().relationsOf(user)) {
                data.add(channel(r.camera));
            }
            return answer("200", "Operation succeeded", data);
        });
        on("/api/lapp/device/camera/list", (cam, h, c) -> {
            JSONArray data = new JSONArray();
            data.add(channel(cam));
            return answer("200", "Operation succeeded", data);
        });
        on("/api/lapp/device/info", (cam, h, c) -> answer("200", "Operation succeeded", info(cam)));
        // support_defence and support_cloud are fixed at "1" and support_mirror copies supportPtz,
        // whereas the real cloud reports each capability flag from the device's own abilities.
        on("/api/lapp/device/capacity", (cam, h, c) -> {
            JSONObject data = new JSONObject(true);
            data.put("support_ptz", h.supportPtz);
            data.put("support_talk", h.supportTalk);
            data.put("support_defence", "1");
            data.put("support_mirror", h.supportPtz);
            data.put("support_cloud", "1");
            return answer("200", "Operation succeeded", data);
        });
        on("/api/lapp/device/defence/set", (cam, h, c) -> {
            int defence = parseInt(c.param("isDefence"), -1);
            if (defence != 0 && defence != 1 && defence != 2 && defence != 8 && defence != 16) {
                return answer("10001", "Invalid parameter", null);
            }
            h.defence = defence;
            return answer("200", "Operation succeeded", null);
        });
        on("/api/lapp/device/ptz/mirror", (cam, h, c) -> {
            int command = parseInt(c.param("command"), -1);
            if (command < 0 || command > 2 || parseInt(c.param("channelNo"), 1) != 1) {
                return answer("10001", "Invalid parameter", null);
            }
            if (!"1".equals(h.supportPtz)) {
                return answer("60020", "The device does not support this command", null);
            }
            h.mirror = command;
            return answer("200", "Operation succeeded", null);
        });
        on("/api/lapp/device/name/update", (cam, h, c) -> {
            if (c.param("deviceName").trim().isEmpty()) {
                return answer("10001", "Invalid parameter", null);
            }
            cam.name = c.param("deviceName").trim();
            return answer("200", "Operation succeeded", null);
        });
        on("/api/lapp/device/alarm/sound/set", (cam, h, c) -> {
            int type = parseInt(c.param("type"), -1);
            if (type < 0 || type > 2) {
                return answer("10001", "Invalid parameter", null);
            }
            h.alarmSound = type;
            return answer("200", "Operation succeeded", null);
        });
        on("/api/lapp/device/fullday/record/switch/status", (cam, h, c) -> {
            JSONObject data = new JSONObject(true);
            data.put("channelNo", 1);
            data.put("enable", h.recordAllDay);
            return answer("200", "Operation succeeded", data);
        });
        on("/api/lapp/device/fullday/record/switch/set", (cam, h, c) -> {
            int enable = parseInt(c.param("enable"), -1);
            if (enable != 0 && enable != 1) {
                return answer("10001", "Invalid parameter", null);
            }
            h.recordAllDay = enable;
            return answer("200", "Operation succeeded", null);
        });
        on("/api/lapp/device/delete", (user, c) -> {
            CameraArea.Relation r = relation(user, c.param("deviceSerial"));
            if (r == null) {
                return answer("20018", "The user does not own this device", null);
            }
            cameras().remove(r);
            return answer("200", "Operation succeeded", null);
        });
    }

    private JSONObject info(CameraArea.Camera cam) {
        Hardware h = hardware(cam.serial);
        JSONObject d = new JSONObject(true);
        d.put("deviceSerial", cam.serial);
        d.put("deviceName", cam.name);
        d.put("model", h == null ? "" : h.model);
        d.put("deviceType", h == null ? "" : h.model);
        d.put("status", h != null && h.online ? 1 : 2);
        d.put("defence", h == null ? 0 : h.defence);
        d.put("isEncrypt", 0);
        d.put("signal", h != null && h.online ? "100%" : "0%");
        return d;
    }

    private JSONObject channel(CameraArea.Camera cam) {
        Hardware h = hardware(cam.serial);
        JSONObject d = new JSONObject(true);
        d.put("deviceSerial", cam.serial);
        d.put("channelNo", 1);
        d.put("channelName", cam.name);
        d.put("status", h != null && h.online ? 1 : 0);
        d.put("isEncrypt", 0);
        return d;
    }

    private CameraArea cameras() {
        return server.area(CameraArea.class);
    }

    private CameraArea.Relation relation(CoreArea.User user, String serial) {
        for (CameraArea.Relation r : cameras().relationsOf(user)) {
            if (r.camera.serial.equals(serial)) {
                return r;
            }
        }
        return null;
    }

    private static JSONObject answer(String code, String msg, Object data) {
        JSONObject json = new JSONObject(true);
        json.put("code", code);
        json.put("msg", msg);
        if (data != null) {
            json.put("data", data);
        }
        return json;
    }

    private interface UserCall {
        Object answer(CoreArea.User user, StandInServer.Call call);
    }

    private interface CameraCall {
        Object answer(CameraArea.Camera camera, Hardware hardware, StandInServer.Call call);
    }

    /** Registers a path answered for the owner of the accessToken (10002 otherwise). */
    private void on(String path, UserCall endpoint) {
        server.on(path, c -> {
            String token = c.param("accessToken");
            CoreArea.User user = token.startsWith("ys.") ? server.area(CoreArea.class).user(token.substring(3)) : null;
            if (user == null) {
                return answer("10002", "accessToken expired or invalid", null);
            }
            synchronized (cameras()) {
                return endpoint.answer(user, c);
            }
        });
    }

    /** A path about one of the user's cameras, named by deviceSerial. */
    private void on(String path, CameraCall endpoint) {
        on(path, (user, c) -> {
            if (c.param("deviceSerial").isEmpty()) {
                return answer("10001", "Invalid parameter: deviceSerial", null);
            }
            CameraArea.Relation r = relation(user, c.param("deviceSerial"));
            if (r == null || hardware(r.camera.serial) == null) {
                return answer("20018", "The user does not own this device", null);
            }
            return endpoint.answer(r.camera, hardware(r.camera.serial), c);
        });
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
