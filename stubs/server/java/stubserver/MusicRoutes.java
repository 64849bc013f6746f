// Routes of music: catalogue lists and rankings, song/album details, relations, history, downloads, musician pages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Store.s;
import static stubserver.StubServer.GSON;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.status;

class MusicRoutes {
    static void register(StubServer sv) {
        sv.route("position", r -> {
            List<JsonObject> all = filter(r.store.position(r.p("id")), "modelid", r.p("modelid"));
            return r.store.page(cards(r, all), r.page(), r.num("num", 10), "lists");
        });
        sv.route("contentLists", r -> {
            String modelid = r.p("modelid"), tagid = r.p("tagid");
            List<JsonObject> all = filter(filter(r.store.items(modelid), "catid", r.p("catid")), "typeid", r.p("typeid"));
            if (!tagid.isEmpty()) all = all.stream().filter(i -> List.of(s(i, "tagids").split(",")).contains(tagid)).collect(Collectors.toList());
            String field = r.p("sorter_field");
            if (!field.isEmpty() && !field.equals("null")) {
                all.sort(Comparator.comparingInt(i -> CoreRoutes.toInt(s(i, field))));
                if (!"ASC".equalsIgnoreCase(r.p("sorter_type"))) java.util.Collections.reverse(all);
            }
            JsonObject out = r.store.page(cards(r, all), r.page(), r.num("num", 20), "lists");
            out.add("tags", r.store.obj("tags").has(modelid) ? r.store.obj("tags").get(modelid) : new JsonArray());
            return out;
        });
        sv.route("diantai", r -> columns(r, "48"));
        sv.route("zhuanlan", r -> columns(r, "49"));
        sv.route("quRank", r -> CoreRoutes.recommends(r, r.store.data.get("quRank")));
        sv.route("puRank", r -> CoreRoutes.recommends(r, r.store.data.get("puRank")));
        sv.route("contentData", r -> {
            JsonObject item = r.store.item(r.p("modelid"), r.p("id"));
            if (item != null && s(item, "modelid").equals("11")) return ok(VideoRoutes.program(r, item));
            return item == null ? status(1, "内容不存在") : ok(detail(r, item));
        });
        sv.route("quData", r -> {
            JsonObject item = r.store.item("12", r.p("id"));
            return item == null ? status(1, "曲不存在") : ok(detail(r, item));
        });
        sv.route("quRelation", r -> {
            JsonObject song = r.store.item("12", r.p("id"));
            if (song == null) return status(1, "曲不存在");
            JsonObject rel = new JsonObject();
            if (!s(song, "zhengren").isEmpty()) {
                rel.add("zhengren", obj("id", s(song, "zhengrenid"), "title", s(song, "zhengren"), "thumb", r.base + "/img/zhengren/" + s(song, "zhengrenid") + ".png"));
                rel.add("zhengren_qu_lists", GSON.toJsonTree(cards(r, r.store.items("12").stream()
                        .filter(i -> s(i, "zhengren").equals(s(song, "zhengren")) && !s(i, "id").equals(s(song, "id"))).collect(Collectors.toList()))));
            }
            JsonObject radio = holder(r, "48", song);
            if (radio != null) rel.add("diantai", card(r, radio));
            List<JsonObject> videos = r.store.items("11").stream().filter(v -> s(v, "songid").equals(s(song, "id"))).collect(Collectors.toList());
            if (!videos.isEmpty()) {
                rel.add("jiemu", card(r, videos.get(0)));
                rel.add("jiemu_lists", GSON.toJsonTree(cards(r, videos)));
                rel.addProperty("jiemu_lists_total", String.valueOf(videos.size()));
            }
            return ok(rel);
        });
        sv.route("others", r -> {
            List<JsonObject> same = others(r, r.p("modelid"), r.p("id"), r.p("name"));
            JsonObject page = r.store.page(cards(r, same), r.page(), r.num("num", 10), "rows");
            page.addProperty("error", 0);
            return page;
        });
        sv.route("src", r -> {
            JsonObject song = r.store.item("12", r.p("id"));
            return song == null ? null : wav(CoreRoutes.toInt(s(song, "id")), Math.min(2, Math.max(1, CoreRoutes.toInt(s(song, "duration")))));
        });
        sv.route("historyList", r -> {
            JsonObject u = r.needUser();
            List<JsonObject> rows = new ArrayList<>();
            for (String k : r.store.keys(u, "history")) {
                JsonObject item = r.store.item(k);
                if (item == null || !s(item, "modelid").equals(r.p("modelid"))) continue;
                JsonObject row = card(r, item);
                JsonObject p = progress(u).has(k) ? progress(u).getAsJsonObject(k) : obj("progress", "0", "duration", s(item, "duration"));
                row.addProperty("progress", s(p, "progress"));
                row.addProperty("duration", s(p, "duration"));
                rows.add(0, row);
            }
            return ok(r.store.page(rows, r.page(), r.num("num", 10), "lists"));
        });
        sv.route("historyPost", r -> {
            JsonObject u = r.needUser();
            String k = r.p("modelid") + ":" + r.p("id");
            if (r.store.item(k) == null) return status(1, "内容不存在");
            JsonArray h = list(u, "history");
            h.remove(GSON.toJsonTree(k));
            h.add(k);
            JsonObject p = obj("progress", CoreRoutes.toInt(r.p("progress")), "duration", CoreRoutes.toInt(r.p("duration")));
            progress(u).add(k, p);
            return ok(p);
        });
        sv.route("historyDel", r -> {
            JsonObject u = r.needUser();
            for (String id : r.p("id").split(",")) {
                list(u, "history").remove(GSON.toJsonTree(r.p("modelid") + ":" + id));
                progress(u).remove(r.p("modelid") + ":" + id);
            }
            return status(0, "删除成功");
        });
        sv.route("historyClear", r -> {
            JsonObject u = r.needUser();
            JsonArray kept = new JsonArray();
            for (JsonElement k : list(u, "history")) if (!k.getAsString().startsWith(r.p("modelid") + ":")) kept.add(k);
            u.add("history", kept);
            return status(0, "已清空");
        });
        sv.route("downloadList", r -> {
            JsonObject u = r.needUser();
            List<JsonObject> rows = new ArrayList<>();
            for (String k : r.store.keys(u, "downloads")) if (k.startsWith(r.p("modelid") + ":") && r.store.item(k) != null) rows.add(0, r.store.item(k));
            return r.store.page(cards(r, rows), 1, Math.max(1, rows.size()), "lists");
        });
        sv.route("download", r -> mark(r, "downloads", true, "已加入下载记录"));
        sv.route("undownload", r -> mark(r, "downloads", false, "已删除下载记录"));
        sv.route("syncDownload", r -> {
            JsonObject u = r.needUser();
            for (int i = 0; !r.p("id[" + i + "]").isEmpty(); i++) {
                String k = r.p("modelid[" + i + "]") + ":" + r.p("id[" + i + "]");
                if (r.store.item(k) != null && !r.store.keys(u, "downloads").contains(k)) list(u, "downloads").add(k);
            }
            return status(0, "同步成功");
        });
        sv.route("deleteQudanContent", r -> removeContent(r, "46", r.p("id"), "12:" + r.p("zhengquid")));
        sv.route("deletePudanContent", r -> removeContent(r, "47", r.p("id"), "13:" + r.p("qupuid")));
        sv.route("deleteQupuContent", r -> removeContent(r, "49", r.p("zhuanlanid"), "13:" + r.p("id")));
        sv.route("mine", r -> {
            String uid = s(r.needUser(), "uid");
            List<JsonObject> mine = filter(r.store.items.values().stream().filter(i -> s(i, "uid").equals(uid) && !s(i, "modelid").equals("feed")).collect(Collectors.toList()), "modelid", r.p("modelid"));
            return r.store.page(cards(r, mine), r.page(), r.num("num", 100), "lists");
        });
        sv.route("open", r -> GSON.toJsonTree(cards(r, filter(r.store.items.values().stream()
                .filter(i -> s(i, "uid").equals(r.p("space_uid")) && !s(i, "modelid").equals("feed")).collect(Collectors.toList()), "modelid", r.p("modelid")))));
        sv.route("liveKickUrlPlaceholder", r -> {
            JsonObject u = r.needUser();
            String uid = s(u, "uid");
            return ok(obj("modelid", s(u, "modelid"), "diantai", String.valueOf(r.store.count(uid, "48")), "video", String.valueOf(r.store.count(uid, "11")),
                    "album", String.valueOf(r.store.count(uid, "46")), "zhuanlan", String.valueOf(r.store.count(uid, "49"))));
        });
    }

    static List<JsonObject> filter(List<JsonObject> items, String field, String value) {
        return value.isEmpty() ? new ArrayList<>(items) : items.stream().filter(i -> s(i, field).equals(value)).collect(Collectors.toList());
    }

    static JsonObject columns(StubServer.Req r, String modelid) {
        List<JsonObject> all = r.store.items(modelid);
        JsonObject out = r.store.page(cards(r, all), r.page(), r.num("num", 20), "lists");
        List<JsonObject> hot = new ArrayList<>(all);
        hot.sort(Comparator.comparingInt((JsonObject i) -> CoreRoutes.toInt(s(i, "hits"))).reversed());
        out.add("hot_lists", GSON.toJsonTree(cards(r, hot.subList(0, Math.min(3, hot.size())))));
        return out;
    }

    static List<JsonObject> contents(StubServer.Req r, JsonObject item) {
        List<JsonObject> out = new ArrayList<>();
        if (item.has("contents")) for (JsonElement k : item.getAsJsonArray("contents")) if (r.store.item(k.getAsString()) != null) out.add(r.store.item(k.getAsString()));
        return out;
    }

    static JsonObject card(StubServer.Req r, JsonObject item) {
        JsonObject c = r.store.withUser(item);
        c.remove("contents");
        c.remove("tagids");
        if (item.has("contents")) {
            String n = String.valueOf(contents(r, item).size());
            c.addProperty(s(item, "modelid").matches("47|49") ? "qupus" : "zhengqus", n);
            c.addProperty("songs", n);
        }
        if (s(item, "modelid").matches("46|48") && !item.has("url")) c.addProperty("url", r.base + "/page/" + (s(item, "modelid").equals("46") ? "qudan" : "diantai") + "?id=" + s(item, "id"));
        if (s(item, "modelid").equals("12") && !item.has("name")) c.addProperty("name", s(item, "title"));
        if (s(item, "modelid").equals("12")) c.addProperty("others_total", String.valueOf(others(r, "12", s(item, "id"), s(item, "title")).size()));
        return c;
    }

    static List<JsonObject> cards(StubServer.Req r, List<JsonObject> items) {
        return items.stream().map(i -> card(r, i)).collect(Collectors.toList());
    }

    static JsonObject detail(StubServer.Req r, JsonObject item) {
        JsonObject d = card(r, item);
        if (item.has("contents")) d.add("lists", GSON.toJsonTree(cards(r, contents(r, item))));
        JsonArray tags = new JsonArray();
        JsonElement known = r.store.obj("tags").get(s(item, "modelid"));
        if (known != null) for (JsonElement t : known.getAsJsonArray()) if (List.of(s(item, "tagids").split(",")).contains(s(t.getAsJsonObject(), "id"))) tags.add(t);
        if (item.has("contents")) d.add("tags", tags);
        JsonObject radio = s(item, "modelid").equals("12") ? holder(r, "48", item) : null;
        if (radio != null) d.add("diantai", obj("id", s(radio, "id"), "modelid", "48", "title", s(radio, "title"), "thumb", s(radio, "thumb")));
        return d;
    }

    static JsonObject holder(StubServer.Req r, String modelid, JsonObject item) {
        String key = s(item, "modelid") + ":" + s(item, "id");
        for (JsonObject h : r.store.items(modelid)) if (h.has("contents") && h.getAsJsonArray("contents").contains(GSON.toJsonTree(key))) return h;
        return null;
    }

    static List<JsonObject> others(StubServer.Req r, String modelid, String id, String name) {
        return r.store.items(modelid).stream().filter(i -> !s(i, "id").equals(id) && !name.isEmpty() && s(i, "title").equals(name)).collect(Collectors.toList());
    }

    static JsonArray list(JsonObject u, String name) {
        if (!u.has(name)) u.add(name, new JsonArray());
        return u.getAsJsonArray(name);
    }

    static JsonObject progress(JsonObject u) {
        if (!u.has("progress")) u.add("progress", new JsonObject());
        return u.getAsJsonObject("progress");
    }

    static JsonObject mark(StubServer.Req r, String listName, boolean add, String msg) {
        JsonObject u = r.needUser();
        String k = r.p("modelid") + ":" + r.p("id");
        if (r.store.item(k) == null) return status(1, "内容不存在");
        JsonArray l = list(u, listName);
        l.remove(GSON.toJsonTree(k));
        if (add) l.add(k);
        return obj("error", 0, "msg", msg, "data", JsonNull.INSTANCE);
    }

    static JsonObject removeContent(StubServer.Req r, String modelid, String listId, String key) {
        JsonObject u = r.needUser();
        JsonObject list = r.store.item(modelid, listId);
        if (list == null || !s(list, "uid").equals(s(u, "uid"))) return status(1, "无权操作");
        return list.has("contents") && list.getAsJsonArray("contents").remove(GSON.toJsonTree(key)) ? status(0, "删除成功") : status(1, "内容不在列表中");
    }

    static byte[] wav(int seed, int seconds) {
        int rate = 8000, n = rate * seconds;
        double freq = 196 + (seed % 12) * 22;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes());
        le(out, 36 + n, 4);
        out.writeBytes("WAVEfmt ".getBytes());
        le(out, 16, 4); le(out, 1, 2); le(out, 1, 2); le(out, rate, 4); le(out, rate, 4); le(out, 1, 2); le(out, 8, 2);
        out.writeBytes("data".getBytes());
        le(out, n, 4);
        for (int i = 0; i < n; i++) out.write((int) (128 + 60 * Math.sin(2 * Math.PI * freq * i / rate) * (1 - (double) i / n)));
        return out.toByteArray();
    }

    static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >> (8 * i)) & 0xff);
    }
}
