// Stand-in for the eWeLink cloud (the autohome.ywl.* settings point here), in that cloud's own
// envelope ({"error":0,...}): the dispatch answers this server's own host and port; the device list
// answers the eWeLink devices (device_type 7) of the account whose coolkit token is sent; the OTA
// query offers the firmware tests publish with publish(model, version).
package com.android.autohome.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class YwlArea implements StandInServer.Area {

    private StandInServer server;
    /** deviceid -> params the device reports: fwVersion, infrared, model, ezVedioSerial, p2pPasswd. */
    public final Map<String, JSONObject> things = new LinkedHashMap<>();
    /** model -> the newest firmware {version, model, binList}. */
    public final Map<String, JSONObject> firmware = new LinkedHashMap<>();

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
        s.on("/dispatch/app", c -> {
            java.net.URI uri = java.net.URI.create(server.url());
            JSONObject body = new JSONObject(true);
            body.put("error", 0);
            body.put("reason", "ok");
            body.put("IP", uri.getHost());
            body.put("domain", uri.getHost());
            body.put("port", uri.getPort());
            return body;
        });
        s.on("/v2/device/thing", c -> {
            String mobile = account(c);
            if (mobile == null) return error(401, "token invalid");
            JSONArray list = new JSONArray();
            for (JSONObject entry : server.area(HomeArea.class).devices(mobile)) {
                if (!"7".equals(entry.getJSONObject("device").getString("device_type"))) continue;
                String deviceId = entry.getJSONObject("device_info").getString("ctwing_device_id");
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

    /** The account whose coolkit access token the Authorization header carries. */
    private String account(StandInServer.Call c) {
        String token = c.headers.getOrDefault("authorization", "").replaceFirst("^Bearer ", "");
        CoreArea core = server.area(CoreArea.class);
        for (String mobile : server.area(HomeArea.class).mobiles()) {
            CoreArea.User u = core.byMobile(mobile);
            if (u != null && !token.isEmpty() && token.equals(((JSONObject) u.fields.get("coolkit")).getString("at"))) return mobile;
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
