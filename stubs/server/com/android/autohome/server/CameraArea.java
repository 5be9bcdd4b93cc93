// Stand-in for the backend's camera endpoints: adding an EZVIZ camera by serial and verification
// code (checked against the cloud stand-in, EzvizArea; a serial off the white list costs a fee),
// the camera list that the Home grid and the share screens read, a camera's users and their rights,
// pairing a camera with a 4G device's remote (the remote's camera and the device entry's
// camera_right, through HomeArea and Dev4gArea), and cloud storage: packages, orders (which stay
// unpaid), recordings by time and the SD card state.
// Other areas read cameras with camera(serial), relationsOf(user) and relationsOf(camera); tests add
// one with addCamera(owner, name, serial, code) and recordings to a camera's lists.
package com.android.autohome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CameraArea implements StandInServer.Area {

    public static class Camera {
        public final String id;
        public final String serial;
        public final String code;
        public final int type;
        public String name;
        /** End of the cloud storage bought, epoch ms; 0 if none. */
        public long cloudExpire;
        /** Recordings as {start, end} in epoch ms. */
        public final List<long[]> cloudVideos = new ArrayList<>();
        public final List<long[]> sdVideos = new ArrayList<>();
        /** SD card state: "0" normal, "1" faulty, "2" unformatted, "3" formatting, "" none. */
        public String disk = "0";

        Camera(String id, String serial, String code, int type, String name) {
            this.id = id;
            this.serial = serial;
            this.code = code;
            this.type = type;
            this.name = name;
        }
    }

    /** One user's access to a camera: right 1 administrator, 2 user. */
    public static class Relation {
        public final String id;
        public final Camera camera;
        public final CoreArea.User user;
        public int right;

        Relation(String id, Camera camera, CoreArea.User user, int right) {
            this.id = id;
            this.camera = camera;
            this.user = user;
            this.right = right;
        }
    }

    private StandInServer server;
    private int nextId = 7000;
    private final Map<String, Camera> cameras = new LinkedHashMap<>();
    private final List<Relation> relations = new ArrayList<>();
    /** Serials the backend lets users add without the white-list fee. */
    public final Set<String> whiteList = new LinkedHashSet<>();
    public String whiteListFee = "30.00";
    public final List<JSONObject> packages = new ArrayList<>();
    /** Cloud storage orders; none is ever paid here. */
    public final List<JSONObject> orders = new ArrayList<>();

    public CameraArea() {
        packages.add(obj("package_id", "1", "package_dec", "7-day rolling cloud recording", "package_price", "9.90", "service_time", "30 days"));
        packages.add(obj("package_id", "2", "package_dec", "30-day rolling cloud recording", "package_price", "99.00", "service_time", "1 year"));
    }

    /** A camera (registered with the cloud if new) that the owner has added, as the add call would; returns it. */
    public synchronized Camera addCamera(CoreArea.User owner, String name, String serial, String code) {
        if (server.area(EzvizArea.class).hardware(serial) == null) {
            server.area(EzvizArea.class).addHardware(serial, code);
        }
        whiteList.add(serial);
        Camera camera = new Camera(String.valueOf(nextId++), serial, code, 1, name);
        cameras.put(camera.id, camera);
        relate(camera, owner, 1);
        return camera;
    }

    public synchronized Relation relate(Camera camera, CoreArea.User user, int right) {
        Relation r = new Relation(String.valueOf(nextId++), camera, user, right);
        relations.add(r);
        return r;
    }

    public synchronized Camera camera(String serial) {
        for (Camera c : cameras.values()) {
            if (c.serial.equalsIgnoreCase(serial) || c.id.equals(serial)) {
                return c;
            }
        }
        return null;
    }

    public synchronized List<Relation> relationsOf(CoreArea.User user) {
        List<Relation> list = new ArrayList<>();
        for (Relation r : relations) {
            if (r.user == user) {
                list.add(r);
            }
        }
        return list;
    }

    public synchronized List<Relation> relationsOf(Camera camera) {
        List<Relation> list = new ArrayList<>();
        for (Relation r : relations) {
            if (r.camera == camera) {
                list.add(r);
            }
        }
        return list;
    }

    /** Removes a user's access; an administrator's removal deletes the camera for everyone. */
    public synchronized void remove(Relation r) {
        if (r.right == 1) {
            relations.removeIf(x -> x.camera == r.camera);
            cameras.remove(r.camera.id);
        } else {
            relations.remove(r);
        }
    }

    /** The camera as the camera lists give it (CameraBottomListBean.ResultBean). */
    public synchronized JSONObject item(Relation r) {
        Camera c = r.camera;
        EzvizArea.Hardware h = server.area(EzvizArea.class).hardware(c.serial);
        JSONObject item = obj("device_id", c.id, "device_seria", c.serial, "device_name", c.name,
                "device_icon", server.picture("camera.png"), "relation_id", r.id,
                "device_user_right", String.valueOf(r.right), "device_validate_code", c.code,
                "user_count", String.valueOf(relationsOf(c).size()), "classes_name", "", "scene_name", "", "ssid", "");
        item.put("device_type", c.type);
        item.put("device_status", h != null && h.online ? 1 : 0);
        item.put("classes_id", 0);
        return item;
    }

    @Override
    public void register(StandInServer s) {
        server = s;
        on("/app/Ys/isAllowCameraSerial", (u, c) -> {
            JSONObject result = whiteList.contains(c.param("device_serial")) ? obj("code", "200") : fee();
            return StandInServer.ok(result);
        });
        on("/app/Ys/addDevice", this::add);
        on("/app/Ys/deleteYsDevice", (u, c) -> {
            Relation r = mine(u, c.param("relation_id"));
            if (r == null) {
                return StandInServer.fail("The camera does not exist or was removed");
            }
            remove(r);
            return StandInServer.envelope(200, "Deleted", "");
        });
        on("/app/ys/isHaveDevice2", (u, c) -> {
            CoreArea.User user = c.param("phone").isEmpty() ? u : server.area(CoreArea.class).byMobile(c.param("phone"));
            Camera camera = camera(c.param("device_seria"));
            Relation r = user == null || camera == null ? null : relation(user, camera);
            return StandInServer.ok(r == null ? 1 : r.right == 1 ? 2 : 3);
        });
        on("/app/ys/getYsAccessToken", (u, c) -> StandInServer.ok(obj("accessToken", EzvizArea.tokenOf(u))));
        on("/app/user/getCameraList", (u, c) -> {
            JSONArray list = new JSONArray();
            for (Relation r : relationsOf(u)) {
                if (!"yes".equals(c.param("is_only_manager")) || r.right == 1) {
                    list.add(item(r));
                }
            }
            return StandInServer.ok(list);
        });
        on("/app/device/manageList", (u, c) -> {
            Camera camera = cameras.get(c.param("device_id"));
            Relation own = camera == null ? null : relation(u, camera);
            if (own == null) {
                return StandInServer.fail("The camera does not exist or was removed");
            }
            JSONArray list = new JSONArray();
            for (Relation r : relationsOf(camera)) {
                JSONObject user = obj("uid", String.valueOf(r.user.fields.get("uid")), "relation_id", r.id,
                        "nickname", String.valueOf(r.user.fields.get("nickname")), "avatar", "", "phone", r.user.mobile);
                user.put("device_user_right", r.right);
                list.add(user);
            }
            JSONObject result = new JSONObject(true);
            result.put("device_user_right", own.right);
            result.put("list", list);
            return StandInServer.ok(result);
        });
        on("/app/device/delYsManage", (u, c) -> {
            Relation r = relation(c.param("relation_id"));
            if (r == null || !isAdmin(u, r.camera) || r.right == 1) {
                return StandInServer.fail("Only the administrator can remove users");
            }
            relations.remove(r);
            return StandInServer.envelope(200, "Removed", "");
        });
        on("/app/device/setAdmin202103", (u, c) -> {
            Relation r = relation(c.param("relation_id"));
            if (r == null || !isAdmin(u, r.camera)) {
                return StandInServer.fail("Only the administrator can transfer");
            }
            for (Relation other : relationsOf(r.camera)) {
                other.right = 2;
            }
            r.right = 1;
            return StandInServer.envelope(200, "Transferred", "");
        });
        on("/device/Camera/bindCamera", (u, c) -> pair(u, c, true));
        on("/device/Camera/unBindCamera", (u, c) -> pair(u, c, false));
        on("/app/clouds/getCloudInfo", (u, c) -> withCamera(u, c, r -> {
            JSONObject result = obj("deviceSerial", r.camera.serial, "status", r.camera.cloudExpire > System.currentTimeMillis() ? "1" : "0");
            result.put("expireTime", r.camera.cloudExpire);
            return StandInServer.ok(result);
        }));
        on("/app/clouds/getCloudStoragePage", (u, c) -> {
            JSONArray list = new JSONArray();
            list.add(obj("dec_content", "Recordings are kept in the cloud, even if the camera or its card is lost."));
            list.add(obj("dec_content", "Watch any recording from your phone, wherever you are."));
            return StandInServer.ok(list);
        });
        on("/app/clouds/getCloudStoragePackagePage", (u, c) -> {
            JSONObject result = obj("agreement_url", server.url() + "/doc/cloud_storage");
            result.put("list", new JSONArray(new ArrayList<>(packages)));
            return StandInServer.ok(result);
        });
        on("/app/clouds/payForCloudStorage", (u, c) -> withCamera(u, c, r -> {
            JSONObject pack = null;
            for (JSONObject p : packages) {
                if (p.getString("package_id").equals(c.param("package_id"))) {
                    pack = p;
                }
            }
            if (pack == null) {
                return StandInServer.fail("Please choose a package");
            }
            JSONObject order = obj("order_no", "CS" + nextId++, "device_serial", r.camera.serial, "package_id", pack.getString("package_id"),
                    "price", pack.getString("package_price"), "pay_type", c.param("pay_type"), "mobile", u.mobile);
            order.put("paid", false);
            orders.add(order);
            return StandInServer.ok(obj("appid", "", "partnerid", "", "prepayid", order.getString("order_no"), "package", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", ""));
        }));
        on("/app/clouds/getVideoByTime", (u, c) -> withCamera(u, c, r -> {
            boolean cloud = !"2".equals(c.param("rec_type"));
            if (cloud && r.camera.cloudExpire <= System.currentTimeMillis()) {
                return StandInServer.fail("Cloud storage is not open for this camera");
            }
            if (!cloud && !"0".equals(r.camera.disk)) {
                return StandInServer.fail("The SD card cannot be read");
            }
            long from = parseLong(c.param("start_time"));
            long to = parseLong(c.param("end_time"));
            JSONArray list = new JSONArray();
            for (long[] v : cloud ? r.camera.cloudVideos : r.camera.sdVideos) {
                if (v[1] >= from && (to <= 0 || v[0] <= to)) {
                    JSONObject video = new JSONObject(true);
                    video.put("startTime", v[0]);
                    video.put("endTime", v[1]);
                    list.add(video);
                }
            }
            return StandInServer.ok(list);
        }));
        on("/app/clouds/getDeviceStatus", (u, c) -> withCamera(u, c,
                r -> StandInServer.ok(obj("diskNum", r.camera.disk.isEmpty() ? "0" : "1", "diskState", r.camera.disk))));
    }

    private Object add(CoreArea.User u, StandInServer.Call c) {
        String serial = c.param("device_serial");
        if (!whiteList.contains(serial)) {
            return StandInServer.envelope(8860, "This camera is not on the white list", fee());
        }
        EzvizArea.Hardware h = server.area(EzvizArea.class).hardware(serial);
        if (h == null) {
            return StandInServer.envelope(400, "The device is not registered", "20002");
        }
        if (camera(serial) != null) {
            return StandInServer.envelope(400, "The device has been added", "20017");
        }
        if (!h.code.equalsIgnoreCase(c.param("validate_code"))) {
            return StandInServer.envelope(400, "Wrong verification code", "20010");
        }
        if (!h.online) {
            return StandInServer.envelope(400, "The device is offline", "20007");
        }
        String name = c.param("device_name").trim().isEmpty() ? "Camera" : c.param("device_name").trim();
        Camera camera = new Camera(String.valueOf(nextId++), serial, h.code, parseInt(c.param("device_type_id"), 1), name);
        cameras.put(camera.id, camera);
        Relation r = relate(camera, u, 1);
        return StandInServer.envelope(200, "Added", obj("device_id", camera.id, "relation_id", r.id));
    }

    /** Pairs (or unpairs) one of the user's cameras with a remote of a 4G device the user administers. */
    private Object pair(CoreArea.User u, StandInServer.Call c, boolean bind) {
        JSONObject entry = null;
        for (JSONObject e : server.area(HomeArea.class).devices(u.mobile)) {
            if (c.param("relation_id").equals(e.getString("relation_id")) && c.param("device_id").equals(e.getString("device_id"))) {
                entry = e;
            }
        }
        if (entry == null) {
            return StandInServer.fail("The device does not exist or was removed");
        }
        if (!"1".equals(entry.getString("device_user_right"))) {
            return StandInServer.fail("Only the administrator can pair cameras");
        }
        Camera camera = cameras.get(c.param("camera_id"));
        Relation own = camera == null ? null : relation(u, camera);
        if (own == null || own.right != 1) {
            return StandInServer.fail("The camera does not exist or you do not manage it");
        }
        Dev4gArea.Device device = server.area(Dev4gArea.class).device(c.param("device_id"));
        JSONObject remote = null;
        for (JSONObject x : device == null ? new ArrayList<JSONObject>() : device.remotes) {
            if (x.getString("id").equals(c.param("telecontrol_id"))) {
                remote = x;
            }
        }
        if (remote == null) {
            return StandInServer.fail("Please add a remote first");
        }
        JSONArray right = entry.getJSONArray("camera_right");
        if (right == null) {
            right = new JSONArray();
            entry.put("camera_right", right);
        }
        if (bind) {
            JSONObject admin = obj("device_id", camera.id, "relation_id", own.id, "device_user_right", "1", "uid", String.valueOf(u.fields.get("uid")));
            JSONObject bean = obj("device_id", camera.id, "device_name", camera.name, "device_type", String.valueOf(camera.type),
                    "device_validate_code", camera.code, "device_seria", camera.serial);
            bean.put("device_user_admin", admin);
            remote.put("camera_id", camera.id);
            remote.put("camera", bean);
            if (!right.contains(camera.serial)) {
                right.add(camera.serial);
            }
            return StandInServer.envelope(200, "Paired", "");
        }
        if (!camera.id.equals(remote.getString("camera_id"))) {
            return StandInServer.fail("The camera is not paired with this remote");
        }
        remote.put("camera_id", "");
        remote.remove("camera");
        boolean stillPaired = false;
        for (JSONObject x : device.remotes) {
            stillPaired |= camera.id.equals(x.getString("camera_id"));
        }
        if (!stillPaired) {
            right.remove(camera.serial);
        }
        return StandInServer.envelope(200, "Unpaired", "");
    }

    private JSONObject fee() {
        return obj("code", "8860", "camera_white_list_fee", whiteListFee,
                "camera_white_list_fee_description", "Cameras not bought from us pay a one-off fee to use the app's services.");
    }

    private Relation relation(CoreArea.User user, Camera camera) {
        for (Relation r : relations) {
            if (r.user == user && r.camera == camera) {
                return r;
            }
        }
        return null;
    }

    private Relation relation(String id) {
        for (Relation r : relations) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    private Relation mine(CoreArea.User user, String relationId) {
        Relation r = relation(relationId);
        return r != null && r.user == user ? r : null;
    }

    private boolean isAdmin(CoreArea.User user, Camera camera) {
        Relation r = relation(user, camera);
        return r != null && r.right == 1;
    }

    private interface UserEndpoint {
        Object answer(CoreArea.User user, StandInServer.Call call);
    }

    private interface CameraEndpoint {
        Object answer(Relation relation);
    }

    /** Registers a path answered for the signed-in user (402 otherwise). */
    private void on(String path, UserEndpoint endpoint) {
        server.on(path, c -> {
            CoreArea.User user = server.area(CoreArea.class).user(c);
            if (user == null) {
                return StandInServer.envelope(402, "please sign in again", null);
            }
            synchronized (this) {
                return endpoint.answer(user, c);
            }
        });
    }

    /** Runs the endpoint on the user's relation to the camera named by device_serial. */
    private Object withCamera(CoreArea.User user, StandInServer.Call c, CameraEndpoint endpoint) {
        Camera camera = camera(c.param("device_serial"));
        Relation r = camera == null ? null : relation(user, camera);
        if (r == null) {
            return StandInServer.fail("The camera does not exist or was removed");
        }
        return endpoint.answer(r);
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JSONObject obj(String... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put(kv[i], kv[i + 1]);
        }
        return o;
    }
}
