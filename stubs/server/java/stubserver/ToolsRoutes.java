// Routes of tools, Me, tasks and sharing: tuner presets, task detail/claim/progress/screenshot, promotion posters, QR images, share hooks.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import static stubserver.Store.s;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.status;

class ToolsRoutes {
    static void register(StubServer sv) {
        sv.route("tunerInit", r -> {
            JsonObject t = r.store.obj("tuner"), u = r.user();
            boolean paid = r.store.keys(u, "bought").contains("tuner");
            return ok(obj("name", s(t, "name"), "login", s(t, "login_required"), "login_msg", s(t, "login_msg"),
                    "pay", "1".equals(s(t, "pay_required")) && !paid ? "1" : "0", "pay_title", s(t, "pay_title"), "pay_msg", s(t, "pay_msg"), "pay_url", s(t, "pay_url"),
                    "update", CoreRoutes.compare(s(t, "min_version"), r.p("version")) > 0 ? "1" : "0", "update_msg", s(t, "update_msg"), "help_url", s(t, "help_url")));
        });
        sv.route("musicModeLists", r -> {
            List<JsonObject> modes = new ArrayList<>();
            for (JsonElement e : r.store.list("musicModes"))
                if (r.p("typeid").isEmpty() || s(e.getAsJsonObject(), "typeid").equals(r.p("typeid"))) modes.add(mode(r, e.getAsJsonObject()));
            return ok(r.store.page(modes, r.page(), r.num("num", 20), "rows"));
        });
        sv.route("musicModePositions", r -> ok(r.store.page(positions(r, ""), r.page(), r.num("num", 20), "rows")));
        sv.route("musicModeSearch", r -> {
            if (r.p("keyword").trim().isEmpty()) return status(1, "请输入关键字");
            return ok(r.store.page(positions(r, r.p("keyword").trim()), r.page(), r.num("num", 20), "rows"));
        });
        sv.route("musicModeData", r -> {
            JsonObject m = findMode(r, r.p("id"));
            return m == null ? status(1, "调式不存在") : ok(obj("row", mode(r, m)));
        });
        sv.route("tasksShow", r -> {
            JsonObject u = r.needUser(), t = task(r, r.p("id"));
            if (t == null) return status(1, "任务不存在");
            JsonObject info = null;
            for (JsonElement e : r.store.list("taskSubmissions")) {
                JsonObject sub = e.getAsJsonObject();
                if (s(sub, "taskid").equals(s(t, "id")) && s(sub, "uid").equals(s(u, "uid"))) info = sub;
            }
            return ok(obj("task", t, "info", info == null ? JsonNull.INSTANCE : info));
        });
        sv.route("uploadScreen", r -> {
            JsonObject u = r.needUser(), t = task(r, r.p("taskid"));
            if (t == null || !"3".equals(s(t, "type"))) return status(1, "任务不存在");
            if (r.p("picture").isEmpty()) return status(1, "请上传截图");
            JsonObject sub = null;
            for (JsonElement e : r.store.list("taskSubmissions"))
                if (s(e.getAsJsonObject(), "id").equals(r.p("id")) && s(e.getAsJsonObject(), "uid").equals(s(u, "uid"))) sub = e.getAsJsonObject();
            if (sub == null) {
                if (!r.store.data.containsKey("taskSubmissions")) r.store.data.put("taskSubmissions", new JsonArray());
                sub = obj("id", String.valueOf(r.store.list("taskSubmissions").size() + 1), "taskid", s(t, "id"), "uid", s(u, "uid"));
                r.store.list("taskSubmissions").add(sub);
            }
            sub.add("data", obj("picture", r.p("picture")));
            sub.addProperty("status", "0");
            sub.addProperty("deny_reason", "");
            return status(0, "提交成功");
        });
        sv.route("tasksDoing", r -> {
            r.needUser();
            JsonObject t = task(r, r.p("taskid"));
            if (t == null) return status(1, "任务不存在");
            if (num(t, "user_status") == 0) {
                t.addProperty("user_num", num(t, "user_num") + 1);
                if (num(t, "user_num") >= num(t, "total")) t.addProperty("user_status", 1);
            }
            return status(0, "");
        });
        sv.route("tasksReceive", r -> {
            JsonObject u = r.needUser(), t = task(r, r.p("taskid"));
            if (t == null) return status(1, "任务不存在");
            if (num(t, "user_status") == 2) return status(1, "积分已领取");
            if (num(t, "user_status") != 1) return status(1, "任务尚未完成");
            t.addProperty("user_status", 2);
            u.addProperty("point", String.valueOf(num(u, "point") + num(t, "point")));
            return status(0, "领取成功");
        });
        sv.route("tasksReceiveLists", r -> {
            r.needUser();
            List<JsonObject> done = new ArrayList<>();
            for (JsonElement e : r.store.list("tasks")) if (num(e.getAsJsonObject(), "user_status") > 0) done.add(e.getAsJsonObject());
            return ok(r.store.page(done, r.page(), r.num("num", 100), "rows"));
        });
        sv.route("promotionData", r -> {
            JsonObject p = r.store.obj("promotions").getAsJsonObject(r.p("id"));
            return p == null ? status(1, "活动不存在") : ok(p);
        });
        sv.route("qrcodeTest", r -> {
            String key = r.p("key");
            return key.startsWith(r.base + "/") && key.toLowerCase().matches(".*\\.(jpe?g|png)$") ? ok(obj("url", key)) : status(1, "未能识别二维码");
        });
        sv.route("qrcode", r -> r.p("url").isEmpty() ? status(1, "缺少二维码内容") : qr(r.p("url")));
        sv.route("shareHook", r -> {
            JsonObject u = r.needUser();
            String today = LocalDate.now().toString();
            int value = today.equals(s(u, "shareHookDay")) ? 0 : num(r.store.obj("shareHook"), "point");
            u.addProperty("shareHookDay", today);
            u.addProperty("point", String.valueOf(num(u, "point") + value));
            return obj("error", "0", "msg", "", "data", obj("extra_hook", obj("point", obj("value", value))));
        });
        sv.route("isLike", r -> {
            JsonObject item = r.store.item(r.p("modelid"), r.p("id"));
            JsonArray lists = new JsonArray();
            if (item != null) lists.add(s(item, "price").matches("(0(\\.0*)?)?") ? "1" : "2");
            return obj("error", "0", "msg", "", "lists", lists);
        });
        sv.route("qnsToken", r -> ok(obj("token", r.store.login(s(r.needUser(), "uid")))));
    }

    static int num(JsonObject o, String key) { return CoreRoutes.toInt(s(o, key)); }

    static JsonObject task(StubServer.Req r, String id) {
        for (JsonElement e : r.store.list("tasks")) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject findMode(StubServer.Req r, String id) {
        for (JsonElement e : r.store.list("musicModes")) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject mode(StubServer.Req r, JsonObject m) {
        JsonObject out = m.deepCopy();
        out.addProperty("is_buy", r.store.keys(r.user(), "bought").contains("mode:" + s(m, "id")) ? "1" : "0");
        return out;
    }

    static List<JsonObject> positions(StubServer.Req r, String keyword) {
        return r.store.list("musicModePositions").asList().stream().map(JsonElement::getAsJsonObject).filter(p -> {
            JsonObject m = findMode(r, s(p, "mmodeid"));
            return m != null && (keyword.isEmpty() || s(p, "title").contains(keyword) || s(m, "title").contains(keyword) || s(m, "alias").contains(keyword));
        }).map(p -> {
            JsonObject out = p.deepCopy();
            out.add("music_mode", mode(r, findMode(r, s(p, "mmodeid"))));
            return out;
        }).collect(Collectors.toList());
    }

    /**
     * In this stub the PNG only looks like a QR code, unlike a real QR encoder, whose output a
     * scanner can read back to the text. It is a 21-by-21 module grid at 8 pixels per module, so
     * 168 by 168 pixels. Only the three 7-by-7 corner squares follow the QR finder layout. Every
     * other module is one bit of the SHA-256 hash of the text, so the image carries no format
     * information and no error correction, and the text cannot be recovered from it.
     */
    static byte[] qr(String text) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        int n = 21, scale = 8;
        BufferedImage img = new BufferedImage(n * scale, n * scale, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < n; y++)
            for (int x = 0; x < n; x++) {
                int fx = x < 7 ? x : x >= n - 7 ? x - (n - 7) : -1, fy = y < 7 ? y : y >= n - 7 ? y - (n - 7) : -1;
                boolean dark = fx >= 0 && fy >= 0 && !(x >= n - 7 && y >= n - 7)
                        ? Math.max(Math.abs(fx - 3), Math.abs(fy - 3)) != 2
                        : ((hash[(y * n + x) % hash.length] >> ((y * n + x) % 8)) & 1) == 1;
                int rgb = dark ? Color.BLACK.getRGB() : Color.WHITE.getRGB();
                for (int dy = 0; dy < scale; dy++) for (int dx = 0; dx < scale; dx++) img.setRGB(x * scale + dx, y * scale + dy, rgb);
            }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
