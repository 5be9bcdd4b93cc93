// Stand-in for the backend's controller ("lianba") records beside the device list: a device's
// Wi-Fi and validate code, lianba records of ZY doors and ground-push devices, unbind and reset
// applications, ground-push staff, Bluetooth clock-in, Wi-Fi modules linked to A4 doors, and the
// agent-area check of an activation.
// Devices are HomeArea's list entries. Tests register a controller sold by an agent with
// sell(controllerCode, agentName, areas...), each area "province/city/district".
package com.android.autohome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LianbaArea implements StandInServer.Area {

    private StandInServer server;
    private int nextId = 1;
    /** device_serial -> lianba record (id, install_time, type_id, expiration). */
    public final Map<String, JSONObject> lianbas = new LinkedHashMap<>();
    /** Unbind and reset applications as they were sent (kind, code_info, phone, m_phone). */
    public final List<JSONObject> applications = new ArrayList<>();
    /** controller code -> {agent_name, areas: [{province, city, district}]}. */
    public final Map<String, JSONObject> sold = new LinkedHashMap<>();
    /** Bluetooth account (keyhash) -> controller code, from activation records. */
    public final Map<String, String> keyhashes = new LinkedHashMap<>();
    public final List<JSONObject> activeRecords = new ArrayList<>();
    /** device_number -> clock-in switched on. */
    public final Map<String, Boolean> clocks = new LinkedHashMap<>();
    /** device_number -> clock-in records (phone, nickname, create_time). */
    public final Map<String, List<JSONObject>> clockRecords = new LinkedHashMap<>();
    /** Wi-Fi module keyhash -> the keyhash of the A4 door it is linked to. */
    public final Map<String, String> eoCons = new LinkedHashMap<>();

    public synchronized void sell(String controllerCode, String agentName, String... areas) {
        JSONArray list = new JSONArray();
        for (String area : areas) {
            String[] p = area.split("/");
            list.add(obj("province", p[0], "city", p[1], "district", p[2]));
        }
        JSONObject agent = obj("agent_name", agentName);
        agent.put("areas", list);
        sold.put(controllerCode, agent);
    }

    /** A user's operation on a device while its clock-in is on is recorded as a clock-in. */
    public synchronized void clockIn(String deviceNumber, CoreArea.User user) {
        if (Boolean.TRUE.equals(clocks.get(deviceNumber))) {
            clockRecords.computeIfAbsent(deviceNumber, k -> new ArrayList<>()).add(obj("phone", user.mobile,
                    "nickname", String.valueOf(user.fields.get("nickname")),
                    "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        }
    }

    @Override
    public void register(StandInServer s) {
        server = s;
        on("/device/lianba/editLianbaInfo", (u, c) -> {
            JSONObject entry = entry(u, c.param("device_id"));
            if (entry == null) return HomeArea.unknown();
            if (!"12".equals(c.param("edit_type"))) return StandInServer.fail("Unknown edit type");
            if (c.param("new_value").trim().isEmpty()) return StandInServer.fail("Choose a Wi-Fi network");
            entry.getJSONObject("device_info").put("wifi_name", c.param("new_value").trim());
            return StandInServer.envelope(200, "Saved", "");
        });
        on("/device/lianba/queryInfo", (u, c) -> {
            JSONObject entry = home().byCode(c.param("ctwing_device_id"));
            if (entry == null) return HomeArea.unknown();
            JSONObject result = new JSONObject(true);
            result.put("device", obj("device_validate_code", entry.getJSONObject("device").getString("device_validate_code")));
            result.put("bluetooth_pwd", entry.getJSONObject("device_info").getString("bluetooth_pwd"));
            return StandInServer.ok(result);
        });
        on("/app/lianba/AddLianBa", (u, c) -> {
            if (c.param("device_serial").isEmpty()) return StandInServer.fail("Missing device_serial");
            JSONObject record = lianbas.computeIfAbsent(c.param("device_serial"), k -> obj("id", "L" + nextId++));
            record.put("install_time", now());
            record.put("type_id", c.param("type_id"));
            record.put("expiration", c.param("expiration"));
            return StandInServer.envelope(200, "Saved", "");
        });
        on("/app/lianba/findLianBa", (u, c) -> {
            String serial = c.param("device_serial");
            JSONObject record = lianbas.get(serial);
            if (record == null) {
                JSONObject entry = home().byCode(serial);
                if (entry == null) return HomeArea.unknown();
                record = obj("id", entry.getString("device_id"), "install_time", "");
            }
            JSONObject result = new JSONObject(true);
            result.putAll(record);
            JSONArray actives = new JSONArray();
            JSONObject active = home().activations.get(record.getString("id"));
            if (active != null) actives.add(obj("id", record.getString("id")));
            result.put("actives", actives);
            result.put("orders", new JSONArray());
            return StandInServer.ok(result);
        });
        on("/app/lianba/applyUnbind", (u, c) -> apply("unbind", c));
        on("/app/lianba/applyReset", (u, c) -> apply("reset", c));
        on("/app/lianba/delApplyUnbind", (u, c) -> {
            applications.removeIf(a -> a.getString("kind").equals("unbind") && a.getString("code_info").equals(c.param("code_info")));
            return StandInServer.envelope(200, "Deleted", "");
        });
        on("/app/lianba/addEoCon", (u, c) -> {
            if (c.param("device_serial_one").isEmpty() || c.param("device_serial_two").isEmpty()) return StandInServer.fail("Missing device serial");
            eoCons.put(c.param("device_serial_one"), c.param("device_serial_two"));
            return StandInServer.envelope(200, "Linked", "");
        });
        on("/app/lianba/delEoCon", (u, c) -> {
            String serial = c.param("device_serial");
            eoCons.entrySet().removeIf(e -> e.getKey().equals(serial) || e.getValue().equals(serial));
            return StandInServer.envelope(200, "Unlinked", "");
        });
        on("/app/lianba/editPushUser", (u, c) -> {
            if (!"4".equals(u.fields.get("push_identity"))) return StandInServer.fail("Only a ground-push manager can add staff");
            CoreArea.User staff = core().byMobile(c.param("phone"));
            if (staff == null) return StandInServer.fail("The account is not registered");
            if (!"0".equals(staff.fields.get("push_identity"))) return StandInServer.fail("The account is already ground-push staff");
            staff.fields.put("push_identity", "2");
            staff.fields.put("push_manager", u.mobile);
            if (!c.param("uname").isEmpty()) staff.fields.put("nickname", c.param("uname"));
            return StandInServer.envelope(200, "Added", "");
        });
        on("/app/Bluetooth/state", (u, c) -> {
            JSONObject result = new JSONObject(true);
            result.put("is_open", Boolean.TRUE.equals(clocks.get(c.param("device_number"))) ? 1 : 0);
            return StandInServer.ok(result);
        });
        on("/app/Bluetooth/open", (u, c) -> clock(c, true));
        on("/app/Bluetooth/close", (u, c) -> clock(c, false));
        on("/app/Bluetooth/clock", (u, c) -> {
            if (!Boolean.TRUE.equals(clocks.get(c.param("device_number")))) return StandInServer.fail("Clock-in is off for this device");
            clockIn(c.param("device_number"), u);
            return StandInServer.envelope(200, "Clocked in", "");
        });
        on("/app/Bluetooth/record", (u, c) -> {
            String month = String.format("%s-%02d", c.param("year"), parseInt(c.param("month"), 0));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject r : clockRecords.getOrDefault(c.param("device_number"), new ArrayList<>())) {
                if (r.getString("create_time").startsWith(month)) found.add(r);
            }
            int size = Math.max(1, parseInt(c.param("page_size"), 20));
            int page = Math.max(1, parseInt(c.param("page_now"), 1));
            JSONObject body = StandInServer.ok(new JSONArray(new ArrayList<>(found.subList(Math.min(found.size(), (page - 1) * size),
                    Math.min(found.size(), page * size)))));
            body.put("page_total", Math.max(1, (found.size() + size - 1) / size));
            return body;
        });
        on("/app/Agency/checkRight", (u, c) -> {
            String code = c.param("controller_sncode").isEmpty() ? keyhashes.get(c.param("bluetooth_account")) : c.param("controller_sncode");
            JSONObject agent = code == null ? null : sold.get(code);
            if (agent == null) return HomeArea.unknown();
            JSONObject result = new JSONObject(true);
            result.put("agent_info", obj("agent_name", agent.getString("agent_name")));
            JSONArray all = new JSONArray();
            JSONObject match = null;
            for (Object o : agent.getJSONArray("areas")) {
                JSONObject a = (JSONObject) o;
                JSONObject named = obj();
                for (String k : new String[]{"province", "city", "district"}) named.put(k, obj("name", a.getString(k)));
                all.add(named);
                if (a.getString("province").equals(c.param("province")) && a.getString("city").equals(c.param("city"))
                        && a.getString("district").equals(c.param("district"))) match = named;
            }
            result.put("all_agent_area", all);
            if (match == null) return StandInServer.envelope(400, "The location is outside the agent's service area", result);
            result.put("agent_area", match);
            return StandInServer.ok(result);
        });
        on("/app/Agency/createActiveRecord", (u, c) -> {
            String code = c.param("controller_sncode");
            if (!code.isEmpty() && !sold.containsKey(code)) return HomeArea.unknown();
            if (c.param("province").isEmpty()) return StandInServer.fail("Locate the device first");
            JSONObject record = new JSONObject(new LinkedHashMap<>(c.params));
            record.put("mobile", u.mobile);
            activeRecords.add(record);
            if (!code.isEmpty() && !c.param("keyhash").isEmpty()) keyhashes.put(c.param("keyhash"), code);
            return StandInServer.envelope(200, "Activation recorded", "");
        });
    }

    private Object apply(String kind, StandInServer.Call c) {
        if (home().byCode(c.param("code_info")) == null && !lianbas.containsKey(c.param("code_info"))) return HomeArea.unknown();
        JSONObject application = obj("kind", kind, "code_info", c.param("code_info"), "phone", c.param("phone"), "m_phone", c.param("m_phone"));
        applications.add(application);
        return StandInServer.envelope(200, "The application has been sent", "");
    }

    private Object clock(StandInServer.Call c, boolean open) {
        if (c.param("device_number").isEmpty()) return StandInServer.fail("Missing device_number");
        clocks.put(c.param("device_number"), open);
        return StandInServer.envelope(200, open ? "Clock-in on" : "Clock-in off", "");
    }

    /** The user's list entry for device_id, or null. */
    private JSONObject entry(CoreArea.User u, String deviceId) {
        for (JSONObject e : home().devices(u.mobile)) {
            if (deviceId.equals(e.getString("device_id"))) return e;
        }
        return null;
    }

    private interface UserEndpoint {
        Object answer(CoreArea.User user, StandInServer.Call call);
    }

    private void on(String path, UserEndpoint endpoint) {
        server.on(path, c -> {
            CoreArea.User user = core().user(c);
            if (user == null) return StandInServer.envelope(402, "Please sign in", null);
            synchronized (this) {
                return endpoint.answer(user, c);
            }
        });
    }

    private HomeArea home() {
        return server.area(HomeArea.class);
    }

    private CoreArea core() {
        return server.area(CoreArea.class);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JSONObject obj(String... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
        return o;
    }
}
