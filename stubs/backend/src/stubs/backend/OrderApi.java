/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): first-sale orders of albums and
 * boxes (place, list, wait-to-pay count, close, status queries) and the pay steps around them (pay ways,
 * password-free settings, trade pay, balance check by PIN or SMS code). Orders live in the top-level "firstOrders" list
 * (StartingListBean fields plus account and goodsType 0 album / 1 box). Payment is billing, a service
 * that is not rebuilt: trade pay hands on a payment that never completes and the balance check declines,
 * so every order stays unpaid (status 0) until it is closed. Also the perks' shipping orders and the
 * shipping address they go to. trade/pay is registered after BillingApi's
 * generic answer and replaces it, as the pay screen needs the pay way's fields (secretType, tn).
 */
package stubs.backend;

import static stubs.backend.BackendStub.route;
import static stubs.backend.BackendStub.store;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;
import static stubs.backend.Store.url;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class OrderApi {

    /** Minutes an order waits for its payment. */
    private static final long PAY_MINUTES = 15;
    /** The purpose of the SMS code a balance payment without a payment password sends. */
    public static final String SMS_TYPE = "balancePay";

    private OrderApi() {
    }

    static void register() {
        // A seeded order still waiting for its payment says how many minutes before the start it was placed.
        for (JsonElement e : store.list("firstOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.has("placedMinutesAgo")) {
                long placed = System.currentTimeMillis() - order.remove("placedMinutesAgo").getAsLong() * 60_000;
                order.addProperty("createTime", placed);
                order.addProperty("orderCloseTime", placed + PAY_MINUTES * 60_000);
            }
        }
        route("disc/api/nftOrder/nftPlaceOrder", OrderApi::place);
        route("disc/api/nftPay/cdNftEnablePayWay", r -> {
            r.required("cdNftId");
            JsonArray ways = new JsonArray();
            for (JsonElement e : store.list("payWays")) {
                JsonObject way = new JsonObject();
                way.add("payType", e);
                ways.add(way);
            }
            return ways;
        });
        route("user/api/user-secret-free/get", r -> {
            JsonObject settings = paySettings(r.requireUser());
            JsonObject o = new JsonObject();
            o.addProperty("paymentPasswordStatus", Store.bool(settings, "paymentPassword") ? 1 : 0);
            o.addProperty("status", num(settings, "secretFree"));
            o.addProperty("secretFreeLimit", num(settings, "secretFreeLimit"));
            o.addProperty("systemStatus", 1);
            return o;
        });
        route("disc/api/trade/pay", OrderApi::pay);
        route("disc/api/trade/checkBalancePay", r -> {
            JsonObject user = r.requireUser();
            JsonObject order = pending(user, r.required("orderNo"));
            if (!"PWD".equals(r.param("secretType")) && !store.useSmsCode(str(user, "phone"), SMS_TYPE, r.param("secretCode"))) {
                throw new BackendStub.ApiError("5005", "验证码错误");
            }
            JsonObject balance = store.find("accountBalances", "account", str(order, "account"));
            if (num(balance, "usableAmount") < num(order, "paymentMoney")) {
                throw new BackendStub.ApiError("5002", "余额不足");
            }
            BackendStub.log("billing balance pay of " + str(order, "sn") + ": left unpaid");
            throw new BackendStub.ApiError("5001", "支付未完成，订单待支付");
        });
        route("disc/api/first_launch/order/queryOrder", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", num(order(r.requireUser(), r.required("sn")), "status"));
            return o;
        });
        route("disc/api/nftPay/queryOrderInfo", r -> {
            JsonObject order = order(r.requireUser(), r.required("orderNo"));
            order.addProperty("rechecked", true);
            JsonObject o = new JsonObject();
            o.addProperty("orderNo", str(order, "sn"));
            o.addProperty("status", num(order, "status"));
            return o;
        });
        route("disc/api/first_launch/order/waitToPayNew", r -> {
            int record = 0;
            int blindBox = 0;
            for (JsonObject order : ordersOf(str(r.requireUser(), "account"))) {
                if (open(order)) {
                    if (num(order, "goodsType") == 1) {
                        blindBox++;
                    } else {
                        record++;
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("record", record);
            o.addProperty("blindBox", blindBox);
            return o;
        });
        route("disc/api/first_launch/order/list", r -> {
            int goodsType = r.intParam("goodsType", 0);
            int page = r.intParam("page", 1);
            int size = r.intParam("pageSize", 10);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : ordersOf(str(r.requireUser(), "account"))) {
                if (num(order, "goodsType") == goodsType) {
                    mine.add(0, order);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                JsonObject o = mine.get(i).deepCopy();
                o.addProperty("nftCover", url(o, "nftCover"));
                list.add(o);
            }
            return list;
        });
        route("disc/api/nftOrder/nftCloseOrder", r -> {
            JsonObject order = order(r.requireUser(), r.required("sn"));
            if (num(order, "status") != 0) {
                throw new BackendStub.ApiError("6119", "订单已关闭");
            }
            order.addProperty("status", 5);
            return null;
        });
        registerShipping();
    }

    /** The perks' shipping orders (top-level "logisticsOrders") and the user's shipping address ("addresses"). */
    private static void registerShipping() {
        route("user/api/person/data/getPersonalData", r -> address(r.requireUser()));
        route("user/api/person/data/{status}", r -> {
            JsonObject user = r.requireUser();
            JsonObject address = address(user);
            if (address == null) {
                address = new JsonObject();
                address.addProperty("account", str(user, "account"));
                store.list("addresses").add(address);
            }
            for (String key : new String[]{"name", "phone", "address"}) {
                address.addProperty(key, r.required(key));
            }
            return null;
        });
        route("market/api/logisticsorder/list", r -> {
            JsonObject user = r.requireUser();
            int status = r.intParam("status", 0);
            int page = r.intParam("page", 1);
            int size = r.intParam("pageSize", 10);
            JsonObject address = address(user);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : store.list("logisticsOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (str(user, "account").equals(str(order, "account")) && num(order, "status") == status) {
                    mine.add(order);
                }
            }
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                JsonObject o = mine.get(i).deepCopy();
                o.addProperty("peripheralUrl", url(o, "peripheralUrl"));
                // A parcel not yet sent goes to the address saved now.
                if (status == 0 && address != null) {
                    for (String key : new String[]{"name", "phone", "address"}) {
                        o.add(key, address.get(key));
                    }
                }
                records.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("records", records);
            o.addProperty("total", mine.size());
            o.addProperty("size", size);
            o.addProperty("current", page);
            o.addProperty("pages", (mine.size() + size - 1) / size);
            return o;
        });
    }

    private static JsonObject address(JsonObject user) {
        return store.find("addresses", "account", str(user, "account"));
    }

    /** Places an order for count copies of an album (or a box) at its price, open for PAY_MINUTES. */
    private static JsonObject place(BackendStub.Request r) {
        JsonObject user = r.requireUser();
        String id = r.required("cdNftId");
        int count = r.intParam("count", 1);
        if (count < 1) {
            throw new BackendStub.ApiError("400", "count must be at least 1");
        }
        JsonObject item = store.byId("albums", id);
        boolean box = item == null;
        if (box) {
            item = store.byId("boxes", id);
        }
        if (item == null) {
            throw new BackendStub.ApiError("1004", "no such album: " + id);
        }
        BoxApi.checkStock(item, count);
        for (JsonObject order : ordersOf(str(user, "account"))) {
            if (open(order) && id.equals(str(order, "cdNftId"))) {
                throw new BackendStub.ApiError("6010", "您有一笔待支付的订单，请先完成支付");
            }
        }
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("sn", "FS" + now + store.list("firstOrders").size());
        order.addProperty("account", str(user, "account"));
        order.addProperty("goodsType", box ? 1 : 0);
        order.addProperty("cdNftId", id);
        order.addProperty("cdNftName", str(item, "name"));
        order.addProperty("nftCover", str(item, "cover"));
        order.addProperty("publisher", box ? "" : str(item, "publisher"));
        order.addProperty("count", count);
        order.addProperty("paymentMoney", num(item, "price") * count);
        order.addProperty("createTime", now);
        order.addProperty("orderCloseTime", now + PAY_MINUTES * 60_000);
        order.addProperty("notifyUrl", "");
        order.addProperty("status", 0);
        store.list("firstOrders").add(order);
        JsonObject o = new JsonObject();
        o.addProperty("outTradeNo", str(order, "sn"));
        o.addProperty("amount", num(order, "paymentMoney"));
        o.add("orderCloseTime", order.get("orderCloseTime"));
        o.addProperty("orderType", r.intParam("orderType", 1));
        o.addProperty("notifyUrl", "");
        return o;
    }

    /**
     * The hand-over of a pending order to its pay way (channelTag): balance asks for the PIN (or an SMS
     * code when no payment password is set), never password-free, as billing moves no money; the other
     * ways get a trade number for their SDK, which never completes.
     */
    private static JsonObject pay(BackendStub.Request r) {
        JsonObject user = r.requireUser();
        JsonObject order = pending(user, r.required("outTradeNo"));
        String channel = r.required("channelTag");
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", str(order, "sn"));
        o.addProperty("freeSecret", false);
        if ("C016".equals(channel)) {
            boolean pin = Store.bool(paySettings(user), "paymentPassword");
            o.addProperty("secretType", pin ? "PWD" : "SMS");
            if (!pin) {
                String code = store.newSmsCode(str(user, "phone"), SMS_TYPE);
                BackendStub.log("SMS code for " + str(user, "phone") + " (" + SMS_TYPE + "): " + code);
            }
        } else {
            o.addProperty("tn", "tn-" + str(order, "sn"));
        }
        BackendStub.log("billing " + channel + " for order " + str(order, "sn") + ": left unpaid");
        return o;
    }

    static JsonObject paySettings(JsonObject user) {
        return store.find("paySettings", "account", str(user, "account"));
    }

    private static List<JsonObject> ordersOf(String account) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : store.list("firstOrders")) {
            if (account.equals(str(e.getAsJsonObject(), "account"))) {
                orders.add(e.getAsJsonObject());
            }
        }
        return orders;
    }

    /** Unpaid and still within its pay time. */
    private static boolean open(JsonObject order) {
        return num(order, "status") == 0 && order.get("orderCloseTime").getAsLong() > System.currentTimeMillis();
    }

    private static JsonObject order(JsonObject user, String sn) {
        JsonObject order = store.find("firstOrders", "sn", sn);
        if (order == null || !str(user, "account").equals(str(order, "account"))) {
            throw new BackendStub.ApiError("1004", "no such order: " + sn);
        }
        return order;
    }

    private static JsonObject pending(JsonObject user, String sn) {
        JsonObject order = order(user, sn);
        if (num(order, "status") != 0) {
            throw new BackendStub.ApiError("6119", "订单已关闭");
        }
        if (!open(order)) {
            throw new BackendStub.ApiError("6118", "订单已超时");
        }
        return order;
    }

    /** The status of an order (0 unpaid, 5 closed), or null when there is none with this number. */
    public static Integer status(String sn) {
        synchronized (store) {
            JsonObject order = store.find("firstOrders", "sn", sn);
            return order == null ? null : num(order, "status");
        }
    }

    /** True once the app re-checked this order's web payment (queryOrderInfo). */
    public static boolean rechecked(String sn) {
        synchronized (store) {
            return Store.bool(store.find("firstOrders", "sn", sn), "rechecked");
        }
    }

    /** Sets or clears the user's payment password, as the wallet settings would (tests of the SMS way). */
    public static void setPaymentPassword(String account, boolean set) {
        synchronized (store) {
            JsonObject settings = store.find("paySettings", "account", account);
            if (settings == null) {
                settings = new JsonObject();
                settings.addProperty("account", account);
                store.list("paySettings").add(settings);
            }
            settings.addProperty("paymentPassword", set);
        }
    }
}
