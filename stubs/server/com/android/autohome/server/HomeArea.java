// Stand-in for the backend's home area: each user's devices (query, add, rename, icon), the icon
// and device-type catalogues, activation of a type-26 device, the parameter lists of each BLE type
// and the scanned-goods store (product, order page, order, motor binding). Other areas read a user's devices with
// devices(mobile) and a device by id with device(deviceId); tests add hardware with addHardware.
// The device list answers each entry with its current remotes and expiry (Dev4gArea.listData); a
// device's record holds the remote code types of its product (codeTypes), set when it is added.
package com.android.autohome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeArea implements StandInServer.Area {

    private static final int ICON_PAGE = 12;

    private StandInServer server;
    private int nextId = 5000;
    private final java.util.Random random = new java.util.Random();
    /** ctwing_device_id -> hardware that may be added (device_type). */
    private final Map<String, JSONObject> hardware = new LinkedHashMap<>();
    /** device_id -> owner's mobile. */
    private final Map<String, String> owners = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> devices = new LinkedHashMap<>();
    /** lianba_type -> its parameters, in the order the server lists them. */
    public final Map<String, List<JSONObject>> params = new LinkedHashMap<>();
    public final List<String> icons = new ArrayList<>();
    public final Map<String, JSONObject> activations = new LinkedHashMap<>();
    public final Map<String, JSONObject> products = new LinkedHashMap<>();
    public final List<JSONObject> orders = new ArrayList<>();
    /** product_unique -> the motor bound to a user. */
    public final Map<String, JSONObject> motors = new LinkedHashMap<>();
    /** zy_type_id -> the remote code types its product takes (telecontrol_types); other products take those of "". */
    public final Map<String, List<String>> codeTypes = new LinkedHashMap<>();

    public HomeArea() {
        // The BLE types (characters 20-21 of bluetooth_pwd) whose settings open the parameter screen.
        for (String type : new String[]{"A5", "B0", "B1", "B2"}) {
            addParam(type, "0027", "Sensitivity", "Obstacle sensitivity", "2", "1", "3", "1", "Low", "Middle", "High");
            addParam(type, "0028", "Run time", "Seconds the motor may run", "30", "5", "120", "2");
        }
        codeTypes.put("", java.util.Arrays.asList("20"));
        codeTypes.put("26", java.util.Arrays.asList("10", "20"));
    }

    /** Hardware that exists and can be added by scanning its code; returns its keyhash. */
    public synchronized String addHardware(String ctwingDeviceId, String deviceType) {
        hardware.put(ctwingDeviceId, obj("device_type", deviceType));
        return ctwingDeviceId;
    }

    /** The accounts that have a device list. */
    public synchronized List<String> mobiles() {
        return new ArrayList<>(devices.keySet());
    }

    public synchronized List<JSONObject> devices(String mobile) {
        return devices.computeIfAbsent(mobile, k -> new ArrayList<>());
    }

    public synchronized JSONObject device(String deviceId) {
        for (List<JSONObject> list : devices.values()) {
            for (JSONObject d : list) {
                if (deviceId.equals(d.getString("device_id"))) return d;
            }
        }
        return null;
    }

    /** Adds a device to the user's list as the app's add call would; returns the list entry. */
    public synchronized JSONObject addDevice(String mobile, String ctwingDeviceId, String name, String deviceType) {
        return addDevice(mobile, ctwingDeviceId, ctwingDeviceId, name, deviceType, "26", "");
    }

    /** The list entry of a new device: serial is the scanned code, ctwingDeviceId the device's cloud id. */
    public synchronized JSONObject addDevice(String mobile, String ctwingDeviceId, String serial, String name, String deviceType,
                                             String zyTypeId, String bluetoothPwd) {
        String deviceId = String.valueOf(nextId++);
        JSONObject device = obj("device_id", deviceId, "device_name", name, "device_type", deviceType,
                "zy_type_id", zyTypeId, "device_status", "1", "device_icon", icons.get(0), "device_seria", serial,
                "bluetooth_pwd", bluetoothPwd, "device_validate_code", String.valueOf(100000 + random.nextInt(900000)));
        device.put("device_telecontrol", new JSONArray());
        JSONObject info = obj("device_id", deviceId, "expiration_time", String.valueOf(System.currentTimeMillis() / 1000 + 10L * 365 * 86400),
                "bluetooth_pwd", bluetoothPwd, "ctwing_device_id", ctwingDeviceId, "wifi_name", "");
        info.put("telecontrol_types", new JSONArray(new ArrayList<>(codeTypes.getOrDefault(zyTypeId, codeTypes.get("")))));
        JSONObject entry = obj("relation_id", String.valueOf(nextId++), "device_id", deviceId,
                "uid", mobile, "device_user_right", "1");
        entry.put("camera_right", new JSONArray());
        entry.put("device", device);
        entry.put("device_info", info);
        entry.put("ground_push_information", obj("use_type", "1"));
        owners.put(deviceId, mobile);
        devices(mobile).add(entry);
        return entry;
    }

    /** The list entry whose device has this cloud id or serial (any user's), or null. */
    public synchronized JSONObject byCode(String code) {
        for (List<JSONObject> list : devices.values()) {
            for (JSONObject d : list) {
                if (code.equals(d.getJSONObject("device_info").getString("ctwing_device_id"))
                        || code.equals(d.getJSONObject("device").getString("device_seria"))) return d;
            }
        }
        return null;
    }

    /** set_mode 1 picks one of choices (default_val is its 1-based position), 2 is typed, 3 a switch. */
    public synchronized void addParam(String type, String pk, String name, String dec, String def, String min, String max,
                                      String setMode, String... choices) {
        JSONObject param = obj("pk", pk, "parameter_name", name, "dec", dec, "default_val", def, "min_val", min,
                "max_val", max, "set_mode", setMode);
        List<JSONObject> list = params.computeIfAbsent(type, k -> new ArrayList<>());
        param.put("sort", String.valueOf(list.size() + 1));
        param.put("instruction_set", new JSONArray(new ArrayList<>(java.util.Arrays.asList((Object[]) choices))));
        list.add(param);
    }

    public synchronized JSONObject addProduct(String id, String name, String price, String postage, int stock) {
        JSONObject p = obj("product_id", id, "store_name", name, "price", price, "postage", postage,
                "image", server.picture("p" + id + ".png"), "des", "<p>" + name + "</p>", "sales", "0");
        p.put("stock", stock);
        JSONArray slider = new JSONArray();
        slider.add(p.getString("image"));
        p.put("slider_image", slider);
        products.put(id, p);
        return p;
    }

    @Override
    public void register(StandInServer s) {
        server = s;
        for (int i = 1; i <= 14; i++) {
            icons.add(s.picture("icon" + i + ".png"));
        }
        addProduct("4", "Tubular motor", "399.00", "8.00", 20);
        on("/device/Index/deviceList", (mobile, c) -> {
            JSONArray list = new JSONArray();
            for (JSONObject entry : new ArrayList<>(devices(mobile))) {
                list.add(server.area(Dev4gArea.class).listData(mobile, entry));
            }
            return StandInServer.ok(list);
        });
        on("/device/lianba/query", (mobile, c) -> query(mobile, c.param("ctwing_device_id")));
        on("/device/lianba/addLianba", this::add);
        on("/device/lianba/editLianba", this::edit);
        on("/app/device/deviceIconList", (mobile, c) -> {
            int page = Math.max(1, parseInt(c.param("page_now")));
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * ICON_PAGE; i < Math.min(icons.size(), page * ICON_PAGE); i++) {
                JSONObject icon = obj("icon_url", icons.get(i));
                icon.put("icon_id", i + 1);
                list.add(icon);
            }
            return StandInServer.ok(list);
        });
        on("/app/device/deviceTypeList", (mobile, c) -> {
            JSONObject result = new JSONObject(true);
            JSONArray door = new JSONArray();
            door.add(obj("device_type_id", "1", "device_type_name", "Door controller", "device_type_icon", icons.get(0)));
            JSONArray camera = new JSONArray();
            camera.add(obj("device_type_id", "2", "device_type_name", "Camera", "device_type_icon", icons.get(1)));
            result.put("deviceDoor", door);
            result.put("deviceCamera", camera);
            return StandInServer.ok(result);
        });
        on("/app/lianba/activeLianba", (mobile, c) -> {
            for (String key : new String[]{"lianba_id", "user_name", "user_phone", "address", "menpai"}) {
                if (c.param(key).isEmpty()) return StandInServer.fail("Missing " + key);
            }
            if (activations.containsKey(c.param("lianba_id"))) return StandInServer.fail("The device is already activated");
            activations.put(c.param("lianba_id"), new JSONObject(new LinkedHashMap<>(c.params)));
            JSONObject entry = device(c.param("lianba_id"));
            if (entry != null) {
                entry.getJSONObject("ground_push_information").put("active_time", System.currentTimeMillis() / 1000);
            }
            return StandInServer.envelope(200, "Activated", "");
        });
        on("/app/lianba/getParamList", (mobile, c) -> {
            JSONObject page = StandInServer.ok(new JSONArray(new ArrayList<>(params.getOrDefault(c.param("lianba_type"), new ArrayList<>()))));
            page.put("page_total", 1);
            return page;
        });
        on("/app/store/activityProductInfo", (mobile, c) -> {
            JSONObject p = products.get(c.param("product_id"));
            return p == null ? StandInServer.fail("The product does not exist") : StandInServer.ok(p);
        });
        on("/app/store/activityOrderPage", (mobile, c) -> {
            JSONObject p = products.get(c.param("product_id"));
            if (p == null) return StandInServer.fail("The product does not exist");
            JSONObject result = new JSONObject(true);
            result.put("product_info", obj("store_name", p.getString("store_name"), "image", p.getString("image"),
                    "activity_price", p.getString("price")));
            result.put("total_products_money", p.getString("price"));
            result.put("total_postage", p.getString("postage"));
            result.put("total_pay_money", new java.math.BigDecimal(p.getString("price")).add(new java.math.BigDecimal(p.getString("postage"))).toPlainString());
            JSONArray uses = new JSONArray();
            uses.add("Garage door");
            uses.add("Shop shutter");
            result.put("motor_uses", uses);
            return StandInServer.ok(result);
        });
        on("/app/store/saveActivityOrder", (mobile, c) -> {
            JSONObject p = products.get(c.param("product_id"));
            if (p == null) return StandInServer.fail("The product does not exist");
            if (c.param("nickname").isEmpty() || c.param("phone_number").isEmpty()) return StandInServer.fail("Enter the name and phone number");
            if (c.param("address_id").isEmpty() && c.param("address_detail").isEmpty()) return StandInServer.fail("Choose an address");
            if (p.getIntValue("stock") <= 0) return StandInServer.fail("Out of stock");
            p.put("stock", p.getIntValue("stock") - 1);
            JSONObject order = new JSONObject(new LinkedHashMap<>(c.params));
            order.put("order_id", String.valueOf(nextId++));
            order.put("mobile", mobile);
            order.put("paid", false);
            orders.add(order);
            return StandInServer.ok(obj("order_id", order.getString("order_id")));
        });
        on("/app/store/saveBindingMotor", (mobile, c) -> {
            String code = c.param("product_unique");
            if (code.isEmpty() || c.param("nickname").isEmpty()) return StandInServer.fail("Enter the code and the name");
            if (motors.containsKey(code)) return StandInServer.fail("The motor is already bound");
            JSONObject motor = new JSONObject(new LinkedHashMap<>(c.params));
            motor.put("mobile", mobile);
            motors.put(code, motor);
            return StandInServer.envelope(200, "Bound", "");
        });
    }

    private Object query(String mobile, String ctwingId) {
        if (!hardware.containsKey(ctwingId)) return unknown();
        JSONObject result = new JSONObject(true);
        JSONObject bound = byCode(ctwingId);
        String owner = bound == null ? null : owners.get(bound.getString("device_id"));
        result.put("tip", "");
        result.put("device_info", obj("device_id", "", "device_status", owner == null ? "0" : "1"));
        if (owner == null) return StandInServer.ok(result);
        result.put("device_user", obj("phone", owner, "email", ""));
        return StandInServer.envelope(400, owner.equals(mobile) ? "You have added this device" : "The device is bound by another user", result);
    }

    private Object add(String mobile, StandInServer.Call c) {
        String ctwingId = c.param("ctwing_device_id");
        JSONObject hw = hardware.get(ctwingId);
        String type = c.param("device_type_id").isEmpty() ? (hw == null ? "" : hw.getString("device_type")) : c.param("device_type_id");
        if (ctwingId.isEmpty() || type.isEmpty()) return unknown();
        if (byCode(ctwingId) != null) return StandInServer.fail("The device is already bound");
        String name = c.param("device_name").isEmpty() ? "Controller" : c.param("device_name");
        JSONObject entry = addDevice(mobile, ctwingId, c.param("device_seria").isEmpty() ? ctwingId : c.param("device_seria"), name, type,
                c.param("zy_type_id"), c.param("bluetooth_pwd"));
        if (!c.param("device_icon").isEmpty()) entry.getJSONObject("device").put("device_icon", c.param("device_icon"));
        if ("7".equals(type)) {
            CoreArea.User owner = server.area(CoreArea.class).byMobile(mobile);
            JSONObject admin = new JSONObject(true);
            admin.put("device_id", entry.getJSONObject("device").get("device_id"));
            admin.put("uid", owner.fields.get("uid"));
            admin.put("coolkit_apikey", ((JSONObject) owner.fields.get("coolkit")).getString("apikey"));
            entry.getJSONObject("device").put("device_admin_user", admin);
        }
        return StandInServer.envelope(200, "Added", entry);
    }

    /** How the backend answers a device it does not have (400 would mean "bound by another user"); Dev4gFourFragment matches this text. */
    static JSONObject unknown() {
        return StandInServer.envelope(404, "设备信息不存在", null);
    }

    private Object edit(String mobile, StandInServer.Call c) {
        JSONObject entry = null;
        for (JSONObject d : devices(mobile)) {
            if (c.param("relation_id").equals(d.getString("relation_id"))) entry = d;
        }
        if (entry == null) return StandInServer.fail("The device does not exist");
        JSONObject device = entry.getJSONObject("device");
        String type = c.param("edit_type");
        if ("3".equals(type)) {
            if (c.param("device_name").trim().isEmpty()) return StandInServer.fail("Enter a device name");
            device.put("device_name", c.param("device_name").trim());
        }
        if (("3".equals(type) || "4".equals(type)) && !c.param("device_icon").isEmpty()) {
            device.put("device_icon", c.param("device_icon"));
        } else if ("4".equals(type)) {
            return StandInServer.fail("Choose an icon");
        }
        return StandInServer.envelope(200, "Saved", "");
    }

    private interface UserEndpoint {
        Object answer(String mobile, StandInServer.Call call);
    }

    /** Registers a path answered for the signed-in user (402 otherwise). */
    private void on(String path, UserEndpoint endpoint) {
        server.on(path, c -> {
            CoreArea.User user = server.area(CoreArea.class).user(c);
            if (user == null) return StandInServer.envelope(402, "please sign in again", null);
            synchronized (this) {
                return endpoint.answer(user.mobile, c);
            }
        });
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JSONObject obj(String... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
        return o;
    }
}
