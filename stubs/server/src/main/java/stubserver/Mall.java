// Mall endpoints (/api/..., /payment/...) of the stand-in backend replacement for the app's servers.
// The caller is identified only by the uid header; every reply is computed from State.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.*;
import java.util.regex.*;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class Mall {
    static JSONObject handle(State st, StubServer.Req r) {
        sweep(st);
        switch (r.path) {
            case "/api/index/index": return index(st);
            case "/api/sale/hot": return ok(list(st, sorted(st, st.sales.values(), 2), r, 10));
            case "/api/salepromote/explosiongoodslist": case "/api/salepromote/seckillgoodslist": case "/api/salepromote/discountgoodslist":
            case "/api/salepromote/fullreductiongoodslist": case "/api/salespecial/goodslist": return promoGoods(st, r);
            case "/api/sale/categorylist": return ok(st.categories);
            case "/api/sale/listbycategoryid": return byCategory(st, r);
            case "/api/sale/search": return search(st, r);
            case "/api/sale/keyword": {
                JSONArray a = new JSONArray();
                for (String k : st.keywords) a.add(new JSONObject().fluentPut("keyword", k));
                return ok(new JSONObject().fluentPut("listdata", a));
            }
            case "/api/sale/goodsdetail": return ok(detail(st, resolve(st, r.s("goods_id"), r.s("sale_id")), r.uid));
            case "/api/sale/goodsseparateinfo": return ok(detail(st, resolve(st, r.s("goods_id"), ""), r.uid));
            case "/api/sale/like": return like(st, r);
            case "/api/comment/list": return commentList(st, r);
            case "/api/comment/add": return commentAdd(st, r);
            case "/api/cart/autoincr": return cartAdd(st, r, 1);
            case "/api/cart/autodecr": return cartAdd(st, r, -1);
            case "/api/cart/goodslist": return cartList(st, r);
            case "/api/cart/updategoodsnum": return cartSet(st, r);
            case "/api/cart/deletegoods": return cartDelete(st, r);
            case "/api/cart/movetocollect": return moveToCollect(st, r);
            case "/api/collect/add": case "/api/collect/cancel": return collect(st, r);
            case "/api/collect/list": return collectList(st, r);
            case "/api/address/getaddrlist": return ok(addresses(st, me(st, r)));
            case "/api/address/addaddr": case "/api/address/updateaddr": return saveAddress(st, r);
            case "/api/address/deleteaddr": case "/api/address/updatedefaultaddr": return addressOp(st, r);
            case "/api/order/confirm": return confirm(st, r);
            case "/api/order/add": return addOrder(st, r);
            case "/api/order/list": return orderList(st, r);
            case "/api/order/detail": return ok(orderDetail(st, order(st, r)));
            case "/api/order/cancel": case "/api/order/delete": case "/api/order/remindshipping": case "/api/order/confirmreceive": return orderOp(st, r);
            case "/api/order/getexpress": return express(st, r);
            case "/api/order/waitcommentgoods": return waitComment(st, r);
            case "/payment/alipay/pay": case "/payment/weixin/apppay": return pay(st, r);
            case "/payment/alipay/notify": return notifyPaid(st, r);
            case "/api/asservice/reasonlist": return ok(st.reasons);
            case "/api/asservice/add": return refund(st, r);
            case "/api/asservice/mylist": return refundList(st, r);
            case "/api/asservice/detail": return refundDetail(st, r);
            case "/api/cservice/getusercsinfo": return csInfo(st, r);
            default: return null;
        }
    }

    static JSONObject me(State st, StubServer.Req r) {
        return r.me(st, null);
    }

    /** Unpaid orders past their deadline close and release their stock. */
    static void sweep(State st) {
        for (JSONObject o : st.orders.values())
            if (o.getIntValue("order_status") == 5 && o.getLongValue("expire_time") < st.now()) {
                st.setStatus(o, 30);
                st.release(o);
            }
    }

    static <T> List<T> page(List<T> l, int page, int count) {
        int from = Math.max(0, page) * count;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + count)));
    }

    // ---------------------------------------------------------------- goods

    static JSONObject sku0(State st, JSONObject sale) {
        return st.skus.get(sale.getString("default_goods_id"));
    }

    static JSONObject promo(State st, String saleId, int type) {
        for (JSONObject p : st.activePromos(saleId)) if (p.getIntValue("type") == type) return p;
        return null;
    }

    static JSONObject goodsEntity(State st, JSONObject sale) {
        JSONObject sku = sku0(st, sale), disc = promo(st, sale.getString("sale_id"), 4);
        int store = 0;
        for (Object id : sale.getJSONArray("skus")) store += st.skus.get((String) id).getIntValue("store");
        return new JSONObject(true).fluentPut("id", sale.getIntValue("sale_id")).fluentPut("sale_id", sale.getString("sale_id"))
                .fluentPut("default_goods_id", sale.getString("default_goods_id")).fluentPut("goods_name", sale.getString("goods_name"))
                .fluentPut("list_picture", sale.getString("list_picture")).fluentPut("price", st.priceOf(sku)).fluentPut("show_price", sku.getDoubleValue("show_price"))
                .fluentPut("discount", disc == null ? "" : Math.round(disc.getDoubleValue("rate") * 10) + "折")
                .fluentPut("goods_ids", String.join(",", sale.getJSONArray("skus").toJavaList(String.class)))
                .fluentPut("store", store).fluentPut("store_sale", String.valueOf(sale.getIntValue("buy_count"))).fluentPut("total_number", 0);
    }

    static JSONObject list(State st, List<JSONObject> sales, StubServer.Req r, int defCount) {
        JSONArray a = new JSONArray();
        for (JSONObject s : page(sales, r.i("page", 0), r.i("count", defCount))) a.add(goodsEntity(st, s));
        return new JSONObject().fluentPut("listdata", a);
    }

    /** order_type: 1 composite, 2 sales, 3 price, 4 discount, 5 newest. */
    static List<JSONObject> sorted(State st, Collection<JSONObject> in, int orderType) {
        List<JSONObject> l = new ArrayList<>(in);
        Comparator<JSONObject> c;
        switch (orderType) {
            case 3: c = Comparator.comparingDouble(s -> st.priceOf(sku0(st, s))); break;
            case 4: c = Comparator.comparingDouble(s -> st.priceOf(sku0(st, s)) - sku0(st, s).getDoubleValue("show_price")); break;
            case 5: c = Comparator.comparingLong(s -> -s.getLongValue("add_time")); break;
            default: c = Comparator.comparingInt(s -> -s.getIntValue("buy_count"));
        }
        l.sort(c.thenComparing(s -> s.getString("sale_id")));
        return l;
    }

    static JSONObject index(State st) {
        JSONArray blocks = new JSONArray();
        long now = st.now() / 1000;
        for (JSONObject p : st.promotions.values()) {
            if (p.getLongValue("end_time") < now) continue;
            JSONArray goods = new JSONArray();
            for (Object id : p.getJSONArray("sales")) if (goods.size() < 3) goods.add(promoGoodsEntity(st, p, st.sales.get((String) id)));
            blocks.add(new JSONObject(true).fluentPut("id", p.getString("id")).fluentPut("type", p.getIntValue("type")).fluentPut("title", p.getString("title"))
                    .fluentPut("picture", p.getString("picture")).fluentPut("description", p.getString("description"))
                    .fluentPut("start_time", p.getLongValue("start_time")).fluentPut("end_time", p.getLongValue("end_time")).fluentPut("system_time", now).fluentPut("goods", goods));
        }
        return ok(blocks);
    }

    static JSONObject promoGoodsEntity(State st, JSONObject p, JSONObject sale) {
        JSONObject g = goodsEntity(st, sale);
        if (p.getIntValue("type") == 3) {
            String skuId = sale.getString("default_goods_id");
            for (Object id : sale.getJSONArray("skus")) if (p.getJSONObject("prices").containsKey(id)) { skuId = (String) id; break; }
            JSONObject sku = st.skus.get(skuId);
            g.put("default_goods_id", skuId);
            g.put("price", p.getJSONObject("prices").containsKey(skuId) ? p.getJSONObject("prices").getDoubleValue(skuId) : st.priceOf(sku));
            g.put("show_price", sku.getDoubleValue("show_price"));
            g.put("store", sku.getIntValue("store"));
            g.put("total_number", Math.max(sku.getIntValue("store"), p.getJSONObject("total_number").getIntValue(skuId)));
        }
        return g;
    }

    static JSONObject promoGoods(State st, StubServer.Req r) {
        String id = r.s("promote_id").isEmpty() ? r.s("special_id") : r.s("promote_id");
        JSONObject p = st.promotions.get(id);
        if (p == null) return ok("没有找到该活动", new JSONObject());
        List<JSONObject> sales = new ArrayList<>();
        for (Object s : p.getJSONArray("sales")) sales.add(st.sales.get((String) s));
        int pg = r.i("page", 0), count = r.i("count", 10);
        JSONArray goods = new JSONArray();
        for (JSONObject s : page(sales, pg, count)) goods.add(promoGoodsEntity(st, p, s));
        return ok(new JSONObject(true).fluentPut("title", p.getString("title")).fluentPut("picture", p.getString("picture"))
                .fluentPut("start_time", p.getLongValue("start_time")).fluentPut("end_time", p.getLongValue("end_time"))
                .fluentPut("system_time", st.now() / 1000).fluentPut("count", count).fluentPut("page", pg).fluentPut("goods", goods));
    }

    static JSONObject byCategory(State st, StubServer.Req r) {
        int cat = r.i("category_id", -1);
        Set<Integer> ids = new HashSet<>(Set.of(cat));
        for (Object o : st.categories) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("category_id") == cat) for (Object ch : c.getJSONArray("child")) ids.add(((JSONObject) ch).getIntValue("category_id"));
        }
        List<JSONObject> in = new ArrayList<>();
        for (JSONObject s : st.sales.values()) if (ids.contains(s.getIntValue("category_id"))) in.add(s);
        return ok(list(st, sorted(st, in, r.i("order_type", 1)), r, 10));
    }

    static JSONObject search(State st, StubServer.Req r) {
        String k = r.s("keyword").toLowerCase();
        List<JSONObject> in = new ArrayList<>();
        for (JSONObject s : st.sales.values()) if (s.getString("goods_name").toLowerCase().contains(k)) in.add(s);
        return ok(list(st, sorted(st, in, r.i("order_type", 1)), r, 10));
    }

    static JSONObject like(State st, StubServer.Req r) {
        JSONObject sku = resolve(st, r.s("goods_id"), "");
        String sale = sku.getString("sale_id");
        int cat = st.sales.get(sale).getIntValue("category_id");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject s : sorted(st, st.sales.values(), 2)) if (!s.getString("sale_id").equals(sale)) l.add(s);
        l.sort(Comparator.comparingInt(s -> Math.abs(s.getIntValue("category_id") / 10 - cat / 10)));
        JSONArray a = new JSONArray();
        for (JSONObject s : page(l, 0, 6)) a.add(goodsEntity(st, s));
        return ok(new JSONObject().fluentPut("listdata", a));
    }

    /** A SKU id names itself; else a sale id (in sale_id or goods_id) names its default SKU. */
    static JSONObject resolve(State st, String goodsId, String saleId) {
        JSONObject sku = st.skus.get(goodsId);
        if (sku != null) return sku;
        JSONObject sale = st.sales.get(saleId.isEmpty() ? goodsId : saleId);
        if (sale == null) sale = st.sales.get(goodsId);
        if (sale == null) throw fail("商品不存在或已下架");
        return sku0(st, sale);
    }

    static JSONObject detail(State st, JSONObject sku, String uid) {
        JSONObject sale = st.sales.get(sku.getString("sale_id"));
        boolean collected = uid != null && st.goodsCollects.getOrDefault(uid, new LinkedHashMap<>()).containsKey(sale.getString("sale_id"));
        JSONObject goods = new JSONObject(true).fluentPut("goods_id", sku.getString("goods_id")).fluentPut("sale_id", sale.getString("sale_id"))
                .fluentPut("default_goods_id", sale.getString("default_goods_id")).fluentPut("goods_name", sale.getString("goods_name"))
                .fluentPut("style_name", sku.getString("style_name")).fluentPut("price", st.priceOf(sku)).fluentPut("show_price", sku.getDoubleValue("show_price"))
                .fluentPut("store", sku.getIntValue("store")).fluentPut("buy_count", sale.getIntValue("buy_count")).fluentPut("collect_count", sale.getIntValue("collect_count"))
                .fluentPut("status", 1).fluentPut("list_picture", sale.getString("list_picture")).fluentPut("outside_picture", sale.get("outside_picture"))
                .fluentPut("mobile_picture_desc", sale.get("mobile_picture_desc")).fluentPut("is_collect", collected);
        JSONArray all = new JSONArray(), style = new JSONArray(), contain = new JSONArray();
        List<String> dims = sale.getJSONArray("dims").toJavaList(String.class);
        List<LinkedHashSet<String>> values = new ArrayList<>();
        for (int d = 0; d < dims.size(); d++) values.add(new LinkedHashSet<>());
        Map<String, LinkedHashSet<String>> second = new LinkedHashMap<>();
        for (Object id : sale.getJSONArray("skus")) {
            JSONObject k = st.skus.get((String) id);
            all.add(new JSONObject(true).fluentPut("goods_id", k.getIntValue("goods_id")).fluentPut("style_name", k.getString("style_name")));
            String[] v = k.getString("style_name").split(",");
            for (int d = 0; d < dims.size() && d < v.length; d++) values.get(d).add(v[d]);
            second.computeIfAbsent(v[0], x -> new LinkedHashSet<>());
            if (v.length > 1) second.get(v[0]).add(v[1]);
        }
        for (int d = 0; d < dims.size(); d++) style.add(new JSONObject(true).fluentPut("title", dims.get(d)).fluentPut("name", new ArrayList<>(values.get(d))));
        for (Map.Entry<String, LinkedHashSet<String>> e : second.entrySet())
            contain.add(new JSONObject(true).fluentPut("name", e.getKey()).fluentPut("contain", new ArrayList<>(e.getValue())));
        return new JSONObject(true).fluentPut("goods", goods).fluentPut("all_goods_style", all).fluentPut("style", style)
                .fluentPut("style_contain", contain).fluentPut("promotes", promotes(st, sale.getString("sale_id")))
                .fluentPut("comments", comments(st, sale.getString("sale_id"), 0, 3));
    }

    static JSONArray promotes(State st, String saleId) {
        JSONArray a = new JSONArray();
        for (JSONObject p : st.activePromos(saleId))
            a.add(new JSONObject(true).fluentPut("type", p.getString("type")).fluentPut("title", p.getString("title")).fluentPut("ext_content", p.getString("description")));
        return a;
    }

    // ---------------------------------------------------------------- comments

    static String saleOfSource(State st, String source) {
        String id = source.startsWith("goods_") ? source.substring(6) : source;
        return resolve(st, id, "").getString("sale_id");
    }

    static JSONObject comments(State st, String saleId, int pg, int count) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : st.comments) if (c.getString("sale_id").equals(saleId)) l.add(c);
        l.sort((a, b) -> Long.compare(b.getLongValue("add_time"), a.getLongValue("add_time")));
        JSONArray out = new JSONArray();
        for (JSONObject c : page(l, pg, count)) {
            JSONObject u = st.user(c.getString("uid"));
            out.add(new JSONObject(true).fluentPut("uid", c.getString("uid")).fluentPut("user_nickname", u.getString("name")).fluentPut("user_avatar", u.getString("pic"))
                    .fluentPut("user_islover", u.getBooleanValue("islover")).fluentPut("content", c.getString("content")).fluentPut("add_time", c.getLongValue("add_time") / 1000));   // seconds, as CommentEntity reads them
        }
        return new JSONObject(true).fluentPut("count", count).fluentPut("page", pg).fluentPut("total", l.size()).fluentPut("listdata", out);
    }

    static JSONObject commentList(State st, StubServer.Req r) {
        return ok(comments(st, saleOfSource(st, r.s("source")), r.i("page", 0), r.i("count", 10)));
    }

    static JSONObject commentAdd(State st, StubServer.Req r) {
        JSONObject u = me(st, r);
        String content = r.s("content"), source = r.s("source");
        if (content.isEmpty()) throw fail("评价内容不能为空");
        String sale = saleOfSource(st, source), skuId = source.startsWith("goods_") ? source.substring(6) : source;
        st.comments.add(new JSONObject(true).fluentPut("sale_id", sale).fluentPut("uid", u.getString("id")).fluentPut("content", content).fluentPut("add_time", st.now()));
        for (JSONObject o : st.ordersOf(u.getString("id"), 40))
            for (Object it : o.getJSONArray("goods")) {
                JSONObject item = (JSONObject) it;
                if (item.getString("goods_id").equals(skuId) && !item.getBooleanValue("commented")) {
                    item.put("commented", true);
                    return ok("评价成功", null);
                }
            }
        return ok("评价成功", null);
    }

    // ---------------------------------------------------------------- cart and collection

    static JSONObject cartRow(State st, String uid, String skuId) {
        for (JSONObject row : st.cart(uid)) if (row.getString("goods_id").equals(skuId)) return row;
        return null;
    }

    static JSONObject cartAdd(State st, StubServer.Req r, int sign) {
        String uid = me(st, r).getString("id");
        JSONObject sku = st.skus.get(r.s("goods_id"));
        int n = r.i("goods_num", 1);
        if (sku == null) throw fail("商品不存在");
        if (n < 1) throw fail("数量有误");
        JSONObject row = cartRow(st, uid, sku.getString("goods_id"));
        int total = (row == null ? 0 : row.getIntValue("goods_num")) + sign * n;
        if (sign > 0 && total > sku.getIntValue("store")) throw fail("库存不足");
        if (row == null && sign > 0) {
            row = new JSONObject(true).fluentPut("cart_id", st.nextId()).fluentPut("goods_id", sku.getString("goods_id")).fluentPut("app_in_source", r.s("app_in_source"));
            st.cart(uid).add(0, row);
        }
        if (row == null) throw fail("购物车中没有该商品");
        if (total <= 0) st.cart(uid).remove(row);
        else row.put("goods_num", total);
        return ok(sign > 0 ? "加入购物车成功" : "修改成功", null);
    }

    static JSONObject shoppingItem(State st, JSONObject sku, int num, String cartId) {
        JSONObject sale = st.sales.get(sku.getString("sale_id"));
        return new JSONObject(true).fluentPut("cart_id", cartId).fluentPut("goods_id", sku.getString("goods_id")).fluentPut("goods_name", sale.getString("goods_name"))
                .fluentPut("goods_num", num).fluentPut("list_picture", sale.getString("list_picture")).fluentPut("price", st.priceOf(sku))
                .fluentPut("show_price", sku.getDoubleValue("show_price")).fluentPut("shop_price", sku.getDoubleValue("price"))
                .fluentPut("style_name", sku.getString("style_name")).fluentPut("type", sku.getIntValue("store") > 0 ? "1" : "0")
                .fluentPut("promotes", promotes(st, sale.getString("sale_id")));
    }

    static JSONObject cartList(State st, StubServer.Req r) {
        JSONArray a = new JSONArray();
        for (JSONObject row : st.cart(me(st, r).getString("id")))
            a.add(shoppingItem(st, st.skus.get(row.getString("goods_id")), row.getIntValue("goods_num"), row.getString("cart_id")));
        return ok(new JSONObject().fluentPut("listdata", a));
    }

    static JSONObject cartSet(State st, StubServer.Req r) {
        String uid = me(st, r).getString("id");
        JSONObject row = cartRow(st, uid, r.s("goods_id"));
        if (row == null) throw fail("购物车中没有该商品");
        int n = r.i("goods_num", 0);
        if (n < 1) throw fail("数量至少为1");
        if (n > st.skus.get(row.getString("goods_id")).getIntValue("store")) throw fail("库存不足");
        row.put("goods_num", n);
        return ok("修改成功", null);
    }

    static JSONObject cartDelete(State st, StubServer.Req r) {
        Set<String> ids = new HashSet<>(Arrays.asList(r.s("cart_id").split("\\s*,\\s*")));
        List<JSONObject> cart = st.cart(me(st, r).getString("id"));
        if (!cart.removeIf(row -> ids.contains(row.getString("cart_id")))) throw fail("购物车中没有这些商品");
        return ok("删除成功", null);
    }

    static JSONObject moveToCollect(State st, StubServer.Req r) {
        String uid = me(st, r).getString("id");
        JSONArray goods = r.p.getJSONArray("goods");
        if (goods == null || goods.isEmpty()) throw fail("请选择商品");
        for (Object o : goods) {
            JSONObject sku = st.skus.get(((JSONObject) o).getString("goods_id"));
            if (sku == null) continue;
            st.cart(uid).removeIf(row -> row.getString("goods_id").equals(sku.getString("goods_id")));
            setCollect(st, uid, sku.getString("sale_id"), true);
        }
        return ok("已移入收藏", null);
    }

    static void setCollect(State st, String uid, String saleId, boolean on) {
        LinkedHashMap<String, Long> m = st.goodsCollects.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        JSONObject sale = st.sales.get(saleId);
        if (on && !m.containsKey(saleId)) {
            m.put(saleId, st.now());
            sale.put("collect_count", sale.getIntValue("collect_count") + 1);
        } else if (!on && m.remove(saleId) != null) sale.put("collect_count", Math.max(0, sale.getIntValue("collect_count") - 1));
    }

    static JSONObject collect(State st, StubServer.Req r) {
        String uid = me(st, r).getString("id");
        String sale = resolve(st, r.s("source_id"), r.s("source_id")).getString("sale_id");
        boolean on = r.path.endsWith("add");
        setCollect(st, uid, sale, on);
        return ok(on ? "收藏成功" : "已取消收藏", null);
    }

    static JSONObject collectList(State st, StubServer.Req r) {
        String uid = me(st, r).getString("id");
        List<Map.Entry<String, Long>> l = new ArrayList<>(st.goodsCollects.getOrDefault(uid, new LinkedHashMap<>()).entrySet());
        l.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JSONArray a = new JSONArray();
        for (Map.Entry<String, Long> e : page(l, r.i("page", 0), r.i("count", 15))) {
            JSONObject g = detail(st, sku0(st, st.sales.get(e.getKey())), uid).getJSONObject("goods");
            g.put("collect_time", e.getValue());
            a.add(g);
        }
        return ok(a);
    }

    // ---------------------------------------------------------------- addresses

    static JSONObject addressEntity(State st, JSONObject a) {
        return new JSONObject(true).fluentPut("addr_id", a.getIntValue("addr_id")).fluentPut("consignee", a.getString("consignee")).fluentPut("mobile", a.getString("mobile"))
                .fluentPut("zipcode", a.getString("zipcode")).fluentPut("province_id", a.getString("province_id")).fluentPut("province_cn", st.region(a.getString("province_id")))
                .fluentPut("city_id", a.getString("city_id")).fluentPut("city_cn", st.region(a.getString("city_id")))
                .fluentPut("district_id", a.getString("district_id")).fluentPut("district_cn", st.region(a.getString("district_id")))
                .fluentPut("address", a.getString("address")).fluentPut("is_default", a.getBooleanValue("is_default"));
    }

    static List<JSONObject> userAddresses(State st, String uid) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject a : st.addresses.values()) if (a.getString("uid").equals(uid)) l.add(a);
        l.sort(Comparator.comparing(a -> !a.getBooleanValue("is_default")));
        return l;
    }

    static JSONArray addresses(State st, JSONObject u) {
        JSONArray out = new JSONArray();
        for (JSONObject a : userAddresses(st, u.getString("id"))) out.add(addressEntity(st, a));
        return out;
    }

    static JSONObject ownAddress(State st, String uid, int id) {
        JSONObject a = st.addresses.get(id);
        if (a == null || !a.getString("uid").equals(uid)) throw fail("收货地址不存在");
        return a;
    }

    static JSONObject saveAddress(State st, StubServer.Req r) {
        String uid = me(st, r).getString("id");
        for (String k : new String[]{"consignee", "mobile", "address", "province_id"})
            if (r.s(k).isEmpty()) throw fail("请填写完整的收货信息");
        boolean add = r.path.endsWith("addaddr");
        JSONObject a;
        if (add) {
            int id = Integer.parseInt(st.nextId());
            a = new JSONObject(true).fluentPut("addr_id", id).fluentPut("uid", uid).fluentPut("is_default", userAddresses(st, uid).isEmpty());
            st.addresses.put(id, a);
        } else a = ownAddress(st, uid, r.i("addr_id", -1));
        for (String k : new String[]{"consignee", "mobile", "zipcode", "province_id", "city_id", "district_id", "address", "street_id"}) a.put(k, r.s(k));
        return add ? ok("添加成功", new JSONObject().fluentPut("addr_id", a.getIntValue("addr_id"))) : ok("修改成功", null);
    }

    static JSONObject addressOp(State st, StubServer.Req r) {
        String uid = me(st, r).getString("id");
        JSONObject a = ownAddress(st, uid, r.i("addr_id", -1));
        if (r.path.endsWith("deleteaddr")) {
            st.addresses.remove(a.getIntValue("addr_id"));
            List<JSONObject> rest = userAddresses(st, uid);
            if (a.getBooleanValue("is_default") && !rest.isEmpty()) rest.get(0).put("is_default", true);
            return ok("删除成功", null);
        }
        for (JSONObject o : userAddresses(st, uid)) o.put("is_default", o == a);
        return ok("设置成功", null);
    }

    // ---------------------------------------------------------------- orders

    static JSONObject confirm(State st, StubServer.Req r) {
        String uid = me(st, r).getString("id");
        JSONObject q = st.quote(r.p.getJSONArray("goods"), true);
        JSONArray items = new JSONArray();
        for (Object o : q.getJSONArray("lines")) {
            JSONObject l = (JSONObject) o, sku = l.getJSONObject("sku"), row = cartRow(st, uid, sku.getString("goods_id"));
            items.add(shoppingItem(st, sku, l.getIntValue("num"), r.i("type", 2) == 1 && row != null ? row.getString("cart_id") : ""));
        }
        JSONObject d = new JSONObject(true).fluentPut("goods", items).fluentPut("price_info", q.getJSONObject("price_info"));
        List<JSONObject> addrs = userAddresses(st, uid);
        if (!addrs.isEmpty()) d.put("address", addressEntity(st, addrs.get(0)));
        return ok(d);
    }

    static JSONObject addOrder(State st, StubServer.Req r) {
        String uid = me(st, r).getString("id");
        JSONObject q = st.quote(r.p.getJSONArray("goods"), true);
        JSONObject addr = ownAddress(st, uid, r.i("address_id", -1));
        int payId = r.i("pay_id", 1);
        if (payId != 1 && payId != 2) throw fail("请选择支付方式");
        JSONObject o = st.newOrder("2016" + st.nextId(), uid, q, addr, payId, st.now());
        o.put("app_in_source", r.s("app_in_source"));
        for (Object l : q.getJSONArray("lines")) {
            JSONObject sku = ((JSONObject) l).getJSONObject("sku");
            sku.put("store", sku.getIntValue("store") - ((JSONObject) l).getIntValue("num"));
            JSONObject sale = st.sales.get(sku.getString("sale_id"));
            sale.put("buy_count", sale.getIntValue("buy_count") + ((JSONObject) l).getIntValue("num"));
            if (r.i("type", 2) == 1) st.cart(uid).removeIf(row -> row.getString("goods_id").equals(sku.getString("goods_id")));
        }
        return ok("下单成功", new JSONObject().fluentPut("order_id", o.getString("order_id")));
    }

    static final String[] ORDER_KEYS = {"order_id", "order_status", "status_name", "order_goods_amount", "order_amount", "order_discount", "freight",
            "order_full_reduction", "can_remind", "pay_id"};

    static JSONObject orderEntity(JSONObject o) {
        JSONObject e = new JSONObject(true);
        for (String k : ORDER_KEYS) e.put(k, o.get(k));
        JSONArray goods = new JSONArray();
        for (Object it : o.getJSONArray("goods")) {
            JSONObject g = new JSONObject(true);
            g.putAll((JSONObject) it);
            g.remove("commented");
            goods.add(g);
        }
        return e.fluentPut("goods", goods);
    }

    static JSONObject orderList(State st, StubServer.Req r) {
        JSONArray a = new JSONArray();
        for (JSONObject o : page(st.ordersOf(me(st, r).getString("id"), r.i("type", 0)), r.i("page", 0), r.i("count", 10))) a.add(orderEntity(o));
        return ok(a);
    }

    static JSONObject order(State st, StubServer.Req r) {
        String uid = me(st, r).getString("id");
        String id = r.s("order_id");
        if (id.isEmpty()) id = r.s("out_trade_no").replaceFirst("^dd-", "");
        JSONObject o = st.orders.get(id);
        if (o == null || !o.getString("uid").equals(uid) || o.getBooleanValue("deleted")) throw fail("订单不存在");
        return o;
    }

    static JSONObject orderDetail(State st, JSONObject o) {
        JSONObject d = orderEntity(o);
        long now = st.now();
        int s = o.getIntValue("order_status");
        d.put("add_time", o.getLongValue("add_time") / 1000);   // seconds, as OrderDetailEntity reads them
        d.put("expired_remaining_time", s == 5 ? Math.max(0, (o.getLongValue("expire_time") - now) / 1000) : 0);
        d.put("finish_remaining_time", s == 15 ? Math.max(0, (o.getLongValue("ship_time") + 10 * 86400000L - now) / 1000) : 0);
        for (String k : new String[]{"address_consignee", "address_mobile", "address_province_name", "address_city_name", "address_district_name", "address_address"})
            d.put(k, o.getString(k));
        return d;
    }

    static JSONObject orderOp(State st, StubServer.Req r) {
        JSONObject o = order(st, r);
        int s = o.getIntValue("order_status");
        switch (r.path.substring(11)) {
            case "cancel":
                if (s != 5) throw fail("该订单不能取消");
                st.setStatus(o, 30);
                st.release(o);
                return ok("订单已取消", null);
            case "delete":
                if (!Set.of(30, 40, 55, 80, 90).contains(s)) throw fail("该订单不能删除");
                o.put("deleted", true);
                return ok("订单已删除", null);
            case "remindshipping":
                if (s != 10) throw fail("该订单不能提醒发货");
                if (o.getIntValue("can_remind") != 1) throw fail("您已提醒过卖家发货了");
                o.put("can_remind", 2);
                return ok("已提醒卖家尽快发货", null);
            default:
                if (s != 15) throw fail("该订单不能确认收货");
                st.setStatus(o, 40);
                o.put("finish_time", st.now());
                return ok("确认收货成功", null);
        }
    }

    static JSONObject express(State st, StubServer.Req r) {
        JSONObject o = order(st, r), d = new JSONObject(true).fluentPut("goods", orderEntity(o).getJSONArray("goods"));
        if (o.containsKey("shipping_list")) d.put("shipping_list", o.getJSONObject("shipping_list"));
        return ok(d);
    }

    static JSONObject waitComment(State st, StubServer.Req r) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject o : st.ordersOf(me(st, r).getString("id"), 40))
            for (Object it : o.getJSONArray("goods")) if (!((JSONObject) it).getBooleanValue("commented")) items.add((JSONObject) it);
        JSONArray a = new JSONArray();
        for (JSONObject it : page(items, r.i("page", 0), r.i("count", 10))) {
            JSONObject g = new JSONObject(true);
            g.putAll(it);
            g.remove("commented");
            a.add(g);
        }
        return ok(a);
    }

    // ---------------------------------------------------------------- payment

    static JSONObject pay(State st, StubServer.Req r) {
        JSONObject o = order(st, r);
        if (o.getIntValue("order_status") != 5) throw fail("该订单不是待支付状态");
        String id = o.getString("order_id"), fee = String.format("%.2f", o.getDoubleValue("order_amount"));
        if (r.path.contains("alipay")) {
            String body = "partner=\"2088000000000000\"&seller_id=\"pay@shop.example\"&out_trade_no=\"dd-" + id + "\"&subject=\"订单" + id
                    + "\"&body=\"" + o.getJSONArray("goods").getJSONObject(0).getString("goods_name") + "\"&total_fee=\"" + fee
                    + "\"&notify_url=\"http://api.mall.example:28888/payment/alipay/notify\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
            o.put("pay_id", 1);
            // The sign is the MD5 hex digest of the order string, yet sign_type says RSA. Alipay's
            // mobile SDK expects an RSA signature over this string, so a real Alipay client would
            // reject this pay_data. Only callers of this stub, which never check the sign, accept
            // it.
            return ok(new JSONObject().fluentPut("pay_data", body + "&sign=\"" + StubServer.md5(body) + "\"&sign_type=\"RSA\""));
        }
        // The prepay id is made up locally from the timestamp and the order id. In WeChat Pay's
        // APP flow, prepayid is issued by WeChat's unified-order API, so a real WeChat client
        // would not recognise this one.
        String ts = String.valueOf(st.now() / 1000), nonce = StubServer.md5(id + ts).substring(0, 16), prepay = "wx" + ts + id;
        o.put("pay_id", 2);
        o.put("prepayid", prepay);
        JSONObject d = new JSONObject(true).fluentPut("appid", "wxstubappid").fluentPut("partnerid", "1900000109").fluentPut("prepayid", prepay)
                .fluentPut("noncestr", nonce).fluentPut("timestamp", ts).fluentPut("package", "Sign=WXPay");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(d).entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        return ok(d.fluentPut("sign", StubServer.md5(sb + "key=stubkey").toUpperCase()));
    }

    /** Marks the order paid only when the raw Alipay result says resultStatus 9000 and names dd-<order_id> as out_trade_no. */
    static JSONObject notifyPaid(State st, StubServer.Req r) {
        String res = r.s("payment_result");
        // Payment is taken from the result text the client sends, and no signature in it is
        // checked. Alipay signs its payment results and notifications so that the merchant side
        // can verify them before marking an order paid.
        Matcher status = Pattern.compile("resultStatus=\\{?(\\d+)").matcher(res), trade = Pattern.compile("out_trade_no=\\\\?\"?dd-(\\d+)").matcher(res);
        if (!status.find() || !status.group(1).equals("9000")) throw fail("支付未成功");
        if (!trade.find()) throw fail("支付结果中没有订单号");
        JSONObject o = st.orders.get(trade.group(1));
        if (o == null || (r.uid != null && !o.getString("uid").equals(r.uid))) throw fail("订单不存在");
        if (o.getIntValue("order_status") == 5) st.markPaid(o.getString("order_id"));
        return ok("支付成功", null);
    }

    // ---------------------------------------------------------------- refunds and customer service

    static JSONObject refund(State st, StubServer.Req r) {
        String uid = me(st, r).getString("id");
        JSONObject o = st.orders.get(r.s("source_id"));
        if (o == null || !o.getString("uid").equals(uid)) throw fail("订单不存在");
        if (o.getIntValue("order_status") != 10 && o.getIntValue("order_status") != 15) throw fail("该订单不能申请退款");
        JSONArray back = r.p.getJSONArray("return_goods"), items = new JSONArray();
        if (back == null || back.isEmpty()) throw fail("请选择退款商品");
        for (Object g : back) {
            JSONObject want = (JSONObject) g;
            for (Object it : o.getJSONArray("goods")) {
                JSONObject item = (JSONObject) it;
                if (item.getString("goods_id").equals(want.getString("goods_id"))) {
                    JSONObject c = new JSONObject(true);
                    c.putAll(item);
                    c.remove("commented");
                    c.put("goods_num", Math.max(1, Math.min(item.getIntValue("goods_num"), want.getIntValue("goods_num"))));
                    items.add(c);
                }
            }
        }
        if (items.isEmpty()) throw fail("退款商品不在该订单中");
        String reason = r.s("service_reason");
        boolean known = false;
        for (Object x : st.reasons) known |= ((JSONObject) x).getString("service_reason").equals(reason);
        if (!known) throw fail("请选择退款原因");
        JSONObject s = st.addService("3" + st.nextId(), o, items, reason, st.now());
        st.addMessage(uid, 4, 12, "退款申请已提交", "您的退款申请已提交，等待商家处理", new JSONObject().fluentPut("biz_id", s.getString("service_id")).fluentPut("service_no", s.getString("service_id")));
        return ok("退款申请已提交", null);
    }

    static JSONObject refundList(State st, StubServer.Req r) {
        String uid = me(st, r).getString("id");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject s : st.services.values()) if (s.getString("uid").equals(uid)) l.add(s);
        l.sort((a, b) -> Long.compare(b.getLongValue("add_time"), a.getLongValue("add_time")));
        JSONArray a = new JSONArray();
        for (JSONObject s : page(l, r.i("page", 0), r.i("count", 10)))
            a.add(new JSONObject(true).fluentPut("service_id", s.getString("service_id")).fluentPut("service_status_name", s.getString("service_status_name")).fluentPut("goods", s.get("goods")));
        return ok(a);
    }

    static JSONObject refundDetail(State st, StubServer.Req r) {
        String uid = me(st, r).getString("id");
        JSONObject s = st.services.get(r.s("service_id"));
        if (s == null || !s.getString("uid").equals(uid)) throw fail("退款记录不存在");
        return ok(new JSONObject(true).fluentPut("pay_name", s.getString("pay_name")).fluentPut("refund_amount", s.getDoubleValue("refund_amount")).fluentPut("listdata", s.get("listdata")));
    }

    static JSONObject csInfo(State st, StubServer.Req r) {
        JSONObject u = me(st, r);
        if (!u.containsKey("cs")) u.put("cs", new JSONObject(true).fluentPut("code_uid", "cs_" + u.getString("id")).fluentPut("code_password", StubServer.md5("cs" + u.getString("id") + st.nextId()).substring(0, 12)));
        return ok(u.getJSONObject("cs"));
    }
}
