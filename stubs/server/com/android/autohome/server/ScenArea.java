// Stand-in for the ZY cloud's scene endpoints that the ZY SDK calls (feature/scenario), kept per ZY user (ZyArea
// holds the users and their devices): scenes, their timed tasks, multi-device control tasks and linkages, stored under
// the field names the SDK sends (sceneName/sceneType, repeat/sceneId, multiControlId ...). Lists answer in the shapes
// the SDK's entities read (DeviceSceneInfo name/type, DeviceControlTask controlTaskId). Running a scene writes each
// task's value into its device's attribute. Replies use the cloud's envelope {"retcode":200,"retmsg":"...","data":...}.
package com.android.autohome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import static com.android.autohome.server.ZyArea.ok;
import static com.android.autohome.server.ZyArea.reply;

public class ScenArea implements StandInServer.Area {

    private static final String[] TIMED = {"keyhash", "time", "attrName", "attrValue", "repeat", "remark", "sceneId"};
    private static final String[] CONTROL = {"keyhash", "attrName", "attrValue", "interval", "remark", "sceneId"};
    private static final String[] LINKAGE = {"keyhash", "attrName", "condition", "keyhash2", "attrName2", "attrValue2",
            "timeLimit", "remark", "sceneId"};
    private StandInServer server;
    private int nextId = 1;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        on("getSceneList", (u, c) -> {
            JSONArray list = new JSONArray();
            u.scenes.values().forEach(scene -> list.add(sceneView(scene)));
            return ok(list);
        });
        on("getSceneInfo", this::sceneInfo);
        on("addScene", this::addScene);
        on("modifyScene", (u, c) -> c.param("sceneName").isEmpty() ? reply(400, "scene name is empty", null)
                : update(u, u.scenes, c.param("sceneId"), c, "sceneName", "remark"));
        on("deleteScene", this::deleteScene);
        on("addTimedTask", (u, c) -> addTask(u, u.timedTasks, "timedTaskId", c, TIMED));
        on("modifyTimedTask", (u, c) -> update(u, u.timedTasks, c.param("timedTaskId"), c, TIMED));
        on("deleteTimedTask", (u, c) -> remove(u.timedTasks, c.param("timedTaskId")));
        on("getTimedTask", (u, c) -> ok(tasksOf(u.timedTasks, "keyhash", c.param("keyhash"))));
        on("getDevMultiControlList", (u, c) -> {
            JSONArray list = new JSONArray();
            for (Object task : tasksOf(u.controlTasks, "sceneId", c.param("sceneId"))) {
                JSONObject view = new JSONObject(true);
                view.putAll((JSONObject) task);
                view.put("controlTaskId", view.getString("multiControlId"));
                list.add(view);
            }
            return ok(list);
        });
        on("addDevMultiControl", (u, c) -> addTask(u, u.controlTasks, "multiControlId", c, CONTROL));
        on("modifyDevMultiControl", (u, c) -> update(u, u.controlTasks, c.param("multiControlId"), c, CONTROL));
        on("deleteDevMultiControl", (u, c) -> remove(u.controlTasks, c.param("multiControlId")));
        on("startDevMultiControl", this::runScene);
        on("getDevLinkageList", (u, c) -> {
            JSONArray list = new JSONArray();
            for (JSONObject linkage : u.linkages.values()) {
                JSONObject item = new JSONObject();
                item.put("jsonDetail", linkage.toJSONString());
                list.add(item);
            }
            return ok(list);
        });
        on("addDevLinkage", (u, c) -> addTask(u, u.linkages, "linkageId", c, LINKAGE));
        on("modifyDevLinkage", (u, c) -> update(u, u.linkages, c.param("linkageId"), c, LINKAGE));
        on("deleteDevLinkage", (u, c) -> remove(u.linkages, c.param("linkageId")));
    }

    private ZyArea zy() {
        return server.area(ZyArea.class);
    }

    private void on(String name, ZyArea.Handler handler) {
        server.on("/zot/" + name, call -> zy().serve(call, handler));
    }

    /** The scene as DeviceSceneInfo reads it. */
    private static JSONObject sceneView(JSONObject scene) {
        JSONObject view = new JSONObject(true);
        view.put("sceneId", scene.getString("sceneId"));
        view.put("name", scene.getString("sceneName"));
        view.put("type", scene.getIntValue("sceneType"));
        view.put("remark", scene.getString("remark"));
        return view;
    }

    private Object addScene(ZyArea.User user, StandInServer.Call call) {
        if (call.param("sceneName").isEmpty()) {
            return reply(400, "scene name is empty", null);
        }
        if (!call.param("sceneType").matches("\\d+")) {
            return reply(400, "scene type is not a number", null);
        }
        JSONObject scene = new JSONObject(true);
        scene.put("sceneId", String.valueOf(nextId++));
        scene.put("sceneName", call.param("sceneName"));
        scene.put("sceneType", call.param("sceneType"));
        scene.put("remark", call.param("remark"));
        user.scenes.put(scene.getString("sceneId"), scene);
        JSONObject data = new JSONObject();
        data.put("sceneId", scene.getString("sceneId"));
        return ok(data);
    }

    private Object sceneInfo(ZyArea.User user, StandInServer.Call call) {
        JSONObject scene = user.scenes.get(call.param("sceneId"));
        if (scene == null) {
            return reply(404, "scene not found", null);
        }
        JSONObject info = sceneView(scene);
        info.put("timedTasks", tasksOf(user.timedTasks, "sceneId", scene.getString("sceneId")));
        return ok(info);
    }

    private Object deleteScene(ZyArea.User user, StandInServer.Call call) {
        String id = call.param("sceneId");
        if (user.scenes.remove(id) == null) {
            return reply(404, "scene not found", null);
        }
        user.timedTasks.values().removeIf(task -> id.equals(task.getString("sceneId")));
        user.controlTasks.values().removeIf(task -> id.equals(task.getString("sceneId")));
        user.linkages.values().removeIf(task -> id.equals(task.getString("sceneId")));
        return ok(null);
    }

    /** Sets each control task's value on its device; a task whose device is gone fails on its own. */
    private Object runScene(ZyArea.User user, StandInServer.Call call) {
        if (!user.scenes.containsKey(call.param("sceneId"))) {
            return reply(404, "scene not found", null);
        }
        JSONArray results = new JSONArray();
        for (JSONObject task : tasksOf(user.controlTasks, "sceneId", call.param("sceneId")).toJavaList(JSONObject.class)) {
            JSONObject device = zy().devices.get(task.getString("keyhash"));
            if (device != null) {
                ZyArea.setAttr(device, task.getString("attrName"), task.getString("attrValue"), 0);
            }
            JSONObject detail = new JSONObject(true);
            detail.put("multiControlId", task.getString("multiControlId"));
            detail.put("retcode", device == null ? 404 : 200);
            JSONObject result = new JSONObject();
            result.put("jsonDetail", detail.toJSONString());
            results.add(result);
        }
        return ok(results);
    }

    /** A task of one of the user's devices, in a scene of his when it names one. */
    private Object addTask(ZyArea.User user, Map<String, JSONObject> into, String idKey, StandInServer.Call call, String... fields) {
        Object refused = check(user, call);
        if (refused != null) {
            return refused;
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

    private Object check(ZyArea.User user, StandInServer.Call call) {
        if (!call.param("sceneId").isEmpty() && !user.scenes.containsKey(call.param("sceneId"))) {
            return reply(404, "scene not found", null);
        }
        if (zy().mine(user, call) == null) {
            return reply(404, "device not found", null);
        }
        return null;
    }

    private Object update(ZyArea.User user, Map<String, JSONObject> in, String id, StandInServer.Call call, String... fields) {
        JSONObject item = in.get(id);
        if (item == null) {
            return reply(404, "not found", null);
        }
        if (call.params.containsKey("keyhash")) {
            Object refused = check(user, call);
            if (refused != null) {
                return refused;
            }
        }
        for (String field : fields) {
            if (call.params.containsKey(field)) {
                item.put(field, call.param(field));
            }
        }
        return ok(null);
    }

    private static Object remove(Map<String, JSONObject> in, String id) {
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
}
