// Stand-in for the eWeLink cloud (the autohome.ywl.* settings point here), in that cloud's own
// envelope ({"error":0,...}): the dispatch answers the host and port of its control socket, a
// WebSocket server on 127.0.0.1 where userOnline signs a connection in with the account's coolkit
// token and update stores the params sent (switches, key, infrared) on the account's device; the
// device list answers the eWeLink devices (device_type 7) of the account whose coolkit token is
// sent, with the switches last set; the OTA query offers the firmware tests publish with
// publish(model, version). Tests bind an eWeLink device with addDevice(owner, name, deviceId) and pair a camera
// with it with addCamera(deviceId, did, password): the device reports it, and a P2P camera stand-in with that DID
// and password is on line (com.p2p.pppp_api.P2pCamera).
package com.android.autohome.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.p2p.pppp_api.P2pCamera;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class YwlArea implements StandInServer.Area {

    private StandInServer server;
    /** deviceid -> params the device reports: fwVersion, infrared, model, ezVedioSerial, p2pPasswd. */
    public final Map<String, JSONObject> things = new LinkedHashMap<>();
    /** model -> the newest firmware {version, model, binList}. */
    public final Map<String, JSONObject> firmware = new LinkedHashMap<>();
    private final CountDownLatch listening = new CountDownLatch(1);
    private final WebSocketServer socket = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            conn.send(answer(conn, JSON.parseObject(message)).toJSONString());
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onStart() {
            listening.countDown();
        }
    };

    /** Binds an eWeLink device (the cloud's deviceid) to owner as the backend lists it: type 7, its admin's apikey. */
    public synchronized Dev4gArea.Relation addDevice(CoreArea.User owner, String name, String deviceId) {
        Dev4gArea.Relation r = server.area(Dev4gArea.class).addDevice(owner, name, deviceId);
        r.device.info.put("device_type", "7");
        r.device.info.put("zy_type_id", "YWL02");
        JSONObject admin = new JSONObject(true);
        admin.put("device_id", r.device.id);
        admin.put("uid", owner.fields.get("uid"));
        admin.put("coolkit_apikey", ((JSONObject) owner.fields.get("coolkit")).getString("apikey"));
        r.device.info.put("device_admin_user", admin);
        return r;
    }

    /** The camera paired with the device: the device reports its DID and password, and the camera is on line. */
    public synchronized P2pCamera addCamera(String deviceId, String did, String password) {
        thing(deviceId).put("ezVedioSerial", did);
        thing(deviceId).put("p2pPasswd", password);
        return P2pCamera.add(did, password);
    }

    public synchronized void publish(String model, String version) {
        JSONObject bin = new JSONObject(true);
        bin.put("downloadUrl", server.url() + "/ota/" + model + "-" + version + ".bin");
        bin.put("digest", Integer.toHexString((model + version).hashCode()));
        bin.put("name", model + "-" + version + ".bin");
        JSONArray bins = new JSONArray();
        bins.add(bin);
        JSONObject f = new JSONObject(true);
        f.put("version", version);
        f.put("model", model);
        f.put("binList", bins);
        firmware.put(model, f);
    }

    /** What the device with this id reports; a new device reports firmware 1.0.0 and no camera. */
    public synchronized JSONObject thing(String deviceId) {
        return things.computeIfAbsent(deviceId, k -> {
            JSONObject t = new JSONObject(true);
            t.put("fwVersion", "1.0.0");
            t.put("infrared", false);
            t.put("model", "");
            t.put("ezVedioSerial", "");
            t.put("p2pPasswd", "");
            return t;
        });
    }

    @Override
    public void register(StandInServer s) {
        server = s;
        socket.start();
        s.on("/dispatch/app", c -> {
            try {
                listening.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            JSONObject body = new JSONObject(true);
            body.put("error", 0);
            body.put("reason", "ok");
            body.put("IP", "127.0.0.1");
            body.put("domain", "127.0.0.1");
            body.put("port", socket.getPort());
            return body;
        });
        s.on("/v2/device/thing", c -> {
            String mobile = account(c);
            if (mobile == null) return error(401, "token invalid");
            JSONArray list = new JSONArray();
            for (JSONObject entry : server.area(HomeArea.class).devices(mobile)) {
                String deviceId = entry.getJSONObject("device_info").getString("ctwing_device_id");
                if (!owns(mobile, deviceId)) continue;
                JSONObject t = thing(deviceId);
                JSONObject partner = new JSONObject(true);
                partner.put("ezVedioSerial", t.get("ezVedioSerial"));
                partner.put("p2pPasswd", t.get("p2pPasswd"));
                JSONArray info = new JSONArray();
                JSONObject model = new JSONObject(true);
                model.put("model", t.get("model"));
                info.add(model);
                partner.put("partnerInfo", info);
                JSONObject params = new JSONObject(true);
                params.put("fwVersion", t.get("fwVersion"));
                params.put("infrared", t.get("infrared"));
                params.put("partnerDevice", partner);
                if (t.containsKey("switches")) params.put("switches", t.get("switches"));
                JSONObject item = new JSONObject(true);
                item.put("deviceid", deviceId);
                item.put("name", entry.getJSONObject("device").get("device_name"));
                item.put("online", "1".equals(entry.getJSONObject("device").getString("device_status")));
                item.put("params", params);
                JSONObject thing = new JSONObject(true);
                thing.put("itemType", 1);
                thing.put("itemData", item);
                list.add(thing);
            }
            JSONObject data = new JSONObject(true);
            data.put("thingList", list);
            data.put("total", list.size());
            return ok(data);
        });
        s.on("/v2/device/ota/query", c -> {
            if (account(c) == null) return error(401, "token invalid");
            JSONArray offers = new JSONArray();
            JSONArray asked = c.body.startsWith("{") ? JSON.parseObject(c.body).getJSONArray("deviceInfoList") : null;
            for (Object o : asked == null ? new JSONArray() : asked) {
                JSONObject d = (JSONObject) o;
                JSONObject f = firmware.get(d.getString("model"));
                if (f != null && number(f.getString("version")) > number(d.getString("version"))) offers.add(f);
            }
            JSONObject data = new JSONObject(true);
            data.put("otaInfoList", offers);
            return ok(data);
        });
    }

    /** The control socket's reply to one message of the app's. */
    synchronized JSONObject answer(WebSocket conn, JSONObject msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("error", 0);
        reply.put("apikey", msg.getString("apikey"));
        reply.put("sequence", msg.getString("sequence"));
        if ("userOnline".equals(msg.getString("action"))) {
            conn.setAttachment(account(msg.getString("at")));
            JSONObject config = new JSONObject(true);
            config.put("hb", 1);
            config.put("hbInterval", 145);
            reply.put("config", config);
        }
        String mobile = conn.getAttachment();
        if (mobile == null) {
            reply.put("error", 406);
            reply.put("reason", "Authentication Failed");
        } else if ("update".equals(msg.getString("action"))) {
            String deviceId = msg.getString("deviceid");
            reply.put("deviceid", deviceId);
            if (owns(mobile, deviceId)) {
                thing(deviceId).putAll(msg.getJSONObject("params"));
            } else {
                reply.put("error", 404);
                reply.put("reason", "device not found");
            }
        } else if (!reply.containsKey("config")) {
            reply.put("error", 400);
            reply.put("reason", "unsupported action");
        }
        return reply;
    }

    /** Whether deviceId is one of the account's eWeLink devices. */
    private boolean owns(String mobile, String deviceId) {
        for (JSONObject entry : server.area(HomeArea.class).devices(mobile)) {
            if ("7".equals(entry.getJSONObject("device").getString("device_type"))
                    && entry.getJSONObject("device_info").getString("ctwing_device_id").equals(deviceId)) return true;
        }
        return false;
    }

    /** The account whose coolkit access token the Authorization header carries. */
    private String account(StandInServer.Call c) {
        return account(c.headers.getOrDefault("authorization", "").replaceFirst("^Bearer ", ""));
    }

    /** The account whose coolkit access token this is. */
    private String account(String token) {
        CoreArea core = server.area(CoreArea.class);
        for (String mobile : server.area(HomeArea.class).mobiles()) {
            CoreArea.User u = core.byMobile(mobile);
            if (u != null && token != null && !token.isEmpty() && token.equals(((JSONObject) u.fields.get("coolkit")).getString("at"))) return mobile;
        }
        return null;
    }

    private static long number(String version) {
        try {
            return Long.parseLong(version == null ? "" : version.replace(".", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JSONObject ok(JSONObject data) {
        JSONObject body = new JSONObject(true);
        body.put("error", 0);
        body.put("msg", "");
        body.put("data", data);
        return body;
    }

    private static JSONObject error(int code, String msg) {
        JSONObject body = new JSONObject(true);
        body.put("error", code);
        body.put("msg", msg);
        body.put("data", new JSONObject());
        return body;
    }
}
