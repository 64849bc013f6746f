// Routes of video: video types and lists, program and column details, song lists, danmaku, collecting, VOD play info.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Store.s;
import static stubserver.StubServer.GSON;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.status;

class VideoRoutes {
    static void register(StubServer sv) {
        sv.route("videoType", r -> r.store.list("videoTypes"));
        sv.route("typeList", r -> obj(
                "jiemu", r.store.page(r.store.withUsers(ofType(r, "11")), 1, 10, "lists"),
                "video", r.store.page(r.store.withUsers(ofType(r, "31")), 1, 10, "lists")));
        sv.route("vip", r -> {
            List<JsonObject> vip = r.store.withUsers(r.store.items("31").stream().filter(c -> s(c, "goods_typeid").equals("160")).collect(Collectors.toList()));
            vip.forEach(c -> c.addProperty("videos", String.valueOf(programs(r, s(c, "id")).size())));
            return r.store.page(vip, r.page(), r.num("num", 20), "lists");
        });
        sv.route("jiemuDataV1", r -> {
            JsonObject item = r.store.item("11", r.p("id"));
            if (item == null) return status(1, "节目不存在");
            JsonObject p = program(r, item), column = r.store.item("31", s(item, "tvjiid"));
            JsonObject goods = column != null && column.has("goods") ? column.getAsJsonObject("goods").deepCopy() : null;
            if (goods != null) goods.addProperty("video_jiemus", s(p.getAsJsonObject("video"), "jiemus"));
            return ok(obj("r", p, "goodslist", goods != null ? obj("video_goods", goods) : new JsonObject()));
        });
        sv.route("videoData", r -> {
            JsonObject column = r.store.item("31", r.p("id"));
            if (column == null) return status(1, "课程不存在");
            JsonObject c = r.store.withUser(column);
            c.addProperty("bought", owns(r, "31:" + s(column, "id")) ? "1" : "0");
            List<JsonObject> programs = programs(r, s(column, "id"));
            c.add("lists", GSON.toJsonTree(programs));
            c.addProperty("jiemus", String.valueOf(programs.size()));
            if (!c.has("sort_type")) c.addProperty("sort_type", "0");
            JsonObject data = obj("r", c, "songlist", songs(r, s(column, "id")));
            if (column.has("goods")) data.add("goods", column.get("goods"));
            return ok(data);
        });
        sv.route("catSong", r -> {
            JsonObject column = r.store.item("31", r.p("id"));
            if (column == null) return status(1, "课程不存在");
            JsonObject album = obj("id", s(column, "id"), "title", s(column, "title"), "thumb", s(column, "thumb"), "catid", s(column, "catid"),
                    "goodsid", s(column, "goodsid"), "goods_typeid", s(column, "goods_typeid"), "jiemus", s(column, "jiemus"), "status", "1",
                    "user", r.store.profile(s(column, "uid")));
            return ok(obj("r", album, "songlist", songs(r, s(column, "id"))));
        });
        sv.route("bulletList", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement b : r.store.list("bullets")) if (s(b.getAsJsonObject(), "fileid").equals(r.p("fileid"))) found.add(b.getAsJsonObject());
            found.sort(Comparator.comparingLong(b -> Long.parseLong(s(b, "timestamp"))));
            return ok(r.store.page(found, 1, Math.max(1, found.size()), "lists"));
        });
        sv.route("bulletPost", r -> {
            JsonObject u = r.needUser();
            if (r.p("content").trim().isEmpty() || r.p("fileid").isEmpty()) return status(1, "弹幕内容不能为空");
            JsonArray all = r.store.list("bullets");
            JsonObject b = obj("id", String.valueOf(all.size() + 1), "fileid", r.p("fileid"), "commentid", r.p("commentid"), "uid", s(u, "uid"),
                    "username", s(u, "username"), "content", r.p("content").trim(), "timestamp", String.valueOf(Math.max(0, r.num("timestamp", 0))), "status", "1");
            all.add(b);
            r.store.data.put("bullets", all);
            return ok(b);
        });
        sv.route("favoriteAddMember", r -> {
            JsonObject u = r.needUser();
            if (r.store.item(r.p("modelid"), r.p("id")) == null) return status(1, "内容不存在");
            JsonArray fav = u.has("favorites") ? u.getAsJsonArray("favorites") : new JsonArray();
            String key = r.p("modelid") + ":" + r.p("id");
            if (!r.store.keys(u, "favorites").contains(key)) fav.add(key);
            u.add("favorites", fav);
            return status(0, "31".equals(r.p("modelid")) ? "订阅成功" : "收藏成功");
        });
        sv.route("favoriteRemove", r -> {
            JsonObject u = r.needUser();
            JsonArray fav = new JsonArray();
            String key = r.p("modelid") + ":" + r.p("id");
            for (String k : r.store.keys(u, "favorites")) if (!k.equals(key)) fav.add(k);
            u.add("favorites", fav);
            return status(0, "31".equals(r.p("modelid")) ? "已取消订阅" : "已取消收藏");
        });
        sv.route("favoriteStatus", r -> {
            JsonArray out = new JsonArray();
            out.add(r.store.keys(r.user(), "favorites").contains(r.p("modelid") + ":" + r.p("id")) ? 1 : 0);
            return out;
        });
        sv.route("vodPlayInfo", r -> {
            JsonObject info = r.store.obj("vod").getAsJsonObject(r.p("fileid"));
            if (info == null) return obj("code", 404, "message", "file not found");
            JsonObject out = info.deepCopy();
            out.addProperty("code", 0);
            return out;
        });
    }

    /** A program (modelid 11) with its files, its column, the column's programs and whether the user may watch it. */
    static JsonObject program(StubServer.Req r, JsonObject item) {
        JsonObject p = r.store.withUser(item);
        JsonObject column = r.store.item("31", s(item, "tvjiid"));
        boolean bought = owns(r, "11:" + s(item, "id")) || column != null && owns(r, "31:" + s(column, "id"));
        p.addProperty("bought", bought ? "1" : "0");
        if (!p.has("is_buy")) p.addProperty("is_buy", column != null && !s(column, "goodsid").isEmpty() ? "1" : "0");
        if (!p.has("file")) p.add("file", r.store.obj("programFiles").has(s(item, "id")) ? r.store.obj("programFiles").get(s(item, "id")) : new JsonArray());
        p.addProperty("fileNum", String.valueOf(p.getAsJsonArray("file").size()));
        if (column != null) {
            List<JsonObject> programs = programs(r, s(column, "id"));
            JsonObject video = r.store.withUser(column);
            video.addProperty("videos", String.valueOf(programs.size()));
            video.addProperty("jiemus", String.valueOf(programs.size()));
            p.add("video", video);
            p.add("lists", GSON.toJsonTree(programs));
        }
        return p;
    }

    static boolean owns(StubServer.Req r, String key) {
        return r.store.keys(r.user(), "bought").contains(key);
    }

    static List<JsonObject> ofType(StubServer.Req r, String modelid) {
        return r.store.items(modelid).stream().filter(i -> s(i, "typeid").equals(r.p("typeid"))).collect(Collectors.toList());
    }

    static List<JsonObject> programs(StubServer.Req r, String columnId) {
        List<JsonObject> list = r.store.withUsers(r.store.items("11").stream().filter(v -> s(v, "tvjiid").equals(columnId))
                .sorted(Comparator.comparingInt(v -> Integer.parseInt(s(v, "id")))).collect(Collectors.toList()));
        list.forEach(v -> withFiles(r, v));
        return list;
    }

    static JsonObject withFiles(StubServer.Req r, JsonObject v) {
        JsonObject files = r.store.obj("programFiles");
        v.addProperty("files", String.valueOf(files.has(s(v, "id")) ? files.getAsJsonArray(s(v, "id")).size() : 0));
        return v;
    }

    static JsonObject songs(StubServer.Req r, String columnId) {
        List<JsonObject> rows = new ArrayList<>();
        JsonElement groups = r.store.obj("columnSongs").get(columnId);
        if (groups != null) for (JsonElement g : groups.getAsJsonArray()) {
            JsonObject row = g.getAsJsonObject().deepCopy();
            JsonArray list = new JsonArray();
            for (JsonElement k : row.getAsJsonArray("items")) if (r.store.item(k.getAsString()) != null) list.add(withFiles(r, r.store.withUser(r.store.item(k.getAsString()))));
            row.remove("items");
            row.add("list", list);
            rows.add(row);
        }
        return r.store.page(rows, r.page(), r.num("num", 20), "rows");
    }
}
