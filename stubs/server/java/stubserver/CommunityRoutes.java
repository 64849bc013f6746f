// Routes of the community: feed detail/like/publish/share/delete, follows, comments, user spaces, messages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.Store.s;
import static stubserver.StubServer.GSON;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.status;

/**
 * register binds each named route to a handler that reads request parameters and changes the JSON
 * held in the request's store in place, with counters such as likes, comments and support kept as
 * strings. addKey keeps a key list on an object free of duplicates, so a like or a support counts
 * once per user. notify appends a message for the recipient to userMessages, unless the recipient
 * is empty or is the acting user. messages filters that list by uid, type and action2 and sorts it
 * by descending message_time string; messageLists then folds each grouped action2 into one row
 * carrying its unread count. A reply to a comment lives in that comment's replylist, with the id
 * formed as the parent id, a dash and the reply's position, so the first reply to comment 7 is
 * 7-1.
 */
class CommunityRoutes {
    static final Map<String, String> SHARE_TYPES = Map.of("11", "video", "12", "song", "13", "chart", "31", "tvji", "43", "live",
            "46", "qudan", "47", "pudan", "48", "diantai", "49", "zhuanlan", "1", "news");

    static void register(StubServer sv) {
        sv.route("feedInit", r -> {
            JsonObject f = r.store.item("feed", r.p("id"));
            if (f == null) return status(1, "动态不存在或已删除");
            return ok(withFollow(r, f));
        });
        sv.route("feedLike", r -> {
            JsonObject u = r.needUser(), f = r.store.item("feed", r.p("id"));
            if (f == null) return status(1, "动态不存在或已删除");
            if (addKey(f, "likers", s(u, "uid"))) {
                f.addProperty("likes", String.valueOf(num(f, "likes") + 1));
                notify(r, s(f, "uid"), u, "feed_support", "support", "赞了你的动态", obj("id", s(f, "id"), "content", s(f, "content")));
            }
            return status(0, "");
        });
        sv.route("feedDelete", r -> {
            JsonObject u = r.needUser(), f = r.store.item("feed", r.p("id"));
            if (f == null || !s(f, "uid").equals(s(u, "uid"))) return status(1, "只能删除自己的动态");
            r.store.items.remove("feed:" + s(f, "id"));
            return status(0, "删除成功");
        });
        sv.route("publishDynamic", r -> {
            JsonObject u = r.needUser();
            JsonArray pics = new JsonArray();
            for (int i = 0; r.params.containsKey("picture[" + i + "]"); i++) pics.add(r.p("picture[" + i + "]"));
            if (r.p("content").trim().isEmpty() && pics.size() == 0) return status(1, "内容不能为空");
            r.store.put(feed(u, "feed", "发布了动态", r.p("content"), obj("pic", pics)));
            return status(0, "发布成功");
        });
        sv.route("share", r -> {
            JsonObject u = r.needUser(), data;
            String type;
            if (!r.p("modelid").isEmpty()) {
                JsonObject item = r.store.item(r.p("modelid"), r.p("id"));
                if (item == null) return status(1, "分享的内容不存在");
                data = r.store.withUser(item);
                type = "share_" + SHARE_TYPES.getOrDefault(r.p("modelid"), "url");
            } else {
                if (r.p("url").isEmpty()) return status(1, "分享的链接为空");
                data = obj("title", r.p("title"), "thumb", r.p("thumb"), "url", r.p("url"));
                type = "share_url";
            }
            r.store.put(feed(u, type, "转发了", r.p("content"), data));
            return status(0, "转发成功");
        });
        sv.route("followAdd", r -> follow(r, true));
        sv.route("followDel", r -> follow(r, false));
        sv.route("followCheck", r -> {
            List<String> follows = r.store.keys(r.user(), "follows");
            JsonArray flags = new JsonArray();
            for (String id : r.p("followid").split(",")) if (!id.isEmpty()) flags.add(follows.contains(id) ? 1 : 0);
            return flags;
        });
        sv.route("followList", r -> {
            String uid = r.p("space_uid");
            List<String> ids = "fans".equals(r.p("relate"))
                    ? r.store.users.values().stream().filter(x -> r.store.keys(x, "follows").contains(uid)).map(x -> s(x, "uid")).collect(Collectors.toList())
                    : r.store.keys(r.store.user(uid), "follows");
            return persons(r, ids);
        });
        sv.route("musician", r -> persons(r, r.store.users.values().stream().filter(x -> s(x, "musician").equals("1")).map(x -> s(x, "uid")).collect(Collectors.toList())));
        sv.route("setBlackname", r -> {
            JsonObject u = r.needUser();
            String uid = r.p("forbidden_uid");
            if (r.store.user(uid) == null) return status(1, "用户不存在");
            if ("1".equals(r.p("forbidden"))) { addKey(u, "blocks", uid); return status(0, "已屏蔽"); }
            u.add("blocks", GSON.toJsonTree(r.store.keys(u, "blocks").stream().filter(k -> !k.equals(uid)).collect(Collectors.toList())));
            return status(0, "已取消屏蔽");
        });
        sv.route("commentLists", r -> {
            List<JsonObject> all = comments(r, r.p("commentid"));
            int num = r.num("num", 20);
            JsonObject page = r.store.page(all.stream().map(c -> comment(r, c)).collect(Collectors.toList()), r.page(), num, "data");
            page.addProperty("page", String.valueOf(r.page()));
            page.addProperty("pages", String.valueOf((all.size() + num - 1) / num));
            page.add("wonderful", GSON.toJsonTree(r.page() > 1 ? List.of() : all.stream().filter(c -> num(c, "support") >= 10)
                    .sorted(Comparator.comparingInt((JsonObject c) -> num(c, "support")).reversed()).limit(3).map(c -> comment(r, c)).collect(Collectors.toList())));
            return page;
        });
        sv.route("commentPost", r -> {
            JsonObject u = r.needUser();
            String content = r.p("content").trim(), target = r.p("commentid");
            if (content.isEmpty()) return status(1, "评论内容不能为空");
            if (!r.p("id").isEmpty()) {
                JsonObject c = commentById(r, r.p("id"));
                if (c == null) return status(1, "评论不存在");
                if (!c.has("replylist")) c.add("replylist", new JsonArray());
                c.getAsJsonArray("replylist").add(obj("id", s(c, "id") + "-" + (c.getAsJsonArray("replylist").size() + 1),
                        "uid", s(u, "uid"), "content", content));
                notify(r, s(c, "uid"), u, s(c, "commentid").startsWith("feed-") ? "feed_comment_reply" : "comment_reply", "comment", "回复了你的评论",
                        obj("id", s(c, "commentid").replaceFirst("^feed-", ""), "content", content));
                return status(0, "回复成功");
            }
            JsonObject c = obj("id", String.valueOf(nextId(r.store.list("comments"), "id")), "commentid", target, "uid", s(u, "uid"), "content", content,
                    "support", "0", "time", now(), "replylist", new JsonArray());
            r.store.data.computeIfAbsent("comments", k -> new JsonArray()).getAsJsonArray().add(c);
            if (target.startsWith("feed-")) {
                JsonObject f = r.store.item("feed", target.substring(5));
                if (f != null) {
                    f.addProperty("comments", String.valueOf(num(f, "comments") + 1));
                    notify(r, s(f, "uid"), u, "comment_feed", "comment", "评论了你的动态", obj("id", s(f, "id"), "content", content));
                }
            }
            return status(0, "评论成功");
        });
        sv.route("commentDelete", r -> {
            JsonObject u = r.needUser(), c = commentById(r, r.p("id"));
            if (c == null) for (JsonElement e : r.store.list("comments")) {
                JsonArray replies = e.getAsJsonObject().getAsJsonArray("replylist");
                if (replies != null) for (JsonElement x : replies)
                    if (s(x.getAsJsonObject(), "id").equals(r.p("id")) && s(x.getAsJsonObject(), "uid").equals(s(u, "uid"))) { replies.remove(x); return status(0, "删除成功"); }
            }
            if (c == null || !s(c, "uid").equals(s(u, "uid"))) return status(1, "只能删除自己的评论");
            r.store.list("comments").remove(c);
            JsonObject f = s(c, "commentid").startsWith("feed-") ? r.store.item("feed", s(c, "commentid").substring(5)) : null;
            if (f != null) f.addProperty("comments", String.valueOf(Math.max(0, num(f, "comments") - 1)));
            return status(0, "删除成功");
        });
        sv.route("commentSupport", r -> {
            JsonObject u = r.needUser(), c = commentById(r, r.p("id"));
            if (c == null) return status(1, "评论不存在");
            if (addKey(c, "supporters", s(u, "uid"))) c.addProperty("support", String.valueOf(num(c, "support") + 1));
            return status(0, "");
        });
        sv.route("spaceIndex", r -> {
            String uid = r.p("space_uid");
            if (r.store.user(uid) == null) return status(1, "用户不存在");
            JsonObject space = obj("member", member(r, uid), "forbidden", r.store.keys(r.user(), "blocks").contains(uid) ? 1 : 0,
                    "live", opus(r, uid, "43", 1, 3), "tv", opus(r, uid, "31", 1, 4), "diantai", opus(r, uid, "48", 1, 3),
                    "wenzhang", opus(r, uid, "1", 1, 3), "zhuanlan", opus(r, uid, "49", 1, 3));
            if (r.store.obj("spaceOrgs").has(uid)) space.add("org", r.store.obj("spaceOrgs").get(uid));
            return ok(space);
        });
        sv.route("spaceVideo", r -> ok(obj("tv", opus(r, r.p("space_uid"), "31", r.page(), r.num("num", 20)),
                "live", opus(r, r.p("space_uid"), "43", 1, 20))));
        sv.route("spaceScore", r -> ok(opus(r, r.p("space_uid"), "49", r.page(), r.num("num", 20))));
        sv.route("spaceSong", r -> ok(opus(r, r.p("space_uid"), "48", r.page(), r.num("num", 20))));
        sv.route("spaceArticle", r -> ok(opus(r, r.p("space_uid"), "1", r.page(), r.num("num", 20))));
        sv.route("their", r -> {
            String uid = r.p("space_uid"), modelid = r.p("modelid");
            JsonArray categories = new JsonArray();
            JsonElement cats = r.store.obj("mineCategories").get(modelid);
            if (cats != null) for (JsonElement e : cats.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                if (!uid.equals(r.uid()) && "history".equals(s(c, "action"))) continue;
                if (!uid.equals(r.uid())) c.addProperty("title", s(c, "title").replace("我的", "TA的"));
                c.addProperty("num", String.valueOf("favorite".equals(s(c, "action")) ? r.store.count(r.store.user(uid), "favorites", s(c, "modelid")) : r.store.count(uid, s(c, "modelid"))));
                categories.add(c);
            }
            JsonObject out = r.store.page(mine(r, uid, modelid), r.page(), r.num("num", 20), "lists");
            out.add("category", categories);
            return out;
        });
        sv.route("messageLists", r -> {
            JsonObject u = r.needUser();
            List<JsonObject> mine = messages(r, s(u, "uid"), r.p("type"), null), rows = new ArrayList<>();
            List<String> grouped = new ArrayList<>();
            for (JsonObject m : mine) {
                String a2 = s(m, "action2");
                if (!isGroup(a2)) { rows.add(m); continue; }
                if (grouped.contains(a2)) continue;
                grouped.add(a2);
                JsonObject head = m.deepCopy();
                head.addProperty("unread", String.valueOf(mine.stream().filter(x -> s(x, "action2").equals(a2) && s(x, "status").equals("1")).count()));
                rows.add(head);
            }
            JsonObject out = r.store.page(rows, r.page(), r.num("num", 20), "data");
            out.addProperty("num1", String.valueOf(unread(r, s(u, "uid"), "1")));
            out.addProperty("num2", String.valueOf(unread(r, s(u, "uid"), "2")));
            return out;
        });
        sv.route("messageListsExpand", r -> {
            List<JsonObject> rows = messages(r, s(r.needUser(), "uid"), null, r.p("action"));
            return obj("total", String.valueOf(rows.size()), "data", GSON.toJsonTree(rows));
        });
        sv.route("setRead", r -> {
            List<String> ids = List.of(r.p("messageid").split(","));
            for (JsonObject m : messages(r, s(r.needUser(), "uid"), null, null)) if (ids.contains(s(m, "messageid"))) m.addProperty("status", "2");
            return status(0, "");
        });
        sv.route("setReadAll", r -> {
            for (JsonObject m : messages(r, s(r.needUser(), "uid"), r.p("type"), r.p("action"))) m.addProperty("status", "2");
            return status(0, "");
        });
        sv.route("deleteAllMessages", r -> {
            r.store.list("userMessages").asList().removeAll(messages(r, s(r.needUser(), "uid"), r.p("type"), r.p("action")));
            return status(0, "");
        });
        sv.route("messageDelete", r -> {
            List<String> ids = List.of(r.p("messageid").split(","));
            r.store.list("userMessages").asList().removeAll(messages(r, s(r.needUser(), "uid"), null, null).stream()
                    .filter(m -> ids.contains(s(m, "messageid"))).collect(Collectors.toList()));
            return status(0, "");
        });
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()); }

    static int num(JsonObject o, String key) { return CoreRoutes.toInt(s(o, key)); }

    static int nextId(JsonArray list, String key) {
        int max = 0;
        for (JsonElement e : list) max = Math.max(max, num(e.getAsJsonObject(), key));
        return max + 1;
    }

    static boolean addKey(JsonObject o, String list, String key) {
        if (!o.has(list)) o.add(list, new JsonArray());
        for (JsonElement e : o.getAsJsonArray(list)) if (e.getAsString().equals(key)) return false;
        o.getAsJsonArray(list).add(key);
        return true;
    }

    static JsonObject feed(JsonObject u, String type, String title, String content, JsonObject data) {
        return obj("modelid", "feed", "type", type, "type_title", title, "content", content, "uid", s(u, "uid"), "likes", "0", "comments", "0",
                "time", now(), "inputtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()), "data", data);
    }

    static JsonObject withFollow(StubServer.Req r, JsonObject f) {
        JsonObject d = r.store.withUser(f);
        d.addProperty("is_follow", r.store.keys(r.user(), "follows").contains(s(f, "uid")) ? 1 : 0);
        return d;
    }

    static JsonObject follow(StubServer.Req r, boolean add) {
        JsonObject u = r.needUser();
        String id = r.p("followid");
        if (r.store.user(id) == null) return status(1, "用户不存在");
        if (id.equals(s(u, "uid"))) return status(1, "不能关注自己");
        List<String> follows = r.store.keys(u, "follows");
        if (add && !follows.contains(id)) { follows.add(id); notify(r, id, u, "follow", "follow", "关注了你", null); }
        if (!add) follows.remove(id);
        u.add("follows", GSON.toJsonTree(follows));
        return obj("error", 0, "msg", add ? "关注成功" : "已取消关注", "fans", String.valueOf(r.store.fans(id)));
    }

    static JsonObject persons(StubServer.Req r, List<String> uids) {
        List<String> follows = r.store.keys(r.user(), "follows");
        List<JsonObject> people = new ArrayList<>();
        for (String uid : uids) {
            JsonObject p = r.store.profile(uid);
            p.addProperty("is_follow", follows.contains(uid) ? 1 : 0);
            people.add(p);
        }
        return r.store.page(people, r.page(), r.num("num", 20), "lists");
    }

    static JsonObject member(StubServer.Req r, String uid) {
        JsonObject m = r.store.profile(uid), u = r.store.user(uid);
        m.add("identity", u.has("identity") ? u.get("identity") : new JsonArray());
        m.addProperty("url", r.base + "/page/space?uid=" + uid);
        m.addProperty("is_follow", r.store.keys(r.user(), "follows").contains(uid) ? 1 : 0);
        return m;
    }

    static List<JsonObject> mine(StubServer.Req r, String uid, String modelid) {
        List<JsonObject> out = MusicRoutes.cards(r, r.store.items(modelid).stream().filter(i -> s(i, "uid").equals(uid)).collect(Collectors.toList()));
        for (JsonObject c : out) if (c.has("qupus")) c.add("charts", c.get("qupus"));
        return out;
    }

    static JsonObject opus(StubServer.Req r, String uid, String modelid, int page, int num) {
        return r.store.page(mine(r, uid, modelid), page, num, "lists");
    }

    static List<JsonObject> comments(StubServer.Req r, String target) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list("comments")) if (s(e.getAsJsonObject(), "commentid").equals(target)) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparing((JsonObject c) -> s(c, "time")).reversed());
        return out;
    }

    static JsonObject commentById(StubServer.Req r, String id) {
        for (JsonElement e : r.store.list("comments")) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject comment(StubServer.Req r, JsonObject c) {
        JsonArray replies = new JsonArray();
        if (c.has("replylist")) for (JsonElement e : c.getAsJsonArray("replylist")) {
            JsonObject rep = e.getAsJsonObject(), user = r.store.profile(s(rep, "uid"));
            replies.add(obj("id", s(rep, "id"), "username", s(user, "username"), "content", s(rep, "content"), "user", user));
        }
        return obj("id", s(c, "id"), "user", r.store.profile(s(c, "uid")), "frendly_time", s(c, "time"), "content", s(c, "content"),
                "support", s(c, "support"), "replylist", replies);
    }

    static boolean isGroup(String action2) {
        return List.of("favorite-1", "favorite-2", "comment", "coupon", "support", "buy", "approval", "pointlevel").contains(action2);
    }

    static List<JsonObject> messages(StubServer.Req r, String uid, String type, String action2) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list("userMessages")) {
            JsonObject m = e.getAsJsonObject();
            if (s(m, "uid").equals(uid) && (type == null || type.isEmpty() || s(m, "type").equals(type))
                    && (action2 == null || action2.isEmpty() || s(m, "action2").equals(action2))) out.add(m);
        }
        out.sort(Comparator.comparing((JsonObject m) -> s(m, "message_time")).reversed());
        return out;
    }

    static long unread(StubServer.Req r, String uid, String type) {
        return messages(r, uid, type, null).stream().filter(m -> s(m, "status").equals("1")).count();
    }

    static void notify(StubServer.Req r, String to, JsonObject from, String action, String action2, String subject, JsonObject about) {
        if (to.isEmpty() || to.equals(s(from, "uid"))) return;
        JsonArray list = r.store.data.computeIfAbsent("userMessages", k -> new JsonArray()).getAsJsonArray();
        JsonObject content = obj("login_user", r.store.profile(s(from, "uid")));
        if (about != null) for (String k : new String[]{"id", "modelid", "title", "thumb", "content"}) if (about.has(k)) content.add(k, about.get(k));
        list.add(obj("messageid", String.valueOf(nextId(list, "messageid")), "uid", to, "type", "1", "action", action, "action2", action2,
                "status", "1", "unread", "1", "message_time", now(), "subject", subject, "content", content));
    }
}
