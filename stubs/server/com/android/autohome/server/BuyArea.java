// Stand-in for the backend's shop (feature/buy terminal and dev26): a goods catalogue kept in
// memory and seeded plainly, search, product detail with its pictures and spec groups, the
// channel goods (by channel or device type) that "change device" and SD-card purchases open,
// favourites, each user's cart, shipping addresses and orders. Paying an order never succeeds
// here: WeChat and Alipay get their order parameters and the order stays unpaid; kirin-coin
// payment is refused (a wrong pay password as wrong). Tests add goods through
// addProduct/addDevice26/addSpec/addImage and read orders through orders(mobile).
package com.android.autohome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Routes are bound in register, which has to run before image, images or pay are used, since they
 * read the server field; pictures added before registration get their /img routes there, and later
 * ones get them in addImage. Paths bound through the private on look up the caller through
 * CoreArea and hand the handler that user's Shop, made on first use, while holding this object's
 * lock, the same lock the synchronized add methods take. Products, parts, spec options, cart
 * lines, addresses and orders all draw ids from one counter, so a part id names at most one option
 * across the catalogue. Cart lines are keyed by product id plus the raw part id string. Cart-based
 * order totals add postage per unit to each line's price, and a line with chosen spec options is
 * priced by their sum in place of the product price.
 */
public class BuyArea implements StandInServer.Area {

    /** One product of the shop. */
    public static class Product {
        public final String id;
        public final String name;
        public final BigDecimal price;
        public final BigDecimal otPrice;
        public final BigDecimal postage;
        public int stock;
        public int sales;
        /** Picture names, served at /img/{name}. */
        public final List<String> images = new ArrayList<>();
        public final List<Spec> specs = new ArrayList<>();

        Product(String id, String name, String price, String otPrice, String postage, int stock, int sales) {
            this.id = id;
            this.name = name;
            this.price = new BigDecimal(price).setScale(2);
            this.otPrice = new BigDecimal(otPrice).setScale(2);
            this.postage = new BigDecimal(postage).setScale(2);
            this.stock = stock;
            this.sales = sales;
        }
    }

    /** A spec group of a product: each option (part id -> {name, price}) is priced whole, and the chosen ones add up. */
    public static class Spec {
        public final String title;
        public final boolean required;
        public final boolean multiple;
        public final Map<String, String[]> options = new LinkedHashMap<>();

        Spec(String title, boolean required, boolean multiple) {
            this.title = title;
            this.required = required;
            this.multiple = multiple;
        }
    }

    /** A "26" channel device sold with optional parts; prices differ by channel (1 active, 2 push). */
    public static class Device26 {
        public final String deviceType;
        public final Product product;
        public final BigDecimal activePrice;
        public final BigDecimal pushPrice;
        /** part id -> {name, active price, push price} */
        public final Map<String, String[]> parts = new LinkedHashMap<>();

        Device26(String deviceType, Product product, String activePrice, String pushPrice) {
            this.deviceType = deviceType;
            this.product = product;
            this.activePrice = new BigDecimal(activePrice).setScale(2);
            this.pushPrice = new BigDecimal(pushPrice).setScale(2);
        }
    }

    /** One cart line: a product with its chosen parts and quantity. */
    public static class Line {
        public final String cartId;
        public final Product product;
        public final String partIds;
        public int num;

        Line(String cartId, Product product, String partIds, int num) {
            this.cartId = cartId;
            this.product = product;
            this.partIds = partIds;
            this.num = num;
        }

        /** The product's price, or the sum of the chosen spec options when there are any. */
        public BigDecimal price() {
            BigDecimal sum = null;
            for (String id : ids(partIds)) {
                for (Spec spec : product.specs) {
                    String[] option = spec.options.get(id);
                    sum = option == null ? sum : (sum == null ? BigDecimal.ZERO : sum).add(new BigDecimal(option[1]));
                }
            }
            return sum == null ? product.price : sum.setScale(2);
        }

        /** The names of the chosen spec options. */
        public JSONArray attrs() {
            JSONArray names = new JSONArray();
            for (String id : ids(partIds)) {
                for (Spec spec : product.specs) {
                    if (spec.options.containsKey(id)) {
                        names.add(spec.options.get(id)[0]);
                    }
                }
            }
            return names;
        }
    }

    /** An order; status "1" is waiting for payment and nothing here moves it on. */
    public static class Order {
        public final String id;
        public final String number;
        public final String type;
        public final List<Line> lines = new ArrayList<>();
        public JSONObject address;
        public BigDecimal total = BigDecimal.ZERO.setScale(2);
        public String status = "1";
        /** What a channel order was bought for (attach_param), or null. */
        public JSONObject attach;
        /** When the order was made, epoch seconds. */
        public final long addTime = System.currentTimeMillis() / 1000;

        Order(String id, String type) {
            this.id = id;
            this.number = "SO" + (100000 + Long.parseLong(id));
            this.type = type;
        }
    }

    /** Everything one user has in the shop. */
    public static class Shop {
        public final Map<String, Line> cart = new LinkedHashMap<>();
        public final List<JSONObject> addresses = new ArrayList<>();
        public final Set<String> collected = new LinkedHashSet<>();
        public final List<Order> orders = new ArrayList<>();
        public BigDecimal kirin = BigDecimal.ZERO.setScale(2);
    }

    private static final int PAGE_SIZE = 10;
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGPw6b4GAALUAa4loQ0cAAAAAElFTkSuQmCC");

    private StandInServer server;
    private final Map<String, Product> catalogue = new LinkedHashMap<>();
    private final Map<String, Device26> devices = new LinkedHashMap<>();
    /** Channel goods by channel_type (1 bought as is, 2 installed by the dealer). */
    public final Map<String, Product> channels = new LinkedHashMap<>();
    private final Map<String, Shop> shops = new LinkedHashMap<>();
    private int nextId = 1;

    public BuyArea() {
        addProduct("Smart door lock", "599.00", "699.00", "10.00", 20, 35);
        addProduct("Door sensor", "59.00", "69.00", "0.00", 100, 120);
        addProduct("Remote handle", "129.00", "129.00", "5.00", 50, 8);
        Device26 d = addDevice26("26", "Garage door controller", "399.00", "299.00", "199.00");
        addPart(d, "Remote handle", "39.00", "29.00");
        addPart(d, "Door sensor", "49.00", "39.00");
        Product lock = catalogue.get("1");
        addImage(lock, "lock-front.png");
        addImage(lock, "lock-side.png");
        addSpec(lock, "Colour", true, false, "Black", "599.00", "Champagne gold", "639.00");
        addSpec(lock, "Installation", false, false, "On-site installation", "80.00");
        Device26 d22 = addDevice26("22", "4G motorcycle controller", "399.00", "399.00", "399.00");
        addImage(d22.product, "controller-22.png");
        addSpec(d22.product, "Model", true, false, "Standard", "399.00", "With GPS", "459.00");
        addSpec(d22.product, "Accessories", false, true, "Spare remote", "39.00", "Alarm horn", "25.00");
        channels.put("1", addProduct("Memory card 32G", "49.00", "59.00", "0.00", 200, 40));
        channels.put("2", addProduct("WiFi module", "89.00", "99.00", "0.00", 50, 12));
        addSpec(channels.get("1"), "Capacity", true, false, "32G", "49.00", "64G", "79.00");
    }

    public synchronized Product addProduct(String name, String price, String otPrice, String postage, int stock, int sales) {
        Product p = new Product(String.valueOf(nextId++), name, price, otPrice, postage, stock, sales);
        catalogue.put(p.id, p);
        return p;
    }

    public synchronized Device26 addDevice26(String deviceType, String name, String price, String activePrice, String pushPrice) {
        Product p = addProduct(name, price, price, "0.00", 100, 0);
        Device26 d = new Device26(deviceType, p, activePrice, pushPrice);
        devices.put(deviceType, d);
        return d;
    }

    public synchronized String addPart(Device26 device, String name, String activePrice, String pushPrice) {
        String id = String.valueOf(nextId++);
        device.parts.put(id, new String[]{name, activePrice, pushPrice});
        return id;
    }

    /** A picture of the product, served at /img/{name}. */
    public synchronized void addImage(Product p, String name) {
        p.images.add(name);
        if (server != null) {
            server.on("/img/" + name, c -> PNG);
        }
    }

    /** A spec group with its options given as name, price pairs. */
    public synchronized Spec addSpec(Product p, String title, boolean required, boolean multiple, String... namePrice) {
        Spec spec = new Spec(title, required, multiple);
        for (int i = 0; i < namePrice.length; i += 2) {
            spec.options.put(String.valueOf(nextId++), new String[]{namePrice[i], namePrice[i + 1]});
        }
        p.specs.add(spec);
        return spec;
    }

    public synchronized Shop shop(String mobile) {
        return shops.computeIfAbsent(mobile, k -> new Shop());
    }

    /** Stores a shipping address for the user, the default one when it is the first. */
    public synchronized JSONObject addAddress(String mobile, String name, String phone, String province, String city, String district, String detail) {
        Shop shop = shop(mobile);
        JSONObject a = obj("address_id", String.valueOf(nextId++), "real_name", name, "phone", phone, "province", province,
                "city", city, "district", district, "detail", detail, "is_default", shop.addresses.isEmpty() ? "1" : "0");
        shop.addresses.add(a);
        return a;
    }

    public synchronized Line addToCart(String mobile, Product p, int num) {
        Line line = new Line(String.valueOf(nextId++), p, "", num);
        shop(mobile).cart.put(key(p.id, ""), line);
        return line;
    }

    /** An unpaid order of one product, as saveOrder makes it. */
    public synchronized Order addOrder(String mobile, Product p, int num) {
        Order o = new Order(String.valueOf(nextId++), "1");
        o.lines.add(new Line(String.valueOf(nextId++), p, "", num));
        o.total = total(o.lines);
        shop(mobile).orders.add(o);
        return o;
    }

    public synchronized List<Order> orders(String mobile) {
        return new ArrayList<>(shop(mobile).orders);
    }

    /** The catalogue's product with this id, or null (read by MineArea's favourites). */
    public synchronized Product product(String id) {
        return catalogue.get(id);
    }

    @Override
    public void register(StandInServer s) {
        server = s;
        synchronized (this) {
            for (Product p : catalogue.values()) {
                for (String name : p.images) {
                    server.on("/img/" + name, c -> PNG);
                }
            }
        }
        // shop front, search, detail, favourites
        server.on("/app/store/Index", c -> {
            JSONArray add = new JSONArray();
            int page = Math.max(1, toInt(c.param("page_now")));
            List<Product> all;
            synchronized (this) {
                all = new ArrayList<>(catalogue.values());
            }
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                Product p = all.get(i);
                JSONArray detail = new JSONArray();
                detail.add(obj("image", image(p), "link", p.id, "link_type", "1"));
                add.add(obj("show_type", 2, "link_type", "1", "detail", detail));
            }
            JSONObject body = StandInServer.ok(obj("add", add));
            body.put("page_total", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
            body.put("page_now", page);
            return body;
        });
        server.on("/app/store/searchProduct", c -> {
            List<Product> found = search(c.param("product_name"), c.param("order_by"), c.param("order_type"));
            int page = Math.max(1, toInt(c.param("page")));
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
                list.add(listItem(found.get(i)));
            }
            JSONObject body = StandInServer.ok(obj("product", list));
            body.put("page_total", Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE));
            body.put("page_now", page);
            return body;
        });
        on("/app/store/productInfo", (shop, c) -> productInfo(shop, catalogue.get(c.param("product_id"))));
        on("/app/Channel/productInfo", (shop, c) -> {
            Device26 d = devices.get(c.param("device_type"));
            return productInfo(shop, d != null ? d.product : channels.get(c.param("channel_type")));
        });
        on("/app/store/getProductAttr", (shop, c) -> productAttr(catalogue.get(c.param("product_id"))));
        on("/app/channel/getProductAttr", (shop, c) -> productAttr(catalogue.get(c.param("product_id"))));
        on("/app/store/dealProductCollection", (shop, c) -> {
            String id = c.param("product_id");
            if (!catalogue.containsKey(id)) {
                return StandInServer.fail("The product does not exist");
            }
            boolean added = shop.collected.add(id);
            if (!added) {
                shop.collected.remove(id);
            }
            return StandInServer.envelope(200, added ? "Added to favourites" : "Removed from favourites", "");
        });
        // cart, checkout, addresses, paying
        on("/app/store/updateCart", (shop, c) -> {
            Product p = catalogue.get(c.param("product_id"));
            if (p == null) {
                return StandInServer.fail("The product does not exist");
            }
            String parts = c.param("part_ids");
            String wrong = checkSpecs(p, parts);
            if (wrong != null) {
                return StandInServer.fail(wrong);
            }
            int num = toInt(c.param("product_num"));
            String key = key(p.id, parts);
            Line line = shop.cart.get(key);
            if (num <= 0) {
                shop.cart.remove(key);
                return StandInServer.envelope(200, "Removed from the cart", obj("cart_id", line == null ? "" : line.cartId));
            }
            if (num > p.stock) {
                return StandInServer.fail("More than the stock (" + p.stock + ")");
            }
            if (line == null) {
                line = new Line(String.valueOf(nextId++), p, parts, num);
                shop.cart.put(key, line);
            }
            line.num = num;
            return StandInServer.envelope(200, "Added to the cart", obj("cart_id", line.cartId));
        });
        on("/app/store/cartList", (shop, c) -> {
            JSONArray list = new JSONArray();
            BigDecimal money = BigDecimal.ZERO.setScale(2);
            int count = 0;
            for (Line l : shop.cart.values()) {
                JSONObject item = line(l);
                item.put("check", true);
                list.add(item);
                money = money.add(l.price().multiply(BigDecimal.valueOf(l.num)));
                count += l.num;
            }
            return StandInServer.ok(obj("product", list, "store_cart_money", money.toPlainString(), "store_cart_number", count));
        });
        on("/app/order/orderPage", this::orderPage);
        on("/app/channel/orderPage", this::orderPage);
        on("/app/order/saveOrder", this::saveOrder);
        on("/app/channel/saveOrder", this::saveOrder);
        on("/app/order/payPage", (shop, c) -> {
            Order o = order(shop, c.param("order_id"));
            if (o == null) {
                return StandInServer.fail("The order does not exist");
            }
            return StandInServer.ok(obj("order_number", o.number, "total_pay_money", o.total.toPlainString(),
                    "kirin_currency", shop.kirin.toPlainString(), "order_type", o.type, "attach", o.attach));
        });
        on("/app/order/payOrder", (shop, c) -> pay(shop, c));
        on("/app/personal/getAddress", (shop, c) -> {
            if ("2".equals(c.param("type"))) {
                JSONObject a = address(shop, c.param("address_id"));
                return a == null ? StandInServer.fail("The address does not exist") : StandInServer.ok(a);
            }
            JSONObject body = StandInServer.ok(new ArrayList<>(shop.addresses));
            body.put("page_total", 1);
            body.put("page_now", 1);
            return body;
        });
        on("/app/personal/operateAddress", (shop, c) -> {
            for (String field : new String[]{"real_name", "phone", "province", "detail"}) {
                if (c.param(field).trim().isEmpty()) {
                    return StandInServer.fail("Please fill in the name, phone, area and address");
                }
            }
            JSONObject a;
            if ("2".equals(c.param("type"))) {
                a = address(shop, c.param("address_id"));
                if (a == null) {
                    return StandInServer.fail("The address does not exist");
                }
            } else {
                a = obj("address_id", String.valueOf(nextId++));
                shop.addresses.add(a);
            }
            for (String field : new String[]{"real_name", "phone", "province", "city", "district", "detail"}) {
                a.put(field, c.param(field));
            }
            boolean isDefault = "1".equals(c.param("is_default")) || shop.addresses.size() == 1;
            if (isDefault) {
                for (JSONObject other : shop.addresses) {
                    other.put("is_default", "0");
                }
            }
            a.put("is_default", isDefault ? "1" : "0");
            return StandInServer.envelope(200, "Saved", "");
        });
        on("/app/personal/delAddress", (shop, c) -> {
            JSONObject a = address(shop, c.param("address_id"));
            if (a == null) {
                return StandInServer.fail("The address does not exist");
            }
            shop.addresses.remove(a);
            if ("1".equals(a.getString("is_default")) && !shop.addresses.isEmpty()) {
                shop.addresses.get(0).put("is_default", "1");
            }
            return StandInServer.envelope(200, "Deleted", "");
        });
        // a "26" device with parts
        on("/app/Channel/productInfo0125", (shop, c) -> {
            Device26 d = devices.get(c.param("device_type"));
            if (d == null) {
                return StandInServer.fail("No product for this device");
            }
            Product p = d.product;
            return StandInServer.ok(obj("product_id", p.id, "specification_product_id", d.deviceType, "app_name", p.name,
                    "product_main_img", image(p), "product_imgs", images(p), "product_price", p.price.toPlainString(),
                    "preferential_price", d.activePrice.toPlainString(), "channel_product_price", d.pushPrice.toPlainString(),
                    "product_postage", p.postage.toPlainString(), "store_product", obj("product_id", Integer.parseInt(p.id), "sales", p.sales),
                    "product_class", obj("class_id", 26, "class_name", "Device"), "des_url", "about:blank", "service_phone", "400-800-0000"));
        });
        on("/app/channel/getProductAttr0125", (shop, c) -> {
            Device26 d = devices.get(c.param("specification_product_id"));
            if (d == null) {
                return StandInServer.fail("No product for this device");
            }
            JSONArray parts = new JSONArray();
            for (Map.Entry<String, String[]> e : d.parts.entrySet()) {
                String[] v = e.getValue();
                parts.add(obj("part_id", e.getKey(), "part_class_id", 1, "specification_num", 1, "specification_app_name", v[0],
                        "active_channel_price", v[1], "push_channel_price", v[2], "total_product_price", v[1]));
            }
            JSONArray groups = new JSONArray();
            groups.add(obj("part_class_id", 1, "app_name", "Parts", "is_required", 0, "is_multiple", 1, "part_products", parts));
            return StandInServer.ok(obj("product_attr", groups));
        });
        on("/app/channel/orderPage0125", (shop, c) -> {
            Device26 d = device(c.param("product_id"));
            if (d == null) {
                return StandInServer.fail("The product does not exist");
            }
            List<String> partIds = ids(c.param("part_ids"));
            JSONArray parts = new JSONArray();
            for (String id : partIds) {
                String[] part = d.parts.get(id);
                if (part == null) {
                    return StandInServer.fail("Unknown part " + id);
                }
                parts.add(obj("part_id", id, "specification_app_name", part[0]));
            }
            Product p = d.product;
            JSONObject address = defaultAddress(shop);
            return StandInServer.ok(obj("product", obj("app_name", p.name, "product_main_img", image(p),
                            "preferential_price", d.activePrice.toPlainString(), "channel_product_price", d.pushPrice.toPlainString()),
                    "part_products", parts, "shipping_address", address == null ? obj("address_id", "") : address,
                    "price_group", obj("pay_postage", p.postage.toPlainString(), "total_price_active", total26(d, partIds, "1").toPlainString(),
                            "pay_price_push", total26(d, partIds, "2").toPlainString())));
        });
        on("/app/channel/saveOrder0125", (shop, c) -> {
            Device26 d = device(c.param("product_id"));
            if (d == null) {
                return StandInServer.fail("The product does not exist");
            }
            String channel = c.param("entrance");
            List<String> partIds = ids(c.param("part_ids"));
            for (String id : partIds) {
                if (!d.parts.containsKey(id)) {
                    return StandInServer.fail("Unknown part " + id);
                }
            }
            JSONObject address = address(shop, c.param("address_id"));
            if (address == null && ("1".equals(channel) || !partIds.isEmpty())) {
                return StandInServer.fail("Please choose a shipping address");
            }
            Order o = new Order(String.valueOf(nextId++), "26");
            o.lines.add(new Line(String.valueOf(nextId++), d.product, c.param("part_ids"), 1));
            o.address = address;
            o.total = total26(d, partIds, channel);
            shop.orders.add(o);
            return StandInServer.ok(obj("order_id", o.id));
        });
        on("/app/order/payPage0125", (shop, c) -> {
            Order o = order(shop, c.param("order_id"));
            if (o == null) {
                return StandInServer.fail("The order does not exist");
            }
            return StandInServer.ok(obj("order_number", o.number, "total_pay_money", o.total.toPlainString(),
                    "kirin_currency", shop.kirin.toPlainString()));
        });
        on("/app/order/payOrder0125", (shop, c) -> pay(shop, c));
    }

    private Object orderPage(Shop shop, StandInServer.Call c) {
        List<Line> lines = lines(shop, c.param("cart_ids"));
        if (lines == null) {
            return StandInServer.fail("The goods are no longer in the cart");
        }
        JSONArray info = new JSONArray();
        for (Line l : lines) {
            info.add(line(l));
        }
        JSONObject address = defaultAddress(shop);
        return StandInServer.ok(obj("address", address == null ? obj("address_id", "") : address,
                "product_info", info, "total_pay_money", total(lines).toPlainString()));
    }

    /** An order of the cart lines; a channel order also names the device type and what it is for. */
    private Object saveOrder(Shop shop, StandInServer.Call c) {
        List<Line> lines = lines(shop, c.param("cart_ids"));
        if (lines == null) {
            return StandInServer.fail("The goods are no longer in the cart");
        }
        JSONObject address = address(shop, c.param("address_id"));
        if (address == null) {
            return StandInServer.fail("Please choose a shipping address");
        }
        for (Line l : lines) {
            if (l.num > l.product.stock) {
                return StandInServer.fail(l.product.name + " is out of stock");
            }
        }
        Order o = new Order(String.valueOf(nextId++), c.param("device_type").isEmpty() ? "1" : c.param("device_type"));
        o.attach = c.param("attach_param").startsWith("{") ? JSONObject.parseObject(c.param("attach_param")) : null;
        o.lines.addAll(lines);
        o.address = address;
        o.total = total(lines);
        for (Line l : lines) {
            l.product.stock -= l.num;
            shop.cart.remove(key(l.product.id, l.partIds));
        }
        shop.orders.add(o);
        return StandInServer.ok(obj("order_id", o.id, "order_id_parts", ""));
    }

    /** WeChat and Alipay get the parameters to pay with, which their stand-ins leave unpaid; kirin coin is refused after the pay password is checked. */
    private Object pay(Shop shop, StandInServer.Call c) {
        Order o = order(shop, c.param("order_id"));
        if (o == null) {
            return StandInServer.fail("The order does not exist");
        }
        if (!"1".equals(o.status)) {
            return StandInServer.fail("The order is not waiting for payment");
        }
        if (toMoney(c.param("kirin_currency")).signum() > 0) {
            Object refused = server.area(ManageArea.class).wrongPayPassword(c);
            return refused != null ? refused : StandInServer.fail("Paying with kirin coin is not available");
        }
        if ("1".equals(c.param("pay_type"))) {
            return StandInServer.ok("out_trade_no=" + o.number + "&total_amount=" + o.total.toPlainString());
        }
        return StandInServer.ok(obj("appid", "", "partnerid", "", "prepayid", "wx" + o.number, "noncestr", o.id,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", ""));
    }

    private interface ShopEndpoint {
        Object answer(Shop shop, StandInServer.Call call);
    }

    /** Registers a path answered for the signed-in user; an unknown token answers 402. */
    private void on(String path, ShopEndpoint endpoint) {
        server.on(path, c -> {
            CoreArea.User user = server.area(CoreArea.class).user(c);
            if (user == null) {
                return StandInServer.envelope(402, "please sign in again", null);
            }
            synchronized (this) {
                return endpoint.answer(shop(user.mobile), c);
            }
        });
    }

    private synchronized List<Product> search(String name, String orderBy, String orderType) {
        List<Product> found = new ArrayList<>();
        String want = name.trim().toLowerCase(Locale.ROOT);
        for (Product p : catalogue.values()) {
            if (!devicesHave(p) && p.name.toLowerCase(Locale.ROOT).contains(want)) {
                found.add(p);
            }
        }
        Comparator<Product> order = "price".equals(orderBy) ? Comparator.comparing(p -> p.price)
                : "sales".equals(orderBy) ? Comparator.comparingInt(p -> p.sales) : null;
        if (order != null) {
            found.sort("desc".equals(orderType) ? order.reversed() : order);
        }
        return found;
    }

    private boolean devicesHave(Product p) {
        for (Device26 d : devices.values()) {
            if (d.product == p) {
                return true;
            }
        }
        return false;
    }

    private Device26 device(String productId) {
        for (Device26 d : devices.values()) {
            if (d.product.id.equals(productId)) {
                return d;
            }
        }
        return null;
    }

    private static BigDecimal total26(Device26 d, List<String> partIds, String channel) {
        boolean push = "2".equals(channel);
        BigDecimal sum = (push ? d.pushPrice : d.activePrice).add(d.product.postage);
        for (String id : partIds) {
            sum = sum.add(new BigDecimal(d.parts.get(id)[push ? 2 : 1]));
        }
        return sum.setScale(2);
    }

    private Object productInfo(Shop shop, Product p) {
        if (p == null) {
            return StandInServer.fail("The product does not exist");
        }
        Line line = shop.cart.get(key(p.id, ""));
        JSONObject r = listItem(p);
        r.put("image", image(p));
        r.put("slider_image", images(p));
        r.put("stock", p.stock);
        r.put("sales", String.valueOf(p.sales));
        r.put("postage", p.postage.toPlainString());
        r.put("cart_num", line == null ? 0 : line.num);
        r.put("cart_id", line == null ? "" : line.cartId);
        r.put("is_collect", shop.collected.contains(p.id) ? "2" : "1");
        r.put("des", "about:blank");
        r.put("service_phone", "400-800-0000");
        return StandInServer.ok(r);
    }

    /** The product and its spec groups, each option with its whole price. */
    private Object productAttr(Product p) {
        if (p == null) {
            return StandInServer.fail("The product does not exist");
        }
        JSONObject info = obj("product_id", Integer.parseInt(p.id), "store_name", p.name, "ot_price", p.otPrice.toPlainString(),
                "stock", p.stock, "postage", p.postage.toPlainString(), "prices", p.price.toPlainString(), "kirins", "0", "image", image(p));
        JSONArray groups = new JSONArray();
        for (int i = 0; i < p.specs.size(); i++) {
            Spec spec = p.specs.get(i);
            JSONArray products = new JSONArray();
            for (Map.Entry<String, String[]> e : spec.options.entrySet()) {
                products.add(obj("part_id", Integer.parseInt(e.getKey()), "product_id", p.id, "part_class_id", i + 1,
                        "app_name", e.getValue()[0], "link_son", "", "total_price", e.getValue()[1], "total_kirin", "0"));
            }
            groups.add(obj("title_name", spec.title, "is_required", spec.required ? 1 : 0, "is_multiple", spec.multiple ? 1 : 0,
                    "link_parent", "", "products", products));
        }
        return StandInServer.ok(obj("info", info, "product_attr", groups));
    }

    /** Why these part ids are not a valid choice for the product, or null when they are. */
    private static String checkSpecs(Product p, String partIds) {
        List<String> ids = ids(partIds);
        for (Spec spec : p.specs) {
            int chosen = 0;
            for (String id : ids) {
                chosen += spec.options.containsKey(id) ? 1 : 0;
            }
            if (spec.required && chosen == 0) {
                return "Please choose " + spec.title;
            }
            if (!spec.multiple && chosen > 1) {
                return "Choose one " + spec.title;
            }
            ids.removeAll(spec.options.keySet());
        }
        return ids.isEmpty() || p.specs.isEmpty() ? null : "Unknown spec " + ids.get(0);
    }

    String image(Product p) {
        return p.images.isEmpty() ? server.picture("product" + p.id + ".png") : server.url() + "/img/" + p.images.get(0);
    }

    private JSONArray images(Product p) {
        JSONArray urls = new JSONArray();
        for (String name : p.images) {
            urls.add(server.url() + "/img/" + name);
        }
        return urls;
    }

    private JSONObject listItem(Product p) {
        return obj("product_id", p.id, "store_name", p.name, "image", image(p), "price", p.price.toPlainString(),
                "ot_price", p.otPrice.toPlainString());
    }

    private JSONObject line(Line l) {
        JSONObject item = listItem(l.product);
        item.put("cart_id", l.cartId);
        item.put("cart_num", l.num);
        item.put("stock", l.product.stock);
        item.put("postage", l.product.postage.toPlainString());
        item.put("price", l.price().toPlainString());
        item.put("product_attr_unique", l.partIds);
        item.put("array_product_attr", l.attrs());
        return item;
    }

    /** The cart lines named by a comma list of cart ids, or null when one is gone. */
    private static List<Line> lines(Shop shop, String cartIds) {
        List<Line> found = new ArrayList<>();
        for (String id : ids(cartIds)) {
            Line match = null;
            for (Line l : shop.cart.values()) {
                if (l.cartId.equals(id)) {
                    match = l;
                }
            }
            if (match == null) {
                return null;
            }
            found.add(match);
        }
        return found.isEmpty() ? null : found;
    }

    private static BigDecimal total(List<Line> lines) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Line l : lines) {
            sum = sum.add(l.price().add(l.product.postage).multiply(BigDecimal.valueOf(l.num)));
        }
        return sum;
    }

    private static JSONObject defaultAddress(Shop shop) {
        for (JSONObject a : shop.addresses) {
            if ("1".equals(a.getString("is_default"))) {
                return a;
            }
        }
        return null;
    }

    private static JSONObject address(Shop shop, String id) {
        for (JSONObject a : shop.addresses) {
            if (a.getString("address_id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    private static Order order(Shop shop, String id) {
        for (Order o : shop.orders) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static String key(String productId, String partIds) {
        return productId + "|" + partIds;
    }

    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : Arrays.asList(list.split(","))) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal toMoney(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static JSONObject obj(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            j.put((String) kv[i], kv[i + 1]);
        }
        return j;
    }
}
