// Routes of the shell and home feed beyond CoreRoutes: all-menus dialog, push bind/read, live goods id for web links.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.stream.Collectors;

import static stubserver.Store.s;
import static stubserver.StubServer.GSON;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.status;

class HomeRoutes {
    static void register(StubServer sv) {
        sv.route("menuAll", r -> ok(obj("menus", r.store.list("navMenus"),
                "yinyueren", GSON.toJsonTree(r.store.users.values().stream().filter(u -> s(u, "musician").equals("1"))
                        .map(u -> r.store.profile(s(u, "uid"))).collect(Collectors.toList())))));
        sv.route("pushBind", r -> {
            if (r.p("registration_id").isEmpty()) return status(1, "缺少registration_id");
            JsonObject devices = r.store.data.computeIfAbsent("pushDevices", k -> new JsonObject()).getAsJsonObject();
            devices.add(r.p("registration_id"), obj("platform", r.p("platform"), "uid", r.uid() == null ? "" : r.uid()));
            return status(0, "");
        });
        sv.route("pushRead", r -> {
            if (r.p("push_id").isEmpty()) return status(1, "缺少push_id");
            JsonArray reads = r.store.data.computeIfAbsent("pushReads", k -> new JsonArray()).getAsJsonArray();
            reads.add(obj("push_id", r.p("push_id"), "registration_id", r.p("registration_id")));
            return status(0, "");
        });
        sv.route("liveGoodsId", r -> {
            JsonObject live = r.store.item("43", r.p("id"));
            if (live == null || s(live, "goodsid").isEmpty()) return status(1, "该直播没有关联课程");
            return ok(obj("id", s(live, "id"), "goodsid", s(live, "goodsid")));
        });
    }
}
