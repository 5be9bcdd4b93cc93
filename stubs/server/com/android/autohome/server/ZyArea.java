// Stand-in for the ZY device cloud that the ZY SDK posts to under /zot/ (the SDK reads the setting alnolor.zot.url,
// which StandInServer.start points here): the ZY users of a tenant, signed in by password, refresh token or token; an account is opened
// with the code getRegistVerify sends; the devices that were made (unbound until a user registers one with its type),
// their attributes, users and camera, and each user's level tree with the devices mounted in it; the tenant's charge
// packages and the orders placed for them (an order stays unpaid); a device moved to another account. Replies use the
// cloud's envelope {"retcode":200,"retmsg":"...","data":...}: a call without a valid token or for another tenant
// answers 203, a /zot/ path that no area serves 404. Scenes and their tasks are in ScenArea.
// Tests add users with addUser(), devices with make(...)/addDevice(...) and packages with addCharge(...).
package com.android.autohome.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZyArea implements StandInServer.Area {

    /** A ZY user of a tenant, with his level tree and (for ScenArea) his scenes and their tasks. */
    public static class User {
        public final String userId;
        public final String account;
        public final String token;
        public final String refreshToken;
        public String password;
        public final int tenantId = 2;
        public final List<JSONObject> nodes = new ArrayList<>();
        public final Map<String, JSONObject> scenes = new LinkedHashMap<>();
        public final Map<String, JSONObject> timedTasks = new LinkedHashMap<>();
        public final Map<String, JSONObject> controlTasks = new LinkedHashMap<>();
        public final Map<String, JSONObject> linkages = new LinkedHashMap<>();

        User(String userId, String account, int n) {
            this.userId = userId;
            this.account = account;
            this.token = "zt" + n;
            this.refreshToken = "zr" + n;
        }
    }

    /** One endpoint of a signed-in user. */
    public interface Handler {
        Object answer(User user, StandInServer.Call call);
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    /** account -> registration code last sent to it. */
    public final Map<String, String> codes = new LinkedHashMap<>();
    /** keyhash -> device: devTypeId, online, attrs (name -> attr), users (userId -> level), level1..4, devCameraInfo. */
    public final Map<String, JSONObject> devices = new LinkedHashMap<>();
    /** The tenant's charge packages (ChargeInfoDev) and the orders placed: keyhash, chargeId, userId, paid. */
    public final List<JSONObject> charges = new ArrayList<>();
    public final List<JSONObject> orders = new ArrayList<>();
    private int next = 1;

    @Override
    public void register(StandInServer server) {
        server.on("/zot/login", this::login);
        server.on("/zot/loginAuto", this::loginAuto);
        server.on("/zot/getRegistVerify", this::registVerify);
        server.on("/zot/regist", this::regist);
        on(server, "getDevListWithAttrs", (u, c) -> ok(devicesOf(u)));
        on(server, "getDevAttrAll", (u, c) -> found(u, c, d -> ok(view(u, d))));
        on(server, "getDevAttrAllNoGlobal", (u, c) -> found(u, c, d -> ok(view(u, d))));
        on(server, "getBindState", this::bindState);
        on(server, "registDev", this::registDev);
        on(server, "deleteDeviceToB", this::deleteDevice);
        on(server, "deleteDevice", this::deleteDevice);
        on(server, "setDevAttrs", (u, c) -> found(u, c, d -> {
            if (c.param("name").isEmpty()) {
                return reply(400, "attribute name is empty", null);
            }
            setAttr(d, c.param("name"), c.param("value"), 0);
            return ok(null);
        }));
        on(server, "setDevAttrsWithTime", (u, c) -> found(u, c, d -> {
            for (JSONObject a : JSON.parseArray(c.param("attrsWithTime"), JSONObject.class)) {
                setAttr(d, a.getString("name"), a.getString("value"), a.getLongValue("time"));
            }
            return ok(null);
        }));
        on(server, "getUserList", (u, c) -> found(u, c, this::userList));
        on(server, "getUserInfo", (u, c) -> {
            JSONObject info = new JSONObject(true);
            info.put("userId", u.userId);
            return ok(info);
        });
        on(server, "moveDevToUser", this::moveDevice);
        on(server, "getChargeInfos", (u, c) -> ok(new JSONArray(new ArrayList<Object>(charges))));
        on(server, "buyChargeNo", this::order);
        on(server, "devBindCamera", (u, c) -> found(u, c, d -> camera(d, c)));
        on(server, "devDeleteCamera", (u, c) -> found(u, c, d -> {
            d.remove("devCameraInfo");
            return ok(null);
        }));
        on(server, "getLevelTree", this::levelNames);
        on(server, "addLevelTree", this::addNode);
        on(server, "deleteLevelTree", (u, c) -> withNode(u, c, level(c), this::deleteNode));
        on(server, "setLevelTreeToB", (u, c) -> withNode(u, c, level(c), this::renameNode));
        on(server, "setDevLevelRelation", this::mount);
        server.otherwise("/zot/", c -> reply(404, "no such interface: " + c.path, null));
    }

    /** Serves /zot/{name} to the signed-in user whose token and tenant the call carries. */
    void on(StandInServer server, String name, Handler handler) {
        server.on("/zot/" + name, call -> serve(call, handler));
    }

    synchronized Object serve(StandInServer.Call call, Handler handler) {
        User user = users.get(call.param("token"));
        if (user == null || !String.valueOf(user.tenantId).equals(call.param("tenantId"))) {
            return reply(203, "token invalid", null);
        }
        return handler.answer(user, call);
    }

    public synchronized User addUser() {
        return newUser("1380000" + String.format("%04d", next));
    }

    private User newUser(String account) {
        int n = next++;
        User user = new User("zu" + n, account, n);
        user.password = "zypass" + n;
        users.put(user.token, user);
        return user;
    }

    /** A device as it leaves the factory: not bound to anyone. */
    public synchronized JSONObject make(String keyhash, int devTypeId) {
        JSONObject device = new JSONObject(true);
        device.put("keyhash", keyhash);
        device.put("devTypeId", devTypeId);
        device.put("online", true);
        device.put("attrs", new JSONObject(true));
        device.put("users", new JSONObject(true));
        devices.put(keyhash, device);
        return device;
    }

    /** A device of the user; level 1 means he manages it, others are shared with him. */
    public synchronized JSONObject addDevice(User user, String keyhash, String name, int devTypeId, int level, String level4) {
        JSONObject device = make(keyhash, devTypeId);
        device.getJSONObject("users").put(user.userId, level);
        setAttr(device, "devname@zot", name, 0);
        setAttr(device, "dev_head_protrait@zot", "undefined", 0);
        if (node(user, 4, null, null, null, level4) == null) {
            user.nodes.add(path(4, null, null, null, level4));
        }
        device.put("level4", level4);
        return device;
    }

    public synchronized String attr(String keyhash, String name) {
        JSONObject attr = devices.get(keyhash).getJSONObject("attrs").getJSONObject(name);
        return attr == null ? null : attr.getString("value");
    }

    private synchronized Object loginAuto(StandInServer.Call call) {
        for (User user : users.values()) {
            if (user.refreshToken.equals(call.param("refreshToken")) && String.valueOf(user.tenantId).equals(call.param("tenantId"))) {
                return ok(token(user));
            }
        }
        return reply(203, "refresh token invalid", null);
    }

    /** Signs in the tenant's account with its password. */
    private synchronized Object login(StandInServer.Call call) {
        for (User user : users.values()) {
            if (user.account.equals(call.param("account")) && String.valueOf(user.tenantId).equals(call.param("tenantId"))) {
                return user.password.equals(call.param("password")) ? ok(token(user)) : reply(400, "password is wrong", null);
            }
        }
        return reply(404, "account not found", null);
    }

    private static JSONObject token(User user) {
        JSONObject token = new JSONObject(true);
        token.put("userId", user.userId);
        token.put("token", user.token);
        token.put("refreshToken", user.refreshToken);
        return token;
    }

    /** Sends a registration code to the account (kept in codes, as the phone would receive it). */
    private synchronized Object registVerify(StandInServer.Call call) {
        if (call.param("account").isEmpty()) {
            return reply(400, "account is empty", null);
        }
        codes.put(call.param("account"), String.format("%06d", (next * 7919) % 1000000));
        return ok(null);
    }

    /** Opens a ZY account of the tenant with the code sent to it, and signs it in. */
    private synchronized Object regist(StandInServer.Call call) {
        String account = call.param("account");
        if (!"2".equals(call.param("tenantId"))) {
            return reply(400, "unknown tenant", null);
        }
        if (codes.get(account) == null || !codes.get(account).equals(call.param("verifyCode"))) {
            return reply(400, "verify code is wrong", null);
        }
        if (call.param("password").isEmpty()) {
            return reply(400, "password is empty", null);
        }
        for (User user : users.values()) {
            if (user.account.equals(account)) {
                return reply(409, "account already registered", null);
            }
        }
        codes.remove(account);
        User user = newUser(account);
        user.password = call.param("password");
        return ok(token(user));
    }

    /** The user's device named by the call's keyhash, or 404. */
    JSONObject mine(User user, StandInServer.Call call) {
        JSONObject device = devices.get(call.param("keyhash"));
        return device != null && device.getJSONObject("users").containsKey(user.userId) ? device : null;
    }

    private Object found(User user, StandInServer.Call call, java.util.function.Function<JSONObject, Object> then) {
        JSONObject device = mine(user, call);
        return device == null ? reply(404, "device not found", null) : then.apply(device);
    }

    private JSONArray devicesOf(User user) {
        JSONArray list = new JSONArray();
        for (JSONObject device : devices.values()) {
            if (device.getJSONObject("users").containsKey(user.userId)) {
                list.add(view(user, device));
            }
        }
        return list;
    }

    /** The device as the user's SDK reads it (DeviceInfoEntity). */
    private JSONObject view(User user, JSONObject device) {
        JSONObject view = new JSONObject(true);
        view.putAll(device);
        view.remove("users");
        int level = device.getJSONObject("users").getIntValue(user.userId);
        view.put("level", level);
        if (level != 1) {
            JSONObject authority = new JSONObject();
            authority.put("type", 1);
            authority.put("shareTime", 0);
            view.put("authority", authority);
        }
        return view;
    }

    private String owner(JSONObject device) {
        for (Map.Entry<String, Object> e : device.getJSONObject("users").entrySet()) {
            if (Integer.valueOf(1).equals(e.getValue())) {
                return e.getKey();
            }
        }
        return null;
    }

    private User user(String userId) {
        for (User user : users.values()) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** A made device of the type the call names, or the reply that refuses it. */
    private Object checkMade(JSONObject device, StandInServer.Call call) {
        if (device == null) {
            return reply(404, "device not found", null);
        }
        if (!call.param("devTypeId").isEmpty() && !call.param("devTypeId").equals(device.getString("devTypeId"))) {
            return reply(400, "device type does not match", null);
        }
        return null;
    }

    private Object bindState(User user, StandInServer.Call call) {
        JSONObject device = devices.get(call.param("keyhash"));
        Object refused = checkMade(device, call);
        if (refused != null) {
            return refused;
        }
        String owner = owner(device);
        JSONObject state = new JSONObject(true);
        state.put("bind", owner != null);
        state.put("online", device.getBooleanValue("online"));
        state.put("admin", user.userId.equals(owner));
        state.put("user", owner == null ? "" : user(owner).account);
        return ok(state);
    }

    private Object registDev(User user, StandInServer.Call call) {
        JSONObject device = devices.get(call.param("keyhash"));
        Object refused = checkMade(device, call);
        if (refused != null) {
            return refused;
        }
        String owner = owner(device);
        if (owner != null && !owner.equals(user.userId)) {
            return reply(409, "device is bound to another user", null);
        }
        device.getJSONObject("users").put(user.userId, 1);
        return ok(null);
    }

    /** The manager unbinds the device from everyone; a shared user only leaves it. */
    private Object deleteDevice(User user, StandInServer.Call call) {
        return found(user, call, device -> {
            JSONObject deviceUsers = device.getJSONObject("users");
            if (user.userId.equals(owner(device))) {
                deviceUsers.clear();
            } else {
                deviceUsers.remove(user.userId);
            }
            return ok(null);
        });
    }

    /** The manager hands the device, with his password, to another account, which then manages it alone. */
    private Object moveDevice(User user, StandInServer.Call call) {
        return found(user, call, device -> {
            if (!user.userId.equals(owner(device))) {
                return reply(403, "only the device manager can move it", null);
            }
            if (!user.password.equals(call.param("password"))) {
                return reply(400, "password is wrong", null);
            }
            User to = null;
            for (User other : users.values()) {
                if (other.account.equals(call.param("account"))) {
                    to = other;
                }
            }
            if (to == null || to == user) {
                return reply(404, "account not found", null);
            }
            device.getJSONObject("users").clear();
            device.getJSONObject("users").put(to.userId, 1);
            for (int i = 1; i <= 4; i++) {
                device.remove("level" + i);
            }
            return ok(null);
        });
    }

    /** A package for a device type; prices in cents, times in days. */
    public synchronized JSONObject addCharge(int devTypeId, int price, int activeTime, int chargeMark) {
        JSONObject charge = new JSONObject(true);
        charge.put("chargeId", charges.size() + 1);
        charge.put("devTypeId", devTypeId);
        charge.put("price", price);
        charge.put("activeTime", activeTime);
        charge.put("saveTime", activeTime);
        charge.put("chargeMark", chargeMark);
        charge.put("discountInfo", "");
        charges.add(charge);
        return charge;
    }

    /** Places an order for a package of the device's type; it stays unpaid, so the device's time does not change. */
    private Object order(User user, StandInServer.Call call) {
        return found(user, call, device -> {
            for (JSONObject charge : charges) {
                if (charge.getString("chargeId").equals(call.param("chargeId"))
                        && charge.getString("devTypeId").equals(device.getString("devTypeId"))) {
                    JSONObject order = new JSONObject(true);
                    order.put("keyhash", device.getString("keyhash"));
                    order.put("chargeId", charge.getIntValue("chargeId"));
                    order.put("userId", user.userId);
                    order.put("paid", false);
                    orders.add(order);
                    JSONObject info = new JSONObject(true);
                    info.put("returnCode", "SUCCESS");
                    info.put("resultCode", "NOTPAY");
                    return ok(info);
                }
            }
            return reply(404, "no such package for this device", null);
        });
    }

    static void setAttr(JSONObject device, String name, String value, long time) {
        JSONObject attr = new JSONObject(true);
        attr.put("name", name);
        attr.put("value", value);
        attr.put("timestamp", time > 0 ? time : System.currentTimeMillis() / 1000);
        device.getJSONObject("attrs").put(name, attr);
    }

    private Object userList(JSONObject device) {
        JSONArray authUsers = new JSONArray();
        for (Map.Entry<String, Object> e : device.getJSONObject("users").entrySet()) {
            User user = user(e.getKey());
            JSONObject authUser = new JSONObject(true);
            authUser.put("authUserId", user.userId);
            authUser.put("phoneNum", user.account);
            authUser.put("level", e.getValue());
            authUsers.add(authUser);
        }
        JSONObject data = new JSONObject(true);
        data.put("authUsers", authUsers);
        data.put("tempUsers", new JSONArray());
        return ok(data);
    }

    private static Object camera(JSONObject device, StandInServer.Call call) {
        if (call.param("cameraId").isEmpty()) {
            return reply(400, "camera id is empty", null);
        }
        JSONObject camera = new JSONObject(true);
        for (String key : new String[]{"cameraId", "originalPassword", "accessToken"}) {
            camera.put(key, call.param(key));
        }
        device.put("devCameraInfo", camera);
        return ok(null);
    }

    private static int level(StandInServer.Call call) {
        return call.param("level").matches("\\d+") ? Integer.parseInt(call.param("level")) : 0;
    }

    private static JSONObject path(int level, String... names) {
        JSONObject node = new JSONObject(true);
        node.put("level", level);
        for (int i = 0; i < names.length && i < level; i++) {
            node.put("level" + (i + 1), names[i] == null || names[i].isEmpty() ? null : names[i]);
        }
        return node;
    }

    /** Whether the node (or device) lies at the path level1..levelN given. */
    private static boolean at(JSONObject node, int n, String... names) {
        for (int i = 0; i < n; i++) {
            String have = node.getString("level" + (i + 1));
            if (!(have == null ? "" : have).equals(names[i] == null ? "" : names[i])) {
                return false;
            }
        }
        return true;
    }

    private static String[] names(StandInServer.Call call) {
        return new String[]{call.param("level1"), call.param("level2"), call.param("level3"), call.param("level4")};
    }

    private static JSONObject node(User user, int level, String... names) {
        for (JSONObject node : user.nodes) {
            if (node.getIntValue("level") == level && at(node, level, names)) {
                return node;
            }
        }
        return null;
    }

    /** Names of the user's nodes at the level asked for, under the parents the call names. */
    private Object levelNames(User user, StandInServer.Call call) {
        int level = level(call);
        JSONArray names = new JSONArray();
        for (JSONObject node : user.nodes) {
            if (node.getIntValue("level") == level && at(node, level - 1, names(call))) {
                names.add(node.getString("level" + level));
            }
        }
        return ok(names);
    }

    /** The home page's classes (HomeWeatherBean.ClassesBean) of a ZY user: each level-4 node with the devices placed in it. */
    public synchronized JSONArray classes(String userId) {
        JSONArray classes = new JSONArray();
        User user = user(userId);
        for (JSONObject node : user == null ? new ArrayList<JSONObject>() : user.nodes) {
            if (node.getIntValue("level") != 4) {
                continue;
            }
            JSONArray placed = new JSONArray();
            for (JSONObject device : devicesOf(user).toJavaList(JSONObject.class)) {
                if (at(device, 4, node.getString("level1"), node.getString("level2"), node.getString("level3"), node.getString("level4"))) {
                    JSONObject info = new JSONObject(true);
                    info.put("device_name", attr(device.getString("keyhash"), "devname@zot"));
                    info.put("device_icon", attr(device.getString("keyhash"), "dev_head_protrait@zot"));
                    info.put("device_seria", device.getString("keyhash"));
                    info.put("door_level", device.getString("level"));
                    info.put("zy_type_id", device.getString("devTypeId"));
                    placed.add(info);
                }
            }
            JSONObject item = new JSONObject(true);
            item.put("name", node.getString("level4"));
            item.put("device_info", placed);
            classes.add(item);
        }
        return classes;
    }

    private Object addNode(User user, StandInServer.Call call) {
        int level = level(call);
        if (level < 1 || level > 4 || call.param("level" + level).isEmpty()) {
            return reply(400, "node name is empty", null);
        }
        if (node(user, level, names(call)) != null) {
            return reply(409, "node already exists", null);
        }
        if (level > 1 && node(user, level - 1, names(call)) == null && !call.param("level" + (level - 1)).isEmpty()) {
            return reply(404, "parent node not found", null);
        }
        user.nodes.add(path(level, names(call)));
        return ok(null);
    }

    private Object withNode(User user, StandInServer.Call call, int level, Handler then) {
        return node(user, level, names(call)) == null ? reply(404, "node not found", null) : then.answer(user, call);
    }

    /** Removes the node and everything under it; devices mounted there leave it. */
    private Object deleteNode(User user, StandInServer.Call call) {
        int level = level(call);
        String[] names = names(call);
        user.nodes.removeIf(node -> node.getIntValue("level") >= level && at(node, level, names));
        for (JSONObject device : devicesOf(user).toJavaList(JSONObject.class)) {
            JSONObject stored = devices.get(device.getString("keyhash"));
            if (at(stored, level, names)) {
                for (int i = level; i <= 4; i++) {
                    stored.remove("level" + i);
                }
            }
        }
        return ok(null);
    }

    /** Renames the node; the nodes and devices under it follow. */
    private Object renameNode(User user, StandInServer.Call call) {
        int level = level(call);
        String name = call.param("modifyLevel");
        if (name.isEmpty()) {
            return reply(400, "node name is empty", null);
        }
        String[] names = names(call);
        List<JSONObject> placed = new ArrayList<>(user.nodes);
        for (JSONObject device : devicesOf(user).toJavaList(JSONObject.class)) {
            placed.add(devices.get(device.getString("keyhash")));
        }
        for (JSONObject item : placed) {
            if (at(item, level, names) && item.getString("level" + level) != null) {
                item.put("level" + level, name);
            }
        }
        return ok(null);
    }

    /** Mounts the device under the path level1..level(mountLevel-1); a path must be a node of the user's tree. */
    private Object mount(User user, StandInServer.Call call) {
        return found(user, call, device -> {
            String[] names = names(call);
            int depth = 0;
            for (int i = 0; i < 4; i++) {
                if (!names[i].isEmpty()) {
                    depth = i + 1;
                }
            }
            if (depth > 0 && node(user, depth, names) == null) {
                return reply(404, "node not found", null);
            }
            for (int i = 0; i < 4; i++) {
                device.put("level" + (i + 1), names[i].isEmpty() ? null : names[i]);
            }
            return ok(null);
        });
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
