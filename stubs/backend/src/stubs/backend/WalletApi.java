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
        // Top-up and withdrawal: the checks run whole; the payment is billing, so the order stays unpaid (status 0)
        // and no balance changes.
        route("user/api/user/queryChargeMinPrice", r -> num(store.data.getAsJsonObject("walletCharge"), "minPrice"));
        route("user/api/user/charge", r -> {
            JsonObject user = r.requireUser();
            int amount = r.intParam("amount", 0);
            if (amount < num(store.data.getAsJsonObject("walletCharge"), "minPrice")) {
                throw new BackendStub.ApiError("19020", "不能低于最小充值金额");
            }
            boolean card = r.intParam("payType", 3) == 3;
            if (card && !store.useSmsCode(str(user, "phone"), r.param("smsCodeType", "charge"), r.param("verificationCode"))) {
                throw new BackendStub.ApiError("19021", "验证码错误");
            }
            if (card && !hasCard(str(user, "account"), r.required("bankCardNumber"))) {
                throw new BackendStub.ApiError("19006", "银行卡不存在");
            }
            String orderNo = "CZ" + (store.list("chargeOrders").size() + 1001);
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", orderNo);
            order.addProperty("account", str(user, "account"));
            order.addProperty("amount", amount);
            order.addProperty("payType", r.intParam("payType", 3));
            order.addProperty("status", 0);
            store.list("chargeOrders").add(order);
            BackendStub.log("billing top-up " + orderNo + " of " + amount + ": left unpaid");
            if (card) {
                return orderNo;
            }
            JsonObject o = new JsonObject();
            o.addProperty("orderNo", orderNo);
            o.addProperty("tn", "tn-" + orderNo);
            return o.toString();
        });
        route("user/api/user/getChargeOrderStatus", r -> {
            JsonObject order = store.find("chargeOrders", "orderNo", r.required("orderNo"));
            if (order == null || !str(r.requireUser(), "account").equals(str(order, "account"))) {
                throw new BackendStub.ApiError("19022", "充值订单不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", num(order, "status"));
            o.addProperty("message", "待支付");
            return o;
        });
        route("market/api/marketWithdrawal/getDeductRatioSetting", r -> store.data.getAsJsonObject("withdrawalFee"));
        route("market/api/marketWithdrawal/withdrawalApply", r -> {
            JsonObject user = r.requireUser();
            if (!store.useSmsCode(str(user, "phone"), r.param("smsCodeType", "withdrawal"), r.param("verificationCode"))) {
                throw new BackendStub.ApiError("19030", "验证码错误");
            }
            if (!hasCard(str(user, "account"), r.required("bankAccountNumber"))) {
                throw new BackendStub.ApiError("19006", "银行卡不存在");
            }
            int amount = r.intParam("withdrawApplyTotal", 0);
            JsonObject balance = store.find("accountBalances", "account", str(user, "account"));
            if (amount <= 0 || amount > num(balance, "usableAmount")) {
                throw new BackendStub.ApiError("19031", "可提现金额不足");
            }
            JsonObject application = new JsonObject();
            application.addProperty("orderNo", "TX" + (store.list("withdrawals").size() + 1001));
            application.addProperty("account", str(user, "account"));
            application.addProperty("amount", amount);
            application.addProperty("status", 0);
            store.list("withdrawals").add(application);
            BackendStub.log("billing withdrawal " + str(application, "orderNo") + " of " + amount + ": left unpaid");
            return str(application, "orderNo");
        });
        // Gold coins (GB) to beans (CB) or the cash red packet (CA) and back, and the red packet to the balance (AB),
        // at the listed rates: exchangeRate of the one for exchangeBeRate of the other. CA and AB are in fen.
        route("user/api/exchangeRecord/getExchangeRateVoList", r -> store.list("exchangeRates"));
        route("user/api/exchangeRecord/getExchangeRateVo", r -> rate(r.required("exchange"), r.required("exchangeBe")));
        route("user/api/exchangeRecord/exchange", r -> {
            JsonObject user = r.requireUser();
            String from = r.required("exchange");
            String to = r.required("exchangeBe");
            JsonObject rate = rate(from, to);
            long amount = Long.parseLong(r.required("amount"));
            // The red packet's withdrawal to the balance (CA to AB) sends no afterAmount: it follows from the rate.
            long after = r.param("afterAmount") != null ? Long.parseLong(r.required("afterAmount"))
                    : amount * num(rate, "exchangeBeRate") / num(rate, "exchangeRate");
            if (amount <= 0 || after <= 0 || amount * num(rate, "exchangeBeRate") != after * num(rate, "exchangeRate")) {
                throw new BackendStub.ApiError("19040", "兑换数量不正确");
            }
            JsonObject balance = store.find("accountBalances", "account", str(user, "account"));
            if (balance == null || num(balance, field(from)) < amount) {
                throw new BackendStub.ApiError("19041", "余额不足");
            }
            balance.addProperty(field(from), num(balance, field(from)) - amount);
            balance.addProperty(field(to), num(balance, field(to)) + after);
            return "exchanged";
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
        // Small-amount password-free: turning it on takes the SMS code sent for "check"; turning it off does not.
        route("user/api/user-secret-free/set", r -> {
            JsonObject user = r.requireUser();
            int status = r.intParam("status", 0);
            if (status == 1 && !store.useSmsCode(str(user, "phone"), r.param("smsCodeType", "check"), r.param("verificationCode"))) {
                throw new BackendStub.ApiError("19014", "验证码错误");
            }
            settings(user).addProperty("secretFree", status);
            return status;
        });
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

    private static JsonObject rate(String from, String to) {
        for (JsonElement e : store.list("exchangeRates")) {
            JsonObject rate = e.getAsJsonObject();
            if (from.equals(str(rate, "exchange")) && to.equals(str(rate, "exchangeBe"))) {
                return rate;
            }
        }
        throw new BackendStub.ApiError("19042", "不支持的兑换");
    }

    /** The accountBalances field of a currency code. */
    private static String field(String currency) {
        return "GB".equals(currency) ? "gold" : "CB".equals(currency) ? "cb" : "AB".equals(currency) ? "usableAmount" : "usableCashAmount";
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
        JsonObject settings = settings(user);
        settings.addProperty("paymentPassword", true);
        settings.addProperty("encodedPassword", r.required("encodedPassword"));
        return "saved";
    }

    static JsonObject paySettings(JsonObject user) {
        return store.find("paySettings", "account", str(user, "account"));
    }

    /** The user's payment settings, made (no PIN, password-free off) on first use. */
    private static JsonObject settings(JsonObject user) {
        JsonObject settings = paySettings(user);
        if (settings == null) {
            settings = new JsonObject();
            settings.addProperty("account", str(user, "account"));
            settings.addProperty("secretFree", 0);
            settings.addProperty("secretFreeLimit", 10000);
            store.list("paySettings").add(settings);
        }
        return settings;
    }

    /** Whether small-amount password-free is on for this account. */
    public static boolean secretFree(String account) {
        synchronized (store) {
            return num(store.find("paySettings", "account", account), "secretFree") == 1;
        }
    }

    /** The payment PIN this account last set, as the app sent it (encrypted); null when it set none here. */
    public static String encodedPin(String account) {
        synchronized (store) {
            return str(store.find("paySettings", "account", account), "encodedPassword");
        }
    }

    /** The top-up orders or withdrawal applications (list "chargeOrders" or "withdrawals") of this account. */
    public static List<JsonObject> orders(String list, String account) {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            mine(list, account).forEach(e -> out.add(e.getAsJsonObject().deepCopy()));
            return out;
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
