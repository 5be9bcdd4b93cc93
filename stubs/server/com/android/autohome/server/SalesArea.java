// Stand-in for the backend's side of an agent's sales (feature/buy/manage): customer search and
// dealers, customer groups and the prices of a group or of one customer, self-built orders for a
// customer (products, cart, order page, the addresses the agent keeps for the customer), what
// customers owe and repay, their transactions; and shipments (products, cart, order page, create,
// price edit). The agent sells the products it has in stock; a customer's price is its own, else its
// group's, else the product's. State lives in ManageArea's Agent of the signed-in user.
package com.android.autohome.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.android.autohome.server.ManageArea.byKey;
import static com.android.autohome.server.ManageArea.done;
import static com.android.autohome.server.ManageArea.obj;

public class SalesArea implements StandInServer.Area {

    private static final BigDecimal ZERO = BigDecimal.ZERO.setScale(2);

    private StandInServer server;

    @Override
    public void register(StandInServer s) {
        server = s;
        // Customers: search, dealers, what one has bought and owes
        on("/app/Customer/customerSearchList", (a, c) -> users(a, c.param("search_key"), false));
        on("/app/Customer/clientSearchList", (a, c) -> users(a, c.param("search_key"), true));
        on("/app/Customer/setToDealears", (a, c) -> {
            JSONObject cu = byKey(a.customers, "uid", c.param("uid"));
            if (cu == null || "2".equals(cu.getString("user_role"))) {
                return StandInServer.fail("no such customer, or already a dealer");
            }
            cu.put("user_role", "2");
            CoreArea.User user = server.area(CoreArea.class).byMobile(cu.getString("phone"));
            if (user != null) {
                user.fields.put("user_role", "2");
            }
            return done(cu.getString("nickname") + " is now your dealer");
        });
        on("/app/Customer/getCustomerInfo", (a, c) -> {
            JSONObject cu = byKey(a.customers, "uid", c.param("uid"));
            if (cu == null) {
                return StandInServer.fail("no such customer");
            }
            BigDecimal unpaid = ZERO;
            int unpaidOrders = 0;
            for (ManageArea.Order o : orders(a, cu.getString("uid"))) {
                unpaid = unpaid.add(o.unpaid());
                unpaidOrders += o.unpaid().signum() > 0 ? 1 : 0;
            }
            return StandInServer.ok(obj("nickname", cu.getString("nickname"), "avatar", cu.getString("avatar"), "phone", cu.getString("phone"),
                    "agent_money", unpaid.toPlainString(), "invoice_rate", "0%", "month_money", spent(a, cu.getString("uid"), month(new Date())),
                    "total_month_money", spent(a, cu.getString("uid"), ""), "unpaid_order_number", String.valueOf(unpaidOrders)));
        });
        on("/app/Customer/getMonthlyConsumption", (a, c) -> StandInServer.ok(obj("month_money",
                spent(a, c.param("uid"), c.param("years") + "-" + c.param("months")))));
        on("/app/Customer/transactionRecord", (a, c) -> {
            JSONArray list = new JSONArray();
            for (ManageArea.Order o : orders(a, c.param("uid"))) {
                list.add(ManageArea.order(o));
            }
            return ManageArea.page(list);
        });
        on("/app/Customer/productPaidList", (a, c) -> {
            Map<String, JSONObject> bought = new LinkedHashMap<>();
            for (ManageArea.Order o : orders(a, c.param("uid"))) {
                for (Map.Entry<ManageArea.Product, Integer> e : o.items.entrySet()) {
                    JSONObject row = bought.computeIfAbsent(e.getKey().id, k -> obj("product_name", e.getKey().name,
                            "product_main_img", ManageArea.picture(e.getKey()), "product_price", e.getKey().price, "cart_num", "0"));
                    row.put("cart_num", String.valueOf(Integer.parseInt(row.getString("cart_num")) + e.getValue()));
                }
            }
            return ManageArea.page(new ArrayList<>(bought.values()));
        });
        on("/app/Customer/getUnpaidOrderList", (a, c) -> {
            JSONArray list = new JSONArray();
            BigDecimal total = ZERO;
            for (ManageArea.Order o : orders(a, c.param("uid"))) {
                if (o.unpaid().signum() > 0) {
                    list.add(ManageArea.order(o));
                    total = total.add(o.unpaid());
                }
            }
            return ManageArea.withPages(obj("unpaid_amount_total", total.toPlainString(), "order_info", list));
        });
        on("/app/Customer/confirmPay", (a, c) -> {
            Object refused = manage().wrongPayPassword(c);
            if (refused != null) {
                return refused;
            }
            BigDecimal money = money(c.param("pay_money"));
            BigDecimal owed = ZERO;
            for (ManageArea.Order o : orders(a, c.param("uid"))) {
                owed = owed.add(o.unpaid());
            }
            if (money == null || money.signum() <= 0 || money.compareTo(owed) > 0) {
                return StandInServer.fail("enter an amount up to what the customer owes");
            }
            BigDecimal left = money;
            for (ManageArea.Order o : orders(a, c.param("uid"))) {
                BigDecimal part = left.min(o.unpaid());
                o.paid = o.paid.add(part);
                left = left.subtract(part);
            }
            Date now = new Date();
            a.repayments.computeIfAbsent(c.param("uid"), k -> new ArrayList<>()).add(0, obj("money", money.toPlainString(),
                    "balance", owed.subtract(money).toPlainString(), "add_time_text", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now),
                    "month", month(now)));
            return done("Repayment recorded");
        });
        on("/app/Customer/getRepaymentDetails", (a, c) -> {
            String month = c.param("years") + "-" + c.param("months");
            JSONArray list = new JSONArray();
            BigDecimal paid = ZERO;
            for (JSONObject r : a.repayments.getOrDefault(c.param("uid"), new ArrayList<>())) {
                if (r.getString("month").equals(month)) {
                    list.add(r);
                    paid = paid.add(new BigDecimal(r.getString("money")));
                }
            }
            BigDecimal owed = ZERO;
            for (ManageArea.Order o : orders(a, c.param("uid"))) {
                owed = owed.add(o.unpaid());
            }
            return ManageArea.withPages(obj("paid_amount_sum", paid.toPlainString(), "unpaid_amount", owed.toPlainString(), "detail", list));
        });
        on("/app/Customer/editOrderPayPrice", (a, c) -> newPrice(ManageArea.find(a.customerOrders, c.param("order_id")), c));
        // Groups and prices
        on("/app/Customer/customerGroupList", (a, c) -> {
            JSONArray list = new JSONArray();
            for (JSONObject g : a.groups) {
                JSONArray details = new JSONArray();
                for (Object uid : g.getJSONArray("members")) {
                    JSONObject cu = byKey(a.customers, "uid", (String) uid);
                    details.add(obj("uid", Integer.parseInt((String) uid), "nickname", cu.getString("nickname"), "avatar", cu.getString("avatar")));
                }
                list.add(obj("group_id", g.getString("group_id"), "group_name", g.getString("group_name"), "details", details));
            }
            return StandInServer.ok(list);
        });
        on("/app/Customer/customerGroupPriceList", (a, c) -> {
            JSONObject g = byKey(a.groups, "group_id", c.param("group_id"));
            return StandInServer.ok(priceList(a, g == null ? new JSONObject() : g.getJSONObject("prices"), new JSONObject()));
        });
        on("/app/Customer/agentProductsList", (a, c) -> {
            JSONObject g = group(a, c.param("uid"));
            return StandInServer.ok(priceList(a, g == null ? new JSONObject() : g.getJSONObject("prices"), prices(a, c.param("uid"))));
        });
        on("/app/Customer/addGroup", (a, c) -> {
            String name = c.param("group_name").trim();
            if (name.isEmpty() || byKey(a.groups, "group_name", name) != null) {
                return StandInServer.fail("enter a group name not used yet");
            }
            JSONObject g = obj("group_id", manage().id(), "group_name", name, "prices", new JSONObject(), "members", new JSONArray());
            Object refused = setPrices(a, c.param("product_id_prices"), g.getJSONObject("prices"));
            if (refused == null) {
                a.groups.add(g);
            }
            return refused != null ? refused : done("Group added");
        });
        on("/app/Customer/updateGroup", (a, c) -> {
            JSONObject g = byKey(a.groups, "group_id", c.param("group_id"));
            JSONObject same = byKey(a.groups, "group_name", c.param("group_name").trim());
            if (g == null || c.param("group_name").trim().isEmpty() || same != null && same != g) {
                return StandInServer.fail("enter a group name not used yet");
            }
            Object refused = setPrices(a, c.param("product_id_prices"), g.getJSONObject("prices"));
            if (refused == null) {
                g.put("group_name", c.param("group_name").trim());
            }
            return refused != null ? refused : done("Group saved");
        });
        on("/app/Customer/delGroup", (a, c) -> a.groups.remove(byKey(a.groups, "group_id", c.param("group_id")))
                ? done("Group deleted") : StandInServer.fail("no such group"));
        on("/app/Customer/addGroupUsers", (a, c) -> {
            JSONObject g = byKey(a.groups, "group_id", c.param("group_id"));
            String[] uids = c.param("uid").split(",");
            for (String uid : uids) {
                if (g == null || byKey(a.customers, "uid", uid) == null) {
                    return StandInServer.fail("choose a group and your customers");
                }
            }
            for (String uid : uids) {
                a.groups.forEach(other -> other.getJSONArray("members").remove(uid));
                g.getJSONArray("members").add(uid);
            }
            return done("Customers added to the group");
        });
        on("/app/Customer/delGroupUsers", (a, c) -> {
            JSONObject g = byKey(a.groups, "group_id", c.param("group_id"));
            return g != null && g.getJSONArray("members").remove(c.param("uid"))
                    ? done("Customer removed from the group") : StandInServer.fail("the customer is not in this group");
        });
        on("/app/Customer/customerGroupSearchList", (a, c) -> {
            JSONArray list = new JSONArray();
            for (JSONObject cu : a.customers) {
                if (group(a, cu.getString("uid")) == null && matches(cu, c.param("search_key"))) {
                    list.add(cu);
                }
            }
            return ManageArea.page(list);
        });
        on("/app/Customer/updatePrice", (a, c) -> {
            if (byKey(a.customers, "uid", c.param("uid")) == null) {
                return StandInServer.fail("no such customer");
            }
            JSONObject own = new JSONObject();
            Object refused = setPrices(a, c.param("product_id_prices"), own);
            if (refused == null) {
                a.prices.computeIfAbsent(c.param("uid"), k -> new LinkedHashMap<>()).putAll((Map) own);
            }
            return refused != null ? refused : done("Prices saved");
        });
        // Self-built orders for one customer
        on("/app/Customer/getProductClass", (a, c) -> StandInServer.ok(classes(a)));
        on("/app/Customer/agentProductInfos", (a, c) -> customer(a, c) == null ? StandInServer.fail("no such customer")
                : products(a, c, cart(a, c.param("uid")), c.param("uid")));
        on("/app/Customer/cartList", (a, c) -> customer(a, c) == null ? StandInServer.fail("no such customer")
                : ManageArea.withPages(summary(a, cart(a, c.param("uid")), c.param("uid"), lines(a, cart(a, c.param("uid")), null, c.param("uid")))));
        on("/app/Customer/updateCart", (a, c) -> customer(a, c) == null ? StandInServer.fail("no such customer")
                : updateCart(a, cart(a, c.param("uid")), c));
        on("/app/Customer/orderPage", (a, c) -> {
            if (customer(a, c) == null) {
                return StandInServer.fail("no such customer");
            }
            JSONObject address = null;
            for (JSONObject ad : addresses(a, c.param("uid"))) {
                address = address == null || "1".equals(ad.getString("is_default")) ? ad : address;
            }
            JSONObject page = orderPage(a, cart(a, c.param("uid")), c.param("cart_ids"), c.param("uid"));
            if (address != null) {
                JSONObject shown = (JSONObject) address.clone();
                shown.put("pcd", address.getString("province") + address.getString("city") + address.getString("district"));
                page.put("address", shown);
            }
            return StandInServer.ok(page);
        });
        on("/app/Customer/selfCreateOrder", (a, c) -> {
            JSONObject address = customer(a, c) == null ? null : byKey(addresses(a, c.param("uid")), "address_id", c.param("address_id"));
            if (address == null) {
                return StandInServer.fail("please choose the customer's address");
            }
            ManageArea.Order o = order(a, cart(a, c.param("uid")), c.param("cart_ids"), c.param("uid"));
            if (o == null) {
                return StandInServer.fail("the cart is empty");
            }
            o.status = "2";
            o.uid = c.param("uid");
            o.receiver = address.getString("real_name");
            o.phone = address.getString("phone");
            o.address = address.getString("province") + address.getString("city") + address.getString("district") + address.getString("detail");
            a.customerOrders.add(o);
            return created(o, "Order created");
        });
        on("/app/customer/getAddress", (a, c) -> customer(a, c) == null ? StandInServer.fail("no such customer")
                : ManageArea.page(addresses(a, c.param("uid"))));
        on("/app/customer/operateAddress", (a, c) -> {
            for (String field : new String[]{"real_name", "phone", "province", "detail"}) {
                if (customer(a, c) == null || c.param(field).trim().isEmpty()) {
                    return StandInServer.fail("Please fill in the name, phone, area and address");
                }
            }
            List<JSONObject> list = addresses(a, c.param("uid"));
            JSONObject ad = "2".equals(c.param("type")) ? byKey(list, "address_id", c.param("address_id")) : obj("address_id", manage().id());
            if (ad == null) {
                return StandInServer.fail("The address does not exist");
            }
            if (!list.contains(ad)) {
                list.add(ad);
            }
            for (String field : new String[]{"real_name", "phone", "province", "city", "district", "detail"}) {
                ad.put(field, c.param(field));
            }
            boolean isDefault = "1".equals(c.param("is_default")) || list.size() == 1;
            if (isDefault) {
                list.forEach(other -> other.put("is_default", "0"));
            }
            ad.put("is_default", isDefault ? "1" : "0");
            return done("Saved");
        });
        on("/app/customer/delAddress", (a, c) -> {
            List<JSONObject> list = addresses(a, c.param("uid"));
            JSONObject ad = byKey(list, "address_id", c.param("address_id"));
            if (ad == null) {
                return StandInServer.fail("The address does not exist");
            }
            list.remove(ad);
            if ("1".equals(ad.getString("is_default")) && !list.isEmpty()) {
                list.get(0).put("is_default", "1");
            }
            return done("Deleted");
        });
        // Shipments: order_type 1 ships scanned devices, 2 ships from stock
        on("/app/Shipment/getProductClass", (a, c) -> StandInServer.ok(classes(a)));
        on("/app/Shipment/agentProducts", (a, c) -> products(a, c, a.shipCart, null));
        on("/app/Shipment/cartList", (a, c) -> ManageArea.withPages(summary(a, a.shipCart, null, lines(a, a.shipCart, null, null))));
        on("/app/Shipment/updateCart", (a, c) -> updateCart(a, a.shipCart, c));
        on("/app/Shipment/orderPage", (a, c) -> {
            JSONObject page = orderPage(a, a.shipCart, c.param("cart_ids"), null);
            if (!c.param("recive_name").isEmpty()) {
                page.put("address", obj("real_name", c.param("recive_name"), "phone", c.param("recive_phone"),
                        "pcd", c.param("recive_pcd") + " " + c.param("recive_detail")));
            }
            return StandInServer.ok(page);
        });
        on("/app/Shipment/selfCreateOrder", (a, c) -> {
            for (String field : new String[]{"recive_name", "recive_phone", "recive_pcd", "recive_detail"}) {
                if (c.param(field).trim().isEmpty() || !c.param("order_type").matches("[12]")) {
                    return StandInServer.fail("enter the receiver, the phone and the address");
                }
            }
            for (String id : c.param("cart_ids").split(",")) {
                int[] st = a.stock.get(id);
                if ("2".equals(c.param("order_type")) && a.shipCart.containsKey(id) && st[0] < a.shipCart.get(id)) {
                    return StandInServer.fail("not enough " + a.catalogue.get(id).name + " in stock");
                }
            }
            Map<String, Integer> taken = new LinkedHashMap<>(a.shipCart);
            ManageArea.Order o = order(a, a.shipCart, c.param("cart_ids"), null);
            if (o == null) {
                return StandInServer.fail("the cart is empty");
            }
            if ("2".equals(c.param("order_type"))) {
                for (String id : c.param("cart_ids").split(",")) {
                    a.stock.get(id)[0] -= taken.getOrDefault(id, 0);
                }
            }
            o.receiver = c.param("recive_name");
            o.phone = c.param("recive_phone");
            o.address = c.param("recive_pcd") + " " + c.param("recive_detail");
            a.shipments.add(o);
            return created(o, "Shipment created");
        });
        on("/app/Shipment/editOrderPayPrice", (a, c) -> newPrice(ManageArea.find(a.shipments, c.param("order_id")), c));
    }

    private interface SalesEndpoint {
        Object answer(ManageArea.Agent agent, StandInServer.Call call);
    }

    /** Registers a path answered for the signed-in user's Agent, under ManageArea's lock; an unknown token answers 402. */
    private void on(String path, SalesEndpoint endpoint) {
        server.on(path, c -> {
            CoreArea.User user = server.area(CoreArea.class).user(c);
            if (user == null) {
                return StandInServer.envelope(402, "please sign in again", null);
            }
            ManageArea manage = manage();
            synchronized (manage) {
                return endpoint.answer(manage.agent(user.mobile), c);
            }
        });
    }

    private ManageArea manage() {
        return server.area(ManageArea.class);
    }

    private static String month(Date date) {
        return new SimpleDateFormat("yyyy-MM").format(date);
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean matches(JSONObject cu, String key) {
        return cu.getString("nickname").contains(key) || cu.getString("phone").contains(key);
    }

    private static JSONObject users(ManageArea.Agent a, String key, boolean notDealers) {
        JSONArray list = new JSONArray();
        for (JSONObject cu : a.customers) {
            if (matches(cu, key) && !(notDealers && "2".equals(cu.getString("user_role")))) {
                list.add(obj("uid", cu.getString("uid"), "nickname", cu.getString("nickname"), "avatar", cu.getString("avatar"), "phone", cu.getString("phone")));
            }
        }
        return StandInServer.ok(list);
    }

    private static JSONObject customer(ManageArea.Agent a, StandInServer.Call c) {
        return byKey(a.customers, "uid", c.param("uid"));
    }

    /** The customer's orders that stand (not cancelled), oldest first. */
    private static List<ManageArea.Order> orders(ManageArea.Agent a, String uid) {
        List<ManageArea.Order> list = new ArrayList<>();
        for (ManageArea.Order o : a.customerOrders) {
            if (o.uid.equals(uid) && !"6".equals(o.status)) {
                list.add(o);
            }
        }
        return list;
    }

    private static String spent(ManageArea.Agent a, String uid, String month) {
        BigDecimal sum = ZERO;
        for (ManageArea.Order o : orders(a, uid)) {
            sum = month(new Date(o.addTime * 1000)).startsWith(month) ? sum.add(o.payPrice()) : sum;
        }
        return sum.toPlainString();
    }

    private static JSONObject group(ManageArea.Agent a, String uid) {
        for (JSONObject g : a.groups) {
            if (g.getJSONArray("members").contains(uid)) {
                return g;
            }
        }
        return null;
    }

    private static Map<String, String> prices(ManageArea.Agent a, String uid) {
        return a.prices.getOrDefault(uid, new LinkedHashMap<>());
    }

    /** What this customer pays for the product (uid null: the product's own price). */
    private static String price(ManageArea.Agent a, String uid, ManageArea.Product p) {
        if (uid == null) {
            return p.price;
        }
        JSONObject g = group(a, uid);
        String own = prices(a, uid).get(p.id);
        return own != null ? own : g != null && g.getJSONObject("prices").containsKey(p.id) ? g.getJSONObject("prices").getString(p.id) : p.price;
    }

    /** The products the agent has in stock. */
    private static List<ManageArea.Product> stocked(ManageArea.Agent a) {
        List<ManageArea.Product> list = new ArrayList<>();
        for (ManageArea.Product p : a.catalogue.values()) {
            if (a.stock.containsKey(p.id)) {
                list.add(p);
            }
        }
        return list;
    }

    private static JSONArray priceList(ManageArea.Agent a, JSONObject groupPrices, Map<?, ?> own) {
        JSONArray list = new JSONArray();
        for (ManageArea.Product p : stocked(a)) {
            Object price = own.containsKey(p.id) ? own.get(p.id) : groupPrices.containsKey(p.id) ? groupPrices.get(p.id) : p.price;
            list.add(obj("product_id", p.id, "product_name", p.name, "product_main_img", ManageArea.picture(p), "product_price", price));
        }
        return list;
    }

    /** Reads the rows GoodsSalesActivity sends (product_id, product_price) into prices. */
    private static Object setPrices(ManageArea.Agent a, String rowsText, JSONObject prices) {
        JSONArray rows;
        try {
            rows = JSON.parseArray(rowsText);
        } catch (JSONException e) {
            rows = null;
        }
        if (rows == null || rows.isEmpty() && prices.isEmpty()) {
            return rows == null ? StandInServer.fail("choose the prices") : null;
        }
        JSONObject read = new JSONObject();
        for (int i = 0; i < rows.size(); i++) {
            BigDecimal price = money(rows.getJSONObject(i).getString("product_price"));
            String id = rows.getJSONObject(i).getString("product_id");
            if (price == null || price.signum() < 0 || !a.stock.containsKey(id)) {
                return StandInServer.fail("enter a valid price for each product");
            }
            read.put(id, price.toPlainString());
        }
        prices.putAll(read);
        return null;
    }

    private static JSONArray classes(ManageArea.Agent a) {
        Map<String, JSONObject> classes = new LinkedHashMap<>();
        for (ManageArea.Product p : stocked(a)) {
            classes.putIfAbsent(p.classId, obj("class_id", p.classId, "class_name", p.className));
        }
        JSONArray list = new JSONArray();
        list.addAll(classes.values());
        return list;
    }

    private static Map<String, Integer> cart(ManageArea.Agent a, String uid) {
        return a.carts.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    private static JSONObject products(ManageArea.Agent a, StandInServer.Call c, Map<String, Integer> cart, String uid) {
        JSONArray list = new JSONArray();
        String classId = c.param("class_id");
        for (ManageArea.Product p : stocked(a)) {
            boolean inClass = classId.isEmpty() || "0".equals(classId) || classId.equals(p.classId);
            if (inClass && p.name.contains(c.param("product_name")) && "1".equals(c.param("page_now"))) {
                JSONObject j = ManageArea.product(p);
                j.put("product_price", price(a, uid, p));
                j.put("cart_num", cart.getOrDefault(p.id, 0));
                list.add(j);
            }
        }
        return ManageArea.withPages(summary(a, cart, uid, list));
    }

    /** Cart lines (cart_id is the product id), all of them or those named in ids. */
    private static JSONArray lines(ManageArea.Agent a, Map<String, Integer> cart, String ids, String uid) {
        JSONArray lines = new JSONArray();
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            if (ids == null || List.of(ids.split(",")).contains(e.getKey())) {
                ManageArea.Product p = a.catalogue.get(e.getKey());
                JSONObject line = ManageArea.product(p);
                line.put("product_price", price(a, uid, p));
                line.put("cart_id", p.id);
                line.put("cart_num", e.getValue());
                lines.add(line);
            }
        }
        return lines;
    }

    private static BigDecimal total(JSONArray lines) {
        BigDecimal sum = ZERO;
        for (int i = 0; i < lines.size(); i++) {
            sum = sum.add(new BigDecimal(lines.getJSONObject(i).getString("product_price")).multiply(new BigDecimal(lines.getJSONObject(i).getString("cart_num"))));
        }
        return sum.setScale(2);
    }

    private static JSONObject summary(ManageArea.Agent a, Map<String, Integer> cart, String uid, JSONArray list) {
        int count = 0;
        for (int n : cart.values()) {
            count += n;
        }
        return obj("store_cart_number", count, "store_cart_money", total(lines(a, cart, null, uid)).toPlainString(), "product", list);
    }

    private static JSONObject updateCart(ManageArea.Agent a, Map<String, Integer> cart, StandInServer.Call c) {
        String id = c.param("product_id");
        if (!a.stock.containsKey(id) || !c.param("product_num").matches("-?\\d+")) {
            return StandInServer.fail("no such product");
        }
        int num = Integer.parseInt(c.param("product_num"));
        if (num <= 0) {
            cart.remove(id);
        } else {
            cart.put(id, num);
        }
        return StandInServer.ok(obj("cart_id", id));
    }

    private static JSONObject orderPage(ManageArea.Agent a, Map<String, Integer> cart, String ids, String uid) {
        JSONArray lines = lines(a, cart, ids, uid);
        int count = 0;
        for (int i = 0; i < lines.size(); i++) {
            count += lines.getJSONObject(i).getIntValue("cart_num");
        }
        String total = total(lines).toPlainString();
        return obj("product_info", lines, "total_products_money", total, "total_pay_money", total, "total_postage", "0.00",
                "total_cart_num", String.valueOf(count), "total_good_num", String.valueOf(lines.size()), "kirin_giving_number", "0");
    }

    /** An order of the cart lines named in ids at this customer's prices; they leave the cart. */
    private ManageArea.Order order(ManageArea.Agent a, Map<String, Integer> cart, String ids, String uid) {
        ManageArea.Order o = new ManageArea.Order(manage().id());
        for (String id : ids.split(",")) {
            Integer num = cart.remove(id);
            if (num != null) {
                ManageArea.Product p = a.catalogue.get(id);
                o.items.put(new ManageArea.Product(p.id, p.classId, p.className, p.name, price(a, uid, p)), num);
            }
        }
        o.credit = true;
        return o.items.isEmpty() ? null : o;
    }

    private static JSONObject created(ManageArea.Order o, String msg) {
        return StandInServer.envelope(200, msg, obj("order_id", o.id, "order_number", o.number,
                "need_now_money", o.payPrice().toPlainString(), "need_fine_balance", "0.00"));
    }

    private static JSONObject newPrice(ManageArea.Order o, StandInServer.Call c) {
        BigDecimal price = money(c.param("new_pay_price"));
        if (o == null || !"1".equals(o.status) || o.paid.signum() > 0) {
            return StandInServer.fail("only an order not yet confirmed can change its price");
        }
        if (price == null || price.signum() < 0) {
            return StandInServer.fail("enter a valid price");
        }
        o.payPrice = price;
        return done("Price changed");
    }

    private static List<JSONObject> addresses(ManageArea.Agent a, String uid) {
        return a.addresses.computeIfAbsent(uid, k -> new ArrayList<>());
    }
}
