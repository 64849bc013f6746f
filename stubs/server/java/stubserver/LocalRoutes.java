// Routes of the local channel: regions and maps, qin halls (listing, page, applying, editing), recruitment posts, local bulletins and players, the heritage ambassador centre.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.imageio.ImageIO;

import static stubserver.Store.s;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.status;

class LocalRoutes {
    static final Map<String, String> TYPE_NAMES = Map.of("188", "家教", "189", "工作室", "190", "琴馆");

    static void register(StubServer sv) {
        sv.route("areaCity", r -> obj("error", "0", "data", areas(r, "2")));
        sv.route("areaInfo", r -> {
            JsonObject out = new JsonObject();
            String[] levels = {"province", "city", "district"};
            for (JsonObject a = area(r, r.p("code")); a != null; a = area(r, s(a, "parent")))
                out.add(levels[CoreRoutes.toInt(s(a, "lvl")) - 1], obj("code", s(a, "code"), "name", s(a, "name"), "parent", s(a, "parent")));
            return out.size() == 0 ? obj("error", "1", "msg", "地区不存在") : obj("error", "0", "data", out);
        });
        sv.route("mapCity", r -> {
            JsonObject best = null;
            double bestKm = Double.MAX_VALUE;
            for (JsonElement e : areas(r, "2")) {
                double km = km(e.getAsJsonObject(), r.p("lat"), r.p("lon"));
                if (km < bestKm) { bestKm = km; best = e.getAsJsonObject(); }
            }
            if (best == null || bestKm == Double.MAX_VALUE) return obj("error", 1, "message", "无法识别位置");
            JsonObject province = area(r, s(best, "parent"));
            return obj("error", 0, "data", obj("city", s(best, "name"), "city_code", s(best, "code"), "province", s(province, "name"), "province_code", s(province, "code")));
        });
        sv.route("regionCityTree", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : r.store.list("localAreas")) {
                JsonObject a = e.getAsJsonObject();
                rows.add(obj("id", s(a, "code"), "title", s(a, "name"), "lvl", s(a, "lvl"), "parent", s(a, "parent")));
            }
            return ok(obj("rows", rows));
        });
        sv.route("searchCity", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : r.store.list("localPlaces")) {
                JsonObject p = e.getAsJsonObject();
                if (inArea(r, s(p, "city"), r.p("city")) && !r.p("keyword").isEmpty() && (s(p, "name") + s(p, "address")).contains(r.p("keyword")))
                    found.add(obj("name", s(p, "name"), "address", s(p, "address"), "lat", s(p, "lat"), "lon", s(p, "lon")));
            }
            return ok(r.store.page(found, r.page(), r.num("num", 20), "rows"));
        });
        sv.route("staticMap", LocalRoutes::map);

        sv.route("localOrgs", r -> {
            JsonObject out = r.store.page(summaries(r, h -> "99".equals(s(h, "status"))), r.page(), r.num("num", 20), "lists");
            out.addProperty("error", 0);
            return out;
        });
        sv.route("ccdsOrgs", r -> {
            List<JsonObject> halls = summaries(r, h -> "99".equals(s(h, "status")) && "1".equals(s(h, "ccds_identity")));
            halls.forEach(h -> h.addProperty("distance", (int) Math.round(Double.parseDouble(s(h, "distance").isEmpty() ? "0" : s(h, "distance")))));
            JsonObject data = r.store.page(halls, r.page(), r.num("num", 20), "lists");
            r.store.obj("localCcds").entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
            return ok(data);
        });
        sv.route("localUcenterStatus", r -> {
            JsonObject hall = myHall(r);
            return hall == null ? status(1, "您还没有入驻琴馆") : ok(obj("id", s(hall, "id"), "title", s(hall, "title"), "typeid", s(hall, "typeid"), "status", s(hall, "status")));
        });
        sv.route("organInfo", r -> {
            JsonObject hall = myHall(r);
            if (hall == null) return status(1, "您还没有入驻琴馆");
            JsonObject out = counted(r, hall);
            out.addProperty("type_name", TYPE_NAMES.getOrDefault(s(hall, "typeid"), ""));
            out.add("ccds_url", r.store.obj("localCcds").get("ccds_url"));
            return ok(out);
        });
        sv.route("regionOrganInfo", LocalRoutes::hallPage);
        sv.route("localIndexOrg", LocalRoutes::hallPage);
        sv.route("localApplySubmit", r -> {
            JsonObject u = r.needUser();
            JsonObject info = info(r);
            if (r.params.containsKey("code") && !r.store.checkSms(info.has("mobile") ? s(info, "mobile") : s(u, "mobile"), r.p("code"))) return status(1, "验证码错误");
            JsonObject hall = myHall(r);
            if (hall != null && "99".equals(s(hall, "status"))) {
                JsonObject change = hall.has("modify_data") ? hall.getAsJsonObject("modify_data") : scalars(hall);
                info.entrySet().forEach(e -> change.add(e.getKey(), e.getValue()));
                if (r.params.containsKey("certificates_url[0]")) change.add("certificates", files(r, "certificates"));
                regionNames(r, change);
                hall.add("modify_data", change);
                hall.addProperty("modify_status", "1");
                return status(0, "更名申请已提交，请等待审核");
            }
            if (hall == null) {
                hall = obj("id", nextId(r.store.list("localHalls")), "uid", s(u, "uid"), "status", "1", "ccds_identity", "0", "modify_status", "0", "deny_reason", "", "map_type", "0",
                        "inputtime", String.valueOf(System.currentTimeMillis() / 1000), "picture", new JsonArray(), "certificates", new JsonArray());
                JsonArray halls = r.store.list("localHalls");
                halls.add(hall);
                r.store.data.putIfAbsent("localHalls", halls);
            }
            update(r, hall, info);
            hall.addProperty("status", "1");
            return status(0, "提交成功，请等待审核");
        });
        sv.route("organApply", r -> {
            JsonObject hall = myHall(r);
            if (hall == null) return status(1, "请先填写琴馆基本信息");
            update(r, hall, info(r));
            hall.addProperty("status", "1");
            return status(0, "提交成功，请等待审核");
        });
        sv.route("organInfoUpdate", r -> {
            JsonObject hall = myHall(r);
            if (hall == null) return status(1, "您还没有入驻琴馆");
            update(r, hall, info(r));
            return status(0, "修改成功");
        });

        sv.route("localRecruits", r -> localPosts(r, "localRecruits"));
        sv.route("recruitStudents", r -> localPosts(r, "localStudents"));
        sv.route("recruitLists", r -> hallPosts(r, "localRecruits"));
        sv.route("recruitStudentLists", r -> hallPosts(r, "localStudents"));
        sv.route("recruit", r -> postPage(r, "localRecruits"));
        sv.route("recruitStudent", r -> postPage(r, "localStudents"));
        sv.route("localPostModel54", r -> savePost(r, "localRecruits"));
        sv.route("localPostModel53", r -> savePost(r, "localStudents"));
        sv.route("localUcenterFields", r -> r.store.obj("localFields").has(r.p("modelid")) ? ok(r.store.obj("localFields").get(r.p("modelid"))) : status(1, "表单不存在"));
        sv.route("delete", r -> {
            String uid = s(r.needUser(), "uid");
            JsonArray posts = r.store.list("53".equals(r.p("modelid")) ? "localStudents" : "54".equals(r.p("modelid")) ? "localRecruits" : "");
            for (int i = 0; i < posts.size(); i++) {
                JsonObject p = posts.get(i).getAsJsonObject();
                if (s(p, "id").equals(r.p("id")) && s(p, "uid").equals(uid)) { posts.remove(i); return status(0, "删除成功"); }
            }
            return status(1, "信息不存在");
        });

        sv.route("localBulletinIndexV1", r -> news(r, ""));
        sv.route("localBulletinIndexV2", r -> news(r, ""));
        sv.route("localBulletinRegionV1", r -> news(r, r.p("province")));
        sv.route("localBulletinRegionV2", r -> news(r, r.p("province")));
        sv.route("localBulletinZhengren", r -> {
            JsonObject province = area(r, r.p("province"));
            String key = province == null ? "" : s(province, "name").replaceAll("[省市]$", "");
            JsonArray rows = new JsonArray();
            for (JsonObject p : r.store.items("18")) if (s(p, "region").contains(key)) rows.add(player(p));
            return ok(obj("total", rows.size(), "rows", rows));
        });
        sv.route("ccdsHuodong", r -> {
            List<JsonObject> rows = new ArrayList<>();
            r.store.list("localCcdsHuodong").forEach(e -> rows.add(e.getAsJsonObject()));
            return ok(r.store.page(rows, r.page(), r.num("num", 10), "rows"));
        });
        sv.route("ccdsUcenterIndex", r -> {
            JsonObject u = r.needUser();
            JsonObject data = r.store.obj("localCcdsCenter").deepCopy();
            data.addProperty("uid", s(u, "uid"));
            data.addProperty("username", s(u, "username"));
            int point = CoreRoutes.toInt(s(u, "point")), level = 1;
            JsonArray steps = data.getAsJsonArray("levels");
            while (level < steps.size() && point >= steps.get(level).getAsInt()) level++;
            data.remove("levels");
            data.addProperty("point", String.valueOf(point));
            data.addProperty("level", String.valueOf(level));
            data.addProperty("next_level", String.valueOf(level + 1));
            data.addProperty("need_point", steps.get(Math.min(level, steps.size() - 1)).getAsInt());
            JsonObject hall = myHall(r);
            if (hall != null) data.add("org", scalars(hall));
            return ok(data);
        });
    }

    static JsonArray areas(StubServer.Req r, String lvl) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.store.list("localAreas")) if (s(e.getAsJsonObject(), "lvl").equals(lvl)) out.add(e);
        return out;
    }

    static JsonObject area(StubServer.Req r, String codeOrName) {
        for (JsonElement e : r.store.list("localAreas")) {
            JsonObject a = e.getAsJsonObject();
            if (!codeOrName.isEmpty() && (s(a, "code").equals(codeOrName) || s(a, "name").equals(codeOrName))) return a;
        }
        return null;
    }

    static boolean inArea(StubServer.Req r, String code, String wanted) {
        if (wanted.isEmpty()) return true;
        JsonObject a = area(r, wanted);
        return code.equals(wanted) || a != null && code.equals(s(a, "code"));
    }

    static double km(JsonObject o, String lat, String lon) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(s(o, "latitude"))), la2 = Math.toRadians(Double.parseDouble(lat));
            double dLon = Math.toRadians(Double.parseDouble(lon) - Double.parseDouble(s(o, "longitude")));
            return 6371 * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dLon)));
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    static JsonObject scalars(JsonObject o) {
        JsonObject out = new JsonObject();
        o.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) out.add(e.getKey(), e.getValue()); });
        return out;
    }

    static String distance(StubServer.Req r, JsonObject hall) {
        double km = km(hall, r.p("latitude"), r.p("longitude"));
        return km == Double.MAX_VALUE ? "" : String.format("%.1f", km);
    }

    static JsonObject myHall(StubServer.Req r) {
        String uid = r.uid();
        for (JsonElement e : r.store.list("localHalls")) if (uid != null && s(e.getAsJsonObject(), "uid").equals(uid)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject hall(StubServer.Req r, String id) {
        for (JsonElement e : r.store.list("localHalls")) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    static List<JsonObject> summaries(StubServer.Req r, java.util.function.Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list("localHalls")) {
            JsonObject h = e.getAsJsonObject();
            if (!keep.test(h) || !(r.p("city").isEmpty() ? inArea(r, s(h, "province"), r.p("province")) : inArea(r, s(h, "city"), r.p("city")))) continue;
            JsonObject o = scalars(h);
            o.addProperty("distance", distance(r, h));
            out.add(o);
        }
        out.sort(Comparator.comparingDouble(o -> s(o, "distance").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(s(o, "distance"))));
        return out;
    }

    static long count(StubServer.Req r, String list, String hallId) {
        long n = 0;
        for (JsonElement e : r.store.list(list)) if (s(e.getAsJsonObject(), "oid").equals(hallId)) n++;
        return n;
    }

    static JsonObject counted(StubServer.Req r, JsonObject hall) {
        JsonObject out = hall.deepCopy();
        out.addProperty("recruit_total", String.valueOf(count(r, "localRecruits", s(hall, "id"))));
        out.addProperty("recruit_students_total", String.valueOf(count(r, "localStudents", s(hall, "id"))));
        return out;
    }

    static Object hallPage(StubServer.Req r) {
        JsonObject hall = hall(r, r.p("id"));
        if (hall == null) return status(1, "琴馆不存在");
        JsonObject out = counted(r, hall);
        out.remove("modify_data");
        out.remove("certificates");
        out.addProperty("distance", distance(r, hall));
        out.addProperty("t_latitude", s(hall, "latitude"));
        out.addProperty("t_longitude", s(hall, "longitude"));
        out.add("user", r.store.profile(s(hall, "uid")));
        out.addProperty("url", r.base + "/org/" + s(hall, "id") + ".html");
        return ok(out);
    }

    static JsonObject info(StubServer.Req r) {
        JsonObject info = new JsonObject();
        r.params.forEach((k, v) -> { if (k.startsWith("info[") && k.endsWith("]")) info.addProperty(k.substring(5, k.length() - 1), v); });
        info.remove("picture");
        info.remove("certificates");
        return info;
    }

    static JsonArray files(StubServer.Req r, String name) {
        JsonArray out = new JsonArray();
        for (int i = 0; r.params.containsKey(name + "_url[" + i + "]"); i++)
            out.add(obj("url", r.p(name + "_url[" + i + "]"), "thumb", r.p(name + "_url[" + i + "]"), "alt", r.p(name + "_alt[" + i + "]")));
        return out;
    }

    static void regionNames(StubServer.Req r, JsonObject o) {
        for (String level : new String[]{"province", "city", "county"}) {
            JsonObject a = area(r, s(o, level));
            if (a != null) o.addProperty(level + "_str", s(a, "name"));
        }
    }

    static void update(StubServer.Req r, JsonObject hall, JsonObject info) {
        info.entrySet().forEach(e -> hall.add(e.getKey(), e.getValue()));
        if ("1".equals(r.p("info[picture]")) || r.params.containsKey("picture_url[0]")) hall.add("picture", files(r, "picture"));
        if (r.params.containsKey("certificates_url[0]")) hall.add("certificates", files(r, "certificates"));
        regionNames(r, hall);
        hall.addProperty("updatetime", String.valueOf(System.currentTimeMillis() / 1000));
    }

    static String nextId(JsonArray list) {
        int max = 0;
        for (JsonElement e : list) max = Math.max(max, CoreRoutes.toInt(s(e.getAsJsonObject(), "id")));
        return String.valueOf(max + 1);
    }

    static JsonObject post(StubServer.Req r, JsonObject p) {
        JsonObject out = p.deepCopy();
        JsonObject hall = hall(r, s(p, "oid"));
        if (hall != null) {
            JsonObject org = scalars(hall);
            org.addProperty("distance", distance(r, hall));
            out.add("org", org);
        }
        return out;
    }

    static Object localPosts(StubServer.Req r, String list) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : r.store.list(list)) {
            JsonObject p = e.getAsJsonObject(), h = hall(r, s(p, "oid"));
            if ("99".equals(s(p, "status")) && (r.p("city").isEmpty() ? inArea(r, s(p, "province"), r.p("province")) : inArea(r, s(p, "city"), r.p("city")) || "1".equals(s(p, "online")) && h != null && inArea(r, s(h, "city"), r.p("city"))))
                posts.add(post(r, p));
        }
        posts.sort(Comparator.comparing((JsonObject p) -> s(p, "inputtime")).reversed());
        JsonObject out = r.store.page(posts, r.page(), r.num("num", 20), "lists");
        out.addProperty("error", 0);
        return out;
    }

    static Object hallPosts(StubServer.Req r, String list) {
        String hallId = "1".equals(r.p("my")) ? s(myHall(r), "id") : r.p("id");
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : r.store.list(list)) {
            JsonObject p = e.getAsJsonObject();
            if (!hallId.isEmpty() && s(p, "oid").equals(hallId) && ("1".equals(r.p("my")) || "99".equals(s(p, "status")))) posts.add(post(r, p));
        }
        posts.sort(Comparator.comparing((JsonObject p) -> s(p, "inputtime")).reversed());
        return ok(r.store.page(posts, r.page(), r.num("num", 20), "lists"));
    }

    static Object postPage(StubServer.Req r, String list) {
        for (JsonElement e : r.store.list(list)) if (s(e.getAsJsonObject(), "id").equals(r.p("id"))) return ok(post(r, e.getAsJsonObject()));
        return status(1, "信息不存在");
    }

    static Object savePost(StubServer.Req r, String list) {
        JsonObject u = r.needUser();
        JsonObject hall = myHall(r);
        if (hall == null || !"99".equals(s(hall, "status"))) return status(1, "琴馆审核通过后才能发布");
        JsonObject info = info(r);
        if (!r.store.checkSms(s(info, "mobile"), r.p("code"))) return status(1, "验证码错误");
        JsonObject post = null;
        for (JsonElement e : r.store.list(list)) if (!r.p("id").isEmpty() && s(e.getAsJsonObject(), "id").equals(r.p("id")) && s(e.getAsJsonObject(), "uid").equals(s(u, "uid"))) post = e.getAsJsonObject();
        if (post == null && !r.p("id").isEmpty()) return status(1, "信息不存在");
        if (post == null) {
            post = obj("id", nextId(r.store.list(list)), "uid", s(u, "uid"), "username", s(u, "username"), "oid", s(hall, "id"), "status", "99",
                    "inputtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            JsonArray posts = r.store.list(list);
            posts.add(post);
            r.store.data.putIfAbsent(list, posts);
        }
        String[] region = s(info, "region").split(",");
        info.remove("region");
        if (region.length == 3) { info.addProperty("province", region[0]); info.addProperty("city", region[1]); info.addProperty("county", region[2]); }
        if (info.has("trainees")) {
            JsonArray trainees = new JsonArray();
            for (String t : s(info, "trainees").split(",")) if (!t.isEmpty()) trainees.add(t);
            info.add("trainees", trainees);
        }
        for (Map.Entry<String, JsonElement> e : info.entrySet()) post.add(e.getKey(), e.getValue());
        regionNames(r, post);
        post.addProperty("updatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return status(0, "发布成功");
    }

    static Object news(StubServer.Req r, String province) {
        Map<String, JsonArray> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonElement e : r.store.list("localNews")) {
            JsonObject n = e.getAsJsonObject();
            if (!inArea(r, s(n, "province"), province)) continue;
            JsonObject item = n.deepCopy();
            JsonArray players = new JsonArray();
            for (String id : s(n, "zhengrenids").split(",")) if (r.store.item("18", id) != null) players.add(player(r.store.item("18", id)));
            item.add("zhengren_lists", players);
            days.computeIfAbsent(s(n, "date"), d -> new JsonArray()).add(item);
        }
        List<JsonObject> rows = new ArrayList<>();
        days.forEach((date, children) -> rows.add(obj("date", date, "children", children)));
        return ok(r.store.page(rows, r.page(), r.num("num", 20), "rows"));
    }

    static JsonObject player(JsonObject p) {
        return obj("id", s(p, "id"), "title", s(p, "title"), "thumb", s(p, "thumb"));
    }

    static Object map(StubServer.Req r) throws Exception {
        int w = Math.max(16, Math.min(800, r.num("w", 300))), h = Math.max(16, Math.min(800, r.num("h", 200)));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xE8EEF2));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(0xB8C7D3));
        int step = Math.max(8, r.num("zoom", 15) * 2);
        int shift = (int) Math.abs((r.p("lon") + r.p("lat")).hashCode() % step);
        for (int x = shift; x < w; x += step) g.drawLine(x, 0, x, h);
        for (int y = shift; y < h; y += step) g.drawLine(0, y, w, y);
        g.setColor(new Color(0xEB6100));
        g.fillOval(w / 2 - 6, h / 2 - 6, 12, 12);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
