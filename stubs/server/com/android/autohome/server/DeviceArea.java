// Stand-in for the backend's /app/device and /app/user helpers of sharing: the users of a camera
// (added, looked up, renamed through CameraArea's relations), pushes to a device's
// administrator, each user's history of numbers shared with, and account lookups by phone
// (uid, ground-push identity).
package com.android.autohome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceArea implements StandInServer.Area {

    private StandInServer server;
    private int nextId = 1;
    /** Pushes sent to accounts: phone, push_title, push_content, push_params, from. */
    public final List<JSONObject> pushes = new ArrayList<>();
    /** mobile -> ar_id -> {ar_id, nickname, phone}: the numbers the user shared with. */
    public final Map<String, Map<String, JSONObject>> records = new LinkedHashMap<>();

    @Override
    public void register(StandInServer s) {
        server = s;
        on("/app/device/addManage", (u, c) -> {
            String code = c.param("device_id").isEmpty() ? c.param("device_serial") : c.param("device_id");
            JSONObject own = mine().cameraRelation(u, code, code, 0);
            if (own == null) return HomeArea.unknown();
            if (!"1".equals(own.getString("right"))) return StandInServer.fail("Only the administrator can add users");
            CoreArea.User other = core().byMobile(c.param("phone").trim());
            if (other == null) return StandInServer.fail("The account is not registered");
            if (mine().cameraRelation(other, code, code, 0) != null) return StandInServer.fail("The account already has this camera");
            int right = "1".equals(c.param("user_right")) ? 1 : 2;
            JSONObject added = mine().cameraRelation(other, code, code, right);
            return StandInServer.envelope(200, "Authorized", obj("relation_id", added.getString("relation_id")));
        });
        on("/app/device/getDeviceUserId", (u, c) -> {
            CoreArea.User other = core().byMobile(c.param("phone").trim());
            JSONObject relation = other == null ? null : mine().cameraRelation(other, c.param("device_serial"), c.param("device_serial"), 0);
            if (relation == null) return StandInServer.fail("The account does not use this camera");
            return StandInServer.ok(obj("relation_id", relation.getString("relation_id"), "device_id", relation.getString("device_id")));
        });
        on("/app/device/updateDeviceName", (u, c) -> {
            JSONObject relation = mine().cameraRelation(u, c.param("device_id"), c.param("device_id"), 0);
            if (relation == null) return HomeArea.unknown();
            if (c.param("device_name").trim().isEmpty()) return StandInServer.fail("Enter a device name");
            server.area(CameraArea.class).camera(relation.getString("device_id")).name = c.param("device_name").trim();
            return StandInServer.envelope(200, "Saved", "");
        });
        on("/app/device/doPush", (u, c) -> {
            if (core().byMobile(c.param("phone")) == null) return StandInServer.fail("The account is not registered");
            JSONObject push = obj("phone", c.param("phone"), "push_title", c.param("push_title"), "push_content", c.param("push_content"),
                    "push_params", c.param("push_params"), "from", u.mobile);
            pushes.add(push);
            return StandInServer.envelope(200, "Sent", "");
        });
        on("/app/user/getAuthorRecord", (u, c) -> {
            JSONObject body = StandInServer.ok(new JSONArray(new ArrayList<>(records(u).values())));
            body.put("page_now", 1);
            body.put("page_total", 1);
            return body;
        });
        on("/app/user/postAuthorRecord", (u, c) -> {
            String phone = c.param("phone").trim();
            if (phone.isEmpty()) return StandInServer.fail("Enter a phone number");
            for (JSONObject r : records(u).values()) {
                if (r.getString("phone").equals(phone)) return StandInServer.envelope(200, "Saved", "");
            }
            CoreArea.User other = core().byMobile(phone);
            String id = String.valueOf(nextId++);
            records(u).put(id, obj("ar_id", id, "nickname", other == null ? "" : String.valueOf(other.fields.get("nickname")), "phone", phone));
            return StandInServer.envelope(200, "Saved", "");
        });
        on("/app/user/deleteAuthorRecord", (u, c) -> {
            List<String> ids = Arrays.asList(c.param("str_ar_id").split(","));
            if (!records(u).keySet().removeAll(ids)) return StandInServer.fail("The record does not exist");
            return StandInServer.envelope(200, "Deleted", "");
        });
        on("/app/user/getCheckResult", (u, c) -> {
            CoreArea.User other = core().byMobile(c.param("phone").trim());
            if (other == null) return StandInServer.fail("The account is not registered");
            return StandInServer.ok(obj("uid", String.valueOf(other.fields.get("uid"))));
        });
        on("/app/user/userType", (u, c) -> {
            CoreArea.User other = core().byMobile(c.param("phone").trim());
            if (other == null) return StandInServer.fail("The account is not registered");
            if (!"ToPushTheIdentity".equals(c.param("type"))) return StandInServer.fail("Unknown type");
            return StandInServer.ok(obj("result_value", String.valueOf(other.fields.get("push_identity"))));
        });
    }

    private Map<String, JSONObject> records(CoreArea.User u) {
        return records.computeIfAbsent(u.mobile, k -> new LinkedHashMap<>());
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

    private MineArea mine() {
        return server.area(MineArea.class);
    }

    private CoreArea core() {
        return server.area(CoreArea.class);
    }

    private static JSONObject obj(String... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
        return o;
    }
}
