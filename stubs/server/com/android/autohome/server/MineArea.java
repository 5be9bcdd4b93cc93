// Stand-in for the backend's "mine" endpoints: profile, pay password, sub-accounts, messages, the
// views of shop orders and favourites kept by BuyArea, wallet, promotion data, device users,
// installer application and service points, insurance policies, renewal packages and records,
// fission activities, debt devices and device purchase state, ground-push packages and orders,
// payments at the pay entrance. State is kept per user in memory. Payment endpoints answer with
// an unpaid order; only test code may mark something paid.
// Tests seed data with mine(user) and the add* methods below.
package com.android.autohome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MineArea implements StandInServer.Area {

    /** Everything one user has on the "mine" side. */
    public static class Mine {
        public String payPassword = "";
        public boolean deleted;
        public final List<String> feedback = new ArrayList<>();
        public final Map<String, JSONObject> children = new LinkedHashMap<>();
        public final Map<String, JSONObject> bindMsgs = new LinkedHashMap<>();
        public final Map<String, Integer> readOrders = new LinkedHashMap<>();
        public BigDecimal balance = BigDecimal.ZERO.setScale(2);
        public String wxAccount = "";
        public final List<JSONObject> bills = new ArrayList<>();
        public final List<JSONObject> spread = new ArrayList<>();
        public final Map<String, JSONObject> pushed = new LinkedHashMap<>();
        public final Map<String, List<JSONObject>> follows = new LinkedHashMap<>();
        public JSONObject installerApplication;
        public String servicePoint = "";
        public final Map<String, JSONObject> policies = new LinkedHashMap<>();
        public final List<JSONObject> renewals = new ArrayList<>();
        public final Map<String, JSONObject> debts = new LinkedHashMap<>();
        /** Orders sent to payment (ground-push packages, pay entrance): number, purpose, device, price, paid. */
        public final List<JSONObject> payments = new ArrayList<>();
    }

    private static final int PAGE_SIZE = 10;

    private StandInServer server;
    private final Map<CoreArea.User, Mine> mines = new LinkedHashMap<>();
    private final Map<String, CoreArea.User> byUid = new LinkedHashMap<>();
    /** Service points offered near everyone. */
    public final List<JSONObject> servicePoints = new ArrayList<>();
    /** Controllers that can be insured: serial -> {code, i_id, ...}. */
    public final Map<String, JSONObject> motors = new LinkedHashMap<>();
    /** Renewal packages: devTypeId, price (cents), activeTime (days), chargeId. */
    public final List<JSONObject> packages = new ArrayList<>();
    /** Fission activities: activity_type, device_type (a BLE type, "" for every device), activity_id, activity_info_id,
     *  fission_url, mini_product_id, mini_share_img, mini_share_name. */
    public final List<JSONObject> fissionActivities = new ArrayList<>();
    /** Devices sold: serial -> paid ("1") or not ("0"). */
    public final Map<String, String> soldDevices = new LinkedHashMap<>();
    /** Ground-push packages by device type (zy_type_id): product_id, agent_product{app_name, product_main_img, preferential_price}. */
    public final Map<String, List<JSONObject>> meals = new LinkedHashMap<>();
    /** The data_type of each ground-push tab, by the stored type (1 installed, 2 expired, 3 bought, 4 recycled). */
    private static final String[] DATA_TYPES = {"", "10", "60", "40", "50"};
    private int nextId = 1;

    public MineArea() {
        meals.put("26", new ArrayList<>(Arrays.asList(
                obj("product_id", "m1", "agent_product", obj("app_name", "Buy outright", "product_main_img", "", "preferential_price", "399.00")),
                obj("product_id", "m2", "agent_product", obj("app_name", "Two years of service", "product_main_img", "", "preferential_price", "199.00")))));
    }

    public synchronized Mine mine(CoreArea.User user) {
        byUid.put(String.valueOf(user.fields.get("uid")), user);
        return mines.computeIfAbsent(user, k -> new Mine());
    }

    private synchronized String id() {
        return String.valueOf(nextId++);
    }

    /** A dealer asks the user to bind as its agent; deal_status 0 until agreed. */
    public synchronized JSONObject addBindRequest(CoreArea.User user, String fromPhone, String role) {
        String id = id();
        JSONObject m = obj("agent_relation_id", id, "phone", fromPhone, "user_role_text", role,
                "add_time_text", time(System.currentTimeMillis()), "avatar", "", "deal_status", 0);
        mine(user).bindMsgs.put(id, m);
        return m;
    }

    /** Money earned by promotion: raises the balance and adds a bill. */
    public synchronized void addEarning(CoreArea.User user, String money, String title) {
        Mine mine = mine(user);
        mine.balance = mine.balance.add(new BigDecimal(money)).setScale(2);
        mine.bills.add(bill(title, "1", money, "fission_brokerage"));
    }

    public synchronized void addSpread(CoreArea.User user, String uname, String phone) {
        mine(user).spread.add(obj("uname", uname, "phone", phone));
    }

    /** A device the user promoted; type 1 installed, 2 expired, 3 bought, 4 recycled. */
    public synchronized JSONObject addPushed(CoreArea.User user, String serial, String uname, String contact, int type) {
        String id = id();
        JSONObject d = obj("lianba_id", id, "uname", uname, "contact", contact, "device_serial", serial,
                "install_time_text", time(System.currentTimeMillis()), "address_dec", "Nanshan", "follow_content", "", "type", type);
        mine(user).pushed.put(id, d);
        return d;
    }

    /** A camera of the user (kept by CameraArea) with its users; the owner is administrator (right 1). */
    public String addCamera(CoreArea.User owner, String name, CoreArea.User... users) {
        CameraArea cameras = server.area(CameraArea.class);
        CameraArea.Camera camera = cameras.addCamera(owner, name, String.format("MC%07d", Integer.parseInt(id())), "ABCDEF");
        for (CoreArea.User u : users) {
            cameras.relate(camera, u, 2);
        }
        return camera.id;
    }

    /** The user's relation to the camera with this device_id or serial: {relation_id, device_id, right}; with
     *  right > 0 a missing relation is made. Null when there is no such camera or relation (DeviceArea uses it). */
    public JSONObject cameraRelation(CoreArea.User user, String deviceId, String serial, int right) {
        CameraArea cameras = server.area(CameraArea.class);
        CameraArea.Camera camera = cameras.camera(serial) != null ? cameras.camera(serial) : cameras.camera(deviceId);
        if (camera == null) {
            return null;
        }
        CameraArea.Relation found = null;
        for (CameraArea.Relation r : cameras.relationsOf(camera)) {
            if (r.user == user) {
                found = r;
            }
        }
        if (found == null && right > 0) {
            found = cameras.relate(camera, user, right);
        }
        return found == null ? null : obj("relation_id", found.id, "device_id", camera.id, "right", String.valueOf(found.right));
    }

    public synchronized JSONObject addServicePoint(String name, String admin, String address, String phone) {
        JSONObject p = obj("service_id", id(), "service_name", name, "service_admin", admin, "service_adress", address,
                "service_avatar", "", "service_contact", phone, "service_latitude", "22.54", "service_longitude", "113.93");
        servicePoints.add(p);
        return p;
    }

    /** A debt device record of the user; fee "" unpaid, "0" free trial. */
    public synchronized JSONObject addDebt(CoreArea.User user, String name, String mobile, String address, String fee, int status) {
        String id = id();
        JSONObject d = obj("id", id, "did_id", id, "install_user_name", name, "install_user_contact", mobile, "install_user_address", address,
                "fee", fee, "device_status", status, "lock_time", 0, "config_lock_time", 0, "apply_time_text", time(System.currentTimeMillis()),
                "controller_sncode", "", "keyhash", "", "debt_password", "");
        mine(user).debts.put(id, d);
        return d;
    }

    @Override
    public void register(StandInServer s) {
        server = s;
        // profile, feedback, wallpapers
        on("/app/personal/accountManage", (u, m, c) -> {
            u.fields.put("avatar", c.param("avatar"));
            u.fields.put("nickname", c.param("nikeName"));
            u.fields.put("user_gender", c.param("gender"));
            u.fields.put("user_birthday_text", c.param("user_birthday"));
            return msg("Saved");
        });
        on("/app/personal/submitFeedback", (u, m, c) -> {
            if (c.param("feedback_content").trim().isEmpty()) {
                return StandInServer.fail("Please enter your feedback");
            }
            m.feedback.add(c.param("contact") + ": " + c.param("feedback_content"));
            return msg("Thank you for your feedback");
        });
        on("/app/lianba/getSkinList", (u, m, c) -> page(Arrays.asList(obj("id", 1, "skin_img", server.picture("skin1.png")),
                obj("id", 2, "skin_img", server.picture("skin2.png"))), c));
        // pay password, account deletion
        on("/app/personal/setPayPassword", (u, m, c) -> {
            String p = c.param("pay_pwd");
            if (!p.matches("\\d{6}")) {
                return StandInServer.fail("The payment password must be 6 digits");
            }
            if (!p.equals(c.param("pay_pwd_confirm"))) {
                return StandInServer.fail("The two passwords do not match");
            }
            m.payPassword = p;
            u.fields.put("isset_pay_password", "1");
            return msg("Payment password set");
        });
        on("/app/user.user/deleteAccount", (u, m, c) -> {
            m.deleted = true;
            u.token = "";
            return msg("Account deleted");
        });
        // sub-accounts
        on("/app/personal/getChildAccountPermissionList", (u, m, c) -> StandInServer.ok(permissions()));
        on("/app/personal/getUsersList", (u, m, c) -> {
            JSONArray found = new JSONArray();
            CoreArea.User other = server.area(CoreArea.class).byMobile(c.param("search_key").trim());
            if (other != null && other != u) {
                mine(other);
                found.add(obj("uid", other.fields.get("uid"), "avatar", other.fields.get("avatar"), "nickname", other.fields.get("nickname"),
                        "phone", other.mobile));
            }
            return StandInServer.ok(found);
        });
        on("/app/personal/bindChildAccount", (u, m, c) -> {
            CoreArea.User child = byUid.get(c.param("uid"));
            JSONObject permission = null;
            for (Object p : permissions()) {
                if (((JSONObject) p).getString("p_id").equals(c.param("p_id"))) {
                    permission = (JSONObject) p;
                }
            }
            if (child == null || permission == null) {
                return StandInServer.fail("The user does not exist");
            }
            if (m.children.containsKey(c.param("uid"))) {
                return StandInServer.fail("Already a sub-account");
            }
            m.children.put(c.param("uid"), obj("child_id", c.param("uid"), "avatar", child.fields.get("avatar"),
                    "nickname", child.fields.get("nickname"), "phone", child.mobile, "p_name", permission.getString("p_name")));
            return msg("Sub-account added");
        });
        on("/app/personal/getChildAccountList", (u, m, c) -> page(new ArrayList<>(m.children.values()), c));
        on("/app/personal/unbindChildAccount", (u, m, c) -> m.children.remove(c.param("child_id")) == null
                ? StandInServer.fail("No such sub-account") : msg("Unbound"));
        // messages
        on("/app/personal/getMsgsCount", (u, m, c) -> {
            int bind = 0;
            for (JSONObject b : m.bindMsgs.values()) {
                bind += b.getIntValue("deal_status") == 0 ? 1 : 0;
            }
            int order = 0;
            for (BuyArea.Order o : buy().orders(u.mobile)) {
                order += m.readOrders.containsKey(o.id) ? 0 : 1;
            }
            return StandInServer.ok(obj("bind_msg_count", bind, "order_msg_count", order));
        });
        on("/app/personal/getMsgs", (u, m, c) -> page(new ArrayList<>(m.bindMsgs.values()), c));
        on("/app/personal/agreeBeAgent", (u, m, c) -> {
            JSONObject b = m.bindMsgs.get(c.param("agent_relation_id"));
            if (b == null || b.getIntValue("deal_status") != 0) {
                return StandInServer.fail("The request was already handled");
            }
            b.put("deal_status", 1);
            return msg("Agreed");
        });
        on("/app/personal/getOrderMsgs", (u, m, c) -> {
            List<JSONObject> list = new ArrayList<>();
            for (BuyArea.Order o : buy().orders(u.mobile)) {
                JSONArray details = new JSONArray();
                for (BuyArea.Line l : o.lines) {
                    details.add(obj("product_name", l.product.name, "product_main_img", buy().image(l.product)));
                }
                list.add(obj("add_time_text", time(o.addTime * 1000), "is_read", m.readOrders.containsKey(o.id) ? 1 : 0,
                        "order_number", o.number, "details", details));
                m.readOrders.put(o.id, 1);
            }
            return page(list, c);
        });
        // orders and favourites (kept by BuyArea)
        on("/app/order/getOrderList", (u, m, c) -> {
            String status = c.param("order_status");
            List<JSONObject> list = new ArrayList<>();
            int[] counts = new int[4];
            for (BuyArea.Order o : buy().orders(u.mobile)) {
                counts[0]++;
                int st = Integer.parseInt(o.status);
                if (st >= 1 && st <= 3) {
                    counts[st]++;
                }
                if ("0".equals(status) || status.isEmpty() || status.equals(o.status)) {
                    list.add(orderView(o));
                }
            }
            JSONObject body = page(list, c);
            JSONObject result = obj("list", body.get("result"), "order_status_count", obj("all_count", "" + counts[0],
                    "no_payment", "" + counts[1], "not_yet_shipped", "" + counts[2], "wait_for_receving", "" + counts[3]));
            body.put("result", result);
            return body;
        });
        on("/app/order/getOrderDetail", (u, m, c) -> {
            for (BuyArea.Order o : buy().orders(u.mobile)) {
                if (o.number.equals(c.param("order_number"))) {
                    JSONObject d = orderView(o);
                    JSONObject a = o.address == null ? new JSONObject() : o.address;
                    d.put("real_name", a.getString("real_name"));
                    d.put("user_phone", a.getString("phone"));
                    d.put("user_address", a.getString("detail"));
                    d.put("total_price", o.total.toPlainString());
                    d.put("total_postage", "0.00");
                    d.put("platform_phone", "4000000000");
                    d.put("cancel_reason", o.address == null ? "" : o.address.getString("cancel_reason"));
                    return StandInServer.ok(d);
                }
            }
            return StandInServer.fail("The order does not exist");
        });
        on("/app/order/cancleOrder", (u, m, c) -> move(u, c, "1", "8", "2", "9"));
        on("/app/order/cancleApplyOrder", (u, m, c) -> move(u, c, "9", "2"));
        on("/app/order/receiveOrder", (u, m, c) -> move(u, c, "3", "4"));
        on("/app/order/delOrder", (u, m, c) -> {
            BuyArea.Order o = order(u, c.param("order_id"));
            if (o == null || !("8".equals(o.status) || "4".equals(o.status) || "6".equals(o.status))) {
                return StandInServer.fail("This order cannot be deleted");
            }
            buy().shop(u.mobile).orders.remove(o);
            return msg("Deleted");
        });
        on("/app/personal/collectionList", (u, m, c) -> {
            List<JSONObject> list = new ArrayList<>();
            for (String id : buy().shop(u.mobile).collected) {
                BuyArea.Product p = buy().product(id);
                if (p != null) {
                    list.add(obj("product_id", p.id, "store_name", p.name, "price", p.price.toPlainString(), "image", buy().image(p)));
                }
            }
            return page(list, c);
        });
        on("/app/personal/delCollection", (u, m, c) -> {
            for (String id : c.param("product_ids").split(",")) {
                buy().shop(u.mobile).collected.remove(id.trim());
            }
            return msg("Removed");
        });
        // wallet
        on("/app/fission/getUserChange", (u, m, c) -> StandInServer.ok(obj("user_change", m.balance.toPlainString(),
                "withdraw", obj("account", m.wxAccount))));
        on("/app/fission/withdrawBindWx", (u, m, c) -> {
            if (c.param("code").isEmpty()) {
                return StandInServer.fail("WeChat authorisation failed");
            }
            m.wxAccount = "wx_" + c.param("code");
            return msg("WeChat bound");
        });
        on("/app/fission/toWithdrawPage", (u, m, c) -> StandInServer.ok(obj("money_able", m.balance.toPlainString())));
        on("/app/fission/toWithdraw", (u, m, c) -> {
            BigDecimal money;
            try {
                money = new BigDecimal(c.param("money")).setScale(2, BigDecimal.ROUND_DOWN);
            } catch (NumberFormatException e) {
                return StandInServer.fail("Please enter an amount");
            }
            if (m.wxAccount.isEmpty()) {
                return StandInServer.fail("Bind WeChat first");
            }
            if (money.signum() <= 0 || money.compareTo(m.balance) > 0) {
                return StandInServer.fail("The amount exceeds the balance");
            }
            m.balance = m.balance.subtract(money);
            m.bills.add(bill("Withdraw", "0", money.toPlainString(), "withdraw"));
            return msg("Withdrawal requested");
        });
        on("/app/fission/getActvity", (u, m, c) -> {
            for (JSONObject a : fissionActivities) {
                if (a.getString("activity_type").equals(c.param("activity_type"))
                        && (a.getString("device_type").isEmpty() || a.getString("device_type").equalsIgnoreCase(c.param("device_type")))) {
                    return StandInServer.ok(a);
                }
            }
            return StandInServer.fail("No activity for this device");
        });
        on("/app/fission/getBillList", (u, m, c) -> {
            // year and month come as plain numbers ("2025", "1"); without them every bill is listed
            String month = c.param("year").isEmpty() ? "" : c.param("year") + "-" + String.format("%02d", Integer.parseInt(c.param("month")));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject b : m.bills) {
                if (b.getString("add_time_text").startsWith(month)) {
                    list.add(b);
                }
            }
            return page(list, c);
        });
        on("/app/fission/getBillInfo", (u, m, c) -> {
            for (JSONObject b : m.bills) {
                if (b.getString("bill_id").equals(c.param("bill_id"))) {
                    return StandInServer.ok(b);
                }
            }
            return StandInServer.fail("The bill does not exist");
        });
        // promotion
        on("/app/personal/getSpreadList", (u, m, c) -> {
            JSONObject body = page(new ArrayList<>(m.spread), c);
            body.put("result", obj("lists", body.get("result"), "spread_count", String.valueOf(m.spread.size())));
            return body;
        });
        on("/app/lianba/getPushListTop", (u, m, c) -> StandInServer.ok(pushTop(pushOwner(u, c))));
        on("/app/lianba/pushList", (u, m, c) -> {
            JSONObject row = pushTop(m);
            row.put("user_id", u.fields.get("uid"));
            row.put("push_mark", "");
            row.put("users", obj("nickname", u.fields.get("nickname"), "phone", u.mobile));
            JSONObject body = page(new ArrayList<>(Arrays.asList(row)), c);
            body.put("result", obj("list", body.get("result")));
            return body;
        });
        on("/app/lianba/getUserDayList", (u, m, c) -> {
            Map<String, JSONObject> days = new LinkedHashMap<>();
            for (JSONObject d : pushOwner(u, c).pushed.values()) {
                JSONObject day = days.computeIfAbsent(d.getString("install_time_text").substring(0, 10), k -> obj("day", k, "promote_num", "0",
                        "active_buy_num", "0", "try_buy_num", "0", "no_recycle", "0", "yes_recycle", "0"));
                String key = new String[]{"promote_num", "promote_num", "no_recycle", "active_buy_num", "yes_recycle"}[d.getIntValue("type")];
                day.put(key, String.valueOf(day.getIntValue(key) + 1));
            }
            return page(new ArrayList<>(days.values()), c);
        });
        on("/app/lianba/getPushData", (u, m, c) -> {
            List<JSONObject> list = new ArrayList<>();
            String search = c.param("follow_search");
            for (JSONObject d : pushOwner(u, c).pushed.values()) {
                if (DATA_TYPES[d.getIntValue("type")].equals(c.param("data_type")) && (search.isEmpty() || d.getString("uname").contains(search)
                        || d.getString("contact").contains(search) || d.getString("device_serial").contains(search))) {
                    list.add(d);
                }
            }
            return page(list, c);
        });
        on("/app/lianba/recycleLianba", (u, m, c) -> {
            JSONObject d = m.pushed.get(c.param("lianba_id"));
            if (d == null || d.getIntValue("type") != 2) {
                return StandInServer.fail("Only expired devices can be recycled");
            }
            d.put("type", 4);
            return msg("Recycled");
        });
        on("/app/lianba/getFollowList", (u, m, c) -> StandInServer.ok(m.follows.getOrDefault(c.param("lianba_id"), new ArrayList<>())));
        on("/app/lianba/addFollow", (u, m, c) -> {
            JSONObject d = m.pushed.get(c.param("lianba_id"));
            if (d == null || c.param("content").trim().isEmpty()) {
                return StandInServer.fail("Please enter the follow-up");
            }
            m.follows.computeIfAbsent(d.getString("lianba_id"), k -> new ArrayList<>()).add(0,
                    obj("add_time_text", time(System.currentTimeMillis()), "content", c.param("content")));
            d.put("follow_content", c.param("content"));
            return msg("Saved");
        });
        // installer, service points
        on("/app/User/applyForInstaller", (u, m, c) -> {
            if (c.param("user_address").isEmpty() || c.param("seniority").isEmpty()) {
                return StandInServer.fail("Please complete the application");
            }
            m.installerApplication = new JSONObject(new LinkedHashMap<>(c.params));
            return msg("Application submitted");
        });
        on("/app/personal/getServicePoints", (u, m, c) -> page(new ArrayList<>(servicePoints), c));
        on("/app/personal/bandServicePoints", (u, m, c) -> {
            for (JSONObject p : servicePoints) {
                if (p.getString("service_id").equals(c.param("service_id"))) {
                    m.servicePoint = p.getString("service_id");
                    u.fields.put("is_bind_service", "1");
                    return msg("Bound");
                }
            }
            return StandInServer.fail("The service point does not exist");
        });
        // insurance
        on("/app/Insurance/isInsuranceMotor", (u, m, c) -> {
            JSONObject motor = motors.get(c.param("controller_sncode"));
            int code = motor == null ? 10000 : motor.getIntValue("code");
            return StandInServer.ok(obj("code", code, "is_own", "1", "details", motor == null ? null : motor.getJSONObject("details")));
        });
        on("/app/Insurance/edit", (u, m, c) -> {
            JSONObject motor = motors.get(c.param("controller_sncode"));
            for (JSONObject other : motors.values()) {
                motor = motor == null && other.getJSONObject("details").getString("i_id").equals(c.param("i_id")) ? other : motor;
            }
            if (motor == null || !(motor.getIntValue("code") == 10003 || motor.getIntValue("code") == 10005)) {
                return StandInServer.fail("This controller cannot be insured");
            }
            if (c.param("insurance_uname").isEmpty() || c.param("card_id").isEmpty()) {
                return StandInServer.fail("Please complete the form");
            }
            String id = motor.getJSONObject("details").getString("i_id");
            m.policies.put(id, obj("i_id", id, "i_status", "1", "i_status_text", "Pending", "insurance_person_name", c.param("insurance_uname"),
                    "insurance_phone", c.param("insurance_phone"), "card_type", c.param("card_type"), "insurance_type", c.param("insurance_type"),
                    "install_info", c.param("info"), "insurance_name", motor.getJSONObject("details").getString("insurance_name"),
                    "insurance_lines", "30000", "insurance_limit", "1", "insurance_date", "", "controller_sncode", c.param("controller_sncode")));
            motor.put("code", 10001);
            return msg("Submitted");
        });
        on("/app/Insurance/getList", (u, m, c) -> {
            JSONObject body = page(new ArrayList<>(m.policies.values()), c);
            body.put("result", obj("list_count", m.policies.size(), "finish_list", 0, "list", body.get("result")));
            return body;
        });
        on("/app/Insurance/getFinishList", (u, m, c) -> page(new ArrayList<>(), c));
        on("/app/Insurance/info", (u, m, c) -> {
            JSONObject p = m.policies.get(c.param("i_id"));
            return p == null ? StandInServer.fail("The policy does not exist") : StandInServer.ok(p);
        });
        // renewal: records (Dev4gArea lists the packages); the order stays unpaid
        on("/device/Renewal/getRenewalRecordMix", (u, m, c) -> page(paidRenewals(m, c.param("order_number")), c));
        on("/app/zy/getRenewalRecordZy", (u, m, c) -> page(paidRenewals(m, c.param("order_number")), c));
        on("/app/zy/equipmentRenewalZy2021", (u, m, c) -> unpaidRenewal(m, c.param("pay_type"), c.param("renewal_info")));
        // debt devices
        on("/app/Agency/debtDeviceList", (u, m, c) -> {
            List<JSONObject> list = new ArrayList<>();
            String search = c.param("search_key");
            for (JSONObject d : m.debts.values()) {
                boolean status = c.param("device_status").equals(d.getString("device_status"))
                        || ("2".equals(c.param("device_status")) && d.getBooleanValue("unlock_applied"));
                if (status && (search.isEmpty() || d.getString("install_user_name").contains(search) || d.getString("install_user_contact").contains(search))) {
                    list.add(d);
                }
            }
            return page(list, c);
        });
        on("/app/Agency/editDebtDevice", (u, m, c) -> {
            if (c.param("install_user_name").isEmpty() || c.param("install_user_contact").isEmpty()) {
                return StandInServer.fail("Please complete the debtor's details");
            }
            JSONObject d = c.param("did_id").isEmpty() ? addDebt(u, "", "", "", "", c.param("bluetooth_password").isEmpty() ? 0 : 1)
                    : m.debts.get(c.param("did_id"));
            if (d == null) {
                return StandInServer.fail("The record does not exist");
            }
            d.put("install_user_name", c.param("install_user_name"));
            d.put("install_user_contact", c.param("install_user_contact"));
            d.put("install_user_address", c.param("install_user_address"));
            if (!c.param("controller_sncode").isEmpty()) {
                d.put("controller_sncode", c.param("controller_sncode"));
                d.put("keyhash", c.param("keyhash"));
                d.put("debt_password", c.param("debt_password"));
            }
            return msg("Saved");
        });
        on("/app/Agency/delDebtDevice", (u, m, c) -> m.debts.remove(c.param("did_id")) == null
                ? StandInServer.fail("The record does not exist") : msg("Deleted"));
        on("/app/Agency/lockDebetDevice", (u, m, c) -> {
            JSONObject d = m.debts.get(c.param("did_id"));
            if (d == null) {
                return StandInServer.fail("The record does not exist");
            }
            if (d.getString("fee").isEmpty()) {
                return StandInServer.fail("Pay for the lock service first");
            }
            d.put("config_lock_time", Integer.parseInt(c.param("cf_lock_time")));
            d.put("lock_time", Integer.parseInt(c.param("cf_lock_time")));
            d.put("locked", true);
            return msg("Lock set");
        });
        on("/app/Agency/unLockDebetDevice", (u, m, c) -> {
            JSONObject d = m.debts.get(c.param("did_id"));
            if (d == null) {
                return StandInServer.fail("The record does not exist");
            }
            d.put("locked", false);
            d.put("lock_time", 0);
            d.put("unlock_applied", false);
            return msg("Unlocked");
        });
        on("/app/Agency/openDebetPayPage", (u, m, c) -> m.debts.containsKey(c.param("did_id"))
                ? StandInServer.ok(obj("order_price", "30.00")) : StandInServer.fail("The record does not exist"));
        on("/app/Agency/openDebetPay", (u, m, c) -> unpaid(c.param("pay_type"), "2", "DP" + c.param("did_id")));
        on("/app/Agency/applyForUnlock", (u, m, c) -> {
            for (Mine other : mines.values()) {
                JSONObject d = other.debts.get(c.param("did_id"));
                if (d != null) {
                    d.put("unlock_applied", true);
                    return msg("Request sent");
                }
            }
            return StandInServer.fail("The record does not exist");
        });
        // change device
        on("/app/channel/getDeviceInfo", (u, m, c) -> {
            String paid = soldDevices.get(c.param("device_id").trim());
            return StandInServer.ok(obj("id", paid == null ? "0" : c.param("device_id").trim(), "paid", paid == null ? "0" : paid));
        });
        // account deletion by the signed-in phone
        on("/app/User/deleteUser", (u, m, c) -> {
            if (!u.mobile.equals(c.param("phone"))) {
                return StandInServer.fail("The phone number does not match the account");
            }
            m.deleted = true;
            u.token = "";
            return msg("Account deleted");
        });
        // ground push: promoted users, device packages, unpaid orders; the pay entrance
        on("/app/personal/dealSpread", (u, m, c) -> {
            String phone = c.param("phone");
            if (!phone.matches("1\\d{10}")) {
                return StandInServer.fail("Please enter a valid phone number");
            }
            for (JSONObject other : m.spread) {
                if (phone.equals(other.getString("phone"))) {
                    return StandInServer.fail("This user is already promoted");
                }
            }
            m.spread.add(obj("uname", c.param("mark"), "phone", phone));
            return msg("Added");
        });
        on("/device/ground_push/mealList", (u, m, c) -> StandInServer.ok(meals.getOrDefault(c.param("device_type"), new ArrayList<>())));
        on("/device/ground_push/createOrderAndPay", (u, m, c) -> {
            for (JSONObject meal : meals.getOrDefault(c.param("device_type"), new ArrayList<>())) {
                if (meal.getString("product_id").equals(c.param("product_id")) && !c.param("ctwing_device_id").isEmpty()) {
                    return payment(m, c.param("pay_type"), "ground_push", c.param("ctwing_device_id"),
                            meal.getJSONObject("agent_product").getString("preferential_price"));
                }
            }
            return StandInServer.fail("The package does not exist");
        });
        on("/pay/entrance", (u, m, c) -> c.param("device_serial").isEmpty() ? StandInServer.fail("No device to pay for")
                : payment(m, c.param("pay_type"), c.param("pay_purpose"), c.param("device_serial"), ""));
    }

    /** Records an order that waits for payment and hands it to the payment SDK (Alipay "1", WeChat "2"). */
    private Object payment(Mine m, String payType, String purpose, String device, String price) {
        if (!"1".equals(payType) && !"2".equals(payType)) {
            return StandInServer.fail("Please choose a payment method");
        }
        String number = "PE" + id();
        m.payments.add(obj("number", number, "purpose", purpose, "device", device, "price", price, "paid", false));
        return unpaid(payType, "1", number);
    }

    private interface MineEndpoint {
        Object answer(CoreArea.User user, Mine mine, StandInServer.Call call);
    }

    private void on(String path, MineEndpoint endpoint) {
        StandInServer.Endpoint e = call -> {
            CoreArea.User user = server.area(CoreArea.class).user(call);
            if (user == null || mine(user).deleted) {
                return StandInServer.envelope(402, "Please log in", null);
            }
            synchronized (this) {
                return endpoint.answer(user, mine(user), call);
            }
        };
        server.on(path, e);
        server.on(path + " ", e);
    }

    private BuyArea buy() {
        return server.area(BuyArea.class);
    }

    private static JSONArray permissions() {
        JSONArray list = new JSONArray();
        list.add(obj("p_id", 1, "p_name", "Viewer", "permission_content", "Sees devices"));
        list.add(obj("p_id", 2, "p_name", "Operator", "permission_content", "Sees and opens devices"));
        return list;
    }

    private JSONObject bill(String title, String pm, String number, String type) {
        return obj("bill_id", id(), "title", title, "add_time_text", time(System.currentTimeMillis()), "key_no", "B" + nextId, "pm", pm,
                "number", number, "type", type);
    }

    private Mine pushOwner(CoreArea.User user, StandInServer.Call call) {
        CoreArea.User other = byUid.get(call.param("uid"));
        return mine(other == null ? user : other);
    }

    private static JSONObject pushTop(Mine m) {
        int[] n = new int[5];
        for (JSONObject d : m.pushed.values()) {
            n[d.getIntValue("type")]++;
        }
        return obj("promote_num", "" + m.pushed.size(), "active_buy_num", "" + n[3], "try_buy_num", "0", "no_recycle", "" + n[2],
                "yes_recycle", "" + n[4]);
    }

    private JSONObject orderView(BuyArea.Order o) {
        JSONArray products = new JSONArray();
        int num = 0;
        for (BuyArea.Line l : o.lines) {
            products.add(obj("image", buy().image(l.product), "store_name", l.product.name, "price", l.price().toPlainString(), "cart_num", "" + l.num,
                    "array_product_attr", l.attrs()));
            num += l.num;
        }
        String[] texts = {"", "Waiting for payment", "Waiting for shipment", "Waiting for receipt", "Completed", "", "Completed", "", "Cancelled", "Cancel requested"};
        int st = Integer.parseInt(o.status);
        return obj("order_id", o.id, "order_number", o.number, "order_status", st, "order_status_text", st < texts.length ? texts[st] : "",
                "total_num", "" + num, "pay_price", o.total.toPlainString(), "add_time_text", time(o.addTime * 1000),
                "expected_time_of_delivery_text", "", "pay_type", "", "pay_time_text", "", "delivery_time_text", "",
                "expected_time_of_arrival_text", "", "product_info", products);
    }

    private BuyArea.Order order(CoreArea.User user, String id) {
        for (BuyArea.Order o : buy().orders(user.mobile)) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** Moves an order along pairs of (from, to) states; any other state is refused. */
    private Object move(CoreArea.User user, StandInServer.Call call, String... fromTo) {
        BuyArea.Order o = order(user, call.param("order_id"));
        for (int i = 0; o != null && i < fromTo.length; i += 2) {
            if (fromTo[i].equals(o.status)) {
                o.status = fromTo[i + 1];
                if (!call.param("cancel_reason").isEmpty()) {
                    o.address = o.address == null ? new JSONObject() : o.address;
                    o.address.put("cancel_reason", call.param("cancel_reason"));
                }
                return msg("Done");
            }
        }
        return StandInServer.fail("The order cannot be changed now");
    }

    private List<JSONObject> paidRenewals(Mine m, String number) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : m.renewals) {
            if (r.getBooleanValue("paid") && (number.isEmpty() || number.equals(r.getString("renewal_number")))) {
                list.add(r);
            }
        }
        return list;
    }

    private Object unpaidRenewal(Mine m, String payType, String info) {
        JSONArray rows;
        try {
            rows = JSONArray.parseArray(info);
        } catch (RuntimeException e) {
            return StandInServer.fail("Nothing to renew");
        }
        if (rows == null || rows.isEmpty()) {
            return StandInServer.fail("Nothing to renew");
        }
        int cents = 0;
        JSONArray renewalInfo = new JSONArray();
        for (Object row : rows) {
            JSONObject r = (JSONObject) row;
            cents += r.getIntValue("price");
            renewalInfo.add(obj("device_img", "", "price", "" + r.getIntValue("price"), "device_name_serial", r.getString("device_serial"),
                    "active_time", "" + r.getIntValue("activeTime"), "dev_type_id", "" + r.getIntValue("devTypeId"), "mark", "", "save_time", "", "discount_info", ""));
        }
        String number = "RN" + id();
        m.renewals.add(obj("renewal_id", number, "renewal_number", number, "renewal_price", new BigDecimal(cents).movePointLeft(2).toPlainString(),
                "add_time_text", time(System.currentTimeMillis()), "renewal_info", renewalInfo, "paid", false));
        return unpaid(payType, "1", number);
    }

    /** An order handed to the payment SDK; nothing here ever marks it paid. */
    private static Object unpaid(String payType, String aliType, String number) {
        // The Alipay branch hands back plain text rather than the signed order string the Alipay
        // SDK expects. The WeChat branch leaves appid, partnerid, noncestr, timestamp and sign
        // empty, but the WeChat Pay SDK needs all of them filled to start a real payment. So any
        // payment that reaches either SDK from here stays unpaid.
        Object payData = aliType.equals(payType) ? "unpaid-order-" + number
                : obj("appid", "", "partnerid", "", "prepayid", "unpaid-" + number, "noncestr", "", "timestamp", "", "package", "Sign=WXPay", "sign", "");
        return StandInServer.ok(obj("pay_data", payData, "renewal_number", number));
    }

    /** A time as the app shows it (yyyy-MM-dd HH:mm). */
    static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(millis));
    }

    private static JSONObject msg(String text) {
        return StandInServer.envelope(200, text, "");
    }

    private static JSONObject page(List<?> all, StandInServer.Call call) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(call.param("page_now")));
        } catch (NumberFormatException ignored) {
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        JSONObject body = StandInServer.ok(list);
        body.put("page_now", page);
        body.put("page_total", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return body;
    }

    public static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }
}
