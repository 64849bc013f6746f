// Routes of qin players (琴人), piece topics (曲专栏 entries), the dictionary and search; players are items of modelid 18.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.Store.s;
import static stubserver.StubServer.GSON;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.status;

class SearchRoutes {
    static final Map<String, String> SEARCH_LISTS = Map.of("zhengqu", "12", "qudan", "46", "qupu", "13", "pudan", "47", "jiemu", "11", "tv", "31");
    static final Map<String, List<String>> SEARCH_TYPES = Map.of("qu", List.of("qudan", "zhengqu"), "pu", List.of("pudan", "qupu"), "video", List.of("tv", "jiemu"));
    static final Map<String, String> TOPIC_TYPES = Map.of("qu", "12", "pu", "13", "video", "11");

    static void register(StubServer sv) {
        StubServer.Handler contentData = Objects.requireNonNull(sv.routes.get("contentData"), "register MusicRoutes before SearchRoutes");
        sv.routes.put("contentData", r -> {
            if (!"18".equals(r.p("modelid"))) return contentData.handle(r);
            JsonObject p = r.store.item("18", r.p("id"));
            if (p == null) return status(1, "琴人不存在");
            JsonObject d = player(r, p);
            for (String m : new String[]{"11", "12", "13", "31", "43", "46", "47", "48", "49"}) d.add("lists_" + m, r.store.page(withUsers(r, m, works(r, p, m)), 1, 6, "lists").get("lists"));
            return ok(d);
        });
        sv.route("zhengren", r -> {
            if (r.p("typeid").isEmpty()) {
                JsonArray kinds = new JsonArray();
                for (JsonElement t : r.store.list("zhengrenTypes")) {
                    JsonObject k = t.getAsJsonObject().deepCopy();
                    k.add("data", players(r, s(k, "typeid"), 1, r.num("num", 3)));
                    kinds.add(k);
                }
                return obj("error", 0, "msg", "", "data", kinds);
            }
            return ok(players(r, r.p("typeid"), r.page(), r.num("num", 20)));
        });
        sv.route("zhengrenPosition", r -> ok(page(r, select(r, "18", p -> List.of(s(p, "posids").split(",")).contains("1")).stream().map(p -> player(r, p)).collect(Collectors.toList()), "rows")));
        sv.route("zhengrenFavorite", r -> {
            List<JsonObject> fav = new ArrayList<>();
            for (String k : r.store.keys(r.needUser(), "favorites")) if (k.startsWith("18:") && r.store.item(k) != null) fav.add(0, player(r, r.store.item(k)));
            return ok(page(r, fav, "rows"));
        });
        sv.route("favoriteAdd", r -> favorite(r, true));
        sv.route("favoriteDel", r -> favorite(r, false));
        sv.route("favoriteCheck", r -> {
            List<String> fav = r.store.keys(r.user(), "favorites");
            JsonArray flags = new JsonArray();
            for (String id : r.p("id").split(",")) if (!id.isEmpty()) flags.add(fav.contains(r.p("modelid") + ":" + id) ? "1" : "0");
            return flags;
        });
        sv.route("masterclassRecord", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : select(r, "news", n -> List.of(s(n, "zhengrenids").split(",")).contains(r.p("id")))) {
                JsonObject row = web(r, n, "news-", "description");
                row.addProperty("date", s(n, "inputtime").split(" ")[0]);
                row.addProperty("time", s(n, "inputtime").substring(s(n, "inputtime").indexOf(' ') + 1));
                JsonArray zr = new JsonArray();
                for (String id : s(n, "zhengrenids").split(",")) {
                    JsonObject p = r.store.item("18", id);
                    if (p != null) zr.add(obj("id", id, "title", s(p, "title"), "thumb", s(p, "thumb"), "url", s(player(r, p), "url"), "modelid", 18));
                }
                row.add("zhengren_lists", zr);
                rows.add(row);
            }
            return ok(page(r, rows, "rows"));
        });
        sv.route("zrList", r -> {
            JsonObject p = r.store.item("18", r.p("id"));
            if (p == null) return status(1, "琴人不存在");
            JsonObject out = obj("error", 0, "msg", "");
            out.add("lists_" + r.p("modelid"), page(r, withUsers(r, r.p("modelid"), works(r, p, r.p("modelid"))), "lists").get("lists"));
            return out;
        });

        sv.route("entryIndex", r -> {
            List<JsonObject> all = topics(r, t -> true);
            List<String> letters = all.stream().map(t -> s(t, "letter")).distinct().sorted().collect(Collectors.toList());
            String current = r.p("letter").isEmpty() ? (letters.isEmpty() ? "" : letters.get(0)) : r.p("letter");
            JsonObject d = obj("current", current, "letters", letters);
            d.add("keywords", GSON.toJsonTree(all.stream().sorted(Comparator.comparingInt(t -> -CoreRoutes.toInt(s(t, "hits")))).limit(6).map(t -> s(t, "title")).collect(Collectors.toList())));
            d.add("recommend", GSON.toJsonTree(topics(r, t -> List.of(s(t, "posids").split(",")).contains("1")).stream().limit(9).collect(Collectors.toList())));
            d.add("list", GSON.toJsonTree(topics(r, t -> s(t, "letter").equals(current))));
            return ok(d);
        });
        sv.route("entryLists", r -> ok(page(r, topics(r, t -> s(t, "letter").equals(r.p("letter"))), "rows")));
        sv.route("entryPosition", r -> ok(page(r, topics(r, t -> List.of(s(t, "posids").split(",")).contains("1")), "rows")));
        sv.route("entrySearch", r -> ok(page(r, topics(r, t -> matches(t, r.p("keyword"))), "rows")));
        sv.route("entryDetail", r -> {
            JsonObject t = r.store.item("entry", r.p("id"));
            if (t == null) return status(1, "专栏不存在");
            t.addProperty("hits", String.valueOf(CoreRoutes.toInt(s(t, "hits")) + 1));
            JsonObject d = new JsonObject();
            d.add("row", web(r, t, "entry-", "content"));
            for (Map.Entry<String, String> e : TOPIC_TYPES.entrySet()) d.add(e.getKey(), r.store.page(r.store.withUsers(related(r, t, e.getValue())), 1, 3, "rows"));
            return ok(d);
        });
        sv.route("entryContentList", r -> {
            JsonObject t = r.store.item("entry", r.p("id"));
            if (t == null || !TOPIC_TYPES.containsKey(r.p("type"))) return status(1, "专栏不存在");
            return ok(page(r, r.store.withUsers(related(r, t, TOPIC_TYPES.get(r.p("type")))), "rows"));
        });

        sv.route("dictionary", r -> {
            JsonObject d = page(r, select(r, "dictionary", e -> true).stream().map(e -> web(r, e, "dict-", "description")).collect(Collectors.toList()), "lists");
            JsonArray types = new JsonArray();
            for (JsonElement t : r.store.list("dictionaryTypes")) {
                JsonObject type = t.getAsJsonObject().deepCopy();
                String text = select(r, "dictionary", e -> s(e, "typeid").equals(s(type, "typeid"))).stream().map(e -> s(e, "title") + "：" + s(e, "description")).collect(Collectors.joining("<br>"));
                type.addProperty("url", pageUrl(r, "dict-type-" + s(type, "typeid"), s(type, "name"), s(type, "description") + "<br>" + text));
                types.add(type);
            }
            d.add("types", types);
            return ok(d);
        });

        sv.route("searchWord", r -> {
            JsonObject counts = counts(r);
            List<String> words = new ArrayList<>();
            for (JsonElement w : r.store.list("hotWords")) words.add(w.getAsString());
            for (String w : counts.keySet()) if (!words.contains(w)) words.add(w);
            words.sort(Comparator.comparingInt(w -> counts.has(w) ? -counts.get(w).getAsInt() : 0));
            return obj("error", 0, "msg", "", "lists", words.subList(0, Math.min(10, words.size())));
        });
        sv.route("searchIndex", r -> {
            String kw = r.p("keyword");
            if (!kw.trim().isEmpty()) counts(r).addProperty(kw.trim(), counts(r).has(kw.trim()) ? counts(r).get(kw.trim()).getAsInt() + 1 : 1);
            JsonObject d = new JsonObject();
            d.add("search_entry", r.store.page(select(r, "dictionary", e -> matches(e, kw)).stream().map(e -> web(r, e, "dict-", "description")).collect(Collectors.toList()), 1, 3, "rows"));
            d.add("entry", r.store.page(topics(r, t -> matches(t, kw)), 1, 4, "rows"));
            d.add("zhengren", r.store.page(select(r, "18", p -> matches(p, kw)).stream().map(p -> player(r, p)).collect(Collectors.toList()), 1, 3, "rows"));
            d.add("news", r.store.page(news(r, kw), 1, 5, "rows"));
            for (String[] k : new String[][]{{"live", "43"}, {"video", "31"}, {"jiemu", "11"}, {"qudan", "46"}, {"qu", "12"}, {"pudan", "47"}, {"pu", "13"}})
                d.add(k[0], r.store.page(withUsers(r, k[1], select(r, k[1], i -> matches(i, kw))), 1, 5, "rows"));
            return ok(d);
        });
        sv.route("search", r -> {
            String kw = r.p("keyword"), type = r.p("typeid"), flag = r.p("flag");
            switch (type) {
                case "zhengren": return page(r, select(r, "18", p -> matches(p, kw)).stream().map(p -> player(r, p)).collect(Collectors.toList()), "lists");
                case "live": return page(r, r.store.withUsers(select(r, "43", i -> matches(i, kw))), "lists");
                case "member": return page(r, r.store.users.values().stream().filter(u -> s(u, "username").contains(kw)).map(u -> r.store.profile(s(u, "uid"))).collect(Collectors.toList()), "lists");
            }
            JsonObject out = new JsonObject();
            out.add("entry", r.store.page(topics(r, t -> matches(t, kw)), 1, 4, "lists"));
            List<String> keys = new ArrayList<>(SEARCH_TYPES.getOrDefault(type, List.of()));
            if (SEARCH_LISTS.containsKey(flag) && !keys.contains(flag)) keys.add(flag);
            for (String key : keys) {
                List<JsonObject> found = select(r, SEARCH_LISTS.get(key), i -> matches(i, kw) && (!key.equals("jiemu") || r.p("videoid").isEmpty() || s(i, "tvjiid").equals(r.p("videoid"))));
                out.add(key, r.store.page(withUsers(r, SEARCH_LISTS.get(key), found), key.equals(flag) ? r.page() : 1, r.num("num", 20), "lists"));
            }
            if (out.has(flag)) for (Map.Entry<String, JsonElement> e : out.getAsJsonObject(flag).entrySet()) out.add(e.getKey(), e.getValue());
            return out;
        });
        sv.route("searchLive", r -> ok(page(r, r.store.withUsers(select(r, "43", i -> matches(i, r.p("keyword")))), "rows")));
        sv.route("searchNews", r -> ok(page(r, news(r, r.p("keyword")), "rows")));
        sv.route("searchWenzhang", r -> ok(page(r, select(r, "1", i -> matches(i, r.p("keyword"))).stream().map(a -> web(r, a, "article-", "content")).collect(Collectors.toList()), "rows")));
    }

    static JsonObject page(StubServer.Req r, List<JsonObject> all, String key) { return r.store.page(all, r.page(), r.num("num", 20), key); }

    static List<JsonObject> withUsers(StubServer.Req r, String modelid, List<JsonObject> items) {
        List<JsonObject> c = r.store.withUsers(items);
        if (modelid.equals("11")) c.forEach(v -> VideoRoutes.withFiles(r, v));
        return c;
    }

    static List<JsonObject> select(StubServer.Req r, String modelid, Predicate<JsonObject> test) { return r.store.items(modelid).stream().filter(test).collect(Collectors.toList()); }

    static boolean matches(JsonObject i, String kw) { return s(i, "title").contains(kw) || s(i, "zhengren").contains(kw) || s(i, "description").contains(kw); }

    static String pageUrl(StubServer.Req r, String name, String title, String text) {
        r.store.obj("pages").add(name, obj("title", title, "text", text));
        return r.base + "/page/" + name + "?from=app";
    }

    static JsonObject web(StubServer.Req r, JsonObject item, String prefix, String textKey) {
        JsonObject c = r.store.withUser(item);
        if (s(c, "url").isEmpty()) c.addProperty("url", pageUrl(r, prefix + s(item, "id"), s(item, "title"), s(item, textKey)));
        return c;
    }

    static JsonObject player(StubServer.Req r, JsonObject p) {
        JsonObject c = web(r, p, "zhengren-", "content");
        c.addProperty("about_url", s(c, "url"));
        return c;
    }

    static JsonObject players(StubServer.Req r, String typeid, int page, int num) {
        List<JsonObject> all = select(r, "18", p -> s(p, "typeid").equals(typeid)).stream().map(p -> player(r, p)).collect(Collectors.toList());
        return r.store.page(all, page, num, "lists");
    }

    static List<JsonObject> works(StubServer.Req r, JsonObject p, String modelid) {
        switch (modelid) {
            case "43": return select(r, "43", i -> s(i, "zhengrenid").equals(s(p, "id")) || !s(p, "uid").isEmpty() && s(i, "uid").equals(s(p, "uid")));
            case "46": case "47": case "48": case "49":
                List<String> keys = works(r, p, modelid.matches("46|48") ? "12" : "13").stream().map(i -> s(i, "modelid") + ":" + s(i, "id")).collect(Collectors.toList());
                return select(r, modelid, h -> h.has("contents") && keys.stream().anyMatch(k -> h.getAsJsonArray("contents").contains(GSON.toJsonTree(k))));
            default: return select(r, modelid, i -> s(i, "zhengrenid").equals(s(p, "id")) || !s(i, "zhengren").isEmpty() && s(i, "zhengren").equals(s(p, "title")));
        }
    }

    static List<JsonObject> topics(StubServer.Req r, Predicate<JsonObject> test) {
        List<JsonObject> all = select(r, "entry", test).stream().map(t -> web(r, t, "entry-", "content")).collect(Collectors.toList());
        all.sort(Comparator.comparing((JsonObject t) -> s(t, "letter")));
        return all;
    }

    static List<JsonObject> related(StubServer.Req r, JsonObject topic, String modelid) {
        List<JsonObject> found = select(r, modelid, i -> s(i, "title").contains(s(topic, "title")));
        if (modelid.equals("11")) found.forEach(v -> VideoRoutes.withFiles(r, v));
        return found;
    }

    static List<JsonObject> news(StubServer.Req r, String kw) { return select(r, "news", n -> matches(n, kw)).stream().map(n -> web(r, n, "news-", "description")).collect(Collectors.toList()); }

    static JsonObject counts(StubServer.Req r) { return r.store.data.computeIfAbsent("searchCounts", k -> new JsonObject()).getAsJsonObject(); }

    static JsonObject favorite(StubServer.Req r, boolean add) {
        JsonObject u = r.needUser();
        String k = r.p("modelid") + ":" + r.p("id");
        if (r.store.item(k) == null) return status(1, "内容不存在");
        if (!u.has("favorites")) u.add("favorites", new JsonArray());
        JsonArray fav = u.getAsJsonArray("favorites");
        fav.remove(GSON.toJsonTree(k));
        if (add) fav.add(k);
        return status(0, add ? "收藏成功" : "已取消收藏");
    }
}
