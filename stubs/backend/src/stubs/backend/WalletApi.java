/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the wallet endpoints: the user's
 * bound bank cards and the wallet statement (bills). The balance is AccountApi's (accountBalances).
 * Real name and cards: the card bank is a service that is not rebuilt; its 6-digit SMS codes are made per
 * request and printed in the log, as send-sms does. The payment PIN arrives encrypted and is kept as sent:
 * the stand-in does not decode it, so it cannot tell a wrong old PIN from the right one.
 */
package stubs.backend;

import static stubs.backend.BackendStub.route;
import static stubs.backend.BackendStub.store;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class WalletApi {

    /** The purpose under which the card bank's codes are kept (the phone is the one given with the card). */
    public static final String BIND_SMS = "bindCard";
    /** The purpose of the codes that guard setting and resetting the payment PIN. */
    public static final String PIN_SMS = "payPassword";
    /** token -> account, handed out by a passed PIN check and used once by the next PIN step. */
    private static final Map<String, String> PIN_TOKENS = new HashMap<>();
    private static int lastBindingId = 1000;

    private WalletApi() {
    }

    static void register() {
        route("user/api/cicc/account/card/list", r -> mine("bankCards", str(r.requireUser(), "account")));
        // The statement, newest first, a page at a time (pageNum from 1, pageSize).
        route("market/api/marketOrder/bill", r -> {
            List<JsonObject> bills = new ArrayList<>();
            for (JsonElement e : mine("walletBills", str(r.requireUser(), "account"))) {
                bills.add(e.getAsJsonObject());
            }
            bills.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
            int size = r.intParam("pageSize", 20);
            int from = Math.min(bills.size(), (r.intParam("pageNum", 1) - 1) * size);
            JsonArray page = new JsonArray();
            bills.subList(from, Math.min(bills.size(), from + size)).forEach(page::add);
            return page;
        });
        route("user/api/cicc/account/getBinCard", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("bankName", bankName(r.required("card")));
            return o;
        });
        route("user/api/cicc/account/queryBindCardLimitVo", r -> {
            JsonObject bin = bin(r.param("cardNo", ""));
            JsonObject o = new JsonObject();
            o.addProperty("showSwitch", str(bin, "limitMessage") != null);
            o.addProperty("message", str(bin, "limitMessage"));
            return o;
        });
        // Real name and first card together; an account that already has both answers 19000.
        route("user/api/identity/openAccount", r -> {
            JsonObject user = r.requireUser();
            if (num(user.getAsJsonObject("identity"), "status") == 1 && mine("bankCards", str(user, "account")).size() > 0) {
                throw new BackendStub.ApiError("19000", "银行卡已绑定");
            }
            if (!r.required("identificationNumber").matches("\\d{17}[\\dXx]")) {
                throw new BackendStub.ApiError("19003", "身份证号格式不正确");
            }
            return binding(r, user, r.required("name"), r.required("identificationNumber"));
        });
        route("user/api/cicc/account/binding_card", r -> {
            JsonObject user = r.requireUser();
            JsonObject identity = user.getAsJsonObject("identity");
            if (num(identity, "status") != 1) {
                throw new BackendStub.ApiError("19004", "请先完成实名认证");
            }
            if (store.find("bankCards", "bankCode", r.required("bankCode")) != null) {
                throw new BackendStub.ApiError("19000", "银行卡已绑定");
            }
            return binding(r, user, str(identity, "name"), null);
        });
        // The code the card bank sent for this binding; a right one binds the card (and the name, for openAccount).
        route("user/api/cicc/account/binding_card/check", r -> {
            JsonObject user = r.requireUser();
            JsonObject pending = store.find("cardBindings", "id", r.required("id"));
            if (pending == null || !str(user, "account").equals(str(pending, "account"))) {
                throw new BackendStub.ApiError("19005", "绑卡申请不存在，请重新获取验证码");
            }
            if (!store.useSmsCode(StartApi.phone(str(pending, "phone")), BIND_SMS, r.param("phoneCode"))) {
                throw new BackendStub.ApiError("19002", "验证码错误");
            }
            store.list("cardBindings").remove(pending);
            if (str(pending, "idNumber") != null) {
                JsonObject identity = user.getAsJsonObject("identity");
                identity.addProperty("status", 1);
                identity.addProperty("name", str(pending, "name"));
                identity.addProperty("idNumber", str(pending, "idNumber"));
            }
            JsonObject card = new JsonObject();
            card.addProperty("account", str(user, "account"));
            card.addProperty("id", "card" + r.required("id"));
            card.addProperty("bankCode", str(pending, "bankCode"));
            card.addProperty("branchName", bankName(str(pending, "bankCode")));
            card.addProperty("identificationName", str(pending, "name"));
            card.addProperty("phone", str(pending, "phone"));
            store.list("bankCards").add(card);
            return "bound";
        });
        route("user/api/cicc/account/binding_info", r -> {
            JsonArray cards = mine("bankCards", str(r.requireUser(), "account"));
            return cards.size() == 0 ? null : cards.get(cards.size() - 1);
        });
        route("user/api/cicc/account/unbinding_card", r -> {
            JsonObject card = store.byId("bankCards", r.required("id"));
            if (card == null || !str(r.requireUser(), "account").equals(str(card, "account"))) {
                throw new BackendStub.ApiError("19006", "银行卡不存在");
            }
            store.list("bankCards").remove(card);
            return "unbound";
        });
        // The payment PIN: set (SMS to the user's phone), change (old PIN), reset (ID, card and its phone, then SMS).
        route("user/api/user-secret-free/setPaymentPasswordSendSms", r -> sendPinCode(str(r.requireUser(), "phone")));
        route("user/api/user-secret-free/setPaymentPasswordCheck", r -> {
            JsonObject user = r.requireUser();
            return pinToken(user, store.useSmsCode(str(user, "phone"), PIN_SMS, r.param("verificationCode")));
        });
        route("user/api/user-secret-free/setPaymentPassword", WalletApi::savePin);
        route("user/api/user-secret-free/modifyPaymentPasswordCheck", r -> {
            JsonObject user = r.requireUser();
            if (!Store.bool(paySettings(user), "paymentPassword")) {
                throw new BackendStub.ApiError("19010", "未设置支付密码");
            }
            r.required("originalEncodedPassword");
            return pinToken(user, true);
        });
        route("user/api/user-secret-free/modifyPaymentPassword", WalletApi::savePin);
        route("user/api/user-secret-free/resetPaymentPasswordSendSms", r -> {
            JsonObject user = r.requireUser();
            String phone = StartApi.phone(r.required("phone"));
            JsonObject card = store.find("bankCards", "bankCode", r.required("bankCode"));
            if (!r.required("identificationNumber").equals(str(user.getAsJsonObject("identity"), "idNumber"))
                    || card == null || !str(user, "account").equals(str(card, "account"))
                    || !("86:" + phone).equals(str(card, "phone"))) {
                throw new BackendStub.ApiError("19011", "身份信息与绑定的银行卡不符");
            }
            return sendPinCode(phone);
        });
        route("user/api/user-secret-free/resetPaymentPasswordCheck", r -> {
            JsonObject user = r.requireUser();
            return pinToken(user, store.useSmsCode(StartApi.phone(r.required("phone")), PIN_SMS, r.param("verificationCode")));
        });
        route("user/api/user-secret-free/resetPaymentPassword", WalletApi::savePin);
    }

    /** A pending card binding: the card bank texts a 6-digit code to the card's phone; its id comes back. */
    private static JsonObject binding(BackendStub.Request r, JsonObject user, String name, String idNumber) {
        String bankCode = r.required("bankCode");
        if (bankName(bankCode).isEmpty()) {
            throw new BackendStub.ApiError("19001", "暂不支持该银行卡");
        }
        String phone = StartApi.phone(r.required("phone"));
        JsonObject pending = new JsonObject();
        int id = ++lastBindingId;
        pending.addProperty("id", id);
        pending.addProperty("account", str(user, "account"));
        pending.addProperty("bankCode", bankCode);
        pending.addProperty("name", name);
        pending.addProperty("idNumber", idNumber);
        pending.addProperty("phone", "86:" + phone);
        store.list("cardBindings").add(pending);
        BackendStub.log("SMS code for " + phone + " (" + BIND_SMS + "): " + store.newSmsCode(phone, BIND_SMS, 6));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    /** The bank of a card number by its first six digits; "" for a number no bank in the list issues. */
    private static String bankName(String cardNo) {
        if (!cardNo.matches("\\d{12,19}")) {
            throw new BackendStub.ApiError("19001", "银行卡号格式不正确");
        }
        JsonObject bin = bin(cardNo);
        return bin == null ? "" : str(bin, "bankName");
    }

    private static JsonObject bin(String cardNo) {
        for (JsonElement e : store.list("cardBins")) {
            if (cardNo.startsWith(str(e.getAsJsonObject(), "prefix"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String sendPinCode(String phone) {
        BackendStub.log("SMS code for " + phone + " (" + PIN_SMS + "): " + store.newSmsCode(phone, PIN_SMS));
        return "sent";
    }

    private static JsonObject pinToken(JsonObject user, boolean passed) {
        if (!passed) {
            throw new BackendStub.ApiError("19012", "验证码错误");
        }
        String token = UUID.randomUUID().toString();
        PIN_TOKENS.put(token, str(user, "account"));
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return o;
    }

    /** A new PIN for the account whose check handed out this token (once). */
    private static Object savePin(BackendStub.Request r) {
        JsonObject user = r.requireUser();
        if (!str(user, "account").equals(PIN_TOKENS.remove(r.param("token", "")))) {
            throw new BackendStub.ApiError("19013", "验证已失效，请重新验证");
        }
        JsonObject settings = paySettings(user);
        if (settings == null) {
            settings = new JsonObject();
            settings.addProperty("account", str(user, "account"));
            settings.addProperty("secretFree", 0);
            settings.addProperty("secretFreeLimit", 10000);
            store.list("paySettings").add(settings);
        }
        settings.addProperty("paymentPassword", true);
        settings.addProperty("encodedPassword", r.required("encodedPassword"));
        return "saved";
    }

    static JsonObject paySettings(JsonObject user) {
        return store.find("paySettings", "account", str(user, "account"));
    }

    /** The payment PIN this account last set, as the app sent it (encrypted); null when it set none here. */
    public static String encodedPin(String account) {
        synchronized (store) {
            return str(store.find("paySettings", "account", account), "encodedPassword");
        }
    }

    /** Whether the card with this number is bound to this account. */
    public static boolean hasCard(String account, String cardNo) {
        synchronized (store) {
            JsonObject card = store.find("bankCards", "bankCode", cardNo);
            return card != null && account.equals(str(card, "account"));
        }
    }

    /** The items of list name that belong to this account. */
    private static JsonArray mine(String name, String account) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list(name)) {
            if (account.equals(str(e.getAsJsonObject(), "account"))) {
                out.add(e);
            }
        }
        return out;
    }
}
