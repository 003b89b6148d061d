/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): its state, in memory, seeded
 * from one data file (stubs/backend/data.json). Lists are kept as the file gives them (Gson trees);
 * sessions and SMS codes live only here.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class Store {

    final String source;
    final JsonObject data;
    /** token -> account */
    private final Map<String, String> sessions = new HashMap<>();
    /** phone + "/" + type -> last code sent */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Store(String source, JsonObject data) {
        this.source = source;
        this.data = data;
    }

    static Store load(String file) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return new Store(file, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    JsonObject config() {
        return data.getAsJsonObject("config");
    }

    JsonArray list(String name) {
        JsonArray list = data.getAsJsonArray(name);
        if (list == null) {
            list = new JsonArray();
            data.add(name, list);
        }
        return list;
    }

    /** The item of list name whose "id" (or the given key) equals value, or null. */
    JsonObject find(String name, String key, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    JsonObject byId(String name, String id) {
        return find(name, "id", id);
    }

    /** A picture or file path of the data file (img/...) as a full URL on this server. */
    static String url(JsonObject o, String key) {
        String path = str(o, key);
        return path == null || path.isEmpty() || path.startsWith("http") ? path : BackendStub.url() + path;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    // --- sign-in ---

    /** A fresh 4-digit code for this phone and purpose; it replaces the one sent before. */
    String newSmsCode(String phone, String type) {
        return newSmsCode(phone, type, 4);
    }

    /** The same with a code of this many digits (the card bank's codes have six). */
    String newSmsCode(String phone, String type, int digits) {
        String code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        smsCodes.put(phone + "/" + type, code);
        return code;
    }

    /** True once for the code last sent to this phone for this purpose. */
    boolean useSmsCode(String phone, String type, String code) {
        String key = phone + "/" + type;
        if (code != null && code.equals(smsCodes.get(key))) {
            smsCodes.remove(key);
            return true;
        }
        return false;
    }

    /** The code last sent to this phone for this purpose (what the SMS would have said). */
    String sentSmsCode(String phone, String type) {
        return smsCodes.get(phone + "/" + type);
    }

    JsonObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    /** A user for a phone seen the first time (sign-in by SMS registers). */
    JsonObject newUser(String phone) {
        JsonObject user = new JsonObject();
        int number = 1000 + list("users").size() + 1;
        user.addProperty("account", "u" + number);
        user.addProperty("phone", phone);
        user.addProperty("nickname", "user" + phone.substring(Math.max(0, phone.length() - 4)));
        // Nine characters, as the seeded users' codes: three letters of the nickname and the account number.
        user.addProperty("inviteCode", String.format("USE%06d", number));
        user.addProperty("gender", 3);
        user.addProperty("createTime", System.currentTimeMillis());
        JsonObject identity = new JsonObject();
        identity.addProperty("status", 0);
        user.add("identity", identity);
        list("users").add(user);
        return user;
    }

    String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, str(user, "account"));
        return token;
    }

    JsonObject userByToken(String token) {
        String account = token == null ? null : sessions.get(token);
        return account == null ? null : find("users", "account", account);
    }

    void closeSession(String token) {
        sessions.remove(token);
    }
}
