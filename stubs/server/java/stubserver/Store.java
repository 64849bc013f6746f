// In-memory data of the stand-in backend: users, content items by (modelid, id), named data, sessions, SMS codes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

public class Store {
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, JsonObject> items = new LinkedHashMap<>();
    public final Map<String, JsonElement> data = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();

    synchronized void reset() { users.clear(); items.clear(); data.clear(); tokens.clear(); smsCodes.clear(); files.clear(); }

    /** The order the data files load in: a later file adds to the lists and objects an earlier one began, and items keep it (a user's items are listed in it). */
    static final List<String> LOAD_ORDER = List.of("core", "home", "local", "search", "tools", "account", "music", "score", "video", "courses", "liveroom", "shop", "community");

    /** A data file's place in LOAD_ORDER; files not named there load after those, by name. */
    static int loadRank(File f) {
        int i = LOAD_ORDER.indexOf(f.getName().substring(0, f.getName().length() - ".json".length()));
        return i < 0 ? LOAD_ORDER.size() : i;
    }

    synchronized void load(File dir, String base) throws Exception {
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IllegalStateException("no data directory: " + dir.getAbsolutePath());
        Arrays.sort(files, Comparator.comparingInt(Store::loadRank).thenComparing(Comparator.naturalOrder()));
        for (File f : files) {
            JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("${base}", base)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                if (e.getKey().equals("users")) for (JsonElement u : e.getValue().getAsJsonArray()) users.put(u.getAsJsonObject().get("uid").getAsString(), u.getAsJsonObject());
                else if (e.getKey().equals("items")) for (JsonElement i : e.getValue().getAsJsonArray()) put(i.getAsJsonObject());
                else if (e.getValue().isJsonArray() && data.containsKey(e.getKey())) data.get(e.getKey()).getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                else if (e.getValue().isJsonObject() && data.containsKey(e.getKey())) e.getValue().getAsJsonObject().entrySet().forEach(m -> data.get(e.getKey()).getAsJsonObject().add(m.getKey(), m.getValue()));
                else data.put(e.getKey(), e.getValue());
            }
        }
    }

    public JsonObject obj(String name) { JsonElement e = data.get(name); return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
    public JsonArray list(String name) { JsonElement e = data.get(name); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }
    public static String s(JsonObject o, String key) { JsonElement e = o == null ? null : o.get(key); return e == null || e.isJsonNull() ? "" : e.getAsString(); }

    public JsonObject item(String modelid, String id) { return items.get(modelid + ":" + id); }
    public JsonObject item(String key) { return items.get(key); }

    public synchronized JsonObject put(JsonObject item) {
        if (s(item, "id").isEmpty()) item.addProperty("id", nextId(s(item, "modelid")));
        items.put(s(item, "modelid") + ":" + s(item, "id"), item);
        return item;
    }

    public String nextId(String modelid) {
        return String.valueOf(items.values().stream().filter(i -> s(i, "modelid").equals(modelid)).mapToInt(i -> Integer.parseInt(s(i, "id"))).max().orElse(0) + 1);
    }

    public List<JsonObject> items(String modelid) {
        return items.values().stream().filter(i -> s(i, "modelid").equals(modelid)).sorted(Comparator.comparing((JsonObject i) -> s(i, "inputtime")).reversed()).collect(Collectors.toList());
    }

    public List<JsonObject> position(String posid) {
        JsonObject pos = obj("positions").getAsJsonObject(posid);
        if (pos == null) return new ArrayList<>();
        if (pos.has("modelid")) return items(s(pos, "modelid"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement k : pos.getAsJsonArray("items")) if (item(k.getAsString()) != null) out.add(item(k.getAsString()));
        return out;
    }

    public JsonObject page(List<? extends JsonElement> all, int page, int num, String key) {
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * num; i < Math.min(all.size(), page * num); i++) rows.add(all.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.add(key, rows);
        return out;
    }

    public JsonObject user(String uid) { return uid == null ? null : users.get(uid); }
    public JsonObject userByToken(String auth) { return auth == null || auth.isEmpty() ? null : user(tokens.get(auth)); }

    public JsonObject userByAccount(String field, String account) {
        for (JsonObject u : users.values()) if (!account.isEmpty() && (account.equals(s(u, "mobile")) && !"username".equals(field) || account.equals(s(u, "username")) && !"mobile".equals(field))) return u;
        return null;
    }

    public synchronized String login(String uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        return token;
    }

    public synchronized String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[stubserver] SMS to " + mobile + ": code " + code);
        return code;
    }

    public boolean checkSms(String mobile, String code) { return !code.isEmpty() && code.equals(smsCodes.get(mobile)); }

    public List<String> keys(JsonObject user, String list) {
        List<String> out = new ArrayList<>();
        if (user != null && user.has(list)) for (JsonElement e : user.getAsJsonArray(list)) out.add(e.getAsString());
        return out;
    }

    public long fans(String uid) { return users.values().stream().filter(u -> keys(u, "follows").contains(uid)).count(); }

    public JsonObject profile(String uid) {
        JsonObject u = user(uid);
        if (u == null) return new JsonObject();
        return StubServer.obj("uid", uid, "username", s(u, "username"), "avatar", s(u, "avatar"), "intro", s(u, "intro"), "level", s(u, "level"),
                "modelid", s(u, "modelid"), "vip", s(u, "vip"), "tagUrl", s(u, "tagUrl"), "fans", String.valueOf(fans(uid)), "follow", String.valueOf(keys(u, "follows").size()));
    }

    public JsonObject withUser(JsonObject item) {
        JsonObject copy = item.deepCopy();
        if (!s(item, "uid").isEmpty()) copy.add("user", profile(s(item, "uid")));
        return copy;
    }

    public List<JsonObject> withUsers(List<JsonObject> items) { return items.stream().map(this::withUser).collect(Collectors.toList()); }

    public long count(String uid, String modelid) { return items.values().stream().filter(i -> s(i, "modelid").equals(modelid) && s(i, "uid").equals(uid)).count(); }

    public long count(JsonObject user, String list, String modelid) { return keys(user, list).stream().filter(k -> k.startsWith(modelid + ":")).count(); }

    public synchronized void giveBalance(String uid, String amount) { user(uid).addProperty("balance", amount); }

    public synchronized void setVersion(String no, int sn) { obj("version").addProperty("no", no); obj("version").addProperty("sn", String.valueOf(sn)); }
}
