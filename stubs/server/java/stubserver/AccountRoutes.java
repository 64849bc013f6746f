// Routes of account and settings beyond CoreRoutes: account checks, registration, password recovery, profile, security, feedback.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Store.s;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.status;

class AccountRoutes {
    static final String[][] SOCIAL = {{"qq", "qqid"}, {"weixin", "unionid"}, {"weibo", "weiboid"}};

    static void register(StubServer sv) {
        sv.route("loginLogo", r -> ok(r.store.obj("loginLogo")));
        sv.route("checkAccount", r -> {
            JsonObject u = r.store.userByAccount("", r.p("account"));
            return ok(obj("code", u != null && s(u, "risk").equals("1") ? "1" : "0"));
        });
        sv.route("checkEmail", r -> free(r, "email", r.p("email"), "该邮箱已被注册"));
        sv.route("checkMobile", r -> free(r, "mobile", r.p("mobile"), "该手机号已注册"));
        sv.route("checkUsername", r -> free(r, "username", r.p("username"), "该昵称已被使用"));
        // Both routes always refuse with a fixed status; no phone number check is made here.
        sv.route("mobile", r -> status(1, "本机号码认证不可用"));
        sv.route("verifyMobile", r -> status(1, "请使用短信验证码登录"));
        sv.route("logout", r -> { r.store.tokens.remove(r.p("auth")); return status(0, ""); });
        sv.route("registerCheck", r -> {
            boolean byEmail = !r.p("email").isEmpty();
            String account = byEmail ? r.p("email") : r.p("mobile");
            if (!byEmail && !r.store.checkSms(account, r.p("code"))) return status(1, "验证码错误");
            JsonObject u = newUser(r, byEmail ? "email" : "mobile", account);
            if (u == null) return status(1, "账号或昵称已被注册");
            if (!byEmail) return CoreRoutes.loginResult(r, u);
            u.addProperty("active", "0");
            mail(account, "激活账号", "欢迎注册，账号 " + s(u, "username") + " 已创建");
            return status(2, "注册成功，请前往邮箱激活账号");
        });
        sv.route("resendEmail", r -> {
            JsonObject u = byField(r, "email", r.p("email"));
            if (u == null || !s(u, "active").equals("0")) return status(1, "该邮箱无需激活");
            mail(r.p("email"), "激活账号", "欢迎注册，账号 " + s(u, "username") + " 已创建");
            return status(0, "邮件已发送");
        });
        // Only checks that the uid exists; no avatar image is received or stored by this route.
        sv.route("uploadAvatar", r -> r.store.user(r.p("uid")) == null ? status(1, "用户不存在") : status(0, ""));
        for (String[] p : SOCIAL) {
            sv.route(p[0] + "Callback", r -> {
                String id = p[0].equals("qq") ? r.p("openid") : p[0].equals("weibo") ? r.p("uid") : r.p("unionid");
                JsonObject me = r.user();
                if (me != null) {
                    JsonObject other = byField(r, p[1], id);
                    if (other != null && other != me) return status(0, "该账号已绑定其他用户");
                    me.addProperty(p[1], id);
                    return status(1, "绑定成功");
                }
                JsonObject u = id.isEmpty() ? null : byField(r, p[1], id);
                if (u == null) return status(0, "");
                JsonObject res = CoreRoutes.loginResult(r, u);
                res.addProperty("error", "1");
                return res;
            });
            sv.route(p[0] + "Connect", r -> {
                if (!r.p("mobile").isEmpty() && !r.store.checkSms(r.p("mobile"), r.p("code"))) return status(1, "验证码错误");
                if (r.p("connectid").isEmpty() || byField(r, p[1], r.p("connectid")) != null) return status(1, "该账号已绑定");
                JsonObject u = newUser(r, "mobile", r.p("mobile"));
                if (u == null) return status(1, "手机号或昵称已被注册");
                u.addProperty(p[1], r.p("connectid"));
                u.addProperty("avatar", r.p("avatar"));
                return CoreRoutes.loginResult(r, u);
            });
        }
        sv.route("findPasswordCheck", r -> {
            JsonObject u = r.store.userByAccount("", r.p("account"));
            if (u == null) u = byField(r, "email", r.p("account"));
            if (u == null) return status(1, "账号不存在");
            String token = UUID.randomUUID().toString();
            tokens(r, "findTokens").addProperty(token, s(u, "uid"));
            return obj("token", token, "mobile", mask(s(u, "mobile"), 3, 4), "email", mask(s(u, "email"), 2, s(u, "email").length() - s(u, "email").indexOf('@')),
                    "ismobile", s(u, "mobile").isEmpty() ? 0 : 1, "isemail", s(u, "email").isEmpty() ? 0 : 1);
        });
        sv.route("findPasswordSendCode", r -> {
            JsonObject u = r.store.user(s(tokens(r, "findTokens"), r.p("token")));
            if (u == null) return status(1, "找回密码已失效，请重新开始");
            String to = s(u, r.p("type").equals("email") ? "email" : "mobile");
            if (to.isEmpty()) return status(1, "未绑定该找回方式");
            String code = r.store.sendSms(to);
            if (r.p("type").equals("email")) mail(to, "找回密码验证码", code);
            return status(0, "验证码已发送");
        });
        sv.route("findPasswordCheckCode", r -> {
            String uid = s(tokens(r, "findTokens"), r.p("token"));
            JsonObject u = r.store.user(uid);
            if (u == null || !r.store.checkSms(s(u, r.p("type").equals("email") ? "email" : "mobile"), r.p("code"))) return obj("uid", 0, "msg", "验证码错误");
            String reset = UUID.randomUUID().toString();
            tokens(r, "resetTokens").addProperty(reset, uid);
            return obj("uid", uid, "token", reset, "msg", "");
        });
        sv.route("findPasswordSet", r -> {
            JsonObject resets = tokens(r, "resetTokens");
            if (!s(resets, r.p("token")).equals(r.p("uid")) || r.store.user(r.p("uid")) == null) return status(1, "找回密码已失效，请重新开始");
            if (r.p("password").length() < 6 || !r.p("password").equals(r.p("repassword"))) return status(1, "两次密码不一致或少于6位");
            resets.remove(r.p("token"));
            r.store.user(r.p("uid")).addProperty("password", r.p("password"));
            return status(0, "");
        });
        sv.route("checkPassword", r -> obj("error", 0, "state", s(r.needUser(), "password").isEmpty() ? "0" : "1"));
        sv.route("settingPassword", r -> {
            JsonObject u = r.needUser();
            if (!s(u, "password").isEmpty() && !s(u, "password").equals(r.p("password"))) return status(1, "原密码错误");
            return setPassword(u, r.p("newpassword"), r.p("repassword"));
        });
        sv.route("setPassword", r -> setPassword(r.needUser(), r.p("pwd_data"), r.p("pwd")));
        sv.route("userInfo", r -> {
            JsonObject u = r.needUser();
            String field = r.p("field"), content = r.p("content");
            if (field.equals("username")) {
                JsonObject other = byField(r, "username", content);
                if (other != null && other != u) return status(1, "该昵称已被使用");
            } else if (field.equals("avatar")) {
                if (!content.startsWith("data:image/") || !content.contains(";base64,")) return status(1, "头像为空");
                int n = u.has("avatarVersion") ? u.get("avatarVersion").getAsInt() + 1 : 1;
                u.addProperty("avatarVersion", n);
                String key = "avatar/" + s(u, "uid") + "-" + n + ".jpg";
                r.store.files.put(key, Base64.getMimeDecoder().decode(content.substring(content.indexOf(",") + 1).replace("%2B", "+").replace("%26", "&")));
                content = r.base + "/api/ossUpload/" + key;
            } else if (!field.equals("intro") && !field.equals("birthday")) return status(1, "不支持的资料项");
            u.addProperty(field, content);
            return status(0, "修改成功");
        });
        sv.route("mallAddress", r -> {
            JsonObject u = r.needUser();
            if (r.p("receiver").isEmpty() || r.p("receiver_tel").isEmpty() || r.p("address").isEmpty()) return status(1, "请填写完整的收货信息");
            for (String k : new String[]{"province", "city", "county", "address", "receiver", "receiver_tel"}) u.addProperty(k, r.p(k));
            return status(0, "保存成功");
        });
        sv.route("settingEmail", r -> {
            JsonObject u = r.needUser();
            if (!r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return status(1, "邮箱格式不正确");
            JsonObject other = byField(r, "email", r.p("email"));
            if (other != null && other != u) return status(1, "该邮箱已被注册");
            u.addProperty("email", r.p("email"));
            mail(r.p("email"), "邮箱绑定成功", "账号 " + s(u, "username") + " 已绑定此邮箱");
            return status(0, "邮件已发送");
        });
        sv.route("settingMobile", r -> {
            JsonObject u = r.needUser();
            if (!r.store.checkSms(r.p("mobile"), r.p("code"))) return status(1, "验证码错误");
            JsonObject other = byField(r, "mobile", r.p("mobile"));
            if (other != null && other != u) return status(1, "该手机号已注册");
            u.addProperty("mobile", r.p("mobile"));
            return status(0, "修改成功");
        });
        sv.route("unbind", r -> {
            JsonObject u = r.needUser();
            for (String[] p : SOCIAL) {
                if (!p[0].equals(r.p("type"))) continue;
                if (s(u, p[1]).isEmpty()) return status(1, "尚未绑定");
                u.remove(p[1]);
                return status(0, "解绑成功");
            }
            return status(1, "不支持的账号类型");
        });
        sv.route("oss", r -> {
            String dir = "upload/" + (r.uid() == null ? "guest" : r.uid()), signature = UUID.randomUUID().toString();
            // The signature is a random token remembered against the upload folder rather than an
            // HMAC of the policy, and the policy has no expiration; ossUpload accepts a form only
            // when that token maps to a folder that the key falls under.
            String policy = Base64.getEncoder().encodeToString(("{\"conditions\":[[\"starts-with\",\"$key\",\"" + dir + "\"]]}").getBytes(StandardCharsets.UTF_8));
            tokens(r, "ossSigns").addProperty(signature, dir);
            return obj("accessid", "stub", "policy", policy, "signature", signature, "dir", dir, "host", r.base + "/api/ossUpload");
        });
        sv.route("ossUpload", r -> {
            String form = new String(r.body, StandardCharsets.ISO_8859_1), key = part(form, "key"), dir = s(tokens(r, "ossSigns"), part(form, "signature"));
            int file = form.indexOf("\r\n\r\n", Math.max(0, form.indexOf("name=\"file\""))) + 4;
            if (dir.isEmpty() || !key.startsWith(dir + "/") || !form.contains("name=\"file\"")) return null;
            r.store.files.put(key, form.substring(file, form.indexOf("\r\n--", file)).getBytes(StandardCharsets.ISO_8859_1));
            tokens(r, "uploads").addProperty(key, r.store.files.get(key).length);
            return status(0, "");
        });
        sv.route("feedback", r -> feedback(r, "feedback"));
        sv.route("formGuide", r -> feedback(r, "formGuide"));
    }

    static JsonObject free(StubServer.Req r, String field, String value, String taken) {
        if (value.isEmpty()) return status(1, "请输入内容");
        JsonObject u = byField(r, field, value);
        return u == null || s(u, "uid").equals(r.p("uid")) ? status(0, "") : status(1, taken);
    }

    static JsonObject byField(StubServer.Req r, String field, String value) {
        for (JsonObject u : r.store.users.values()) if (!value.isEmpty() && value.equals(s(u, field))) return u;
        return null;
    }

    static JsonObject newUser(StubServer.Req r, String field, String account) {
        if (!account.isEmpty() && byField(r, field, account) != null) return null;
        if (r.p("username").isEmpty() || byField(r, "username", r.p("username")) != null || r.p("password").length() < 6) return null;
        int uid = r.store.users.keySet().stream().mapToInt(CoreRoutes::toInt).max().orElse(1000) + 1;
        JsonObject u = obj("uid", String.valueOf(uid), "username", r.p("username"), "password", r.p("password"), "avatar", r.base + "/img/avatar/" + uid + ".png",
                "intro", "", "level", "1", "point", "0", "modelid", "10", "follows", new JsonArray(), "favorites", new JsonArray(), "history", new JsonArray());
        if (!account.isEmpty()) u.addProperty(field, account);
        r.store.users.put(String.valueOf(uid), u);
        return u;
    }

    static JsonObject setPassword(JsonObject u, String password, String repeat) {
        if (password.length() < 6 || password.length() > 20) return status(1, "密码为6-20位");
        if (!password.equals(repeat)) return status(1, "两次输入的密码不一致");
        u.addProperty("password", password);
        return status(0, "");
    }

    static JsonObject feedback(StubServer.Req r, String kind) {
        if (r.p("info[content]").isEmpty() || r.p("info[contact]").isEmpty()) return status(1, "请填写反馈内容和联系方式");
        JsonObject f = obj("kind", kind, "uid", r.uid() == null ? "" : r.uid());
        JsonArray pictures = new JsonArray();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (e.getKey().startsWith("info[")) f.addProperty(e.getKey().substring(5, e.getKey().length() - 1), e.getValue());
            else if (e.getKey().startsWith("picture_url[")) pictures.add(e.getValue());
        }
        f.add("pictures", pictures);
        r.store.data.computeIfAbsent("feedbacks", k -> new JsonArray()).getAsJsonArray().add(f);
        return status(0, "感谢您的反馈");
    }

    static String part(String form, String name) {
        Matcher m = Pattern.compile("name=\"" + name + "\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").matcher(form);
        return m.find() ? m.group(1) : "";
    }

    static JsonObject tokens(StubServer.Req r, String name) {
        return r.store.data.computeIfAbsent(name, k -> new JsonObject()).getAsJsonObject();
    }

    static String mask(String v, int head, int tail) {
        return v.length() <= head + tail ? v : v.substring(0, head) + "****" + v.substring(v.length() - tail);
    }

    /**
     * Prints the message to standard output instead of sending an email, so activation and
     * recovery mails can only be read on the server console.
     */
    static void mail(String to, String subject, String body) {
        System.out.println("[stubserver] mail to " + to + ": " + subject + " " + body);
    }
}
