// Routes of courses: live catalog and teachers, entering and replaying a live class, master classes, homework and replies, VOD upload.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static stubserver.Store.s;
import static stubserver.StubServer.GSON;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.status;

class CourseRoutes {
    static void register(StubServer sv) {
        sv.route("liveIndex", r -> {
            List<JsonObject> ended = lives(r, "2");
            return ok(obj("gallery", r.store.list("liveGallery"), "list0", lives(r, "0"), "list1", lives(r, "1"),
                    "list2", ended.subList(0, Math.min(10, ended.size())), "teacher_lists", teachers(r),
                    "livepkg", packages(r).stream().limit(3).collect(Collectors.toList())));
        });
        sv.route("liveIndexMore", r -> ended(r));
        sv.route("liveState", r -> ended(r));
        sv.route("liveUserInfo", r -> {
            JsonObject u = r.needUser();
            String uid = s(u, "uid");
            long count = r.store.items("43").stream().filter(l -> owns(r, l)).count();
            boolean anchor = r.store.items("43").stream().anyMatch(l -> s(l, "teacher_uid").equals(uid));
            return ok(obj("username", s(u, "username"), "avatar", s(u, "avatar"), "live_count", String.valueOf(count), "anchor", anchor ? 1 : 0));
        });
        sv.route("livePackageList", r -> ok(r.store.page(packages(r), r.page(), r.num("num", 10), "rows")));
        sv.route("liveTeacher", r -> {
            JsonObject page = r.store.page(teachers(r), r.page(), r.num("num", 20), "data");
            page.addProperty("error", 0);
            return page;
        });
        sv.route("liveHub", r -> {
            JsonObject teacher = r.store.user(r.p("teacher_uid"));
            if (teacher == null) return status(1, "老师不存在");
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject l : r.store.items("43")) if (s(l, "teacher_uid").equals(s(teacher, "uid"))) products.add(obj("id", s(l, "goodsid"), "title", s(l, "title"), "thumb", s(l, "thumb"), "typeid", "0", "live", live(r, l),
                    "price", s(l, "price"), "price2", s(l, "price2"), "price_type", "1", "is_buy", owns(r, l) ? 1 : 0, "has_coupon", s(l, "has_coupon").equals("1") ? 1 : 0,
                    "goods_tags", s(l, "goods_tags"), "live_tags", s(l, "live_tags")));
            JsonObject page = r.store.page(products, r.page(), r.num("num", 10), "lists");
            return ok(obj("title", s(teacher, "username") + "的直播课", "thumb", s(teacher, "avatar"), "url", r.base + "/page/liveHelp?from=app",
                    "total", page.get("total").getAsString(), "user", r.store.profile(s(teacher, "uid")), "lists", page.get("lists")));
        });
        sv.route("liveMy", r -> {
            String uid = s(r.needUser(), "uid");
            List<JsonObject> mine = r.store.items("43").stream().filter(l -> s(l, "teacher_uid").equals(uid)).map(l -> live(r, l)).collect(Collectors.toList());
            JsonObject page = r.store.page(mine, r.page(), r.num("num", 10), "rows");
            String[] states = {"1", "0", "2"};
            for (int i = 0; i < 3; i++) { String st = states[i]; page.addProperty("total" + i, mine.stream().filter(l -> s(l, "state").equals(st)).count()); }
            page.addProperty("help_url", r.base + "/page/liveHelp?from=app");
            return ok(page);
        });
        sv.route("checkKill", r -> {
            JsonElement kicked = r.store.obj("liveKicks").get(r.p("id"));
            boolean out = kicked != null && kicked.isJsonArray() && kicked.getAsJsonArray().contains(GSON.toJsonTree(r.p("uid")));
            return obj("status", out ? "1" : "0");
        });
        sv.route("liveCheckVersion", r -> {
            JsonObject l = r.store.item("43", r.p("id"));
            return l == null ? status(1, "直播不存在") : ok(obj("typeid", s(l, "typeid")));
        });
        sv.route("liveData", r -> {
            JsonObject l = r.store.item("43", r.p("id"));
            if (l == null) return status(1, "直播不存在");
            JsonObject d = live(r, l);
            JsonObject u = r.user();
            d.addProperty("bought", owns(r, l) ? 1 : 0);
            d.addProperty("url", r.base + "/live/" + s(l, "id") + ".html");
            d.addProperty("uuid", u == null ? "" : "guqin_" + s(u, "uid"));
            d.addProperty("userSig", u == null ? "" : LiveRoomRoutes.sig(r, s(u, "uid")));
            d.addProperty("uuidSig", s(d, "userSig"));
            d.addProperty("userRealname", u == null ? "" : s(u, "realname"));
            JsonObject room = LiveRoomRoutes.room(r);
            d.addProperty("allow_message", s(room, "allow_message"));
            d.addProperty("live_threshold", s(room, "live_threshold"));
            d.addProperty("num_in_room", room.getAsJsonArray("members").size());
            for (String k : new String[]{"stage_memberinfo", "mic_memberinfo", "is_preview"}) if (room.has(k)) d.add(k, room.get(k));
            if (!d.has("home_screen")) d.addProperty("home_screen", "0");
            d.addProperty("goods_recommend_count", 0);
            JsonObject goods = r.store.item("37", s(l, "goodsid"));
            if (goods != null) d.add("goods", goods);
            return ok(d);
        });
        sv.route("videoPlay", r -> {
            JsonObject l = r.store.item("43", r.p("id"));
            if (l == null) return status(1, "直播不存在");
            if (!owns(r, l)) return status(1, "请先购买课程");
            JsonElement tasks = r.store.obj("liveRecords").get(s(l, "id"));
            return ok(tasks == null ? new JsonArray() : tasks);
        });

        sv.route("masterclassIndex", r -> ok(obj("gallary", r.store.list("masterGallery"),
                "lists", columns(r).stream().limit(6).collect(Collectors.toList()), "tutors", tutors(r))));
        sv.route("masterTv", r -> list(r, columns(r)));
        sv.route("masterclassTutors", r -> list(r, tutors(r)));
        sv.route("masterclassTutor", r -> {
            JsonObject t = find(r, "masterTutors", r.p("id"));
            if (t == null) return status(1, "导师不存在");
            JsonObject d = tutor(r, t);
            d.add("video_lists", GSON.toJsonTree(columns(r).stream().filter(c -> taughtBy(c, s(t, "id"))).collect(Collectors.toList())));
            return ok(d);
        });
        sv.route("masterclassTvV1", r -> {
            JsonObject c = find(r, "masterColumns", r.p("id"));
            if (c == null) return status(1, "课程不存在");
            List<JsonObject> ls = lessons(r, s(c, "id"));
            return columnInfo(r, c, ls.isEmpty() ? null : ls.get(0));
        });
        sv.route("masterclassJmV1", r -> {
            JsonObject j = find(r, "masterJiemus", r.p("id"));
            if (j == null) return status(1, "课时不存在");
            return columnInfo(r, find(r, "masterColumns", s(j, "videoid")), j);
        });
        sv.route("masterclassMy", r -> {
            r.needUser();
            return list(r, columns(r).stream().filter(c -> s(c, "bought").equals("1")).collect(Collectors.toList()));
        });
        sv.route("masterclassLeaning", r -> {
            r.needUser();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : owned(r)) for (JsonObject j : lessons(r, s(c, "id"))) {
                JsonObject v = lesson(r, c, j);
                if (v.get("task_total").getAsInt() == 0 || v.get("task_done").getAsInt() == v.get("task_total").getAsInt()) continue;
                List<JsonObject> recs = records(r, s(j, "id"));
                out.add(obj("jiemu", brief(j), "video", brief(c), "task_total", v.get("task_total"), "task_done", v.get("task_done"),
                        "task_1_updatetime", recs.isEmpty() ? "" : s(recs.get(recs.size() - 1), "inputtime")));
            }
            return list(r, out);
        });
        sv.route("homework", r -> {
            r.needUser();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : owned(r)) for (JsonObject j : lessons(r, s(c, "id"))) {
                List<JsonObject> recs = records(r, s(j, "id"));
                if (recs.isEmpty()) continue;
                JsonObject hw = j.getAsJsonObject("homework");
                boolean done = passed(recs);
                if (r.p("tab").equals("1") && !done || r.p("tab").equals("2") && done) continue;
                out.add(obj("id", s(hw, "id"), "homework_id", s(hw, "id"), "jiemuid", s(j, "id"), "videoid", s(c, "id"), "jiemu", brief(j), "video", brief(c),
                        "status", done ? "1" : "0", "task_2", done ? "1" : "0", "task_2_star", bestStar(recs), "upload_total", recs.size(),
                        "comment_total", recs.stream().mapToLong(x -> replies(r, s(x, "id")).size()).sum(),
                        "task_1_updatetime", s(recs.get(recs.size() - 1), "inputtime")));
            }
            return list(r, out);
        });
        sv.route("masterclassInit", r -> {
            JsonObject u = r.needUser();
            List<String> ids = new ArrayList<>();
            for (JsonObject c : owned(r)) ids.addAll(tutorIds(c));
            boolean teacher = r.store.list("masterTutors").asList().stream().anyMatch(t -> s(t.getAsJsonObject(), "uid").equals(s(u, "uid")));
            return ok(obj("coupon_total", r.store.keys(u, "coupons").size(), "user", CoreRoutes.account(u),
                    "url", teacher ? r.base + "/page/liveHelp?from=app" : "", "goodslists", new JsonArray(),
                    "tutors", tutors(r).stream().filter(t -> ids.contains(s(t, "id"))).collect(Collectors.toList())));
        });
        sv.route("masterclassGoods", r -> {
            r.needUser();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : owned(r)) {
                JsonObject grant = grant(r, "master:" + s(c, "id"));
                String over = grant == null ? "" : s(grant, "overduedate");
                out.add(obj("id", s(c, "goodsid"), "title", s(c, "title"), "pay_time", grant == null ? "" : s(grant, "pay_time"), "overduedate", over,
                        "show_button", !over.isEmpty() && over.compareTo(LocalDate.now().toString()) < 0 ? 1 : 0));
            }
            return list(r, out);
        });
        sv.route("masterclassRecordV1", r -> {
            JsonObject u = r.needUser();
            JsonObject rec = find(r, "masterRecords", r.p("id"));
            if (rec == null || !mayRead(r, rec, u)) return status(1, "记录不存在");
            JsonObject j = find(r, "masterJiemus", s(rec, "jiemuid"));
            JsonObject hw = j.getAsJsonObject("homework");
            List<JsonObject> recs = records(r, s(j, "id"), s(rec, "uid"));
            return ok(obj("record", record(r, rec), "jiemu", brief(j),
                    "homework", obj("id", s(hw, "id"), "jiemuid", s(j, "id"), "videoid", s(j, "videoid"), "task_1", "0", "task_2", "1", "task_2_comment", s(hw, "task_2_comment")),
                    "task", obj("id", s(hw, "id"), "homework_id", s(hw, "id"), "jiemuid", s(j, "id"), "task_2", passed(recs) ? "1" : "0", "task_2_star", bestStar(recs))));
        });
        sv.route("masterclassReplyList", r -> {
            JsonObject u = r.needUser();
            JsonObject rec = find(r, "masterRecords", r.p("id"));
            if (rec == null || !mayRead(r, rec, u)) return status(1, "记录不存在");
            List<JsonObject> rows = replies(r, s(rec, "id")).stream().map(x -> {
                JsonObject y = x.deepCopy();
                y.add("user", r.store.profile(s(x, "uid")));
                return y;
            }).collect(Collectors.toList());
            return ok(r.store.page(rows, r.page(), r.num("num", 20), "rows"));
        });
        sv.route("masterclassReply", r -> {
            JsonObject u = r.needUser();
            JsonObject rec = find(r, "masterRecords", r.p("record_id"));
            if (rec == null || !mayRead(r, rec, u)) return status(1, "记录不存在");
            String text = r.p("content").trim(), picture = r.p("picture");
            if (text.isEmpty() && picture.isEmpty()) return status(1, "回复内容不能为空");
            boolean student = s(rec, "uid").equals(s(u, "uid"));
            JsonArray all = r.store.list("masterReplies");
            all.add(obj("id", String.valueOf(all.size() + 1), "record_id", s(rec, "id"), "uid", s(u, "uid"), "type", student ? 2 : 1,
                    "content_type", picture.isEmpty() ? 1 : 2, "content", text, "picture", picture, "inputtime", now()));
            r.store.data.put("masterReplies", all);
            if (!student) rec.addProperty("unread", 1);
            return status(0, "回复成功");
        });
        sv.route("readAllReply", r -> {
            JsonObject u = r.needUser();
            JsonObject rec = find(r, "masterRecords", r.p("id"));
            if (rec == null || !s(rec, "uid").equals(s(u, "uid"))) return status(1, "记录不存在");
            rec.addProperty("unread", 0);
            return status(0, "");
        });
        sv.route("attachmentVideo", r -> {
            r.needUser();
            String sign = UUID.randomUUID().toString().replace("-", "");
            JsonArray signs = r.store.list("vodSigns");
            signs.add(sign);
            r.store.data.put("vodSigns", signs);
            return obj("signature", sign);
        });
        sv.route("vodUpload", r -> {
            String body = new String(r.body, StandardCharsets.ISO_8859_1);
            int eol = body.indexOf("\r\n");
            if (!r.method.equals("POST") || eol < 0) return obj("code", 1, "message", "bad request");
            String sign = null, name = null;
            long size = -1;
            for (String part : body.split(java.util.regex.Pattern.quote(body.substring(0, eol)))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String h = part.substring(0, head), v = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                if (h.contains("name=\"signature\"")) sign = v;
                // Only the file part's length and its file name are kept, and the uploaded bytes
                // are dropped. A real video upload service stores the video itself, while here the
                // returned stream and cover URLs point at media that was never saved.
                if (h.contains("name=\"file\"")) { size = v.length(); name = h.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"); }
            }
            JsonArray signs = r.store.list("vodSigns");
            if (sign == null || !signs.contains(GSON.toJsonTree(sign))) return obj("code", 1013, "message", "签名无效");
            if (size <= 0) return obj("code", 1008, "message", "文件为空");
            signs.remove(GSON.toJsonTree(sign));
            JsonObject vod = r.store.obj("vod");
            String fileId = "up" + (vod.size() + 1);
            JsonObject stream = obj("name", "SD", "title", "标清", "url", r.base + "/media/" + fileId + ".mp4", "bitrate", 800);
            JsonArray streams = new JsonArray();
            streams.add(stream);
            vod.add(fileId, obj("title", new String(name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), "cover", r.base + "/img/vod/" + fileId + ".jpg",
                    "defaultKey", "SD", "preview", "", "frames", "", "size", size, "source", stream, "streams", streams));
            r.store.data.put("vod", vod);
            return obj("code", 0, "message", "", "data", obj("fileId", fileId));
        });
        sv.route("masterclassUpload", r -> {
            JsonObject u = r.needUser();
            JsonObject j = null;
            for (JsonElement e : r.store.list("masterJiemus")) {
                JsonElement hw = e.getAsJsonObject().get("homework");
                if (hw != null && hw.isJsonObject() && s(hw.getAsJsonObject(), "id").equals(r.p("id"))) j = e.getAsJsonObject();
            }
            if (j == null) return status(1, "作业不存在");
            JsonObject c = find(r, "masterColumns", s(j, "videoid"));
            if (!ownsColumn(r, c)) return status(1, "请先购买课程");
            JsonObject video = r.store.obj("vod").getAsJsonObject(r.p("fileid"));
            if (video == null) return status(1, "视频不存在");
            JsonArray all = r.store.list("masterRecords");
            JsonObject t = find(r, "masterTutors", tutorIds(c).isEmpty() ? "" : tutorIds(c).get(0));
            all.add(obj("id", String.valueOf(all.size() + 1), "homework_id", r.p("id"), "jiemuid", s(j, "id"), "videoid", s(c, "id"), "uid", s(u, "uid"),
                    "fileid", r.p("fileid"), "thumb", s(video, "cover"), "duration", "0", "content", r.p("content"), "status", "0", "star", "0", "comment", "",
                    "comment_inputtime", "", "content_type", 0, "assistant_uid", t == null ? "" : s(t, "uid"), "unread", 0, "inputtime", now()));
            r.store.data.put("masterRecords", all);
            return status(0, "提交成功");
        });
    }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }

    static JsonObject grant(StubServer.Req r, String key) {
        String uid = r.uid();
        JsonElement g = uid == null ? null : r.store.obj("courseGrants").get(uid);
        return g != null && g.getAsJsonObject().has(key) ? g.getAsJsonObject().getAsJsonObject(key) : null;
    }

    static boolean owns(StubServer.Req r, String key, String goodsid) {
        List<String> bought = r.store.keys(r.user(), "bought");
        return grant(r, key) != null || bought.contains(key) || !goodsid.isEmpty() && bought.contains("37:" + goodsid);
    }

    static boolean owns(StubServer.Req r, JsonObject liveItem) {
        return s(liveItem, "goodsid").isEmpty() || owns(r, "43:" + s(liveItem, "id"), s(liveItem, "goodsid"));
    }

    static JsonObject live(StubServer.Req r, JsonObject l) {
        JsonObject d = l.deepCopy();
        JsonObject teacher = r.store.profile(s(l, "teacher_uid"));
        d.add("teacher", teacher);
        d.add("teacher_info", teacher);
        d.add("user", teacher);
        d.addProperty("isbuy", owns(r, l) ? "1" : "0");
        d.addProperty("is_buy", s(d, "isbuy"));
        d.addProperty("threshold", "0");
        String stream = r.base + "/live/" + s(l, "id");
        d.add("play_urls", obj("rtmp", stream.replaceFirst("^http", "rtmp"), "flv", stream + ".flv", "m3u8", stream + ".m3u8"));
        return d;
    }

    static List<JsonObject> lives(StubServer.Req r, String state) {
        return r.store.items("43").stream().filter(l -> s(l, "state").equals(state)).map(l -> live(r, l)).collect(Collectors.toList());
    }

    static JsonObject ended(StubServer.Req r) {
        JsonObject page = r.store.page(lives(r, "2"), r.page(), 10, "data");
        page.addProperty("total", page.get("total").getAsString());
        return page;
    }

    static List<JsonObject> packages(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : r.store.items("37")) {
            if (!s(p, "typeid").equals("202")) continue;
            JsonObject d = p.deepCopy();
            List<String> names = new ArrayList<>();
            JsonArray lives = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("lives")) {
                JsonObject l = r.store.item("43", id.getAsString());
                if (l != null) lives.add(brief(l));
                String name = l == null ? "" : s(r.store.user(s(l, "teacher_uid")), "username");
                if (!name.isEmpty() && !names.contains(name)) names.add(name);
            }
            d.add("lives", lives);
            d.addProperty("lives_total", String.valueOf(p.getAsJsonArray("lives").size()));
            d.addProperty("zhengrens_str", String.join("、", names));
            d.addProperty("isbuy", owns(r, "37:" + s(p, "id"), s(p, "id")) ? "1" : "0");
            out.add(d);
        }
        return out;
    }

    static List<JsonObject> teachers(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : r.store.users.values()) {
            List<JsonObject> own = r.store.items("43").stream().filter(l -> s(l, "teacher_uid").equals(s(u, "uid"))).collect(Collectors.toList());
            if (own.isEmpty()) continue;
            JsonObject p = r.store.profile(s(u, "uid"));
            p.addProperty("live_total", own.size());
            p.addProperty("living_total", own.stream().filter(l -> s(l, "state").equals("1")).count());
            p.addProperty("will_live_total", own.stream().filter(l -> s(l, "state").equals("0")).count());
            p.add("last", live(r, own.get(0)));
            out.add(p);
        }
        return out;
    }

    static JsonObject list(StubServer.Req r, List<JsonObject> all) {
        return obj("error", 0, "msg", "", "data", r.store.page(all, r.page(), r.num("num", 10), "data").get("data"));
    }

    static JsonObject find(StubServer.Req r, String list, String id) {
        for (JsonElement e : r.store.list(list)) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    static List<String> tutorIds(JsonObject c) {
        List<String> ids = new ArrayList<>();
        if (c != null) for (JsonElement e : c.getAsJsonArray("tutors")) ids.add(e.getAsString());
        return ids;
    }

    static boolean ownsColumn(StubServer.Req r, JsonObject c) {
        return c != null && r.user() != null && owns(r, "master:" + s(c, "id"), s(c, "goodsid"));
    }

    static List<JsonObject> lessons(StubServer.Req r, String columnId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list("masterJiemus")) if (s(e.getAsJsonObject(), "videoid").equals(columnId)) out.add(e.getAsJsonObject());
        return out;
    }

    static List<JsonObject> records(StubServer.Req r, String jiemuId) {
        return records(r, jiemuId, r.uid());
    }

    static List<JsonObject> records(StubServer.Req r, String jiemuId, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list("masterRecords")) {
            JsonObject x = e.getAsJsonObject();
            if (s(x, "jiemuid").equals(jiemuId) && s(x, "uid").equals(uid)) out.add(x);
        }
        return out;
    }

    static List<JsonObject> replies(StubServer.Req r, String recordId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list("masterReplies")) if (s(e.getAsJsonObject(), "record_id").equals(recordId)) out.add(e.getAsJsonObject());
        return out;
    }

    static boolean passed(List<JsonObject> recs) { return recs.stream().anyMatch(x -> Float.parseFloat(s(x, "star")) >= 3); }

    static String bestStar(List<JsonObject> recs) {
        return String.valueOf(recs.stream().mapToDouble(x -> Float.parseFloat(s(x, "star"))).max().orElse(0));
    }

    static boolean mayRead(StubServer.Req r, JsonObject rec, JsonObject u) {
        return s(rec, "uid").equals(s(u, "uid")) || s(rec, "assistant_uid").equals(s(u, "uid"));
    }

    static List<JsonObject> owned(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list("masterColumns")) if (ownsColumn(r, e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject brief(JsonObject o) { return obj("id", s(o, "id"), "title", s(o, "title"), "thumb", s(o, "thumb")); }

    static long buyers(StubServer.Req r, JsonObject c) {
        long n = Long.parseLong(s(c, "sold"));
        for (JsonObject u : r.store.users.values()) if (r.store.keys(u, "bought").contains("37:" + s(c, "goodsid"))) n++;
        return n;
    }

    static List<JsonObject> columns(StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list("masterColumns")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject goods = r.store.item("37", s(c, "goodsid"));
            JsonArray tutors = new JsonArray(), jiemus = new JsonArray();
            for (String id : tutorIds(c)) { JsonObject t = find(r, "masterTutors", id); if (t != null) tutors.add(obj("id", id, "thumb", s(t, "thumb"), "title", s(t, "title"), "videoids", s(c, "id"))); }
            for (JsonObject j : lessons(r, s(c, "id"))) jiemus.add(obj("id", s(j, "id"), "title", s(j, "title")));
            out.add(obj("id", s(c, "id"), "title", s(c, "title"), "thumb", s(c, "thumb"), "description", s(c, "description"), "goodsid", s(c, "goodsid"),
                    "jiemus", String.valueOf(jiemus.size()), "bought", ownsColumn(r, c) ? "1" : "0", "bought_count", buyers(r, c),
                    "has_coupon", c.get("has_coupon"), "has_code_coupon", c.get("has_code_coupon"), "lock_mode", "1",
                    "goods", goods == null ? obj() : obj("id", s(goods, "id"), "title", s(goods, "title"), "price", s(goods, "price"), "price2", s(goods, "price2")),
                    "tutors", tutors, "jiemu_lists", jiemus));
        }
        return out;
    }

    static boolean taughtBy(JsonObject view, String tutorId) {
        return view.getAsJsonArray("tutors").asList().stream().anyMatch(x -> s(x.getAsJsonObject(), "id").equals(tutorId));
    }

    static JsonObject tutor(StubServer.Req r, JsonObject t) {
        List<JsonObject> cs = columns(r).stream().filter(c -> taughtBy(c, s(t, "id"))).collect(Collectors.toList());
        return obj("id", s(t, "id"), "uid", s(t, "uid"), "title", s(t, "title"), "thumb", s(t, "thumb"), "description", s(t, "description"),
                "jiemus", cs.stream().mapToInt(c -> Integer.parseInt(s(c, "jiemus"))).sum(), "buys", String.valueOf(cs.stream().mapToLong(c -> c.get("bought_count").getAsLong()).sum()),
                "videos", cs.size(), "video_num", cs.size(), "videoids", cs.stream().map(c -> s(c, "id")).collect(Collectors.joining(",")), "user", r.store.profile(s(t, "uid")));
    }

    static List<JsonObject> tutors(StubServer.Req r) {
        return r.store.list("masterTutors").asList().stream().map(t -> tutor(r, t.getAsJsonObject())).collect(Collectors.toList());
    }

    static JsonObject lesson(StubServer.Req r, JsonObject c, JsonObject j) {
        boolean owned = ownsColumn(r, c);
        JsonElement hwe = j.get("homework");
        JsonObject hw = hwe != null && hwe.isJsonObject() ? hwe.getAsJsonObject() : null;
        List<JsonObject> recs = records(r, s(j, "id"));
        boolean done = passed(recs);
        JsonArray homeworks = new JsonArray(), files = new JsonArray();
        if (hw != null) homeworks.add(obj("id", s(hw, "id"), "videoid", s(c, "id"), "jiemuid", s(j, "id"), "task_1", "0", "task_2", "1",
                "task_2_comment", s(hw, "task_2_comment"), "task_1_status", 0, "task_1_progress", 0, "task_2_status", done ? 1 : 0, "task_2_star", bestStar(recs)));
        for (JsonElement f : j.getAsJsonArray("file")) if (owned || s(f.getAsJsonObject(), "free").equals("1")) files.add(f);
        String tag = !owned ? "lock" : j.getAsJsonArray("file").size() == 0 ? "coming" : done ? "finish" : "unlock";
        return obj("id", s(j, "id"), "videoid", s(c, "id"), "catid", s(c, "id"), "title", s(j, "title"), "thumb", s(j, "thumb"), "no", s(j, "no"),
                "duration", s(j, "duration"), "goodsid", s(c, "goodsid"), "is_buy", owned ? "1" : "0", "file", files, "homeworks", homeworks,
                "homework_tasks", new JsonArray(), "lock", owned ? 0 : 1, "task_total", hw == null ? 0 : 1, "task_done", done ? 1 : 0, "item_tag", tag);
    }

    static JsonObject record(StubServer.Req r, JsonObject rec) {
        JsonObject d = rec.deepCopy();
        JsonObject teacher = r.store.profile(s(rec, "assistant_uid"));
        d.add("assistant_user", teacher);
        d.addProperty("reply_total", String.valueOf(replies(r, s(rec, "id")).size()));
        d.addProperty("unread_status", rec.has("unread") ? rec.get("unread").getAsInt() : 0);
        d.addProperty("video_fileid", s(rec, "fileid"));
        d.addProperty("video_thumb", s(rec, "thumb"));
        d.addProperty("video_status", r.store.obj("vod").has(s(rec, "fileid")) ? "1" : "0");
        return d;
    }

    static JsonObject columnInfo(StubServer.Req r, JsonObject c, JsonObject j) {
        if (c == null) return status(1, "课程不存在");
        JsonObject view = columns(r).stream().filter(x -> s(x, "id").equals(s(c, "id"))).findFirst().get();
        boolean owned = ownsColumn(r, c);
        JsonArray jiemus = new JsonArray();
        for (JsonObject l : lessons(r, s(c, "id"))) jiemus.add(lesson(r, c, l));
        List<JsonObject> recs = j == null ? new ArrayList<>() : records(r, s(j, "id"));
        return ok(obj("video", view, "jiemus", jiemus, "jiemu", j == null ? null : lesson(r, c, j), "goods_buy", owned ? "1" : "0",
                "video_status", owned ? 1 : 0, "goods_buy_count", String.valueOf(view.get("bought_count").getAsLong()),
                "tutors", tutors(r).stream().filter(t -> tutorIds(c).contains(s(t, "id"))).collect(Collectors.toList()),
                "records", recs.stream().map(x -> record(r, x)).collect(Collectors.toList())));
    }
}
