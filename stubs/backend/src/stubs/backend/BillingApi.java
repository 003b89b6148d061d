/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the billing endpoints. Payment
 * is a service that is not rebuilt: each answers that the payment was handed on and leaves the order
 * unpaid (an order of the state named by the request keeps its status; payStatus 0 in the answer).
 */
package stubs.backend;

import static stubs.backend.BackendStub.route;
import static stubs.backend.BackendStub.store;

import com.google.gson.JsonObject;

final class BillingApi {

    private BillingApi() {
    }

    static void register() {
        for (String path : new String[]{"disc/api/trade/pay", "disc/api/trade/walletPay", "disc/api/subscribe/subscribePay",
                "user/api/user/charge"}) {
            route(path, BillingApi::unpaid);
        }
    }

    static JsonObject unpaid(BackendStub.Request r) {
        r.requireUser();
        String orderNo = null;
        for (String key : new String[]{"orderNo", "orderId", "outTradeNo", "payNo"}) {
            if (orderNo == null || orderNo.isEmpty()) {
                orderNo = r.param(key);
            }
        }
        if (orderNo != null && !orderNo.isEmpty() && store.byId("orders", orderNo) == null
                && store.find("orders", "orderNo", orderNo) == null) {
            throw new BackendStub.ApiError("1004", "no such order: " + orderNo);
        }
        BackendStub.log("billing " + r.path + " for order " + orderNo + ": left unpaid");
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", orderNo);
        o.addProperty("payStatus", 0);
        o.addProperty("payInfo", "");
        return o;
    }
}
