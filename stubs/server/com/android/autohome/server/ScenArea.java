// Stand-in for the ZOT cloud's scene endpoints that the ZY SDK calls (feature/scenario): the user's
// devices, scenes, their timed tasks and their multi-device control tasks, in memory. Running a scene
// writes each task's value into its device's attribute. Replies use the cloud's envelope
// {"retcode":200,"retmsg":"...","data":...}. The SDK posts to the system property alnolor.zot.url, which
// StandInServer.start points at this server's /zot/. Tests add devices with addDevice(...).
// The "timeZone" field of a timed task carries the id of the scene it belongs to (as the app sends it).
package com.android.autohome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class ScenArea implements StandInServer.Area {

    public final Map<String, JSONObject> devices = new LinkedHashMap<>();
    public final Map<String, JSONObject> scenes = new LinkedHashMap<>();
    public final Map<String, JSONObject> timedTasks = new LinkedHashMap<>();
    public final Map<String, JSONObject> controlTasks = new LinkedHashMap<>();
    private int nextId = 1;

    @Override
    public void register(StandInServer server) {
        server.on("/zot/getDevListWithAttrs", call -> ok(list(devices)));
        server.on("/zot/getDevAttrAll", call -> found(devices.get(call.param("keyhash")), "device"));
        server.on("/zot/getLevelTree", this::levelNames);
        server.on("/zot/getSceneList", call -> ok(list(scenes)));
        server.on("/zot/getSceneInfo", this::sceneInfo);
        server.on("/zot/addScene", this::addScene);
        server.on("/zot/modifyScene", call -> update(scenes, call.param("sceneId"), call, "name", "remark"));
        server.on("/zot/deleteScene", this::deleteScene);
        server.on("/zot/addTimedTask", call -> addTask(timedTasks, "timedTaskId", call,
                "keyhash", "time", "attrName", "attrValue", "period", "remark", "timeZone"));
        server.on("/zot/modifyTimedTask", call -> update(timedTasks, call.param("timedTaskId"), call,
                "keyhash", "time", "attrName", "attrValue", "period", "remark", "timeZone"));
        server.on("/zot/deleteTimedTask", call -> remove(timedTasks, call.param("timedTaskId")));
        server.on("/zot/getDevMultiControlList", call -> ok(tasksOf(controlTasks, "sceneId", call.param("sceneId"))));
        server.on("/zot/addDevMultiControl", call -> addTask(controlTasks, "controlTaskId", call,
                "sceneId", "keyhash", "attrName", "attrValue", "interval", "remark"));
        server.on("/zot/modifyDevMultiControl", call -> update(controlTasks, call.param("controlTaskId"), call,
                "keyhash", "attrName", "attrValue", "interval", "remark"));
        server.on("/zot/deleteDevMultiControl", call -> remove(controlTasks, call.param("controlTaskId")));
        server.on("/zot/startDevMultiControl", this::runScene);
    }

    /** A device of the signed-in user; level 1 means the user manages it, others are shared with him. */
    public synchronized JSONObject addDevice(String keyhash, String name, int devTypeId, int level, String level4) {
        JSONObject device = new JSONObject(true);
        device.put("keyhash", keyhash);
        device.put("devTypeId", devTypeId);
        device.put("online", true);
        device.put("level", level);
        device.put("level4", level4);
        device.put("attrs", new JSONObject(true));
        if (level != 1) {
            JSONObject authority = new JSONObject();
            authority.put("type", 1);
            authority.put("shareTime", 0);
            device.put("authority", authority);
        }
        setAttr(device, "devname@zot", name);
        setAttr(device, "dev_head_protrait@zot", "undefined");
        devices.put(keyhash, device);
        return device;
    }

    public synchronized String attr(String keyhash, String name) {
        JSONObject attr = devices.get(keyhash).getJSONObject("attrs").getJSONObject(name);
        return attr == null ? null : attr.getString("value");
    }

    private static void setAttr(JSONObject device, String name, String value) {
        JSONObject attr = new JSONObject(true);
        attr.put("name", name);
        attr.put("value", value);
        attr.put("timestamp", System.currentTimeMillis() / 1000);
        device.getJSONObject("attrs").put(name, attr);
    }

    private synchronized Object levelNames(StandInServer.Call call) {
        String key = "level" + call.param("level");
        JSONArray names = new JSONArray();
        for (JSONObject device : devices.values()) {
            String name = device.getString(key);
            if (name != null && !name.isEmpty() && !names.contains(name)) {
                names.add(name);
            }
        }
        return ok(names);
    }

    private synchronized Object addScene(StandInServer.Call call) {
        if (call.param("name").isEmpty()) {
            return reply(400, "scene name is empty", null);
        }
        JSONObject scene = new JSONObject(true);
        scene.put("sceneId", String.valueOf(nextId++));
        scene.put("name", call.param("name"));
        scene.put("type", Integer.parseInt(call.param("type")));
        scene.put("remark", call.param("remark"));
        scenes.put(scene.getString("sceneId"), scene);
        JSONObject data = new JSONObject();
        data.put("sceneId", scene.getString("sceneId"));
        return ok(data);
    }

    private synchronized Object sceneInfo(StandInServer.Call call) {
        JSONObject scene = scenes.get(call.param("sceneId"));
        if (scene == null) {
            return reply(404, "scene not found", null);
        }
        JSONObject info = new JSONObject(true);
        info.putAll(scene);
        info.put("timedTasks", tasksOf(timedTasks, "timeZone", scene.getString("sceneId")));
        return ok(info);
    }

    private synchronized Object deleteScene(StandInServer.Call call) {
        String id = call.param("sceneId");
        if (scenes.remove(id) == null) {
            return reply(404, "scene not found", null);
        }
        timedTasks.values().removeIf(task -> id.equals(task.getString("timeZone")));
        controlTasks.values().removeIf(task -> id.equals(task.getString("sceneId")));
        return ok(null);
    }

    /** Sets each control task's value on its device; a task whose device is gone fails on its own. */
    private synchronized Object runScene(StandInServer.Call call) {
        if (!scenes.containsKey(call.param("sceneId"))) {
            return reply(404, "scene not found", null);
        }
        JSONArray results = new JSONArray();
        for (JSONObject task : tasksOf(controlTasks, "sceneId", call.param("sceneId")).toJavaList(JSONObject.class)) {
            JSONObject device = devices.get(task.getString("keyhash"));
            if (device != null) {
                setAttr(device, task.getString("attrName"), task.getString("attrValue"));
            }
            JSONObject detail = new JSONObject(true);
            detail.put("controlTaskId", task.getString("controlTaskId"));
            detail.put("retcode", device == null ? 404 : 200);
            JSONObject result = new JSONObject();
            result.put("jsonDetail", detail.toJSONString());
            results.add(result);
        }
        return ok(results);
    }

    private synchronized Object addTask(Map<String, JSONObject> into, String idKey, StandInServer.Call call, String... fields) {
        String scene = into == timedTasks ? call.param("timeZone") : call.param("sceneId");
        if (!scenes.containsKey(scene)) {
            return reply(404, "scene not found", null);
        }
        if (!devices.containsKey(call.param("keyhash"))) {
            return reply(404, "device not found", null);
        }
        JSONObject task = new JSONObject(true);
        task.put(idKey, String.valueOf(nextId++));
        for (String field : fields) {
            task.put(field, call.param(field));
        }
        into.put(task.getString(idKey), task);
        JSONObject data = new JSONObject();
        data.put(idKey, task.getString(idKey));
        return ok(data);
    }

    private synchronized Object update(Map<String, JSONObject> in, String id, StandInServer.Call call, String... fields) {
        JSONObject item = in.get(id);
        if (item == null) {
            return reply(404, "not found", null);
        }
        for (String field : fields) {
            if (call.params.containsKey(field)) {
                item.put(field, call.param(field));
            }
        }
        return ok(null);
    }

    private synchronized Object remove(Map<String, JSONObject> in, String id) {
        return in.remove(id) == null ? reply(404, "not found", null) : ok(null);
    }

    private static JSONArray tasksOf(Map<String, JSONObject> tasks, String key, String value) {
        JSONArray list = new JSONArray();
        for (JSONObject task : tasks.values()) {
            if (value.equals(task.getString(key))) {
                list.add(task);
            }
        }
        return list;
    }

    private synchronized JSONArray list(Map<String, JSONObject> items) {
        return new JSONArray(new java.util.ArrayList<>(items.values()));
    }

    private static Object found(JSONObject item, String what) {
        return item == null ? reply(404, what + " not found", null) : ok(item);
    }

    static JSONObject ok(Object data) {
        return reply(200, "ok", data);
    }

    static JSONObject reply(int code, String message, Object data) {
        JSONObject json = new JSONObject(true);
        json.put("retcode", code);
        json.put("retmsg", message);
        json.put("data", data);
        return json;
    }
}
