// Routes of the start path (splash, privacy, version, login, home shell) and the first screen of each home tab.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.Store.s;
import static stubserver.StubServer.GSON;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.status;

/**
 * register binds the start-path and home-tab routes; most handlers deep-copy a stored template and
 * add computed lists to the copy, so the template itself stays unchanged. The version route
 * compares dotted parts as numbers through compare and toInt, where any part that is missing or
 * not a number counts as 0, and returns the stored version only when it is newer: for 2.10 against
 * 2.9, 10 beats 9, so the version is returned. hit keeps per-poster click and show counters under
 * posterStats. moreList, recommends, contentIndex and feeds gather store items and page them
 * through the store.
 */
class CoreRoutes {
    static void register(StubServer sv) {
        sv.route("splash", r -> r.store.obj("splash"));
        sv.route("posterClick", r -> hit(r, "clicks"));
        sv.route("posterShow", r -> hit(r, "shows"));
        sv.route("indexAd", r -> ok(r.store.data.get("indexAd")));
        sv.route("privacy", r -> obj("text", s(r.store.obj("privacy"), "text"), "url", r.base + "/page/privacy?from=app"));
        sv.route("version", r -> {
            JsonObject v = r.store.obj("version");
            String asked = r.p("version");
            return ok((asked.contains(".") ? compare(s(v, "no"), asked) : compare(s(v, "sn"), asked)) > 0 ? v : null);
        });
        sv.route("checkLogin", r -> {
            if (!r.p("auth").isEmpty() && r.user() == null) return status(1, "登录已失效，请重新登录");
            JsonObject o = r.store.obj("checkLogin").deepCopy();
            o.addProperty("error", 0);
            o.addProperty("msg", "");
            return o;
        });
        sv.route("eventApp3Min", r -> status(0, ""));
        sv.route("account", r -> ok(account(r.needUser())));
        sv.route("loginCheck", r -> {
            JsonObject u = r.store.userByAccount(r.p("field"), r.p("account"));
            return u != null && s(u, "password").equals(r.p("password")) ? loginResult(r, u) : status(1, "账号或密码错误");
        });
        sv.route("smsCheck", r -> {
            if (!r.store.checkSms(r.p("account"), r.p("code"))) return status(1, "验证码错误");
            JsonObject u = r.store.userByAccount("mobile", r.p("account"));
            return u == null ? status(2, "该手机号尚未注册") : loginResult(r, u);
        });
        sv.route("smsCode", r -> {
            String mobile = r.p("mobile");
            if (!r.p("code").isEmpty()) return r.store.checkSms(mobile, r.p("code")) ? status(0, "验证成功") : status(1, "验证码错误");
            if (!mobile.matches("1\\d{10}")) return status(1, "手机号格式不正确");
            r.store.sendSms(mobile);
            return status(0, "验证码已发送");
        });
        sv.route("usernameLogin", r -> {
            int n = r.store.users.size() + 1;
            while (r.store.userByAccount("username", "琴友" + n) != null) n++;
            return ok(obj("username", "琴友" + n));
        });
        sv.route("menuIndexV3", r -> ok(r.store.list("menus")));
        sv.route("tap", r -> r.store.list("tapTypes"));
        sv.route("musicBoxAd", r -> r.store.list("musicBoxAds"));
        sv.route("index", r -> {
            JsonObject f = r.store.obj("index").deepCopy();
            JsonArray recommend = new JsonArray();
            for (JsonElement t : r.store.list("homeTypes")) recommend.add(moreList(r, t.getAsJsonObject(), 1));
            f.add("recommend", recommend);
            f.add("trump_tv", recommends(r, f.get("trump_tv")));
            return f;
        });
        sv.route("moreList", r -> {
            for (JsonElement t : r.store.list("homeTypes")) if (s(t.getAsJsonObject(), "typeid").equals(r.p("typeid"))) return moreList(r, t.getAsJsonObject(), r.page());
            return obj("total", 0, "lists", new JsonArray());
        });
        sv.route("homeTv", r -> {
            JsonArray sections = new JsonArray();
            for (JsonObject col : r.store.items("31")) {
                if (!List.of(s(col, "posids").split(",")).contains(r.p("id"))) continue;
                JsonObject sec = r.store.withUser(col);
                List<JsonObject> videos = r.store.items("11").stream().filter(v -> s(v, "tvjiid").equals(s(col, "id")))
                        .sorted(Comparator.comparingInt(v -> Integer.parseInt(s(v, "id")))).collect(Collectors.toList());
                sec.add("lists", GSON.toJsonTree(videos));
                sections.add(sec);
            }
            return ok(sections);
        });
        sv.route("qu", r -> contentIndex(r, "quIndex"));
        sv.route("pu", r -> contentIndex(r, "puIndex"));
        sv.route("videoIndex", r -> contentIndex(r, "videoIndex"));
        sv.route("ucount", r -> r.user() == null ? new JsonObject() : counts(r, r.user()));
        sv.route("ucenterIndex", r -> {
            JsonObject u = r.user();
            if (u == null) return new JsonObject();
            JsonObject p = r.store.profile(s(u, "uid"));
            p.add("identity", u.has("identity") ? u.get("identity") : new JsonArray());
            p.addProperty("point", s(u, "point"));
            p.addProperty("coupons", String.valueOf(r.store.keys(u, "coupons").size()));
            p.addProperty("message", "0");
            JsonObject hall = LocalRoutes.myHall(r), buy = r.store.obj("localCcdsCenter").getAsJsonObject("goods_buy");
            if (hall != null && "1".equals(s(hall, "ccds_identity"))) {
                JsonObject ccds = hall.getAsJsonObject("ccds").deepCopy();
                ccds.addProperty("status", s(hall, "status"));
                p.add("ccds", ccds);
                p.addProperty("ccds_identity", 1);
                p.addProperty("ccds_status", "1".equals(s(buy, "isoverduedate")) ? "0" : "1");
                p.addProperty("ccds_expired", s(buy, "overduedate"));
            }
            return p;
        });
        sv.route("feedRecommend", r -> {
            JsonObject o = feeds(r, r.store.items("feed"));
            o.add("yinyueren", GSON.toJsonTree(r.store.users.values().stream().filter(u -> s(u, "musician").equals("1"))
                    .map(u -> { JsonObject p = r.store.profile(s(u, "uid")); p.addProperty("isFollow", r.store.keys(r.user(), "follows").contains(s(u, "uid"))); return p; }).collect(Collectors.toList())));
            return o;
        });
        sv.route("feedV5", r -> {
            String uid = r.uid();
            List<String> authors = !r.p("space_uid").isEmpty() ? List.of(r.p("space_uid"))
                    : "my".equals(r.p("type")) ? (uid == null ? List.of() : List.of(uid)) : r.store.keys(r.user(), "follows");
            return feeds(r, r.store.items("feed").stream().filter(f -> authors.contains(s(f, "uid"))).collect(Collectors.toList()));
        });
        sv.route("mineCreated", r -> {
            JsonObject u = r.needUser();
            String uid = s(u, "uid"), modelid = r.p("modelid");
            JsonArray categories = new JsonArray();
            for (JsonElement e : r.store.obj("mineCategories").has(modelid) ? r.store.obj("mineCategories").getAsJsonArray(modelid) : new JsonArray()) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("num", String.valueOf("favorite".equals(s(c, "action")) ? r.store.count(u, "favorites", s(c, "modelid")) : r.store.count(uid, s(c, "modelid"))));
                categories.add(c);
            }
            List<JsonObject> mine = r.store.items(modelid).stream().filter(i -> s(i, "uid").equals(uid)).collect(Collectors.toList());
            JsonObject page = r.store.page(mine, r.page(), r.num("num", 20), "lists");
            JsonObject out = obj("category", categories);
            if (modelid.equals("1")) out.add("mine", page);
            else { out.add("total", page.get("total")); out.add("mine", page.get("lists")); }
            return out;
        });
        sv.route("tasksTree", r -> {
            List<JsonObject> daily = new ArrayList<>(), other = new ArrayList<>();
            for (JsonElement t : r.store.list("tasks")) (s(t.getAsJsonObject(), "daily").equals("1") ? daily : other).add(t.getAsJsonObject());
            if (r.user() == null) other.clear();
            JsonObject rows = r.store.page(other, 1, r.num("num", 10), "rows");
            rows.add("daily", r.store.page(daily, 1, r.num("num", 10), "rows").get("rows"));
            return ok(rows);
        });
    }

    static int compare(String have, String asked) {
        String[] a = have.split("\\."), b = asked.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0, y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) return Integer.compare(x, y);
        }
        return 0;
    }

    static int toInt(String s) { try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; } }

    static JsonObject hit(StubServer.Req r, String field) {
        JsonObject stats = r.store.data.computeIfAbsent("posterStats", k -> new JsonObject()).getAsJsonObject();
        if (!stats.has(r.p("id"))) stats.add(r.p("id"), obj("clicks", 0, "shows", 0));
        JsonObject one = stats.getAsJsonObject(r.p("id"));
        one.addProperty(field, one.get(field).getAsInt() + 1);
        return status(0, "");
    }

    static JsonObject account(JsonObject user) {
        JsonObject a = user.deepCopy();
        for (String hidden : new String[]{"password", "balance", "follows", "favorites", "history", "bought", "coupons", "identity"}) a.remove(hidden);
        return a;
    }

    static JsonObject loginResult(StubServer.Req r, JsonObject u) {
        String uid = s(u, "uid");
        return obj("error", 0, "msg", "登录成功", "data", obj("uid", uid, "username", s(u, "username"), "mobile", s(u, "mobile"), "auth", r.store.login(uid)));
    }

    static JsonObject moreList(StubServer.Req r, JsonObject type, int page) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement m : type.getAsJsonArray("modelids")) all.addAll(r.store.items(m.getAsString()));
        all.sort(Comparator.comparing((JsonObject i) -> s(i, "inputtime")).reversed());
        return r.store.page(r.store.withUsers(all), page, 10, "lists");
    }

    static JsonArray recommends(StubServer.Req r, JsonElement posids) {
        JsonArray out = new JsonArray();
        if (posids == null || !posids.isJsonArray()) return out;
        for (JsonElement id : posids.getAsJsonArray()) {
            JsonObject b = r.store.obj("positions").getAsJsonObject(id.getAsString()).deepCopy();
            List<JsonObject> items = r.store.withUsers(r.store.position(id.getAsString()));
            b.remove("items");
            b.addProperty("id", id.getAsString());
            b.addProperty("label", s(b, "title"));
            b.addProperty("total", String.valueOf(items.size()));
            if (!items.isEmpty()) b.addProperty("thumb", s(items.get(0), "thumb"));
            if (!items.isEmpty() && !b.has("modelid")) b.addProperty("modelid", s(items.get(0), "modelid"));
            b.add("lists", r.store.page(items, 1, 6, "lists").get("lists"));
            out.add(b);
        }
        return out;
    }

    static JsonObject contentIndex(StubServer.Req r, String key) {
        JsonObject f = r.store.obj(key).deepCopy();
        f.add("recommend", recommends(r, f.get("recommend")));
        f.add("trump_tv", recommends(r, f.get("trump_tv")));
        f.add("lastest", r.store.page(r.store.withUsers(r.store.position(s(f, "lastest"))), 1, 10, "lists").get("lists"));
        JsonObject u = r.user();
        if (u != null) {
            f.add("user", counts(r, u));
            f.add("myinfo", obj("history", rows(r, u, "history", "11"), "videolist", rows(r, u, "bought", "11"), "livelist", rows(r, u, "bought", "43")));
        }
        return f;
    }

    static JsonObject rows(StubServer.Req r, JsonObject u, String list, String modelid) {
        List<JsonObject> items = new ArrayList<>();
        for (String k : r.store.keys(u, list)) if (k.startsWith(modelid + ":") && r.store.item(k) != null) items.add(r.store.item(k));
        Collections.reverse(items);
        return r.store.page(items, 1, 5, "rows");
    }

    static JsonObject counts(StubServer.Req r, JsonObject u) {
        String uid = s(u, "uid");
        JsonObject c = obj("uid", uid, "avatar", s(u, "avatar"), "fans", String.valueOf(r.store.fans(uid)), "follow", String.valueOf(r.store.keys(u, "follows").size()),
                "goods_buy", String.valueOf(r.store.keys(u, "bought").size()), "favorite_thumb", "");
        for (Map.Entry<String, JsonElement> e : r.store.obj("countNames").entrySet()) {
            String m = e.getValue().getAsString();
            c.addProperty(e.getKey(), String.valueOf(r.store.count(uid, m)));
            c.addProperty(e.getKey() + "_favorite", String.valueOf(r.store.count(u, "favorites", m)));
            c.addProperty(e.getKey() + "_history", String.valueOf(r.store.count(u, "history", m)));
        }
        return c;
    }

    static JsonObject feeds(StubServer.Req r, List<JsonObject> list) {
        List<String> follows = r.store.keys(r.user(), "follows");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : list) {
            JsonObject d = r.store.withUser(f);
            d.addProperty("is_follow", follows.contains(s(f, "uid")) ? 1 : 0);
            out.add(d);
        }
        return r.store.page(out, r.page(), r.num("num", 20), "lists");
    }
}
