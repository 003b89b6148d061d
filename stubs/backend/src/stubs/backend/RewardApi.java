/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the coupon endpoints. A user's
 * coupons are the seeded "coupons" of that account, newest first; one whose expiry has passed reads
 * as expired (status 3), whatever it was seeded as.
 */
package stubs.backend;

import static stubs.backend.BackendStub.route;
import static stubs.backend.BackendStub.store;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class RewardApi {

    private static final int PAGE = 10;

    private RewardApi() {
    }

    static void register() {
        // Cursor paging: sort is the id of the last coupon the app holds; empty asks for the first page.
        route("user/api/coupon/getCouponList", r -> {
            JsonArray all = coupons(str(r.requireUser(), "account"));
            String sort = r.param("sort", "");
            int from = 0;
            for (int i = 0; i < all.size() && !sort.isEmpty(); i++) {
                if (sort.equals(str(all.get(i).getAsJsonObject(), "id"))) {
                    from = i + 1;
                }
            }
            JsonArray page = new JsonArray();
            for (int i = from; i < all.size() && page.size() < PAGE; i++) {
                page.add(all.get(i));
            }
            return page;
        });
        // The coupons that can be used now (the pay screen of one item, cdNftId).
        route("user/api/coupon/getUseCouponList", r -> {
            JsonArray usable = new JsonArray();
            for (JsonElement e : coupons(str(r.requireUser(), "account"))) {
                JsonObject coupon = e.getAsJsonObject();
                if (num(coupon, "status") == 1 && coupon.get("startTime").getAsLong() <= System.currentTimeMillis()) {
                    usable.add(coupon);
                }
            }
            return usable;
        });
    }

    private static JsonArray coupons(String account) {
        JsonArray mine = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement e : store.list("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (account.equals(str(coupon, "account"))) {
                JsonObject answer = coupon.deepCopy();
                answer.remove("account");
                if (num(answer, "status") == 1 && answer.get("expiredTime").getAsLong() < now) {
                    answer.addProperty("status", 3);
                }
                mine.add(answer);
            }
        }
        return mine;
    }
}
