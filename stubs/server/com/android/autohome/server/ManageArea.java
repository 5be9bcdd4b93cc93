// Stand-in for the backend's agent back office (feature/buy/manage): the Manage tab, balances and
// their statements, purchase orders from the superior and their invoices, bank cards and
// withdrawals, customers, orders to confirm and to ship, stock, handle writes, debt-recovery
// projects with their devices and locks, outbound device bindings. State is kept per signed-in
// user (CoreArea) in memory; SalesArea serves the customers' groups, prices, orders and the
// shipments from the same Agent. Paying an agent order answers unpaid, after the pay password set
// in MineArea has been checked; tests seed stock, catalogue and orders through the public methods.
package com.android.autohome.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ManageArea implements StandInServer.Area {

    /** One product of the superior's catalogue (and of an agent's stock). */
    public static class Product {
        public final String id;
        public final String classId;
        public final String className;
        public final String name;
        public final String price;

        Product(String id, String classId, String className, String name, String price) {
            this.id = id;
            this.classId = classId;
            this.className = className;
            this.name = name;
            this.price = price;
        }
    }

    /** A purchase order from the superior, or a customer's order, or a shipment. */
    public static class Order {
        public final String id;
        public final String number;
        /** 1 unpaid, 2 to ship, 4 to receive, 5 done, 6 cancelled. */
        public String status = "1";
        public String cancelReason = "";
        public String uid = "";
        public String receiver = "";
        public String phone = "";
        public String address = "";
        public final Map<Product, Integer> items = new LinkedHashMap<>();
        public final long addTime = System.currentTimeMillis() / 1000;
        /** What the buyer is to pay; null while it is the items' total. */
        public BigDecimal payPrice;
        public BigDecimal paid = BigDecimal.ZERO.setScale(2);
        /** Sold to a customer on credit: pay_status follows what has been paid. */
        public boolean credit;
        public String invoiceId = "";

        Order(String id) {
            this.id = id;
            this.number = "NO" + (100000 + Long.parseLong(id));
        }

        BigDecimal total() {
            BigDecimal sum = BigDecimal.ZERO;
            for (Map.Entry<Product, Integer> e : items.entrySet()) {
                sum = sum.add(new BigDecimal(e.getKey().price).multiply(new BigDecimal(e.getValue())));
            }
            return sum.setScale(2);
        }

        BigDecimal payPrice() {
            return payPrice == null ? total() : payPrice;
        }

        BigDecimal unpaid() {
            return payPrice().subtract(paid).max(BigDecimal.ZERO).setScale(2);
        }
    }

    /** Everything one agent has. */
    public static class Agent {
        public final Map<String, BigDecimal> balances = new LinkedHashMap<>();
        /** Statement lines of every balance movement, newest first. */
        public final List<JSONObject> bills = new ArrayList<>();
        public final List<JSONObject> invoices = new ArrayList<>();
        public final List<JSONObject> superiors = new ArrayList<>();
        public final Map<String, Integer> cart = new LinkedHashMap<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<JSONObject> cards = new ArrayList<>();
        public final List<JSONObject> withdrawals = new ArrayList<>();
        public final List<JSONObject> customers = new ArrayList<>();
        public final List<Order> customerOrders = new ArrayList<>();
        public final List<Order> shipments = new ArrayList<>();
        public final Map<String, int[]> stock = new LinkedHashMap<>();
        public final List<JSONObject> debts = new ArrayList<>();
        /** What the superior offers this agent. */
        public final Map<String, Product> catalogue = new LinkedHashMap<>();
        /** Customer groups: group_id, group_name, prices (product id to price), members (uids). */
        public final List<JSONObject> groups = new ArrayList<>();
        /** A customer's own prices, by uid and product id. */
        public final Map<String, Map<String, String>> prices = new LinkedHashMap<>();
        /** Self-built order carts by customer uid, and the shipment cart: product id to number. */
        public final Map<String, Map<String, Integer>> carts = new LinkedHashMap<>();
        public final Map<String, Integer> shipCart = new LinkedHashMap<>();
        /** Addresses the agent keeps for each customer, by uid. */
        public final Map<String, List<JSONObject>> addresses = new LinkedHashMap<>();
        /** A customer's repayments, by uid. */
        public final Map<String, List<JSONObject>> repayments = new LinkedHashMap<>();
        /** Devices taken out of stock for an outbound customer: controller serial to customer uid. */
        public final Map<String, String> outbound = new LinkedHashMap<>();

        Agent() {
            for (String k : new String[]{"general", "fine", "kirin", "earning"}) {
                balances.put(k, BigDecimal.ZERO.setScale(2));
            }
        }
    }

    private static final String[] BANKS = {"Bank of China", "Agricultural Bank", "Construction Bank", "Merchants Bank"};
    private static final String[] CANCEL_REASONS = {"Ordered by mistake", "Wrong quantity", "No longer needed"};

    private StandInServer server;
    private final Map<String, Agent> agents = new LinkedHashMap<>();
    private final Map<String, Product> catalogue = new LinkedHashMap<>();
    private int nextId = 1;
    /** Writes left on each handle, by the code scanned from it; known from its first write. */
    public final Map<String, Integer> writesLeft = new LinkedHashMap<>();
    /** Who wrote which handle, one entry per write. */
    public final List<JSONObject> programmers = new ArrayList<>();

    public synchronized Agent agent(String mobile) {
        return agents.computeIfAbsent(mobile, k -> new Agent());
    }

    /** Adds a product that the agent's superior offers it. */
    public synchronized Product addProduct(String mobile, String classId, String className, String name, String price) {
        Product p = new Product(String.valueOf(nextId++), classId, className, name, price);
        catalogue.put(p.id, p);
        agent(mobile).catalogue.put(p.id, p);
        return p;
    }

    /** Stores an order of the given kind ("buy", "customer", "ship") for the agent. */
    public synchronized Order addOrder(String mobile, String kind, String status, Product product, int num) {
        Order o = new Order(String.valueOf(nextId++));
        o.status = status;
        o.credit = !"buy".equals(kind);
        o.items.put(product, num);
        Agent a = agent(mobile);
        ("buy".equals(kind) ? a.orders : "customer".equals(kind) ? a.customerOrders : a.shipments).add(o);
        return o;
    }

    /** Records an unlocked debt device of the agent, outside any project. */
    public synchronized JSONObject addDebtDevice(String mobile, String serial) {
        JSONObject d = node("0", "3");
        d.put("device_serial", serial);
        d.put("debt_name", serial);
        d.put("lock_status", "2");
        agent(mobile).debts.add(d);
        return d;
    }

    public synchronized JSONObject addCard(String mobile, String bankName, String number, String belonger) {
        JSONObject card = new JSONObject(true);
        card.put("bank_card_id", String.valueOf(nextId++));
        card.put("bank_id", String.valueOf(indexOfBank(bankName) + 1));
        card.put("bank_name", bankName);
        card.put("bank_icon", server.picture("bank" + (indexOfBank(bankName) + 1) + ".png"));
        card.put("bank_card_number", number);
        card.put("bank_card_number_text", "**** " + number.substring(Math.max(0, number.length() - 4)));
        card.put("bank_belonger", belonger);
        agent(mobile).cards.add(card);
        return card;
    }

    private static int indexOfBank(String name) {
        for (int i = 0; i < BANKS.length; i++) {
            if (BANKS[i].equals(name)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void register(StandInServer s) {
        server = s;
        // balances, superiors, catalogue, cart, orders, paying from balances
        on("/app/Agent/indexBalance", (a, c) -> {
            BigDecimal v = a.balances.get("2".equals(c.param("balance_type")) ? "fine" : "general");
            return StandInServer.ok(obj("balance", v.toPlainString()));
        });
        on("/app/Agent_product/getAgents", (a, c) -> page(new ArrayList<>(a.superiors)));
        on("/app/agent_product/getClasses", (a, c) -> {
            Map<String, JSONObject> classes = new LinkedHashMap<>();
            for (Product p : a.catalogue.values()) {
                classes.putIfAbsent(p.classId, obj("class_id", p.classId, "class_name", p.className));
            }
            return StandInServer.ok(new ArrayList<>(classes.values()));
        });
        on("/app/agent_product/getClassProduct", (a, c) -> {
            JSONArray list = new JSONArray();
            for (Product p : a.catalogue.values()) {
                boolean inClass = c.param("class_id").isEmpty() || c.param("class_id").equals(p.classId);
                if (inClass && p.name.contains(c.param("product_name"))) {
                    JSONObject j = product(p);
                    j.put("cart_num", a.cart.getOrDefault(p.id, 0));
                    list.add(j);
                }
            }
            return withPages(cartSummary(a, "product", list));
        });
        on("/app/agent_product/cartList", (a, c) -> withPages(cartSummary(a, "product", cartLines(a))));
        on("/app/agent_product/updateCart", (a, c) -> {
            Product p = a.catalogue.get(c.param("product_id"));
            if (p == null) {
                return StandInServer.fail("no such product");
            }
            int num = Integer.parseInt(c.param("product_num"));
            if (num <= 0) {
                a.cart.remove(p.id);
            } else {
                a.cart.put(p.id, num);
            }
            return StandInServer.ok(obj("cart_id", p.id));
        });
        on("/app/agent_order/orderPage", (a, c) -> {
            JSONArray lines = new JSONArray();
            BigDecimal total = BigDecimal.ZERO.setScale(2);
            int count = 0;
            for (String id : c.param("cart_ids").split(",")) {
                Integer num = a.cart.get(id);
                if (num != null) {
                    JSONObject line = product(catalogue.get(id));
                    line.put("cart_id", id);
                    line.put("cart_num", num);
                    lines.add(line);
                    total = total.add(new BigDecimal(catalogue.get(id).price).multiply(new BigDecimal(num)));
                    count += num;
                }
            }
            JSONObject r = obj("product_info", lines, "total_products_money", total.toPlainString(),
                    "total_pay_money", total.toPlainString(), "total_postage", "0.00", "total_cart_num", String.valueOf(count),
                    "total_money_general", total.toPlainString(), "total_money_fine", "0.00", "kirin_giving_number", "0");
            return StandInServer.ok(r);
        });
        on("/app/agent_order/saveOrder", (a, c) -> {
            Order o = new Order(String.valueOf(nextId++));
            for (String id : c.param("cart_ids").split(",")) {
                Integer num = a.cart.remove(id);
                if (num != null) {
                    o.items.put(catalogue.get(id), num);
                }
            }
            if (o.items.isEmpty()) {
                return StandInServer.fail("the cart is empty");
            }
            a.orders.add(o);
            return StandInServer.ok(obj("order_id", o.id, "order_number", o.number,
                    "need_now_money", o.total().toPlainString(), "need_fine_balance", "0.00"));
        });
        on("/app/agent_order/payPage", (a, c) -> {
            Order o = find(a.orders, c.param("order_id"));
            if (o == null) {
                return StandInServer.fail("no such order");
            }
            return StandInServer.ok(obj("order_number", o.number, "total_pay_money", o.total().toPlainString(),
                    "now_money", a.balances.get("general").toPlainString(), "need_now_money", o.total().toPlainString(),
                    "fine_balance", a.balances.get("fine").toPlainString(), "need_fine_balance", "0.00",
                    "kirin_currency", a.balances.get("kirin").toPlainString(),
                    "earning_balance", a.balances.get("earning").toPlainString()));
        });
        // The pay password is checked; payment itself is not available in the stand-in: the order stays unpaid.
        on("/app/agent_order/payOrder", (a, c) -> {
            Order o = find(a.orders, c.param("order_id"));
            if (o == null || !"1".equals(o.status)) {
                return StandInServer.fail("no such order to pay");
            }
            Object refused = wrongPayPassword(c);
            return refused != null ? refused : StandInServer.fail("payment is not available");
        });
        // order lists and actions
        on("/app/agent_order/getOrderList", (a, c) -> {
            JSONArray list = new JSONArray();
            int[] counts = new int[6];
            for (Order o : a.orders) {
                counts[Integer.parseInt(o.status) % 6]++;
                if ("0".equals(c.param("order_status")) || o.status.equals(c.param("order_status"))) {
                    list.add(order(o));
                }
            }
            JSONObject count = obj("all_count", a.orders.size(), "no_payment", counts[1],
                    "not_yet_shipped", counts[2], "wait_for_receving", counts[4]);
            JSONObject body = StandInServer.ok(obj("list", list, "order_status_count", count));
            body.put("page_total", 1);
            return body;
        });
        on("/app/agent_order/getOrderDetail", (a, c) -> {
            Order o = find(a.orders, c.param("order_id"));
            return o == null ? StandInServer.fail("no such order") : StandInServer.ok(order(o));
        });
        on("/app/free/getCancleReason", (a, c) -> StandInServer.ok(obj("cancel_reason", CANCEL_REASONS)));
        on("/app/agent_order/cancleOrder", (a, c) -> {
            Order o = find(a.orders, c.param("order_id"));
            if (o == null || !"1".equals(o.status)) {
                return StandInServer.fail("only an unpaid order can be cancelled");
            }
            o.status = "6";
            o.cancelReason = c.param("cancel_reason");
            return StandInServer.ok("cancelled");
        });
        on("/app/agent_order/receiveOrder", (a, c) -> {
            Order o = find(a.orders, c.param("order_id"));
            if (o == null || !"4".equals(o.status)) {
                return StandInServer.fail("the order is not on its way");
            }
            o.status = "5";
            for (Map.Entry<Product, Integer> e : o.items.entrySet()) {
                a.stock.computeIfAbsent(e.getKey().id, k -> new int[]{0, 0})[0] += e.getValue();
            }
            return StandInServer.ok("received");
        });
        // kirin coin, bank cards, withdrawals
        on("/app/Agent/indexKirinCurrency", (a, c) -> StandInServer.ok(obj("kirin_currency", a.balances.get("kirin").toPlainString(),
                "earning_balance", a.balances.get("earning").toPlainString(), "earning_balance_today", "0.00",
                "total_earning_balance", a.balances.get("earning").toPlainString())));
        on("/app/personal/bankList", (a, c) -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < BANKS.length; i++) {
                list.add(obj("bank_id", String.valueOf(i + 1), "bank_name", BANKS[i]));
            }
            return StandInServer.ok(list);
        });
        on("/app/personal/bankCardList", (a, c) -> page(new ArrayList<>(a.cards)));
        on("/app/personal/addBank", (a, c) -> {
            String number = c.param("bank_card_number");
            int bank = c.param("bank_id").isEmpty() ? 0 : Integer.parseInt(c.param("bank_id"));
            if (number.length() < 12 || bank < 1 || bank > BANKS.length || c.param("belonger").isEmpty()) {
                return StandInServer.fail("enter the holder, the bank and a valid card number");
            }
            addCard(mobileOf(c), BANKS[bank - 1], number, c.param("belonger"));
            return StandInServer.ok("card added");
        });
        on("/app/personal/delBankCard", (a, c) -> {
            boolean removed = a.cards.removeIf(card -> card.getString("bank_card_id").equals(c.param("bank_card_id")));
            return removed ? StandInServer.ok("card deleted") : StandInServer.fail("no such card");
        });
        on("/app/Agent/withdrawalKirinPage", (a, c) -> withdrawalPage(a, "kirin"));
        on("/app/Agent/withdrawalEarningPage", (a, c) -> withdrawalPage(a, "earning"));
        on("/app/agent/withdrawalKirin", (a, c) -> withdraw(a, c, "kirin"));
        on("/app/agent/withdrawalEarning", (a, c) -> withdraw(a, c, "earning"));
        // customers
        on("/app/Customer/customerList", (a, c) -> page(new ArrayList<>(a.customers)));
        on("/app/Customer/setToInstallers", (a, c) -> {
            CoreArea.User user = server.area(CoreArea.class).byMobile(c.param("phone"));
            if (user == null) {
                return StandInServer.fail("no user with this phone number");
            }
            for (JSONObject cu : a.customers) {
                if (cu.getString("phone").equals(user.mobile)) {
                    return StandInServer.fail("already your customer");
                }
            }
            String id = String.valueOf(nextId++);
            JSONObject cu = obj("agent_relation_id", id, "uid", String.valueOf(user.fields.get("uid")), "uname", "", "nickname", String.valueOf(user.fields.get("nickname")),
                    "phone", user.mobile, "avatar", "", "agent_money", "0.00", "month_money", "0.00", "last_time", "", "user_role", "3");
            a.customers.add(cu);
            return StandInServer.ok(obj("agent_relation_id", id, "uname", user.mobile));
        });
        on("/app/Customer/editClient", (a, c) -> {
            JSONObject cu = customer(a, c.param("agent_relation_id"));
            if (cu == null || c.param("uname").isEmpty()) {
                return StandInServer.fail("no such customer or empty name");
            }
            cu.put("uname", c.param("uname"));
            return StandInServer.ok("saved");
        });
        on("/app/Customer/delClient", (a, c) -> {
            JSONObject cu = customer(a, c.param("agent_relation_id"));
            if (cu == null) {
                return StandInServer.fail("no such customer");
            }
            a.customers.remove(cu);
            a.groups.forEach(g -> g.getJSONArray("members").remove(cu.getString("uid")));
            return StandInServer.ok("deleted");
        });
        // the customer's orders waiting for the agent's confirmation, and unpaid ones
        on("/app/Customer/getConfirmOrderList", (a, c) -> customerOrders(a, c, "1"));
        on("/app/Customer/confirmOrderPay", (a, c) -> {
            Order o = find(a.customerOrders, c.param("order_id"));
            Object refused = wrongPayPassword(c);
            if (refused != null) {
                return refused;
            }
            if (o == null || !"1".equals(o.status)) {
                return StandInServer.fail("no such order to confirm");
            }
            o.status = "2";
            return StandInServer.ok("confirmed");
        });
        // shipments waiting for the agent's confirmation (1), and confirmed ones to go on shipping (2)
        on("/app/Shipment/getUnshipList", (a, c) -> {
            JSONArray list = new JSONArray();
            for (Order o : a.shipments) {
                if ("1".equals(o.status) || "2".equals(o.status)) {
                    list.add(order(o));
                }
            }
            return page(list);
        });
        on("/app/Shipment/confirmOrderPay", (a, c) -> {
            Order o = find(a.shipments, c.param("order_id"));
            Object refused = wrongPayPassword(c);
            if (refused != null) {
                return refused;
            }
            if (o == null || !"1".equals(o.status)) {
                return StandInServer.fail("no such order to confirm");
            }
            o.status = "2";
            return StandInServer.ok("confirmed");
        });
        on("/app/agent_order/getSendOrderList", (a, c) -> {
            JSONArray list = new JSONArray();
            for (Order o : a.shipments) {
                if ("0".equals(c.param("order_status")) || o.status.equals(c.param("order_status"))) {
                    JSONObject j = order(o);
                    j.put("status", Integer.parseInt(o.status));
                    list.add(j);
                }
            }
            return page(list);
        });
        // stock and warning levels
        on("/app/Customer/stockGetAgentProducts", (a, c) -> StandInServer.ok(stockList(a, true)));
        on("/app/Customer/stockGetUnAgentProducts", (a, c) -> page(stockList(a, false)));
        on("/app/Customer/updateWarmingStock", (a, c) -> {
            JSONArray rows = JSON.parseArray(c.param("product_id_stock"));
            int n = 0;
            for (int i = 0; rows != null && i < rows.size(); i++) {
                JSONObject row = rows.getJSONObject(i);
                int[] st = a.stock.get(row.getString("product_id"));
                String warm = row.getString("warming_stock");
                if (st != null && warm != null && warm.matches("\\d+")) {
                    st[1] = Integer.parseInt(warm);
                    n++;
                }
            }
            return n == 0 ? StandInServer.fail("nothing to set") : StandInServer.ok("saved");
        });
        // debt-recovery projects
        on("/app/Handles/getDefaultName", (a, c) -> StandInServer.ok(
                obj("default_name", "Project " + (countType(a, "1") + 1)).toJSONString()));
        on("/app/Handles/editProject", (a, c) -> {
            if (c.param("project_name").isEmpty()) {
                return StandInServer.fail("enter the project name");
            }
            JSONObject p = debt(a, c.param("debt_id"));
            if (p == null) {
                p = node("0", "1");
                a.debts.add(p);
            }
            p.put("debt_name", c.param("project_name"));
            p.put("uname", c.param("user_name"));
            p.put("uphone", c.param("user_phone"));
            return StandInServer.ok("saved");
        });
        on("/app/Handles/getDebtList", (a, c) -> {
            JSONArray list = new JSONArray();
            String pid = c.param("pid").isEmpty() ? "0" : c.param("pid");
            for (JSONObject d : a.debts) {
                if (d.getString("pid").equals(pid) && d.getString("debt_name").contains(c.param("debt_name"))) {
                    JSONArray next = new JSONArray();
                    for (JSONObject child : a.debts) {
                        int type = Integer.parseInt(child.getString("type"));
                        if (child.getString("pid").equals(d.getString("debt_id")) && !next.contains(type)) {
                            next.add(type);
                        }
                    }
                    d.put("next_type", next);
                    list.add(d);
                }
            }
            return page(list);
        });
        on("/app/Handles/deleteDebtInfo", (a, c) -> {
            boolean removed = a.debts.removeIf(d -> d.getString("debt_id").equals(c.param("str_debt_id")));
            return removed ? StandInServer.ok("deleted") : StandInServer.fail("nothing deleted");
        });
        // The Manage tab and its statements
        on("/app/Agent/Index", (a, c) -> {
            int role = Integer.parseInt(String.valueOf(server.area(CoreArea.class).user(c).fields.get("user_role")));
            int warnings = 0;
            for (int[] st : a.stock.values()) {
                warnings += st[1] > 0 && st[0] <= st[1] ? 1 : 0;
            }
            return StandInServer.ok(obj("kirin_currency", a.balances.get("kirin").toPlainString(),
                    "now_money", a.balances.get("general").toPlainString(), "fine_balance", a.balances.get("fine").toPlainString(),
                    "stock_warning", warnings, "is_able_to_debt", role == 4 ? 1 : 0, "user_role", role));
        });
        on("/app/Agent/getKirinRecord", (a, c) -> {
            String pm = "1".equals(c.param("category_num")) ? "1" : "2".equals(c.param("category_num")) ? "0" : "";
            return records(a, c, "kirin,earning", pm, "income_kirin", "withdrawal_kirin");
        });
        on("/app/Agent/getBalanceRecord", (a, c) -> {
            String pm = "0".equals(c.param("trade_type")) || "1".equals(c.param("trade_type")) ? c.param("trade_type") : "";
            return records(a, c, "general", pm, "income_balance", "spending_balance");
        });
        on("/app/Agent/getSingleRecord", (a, c) -> {
            for (JSONObject b : a.bills) {
                if (b.getString("bill_id").equals(c.param("bill_id"))) {
                    return StandInServer.ok(b);
                }
            }
            return StandInServer.fail("no such record");
        });
        on("/app/agent_product/productInfo", (a, c) -> {
            Product p = a.catalogue.get(c.param("product_id"));
            if (p == null) {
                return StandInServer.fail("no such product");
            }
            JSONObject r = product(p);
            JSONObject sum = cartSummary(a, "product", null);
            r.put("product_content", "<p>" + p.name + "</p>");
            r.put("product_imgs", "");
            r.put("cart_id", p.id);
            r.put("cart_num", a.cart.getOrDefault(p.id, 0));
            r.put("store_cart_number", sum.get("store_cart_number"));
            r.put("store_cart_money", sum.get("store_cart_money"));
            return StandInServer.ok(r);
        });
        // Invoices for purchase orders; is_default "2" marks the default one
        on("/app/agent_order/invoiceList", (a, c) -> page(new ArrayList<>(a.invoices)));
        on("/app/agent_order/addInvoice", (a, c) -> saveInvoice(a, c, obj("invoice_id", id(),
                "uid", Integer.parseInt(String.valueOf(server.area(CoreArea.class).user(c).fields.get("uid"))))));
        on("/app/agent_order/updateInvoice", (a, c) -> {
            JSONObject inv = byKey(a.invoices, "invoice_id", c.param("invoice_id"));
            return inv == null ? StandInServer.fail("no such invoice") : saveInvoice(a, c, inv);
        });
        on("/app/agent_order/delInvoice", (a, c) -> {
            JSONObject inv = byKey(a.invoices, "invoice_id", c.param("invoice_id"));
            if (inv == null) {
                return StandInServer.fail("no such invoice");
            }
            a.invoices.remove(inv);
            return done("Invoice deleted");
        });
        on("/app/agent_order/invoiceApplication", (a, c) -> {
            Order o = find(a.orders, c.param("order_id"));
            if (o == null || "6".equals(o.status) || byKey(a.invoices, "invoice_id", c.param("invoice_id")) == null) {
                return StandInServer.fail("choose an order and an invoice");
            }
            o.invoiceId = c.param("invoice_id");
            return done("Invoice requested");
        });
        // Handles: the right to add them, and each key written to one, which counts its writes down
        on("/app/Handles/isOwnRight", (a, c) -> "4".equals(String.valueOf(server.area(CoreArea.class).user(c).fields.get("user_role")))
                ? StandInServer.ok("") : StandInServer.fail("only an agent can add handles"));
        on("/app/Handles/recordProgrammer", (a, c) -> {
            String code = c.param("s_code");
            Integer left = writesLeft.get(code);
            if (left == null) {
                left = c.param("surplus_count").matches("\\d+") ? Integer.parseInt(c.param("surplus_count")) : 0;
            }
            if (code.isEmpty() || left <= 0) {
                return StandInServer.fail("no writes left on this handle");
            }
            writesLeft.put(code, left - 1);
            JSONObject r = obj("programmer", mobileOf(c), "surplus_count", left - 1,
                    "add_time_text", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            for (String k : new String[]{"secret_key", "s_code", "i_code", "long", "lat", "customer_no", "customer_name", "product_code", "product_name"}) {
                r.put(k, c.param(k));
            }
            programmers.add(r);
            return StandInServer.ok(r);
        });
        on("/app/Handles/editGroup", (a, c) -> {
            if (c.param("group_name").trim().isEmpty()) {
                return StandInServer.fail("enter the group name");
            }
            JSONObject node = debt(a, c.param("debt_id"));
            boolean isNew = c.param("pid").isEmpty();
            if (node == null || !(isNew ? "1" : "2").equals(node.getString("type"))) {
                return StandInServer.fail(isNew ? "no such project" : "no such group");
            }
            if (isNew) {
                node = node(node.getString("debt_id"), "2");
                a.debts.add(node);
            }
            node.put("debt_name", c.param("group_name").trim());
            return done("Group saved");
        });
        on("/app/Handles/isNewDebtDevice", (a, c) -> StandInServer.ok(obj("search_result", device(a, c.param("device_serial")) == null ? "1" : "2")));
        on("/app/Handles/editDevice", (a, c) -> {
            String serial = c.param("device_serial");
            String pid = c.param("pid").isEmpty() ? "0" : c.param("pid");
            JSONObject d = c.param("debt_id").isEmpty() ? null : debt(a, c.param("debt_id"));
            if (!"0".equals(pid) && (debt(a, pid) == null || "3".equals(debt(a, pid).getString("type")))) {
                return StandInServer.fail("no such project or group");
            }
            if (d == null) {
                if (!c.param("debt_id").isEmpty() || serial.isEmpty()) {
                    return StandInServer.fail("no such device");
                }
                if (device(a, serial) != null) {
                    return StandInServer.fail("the device is already recorded");
                }
                d = node(pid, "3");
                d.put("device_serial", serial);
                d.put("lock_status", "2".equals(c.param("device_status")) ? "2" : "1");
                a.debts.add(d);
            } else if (!c.param("pid").isEmpty()) {
                d.put("pid", pid);
            }
            d.put("debt_name", c.param("device_name").isEmpty() ? d.getString("device_serial") : c.param("device_name"));
            d.put("mark", c.param("mark"));
            if (!c.param("device_info").isEmpty()) {
                d.put("device_info", c.param("device_info"));
            }
            return StandInServer.envelope(200, "Device saved", obj("debt_id", d.getString("debt_id")));
        });
        // lock_status 1 locks, 2 unlocks: the node named by debt_id (or the ids in pid) and all below it
        on("/app/Handles/operateDeviceLock", (a, c) -> {
            String status = c.param("lock_status");
            if (!"1".equals(status) && !"2".equals(status)) {
                return StandInServer.fail("unknown lock state");
            }
            int n = 0;
            for (String id : (c.param("debt_id").isEmpty() ? c.param("pid") : c.param("debt_id")).split(",")) {
                n += lock(a, debt(a, id), status);
            }
            if (n == 0) {
                return StandInServer.fail("no such device");
            }
            return done("1".equals(status) ? "Locked" : "Unlocked");
        });
        on("/app/Handles/operateQrodeDeviceLock", (a, c) -> {
            JSONObject d = device(a, c.param("device_serial"));
            return d == null ? StandInServer.fail("the device is not recorded")
                    : StandInServer.ok(obj("debt_id", d.getString("debt_id"), "pid", d.getString("pid")));
        });
        // Outbound: controllers taken out of stock for a customer (api_number is the customer's uid)
        on("/outbound/Customer/customerList", (a, c) -> {
            JSONArray list = new JSONArray();
            for (JSONObject cu : a.customers) {
                if (cu.getString("nickname").contains(c.param("search_val")) || cu.getString("phone").contains(c.param("search_val"))) {
                    list.add(obj("f_full_name", cu.getString("nickname"), "api_number", cu.getString("uid")));
                }
            }
            return StandInServer.ok(list);
        });
        on("/outbound/Device/bindCustomer", (a, c) -> bindOutbound(a, c, false));
        on("/outbound/Device/reBindCustomer", (a, c) -> bindOutbound(a, c, true));
        server.on("/app/free/getPcd", c -> {
            JSONArray level;
            try {
                level = JSON.parseArray(new String(Files.readAllBytes(Paths.get("src/main/assets/pcd.json")), StandardCharsets.UTF_8));
            } catch (IOException e) {
                return StandInServer.fail(String.valueOf(e));
            }
            JSONArray found = "0".equals(c.param("pid")) || c.param("pid").isEmpty() ? level : children(level, c.param("pid"));
            JSONArray list = new JSONArray();
            for (int i = 0; found != null && i < found.size(); i++) {
                list.add(obj("area_id", found.getJSONObject(i).getString("area_id"), "area_cn", found.getJSONObject(i).getString("area_cn")));
            }
            return StandInServer.ok(list);
        });
    }

    interface AgentEndpoint {
        Object answer(Agent agent, StandInServer.Call call);
    }

    /** Registers a path answered for the signed-in user; an unknown token answers 402. */
    private void on(String path, AgentEndpoint endpoint) {
        server.on(path, c -> {
            String mobile = mobileOf(c);
            if (mobile == null) {
                return StandInServer.envelope(402, "please sign in again", null);
            }
            synchronized (this) {
                return endpoint.answer(agent(mobile), c);
            }
        });
    }

    String mobileOf(StandInServer.Call c) {
        CoreArea.User user = server.area(CoreArea.class).user(c);
        return user == null ? null : user.mobile;
    }

    static JSONObject obj(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            j.put((String) kv[i], kv[i + 1]);
        }
        return j;
    }

    static JSONObject page(List<?> list) {
        JSONObject body = StandInServer.ok(list);
        body.put("page_total", 1);
        body.put("page_now", 1);
        return body;
    }

    static JSONObject withPages(JSONObject result) {
        JSONObject body = StandInServer.ok(result);
        body.put("page_total", 1);
        body.put("page_now", 1);
        return body;
    }

    static Order find(List<Order> orders, String id) {
        for (Order o : orders) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** The agent product's picture, which the stand-in draws. */
    static String picture(Product p) {
        return StandInServer.start().picture("agent-product" + p.id + ".png");
    }

    static JSONObject product(Product p) {
        return obj("product_id", p.id, "class_id", Integer.parseInt(p.classId), "class_name", p.className,
                "product_name", p.name, "product_price", p.price, "product_main_img", picture(p), "product_postage", "0",
                "kirin_giving_number", "0", "product_number", "P" + p.id, "increase_number_per_click", 1, "superior_id", 1);
    }

    private JSONArray cartLines(Agent a) {
        JSONArray lines = new JSONArray();
        for (Map.Entry<String, Integer> e : a.cart.entrySet()) {
            JSONObject line = product(catalogue.get(e.getKey()));
            line.put("cart_id", e.getKey());
            line.put("cart_num", e.getValue());
            lines.add(line);
        }
        return lines;
    }

    private JSONObject cartSummary(Agent a, String key, JSONArray list) {
        BigDecimal money = BigDecimal.ZERO.setScale(2);
        int count = 0;
        for (Map.Entry<String, Integer> e : a.cart.entrySet()) {
            money = money.add(new BigDecimal(catalogue.get(e.getKey()).price).multiply(new BigDecimal(e.getValue())));
            count += e.getValue();
        }
        return obj("store_cart_number", count, "store_cart_money", money.toPlainString(), key, list);
    }

    private static final String[] PAY_STATUS_TEXT = {"", "Unpaid", "Partly paid", "Paid"};
    private static final String[] STATUS_TEXT = {"All", "Waiting for payment", "To ship", "", "To receive", "Completed", "Cancelled"};

    static JSONObject order(Order o) {
        JSONArray details = new JSONArray();
        int num = 0;
        for (Map.Entry<Product, Integer> e : o.items.entrySet()) {
            JSONObject d = product(e.getKey());
            d.put("cart_num", e.getValue());
            d.put("order_status_text", STATUS_TEXT[Integer.parseInt(o.status)]);
            details.add(d);
            num += e.getValue();
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(o.addTime * 1000));
        String payStatus = !o.credit ? ("1".equals(o.status) ? "0" : "1")
                : o.unpaid().signum() == 0 ? "3" : o.paid.signum() > 0 ? "2" : "1";
        return obj("order_id", o.id, "order_number", o.number, "status", o.status, "status_text", STATUS_TEXT[Integer.parseInt(o.status)],
                "pay_status", payStatus, "pay_status_text", o.credit ? PAY_STATUS_TEXT[Integer.parseInt(payStatus)] : "1".equals(o.status) ? "Unpaid" : "Paid",
                "pay_price", o.payPrice().toPlainString(), "unpaid_account", o.unpaid().toPlainString(),
                "total_num", num, "add_time", o.addTime, "add_time_text", time, "uid", o.uid.isEmpty() ? 0 : Integer.parseInt(o.uid),
                "real_name", o.receiver, "user_phone", o.phone, "user_address", o.address, "total_price", o.total().toPlainString(),
                "pay_postage", "0.00", "cancel_reason", o.cancelReason, "order_detail", details, "details", JSON.parseArray(details.toJSONString()));
    }

    private static JSONObject customerOrders(Agent a, StandInServer.Call c, String status) {
        JSONArray list = new JSONArray();
        for (Order o : a.customerOrders) {
            if (o.status.equals(status) && o.uid.equals(c.param("uid"))) {
                list.add(order(o));
            }
        }
        return page(list);
    }

    static JSONObject customer(Agent a, String relationId) {
        for (JSONObject cu : a.customers) {
            if (cu.getString("agent_relation_id").equals(relationId)) {
                return cu;
            }
        }
        return null;
    }

    private static JSONObject withdrawalPage(Agent a, String balance) {
        JSONObject bank = a.cards.isEmpty() ? null : a.cards.get(a.cards.size() - 1);
        JSONObject r = obj("money", a.balances.get(balance).toPlainString());
        if (bank != null) {
            r.put("bank", bank);
        }
        return StandInServer.ok(r);
    }

    /** Moves a balance and writes the statement line for it. */
    public synchronized JSONObject move(String mobile, String balance, String title, String amount) {
        return bill(agent(mobile), balance, title, new BigDecimal(amount), "");
    }

    private static JSONObject bill(Agent a, String balance, String title, BigDecimal amount, String mark) {
        BigDecimal after = a.balances.get(balance).add(amount).setScale(2);
        a.balances.put(balance, after);
        Date now = new Date();
        boolean in = amount.signum() > 0;
        JSONObject b = obj("bill_id", "B" + (a.bills.size() + 1), "balance_type", balance, "title", title,
                "number", (in ? "+" : "") + amount.setScale(2).toPlainString(), "pm", in ? "1" : "0",
                "data_type", in ? "2" : "0", "balance", after.toPlainString(), "mark", mark,
                "add_time_text", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now), "month", new SimpleDateFormat("yyyy-MM").format(now));
        a.bills.add(0, b);
        return b;
    }

    private static JSONObject withdraw(Agent a, StandInServer.Call c, String balance) {
        BigDecimal money;
        try {
            money = new BigDecimal(c.param("money"));
        } catch (NumberFormatException e) {
            return StandInServer.fail("enter a valid amount");
        }
        JSONObject card = byKey(a.cards, "bank_card_id", c.param("bank_card_id"));
        if (card == null) {
            return StandInServer.fail("choose a bank card");
        }
        if (money.signum() <= 0 || money.compareTo(a.balances.get(balance)) > 0) {
            return StandInServer.fail("the balance is not enough");
        }
        bill(a, balance, "Withdrawal to card", money.negate(), card.getString("bank_name") + " " + card.getString("bank_card_number_text"));
        a.withdrawals.add(obj("type", balance, "money", money.toPlainString(), "bank_card_id", c.param("bank_card_id")));
        return StandInServer.ok("withdrawal requested");
    }

    private JSONArray stockList(Agent a, boolean agentItems) {
        JSONArray list = new JSONArray();
        for (Product p : a.catalogue.values()) {
            int[] st = a.stock.get(p.id);
            if ((st != null) == agentItems) {
                JSONObject j = product(p);
                j.put("class_id", p.classId);
                j.put("stock", st == null ? null : String.valueOf(st[0]));
                j.put("warming_stock", st == null ? null : String.valueOf(st[1]));
                list.add(j);
            }
        }
        return list;
    }

    synchronized String id() {
        return String.valueOf(nextId++);
    }

    /** The refusal for a pay password other than the one the user set (MineArea), or null. */
    Object wrongPayPassword(StandInServer.Call c) {
        String set = server.area(MineArea.class).mine(server.area(CoreArea.class).user(c)).payPassword;
        if (set.isEmpty()) {
            return StandInServer.fail("set a pay password first");
        }
        return set.equals(c.param("pay_pwd")) ? null : StandInServer.fail("wrong pay password");
    }

    /** A success whose message the screen shows. */
    static JSONObject done(String msg) {
        return StandInServer.envelope(200, msg, "");
    }

    static JSONObject byKey(List<JSONObject> list, String key, String value) {
        for (JSONObject j : list) {
            if (j.getString(key).equals(value)) {
                return j;
            }
        }
        return null;
    }

    /** Statement lines of these balances in the month asked (duration yyyy-MM, else all), with their sums. */
    private static JSONObject records(Agent a, StandInServer.Call c, String balances, String pm, String inKey, String outKey) {
        JSONArray list = new JSONArray();
        BigDecimal in = BigDecimal.ZERO.setScale(2);
        BigDecimal out = BigDecimal.ZERO.setScale(2);
        String month = c.param("duration").matches("\\d{4}-\\d{2}") ? c.param("duration") : "";
        for (JSONObject b : a.bills) {
            if (!balances.contains(b.getString("balance_type")) || !b.getString("month").startsWith(month)) {
                continue;
            }
            BigDecimal n = new BigDecimal(b.getString("number"));
            in = n.signum() > 0 ? in.add(n) : in;
            out = n.signum() < 0 ? out.subtract(n) : out;
            if (pm.isEmpty() || pm.equals(b.getString("pm"))) {
                list.add(b);
            }
        }
        return withPages(obj(inKey, in.toPlainString(), outKey, out.toPlainString(), "list", list));
    }

    private JSONObject saveInvoice(Agent a, StandInServer.Call c, JSONObject inv) {
        if (c.param("invoice_title").trim().isEmpty() || c.param("receiver").trim().isEmpty() || c.param("receive_contact").trim().isEmpty()) {
            return StandInServer.fail("enter the invoice title, the receiver and the contact");
        }
        for (String k : new String[]{"invoice_title", "invoice_number", "invoice_content", "receiver", "receive_contact",
                "receive_p", "receive_c", "receive_d", "receive_info"}) {
            inv.put(k, c.param(k));
        }
        boolean isDefault = "2".equals(c.param("is_default")) || a.invoices.isEmpty() || a.invoices.size() == 1 && a.invoices.contains(inv);
        if (isDefault) {
            a.invoices.forEach(other -> other.put("is_default", "1"));
        }
        inv.put("is_default", isDefault ? "2" : "1");
        if (!a.invoices.contains(inv)) {
            a.invoices.add(inv);
        }
        return done("Invoice saved");
    }

    private JSONObject node(String pid, String type) {
        return obj("debt_id", id(), "pid", pid, "type", type, "debt_name", "", "lock_status", "", "device_info", "",
                "device_serial", "", "mark", "", "uname", "", "uphone", "", "next_type", new JSONArray());
    }

    private static JSONObject device(Agent a, String serial) {
        for (JSONObject d : a.debts) {
            if ("3".equals(d.getString("type")) && !serial.isEmpty() && d.getString("device_serial").equals(serial)) {
                return d;
            }
        }
        return null;
    }

    private static int lock(Agent a, JSONObject node, String status) {
        if (node == null) {
            return 0;
        }
        node.put("lock_status", status);
        int n = 1;
        for (JSONObject child : new ArrayList<>(a.debts)) {
            if (child.getString("pid").equals(node.getString("debt_id"))) {
                n += lock(a, child, status);
            }
        }
        return n;
    }

    private static JSONObject bindOutbound(Agent a, StandInServer.Call c, boolean again) {
        JSONObject cu = byKey(a.customers, "uid", c.param("api_number"));
        String serial = c.param("controller_sncode");
        if (cu == null || serial.isEmpty()) {
            return StandInServer.fail("choose a customer and scan the controller");
        }
        JSONObject bound = a.outbound.containsKey(serial) ? byKey(a.customers, "uid", a.outbound.get(serial)) : null;
        if (!again && bound != null && bound != cu) {
            return StandInServer.ok(obj("code", "400", "tip", "The controller is taken out for " + bound.getString("nickname"),
                    "customer_name", bound.getString("nickname"), "customer_no", bound.getString("uid")));
        }
        a.outbound.put(serial, cu.getString("uid"));
        return StandInServer.ok(obj("code", "200", "tip", "Taken out for " + cu.getString("nickname"),
                "customer_name", cu.getString("nickname"), "customer_no", cu.getString("uid")));
    }

    private static JSONArray children(JSONArray level, String areaId) {
        for (int i = 0; level != null && i < level.size(); i++) {
            JSONObject area = level.getJSONObject(i);
            JSONArray found = area.getString("area_id").equals(areaId) ? area.getJSONArray("childrens") : children(area.getJSONArray("childrens"), areaId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int countType(Agent a, String type) {
        int n = 0;
        for (JSONObject d : a.debts) {
            n += type.equals(d.getString("type")) ? 1 : 0;
        }
        return n;
    }

    private static JSONObject debt(Agent a, String id) {
        for (JSONObject d : a.debts) {
            if (d.getString("debt_id").equals(id)) {
                return d;
            }
        }
        return null;
    }
}
