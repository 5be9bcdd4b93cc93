// Stand-in for the backend's 4G devices: device state and control commands, remotes, shares,
// timers, logs, renewal orders (which stay unpaid) and a device's last paid renewal. The devices
// themselves and each user's list entries live in HomeArea (deviceList, addLianba, editLianba
// answer there); this area keeps what belongs to one device and answers its endpoints. Tests
// create a device with addDevice(owner, name, serial) and may expire it through
// device.deviceInfo's expiration_time.
package com.android.autohome.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Dev4gArea implements StandInServer.Area {

    public static class Device {
        public final String id;
        /** HomeArea's "device" object of the list entry: name, icon, serial, type, status. */
        public final JSONObject info;
        /** HomeArea's "device_info" object: expiration_time (epoch seconds), ctwing_device_id, wifi_name. */
        public final JSONObject deviceInfo;
        public final List<JSONObject> remotes = new ArrayList<>();
        public final List<JSONObject> tasks = new ArrayList<>();
        public final List<JSONObject> logs = new ArrayList<>();
        public final List<JSONObject> commands = new ArrayList<>();

        Device(String id, JSONObject entry) {
            this.id = id;
            this.info = entry.getJSONObject("device");
            this.deviceInfo = entry.getJSONObject("device_info");
        }

        long expiration() {
            return Long.parseLong(deviceInfo.getString("expiration_time"));
        }
    }

    /** One user's list entry for a device (HomeArea's Dev4gListData object). */
    public static class Relation {
        public final String id;
        public final Device device;
        public final CoreArea.User user;
        public final JSONObject entry;

        Relation(Device device, CoreArea.User user, JSONObject entry) {
            this.id = entry.getString("relation_id");
            this.device = device;
            this.user = user;
            this.entry = entry;
        }

        /** "1" admin, "2" shared user. */
        public String right() {
            return entry.getString("device_user_right");
        }

        void right(String right) {
            entry.put("device_user_right", right);
        }
    }

    private StandInServer server;
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<Relation> relations = new ArrayList<>();
    /** Renewal orders: number -> order; none is ever paid here. */
    public final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private int nextId = 1;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("/device/lianba/getLianba", call -> withRelation(call, false, r -> StandInServer.ok(detail(r))));
        server.on("/device/lianba/delLianba", call -> withRelation(call, true, r -> {
            synchronized (this) {
                for (Relation x : relationsOf(r.device)) {
                    home().devices(x.user.mobile).remove(x.entry);
                }
                devices.remove(r.device.id);
                relations.removeIf(x -> x.device == r.device);
            }
            return StandInServer.ok("");
        }));
        server.on("/device/lianba/delLianbaOrdinary", call -> withRelation(call, false, r -> {
            synchronized (this) {
                home().devices(r.user.mobile).remove(r.entry);
                relations.remove(r);
            }
            return StandInServer.ok("");
        }));
        server.on("/device/lianba/deviceLog", call -> withRelation(call, false, r -> {
            int page = Math.max(1, parseInt(call.param("page_now"), 1));
            int size = Math.max(1, parseInt(call.param("page_size"), 10));
            List<JSONObject> logs = new ArrayList<>(r.device.logs);
            java.util.Collections.reverse(logs);
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * size; i < Math.min(logs.size(), page * size); i++) {
                list.add(logs.get(i));
            }
            JSONObject body = StandInServer.ok(list);
            body.put("page_total", Math.max(1, (logs.size() + size - 1) / size));
            return body;
        }));
        server.on("/device/lianba/writeDeviceLog", call -> withRelation(call, false, r -> {
            log(r, call.param("command_desc"));
            return StandInServer.ok("");
        }));
        server.on("/device/Command/deviceControl", call -> withRelation(call, false, r -> {
            if (expired(r.device)) {
                return StandInServer.fail("The device has expired, please renew");
            }
            if (!"1".equals(r.device.info.getString("device_status"))) {
                return StandInServer.fail("The device is offline");
            }
            String name = call.param("command_name");
            if (name.isEmpty()) {
                return StandInServer.fail("Missing command");
            }
            JSONObject command = new JSONObject(true);
            command.put("command_id", String.valueOf(nextId++));
            command.put("command_name", name);
            command.put("command_params", call.param("command_params"));
            command.put("command_content", call.param("command_content"));
            synchronized (this) {
                r.device.commands.add(command);
            }
            log(r, name + " " + call.param("command_params"));
            JSONObject result = new JSONObject(true);
            result.put("command_id", command.get("command_id"));
            return StandInServer.ok(result);
        }));
        server.on("/device/Manage/manageList", call -> withRelation(call, false, r -> {
            JSONArray list = new JSONArray();
            for (Relation x : relationsOf(r.device)) {
                JSONObject item = new JSONObject(true);
                item.put("relation_id", x.id);
                item.put("uid", x.entry.getString("uid"));
                item.put("device_user_right", x.right());
                item.put("tuya_member_id", "");
                JSONObject user = new JSONObject(true);
                user.put("phone", x.user.mobile);
                user.put("email", x.user.fields.get("email"));
                user.put("nickname", x.user.fields.get("nickname"));
                user.put("avatar", x.user.fields.get("avatar"));
                item.put("user", user);
                list.add(item);
            }
            return StandInServer.ok(list);
        }));
        server.on("/device/Manage/addAuthorization", call -> withRelation(call, true, r -> {
            List<CoreArea.User> users = new ArrayList<>();
            for (String phone : call.param("phones").split(",")) {
                if (phone.trim().isEmpty()) {
                    continue;
                }
                CoreArea.User u = core().byMobile(phone.trim());
                if (u == null) {
                    return StandInServer.fail("The account " + phone.trim() + " is not registered");
                }
                if (relationOf(r.device, u) != null) {
                    return StandInServer.fail("The account " + phone.trim() + " already has this device");
                }
                users.add(u);
            }
            if (users.isEmpty()) {
                return StandInServer.fail("Please enter a phone number");
            }
            for (CoreArea.User u : users) {
                share(r.device, u);
            }
            return StandInServer.ok("");
        }));
        server.on("/device/Manage/cancelAuthorization", call -> withRelation(call, true, r -> {
            synchronized (this) {
                for (String uid : call.param("uids").split(",")) {
                    for (Relation x : relationsOf(r.device)) {
                        if (!"1".equals(x.right()) && uid.trim().equals(x.entry.getString("uid"))) {
                            home().devices(x.user.mobile).remove(x.entry);
                            relations.remove(x);
                        }
                    }
                }
            }
            return StandInServer.ok("");
        }));
        server.on("/device/Manage/transferringAdminRights", call -> withRelation(call, true, r -> {
            for (Relation x : relationsOf(r.device)) {
                if (call.param("uids").equals(x.entry.getString("uid")) && x != r) {
                    x.right("1");
                    r.right("2");
                    return StandInServer.ok("");
                }
            }
            return StandInServer.fail("The user does not share this device");
        }));
        server.on("/device/Telecontrol/addTelecontrol", call -> withRelation(call, true, r -> {
            String name = call.param("telecontrol_name").trim();
            if (name.isEmpty()) {
                return StandInServer.fail("Please enter a name");
            }
            return StandInServer.ok(addRemote(r.device, name));
        }));
        server.on("/device/Telecontrol/editTelecontrol", call -> withRelation(call, true, r -> {
            JSONObject remote = remote(r.device, call.param("telecontrol_id"));
            if (remote == null) {
                return StandInServer.fail("The remote does not exist");
            }
            putIfGiven(remote, "telecontrol_name", call.param("telecontrol_name"));
            putIfGiven(remote, "key_num", call.param("key_num"));
            putIfGiven(remote, "telecontrol_type", call.param("telecontrol_type"));
            return StandInServer.ok("");
        }));
        server.on("/device/Telecontrol/delTelecontrol", call -> withRelation(call, true, r -> {
            JSONObject remote = remote(r.device, call.param("telecontrol_id"));
            if (remote == null) {
                return StandInServer.fail("The remote does not exist");
            }
            synchronized (this) {
                r.device.remotes.remove(remote);
            }
            return StandInServer.ok("");
        }));
        server.on("/device/Telecontrol/telecontrolList", call -> withRelation(call, false,
                r -> StandInServer.ok(new JSONArray(new ArrayList<>(r.device.remotes)))));
        server.on("/device/Timing/getList", call -> withRelation(call, false, r -> {
            JSONObject result = new JSONObject(true);
            result.put("help_url", "");
            result.put("list", new JSONArray(new ArrayList<>(r.device.tasks)));
            return StandInServer.ok(result);
        }));
        server.on("/device/Timing/editTask", this::editTask);
        server.on("/device/Timing/getInfo", call -> withRelation(call, false, r -> {
            JSONObject task = call.param("task_id").isEmpty() ? null : task(r.device, call.param("task_id"));
            if (task == null && !call.param("task_id").isEmpty()) {
                return StandInServer.fail("The timer does not exist");
            }
            JSONObject result = new JSONObject(true);
            if (task != null) {
                JSONObject info = new JSONObject(true);
                for (String k : new String[]{"task_name", "task_hour", "task_minute", "repeat", "status"}) {
                    info.put(k, task.get(k));
                }
                result.put("task_info", info);
            }
            // Every remote of the device, carrying the command the timer gives it (if any).
            JSONArray list = new JSONArray();
            for (JSONObject remote : new ArrayList<>(r.device.remotes)) {
                JSONObject item = new JSONObject(true);
                item.put("telecontrol_id", remote.getString("id"));
                item.put("ctwing_telecontrol_id", remote.get("ctwing_telecontrol_id"));
                item.put("telecontrol_name", remote.get("telecontrol_name"));
                item.put("key_num", remote.get("key_num"));
                if (task != null) {
                    for (Object o : task.getJSONArray("telecontrol_list")) {
                        if (remote.getString("id").equals(((JSONObject) o).getString("telecontrol_id"))) {
                            item.put("telecontrol_task_info", ((JSONObject) o).get("telecontrol_task_info"));
                        }
                    }
                }
                list.add(item);
            }
            result.put("telecontrol_list", list);
            return StandInServer.ok(result);
        }));
        server.on("/device/Timing/deleteTask", call -> withRelation(call, true, r -> {
            JSONObject task = task(r.device, call.param("task_id"));
            if (task == null) {
                return StandInServer.fail("The timer does not exist");
            }
            synchronized (this) {
                r.device.tasks.remove(task);
            }
            return StandInServer.ok("");
        }));
        server.on("/device/Timing/switchTask", call -> withRelation(call, true, r -> {
            JSONObject task = task(r.device, call.param("task_id"));
            if (task == null) {
                return StandInServer.fail("The timer does not exist");
            }
            task.put("status", call.param("time_status"));
            return StandInServer.ok("");
        }));
        server.on("/app/free/getServiceTime", call -> {
            // the 4G pages compare int_time with an expiry; ConfirmInstallActivity shows string_time
            long now = System.currentTimeMillis();
            JSONObject result = new JSONObject(true);
            result.put("int_time", now / 1000);
            result.put("string_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(now)));
            return StandInServer.ok(result);
        });
        server.on("/device/Renewal/lists", call -> {
            if (core().user(call) == null) {
                return StandInServer.envelope(402, "Please sign in", null);
            }
            // The packages MineArea holds come first, then one-year and two-year packages for each
            // device type the caller has.
            JSONArray list = new JSONArray();
            list.addAll(server.area(MineArea.class).packages);
            java.util.Set<String> types = new java.util.LinkedHashSet<>();
            for (JSONObject entry : home().devices(core().user(call).mobile)) {
                types.add(entry.getJSONObject("device").getString("zy_type_id"));
            }
            for (String type : types) {
                list.add(pack(type, type + "-1", 12000, 365, "One year"));
                list.add(pack(type, type + "-2", 22000, 730, "Two years"));
            }
            return StandInServer.ok(list);
        });
        server.on("/device/Renewal/equipmentMix", this::renewalOrder);
        server.on("/app/zy/getLastRenewal", call -> {
            if (core().user(call) == null) {
                return StandInServer.envelope(402, "Please sign in", null);
            }
            // The package of the device's last paid order (a test marks an order paid), as the
            // order's renewal_info row has it.
            JSONObject last = null;
            synchronized (this) {
                for (JSONObject order : orders.values()) {
                    for (Object row : order.getJSONArray("renewal_info")) {
                        JSONObject item = (JSONObject) row;
                        if (order.getBooleanValue("paid") && call.param("device_serial").equals(item.getString("device_serial"))) {
                            last = new JSONObject(true);
                            last.put("chargeId", item.getString("chargeId"));
                            last.put("activeTime", item.getIntValue("activeTime"));
                            last.put("equipment_aging", item.getString("equipment_aging"));
                        }
                    }
                }
            }
            return last == null ? StandInServer.fail("The device has not been renewed") : StandInServer.ok(last);
        });
    }

    /** Binds a new 4G device to owner as admin (in HomeArea's lists); returns the relation. */
    public synchronized Relation addDevice(CoreArea.User owner, String name, String serial) {
        JSONObject entry = home().addDevice(owner.mobile, serial, name, "1");
        Device device = new Device(entry.getString("device_id"), entry);
        devices.put(device.id, device);
        Relation relation = new Relation(device, owner, entry);
        relations.add(relation);
        return relation;
    }

    /** Shares the device with user as a non-admin: the device joins the user's list; returns the relation. */
    public synchronized Relation share(Device device, CoreArea.User user) {
        Relation owner = relationsOf(device).get(0);
        for (Relation x : relationsOf(device)) {
            if ("1".equals(x.right())) {
                owner = x;
            }
        }
        JSONObject entry = new JSONObject(true);
        entry.putAll(owner.entry);
        entry.put("relation_id", String.valueOf(nextId++));
        entry.put("uid", user.mobile);
        entry.put("device_user_right", "2");
        entry.put("camera_right", new JSONArray());
        home().devices(user.mobile).add(entry);
        Relation relation = new Relation(device, user, entry);
        relations.add(relation);
        return relation;
    }

    /** Adds a three-key remote to the device; returns it. */
    public synchronized JSONObject addRemote(Device device, String name) {
        JSONObject remote = new JSONObject(true);
        remote.put("id", String.valueOf(nextId++));
        remote.put("device_id", device.id);
        remote.put("telecontrol_name", name);
        remote.put("key_num", "3");
        remote.put("telecontrol_type", "1");
        remote.put("camera_id", "");
        remote.put("ctwing_telecontrol_id", remote.get("id"));
        device.remotes.add(remote);
        return remote;
    }

    public synchronized List<Relation> relationsOf(Device device) {
        List<Relation> list = new ArrayList<>();
        for (Relation r : relations) {
            if (r.device == device) {
                list.add(r);
            }
        }
        return list;
    }

    public synchronized Device device(String id) {
        return devices.get(id);
    }

    /** The device as Dev4gListData (the home list and Dev4GMainActivity's "dataBean"): its remotes as they are now. */
    public synchronized JSONObject listData(Relation r) {
        r.entry.getJSONObject("device").put("device_telecontrol", new JSONArray(new ArrayList<>(r.device.remotes)));
        return r.entry;
    }

    /** listData for one entry of the user's HomeArea list. */
    public synchronized JSONObject listData(String mobile, JSONObject entry) {
        Relation r = relation(core().byMobile(mobile), entry.getString("device_id"));
        return r == null ? entry : listData(r);
    }

    /** The device detail as getLianba answers it (Dev4gDetailBean.ResultBean). */
    public synchronized JSONObject detail(Relation r) {
        Device d = r.device;
        JSONObject result = new JSONObject(true);
        result.put("device_id", d.id);
        for (String k : new String[]{"device_name", "device_icon", "device_status", "device_seria", "device_type", "zy_type_id"}) {
            result.put(k, d.info.get(k));
        }
        result.put("device_validate_code", d.info.get("device_validate_code"));
        result.put("camera_right", r.entry.get("camera_right"));
        JSONObject info = new JSONObject(true);
        info.put("expiration_time", d.deviceInfo.getString("expiration_time"));
        info.put("device_id", d.id);
        info.put("ctwing_device_id", d.deviceInfo.get("ctwing_device_id"));
        info.put("bluetooth", "");
        info.put("bluetooth_pwd", d.deviceInfo.get("bluetooth_pwd"));
        info.put("signal_value", "");
        info.put("wifi_name", d.deviceInfo.get("wifi_name"));
        info.put("telecontrol_types", d.deviceInfo.get("telecontrol_types"));
        JSONObject product = new JSONObject(true);
        product.put("telecontrol_num", "4");
        product.put("tup_is_through", "0");
        info.put("device_product", product);
        result.put("device_info", info);
        JSONObject admin = new JSONObject(true);
        for (Relation x : relationsOf(d)) {
            if ("1".equals(x.right())) {
                admin.put("uid", x.entry.getString("uid"));
                admin.put("device_user_right", "1");
            }
        }
        result.put("admin_info", admin);
        result.put("ground_push_information", groundPush());
        JSONObject par = new JSONObject(true);
        par.put("device_id", d.id);
        par.put("relation_id", r.id);
        result.put("request_par", par);
        result.put("device_telecontrol", new JSONArray(new ArrayList<>(d.remotes)));
        return result;
    }

    private Object editTask(StandInServer.Call call) {
        return withRelation(call, true, r -> {
            String name = call.param("task_name").trim();
            if (name.isEmpty()) {
                return StandInServer.fail("Please enter a name");
            }
            int hour = parseInt(call.param("task_hour"), -1);
            int minute = parseInt(call.param("task_minute"), -1);
            if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
                return StandInServer.fail("Please choose a time");
            }
            JSONArray commands;
            try {
                commands = call.param("json_task_info").isEmpty() ? new JSONArray() : JSON.parseArray(call.param("json_task_info"));
            } catch (RuntimeException e) {
                return StandInServer.fail("Bad timer commands");
            }
            JSONObject task = call.param("task_id").isEmpty() ? null : task(r.device, call.param("task_id"));
            if (task == null) {
                task = new JSONObject(true);
                task.put("id", String.valueOf(nextId++));
                synchronized (this) {
                    r.device.tasks.add(task);
                }
            }
            task.put("task_name", name);
            task.put("task_hour", String.format("%02d", hour));
            task.put("task_minute", String.format("%02d", minute));
            task.put("repeat", call.param("repeat"));
            task.put("status", call.param("time_status").isEmpty() ? "1" : call.param("time_status"));
            JSONArray remotes = new JSONArray();
            for (Object o : commands) {
                JSONObject c = (JSONObject) o;
                JSONObject remote = remote(r.device, c.getString("telecontrol_id"));
                JSONObject item = new JSONObject(true);
                item.put("telecontrol_id", c.getString("telecontrol_id"));
                item.put("ctwing_telecontrol_id", c.getString("telecontrol_id"));
                item.put("telecontrol_name", remote == null ? "" : remote.get("telecontrol_name"));
                item.put("key_num", remote == null ? "3" : remote.get("key_num"));
                JSONObject info = new JSONObject(true);
                info.put("command_name", c.getString("command_name"));
                info.put("command_content", c.getString("command_content"));
                info.put("command_params", c.getString("command_params"));
                item.put("telecontrol_task_info", info);
                remotes.add(item);
            }
            task.put("telecontrol_list", remotes);
            return StandInServer.ok("");
        });
    }

    private Object renewalOrder(StandInServer.Call call) {
        CoreArea.User user = core().user(call);
        if (user == null) {
            return StandInServer.envelope(402, "Please sign in", null);
        }
        JSONArray items;
        try {
            items = JSON.parseArray(call.param("renewal_info"));
        } catch (RuntimeException e) {
            items = null;
        }
        if (items == null || items.isEmpty()) {
            return StandInServer.fail("Please choose a package");
        }
        String number = "R" + (nextId++);
        JSONObject order = new JSONObject(true);
        order.put("renewal_number", number);
        order.put("renewal_info", items);
        order.put("pay_type", call.param("pay_type"));
        order.put("paid", false);
        synchronized (this) {
            orders.put(number, order);
        }
        JSONObject result = new JSONObject(true);
        result.put("renewal_number", number);
        if ("1".equals(call.param("pay_type"))) {
            result.put("pay_data", "order_no=" + number);
        } else {
            JSONObject payData = new JSONObject(true);
            payData.put("appid", "");
            payData.put("partnerid", "");
            payData.put("prepayid", number);
            payData.put("package", "Sign=WXPay");
            payData.put("noncestr", number);
            payData.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            payData.put("sign", "");
            result.put("pay_data", payData);
        }
        return StandInServer.ok(result);
    }

    private interface RelationAction {
        Object run(Relation r);
    }

    /** Resolves the caller's relation to the device named by relation_id/device_id. */
    private Object withRelation(StandInServer.Call call, boolean adminOnly, RelationAction action) {
        CoreArea.User user = core().user(call);
        if (user == null) {
            return StandInServer.envelope(402, "Please sign in", null);
        }
        Relation r = relation(user, call.param("device_id"));
        if (r == null) {
            return StandInServer.fail("The device does not exist or was removed");
        }
        if (adminOnly && !"1".equals(r.right())) {
            return StandInServer.fail("Only the administrator can do this");
        }
        return action.run(r);
    }

    private synchronized Relation relationOf(Device device, CoreArea.User user) {
        return relation(user, device.id);
    }

    /** The user's relation to a device, found in (or first taken from) the user's HomeArea list. */
    private synchronized Relation relation(CoreArea.User user, String deviceId) {
        for (Relation r : relations) {
            if (r.user == user && r.device.id.equals(deviceId)) {
                return r;
            }
        }
        for (JSONObject entry : home().devices(user.mobile)) {
            if (deviceId.equals(entry.getString("device_id"))) {
                Device device = devices.computeIfAbsent(deviceId, id -> new Device(id, entry));
                Relation r = new Relation(device, user, entry);
                relations.add(r);
                return r;
            }
        }
        return null;
    }

    private synchronized JSONObject remote(Device device, String id) {
        for (JSONObject r : device.remotes) {
            if (r.getString("id").equals(id)) {
                return r;
            }
        }
        return null;
    }

    private synchronized JSONObject task(Device device, String id) {
        for (JSONObject t : device.tasks) {
            if (t.getString("id").equals(id)) {
                return t;
            }
        }
        return null;
    }

    private synchronized void log(Relation r, String text) {
        JSONObject log = new JSONObject(true);
        long now = System.currentTimeMillis() / 1000;
        log.put("do_time", String.valueOf(now));
        log.put("do_time_text", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(now * 1000)));
        log.put("type_text", r.user.mobile + " " + text);
        r.device.logs.add(log);
        server.area(LianbaArea.class).clockIn(r.device.deviceInfo.getString("ctwing_device_id"), r.user);
    }

    private static boolean expired(Device d) {
        return d.expiration() < System.currentTimeMillis() / 1000;
    }

    private static JSONObject groundPush() {
        JSONObject g = new JSONObject(true);
        g.put("use_type", "0");
        g.put("active_time", 0);
        g.put("buy_time", 0);
        return g;
    }

    private static JSONObject pack(String type, String id, int price, int days, String mark) {
        JSONObject p = new JSONObject(true);
        p.put("chargeId", id);
        p.put("devTypeId", type);
        p.put("price", price);
        p.put("saveTime", days);
        p.put("activeTime", days);
        p.put("discountInfo", "");
        p.put("mark", mark);
        return p;
    }

    private static void putIfGiven(JSONObject o, String key, String value) {
        if (!value.isEmpty()) {
            o.put(key, value);
        }
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private HomeArea home() {
        return server.area(HomeArea.class);
    }

    private CoreArea core() {
        return server.area(CoreArea.class);
    }
}
