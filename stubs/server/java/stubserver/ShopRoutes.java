// Routes of the shop: goods pages, coupons and exchange codes, payment and balance, orders and rights, paywall checks.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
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

class ShopRoutes {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final Comparator<JsonObject> BY_ID = Comparator.comparingInt(o -> Integer.parseInt(s(o, "id")));

    static void register(StubServer sv) {
        StubServer.Handler contentData = sv.routes.get("contentData");
        sv.routes.put("contentData", r -> "37".equals(r.p("modelid")) ? product(r, r.p("id")) : contentData.handle(r));
        StubServer.Handler recommends = sv.routes.get("publicLiveRecommend");
        sv.routes.put("publicLiveRecommend", r -> {
            JsonObject out = (JsonObject) recommends.handle(r);
            for (JsonElement row : out.getAsJsonArray("rows")) {
                JsonObject g = r.store.item("37", s(row.getAsJsonObject(), "goodsid"));
                if (g != null) row.getAsJsonObject().add("goods", productBean(r, g));
            }
            return out;
        });
        sv.route("goodsData", r -> {
            JsonObject g = r.store.item("37", r.p("id"));
            return g == null ? status(1, "商品不存在") : ok(productV1(r, g));
        });
        sv.route("liveGoodsList", r -> product(r, r.p("id")));
        sv.route("goodsLivePkg", r -> product(r, r.p("id")));
        sv.route("modelData", r -> product(r, r.p("id")));
        sv.route("masterclassIndexGoods", r -> {
            JsonObject g = r.store.item("37", r.p("id"));
            return g == null ? status(1, "商品不存在") : ok(master(r, g));
        });
        sv.route("goodsList", r -> GSON.toJsonTree(r.store.items("37").stream().filter(g -> s(g, "typeid").equals("153")).sorted(BY_ID)
                .map(g -> obj("id", s(g, "id"), "title", s(g, "title"), "price", s(g, "price"))).collect(Collectors.toList())));
        sv.route("amount", r -> {
            JsonObject u = r.needUser();
            return obj("error", 0, "amount", money(num(s(u, "balance"))));
        });
        sv.route("pay", ShopRoutes::pay);
        // Real Alipay notifications carry sign and sign_type fields, which the receiving server is
        // expected to verify. This stub reads neither. It marks an order paid whenever the
        // request's out_trade_no names a stored order, trade_status is TRADE_SUCCESS and
        // total_amount, formatted to two decimals, equals the order's a_amount.
        sv.route("payNotify", r -> {
            JsonObject t = order(r, r.p("out_trade_no"));
            if (t == null || !"TRADE_SUCCESS".equals(r.p("trade_status")) || !money(num(r.p("total_amount"))).equals(s(t, "a_amount"))) return "fail";
            if (!"0".equals(s(t, "status"))) return "success";
            JsonObject u = r.store.user(s(t, "uid"));
            JsonObject g = r.store.item("37", s(t, "goodsid"));
            t.addProperty("status", "1");
            if (s(g, "typeid").equals("153")) u.addProperty("balance", money(num(s(u, "balance")) + num(s(t, "money"))));
            else {
                for (JsonObject h : holds(r, s(u, "uid"))) if (s(h, "couponid").equals(s(t, "couponid")) && "1".equals(s(h, "status"))) h.addProperty("status", "2");
                syncCoupons(r, u);
                t.addProperty("overduedate", grant(r, u, g, days(g, "", Math.max(1, (int) num(s(t, "quantity"))))));
            }
            return "success";
        });
        sv.route("tradeQuery", r -> {
            JsonObject u = r.needUser();
            JsonObject t = order(r, r.p("trade_sn"));
            if (t == null || !s(t, "uid").equals(s(u, "uid"))) return status(1, "订单不存在");
            return "1".equals(s(t, "status")) ? status(0, "支付成功") : status(1, "订单尚未支付");
        });
        sv.route("couponList", r -> {
            JsonObject u = r.needUser();
            JsonArray all = coupons(r, u, r.store.item("37", r.p("goodsid"))), available = new JsonArray();
            for (JsonElement e : all) if (e.getAsJsonObject().get("get_status").getAsInt() != 1) e.getAsJsonObject().addProperty("get_status", 0);
            for (JsonObject h : holds(r, s(u, "uid"))) {
                JsonObject c = coupon(r, s(h, "couponid"));
                if (c == null || !"1".equals(holdStatus(c, h))) continue;
                if (usable(c, r.p("goodsid"), num(r.p("price")))) available.add(couponBean(c, h));
            }
            return ok(obj("all", all, "available", available));
        });
        sv.route("couponInit", r -> {
            JsonObject u = r.needUser();
            int[] counts = new int[4];
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : holds(r, s(u, "uid"))) {
                JsonObject c = coupon(r, s(h, "couponid"));
                if (c == null) continue;
                String st = holdStatus(c, h);
                counts[Integer.parseInt(st)]++;
                if (st.equals(r.p("status"))) rows.add(couponBean(c, h));
            }
            JsonObject out = r.store.page(rows, r.page(), r.num("num", 10), "lists");
            for (int i = 1; i <= 3; i++) out.addProperty("s" + i, String.valueOf(counts[i]));
            return out;
        });
        sv.route("couponGet", r -> {
            JsonObject u = r.needUser();
            JsonObject c = coupon(r, r.p("id"));
            if (c == null || expired(c)) return status(1, "优惠券已失效");
            for (JsonObject h : holds(r, s(u, "uid"))) if (s(h, "couponid").equals(s(c, "id"))) return status(1, "您已领取过该优惠券");
            if (c.get("stock").getAsInt() <= 0) return status(1, "优惠券已领完");
            c.addProperty("stock", c.get("stock").getAsInt() - 1);
            list(r, "couponHolds").add(obj("uid", s(u, "uid"), "couponid", s(c, "id"), "status", "1", "d_updatetime", String.valueOf(now())));
            syncCoupons(r, u);
            return status(0, "领取成功");
        });
        sv.route("couponShow", r -> {
            JsonObject c = coupon(r, r.p("id"));
            if (c == null) return status(1, "优惠券不存在");
            List<JsonObject> goods = r.store.items("37").stream().filter(g -> !s(g, "typeid").equals("153") && "99".equals(s(g, "status"))
                    && usable(c, s(g, "id"), num(s(g, "price")))).map(g -> productBean(r, g)).collect(Collectors.toList());
            JsonObject out = r.store.page(goods, r.page(), r.num("num", 10), "lists");
            out.addProperty("error", "0");
            return out;
        });
        sv.route("couponCode", r -> {
            JsonObject u = r.needUser();
            int[] counts = new int[4];
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : r.store.list("exchangeCodes")) {
                JsonObject code = e.getAsJsonObject();
                if (!s(code, "uid").equals(s(u, "uid"))) continue;
                String st = codeStatus(code);
                counts[Integer.parseInt(st)]++;
                if (st.equals(r.p("status"))) rows.add(codeBean(r, code));
            }
            JsonObject out = r.store.page(rows, r.page(), r.num("num", 10), "lists");
            for (int i = 1; i <= 3; i++) out.addProperty("c" + i, String.valueOf(counts[i]));
            return out;
        });
        sv.route("couponCheck", r -> {
            JsonObject u = r.needUser();
            JsonObject code = null;
            for (JsonElement e : r.store.list("exchangeCodes")) if (s(e.getAsJsonObject(), "code").equalsIgnoreCase(r.p("code").trim())) code = e.getAsJsonObject();
            if (code == null || !s(code, "uid").isEmpty() && !s(code, "uid").equals(s(u, "uid"))) return status(1, "激活码不存在");
            String st = codeStatus(code);
            if (!st.equals("1")) return status(1, st.equals("2") ? "激活码已使用" : "激活码已过期");
            JsonObject g = r.store.item("37", s(code, "goodsid"));
            if ("1".equals(r.p("validate"))) {
                JsonObject d = obj("id", s(g, "id"), "title", s(g, "title"), "typeid", s(g, "typeid"), "overduedate", overdue(g, days(g, s(code, "day_length"), 1)),
                        "coupon", obj("day_length", s(code, "day_length")));
                JsonObject live = unlocked(r, g, "43");
                if (live != null) d.add("live", obj("state", s(live, "state"), "start_time", s(live, "start_time"), "videoid", s(live, "videoid"), "taskid", s(live, "taskid")));
                return ok(d);
            }
            code.addProperty("uid", s(u, "uid"));
            code.addProperty("status", "2");
            code.addProperty("d_updatetime", String.valueOf(now()));
            JsonObject t = newOrder(r, u, g, 0, 0, 0, "code");
            t.addProperty("status", "1");
            t.addProperty("overduedate", grant(r, u, g, days(g, s(code, "day_length"), 1)));
            return status(0, "兑换成功");
        });
        sv.route("tradeFilterSelect", r -> ok(r.store.page(rows(r.store.list("orderFilters")), 1, 100, "rows")));
        sv.route("vipFilterSelect", r -> ok(r.store.page(rows(r.store.list("equityFilters")), 1, 100, "rows")));
        sv.route("tradeLists", r -> {
            JsonObject u = r.needUser();
            List<String> filter = filter(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : orders(r, s(u, "uid"))) {
                JsonObject g = r.store.item("37", s(t, "goodsid"));
                if (g != null && (filter.isEmpty() || filter.contains(type(g)))) rows.add(orderBean(r, t, g));
            }
            JsonObject data = r.store.page(rows, r.page(), 10, "rows");
            data.addProperty("total", String.valueOf(rows.size()));
            data.addProperty("vip_total", String.valueOf(equities(r, u, List.of()).size()));
            return ok(data);
        });
        sv.route("vipLists", r -> {
            JsonObject u = r.needUser();
            List<JsonObject> active = new ArrayList<>(), expired = new ArrayList<>();
            for (JsonObject e : equities(r, u, filter(r))) ("1".equals(s(e, "is_overduedate")) ? expired : active).add(e);
            return ok(obj("data1", r.store.page(active, 1, 100, "rows"), "data2", r.store.page(expired, 1, 100, "rows"),
                    "trade_total", String.valueOf(orders(r, s(u, "uid")).stream().filter(t -> "1".equals(s(t, "status"))).count())));
        });
        sv.route("superVip", r -> ok(r.store.obj("superVip")));
        sv.route("buyCheck", r -> {
            String[] ids = r.p("id").isEmpty() ? new String[0] : r.p("id").split(",");
            String[] models = (r.p("modelid").isEmpty() ? "12" : r.p("modelid")).split(",", -1);
            JsonArray lists = new JsonArray(), goods = new JsonArray();
            for (int i = 0; i < models.length; i++) {
                JsonObject item = i < ids.length ? r.store.item(models[i], ids[i]) : null;
                JsonObject g = item == null ? null : lockedBy(r, item);
                boolean locked = item == null || g != null && !ownsAny(r, r.user(), item, g);
                lists.add(locked ? "2" : "1");
                goods.add(g == null ? new JsonObject() : obj("id", s(g, "id"), "title", s(g, "title"), "thumb", s(g, "thumb"), "typeid", s(g, "typeid")));
            }
            return obj("error", "0", "msg", "", "lists", lists, "goodslists", goods);
        });
        sv.route("othersTotal", r -> {
            String name = r.p("name");
            JsonObject self = null;
            for (JsonObject i : r.store.items.values()) if ((r.p("modelid").isEmpty() || s(i, "modelid").equals(r.p("modelid"))) && name.equals(s(i, "title") + s(i, "id"))) self = i;
            String title = self == null ? name : s(self, "title");
            JsonObject me = self;
            long others = r.store.items.values().stream().filter(i -> i != me && !title.isEmpty() && s(i, "title").equals(title)
                    && (r.p("modelid").isEmpty() || s(i, "modelid").equals(r.p("modelid")))).count();
            return ok(obj("others_total", String.valueOf(others)));
        });
    }

    static JsonObject pay(StubServer.Req r) {
        JsonObject u = r.needUser();
        JsonObject g = r.store.item("37", r.p("goodsid"));
        if (g == null || !s(g, "status").isEmpty() && !"99".equals(s(g, "status"))) return status(1, "商品不存在或已下架");
        boolean recharge = s(g, "typeid").equals("153");
        if (recharge != "153".equals(r.p("typeid"))) return status(1, "订单参数错误");
        if (!recharge && owns(r, u, g) && !yearly(g)) return status(2, "您已购买过该商品");
        int quantity = Math.max(1, r.num("quantity", 1));
        double price = quantity == 2 && num(s(g, "d_price")) > 0 ? num(s(g, "d_price")) : num(s(g, "price")) * quantity;
        double couponAmount = 0;
        JsonObject hold = null;
        if (!r.p("couponid").isEmpty()) {
            JsonObject c = coupon(r, r.p("couponid"));
            for (JsonObject h : holds(r, s(u, "uid"))) if (c != null && s(h, "couponid").equals(s(c, "id")) && "1".equals(holdStatus(c, h))) hold = h;
            if (recharge || hold == null || !usable(c, s(g, "id"), price)) return status(1, "优惠券不可用");
            couponAmount = Math.min(price, num(s(c, "price")));
        }
        double due = price - couponAmount;
        if ("1".equals(r.p("balance_pay"))) {
            if (recharge) return status(1, "充值不能使用余额支付");
            double balance = num(s(u, "balance"));
            if (balance < due) return status(1, "余额不足，请先充值");
            u.addProperty("balance", money(balance - due));
            JsonObject t = newOrder(r, u, g, price, couponAmount, due, "balance");
            t.addProperty("status", "1");
            if (hold != null) { hold.addProperty("status", "2"); hold.addProperty("d_updatetime", String.valueOf(now())); syncCoupons(r, u); }
            t.addProperty("couponid", r.p("couponid"));
            t.addProperty("overduedate", grant(r, u, g, days(g, "", quantity)));
            return obj("error", "0", "msg", "支付成功", "trade_sn", s(t, "trade_sn"));
        }
        String way = r.p("pay_type");
        if (!way.equals("1") && !way.equals("2")) return status(1, "不支持的支付方式");
        JsonObject t = newOrder(r, u, g, price, couponAmount, 0, way.equals("1") ? "alipay" : "wechat");
        t.addProperty("couponid", r.p("couponid"));
        t.addProperty("quantity", String.valueOf(quantity));
        String sn = s(t, "trade_sn");
        // Neither response comes from a payment gateway. The Alipay order string has a fixed
        // app_id and no sign, sign_type or biz_content fields, which the Alipay SDK requires. The
        // WeChat object's appid, partnerid and prepayid are made up here, and its sign is the hex
        // of Java's String.hashCode over the trade number plus the amount. WeChat Pay instead
        // signs its parameters with MD5, HMAC-SHA256 or RSA.
        JsonElement response = way.equals("1")
                ? GSON.toJsonTree("app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + sn + "&total_amount=" + money(due) + "&subject=" + s(g, "title")
                        + "&notify_url=" + r.base + "/api/payNotify")
                : obj("appid", "stub", "partnerid", "stub", "prepayid", "wx" + sn, "noncestr", UUID.randomUUID().toString().replace("-", ""),
                        "timestamp", String.valueOf(now()), "package", "Sign=WXPay", "sign", Integer.toHexString((sn + money(due)).hashCode()));
        return obj("error", "0", "msg", "", "trade_sn", sn, "response", response);
    }

    static JsonObject product(StubServer.Req r, String id) {
        JsonObject g = r.store.item("37", id);
        return g == null ? status(1, "商品不存在") : obj("error", "0", "msg", "", "data", productBean(r, g));
    }

    static JsonObject productBean(StubServer.Req r, JsonObject g) {
        JsonObject p = g.deepCopy();
        p.remove("unlocks");
        if (!p.has("url")) p.addProperty("url", url(r, g));
        JsonObject u = r.user();
        boolean bought = u != null && owns(r, u, g);
        p.addProperty("isbuy", bought ? "1" : "0");
        p.addProperty("is_buy", bought ? 1 : 0);
        p.addProperty("bought", bought ? 1 : 0);
        if (bought) p.addProperty("overduedate", overdueOf(r, u, g));
        List<JsonObject> lives = unlocks(g).stream().filter(k -> k.startsWith("43:")).map(r.store::item).filter(l -> l != null).map(l -> {
            JsonObject c = l.deepCopy();
            c.addProperty("catid", "157");
            c.add("teacher", r.store.profile(s(l, "teacher_uid")));
            return c;
        }).collect(Collectors.toList());
        p.remove("lives");
        if (!lives.isEmpty()) { p.add("live", lives.get(0)); p.add("lives", GSON.toJsonTree(lives)); p.addProperty("lives_total", String.valueOf(lives.size())); }
        p.add("code_coupons", codes(r, u, g));
        p.add("coupons", coupons(r, u, g));
        p.addProperty("has_coupon", coupons(r, u, g).size() > 0 ? 1 : 0);
        return p;
    }

    static JsonObject productV1(StubServer.Req r, JsonObject g) {
        JsonObject u = r.user();
        JsonObject p = productBean(r, g);
        boolean bought = p.get("is_buy").getAsInt() == 1;
        JsonObject d = obj("r", p, "bought", bought ? 1 : 0, "goods_bought", bought ? 1 : 0,
                "purchase_information", s(g, "purchase_information"), "numberinfo", "已有" + s(g, "bought_count") + "人购买",
                "vip_label", s(g, "label"), "coupons", coupons(r, u, g), "code_coupons", p.get("code_coupons"), "ads", new JsonArray());
        if (bought) {
            d.addProperty("overduedate", overdueOf(r, u, g));
            d.addProperty("overduedate_txt", overdueOf(r, u, g).isEmpty() ? "永久有效" : overdueOf(r, u, g) + "到期");
        }
        JsonArray videos = new JsonArray();
        for (String k : unlocks(g)) {
            JsonObject col = r.store.item(k);
            if (col == null || !s(col, "modelid").equals("31")) continue;
            List<JsonObject> rows = programs(r, col).stream().map(v -> contentRow(r, v)).collect(Collectors.toList());
            videos.add(obj("id", s(col, "id"), "title", s(col, "title"), "thumb", s(col, "thumb"), "catid", s(col, "catid"), "goodsid", s(g, "id"),
                    "goods_typeid", s(g, "typeid"), "listinfo", r.store.page(rows, 1, 100, "rows")));
        }
        d.add("videos", videos);
        if (p.has("live")) {
            d.add("live", p.get("live"));
            d.addProperty("goods_recommend_count", String.valueOf(r.store.list("liveRecommends").asList().stream()
                    .filter(e -> s(e.getAsJsonObject(), "liveid").equals(s(p.getAsJsonObject("live"), "id")) && "1".equals(s(e.getAsJsonObject(), "status"))).count()));
        }
        if (g.has("guests")) d.add("guests", g.get("guests"));
        return d;
    }

    static JsonObject contentRow(StubServer.Req r, JsonObject v) {
        JsonObject c = v.deepCopy();
        JsonElement files = r.store.obj("programFiles").get(s(v, "id"));
        c.addProperty("catid", "8");
        c.addProperty("filenum", String.valueOf(files == null ? 0 : files.getAsJsonArray().size()));
        c.addProperty("duration_l", s(v, "duration"));
        return c;
    }

    static JsonObject master(StubServer.Req r, JsonObject g) {
        JsonObject u = r.user();
        boolean bought = u != null && owns(r, u, g);
        JsonObject col = unlocked(r, g, "31");
        JsonArray jiemus = new JsonArray();
        if (col != null) for (JsonObject v : programs(r, col))
            jiemus.add(obj("jiemuid", s(v, "id"), "title", s(v, "title"), "duration", s(v, "duration")));
        JsonObject d = obj("title", s(g, "title"), "thumb", s(g, "thumb"), "banner", s(g, "banner"), "price", s(g, "price"), "price2", s(g, "price2"),
                "bought", bought ? "1" : "0", "bought_count", s(g, "bought_count"), "purchase_information", s(g, "purchase_information"),
                "tutors", g.has("tutors") ? g.get("tutors") : new JsonArray(), "jiemu_lists", jiemus, "coupons", coupons(r, u, g), "code_coupons", codes(r, u, g));
        if (col != null) d.add("video", obj("id", s(col, "id")));
        if (bought) d.add("goodsinfo", obj("title", s(g, "title"), "subtitle", overdueOf(r, u, g).isEmpty() ? "永久有效" : "有效期至" + overdueOf(r, u, g), "thumb", s(g, "thumb")));
        return d;
    }

    static JsonObject unlocked(StubServer.Req r, JsonObject g, String modelid) {
        for (String k : unlocks(g)) if (k.startsWith(modelid + ":") && r.store.item(k) != null) return r.store.item(k);
        return null;
    }

    static List<String> unlocks(JsonObject g) {
        List<String> out = new ArrayList<>();
        if (g.has("unlocks")) for (JsonElement k : g.getAsJsonArray("unlocks")) out.add(k.getAsString());
        if (g.has("liveid")) out.add("43:" + s(g, "liveid"));
        if (g.has("lives")) for (JsonElement k : g.getAsJsonArray("lives")) out.add("43:" + k.getAsString());
        return out;
    }

    static List<JsonObject> programs(StubServer.Req r, JsonObject col) {
        return r.store.items("11").stream().filter(v -> s(v, "tvjiid").equals(s(col, "id")))
                .sorted(BY_ID).collect(Collectors.toList());
    }

    static JsonObject lockedBy(StubServer.Req r, JsonObject item) {
        JsonObject holder = s(item, "modelid").equals("11") ? r.store.item("31", s(item, "tvjiid")) : null;
        for (JsonObject g : r.store.items("37")) for (String k : unlocks(g)) {
            JsonObject unlocked = r.store.item(k);
            if (unlocked == item || unlocked != null && unlocked == holder) return g;
        }
        return null;
    }

    static boolean ownsAny(StubServer.Req r, JsonObject u, JsonObject item, JsonObject g) {
        List<String> bought = r.store.keys(u, "bought");
        return bought.contains(s(item, "modelid") + ":" + s(item, "id")) || bought.contains("31:" + s(item, "tvjiid")) || owns(r, u, g);
    }

    static boolean held(StubServer.Req r, JsonObject u, JsonObject g) {
        return r.store.keys(u, "bought").contains("37:" + s(g, "id")) || orders(r, s(u, "uid")).stream().anyMatch(t -> "1".equals(s(t, "status")) && s(t, "goodsid").equals(s(g, "id")));
    }

    static boolean owns(StubServer.Req r, JsonObject u, JsonObject g) {
        String until = overdueOf(r, u, g);
        return held(r, u, g) && (until.isEmpty() || until.compareTo(LocalDateTime.now().format(TIME).substring(0, 10)) >= 0);
    }

    static String url(StubServer.Req r, JsonObject g) { return r.base + "/goods/" + s(g, "id") + ".html"; }

    static String type(JsonObject g) {
        return List.of("152", "201", "202").contains(s(g, "typeid")) ? "live" : s(g, "typeid").equals("153") ? "recharge" : "video";
    }

    static boolean yearly(JsonObject g) { return List.of("160", "200", "236").contains(s(g, "typeid")) || "2".equals(s(g, "price_type")); }

    static int days(JsonObject g, String dayLength, int years) {
        if (!dayLength.isEmpty()) return Integer.parseInt(dayLength);
        return yearly(g) ? 365 * years : 0;
    }

    static String overdue(JsonObject g, int days) { return days <= 0 ? "" : LocalDateTime.now().plusDays(days).format(TIME).substring(0, 10); }

    static String grant(StubServer.Req r, JsonObject u, JsonObject g, int days) {
        if (!u.has("bought")) u.add("bought", new JsonArray());
        JsonArray bought = u.getAsJsonArray("bought");
        List<String> keys = unlocks(g);
        keys.add("37:" + s(g, "id"));
        for (String k : keys) if (!r.store.keys(u, "bought").contains(k)) bought.add(k);
        String was = overdueOf(r, u, g);
        if (days <= 0) return "";
        LocalDateTime from = was.isEmpty() || was.compareTo(LocalDateTime.now().format(TIME)) < 0 ? LocalDateTime.now() : LocalDateTime.parse(was + " 00:00", TIME);
        return from.plusDays(days).format(TIME).substring(0, 10);
    }

    static String overdueOf(StubServer.Req r, JsonObject u, JsonObject g) {
        return orders(r, s(u, "uid")).stream().filter(t -> "1".equals(s(t, "status")) && s(t, "goodsid").equals(s(g, "id")))
                .map(t -> s(t, "overduedate")).max(String::compareTo).orElse("");
    }

    static List<JsonObject> equities(StubServer.Req r, JsonObject u, List<String> filter) {
        List<JsonObject> out = new ArrayList<>();
        String today = LocalDateTime.now().format(TIME).substring(0, 10);
        for (JsonObject g : r.store.items("37")) {
            if (!held(r, u, g) || !filter.isEmpty() && !filter.contains(type(g))) continue;
            String until = overdueOf(r, u, g);
            String paid = orders(r, s(u, "uid")).stream().filter(t -> "1".equals(s(t, "status")) && s(t, "goodsid").equals(s(g, "id"))).map(t -> s(t, "addtime")).findFirst().orElse("");
            JsonObject e = obj("goodsid", s(g, "id"), "goods_title", s(g, "title"), "typeid", s(g, "typeid"), "modelid", "37",
                    "goods", obj("id", s(g, "id"), "thumb", s(g, "thumb"), "url", url(r, g)),
                    "goods_labels", GSON.toJsonTree(s(g, "label").isEmpty() ? List.of() : List.of(s(g, "label"))),
                    "overduedate", until, "overduedate_str", until.isEmpty() ? "永久有效" : until, "is_overduedate", !until.isEmpty() && until.compareTo(today) < 0 ? "1" : "0",
                    "buy_again", yearly(g) ? "1" : "0", "pay_time", paid);
            JsonObject col = unlocked(r, g, "31");
            if (col != null) e.addProperty("total", String.valueOf(programs(r, col).size()));
            JsonObject live = unlocked(r, g, "43");
            if (live != null) e.add("live", obj("id", s(live, "id"), "state", s(live, "state"), "start_time", s(live, "start_time")));
            out.add(e);
        }
        return out;
    }

    static JsonObject newOrder(StubServer.Req r, JsonObject u, JsonObject g, double price, double coupon, double balance, String way) {
        JsonObject t = obj("trade_sn", "T" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (list(r, "orders").size() + 1),
                "uid", s(u, "uid"), "goodsid", s(g, "id"), "money", money(price), "coupon_amount", money(coupon), "u_amount", money(balance),
                "a_amount", money(Math.max(0, price - coupon - balance)), "pay", way, "status", "0", "addtime", LocalDateTime.now().format(TIME));
        list(r, "orders").add(t);
        return t;
    }

    static JsonArray list(StubServer.Req r, String name) { return r.store.data.computeIfAbsent(name, k -> new JsonArray()).getAsJsonArray(); }

    static JsonObject orderBean(StubServer.Req r, JsonObject t, JsonObject g) {
        JsonObject o = t.deepCopy();
        boolean paid = "1".equals(s(t, "status"));
        o.addProperty("status_str", paid ? "已支付" : "待支付");
        o.addProperty("goods_title", s(g, "title"));
        o.addProperty("goods_thumb", s(g, "thumb"));
        o.addProperty("goods_label", s(g, "label").isEmpty() ? "充值" : s(g, "label"));
        o.addProperty("typeid", s(g, "typeid"));
        o.addProperty("url", url(r, g));
        o.addProperty("type", type(g));
        o.addProperty("buy_again", paid && yearly(g) ? "1" : "0");
        return o;
    }

    static List<JsonObject> orders(StubServer.Req r, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list("orders")) if (s(e.getAsJsonObject(), "uid").equals(uid)) out.add(0, e.getAsJsonObject());
        return out;
    }

    static JsonObject order(StubServer.Req r, String sn) {
        for (JsonElement e : r.store.list("orders")) if (!sn.isEmpty() && s(e.getAsJsonObject(), "trade_sn").equals(sn)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject coupon(StubServer.Req r, String id) {
        for (JsonElement e : r.store.list("coupons")) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    static List<JsonObject> holds(StubServer.Req r, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list("couponHolds")) if (s(e.getAsJsonObject(), "uid").equals(uid)) out.add(e.getAsJsonObject());
        return out;
    }

    static boolean expired(JsonObject c) { return Long.parseLong(s(c, "validity_time")) < now(); }

    static String holdStatus(JsonObject c, JsonObject h) { return "2".equals(s(h, "status")) ? "2" : expired(c) ? "3" : "1"; }

    static boolean usable(JsonObject c, String goodsid, double price) {
        JsonArray goods = c.getAsJsonArray("goods");
        return !expired(c) && price >= num(s(c, "price_range")) && (goods.size() == 0 || goods.contains(GSON.toJsonTree(goodsid)));
    }

    static JsonObject couponBean(JsonObject c, JsonObject h) {
        String st = h == null ? "1" : holdStatus(c, h);
        return obj("id", s(c, "id"), "title", s(c, "title"), "price", s(c, "price"), "price_range", s(c, "price_range"), "validity_time", s(c, "validity_time"),
                "status", st, "d_status", st, "d_updatetime", h == null ? "" : s(h, "d_updatetime"), "overdue", expired(c) ? "1" : "0");
    }

    static JsonArray coupons(StubServer.Req r, JsonObject u, JsonObject g) {
        JsonArray out = new JsonArray();
        List<String> held = u == null ? List.of() : holds(r, s(u, "uid")).stream().map(h -> s(h, "couponid")).collect(Collectors.toList());
        for (JsonElement e : r.store.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (expired(c) || !usable(c, s(g, "id"), Double.MAX_VALUE)) continue;
            JsonObject b = couponBean(c, null);
            b.addProperty("get_status", held.contains(s(c, "id")) ? 1 : c.get("stock").getAsInt() > 0 ? 0 : 2);
            out.add(b);
        }
        return out;
    }

    static void syncCoupons(StubServer.Req r, JsonObject u) {
        JsonArray unused = new JsonArray();
        for (JsonObject h : holds(r, s(u, "uid"))) if (coupon(r, s(h, "couponid")) != null && "1".equals(holdStatus(coupon(r, s(h, "couponid")), h))) unused.add(s(h, "couponid"));
        u.add("coupons", unused);
    }

    static String codeStatus(JsonObject code) { return "2".equals(s(code, "status")) ? "2" : Long.parseLong(s(code, "validity_time")) < now() ? "3" : "1"; }

    static JsonObject codeBean(StubServer.Req r, JsonObject code) {
        JsonObject g = r.store.item("37", s(code, "goodsid"));
        String st = codeStatus(code);
        JsonObject goods = productBean(r, g);
        JsonObject b = obj("code", s(code, "code"), "day_length", s(code, "day_length"), "validity_time", s(code, "validity_time"), "d_status", st,
                "overdue", st.equals("3") ? "1" : "0", "typeid", s(g, "typeid"), "goods", goods);
        JsonObject col = unlocked(r, g, "31");
        if (col != null) b.add("data", obj("id", s(col, "id"), "title", s(col, "title")));
        return b;
    }

    static JsonArray codes(StubServer.Req r, JsonObject u, JsonObject g) {
        JsonArray out = new JsonArray();
        if (u != null) for (JsonElement e : r.store.list("exchangeCodes")) {
            JsonObject code = e.getAsJsonObject();
            if (s(code, "uid").equals(s(u, "uid")) && s(code, "goodsid").equals(s(g, "id")) && "1".equals(codeStatus(code)))
                out.add(obj("code", s(code, "code"), "day_length", s(code, "day_length"), "validity_time", s(code, "validity_time"), "d_status", "1", "typeid", s(g, "typeid")));
        }
        return out;
    }

    static List<String> filter(StubServer.Req r) {
        return r.p("filter").isEmpty() ? List.of() : List.of(r.p("filter").split(","));
    }

    static List<JsonObject> rows(JsonArray list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) out.add(e.getAsJsonObject());
        return out;
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static double num(String v) { try { return Double.parseDouble(v); } catch (NumberFormatException e) { return 0; } }

    static String money(double v) { return String.format("%.2f", v); }
}
