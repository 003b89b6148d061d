/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the endpoints of the start
 * chain (configuration, force-update, splash ad, mourn switch, wallet config) and of sign-in and the
 * signed-in user. Sign-in by SMS is a service that is not rebuilt: send-sms makes a fresh code per
 * request and prints it in the server's log instead of texting it.
 */
package stubs.backend;

import static stubs.backend.BackendStub.route;
import static stubs.backend.BackendStub.store;
import static stubs.backend.Store.bool;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class StartApi {

    private StartApi() {
    }

    static void register() {
        route("user/api/config/getImageUrl", r -> BackendStub.url());
        route("user/api/config/getObsConfig", r -> obsConfig());
        route("user/api/nftapp-force-update", r -> {
            r.required("productName");
            return store.config().getAsJsonObject("update");
        });
        route("index/api/ads/creen/info", r -> {
            JsonObject ad = store.config().getAsJsonObject("splashAd").deepCopy();
            ad.addProperty("resourceUrl", Store.url(ad, "resourceUrl"));
            return ad;
        });
        route("market/api/marketOrder/getMournSwitch", r -> bool(store.config(), "mournSwitch"));
        route("disc/api/guide/queryListenMusicOldNew", r -> num(store.config(), "listenMusicNewStyle"));
        route("disc/api/trade/selectWalletConfig", StartApi::walletConfig);
        route("disc/api/accountAuroraPush/addAccountAuroraPushByRegistrationId", r -> {
            // The push service is not rebuilt and gives no id; an empty one is stored as none.
            String id = r.param("registrationId", "");
            r.requireUser().addProperty("pushRegistrationId", id);
            return id.isEmpty() ? 0 : 1;
        });
        route("user/api/identity/status", r -> {
            JsonObject identity = r.requireUser().getAsJsonObject("identity");
            JsonObject info = new JsonObject();
            info.addProperty("status", num(identity, "status"));
            info.addProperty("name", str(identity, "name"));
            return info;
        });
        route("user/api/account/send-sms", r -> {
            String phone = phone(r.required("phone"));
            String type = r.required("type");
            String code = store.newSmsCode(phone, type);
            BackendStub.log("SMS code for " + phone + " (" + type + "): " + code);
            return "sent";
        });
        route("user/api/login", StartApi::login);
        route("user/api/logout", r -> {
            store.closeSession(r.token);
            return null;
        });
        route("user/api/account/user/{account}", r -> {
            r.requireUser();
            JsonObject user = store.find("users", "account", r.required("account"));
            if (user == null) {
                throw new BackendStub.ApiError("1004", "no such user: " + r.param("account"));
            }
            return userInfo(user);
        });
    }

    static String phone(String phone) {
        // The app sends the number with its country code, "86:13800000001".
        phone = phone.startsWith("86:") ? phone.substring(3) : phone;
        if (!phone.matches("1\\d{10}")) {
            throw new BackendStub.ApiError("1001", "phone number must be 11 digits");
        }
        return phone;
    }

    /** The storage config as the app reads it: URL-safe Base64 of a JSON object with nftImageUrl and endPoint (uploads). */
    private static JsonObject obsConfig() {
        JsonObject config = new JsonObject();
        config.addProperty("nftImageUrl", BackendStub.url());
        config.addProperty("endPoint", BackendStub.url() + "obs/");
        config.addProperty("imageUrl", BackendStub.url());
        JsonObject o = new JsonObject();
        o.addProperty("obsConfigStr", Base64.getUrlEncoder().encodeToString(config.toString().getBytes(StandardCharsets.UTF_8)));
        return o;
    }

    private static JsonObject walletConfig(BackendStub.Request r) {
        JsonObject user = r.user();
        JsonObject o = new JsonObject();
        o.addProperty("walletSwitch", bool(store.config(), "walletSwitch"));
        // 1 open; 0 an opening fee paid in the last 10 minutes (never: payment answers unpaid); 2 not open.
        o.addProperty("status", bool(user, "walletOpen") ? 1 : 2);
        o.addProperty("amount", num(store.data.getAsJsonObject("walletOpening"), "amount"));
        return o;
    }

    /** Phone + SMS code (or a password the user set): a new session and its token, in the Session shape. */
    private static JsonObject login(BackendStub.Request r) {
        String phone = phone(r.required("mobile"));
        String code = r.param("smsCode");
        JsonObject user = store.userByPhone(phone);
        if (code != null && !code.isEmpty()) {
            if (!store.useSmsCode(phone, r.param("smsCodeType", "login_cy"), code)) {
                throw new BackendStub.ApiError("1002", "wrong or expired SMS code");
            }
        } else {
            String password = r.param("password");
            if (user == null || password == null || !password.equals(str(user, "password"))) {
                throw new BackendStub.ApiError("1003", "wrong phone number or password");
            }
        }
        if (user == null) {
            user = store.newUser(phone);
        }
        String token = store.openSession(user);
        BackendStub.log("signed in " + str(user, "account") + " (" + phone + ")");
        JsonObject tokenInfo = new JsonObject();
        tokenInfo.addProperty("access_token", token);
        tokenInfo.addProperty("token_type", "bearer");
        tokenInfo.addProperty("expires_in", 2591999);
        tokenInfo.addProperty("refresh_token", store.openSession(user));
        tokenInfo.addProperty("scope", "read write");
        tokenInfo.addProperty("productName", "photon-android");
        JsonObject session = new JsonObject();
        session.add("tokenInfo", tokenInfo);
        session.add("personalInfo", userInfo(user));
        session.addProperty("obsConfigStr", obsConfig().get("obsConfigStr").getAsString());
        return session;
    }

    /** UserInfoDetail: the user's profile. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("name", str(user, "account"));
        o.addProperty("nickname", str(user, "nickname"));
        o.addProperty("headerUrl", Store.url(user, "headerUrl"));
        o.addProperty("headerUrlLink", Store.url(user, "headerUrl"));
        o.addProperty("phone", str(user, "phone"));
        o.addProperty("gender", num(user, "gender"));
        o.addProperty("createTime", user.has("createTime") ? user.get("createTime").getAsLong() : 0L);
        o.addProperty("inviteCode", str(user, "inviteCode"));
        o.addProperty("upstreamInviteAccount", str(user, "upstreamInviteAccount"));
        o.addProperty("upstreamInviteCode", str(user, "upstreamInviteCode"));
        int downstream = 0;
        for (com.google.gson.JsonElement e : store.list("users")) {
            if (str(user, "account").equals(str(e.getAsJsonObject(), "upstreamInviteAccount"))) {
                downstream++;
            }
        }
        o.addProperty("downstreamInviteCount", downstream);
        o.addProperty("identityVerifyStatus", num(user.getAsJsonObject("identity"), "status"));
        return o;
    }
}
