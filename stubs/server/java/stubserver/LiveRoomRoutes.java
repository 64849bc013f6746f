// Routes of the live room: IM signature, chat history, room members and moderation (mute, kick, allow chat, threshold), recommended products, stage state, courseware, real name.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static stubserver.Store.s;
import static stubserver.StubServer.GSON;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.status;

class LiveRoomRoutes {
    static void register(StubServer sv) {
        sv.route("userSig", r -> obj("usersig", sig(r, s(r.needUser(), "uid"))));
        sv.route("liveMessageList", r -> {
            JsonObject live = r.store.item("43", r.p("id"));
            if (live == null) return status(1, "直播不存在");
            boolean hosts = r.p("type").equals("2") || r.p("type").equals("4"), desc = r.p("order_type").equals("desc");
            long mid = CoreRoutes.toInt(r.p("mid"));
            List<JsonObject> out = new ArrayList<>();
            JsonElement all = named(r, "liveMessages").get(r.p("id"));
            if (all != null) for (JsonElement e : all.getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                long id = CoreRoutes.toInt(s(m, "id"));
                if (hosts && !s(m, "uid").equals(s(live, "admin_uid")) && !s(m, "uid").equals(s(live, "teacher_uid"))) continue;
                if (mid > 0 && (desc ? id >= mid : id <= mid)) continue;
                JsonObject p = r.store.profile(s(m, "uid")), d = m.deepCopy();
                d.addProperty("username", s(p, "username"));
                d.addProperty("avatar", s(p, "avatar"));
                out.add(d);
            }
            Comparator<JsonObject> byId = Comparator.comparingInt(m -> CoreRoutes.toInt(s(m, "id")));
            out.sort(desc ? byId.reversed() : byId);
            return ok(out.stream().limit(r.num("num", 20)).collect(Collectors.toList()));
        });
        sv.route("speechState", r -> {
            r.needUser();
            JsonObject room = room(r);
            if (room == null) return status(1, "直播不存在");
            JsonObject muted = room.getAsJsonObject("muted");
            if (!r.p("uid").isEmpty()) {
                if (r.store.user(r.p("uid")) == null) return status(1, "未知的用户");
                return obj("error", 0, "msg", "", "speech", muted.has(r.p("uid")) ? "1" : "0");
            }
            JsonArray list = new JsonArray();
            for (JsonElement uid : room.getAsJsonArray("members")) {
                JsonObject p = r.store.profile(uid.getAsString());
                p.addProperty("speech", muted.has(uid.getAsString()) ? "1" : "0");
                list.add(obj("flag", muted.has(uid.getAsString()) ? s(muted, uid.getAsString()) : "0", "user", p));
            }
            return ok(obj("MemberList", list, "MemberNum", String.valueOf(list.size())));
        });
        sv.route("liveShutup", r -> {
            JsonObject room = adminRoom(r);
            if (room == null) return status(1, "无权操作");
            mute(room, r.p("uid"), !r.p("second").equals("0"), "0");
            return status(0, "操作成功");
        });
        sv.route("liveShutupFlag", r -> {
            JsonObject room = adminRoom(r);
            if (room == null) return status(1, "无权操作");
            for (String uid : r.p("uid").split(",")) if (!uid.isEmpty()) mute(room, uid, !r.p("second").equals("0"), "1");
            return status(0, "操作成功");
        });
        sv.route("liveAllowMessage", r -> {
            JsonObject room = adminRoom(r);
            if (room == null) return status(1, "无权操作");
            room.addProperty("allow_message", r.p("state").equals("0") ? "0" : "1");
            return status(0, "设置成功");
        });
        sv.route("liveKick", r -> {
            JsonObject room = adminRoom(r);
            if (room == null) return status(1, "无权操作");
            String uid = r.p("uid");
            if (r.store.user(uid) == null) return status(1, "未知的用户");
            JsonObject kicks = named(r, "liveKicks");
            if (!kicks.has(r.p("id"))) kicks.add(r.p("id"), new JsonArray());
            JsonArray out = kicks.getAsJsonArray(r.p("id"));
            out.remove(GSON.toJsonTree(uid));
            if (!r.p("status").equals("0")) {
                out.add(uid);
                room.getAsJsonArray("members").remove(GSON.toJsonTree(uid));
            }
            return status(0, "操作成功");
        });
        sv.route("liveKillLists", r -> {
            if (adminRoom(r) == null) return status(1, "无权操作");
            List<JsonObject> out = new ArrayList<>();
            JsonElement kicked = named(r, "liveKicks").get(r.p("id"));
            if (kicked != null) for (JsonElement uid : kicked.getAsJsonArray()) out.add(r.store.profile(uid.getAsString()));
            return ok(out);
        });
        sv.route("liveDataStats", r -> {
            JsonObject room = adminRoom(r);
            if (room == null) return status(1, "无权操作");
            return ok(obj("live_threshold", s(room, "live_threshold")));
        });
        sv.route("publicLiveRecommend", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : r.store.list("liveRecommends")) {
                JsonObject rec = e.getAsJsonObject();
                if (!s(rec, "liveid").equals(r.p("id")) || !r.p("all").equals("1") && !s(rec, "status").equals("1")) continue;
                JsonObject d = rec.deepCopy();
                JsonObject goods = r.store.item("37", s(rec, "goodsid"));
                if (goods != null) {
                    d.add("goods", goods.deepCopy());
                    d.getAsJsonObject("goods").remove("lives");
                }
                rows.add(d);
            }
            return obj("error", 0, "msg", "", "rows", rows);
        });
        sv.route("setLiveRecommendStatus", r -> {
            JsonObject rec = recommend(r);
            if (rec == null) return status(1, "无权操作");
            rec.addProperty("status", r.p("status").equals("1") ? "1" : "0");
            return status(0, "操作成功");
        });
        sv.route("setLiveRecommend", r -> {
            JsonObject rec = recommend(r);
            if (rec == null) return status(1, "无权操作");
            for (JsonElement e : r.store.list("liveRecommends"))
                if (s(e.getAsJsonObject(), "liveid").equals(s(rec, "liveid"))) e.getAsJsonObject().addProperty("is_recommend", e == rec ? "1" : "0");
            return status(0, "推荐成功");
        });
        sv.route("liveStage", r -> {
            JsonObject room = room(r);
            if (room == null) return status(1, "直播不存在");
            return ok(obj("is_preview", room.has("is_preview") ? room.get("is_preview") : GSON.toJsonTree(0),
                    "stage_memberinfo", room.get("stage_memberinfo"), "mic_memberinfo", room.get("mic_memberinfo")));
        });
        sv.route("checkCourseware", r -> {
            JsonObject live = r.store.item("43", r.p("id"));
            return live != null && !s(live, "courseware").isEmpty() ? status(0, "") : status(1, "暂无课件");
        });
        sv.route("liveGoods", r -> {
            JsonElement info = named(r, "liveGoodsInfo").get(r.p("id"));
            return info == null ? status(1, "课程不存在") : ok(info);
        });
        sv.route("saveRealname", r -> {
            JsonObject u = r.needUser();
            if (!r.p("realname").matches("[\\u4e00-\\u9fa5]{2,6}")) return status(1, "请输入2~6个汉字");
            u.addProperty("realname", r.p("realname"));
            return status(0, "提交成功");
        });
    }

    static JsonObject named(StubServer.Req r, String key) {
        return r.store.data.computeIfAbsent(key, k -> new JsonObject()).getAsJsonObject();
    }

    static String sig(StubServer.Req r, String uid) {
        JsonObject sigs = named(r, "imSigs");
        if (!sigs.has(uid)) sigs.addProperty(uid, UUID.randomUUID().toString().replace("-", ""));
        return s(sigs, uid);
    }

    static JsonObject room(StubServer.Req r) {
        if (r.store.item("43", r.p("id")) == null) return null;
        JsonObject rooms = named(r, "liveRooms");
        if (!rooms.has(r.p("id"))) rooms.add(r.p("id"), obj("members", new JsonArray(), "allow_message", "1", "live_threshold", "0"));
        JsonObject room = rooms.getAsJsonObject(r.p("id"));
        if (!room.has("muted")) room.add("muted", new JsonObject());
        return room;
    }

    static boolean admin(StubServer.Req r, String liveId) {
        JsonObject live = r.store.item("43", liveId), u = r.user();
        return live != null && u != null && (s(u, "uid").equals(s(live, "admin_uid")) || s(u, "uid").equals(s(live, "teacher_uid")));
    }

    static JsonObject adminRoom(StubServer.Req r) {
        return admin(r, r.p("id")) ? room(r) : null;
    }

    static void mute(JsonObject room, String uid, boolean on, String flag) {
        JsonObject muted = room.getAsJsonObject("muted");
        if (on) muted.addProperty(uid, flag);
        else muted.remove(uid);
    }

    static JsonObject recommend(StubServer.Req r) {
        for (JsonElement e : r.store.list("liveRecommends"))
            if (s(e.getAsJsonObject(), "id").equals(r.p("id"))) return admin(r, s(e.getAsJsonObject(), "liveid")) ? e.getAsJsonObject() : null;
        return null;
    }
}
