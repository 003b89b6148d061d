/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the account, "me" page and
 * settings endpoints beyond the sign-in ones StartApi serves: profile edits, login password, phone change, tax registration, privacy, invitations, balance, messages, help issue orders,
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
            // Gold coins, beans (cb) and the cash red packet (fen), which WalletApi's exchange moves between.
            o.addProperty("gold", num(balance, "gold"));
            o.addProperty("cb", String.valueOf(num(balance, "cb")));
            o.addProperty("usableCashAmount", String.valueOf(num(balance, "usableCashAmount")));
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
                // The object name of the picture uploaded to the avatar bucket.
                user.addProperty("headerUrl", "obs/avatar/" + r.param("avatar"));
            }
            return StartApi.userInfo(user);
        });
        // The login password, kept as the app sends it (its digest of the password), with the private key the app
        // keeps encrypted under the password (sent again, encrypted under the new one, when the password changes).
        route("user/api/account/check-pwd", r -> {
            JsonObject user = r.requireUser();
            if (!str(user, "account").equals(r.required("account")) || !r.required("password").equals(str(user, "password"))) {
                throw new BackendStub.ApiError("1003", user.has("password") ? "原密码错误" : "未设置登录密码");
            }
            JsonObject o = new JsonObject();
            o.addProperty("privateKey", str(user, "privateKey"));
            return o;
        });
        route("user/api/pwd", r -> {
            JsonObject user = r.requireUser();
            if (!r.required("oldPassword").equals(str(user, "password"))) {
                throw new BackendStub.ApiError("1003", "原密码错误");
            }
            user.addProperty("password", r.required("newPassword"));
            if (!r.param("privateKey", "").isEmpty()) {
                user.addProperty("privateKey", r.param("privateKey"));
            }
            return null;
        });
        // A new phone number: a code is sent to it (printed, as send-sms does), then number and code are checked.
        route("user/api/account/update/phone/apply", r -> {
            r.requireUser();
            String phone = StartApi.phone(r.required("phone"));
            if (store.userByPhone(phone) != null) {
                throw new BackendStub.ApiError("1005", "this number belongs to an account");
            }
            BackendStub.log("SMS code for " + phone + " (update_phone): " + store.newSmsCode(phone, "update_phone"));
            return new JsonObject();
        });
        route("user/api/account/update/phone/verify", r -> {
            JsonObject user = r.requireUser();
            String phone = StartApi.phone(r.required("phone"));
            if (!store.useSmsCode(phone, "update_phone", r.required("smsCode"))) {
                throw new BackendStub.ApiError("1002", "wrong SMS code");
            }
            user.addProperty("phone", phone);
            return null;
        });
        // Tax registration (ID card): 0 none, 2 registered; the stand-in has no reviewer, so it is accepted at once.
        route("disc/api/dig/judgeExistIDCard", r -> r.requireUser().has("idCard") ? 2 : 0);
        route("disc/api/dig/insertMusicMineAccount", r -> {
            JsonObject card = new JsonObject();
            for (String key : new String[]{"name", "idCard", "frontUrl", "backUrl"}) {
                card.addProperty(key, r.required(key));
            }
            r.requireUser().add("idCard", card);
            return "registered";
        });
        route("disc/api/dig/queryIDCardPicture", r -> {
            JsonObject card = r.requireUser().getAsJsonObject("idCard");
            if (card == null) {
                throw new BackendStub.ApiError("1004", "no ID card registered");
            }
            JsonObject o = card.deepCopy();
            // Object names of the pictures uploaded to the idcard bucket.
            o.addProperty("frontUrl", BackendStub.url() + "obs/idcard/" + str(card, "frontUrl"));
            o.addProperty("backUrl", BackendStub.url() + "obs/idcard/" + str(card, "backUrl"));
            return o;
        });
        // Privacy switches by type, kept per user (off until set).
        route("user/api/privacy/privacySwitchQuery", r -> num(r.requireUser().getAsJsonObject("privacy"), r.required("type")));
        route("user/api/privacy/privacySwitch", r -> {
            JsonObject user = r.requireUser();
            if (!user.has("privacy")) {
                user.add("privacy", new JsonObject());
            }
            user.getAsJsonObject("privacy").addProperty(r.required("type"), r.intParam("state", 0));
            return r.intParam("state", 0);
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

    /** The state of this account's privacy switch of this type (0 off, 1 on). */
    public static int privacySwitch(String account, int type) {
        synchronized (store) {
            return num(store.find("users", "account", account).getAsJsonObject("privacy"), String.valueOf(type));
        }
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
