// Routes of scores: score pages, score lists and columns, my collections, practice status, creating, editing and ordering.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static stubserver.Store.s;
import static stubserver.StubServer.GSON;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.status;

class ScoreRoutes {
    static final Map<String, String> CAT_MODEL = Map.of("7", "13", "159", "46", "160", "47", "161", "48", "162", "49");
    static final Map<String, String> CHILD_MODEL = Map.of("46", "12", "47", "13", "48", "12", "49", "13", "31", "11");

    static void register(StubServer sv) {
        sv.route("puData", r -> {
            JsonObject score = r.store.item("13", r.p("id"));
            return score == null ? status(1, "曲谱不存在") : ok(scoreDetail(r, score));
        });
        sv.route("count", r -> {
            JsonObject item = r.store.item(r.p("modelid"), r.p("id"));
            if (item != null) item.addProperty("hits", String.valueOf(CoreRoutes.toInt(s(item, "hits")) + 1));
            return status(0, "");
        });
        sv.route("tags", r -> r.store.obj("tags").has(r.p("modelid")) ? r.store.obj("tags").get(r.p("modelid")) : new JsonArray());
        sv.route("favorite", r -> {
            JsonObject owner = r.p("space_uid").isEmpty() ? r.needUser() : r.store.user(r.p("space_uid"));
            List<JsonObject> items = r.store.withUsers(favorites(r, owner, r.p("modelid")));
            for (JsonObject c : items) if (c.has("contents")) for (String k : new String[]{"qupus", "zhengqus"}) c.addProperty(k, String.valueOf(MusicRoutes.contents(r, c).size()));
            return r.store.page(items, r.page(), r.num("num", 100), "lists");
        });
        sv.route("qupuFavorite", r -> {
            JsonObject owner = r.p("space_uid").isEmpty() ? r.needUser() : r.store.user(r.p("space_uid"));
            JsonObject marks = marks(r, owner);
            JsonObject mineMarks = marks(r, r.user());
            JsonArray groups = new JsonArray();
            for (JsonElement e : r.store.list("signStatuses")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                List<JsonObject> scores = new ArrayList<>();
                for (Map.Entry<String, JsonElement> m : marks.entrySet())
                    if (m.getValue().getAsString().equals(s(g, "status")) && r.store.item("13", m.getKey()) != null) scores.add(r.store.item("13", m.getKey()));
                g.addProperty("num", String.valueOf(scores.size()));
                g.add("lists", GSON.toJsonTree(r.store.withUsers(scores)));
                groups.add(g);
            }
            return obj("status", mineMarks.has(r.p("id")) ? s(mineMarks, r.p("id")) : "0", "lists", groups);
        });
        sv.route("qupuFavoriteAdd", r -> {
            if (r.store.item("13", r.p("qupuid")) == null) return status(1, "曲谱不存在");
            boolean known = false;
            for (JsonElement e : r.store.list("signStatuses")) known |= s(e.getAsJsonObject(), "status").equals(r.p("status"));
            if (!known) return status(1, "状态不正确");
            marks(r, r.needUser()).addProperty(r.p("qupuid"), r.p("status"));
            return status(0, "设置成功");
        });
        sv.route("qupuFavoriteDel", r -> {
            marks(r, r.needUser()).remove(r.p("qupuid"));
            return status(0, "已移出");
        });
        sv.route("pudanAddContent", r -> addTo(r, "47", r.p("id"), r.p("qupuid")));
        sv.route("qudanAddContent", r -> addTo(r, "46", r.p("id"), r.p("zhengquid")));
        sv.route("qupuOrder", r -> order(r, "49", r.p("zhuanlanid"), "qupuids"));
        sv.route("pudanOrder", r -> order(r, "47", r.p("pudanid"), "qupuids"));
        sv.route("qudanOrder", r -> order(r, "46", r.p("qudanid"), "zhengquids"));
        sv.route("diantaiOrder", r -> order(r, "48", r.p("modelid"), "zhengquids"));
        sv.route("favoriteVideoColumnOrder", r -> order(r, "31", r.p("jiemuid"), "jiemuids"));
        sv.route("favoriteVideoListOrder", r -> {
            JsonObject u = r.needUser();
            JsonArray favs = list(u, "favorites");
            List<String> ordered = ordered(r, "jiemuids").stream().map(id -> "11:" + id).filter(k -> favs.contains(GSON.toJsonTree(k))).collect(Collectors.toList());
            JsonArray out = new JsonArray();
            int next = 0;
            for (JsonElement e : favs) out.add(e.getAsString().startsWith("11:") && next < ordered.size() ? ordered.get(next++) : e.getAsString());
            u.add("favorites", out);
            return status(0, "排序已保存");
        });
        sv.route("contentAdd", r -> {
            JsonObject u = r.needUser();
            String modelid = CAT_MODEL.get(r.p("info[catid]"));
            if (modelid == null) return status(1, "分类不正确");
            if (r.p("info[title]").trim().isEmpty()) return status(1, "请填写标题");
            JsonObject item = obj("modelid", modelid, "uid", s(u, "uid"), "catid", r.p("info[catid]"), "inputtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()),
                    "hits", "0");
            if (CHILD_MODEL.containsKey(modelid)) item.add("contents", new JsonArray());
            fill(r, item);
            r.store.put(item);
            JsonObject column = r.store.item("49", r.p("info[zhuanlanid]"));
            if ("13".equals(modelid) && column != null && s(column, "uid").equals(s(u, "uid"))) list(column, "contents").add("13:" + s(item, "id"));
            return obj("error", 0, "msg", "发布成功", "data", obj("id", s(item, "id")));
        });
        sv.route("contentEdit", r -> {
            JsonObject item = owned(r, CAT_MODEL.getOrDefault(r.p("info[catid]"), "13"), r.p("id"));
            if (item == null) return status(1, "无权修改");
            fill(r, item);
            return obj("error", 0, "msg", "修改成功", "data", obj("id", s(item, "id")));
        });
        sv.route("contentDel", r -> remove(r, CAT_MODEL.get(r.p("catid")), r.p("id")));
        sv.route("qupuDanListContent", r -> remove(r, "13", r.p("id")));
    }

    static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static JsonObject marks(StubServer.Req r, JsonObject user) {
        JsonObject all = r.store.data.computeIfAbsent("qupuStatus", k -> new JsonObject()).getAsJsonObject();
        if (user == null) return new JsonObject();
        if (!all.has(s(user, "uid"))) all.add(s(user, "uid"), new JsonObject());
        return all.getAsJsonObject(s(user, "uid"));
    }

    static List<JsonObject> favorites(StubServer.Req r, JsonObject owner, String modelid) {
        List<JsonObject> out = new ArrayList<>();
        for (String k : r.store.keys(owner, "favorites")) if (k.startsWith(modelid + ":") && r.store.item(k) != null) out.add(r.store.item(k));
        return out;
    }

    static JsonObject scoreDetail(StubServer.Req r, JsonObject score) {
        JsonObject d = r.store.withUser(score);
        d.addProperty("favorite_status", r.store.keys(r.user(), "favorites").contains("13:" + s(score, "id")) ? 1 : 0);
        JsonObject extra = r.store.obj("scoreDetails").getAsJsonObject(s(score, "id"));
        if (extra != null) for (Map.Entry<String, JsonElement> e : extra.entrySet()) if (!d.has(e.getKey())) d.add(e.getKey(), e.getValue());
        if (!d.has("content")) d.addProperty("content", s(score, "description"));
        if (!d.has("catid")) d.addProperty("catid", "7");
        if (!d.has("is_buy")) d.addProperty("is_buy", "0");
        if (!d.has("bought")) d.addProperty("bought", "0");
        for (JsonObject col : r.store.items("49"))
            if (col.has("contents") && col.getAsJsonArray("contents").contains(GSON.toJsonTree("13:" + s(score, "id")))) {
                d.add("zhuanlan", obj("id", s(col, "id"), "title", s(col, "title"), "thumb", s(col, "thumb"), "uid", s(col, "uid"), "goodsid", s(col, "goodsid")));
                break;
            }
        return d;
    }

    static JsonObject owned(StubServer.Req r, String modelid, String id) {
        JsonObject item = modelid == null ? null : r.store.item(modelid, id);
        return item != null && s(item, "uid").equals(s(r.needUser(), "uid")) ? item : null;
    }

    static void fill(StubServer.Req r, JsonObject item) {
        for (String f : new String[]{"title", "thumb", "content", "is_original", "zhengren"})
            if (r.params.containsKey("info[" + f + "]")) item.addProperty(f, r.p("info[" + f + "]"));
        if (item.has("content")) item.addProperty("description", s(item, "content"));
        List<String> tags = new ArrayList<>();
        JsonArray pics = new JsonArray();
        for (int i = 0; r.params.containsKey("info[tagid][" + i + "]"); i++) tags.add(r.p("info[tagid][" + i + "]"));
        for (int i = 0; r.params.containsKey("picture_url[" + i + "]"); i++) pics.add(obj("url", r.p("picture_url[" + i + "]"), "alt", ""));
        if (!tags.isEmpty()) item.addProperty("tagids", String.join(",", tags));
        if (r.params.containsKey("info[picture]")) {
            item.add("picture", pics);
            if (pics.size() > 0 && s(item, "thumb").isEmpty()) item.addProperty("thumb", s(pics.get(0).getAsJsonObject(), "url"));
        }
    }

    static JsonObject addTo(StubServer.Req r, String listModel, String listId, String childId) {
        String child = CHILD_MODEL.get(listModel);
        if (r.store.item(child, childId) == null) return status(1, "内容不存在");
        String key = child + ":" + childId;
        JsonArray ids = "0".equals(listId) ? list(r.needUser(), "favorites") : null;
        if (ids == null) {
            JsonObject list = owned(r, listModel, listId);
            if (list == null) return status(1, "无权操作");
            ids = list(list, "contents");
        }
        if (ids.contains(GSON.toJsonTree(key))) return status(1, "已经在列表中了");
        ids.add(key);
        return status(0, "添加成功");
    }

    static List<String> ordered(StubServer.Req r, String field) {
        TreeMap<Integer, String> byOrder = new TreeMap<>();
        for (int i = 0; r.params.containsKey(field + "[" + i + "]"); i++) byOrder.put(r.num("listorders[" + i + "]", i), r.p(field + "[" + i + "]"));
        return new ArrayList<>(byOrder.values());
    }

    static JsonObject order(StubServer.Req r, String listModel, String listId, String field) {
        JsonObject list = owned(r, listModel, listId);
        if (list == null) return status(1, "无权操作");
        JsonArray keys = list(list, "contents");
        List<String> ordered = ordered(r, field).stream().map(id -> CHILD_MODEL.get(listModel) + ":" + id).filter(k -> keys.contains(GSON.toJsonTree(k))).collect(Collectors.toList());
        for (JsonElement e : keys) if (!ordered.contains(e.getAsString())) ordered.add(e.getAsString());
        list.add("contents", GSON.toJsonTree(ordered));
        return status(0, "排序已保存");
    }

    static JsonObject remove(StubServer.Req r, String modelid, String id) {
        JsonObject item = owned(r, modelid, id);
        if (item == null) return status(1, "无权删除");
        r.store.items.remove(modelid + ":" + id);
        for (JsonObject parent : r.store.items.values()) if (parent.has("contents")) parent.getAsJsonArray("contents").remove(GSON.toJsonTree(modelid + ":" + id));
        for (JsonObject u : r.store.users.values()) if (u.has("favorites")) u.getAsJsonArray("favorites").remove(GSON.toJsonTree(modelid + ":" + id));
        return status(0, "删除成功");
    }
}
