// Community endpoints (accounts, feeds, posts, labels, specials, videos, users, messages, upload token)
// and the share page of the stand-in backend replacement for the app's servers. Replies come from State.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.*;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class Comm {
    static final Set<String> CODE_TYPES = Set.of("register", "changepwd", "changephone", "openauth");
    static final Random RND = new Random();

    static JSONObject handle(State st, StubServer.Req r) {
        switch (r.path) {
            case "/user/verifycode": return verifyCode(st, r);
            case "/user/register": return register(st, r);
            case "/user/login": return login(st, r);
            case "/user/changepwd": return changePwd(st, r);
            case "/user/phonemod": return phoneMod(st, r);
            case "/user/checkopenid": return checkOpenid(st, r);
            case "/user/regother": return regOther(st, r);
            case "/user/bandopenauth": return bandOpenauth(st, r);
            case "/user/phonebyreg":
                if (st.userByPhone(r.s("phone_no")) != null) throw fail("该手机号已注册");
                return ok("该手机号可以注册", null);
            case "/my/accountinfo": return accountInfo(st, r);
            case "/home/index": return homeIndex(st, r);
            case "/home/careindex": return careIndex(st, r);
            case "/community/index": return discover(st, r);
            case "/community/lasts": return ok(dts(st, before(posts(st, "2"), "publish_time", r.l("last_date")), r.viewer("user")));
            case "/community/add": return addPost(st, r);
            case "/special/dynamicinfo": case "/video/detail": return postDetail(st, r);
            case "/special/likedynamic": case "/video/like": return like(st, r);
            case "/special/collectdynamic": case "/video/collect": return collect(st, r);
            case "/special/replydynamic": case "/video/reply": return reply(st, r);
            case "/special/deldynamicreply": case "/video/delreply": return delReply(st, r);
            case "/special/reportdynamic": case "/video/report": return report(st, r);
            case "/collect/dynamic": case "/collect/video": return collected(st, r);
            case "/label/index": return labelIndex(st);
            case "/label/search": return labelSearch(st, r);
            case "/label/dynamics": case "/label/pushdynamics": return labelPosts(st, r);
            case "/special/index": return specialIndex(st, r);
            case "/special/detail": return specialDetail(st, r);
            case "/special/collectspecial": return collectSpecial(st, r);
            case "/collect/special": return collectedSpecials(st, r);
            case "/video/index": {
                JSONArray a = new JSONArray();
                for (JSONObject p : Mall.page(posts(st, "3"), r.i("page", 0), 10)) a.add(postEntity(st, p, r.viewer("user")));
                return ok(a);
            }
            case "/my/careusers": return care(st, r);
            case "/my/pushusers": return pushUsers(st, r);
            case "/my/searchusers": return searchUsers(st, r);
            case "/my/cares": case "/my/othercares": case "/my/fans": case "/my/otherfans": return careLists(st, r);
            case "/home/otheruser": return otherUser(st, r);
            case "/home/otheruserlike": return otherUserLikes(st, r);
            case "/my/info": return myInfo(st, r);
            case "/my/personinfo": {
                JSONObject u = st.user(r.s("id"));
                if (u == null) throw fail("用户不存在");
                return ok(userEntity(st, u, r.uid));
            }
            case "/my/personinfomod": return personMod(st, r);
            case "/my/notify": return notifications(st, r);
            case "/my/settingsmod": return settings(st, r);
            case "/my/feedback": {
                if (r.s("text").isEmpty()) throw fail("反馈内容不能为空");
                st.feedback.add(new JSONObject(true).fluentPut("uid", r.viewer("id")).fluentPut("text", r.s("text")).fluentPut("time", st.now()));
                return ok("感谢您的反馈", null);
            }
            case "/my/communityrule": return ok(st.rules);
            case "/qiniu/gettoken": return ok(new JSONObject(true).fluentPut("token", Upload.token(st.now())).fluentPut("domain", State.FILES));
            default: return null;
        }
    }

    // ---------------------------------------------------------------- accounts

    static boolean phoneOk(String p) {
        return p.matches("1\\d{10}");
    }

    static JSONObject verifyCode(State st, StubServer.Req r) {
        String phone = r.s("phone_no"), type = r.s("type");
        if (!phoneOk(phone)) throw fail("请输入正确的手机号");
        if (!CODE_TYPES.contains(type)) throw fail("验证码类型有误");
        boolean known = st.userByPhone(phone) != null;
        if (type.equals("register") && known) throw fail("该手机号已注册");
        if (type.equals("changepwd") && !known) throw fail("该手机号尚未注册");
        if (type.equals("changephone") && known) throw fail("该手机号已被使用");
        String code = String.format("%06d", RND.nextInt(1000000));
        st.smsCodes.put(phone + "|" + type, new JSONObject().fluentPut("code", code).fluentPut("expires", st.now() + 600000));
        // No SMS goes out here: the six-digit code is only printed to the server console, though
        // the reply tells the app it was sent, so a tester reads the code from the log and types
        // it in.
        System.out.println("stub server: SMS code for " + phone + " (" + type + "): " + code);
        return ok("验证码已发送", null);
    }

    static void checkCode(State st, StubServer.Req r, String type, boolean consume) {
        String key = r.s("phone_no") + "|" + type;
        JSONObject c = st.smsCodes.get(key);
        if (c == null || c.getLongValue("expires") < st.now() || !c.getString("code").equals(r.s("verify"))) throw fail("验证码错误或已过期");
        if (consume) st.smsCodes.remove(key);
    }

    static void checkPwd(String pwd) {
        if (pwd.length() < 6) throw fail("密码至少6位");
    }

    static JSONObject session(State st, JSONObject u, String msg) {
        u.put("token", StubServer.md5(u.getString("id") + ":" + st.now() + ":" + RND.nextLong()));
        return ok(msg, new JSONObject(true).fluentPut("id", u.getString("id")).fluentPut("token", u.getString("token")));
    }

    static JSONObject newUser(State st, String phone, String pwd, String name, String pic) {
        String id = st.nextId();
        JSONObject u = new JSONObject(true).fluentPut("id", id).fluentPut("phone", phone).fluentPut("pwd", pwd)
                .fluentPut("name", name == null || name.isEmpty() ? "用户" + phone.substring(phone.length() - 4) : name)
                .fluentPut("pic", pic == null || pic.isEmpty() ? st.img("avatar" + id) : pic);
        st.newUserDefaults(u);
        st.users.put(id, u);
        return u;
    }

    static JSONObject register(State st, StubServer.Req r) {
        String phone = r.s("phone_no");
        if (!phoneOk(phone)) throw fail("请输入正确的手机号");
        if (st.userByPhone(phone) != null) throw fail("该手机号已注册");
        checkPwd(r.s("pwd"));
        checkCode(st, r, "register", true);
        return session(st, newUser(st, phone, r.s("pwd"), null, null), "注册成功");
    }

    static JSONObject login(State st, StubServer.Req r) {
        JSONObject u = st.userByPhone(r.s("phone_no"));
        if (u == null || !u.getString("pwd").equals(r.s("pwd"))) throw fail("手机号或密码错误");
        return session(st, u, "登录成功");
    }

    static JSONObject changePwd(State st, StubServer.Req r) {
        JSONObject u = st.userByPhone(r.s("phone_no"));
        if (u == null) throw fail("该手机号尚未注册");
        checkPwd(r.s("pwd"));
        checkCode(st, r, "changepwd", true);
        u.put("pwd", r.s("pwd"));
        return ok("密码修改成功", null);
    }

    static JSONObject phoneMod(State st, StubServer.Req r) {
        JSONObject u = r.me(st, "id");
        String phone = r.s("phone_no");
        if (!phoneOk(phone)) throw fail("请输入正确的手机号");
        if (st.userByPhone(phone) != null) throw fail("该手机号已被使用");
        checkCode(st, r, "changephone", true);
        u.put("phone", phone);
        return ok("手机号修改成功", null);
    }

    static JSONObject boundUser(State st, String type, String openid) {
        for (JSONObject u : st.users.values()) {
            JSONObject b = u.getJSONObject("opens").getJSONObject(type);
            if (b != null && b.getString("openid").equals(openid)) return u;
        }
        return null;
    }

    static void bind(JSONObject u, StubServer.Req r) {
        u.getJSONObject("opens").put(r.s("type"), new JSONObject(true).fluentPut("uid", u.getString("id")).fluentPut("type", r.s("type"))
                .fluentPut("openid", r.s("openid")).fluentPut("name", r.s("name")).fluentPut("pic", r.s("pic")));
    }

    static JSONObject checkOpenid(State st, StubServer.Req r) {
        JSONObject u = r.s("openid").isEmpty() ? null : boundUser(st, r.s("type"), r.s("openid"));
        return u == null ? ok("未绑定", new JSONObject()) : session(st, u, "登录成功");
    }

    static JSONObject regOther(State st, StubServer.Req r) {
        String phone = r.s("phone_no"), type = r.s("type");
        if (!phoneOk(phone)) throw fail("请输入正确的手机号");
        if (r.s("openid").isEmpty() || !Set.of("qq", "weixin", "weibo").contains(type)) throw fail("第三方账号信息有误");
        checkCode(st, r, "openauth", false);
        JSONObject other = boundUser(st, type, r.s("openid")), u = st.userByPhone(phone);
        if (u == null && !r.p.containsKey("pwd")) return ok("请设置密码", new JSONObject(true).fluentPut("id", "0").fluentPut("token", ""));
        if (other != null && other != u) throw fail("该第三方账号已绑定其他用户");
        if (u == null) {
            checkPwd(r.s("pwd"));
            u = newUser(st, phone, r.s("pwd"), r.s("name"), r.s("pic"));
        }
        checkCode(st, r, "openauth", true);
        bind(u, r);
        return session(st, u, "绑定成功");
    }

    static JSONObject bandOpenauth(State st, StubServer.Req r) {
        JSONObject u = r.me(st, "id"), opens = u.getJSONObject("opens");
        String type = r.s("type");
        if (!Set.of("qq", "weixin", "weibo").contains(type)) throw fail("第三方账号类型有误");
        if (opens.containsKey(type)) {
            opens.remove(type);
            return ok("解绑成功", null);
        }
        if (r.s("openid").isEmpty()) throw fail("第三方账号信息有误");
        JSONObject other = boundUser(st, type, r.s("openid"));
        if (other != null && other != u) throw fail("该第三方账号已绑定其他用户");
        bind(u, r);
        return ok("绑定成功", null);
    }

    static JSONObject accountInfo(State st, StubServer.Req r) {
        JSONObject u = r.me(st, "id");
        JSONArray open = new JSONArray();
        for (Object o : u.getJSONObject("opens").values()) {
            JSONObject b = (JSONObject) o;
            open.add(new JSONObject(true).fluentPut("type", b.getString("type")).fluentPut("openid", b.getString("openid")).fluentPut("name", b.getString("name"))
                    .fluentPut("userheader", b.getString("pic")).fluentPut("id", u.getString("id")).fluentPut("isrelate", true));
        }
        return ok(new JSONObject(true).fluentPut("user", new JSONObject().fluentPut("tel", u.getString("phone"))).fluentPut("open", open));
    }

    // ---------------------------------------------------------------- entities

    static int cares(State st, String id) {
        int n = 0;
        for (String f : st.follows) if (f.startsWith(id + ">")) n++;
        return n;
    }

    static int fans(State st, String id) {
        int n = 0;
        for (String f : st.follows) if (f.endsWith(">" + id)) n++;
        return n;
    }

    static JSONObject userEntity(State st, JSONObject u, String viewer) {
        String id = u.getString("id");
        return new JSONObject(true).fluentPut("id", id).fluentPut("name", u.getString("name")).fluentPut("pic", u.getString("pic")).fluentPut("sex", u.getString("sex"))
                .fluentPut("desc", u.getString("desc")).fluentPut("islover", u.getBooleanValue("islover")).fluentPut("lover_desc", u.getString("lover_desc"))
                .fluentPut("care_qty", cares(st, id)).fluentPut("fans_qty", fans(st, id)).fluentPut("iscare", viewer != null && st.follows(viewer, id));
    }

    static int count(Map<String, Long> m, String suffix) {
        int n = 0;
        for (String k : m.keySet()) if (k.endsWith("|" + suffix)) n++;
        return n;
    }

    static int replyCount(State st, String dtId) {
        int n = 0;
        for (JSONObject x : st.replies.values()) if (x.getString("dt_id").equals(dtId)) n++;
        return n;
    }

    static JSONObject postEntity(State st, JSONObject p, String viewer) {
        String id = p.getString("id"), v = viewer == null ? "" : viewer;
        JSONObject a = st.user(p.getString("user_id"));
        Long liked = st.likes.get(v + "|" + id), coll = st.collects.get(v + "|" + id);
        return new JSONObject(true).fluentPut("id", id).fluentPut("dt_id", id).fluentPut("type", p.getString("type")).fluentPut("title", p.getString("title"))
                .fluentPut("content", p.getString("content")).fluentPut("pic", p.getString("pic")).fluentPut("labels", p.getString("labels"))
                .fluentPut("products", p.getString("products")).fluentPut("v_url", p.getString("v_url")).fluentPut("v_long", p.getString("v_long"))
                .fluentPut("v_type", p.getString("v_type")).fluentPut("user_id", a.getString("id")).fluentPut("user", a.getString("name"))
                .fluentPut("photo", a.getString("pic")).fluentPut("islover", a.getBooleanValue("islover")).fluentPut("lover_desc", a.getString("lover_desc"))
                .fluentPut("read_qty", p.getIntValue("read_qty")).fluentPut("reply_qty", replyCount(st, id)).fluentPut("like_qty", count(st.likes, id))
                .fluentPut("islike", liked != null).fluentPut("iscollect", coll != null).fluentPut("iscare", st.follows(v, a.getString("id")))
                .fluentPut("publish_time", p.getLongValue("publish_time")).fluentPut("collect_time", coll == null ? 0 : coll).fluentPut("like_time", liked == null ? 0 : liked)
                .fluentPut("num", "").fluentPut("reason", "").fluentPut("ispush", "0").fluentPut("isreport", st.reports.contains(v + "|" + id + "|0") ? "1" : "0");
    }

    /** A special shown in a mixed feed, as a PostEntity of type "1". */
    static JSONObject specialPost(State st, JSONObject s, String viewer) {
        Long coll = st.specialCollects.get((viewer == null ? "" : viewer) + "|" + s.getString("id"));
        return new JSONObject(true).fluentPut("id", s.getString("id")).fluentPut("dt_id", s.getString("id")).fluentPut("type", "1").fluentPut("title", s.getString("name"))
                .fluentPut("content", s.getString("content")).fluentPut("pic", s.getString("pic")).fluentPut("labels", "").fluentPut("products", "")
                .fluentPut("user_id", "").fluentPut("user", "").fluentPut("photo", "").fluentPut("islover", false).fluentPut("read_qty", 0)
                .fluentPut("reply_qty", 0).fluentPut("like_qty", 0).fluentPut("islike", false).fluentPut("iscollect", coll != null).fluentPut("iscare", false)
                .fluentPut("publish_time", s.getLongValue("publish_time")).fluentPut("collect_time", coll == null ? 0 : coll).fluentPut("isreport", "0");
    }

    static JSONObject dt(State st, JSONObject p, String viewer) {
        if (!p.containsKey("user_id")) return new JSONObject(true).fluentPut("info", specialPost(st, p, viewer)).fluentPut("p_label", new JSONArray());
        return new JSONObject(true).fluentPut("info", postEntity(st, p, viewer)).fluentPut("p_label", p.getJSONArray("p_label"));
    }

    static JSONArray dts(State st, List<JSONObject> ps, String viewer) {
        JSONArray a = new JSONArray();
        for (JSONObject p : ps) a.add(dt(st, p, viewer));
        return a;
    }

    static JSONObject specialEntity(State st, JSONObject s, String viewer) {
        Long coll = st.specialCollects.get((viewer == null ? "" : viewer) + "|" + s.getString("id"));
        return new JSONObject(true).fluentPut("id", s.getString("id")).fluentPut("name", s.getString("name")).fluentPut("pic", s.getString("pic"))
                .fluentPut("content", s.getString("content")).fluentPut("type", s.getString("type")).fluentPut("iscollect", coll != null)
                .fluentPut("collect_time", coll == null ? 0 : coll).fluentPut("like_time", 0).fluentPut("isreport", "0");
    }

    static JSONObject replyEntity(State st, JSONObject x, String viewer) {
        JSONObject u = st.user(x.getString("user")), to = st.user(x.getString("to"));
        return new JSONObject(true).fluentPut("id", x.getString("id")).fluentPut("dt_id", x.getString("dt_id")).fluentPut("r_userid", u.getString("id"))
                .fluentPut("r_user", u.getString("name")).fluentPut("photo", u.getString("pic")).fluentPut("islover", u.getBooleanValue("islover") ? "1" : "0")
                .fluentPut("r_date", x.getLongValue("r_date")).fluentPut("content", x.getString("content"))
                .fluentPut("r_touserid", to == null ? "" : to.getString("id")).fluentPut("r_touser", to == null ? "" : to.getString("name"))
                .fluentPut("isreport", st.reports.contains(viewer + "|" + x.getString("dt_id") + "|" + x.getString("id")) ? "1" : "0");
    }

    static JSONObject tag(String id, String name, String pic) {
        return new JSONObject(true).fluentPut("id", id).fluentPut("name", name).fluentPut("pic", pic);
    }

    // ---------------------------------------------------------------- feeds

    /** Posts of the given types ("2", "3", "23"), newest first. */
    static List<JSONObject> posts(State st, String types) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : st.posts.values()) if (types.contains(p.getString("type"))) l.add(p);
        l.sort((a, b) -> Long.compare(b.getLongValue("publish_time"), a.getLongValue("publish_time")));
        return l;
    }

    /** Items strictly older than the cursor (0 = first page), 10 of them; the list is newest first by field. */
    static List<JSONObject> before(List<JSONObject> l, String field, long last) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : l) if ((last <= 0 || p.getLongValue(field) < last) && out.size() < 10) out.add(p);
        return out;
    }

    static JSONObject homeIndex(State st, StubServer.Req r) {
        List<JSONObject> all = posts(st, "23");
        all.addAll(st.specials.values());
        all.sort((a, b) -> Long.compare(b.getLongValue("publish_time"), a.getLongValue("publish_time")));
        int pg = r.i("page", 0);
        JSONObject d = new JSONObject(true);
        if (pg == 0) d.put("banner", st.banners);
        return ok(d.fluentPut("dt", dts(st, Mall.page(all, pg, 10), r.viewer("user"))));
    }

    static JSONObject careIndex(State st, StubServer.Req r) {
        String v = r.viewer("user");
        JSONObject d = new JSONObject(true);
        if (r.l("last_date") <= 0) {
            JSONArray users = new JSONArray();
            for (JSONObject u : st.users.values()) if (!u.getString("id").equals(v)) users.add(userEntity(st, u, v));
            d.put("userinfo", users);
        }
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : posts(st, "23")) if (st.follows(v, p.getString("user_id"))) l.add(p);
        return ok(d.fluentPut("dt", dts(st, before(l, "publish_time", r.l("last_date")), v)));
    }

    static JSONObject discover(State st, StubServer.Req r) {
        String v = r.viewer("user");
        List<JSONObject> best = posts(st, "2");
        best.sort((a, b) -> count(st.likes, b.getString("id")) - count(st.likes, a.getString("id")));
        JSONArray bests = new JSONArray(), labels = new JSONArray();
        for (JSONObject p : Mall.page(best, 0, 6)) bests.add(tag(p.getString("id"), p.getString("title"), p.getString("pic").split(",")[0]));
        for (JSONObject l : st.labels.values()) if (l.getBooleanValue("hot") && labels.size() < 6) labels.add(tag(l.getString("id"), l.getString("name"), l.getString("pic")));
        return ok(new JSONObject(true).fluentPut("dt", dts(st, Mall.page(posts(st, "2"), r.i("page", 0), 10), v)).fluentPut("best", bests).fluentPut("label", labels));
    }

    // ---------------------------------------------------------------- posts

    static JSONObject addPost(State st, StubServer.Req r) {
        JSONObject u = r.me(st, "user_id");
        String content = r.s("content"), pic = r.s("pic");
        if (content.isEmpty() && pic.isEmpty()) throw fail("内容不能为空");
        String id = st.nextId();
        List<String> labels = new ArrayList<>();
        for (String l : r.s("labels").split("[,，\\s]+"))
            if (!l.isEmpty() && !labels.contains(l)) {
                labels.add(l);
                st.labels.putIfAbsent(l, new JSONObject(true).fluentPut("id", st.nextId()).fluentPut("name", l).fluentPut("pic", st.img("label" + l.hashCode())).fluentPut("hot", false));
            }
        List<String> products = new ArrayList<>();
        for (String s : r.s("products").split("\\s*,\\s*")) if (st.sales.containsKey(s)) products.add(s);
        JSONArray pl = new JSONArray();
        Object raw = r.p.get("p_label");
        JSONArray in = raw instanceof JSONArray ? (JSONArray) raw : r.s("p_label").startsWith("[") ? JSON.parseArray(r.s("p_label")) : new JSONArray();
        for (Object o : in) {
            JSONObject l = (JSONObject) o, out = new JSONObject(true).fluentPut("id", Integer.parseInt(st.nextId())).fluentPut("dt_id", id);
            for (String k : new String[]{"x", "y", "pic", "style", "brand", "product", "currency", "price", "defined"}) out.put(k, l.get(k));
            pl.add(out);
        }
        JSONObject p = new JSONObject(true).fluentPut("id", id).fluentPut("type", "2").fluentPut("user_id", u.getString("id"))
                .fluentPut("title", content.length() > 20 ? content.substring(0, 20) : content).fluentPut("content", content).fluentPut("pic", pic)
                .fluentPut("labels", String.join(",", labels)).fluentPut("products", String.join(",", products)).fluentPut("publish_time", st.now())
                .fluentPut("read_qty", 0).fluentPut("p_label", pl);
        st.posts.put(id, p);
        return ok("发布成功", dt(st, p, u.getString("id")));
    }

    static JSONObject post(State st, String id) {
        JSONObject p = st.posts.get(id);
        if (p == null) throw fail("内容不存在或已删除");
        return p;
    }

    static JSONArray products(State st, JSONObject p) {
        JSONArray a = new JSONArray();
        for (String s : p.getString("products").split(",")) {
            JSONObject sale = st.sales.get(s);
            if (sale != null) a.add(new JSONObject(true).fluentPut("sale_id", s).fluentPut("default_goods_id", sale.getString("default_goods_id"))
                    .fluentPut("goods_name", sale.getString("goods_name")).fluentPut("list_picture", sale.getString("list_picture"))
                    .fluentPut("price", String.valueOf(st.priceOf(Mall.sku0(st, sale)))));
        }
        return a;
    }

    static JSONObject postDetail(State st, StubServer.Req r) {
        boolean video = r.path.startsWith("/video");
        String v = r.viewer("user");
        JSONObject p = st.posts.get(r.s("id")), d = new JSONObject(true);
        long last = r.l("last_date");
        if (p != null && last <= 0) {
            p.put("read_qty", p.getIntValue("read_qty") + 1);
            d.put(video ? "video" : "dt", video ? postEntity(st, p, v) : dt(st, p, v));
            d.put("products", products(st, p));
        }
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject x : st.replies.values()) if (x.getString("dt_id").equals(r.s("id"))) l.add(x);
        l.sort((a, b) -> Long.compare(b.getLongValue("r_date"), a.getLongValue("r_date")));
        JSONArray rs = new JSONArray();
        for (JSONObject x : before(l, "r_date", last)) rs.add(replyEntity(st, x, v));
        return ok(d.fluentPut("reply", rs));
    }

    static JSONObject brief(JSONObject u) {
        return new JSONObject(true).fluentPut("user_id", u.getString("id")).fluentPut("user_name", u.getString("name")).fluentPut("pic", u.getString("pic"))
                .fluentPut("islover", u.getBooleanValue("islover") ? 1 : 0).fluentPut("lover_desc", u.getString("lover_desc"));
    }

    static JSONObject like(State st, StubServer.Req r) {
        JSONObject u = r.me(st, "user"), p = post(st, r.s("id"));
        String key = u.getString("id") + "|" + p.getString("id");
        boolean on = r.i("islike", 1) == 1;
        if (on && !st.likes.containsKey(key)) {
            st.likes.put(key, st.now());
            if (!p.getString("user_id").equals(u.getString("id")))
                st.addMessage(p.getString("user_id"), 2, 15, "新的赞", u.getString("name") + " 赞了你的" + (p.getString("type").equals("3") ? "视频" : "晒物"),
                        brief(u).fluentPut("dt_id", p.getString("id")));
        } else if (!on) st.likes.remove(key);
        return ok(on ? "点赞成功" : "已取消点赞", new JSONObject().fluentPut("islike", on));
    }

    static JSONObject collect(State st, StubServer.Req r) {
        JSONObject u = r.me(st, "user"), p = post(st, r.s("id"));
        String key = u.getString("id") + "|" + p.getString("id");
        boolean on = r.i("iscollect", 1) == 1;
        if (on) st.collects.putIfAbsent(key, st.now());
        else st.collects.remove(key);
        return ok(on ? "收藏成功" : "已取消收藏", new JSONObject().fluentPut("iscollect", on));
    }

    static JSONObject reply(State st, StubServer.Req r) {
        JSONObject u = r.me(st, "user"), p = post(st, r.s("id"));
        String content = r.s("content"), to = r.s("replyto");
        if (content.isEmpty()) throw fail("回复内容不能为空");
        if (!to.isEmpty() && st.user(to) == null) throw fail("回复的用户不存在");
        JSONObject x = new JSONObject(true).fluentPut("id", st.nextId()).fluentPut("dt_id", p.getString("id")).fluentPut("user", u.getString("id"))
                .fluentPut("to", to).fluentPut("replyid", r.s("replyid")).fluentPut("content", content).fluentPut("r_date", st.now());
        st.replies.put(x.getString("id"), x);
        JSONObject data = brief(u).fluentPut("type", p.getString("type").equals("3") ? 3 : 2).fluentPut("dt_id", p.getString("id"));
        String author = p.getString("user_id"), me = u.getString("id");
        if (!author.equals(me)) st.addMessage(author, 3, 16, "新评论", u.getString("name") + " 评论了你：" + content, data);
        if (!to.isEmpty() && !to.equals(me) && !to.equals(author)) st.addMessage(to, 6, 16, "新回复", u.getString("name") + " 回复了你：" + content, data);
        return ok("回复成功", replyEntity(st, x, me));
    }

    static JSONObject delReply(State st, StubServer.Req r) {
        JSONObject u = r.me(st, "user"), x = st.replies.get(r.s("id"));
        String dt = r.path.startsWith("/video") ? r.s("v_id") : r.s("dt_id");
        if (x == null || (!dt.isEmpty() && !x.getString("dt_id").equals(dt))) throw fail("回复不存在");
        JSONObject p = st.posts.get(x.getString("dt_id"));
        if (!x.getString("user").equals(u.getString("id")) && (p == null || !p.getString("user_id").equals(u.getString("id")))) throw fail("只能删除自己的回复");
        st.replies.remove(x.getString("id"));
        return ok("删除成功", null);
    }

    static JSONObject report(State st, StubServer.Req r) {
        JSONObject u = r.me(st, "user");
        String dt = r.path.startsWith("/video") ? r.s("v_id") : r.s("dt_id"), id = r.s("id").isEmpty() ? "0" : r.s("id");
        post(st, dt);
        if (!id.equals("0") && !st.replies.containsKey(id)) throw fail("回复不存在");
        int type = r.i("type", -1);
        if (type < 0 || type > 4) throw fail("请选择举报原因");
        return st.reports.add(u.getString("id") + "|" + dt + "|" + id) ? ok("举报成功，我们会尽快处理", null) : ok("您已经举报过了", null);
    }

    static JSONObject collected(State st, StubServer.Req r) {
        JSONObject u = r.me(st, "id");
        boolean video = r.path.endsWith("video");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : posts(st, video ? "3" : "2")) {
            Long t = st.collects.get(u.getString("id") + "|" + p.getString("id"));
            if (t != null) l.add(new JSONObject().fluentPut("p", p).fluentPut("t", t));
        }
        l.sort((a, b) -> Long.compare(b.getLongValue("t"), a.getLongValue("t")));
        JSONArray a = new JSONArray();
        for (JSONObject e : before(l, "t", r.l("last_date")))
            a.add(video ? postEntity(st, e.getJSONObject("p"), u.getString("id")) : dt(st, e.getJSONObject("p"), u.getString("id")));
        return ok(a);
    }

    // ---------------------------------------------------------------- labels

    static JSONObject labelIndex(State st) {
        JSONArray hot = new JSONArray(), lb = new JSONArray();
        for (JSONObject l : st.labels.values()) {
            JSONObject t = tag(l.getString("id"), l.getString("name"), l.getString("pic"));
            if (l.getBooleanValue("hot")) hot.add(t);
            lb.add(t);
        }
        return ok(new JSONObject(true).fluentPut("hot", hot).fluentPut("lb", lb));
    }

    static JSONObject labelSearch(State st, StubServer.Req r) {
        String k = r.s("label").toLowerCase(), type = r.s("type");
        LinkedHashMap<String, JSONObject> found = new LinkedHashMap<>();
        for (JSONObject l : st.labels.values()) found.put(l.getString("name"), tag(l.getString("id"), l.getString("name"), l.getString("pic")));
        if (!type.isEmpty()) {
            for (JSONObject p : st.posts.values())
                for (Object o : p.getJSONArray("p_label")) {
                    String n = ((JSONObject) o).getString(type.equals("0") ? "brand" : "product");
                    if (n != null && !n.isEmpty()) found.putIfAbsent(n, tag("0", n, ""));
                }
            if (type.equals("1")) for (JSONObject s : st.sales.values()) found.putIfAbsent(s.getString("goods_name"), tag(s.getString("sale_id"), s.getString("goods_name"), s.getString("list_picture")));
        }
        JSONArray a = new JSONArray();
        for (JSONObject t : found.values()) if (t.getString("name").toLowerCase().contains(k) && a.size() < 20) a.add(t);
        return ok(a);
    }

    static JSONObject labelPosts(State st, StubServer.Req r) {
        String label = r.s("label"), v = r.viewer("user");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : posts(st, "23")) if (Arrays.asList(p.getString("labels").split(",")).contains(label)) l.add(p);
        if (r.path.endsWith("pushdynamics")) {
            l.sort((a, b) -> count(st.likes, b.getString("id")) - count(st.likes, a.getString("id")));
            l = Mall.page(l, (int) r.l("last_date"), 10);
        } else l = before(l, "publish_time", r.l("last_date"));
        JSONArray a = new JSONArray();
        for (JSONObject p : l) a.add(postEntity(st, p, v));
        return ok(a);
    }

    // ---------------------------------------------------------------- specials

    static List<JSONObject> specials(State st) {
        List<JSONObject> l = new ArrayList<>(st.specials.values());
        l.sort((a, b) -> Long.compare(b.getLongValue("publish_time"), a.getLongValue("publish_time")));
        return l;
    }

    static JSONObject specialIndex(State st, StubServer.Req r) {
        JSONArray a = new JSONArray();
        for (JSONObject s : Mall.page(specials(st), r.i("page", 0), 10)) a.add(specialEntity(st, s, r.viewer("user")));
        return ok(a);
    }

    static JSONObject specialDetail(State st, StubServer.Req r) {
        JSONObject s = st.specials.get(r.s("id")), d = new JSONObject(true);
        String v = r.viewer("user");
        int pg = r.i("page", 0);
        List<JSONObject> l = new ArrayList<>();
        if (s != null) {
            if (pg == 0) d.put("special", specialEntity(st, s, v));
            for (Object id : s.getJSONArray("posts")) if (st.posts.containsKey(id)) l.add(st.posts.get(id));
        }
        JSONArray dt = dts(st, Mall.page(l, pg, 10), v);
        for (int i = 0; i < dt.size(); i++) dt.getJSONObject(i).getJSONObject("info").put("num", String.valueOf(pg * 10 + i + 1));   // its place in the special
        return ok(d.fluentPut("dt", dt));
    }

    static JSONObject collectSpecial(State st, StubServer.Req r) {
        JSONObject u = r.me(st, "user");
        if (!st.specials.containsKey(r.s("id"))) throw fail("专题不存在");
        String key = u.getString("id") + "|" + r.s("id");
        boolean on = r.i("iscollect", 1) == 1;
        if (on) st.specialCollects.putIfAbsent(key, st.now());
        else st.specialCollects.remove(key);
        return ok(on ? "收藏成功" : "已取消收藏", new JSONObject().fluentPut("iscollect", on));
    }

    static JSONObject collectedSpecials(State st, StubServer.Req r) {
        String uid = r.me(st, "id").getString("id");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject s : st.specials.values()) if (st.specialCollects.containsKey(uid + "|" + s.getString("id"))) l.add(specialEntity(st, s, uid));
        l.sort((a, b) -> Long.compare(b.getLongValue("collect_time"), a.getLongValue("collect_time")));
        return ok(new JSONArray(new ArrayList<>(before(l, "collect_time", r.l("last_date")))));
    }

    // ---------------------------------------------------------------- users

    static JSONObject care(State st, StubServer.Req r) {
        JSONObject u = r.me(st, "user");
        String me = u.getString("id");
        boolean on = r.i("iscare", 1) == 1;
        int n = 0;
        for (String id : r.s("userids").split("\\s*,\\s*")) {
            JSONObject t = st.user(id);
            if (t == null || id.equals(me)) continue;
            n++;
            if (on && st.follows.add(me + ">" + id))
                st.addMessage(id, 1, 14, "新粉丝", u.getString("name") + " 关注了你", brief(u).fluentPut("biz_id", me).fluentPut("isCare", st.follows(id, me) ? 1 : 0));
            else if (!on) st.follows.remove(me + ">" + id);
        }
        if (n == 0) throw fail("用户不存在");
        return ok(on ? "关注成功" : "已取消关注", new JSONObject().fluentPut("iscare", on));
    }

    static JSONObject users(State st, List<JSONObject> l, StubServer.Req r, String viewer) {
        JSONArray a = new JSONArray();
        for (JSONObject u : Mall.page(l, r.i("page", 0), 10)) a.add(userEntity(st, u, viewer));
        return ok(a);
    }

    static JSONObject pushUsers(State st, StubServer.Req r) {
        String v = r.viewer("user");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject u : st.users.values()) if (!u.getString("id").equals(v)) l.add(u);
        l.sort(Comparator.comparing((JSONObject u) -> st.follows(v, u.getString("id"))).thenComparing(u -> !u.getBooleanValue("islover"))
                .thenComparing(u -> -fans(st, u.getString("id"))));
        return users(st, l, r, v);
    }

    static JSONObject searchUsers(State st, StubServer.Req r) {
        String v = r.viewer("user"), k = r.s("keyword").toLowerCase();
        if (k.isEmpty()) throw fail("请输入搜索内容");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject u : st.users.values())
            if (!u.getString("id").equals(v) && (u.getString("name").toLowerCase().contains(k) || u.getString("phone").contains(k))) l.add(u);
        return users(st, l, r, v);
    }

    static JSONObject careLists(State st, StubServer.Req r) {
        String id = r.s("id").isEmpty() ? r.viewer("user") : r.s("id"), v = r.viewer("user");
        if (st.user(id) == null) throw r.path.contains("other") ? fail("用户不存在") : new StubServer.Reply(3, "登录已过期，请重新登录");
        boolean fansList = r.path.endsWith("fans");
        List<JSONObject> l = new ArrayList<>();
        for (String f : st.follows) {
            String[] ab = f.split(">");
            if (fansList ? ab[1].equals(id) : ab[0].equals(id)) l.add(st.user(fansList ? ab[0] : ab[1]));
        }
        Collections.reverse(l);
        return users(st, l, r, v);
    }

    static List<JSONObject> postsBy(State st, String uid, long last) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : posts(st, "23")) if (p.getString("user_id").equals(uid)) l.add(p);
        return before(l, "publish_time", last);
    }

    static JSONObject otherUser(State st, StubServer.Req r) {
        JSONObject u = st.user(r.s("id"));
        if (u == null) throw fail("用户不存在");
        String v = r.viewer("user");
        return ok(new JSONObject(true).fluentPut("user", userEntity(st, u, v)).fluentPut("dt", dts(st, postsBy(st, u.getString("id"), r.l("last_date")), v)));
    }

    static JSONObject otherUserLikes(State st, StubServer.Req r) {
        String id = r.s("id");
        if (st.user(id) == null) throw fail("用户不存在");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : posts(st, "23")) if (st.likes.containsKey(id + "|" + p.getString("id"))) l.add(p);
        return ok(dts(st, before(l, "publish_time", r.l("last_date")), r.viewer("user")));
    }

    static JSONObject myInfo(State st, StubServer.Req r) {
        JSONObject u = r.me(st, "id");
        JSONObject settings = new JSONObject(true).fluentPut("id", u.getString("id"));
        settings.putAll(u.getJSONObject("settings"));
        return ok(new JSONObject(true).fluentPut("user", userEntity(st, u, u.getString("id"))).fluentPut("settings", settings)
                .fluentPut("dt", dts(st, postsBy(st, u.getString("id"), r.l("last_date")), u.getString("id"))));
    }

    static JSONObject personMod(State st, StubServer.Req r) {
        JSONObject u = r.me(st, "id");
        if (r.p.containsKey("name")) {
            if (r.s("name").isEmpty()) throw fail("昵称不能为空");
            u.put("name", r.s("name"));
        }
        if (!r.s("pic").isEmpty()) u.put("pic", r.s("pic"));
        if (!r.s("sex").isEmpty()) {
            if (!Set.of("-1", "0", "1").contains(r.s("sex"))) throw fail("性别有误");
            u.put("sex", r.s("sex"));
        }
        return ok("资料修改成功", null);
    }

    static final String[] GROUP_SETTING = {"", "fans", "like", "comment", "order", "notice", "comment"};

    static JSONObject notifications(State st, StubServer.Req r) {
        JSONObject u = r.me(st, "user"), settings = u.getJSONObject("settings");
        long last = r.l("last_date");
        JSONArray groups = new JSONArray();
        for (int g = 1; g <= 6; g++) {
            List<JSONObject> rows = new ArrayList<>();
            if (settings.getBooleanValue(GROUP_SETTING[g]))
                for (JSONObject m : st.messages)
                    if (m.getString("uid").equals(u.getString("id")) && m.getIntValue("group") == g && m.getJSONObject("row").getLongValue("time") > last)
                        rows.add(m.getJSONObject("row"));
            rows.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
            groups.add(new JSONObject(true).fluentPut("type", g).fluentPut("total", rows.size()).fluentPut("rows", rows));
        }
        return ok(groups);
    }

    static JSONObject settings(State st, StubServer.Req r) {
        JSONObject u = r.me(st, "id");
        if (!Set.of("fans", "like", "comment", "order", "notice", "video").contains(r.s("type"))) throw fail("设置类型有误");
        u.getJSONObject("settings").put(r.s("type"), r.s("ischeck").equals("1"));
        return ok("设置成功", null);
    }

    /** The share page (port 25555): GET /share?id=&type= renders the post (type 2), video (3) or special (1). */
    static final class Share {
        static String page(State st, StubServer.Req r) {
            String title = "内容不存在", body = "", pic = "", by = "";
            synchronized (st) {
                JSONObject s = st.specials.get(r.s("id")), p = st.posts.get(r.s("id"));
                if (r.s("type").equals("1") && s != null) {
                    title = s.getString("name");
                    body = s.getString("content");
                    pic = s.getString("pic");
                } else if (p != null) {
                    title = p.getString("title");
                    body = p.getString("content");
                    pic = p.getString("pic").split(",")[0];
                    by = st.user(p.getString("user_id")).getString("name");
                }
            }
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>"
                    + (by.isEmpty() ? "" : "<p>" + esc(by) + "</p>") + (pic.isEmpty() ? "" : "<img src=\"" + esc(pic) + "\" width=\"320\">")
                    + "<p>" + esc(body) + "</p></body></html>";
        }

        static String esc(String s) {
            return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        }
    }
}
