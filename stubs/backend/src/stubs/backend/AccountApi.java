/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the account, "me" page and
 * settings endpoints beyond the sign-in ones StartApi serves: profile edits, invitations, balance, messages, help issue orders,
 * account cancellation.
 */
package stubs.backend;

import static stubs.backend.BackendStub.route;
import static stubs.backend.BackendStub.store;
import static stubs.backend.Store.bool;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class AccountApi {

    private AccountApi() {
    }

    static void register() {
        route("market/api/marketAccountBalance/queryAccountBalance", r -> {
            JsonObject balance = store.find("accountBalances", "account", str(r.requireUser(), "account"));
            JsonObject o = new JsonObject();
            o.addProperty("usableAmount", balance == null ? 0 : num(balance, "usableAmount"));
            o.addProperty("totalAmount", balance == null ? 0 : num(balance, "totalAmount"));
            return o;
        });
        route("disc/api/statistics/unRedNumber", r -> {
            String account = str(r.requireUser(), "account");
            int unread = 0;
            for (JsonElement e : store.list("messages")) {
                JsonObject message = e.getAsJsonObject();
                if (account.equals(str(message, "account")) && !bool(message, "read")) {
                    unread++;
                }
            }
            return unread;
        });
        // The profile form: the app sends the nickname as "name"; empty fields and gender 0 keep what is there.
        route("user/api/account/user", r -> {
            JsonObject user = r.requireUser();
            if (!r.param("name", "").isEmpty()) {
                user.addProperty("nickname", r.param("name"));
            }
            if (r.intParam("gender", 0) > 0) {
                user.addProperty("gender", r.intParam("gender", 0));
            }
            if (!r.param("avatar", "").isEmpty()) {
                user.addProperty("headerUrl", r.param("avatar"));
            }
            return StartApi.userInfo(user);
        });
        // Invitations: a user links one inviter by the inviter's code, once; the inviter lists them.
        route("user/api/invite-account/code", r -> {
            JsonObject user = r.param("inviteCode", "").isEmpty() ? r.requireUser() : invited(r.param("inviteCode"));
            JsonObject o = new JsonObject();
            o.addProperty("name", str(user, "account"));
            o.addProperty("downstreamInviteCount", downstream(str(user, "account")).size());
            return o;
        });
        route("user/api/invite-account/bind-upstream", r -> {
            JsonObject user = r.requireUser();
            JsonObject inviter = invited(r.required("upstreamInviteCode"));
            if (inviter == user || str(user, "upstreamInviteAccount") != null) {
                throw new BackendStub.ApiError("1003", inviter == user ? "cannot link yourself" : "an inviter is already linked");
            }
            user.addProperty("upstreamInviteAccount", str(inviter, "account"));
            user.addProperty("upstreamInviteCode", str(inviter, "inviteCode"));
            user.addProperty("upstreamInviteTime", System.currentTimeMillis());
            return "linked";
        });
        route("user/api/invite-account/downstream/list", r -> {
            String cursor = r.param("cursor", "");
            JsonArray page = new JsonArray();
            for (JsonObject user : downstream(str(r.requireUser(), "account"))) {
                if (page.size() < r.intParam("pageSize", 10) && str(user, "account").compareTo(cursor) > 0) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(user, "account"));
                    o.addProperty("name", str(user, "nickname"));
                    o.add("upstreamInviteTime", user.get("upstreamInviteTime"));
                    page.add(o);
                }
            }
            return page;
        });
        route("disc/api/statistics/messageList", r -> {
            List<JsonObject> mine = newestFirst(own("messages", str(r.requireUser(), "account")));
            int size = r.intParam("pageSize", 20);
            int from = Math.min(mine.size(), (r.intParam("page", 1) - 1) * size);
            JsonArray page = new JsonArray();
            for (JsonObject message : mine.subList(from, Math.min(mine.size(), from + size))) {
                JsonObject o = message.deepCopy();
                o.addProperty("messageId", str(message, "id"));
                page.add(o);
            }
            return page;
        });
        route("disc/api/statistics/oneKeyRead", r -> {
            for (JsonObject message : own("messages", str(r.requireUser(), "account"))) {
                message.addProperty("read", true);
            }
            return null;
        });
        route("disc/api/statistics/readAndClick/plus", r -> {
            JsonObject message = store.byId("messages", r.required("messageId"));
            if (message == null || !str(r.requireUser(), "account").equals(str(message, "account"))) {
                throw new BackendStub.ApiError("1004", "no such message");
            }
            message.addProperty("read", true);
            return null;
        });
        // Pages of 10, newest first; sort is the createTime of the last one shown (empty: the first page).
        route("user/api/issue/issueOrder/selectIssueOrderList", r -> {
            String sort = r.param("sort", "");
            JsonArray page = new JsonArray();
            for (JsonObject order : newestFirst(own("issueOrders", str(r.requireUser(), "account")))) {
                if (page.size() < 10 && (sort.isEmpty() || order.get("createTime").getAsLong() < Long.parseLong(sort))) {
                    page.add(order);
                }
            }
            return page;
        });
        // An applied cancellation: checked against the SMS code sent for it, then the session ends.
        route("user/api/cancel", r -> {
            JsonObject user = r.requireUser();
            String phone = StartApi.phone(r.required("mobile"));
            if (!phone.equals(str(user, "phone")) || !store.useSmsCode(phone, r.required("type"), r.required("smsCode"))) {
                throw new BackendStub.ApiError("1002", "wrong SMS code");
            }
            user.addProperty("cancelReason", r.required("cancel"));
            store.closeSession(r.token);
            return null;
        });
    }

    private static List<JsonObject> own(String list, String account) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.list(list)) {
            if (account.equals(str(e.getAsJsonObject(), "account"))) {
                items.add(e.getAsJsonObject());
            }
        }
        return items;
    }

    private static JsonObject invited(String inviteCode) {
        for (JsonElement e : store.list("users")) {
            if (inviteCode.equalsIgnoreCase(str(e.getAsJsonObject(), "inviteCode"))) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendStub.ApiError("1004", "no user has invite code " + inviteCode);
    }

    /** The users who linked this account as their inviter, by account. */
    private static List<JsonObject> downstream(String account) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement e : store.list("users")) {
            if (account.equals(str(e.getAsJsonObject(), "upstreamInviteAccount"))) {
                users.add(e.getAsJsonObject());
            }
        }
        users.sort(Comparator.comparing((JsonObject o) -> str(o, "account")));
        return users;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        items.sort(Comparator.comparingLong((JsonObject o) -> o.has("createTime") ? o.get("createTime").getAsLong() : 0).reversed());
        return items;
    }

    /** The reason this account gave when it applied to be cancelled, or null. */
    public static String cancelReason(String account) {
        synchronized (store) {
            return str(store.find("users", "account", account), "cancelReason");
        }
    }

    /** True while this token opens a session on the server. */
    public static boolean signedIn(String token) {
        synchronized (store) {
            return store.userByToken(token) != null;
        }
    }

    /** The SMS code last sent to this phone (11 digits) for this purpose; the text a user would read. */
    public static String sentSmsCode(String phone, String type) {
        synchronized (store) {
            return store.sentSmsCode(phone, type);
        }
    }
}
