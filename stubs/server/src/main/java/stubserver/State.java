// State of the stand-in backend replacement for the app's servers: all data in memory, loaded from
// seed.json, plus the few hooks tests use for what the app never triggers (ship, refund, paid, message).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.*;

/**
 * Keeps all backend data in memory, built once by the constructor from parsed seed JSON. The
 * constructor rewrites seed fields as it loads them: picture names become URLs under FILES and are
 * recorded in named, minute and hour offsets become times counted back or forward from loadedAt,
 * and SKUs move out of their sales into skus. Seeding order matters, since goods_collects needs
 * sales and orders need addresses. quote prices lines with priceOf and type 5 full-reduce
 * promotions, and newOrder turns a quote into a status 5 order. markPaid, ship and completeRefund
 * move orders 5→10, 10→15 and 90→80, each adding a message.
 */
public final class State {
    public static final String FILES = "http://api.example:13333/files/";
    public final long loadedAt = System.currentTimeMillis();
    public final Map<String, JSONObject> users = new LinkedHashMap<>();      // id -> user (phone, pwd, token, settings, opens, cs)
    public final Set<String> follows = new LinkedHashSet<>();               // "follower>followee"
    public final Map<String, JSONObject> smsCodes = new HashMap<>();        // "phone|type" -> {code, expires}
    public final Map<String, String> regions = new HashMap<>();             // region id -> name
    public final JSONArray categories;
    public final Map<String, JSONObject> sales = new LinkedHashMap<>();      // sale_id -> sale (skus: [goods_id])
    public final Map<String, JSONObject> skus = new LinkedHashMap<>();       // goods_id -> sku {sale_id, style_name, price, show_price, store}
    public final Map<String, JSONObject> promotions = new LinkedHashMap<>(); // id -> promotion (start/end in epoch s)
    public final JSONObject freight;
    public final List<String> keywords = new ArrayList<>();
    public final JSONArray banners;
    public final Map<String, JSONObject> labels = new LinkedHashMap<>();     // name -> {id, name, pic, hot}
    public final Map<String, JSONObject> posts = new LinkedHashMap<>();      // id -> post (type "2") or video (type "3")
    public final Map<String, JSONObject> specials = new LinkedHashMap<>();
    public final Map<String, JSONObject> replies = new LinkedHashMap<>();
    public final Map<String, Long> likes = new HashMap<>();                  // "uid|postId" -> like time
    public final Map<String, Long> collects = new HashMap<>();               // "uid|postId" -> collect time
    public final Map<String, Long> specialCollects = new HashMap<>();        // "uid|specialId" -> collect time
    public final Set<String> reports = new LinkedHashSet<>();               // "uid|dt_id|reply id or 0"
    public final List<JSONObject> messages = new ArrayList<>();             // {uid, group, row: Message}
    public final Map<String, List<JSONObject>> carts = new HashMap<>();     // uid -> rows {cart_id, goods_id, goods_num}
    public final Map<String, LinkedHashMap<String, Long>> goodsCollects = new HashMap<>(); // uid -> sale_id -> time
    public final Map<Integer, JSONObject> addresses = new LinkedHashMap<>();
    public final Map<String, JSONObject> orders = new LinkedHashMap<>();
    public final Map<String, JSONObject> services = new LinkedHashMap<>();
    public final List<JSONObject> comments = new ArrayList<>();
    public final JSONArray reasons;
    public final List<JSONObject> feedback = new ArrayList<>();
    public final Map<String, byte[]> files = new HashMap<>();               // uploaded key -> bytes
    final Set<String> named = new HashSet<>();                              // file names the seed or the server gives its pictures and videos
    public final String rules;
    private long seq = 10000;

    State(JSONObject seed) {
        long now = loadedAt;
        for (Object o : seed.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            u.put("pic", img(u.getString("pic")));
            newUserDefaults(u);
            users.put(u.getString("id"), u);
        }
        for (Object o : seed.getJSONArray("follows")) follows.add(((JSONArray) o).getString(0) + ">" + ((JSONArray) o).getString(1));
        for (Object o : seed.getJSONArray("opens")) {
            JSONObject b = (JSONObject) o;
            b.put("pic", img(b.getString("pic")));
            users.get(b.getString("uid")).getJSONObject("opens").put(b.getString("type"), b);
        }
        JSONObject cs = seed.getJSONObject("cs");
        for (String k : cs.keySet()) users.get(k).put("cs", cs.getJSONObject(k));
        for (Map.Entry<String, Object> e : seed.getJSONObject("regions").entrySet()) regions.put(e.getKey(), (String) e.getValue());
        categories = seed.getJSONArray("categories");
        fixIcons(categories);
        for (Object o : seed.getJSONArray("sales")) {
            JSONObject s = (JSONObject) o;
            String id = s.getString("sale_id");
            s.put("list_picture", img("g" + id));
            s.put("outside_picture", new JSONArray(List.of(img("g" + id), img("g" + id + "b"), img("g" + id + "c"))));
            s.put("mobile_picture_desc", new JSONArray(List.of(img("d" + id + "a"), img("d" + id + "b"))));
            s.put("add_time", now - s.getLongValue("new_min") * 60000);
            s.put("collect_count", 0);
            JSONArray ids = new JSONArray();
            for (Object k : s.getJSONArray("skus")) {
                JSONObject sku = (JSONObject) k;
                sku.put("sale_id", id);
                sku.put("style_name", sku.remove("style"));
                skus.put(sku.getString("goods_id"), sku);
                ids.add(sku.getString("goods_id"));
            }
            s.put("skus", ids);
            s.put("default_goods_id", ids.getString(0));
            sales.put(id, s);
        }
        for (Object o : seed.getJSONArray("promotions")) {
            JSONObject p = (JSONObject) o;
            p.put("picture", img(p.getString("picture")));
            p.put("start_time", now / 1000 + p.getLongValue("start_h") * 3600);
            p.put("end_time", now / 1000 + p.getLongValue("end_h") * 3600);
            promotions.put(p.getString("id"), p);
        }
        freight = seed.getJSONObject("freight");
        for (Object o : seed.getJSONArray("keywords")) keywords.add((String) o);
        banners = seed.getJSONArray("banners");
        for (Object o : banners) ((JSONObject) o).put("pic", img(((JSONObject) o).getString("pic")));
        for (Object o : seed.getJSONArray("labels")) {
            JSONObject l = (JSONObject) o;
            l.put("pic", img(l.getString("pic")));
            labels.put(l.getString("name"), l);
        }
        for (Object o : seed.getJSONArray("posts")) {
            JSONObject p = (JSONObject) o;
            List<String> pics = new ArrayList<>();
            for (Object n : p.getJSONArray("pic")) pics.add(img((String) n));
            p.put("pic", String.join(",", pics));
            p.put("publish_time", now - p.getLongValue("ago_min") * 60000);
            if (p.containsKey("v_url")) named.add(p.getString("v_url").replace(FILES, ""));
            JSONArray pl = p.getJSONArray("p_label");
            for (Object l : pl) {
                JSONObject lab = (JSONObject) l;
                lab.put("pic", pics.get(lab.getIntValue("pic")));
                lab.put("id", (int) seq++);
                lab.put("dt_id", p.getString("id"));
            }
            posts.put(p.getString("id"), p);
        }
        for (Object o : seed.getJSONArray("specials")) {
            JSONObject s = (JSONObject) o;
            s.put("pic", img(s.getString("pic")));
            s.put("publish_time", now - s.getLongValue("ago_min") * 60000);
            specials.put(s.getString("id"), s);
        }
        for (Object o : seed.getJSONArray("replies")) {
            JSONObject r = (JSONObject) o;
            r.put("r_date", now - r.getLongValue("ago_min") * 60000);
            replies.put(r.getString("id"), r);
        }
        for (Object o : seed.getJSONArray("likes")) { JSONArray a = (JSONArray) o; likes.put(a.getString(0) + "|" + a.getString(1), now - a.getLongValue(2) * 60000); }
        for (Object o : seed.getJSONArray("collects")) { JSONArray a = (JSONArray) o; collects.put(a.getString(0) + "|" + a.getString(1), now - a.getLongValue(2) * 60000); }
        for (Object o : seed.getJSONArray("special_collects")) { JSONArray a = (JSONArray) o; specialCollects.put(a.getString(0) + "|" + a.getString(1), now - a.getLongValue(2) * 60000); }
        for (Object o : seed.getJSONArray("goods_collects")) {
            JSONArray a = (JSONArray) o;
            goodsCollects.computeIfAbsent(a.getString(0), k -> new LinkedHashMap<>()).put(a.getString(1), now - a.getLongValue(2) * 60000);
            JSONObject s = sales.get(a.getString(1));
            s.put("collect_count", s.getIntValue("collect_count") + 1);
        }
        for (Object o : seed.getJSONArray("messages")) {
            JSONObject m = (JSONObject) o;
            JSONObject data = m.getJSONObject("data");
            if (data.containsKey("pic")) data.put("pic", img(data.getString("pic")));
            JSONObject row = addMessage(m.getString("uid"), m.getIntValue("group"), m.getIntValue("type"), m.getString("title"), m.getString("content"), data);
            row.put("pic", img(m.getString("pic")));
            row.put("time", now - m.getLongValue("ago_min") * 60000);
        }
        for (Object o : seed.getJSONArray("comments")) {
            JSONObject c = (JSONObject) o;
            c.put("add_time", now - c.getLongValue("ago_min") * 60000);
            comments.add(c);
        }
        reasons = seed.getJSONArray("reasons");
        for (Object o : seed.getJSONArray("addresses")) addresses.put(((JSONObject) o).getInteger("addr_id"), (JSONObject) o);
        for (Object o : seed.getJSONArray("orders")) seedOrder((JSONObject) o, now);
        rules = seed.getString("rules");
    }

    private void seedOrder(JSONObject o, long now) {
        JSONArray goods = new JSONArray();
        for (Object g : o.getJSONArray("goods")) goods.add(new JSONObject().fluentPut("goods_id", ((JSONArray) g).getString(0)).fluentPut("goods_num", ((JSONArray) g).getIntValue(1)));
        JSONObject q = quote(goods, false);
        JSONObject ord = newOrder(o.getString("order_id"), o.getString("uid"), q, addresses.get(o.getInteger("addr_id")), o.getIntValue("pay_id"), now - o.getLongValue("ago_min") * 60000);
        int st = o.getIntValue("status");
        if (st != 5) ord.put("paid_time", ord.getLongValue("add_time") + 60000);
        if (st == 10) ord.put("can_remind", 1);
        if (o.containsKey("shipping")) {
            JSONObject sh = o.getJSONObject("shipping");
            JSONArray data = new JSONArray();
            for (Object step : sh.getJSONArray("steps")) data.add(0, new JSONObject().fluentPut("time", fmt(now - ((JSONArray) step).getLongValue(0) * 60000)).fluentPut("context", ((JSONArray) step).getString(1)));
            ord.put("shipping_list", shipping(sh.getString("com"), sh.getString("nu"), data));
            ord.put("ship_time", now - o.getLongValue("ship_ago_min") * 60000);
        }
        setStatus(ord, st);
        if (o.containsKey("service")) {
            JSONObject sv = o.getJSONObject("service");
            addService(sv.getString("service_id"), ord, ord.getJSONArray("goods"), sv.getString("reason"), now - sv.getLongValue("ago_min") * 60000);
        }
    }

    // ---------------------------------------------------------------- helpers

    public String img(String name) {
        if (name == null || name.isEmpty() || name.contains("://")) return name;
        named.add(name + ".png");
        return FILES + name + ".png";
    }

    private void fixIcons(JSONArray cats) {
        if (cats == null) return;
        for (Object o : cats) {
            JSONObject c = (JSONObject) o;
            c.put("category_icon", img(c.getString("category_icon")));
            if (!c.containsKey("child")) c.put("child", new JSONArray());
            fixIcons(c.getJSONArray("child"));
        }
    }

    static String fmt(long ms) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    public synchronized String nextId() {
        return String.valueOf(seq++);
    }

    public long now() {
        return System.currentTimeMillis();
    }

    void newUserDefaults(JSONObject u) {
        u.putIfAbsent("settings", new JSONObject().fluentPut("order", true).fluentPut("like", true).fluentPut("fans", true)
                .fluentPut("video", true).fluentPut("comment", true).fluentPut("notice", true));
        u.putIfAbsent("opens", new JSONObject());
        u.putIfAbsent("desc", "");
        u.putIfAbsent("lover_desc", "");
        u.putIfAbsent("islover", false);
        u.putIfAbsent("sex", "-1");
        u.putIfAbsent("token", "");
    }

    public JSONObject user(String id) {
        return id == null ? null : users.get(id);
    }

    public JSONObject userByPhone(String phone) {
        for (JSONObject u : users.values()) if (u.getString("phone").equals(phone)) return u;
        return null;
    }

    public boolean follows(String a, String b) {
        return follows.contains(a + ">" + b);
    }

    /** The SMS code last issued for this phone and type (register, changepwd, changephone, openauth), or null. */
    public synchronized String code(String phone, String type) {
        JSONObject c = smsCodes.get(phone + "|" + type);
        return c == null ? null : c.getString("code");
    }

    /** The user's orders (not deleted) with this status, newest first; status 0 = all. */
    public synchronized List<JSONObject> ordersOf(String uid, int status) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : orders.values())
            if (o.getString("uid").equals(uid) && !o.getBooleanValue("deleted") && (status == 0 || o.getIntValue("order_status") == status)) l.add(o);
        l.sort((a, b) -> Long.compare(b.getLongValue("add_time"), a.getLongValue("add_time")));
        return l;
    }

    public synchronized List<JSONObject> cart(String uid) {
        return carts.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    // ---------------------------------------------------------------- pricing

    public List<JSONObject> activePromos(String saleId) {
        long t = now() / 1000;
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : promotions.values())
            if (p.getLongValue("start_time") <= t && t <= p.getLongValue("end_time") && p.getJSONArray("sales").contains(saleId)) l.add(p);
        return l;
    }

    /** Current selling price of a SKU: the lowest of its base price and any running seckill or discount price. */
    public double priceOf(JSONObject sku) {
        double price = sku.getDoubleValue("price");
        for (JSONObject p : activePromos(sku.getString("sale_id"))) {
            if (p.getIntValue("type") == 3 && p.getJSONObject("prices").containsKey(sku.getString("goods_id")))
                price = Math.min(price, p.getJSONObject("prices").getDoubleValue(sku.getString("goods_id")));
            if (p.getIntValue("type") == 4) price = Math.min(price, round(sku.getDoubleValue("price") * p.getDoubleValue("rate")));
        }
        return price;
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** Prices the lines [{goods_id, goods_num}]: returns {lines: [{sku, num, price}], price_info}; throws a failure on bad lines. */
    JSONObject quote(JSONArray goods, boolean checkStock) {
        if (goods == null || goods.isEmpty()) throw StubServer.fail("请选择商品");
        JSONArray lines = new JSONArray();
        double real = 0;
        int qty = 0;
        Map<String, Double> perPromo = new HashMap<>();
        for (Object o : goods) {
            JSONObject g = (JSONObject) o;
            JSONObject sku = skus.get(g.getString("goods_id"));
            int n = g.getIntValue("goods_num");
            if (sku == null) throw StubServer.fail("商品不存在");
            if (n < 1) throw StubServer.fail("购买数量有误");
            if (checkStock && n > sku.getIntValue("store")) throw StubServer.fail(sales.get(sku.getString("sale_id")).getString("goods_name") + " 库存不足");
            double price = priceOf(sku);
            lines.add(new JSONObject().fluentPut("sku", sku).fluentPut("num", n).fluentPut("price", price));
            real += price * n;
            qty += n;
            for (JSONObject p : activePromos(sku.getString("sale_id")))
                if (p.getIntValue("type") == 5) perPromo.merge(p.getString("id"), price * n, Double::sum);
        }
        double reduce = 0;
        for (Map.Entry<String, Double> e : perPromo.entrySet()) {
            JSONObject p = promotions.get(e.getKey());
            if (e.getValue() >= p.getDoubleValue("full")) reduce += p.getDoubleValue("reduce");
        }
        double fee = real - reduce >= freight.getDoubleValue("free_from") ? 0 : freight.getDoubleValue("fee");
        JSONObject info = new JSONObject(true).fluentPut("goods_real_amount", round(real)).fluentPut("discount_amount", 0.0)
                .fluentPut("full_reduce_amount", round(reduce)).fluentPut("freight", fee)
                .fluentPut("order_amount", round(real - reduce + fee)).fluentPut("goods_amount", qty);
        return new JSONObject().fluentPut("lines", lines).fluentPut("price_info", info);
    }

    JSONObject newOrder(String id, String uid, JSONObject q, JSONObject addr, int payId, long at) {
        JSONArray items = new JSONArray();
        for (Object o : q.getJSONArray("lines")) {
            JSONObject l = (JSONObject) o, sku = l.getJSONObject("sku"), sale = sales.get(sku.getString("sale_id"));
            items.add(new JSONObject(true).fluentPut("goods_id", sku.getString("goods_id")).fluentPut("goods_name", sale.getString("goods_name"))
                    .fluentPut("list_picture", sale.getString("list_picture")).fluentPut("style_name", sku.getString("style_name"))
                    .fluentPut("goods_price", l.getDoubleValue("price")).fluentPut("shop_price", sku.getDoubleValue("show_price"))
                    .fluentPut("goods_num", l.getIntValue("num")).fluentPut("commented", false));
        }
        JSONObject pi = q.getJSONObject("price_info");
        JSONObject o = new JSONObject(true).fluentPut("order_id", id).fluentPut("uid", uid).fluentPut("pay_id", payId).fluentPut("add_time", at)
                .fluentPut("expire_time", at + 30 * 60000L).fluentPut("can_remind", 0).fluentPut("deleted", false)
                .fluentPut("order_goods_amount", pi.get("goods_real_amount")).fluentPut("order_discount", pi.get("discount_amount"))
                .fluentPut("order_full_reduction", pi.get("full_reduce_amount")).fluentPut("freight", pi.get("freight"))
                .fluentPut("order_amount", pi.get("order_amount")).fluentPut("goods", items)
                .fluentPut("address_consignee", addr.getString("consignee")).fluentPut("address_mobile", addr.getString("mobile"))
                .fluentPut("address_province_name", region(addr.getString("province_id"))).fluentPut("address_city_name", region(addr.getString("city_id")))
                .fluentPut("address_district_name", region(addr.getString("district_id"))).fluentPut("address_address", addr.getString("address"));
        setStatus(o, 5);
        orders.put(id, o);
        return o;
    }

    public String region(String id) {
        return id == null ? "" : regions.getOrDefault(id, "");
    }

    static final Map<Integer, String> STATUS_NAMES = Map.of(5, "等待买家付款", 10, "等待发货", 15, "卖家已发货", 30, "已关闭",
            40, "交易完成", 55, "退款成功", 80, "退款成功", 90, "处理中");

    void setStatus(JSONObject o, int st) {
        o.put("order_status", st);
        o.put("status_name", STATUS_NAMES.getOrDefault(st, ""));
    }

    JSONObject shipping(String com, String nu, JSONArray data) {
        return new JSONObject(true).fluentPut("com", com).fluentPut("nu", nu).fluentPut("state", "0").fluentPut("state_name", "在途")
                .fluentPut("status", "200").fluentPut("message", "ok").fluentPut("ischeck", "0").fluentPut("condition", "00").fluentPut("data", data);
    }

    JSONObject addService(String id, JSONObject order, JSONArray items, String reason, long at) {
        double amount = 0;
        for (Object o : items) amount += ((JSONObject) o).getDoubleValue("goods_price") * ((JSONObject) o).getIntValue("goods_num");
        amount = round(Math.min(amount, order.getDoubleValue("order_amount")));
        JSONArray steps = new JSONArray();   // add_time in seconds, as MoneyProcessEntity reads them
        steps.add(new JSONObject(true).fluentPut("add_time", at / 1000).fluentPut("status", "1").fluentPut("content", "退款申请已提交"));
        steps.add(new JSONObject(true).fluentPut("add_time", 0L).fluentPut("status", "0").fluentPut("content", "商家处理中"));
        steps.add(new JSONObject(true).fluentPut("add_time", 0L).fluentPut("status", "0").fluentPut("content", "退款到账"));
        JSONObject s = new JSONObject(true).fluentPut("service_id", id).fluentPut("order_id", order.getString("order_id"))
                .fluentPut("uid", order.getString("uid")).fluentPut("service_reason", reason).fluentPut("service_status_name", "处理中")
                .fluentPut("goods", items).fluentPut("refund_amount", amount).fluentPut("add_time", at)
                .fluentPut("pay_name", order.getIntValue("pay_id") == 2 ? "微信" : "支付宝").fluentPut("listdata", steps);
        services.put(id, s);
        order.put("service_id", id);
        setStatus(order, 90);
        return s;
    }

    void release(JSONObject order) {
        for (Object o : order.getJSONArray("goods")) {
            JSONObject it = (JSONObject) o, sku = skus.get(it.getString("goods_id"));
            if (sku != null) sku.put("store", sku.getIntValue("store") + it.getIntValue("goods_num"));
        }
    }

    // ---------------------------------------------------------------- hooks (things the app never triggers)

    /** Adds a notification for uid (group 1 fans, 2 likes, 3 comments, 4 order, 5 notice, 6 reply); returns the Message row. */
    public synchronized JSONObject addMessage(String uid, int group, int type, String title, String content, JSONObject data) {
        JSONObject d = new JSONObject(true).fluentPut("type", type);
        if (data != null) d.putAll(data);
        JSONObject row = new JSONObject(true).fluentPut("id", "m" + nextId()).fluentPut("title", title)
                .fluentPut("pic", d.getString("pic") == null ? "" : d.getString("pic")).fluentPut("content", content)
                .fluentPut("time", now()).fluentPut("type", type).fluentPut("data", d.toJSONString());
        messages.add(new JSONObject(true).fluentPut("uid", uid).fluentPut("group", group).fluentPut("row", row));
        return row;
    }

    /** Marks an unpaid order paid (the Alipay notify uses this; tests use it for WeChat). 5 -> 10. */
    public synchronized boolean markPaid(String orderId) {
        JSONObject o = orders.get(orderId);
        if (o == null || o.getIntValue("order_status") != 5) return false;
        setStatus(o, 10);
        o.put("can_remind", 1);
        o.put("paid_time", now());
        addMessage(o.getString("uid"), 4, 9, "订单支付成功", "您的订单 " + orderId + " 已支付，等待发货",
                new JSONObject().fluentPut("biz_id", orderId).fluentPut("pic", o.getJSONArray("goods").getJSONObject(0).getString("list_picture")));
        return true;
    }

    /** Ships a paid order: 10 -> 15 with a shipping list and an order message (type 10). */
    public synchronized boolean ship(String orderId) {
        JSONObject o = orders.get(orderId);
        if (o == null || o.getIntValue("order_status") != 10) return false;
        String nu = "SF" + (900000000L + Math.abs(orderId.hashCode()) % 99999999L);
        JSONArray data = new JSONArray();
        data.add(new JSONObject().fluentPut("time", fmt(now())).fluentPut("context", "商家已发货，快件已揽收"));
        o.put("shipping_list", shipping("顺丰速运", nu, data));
        o.put("ship_time", now());
        setStatus(o, 15);
        addMessage(o.getString("uid"), 4, 10, "订单已发货", "您的订单 " + orderId + " 已发货",
                new JSONObject().fluentPut("biz_id", orderId).fluentPut("express_no", nu).fluentPut("pic", o.getJSONArray("goods").getJSONObject(0).getString("list_picture")));
        return true;
    }

    /** Completes a refund: all steps done, order -> 80, message type 12. */
    public synchronized boolean completeRefund(String serviceId) {
        JSONObject s = services.get(serviceId);
        if (s == null || !"处理中".equals(s.getString("service_status_name"))) return false;
        for (Object o : s.getJSONArray("listdata")) {
            JSONObject step = (JSONObject) o;
            if (step.getLongValue("add_time") == 0) step.put("add_time", now() / 1000);
            step.put("status", "1");
        }
        s.put("service_status_name", "退款成功");
        JSONObject o = orders.get(s.getString("order_id"));
        setStatus(o, 80);
        addMessage(s.getString("uid"), 4, 12, "退款成功", "您的退款 " + s.getDoubleValue("refund_amount") + " 元已原路退回",
                new JSONObject().fluentPut("biz_id", serviceId).fluentPut("service_no", serviceId));
        return true;
    }
}
