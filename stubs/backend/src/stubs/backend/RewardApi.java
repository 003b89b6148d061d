/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the coupon endpoints. A user's
 * coupons are the seeded "coupons" of that account, newest first; one whose expiry has passed reads
 * as expired (status 3), whatever it was seeded as. Friends' gifts are the seeded "gifts" of the receiving
 * account: a box (type 0, the held box castId), a friend who joined (type 1, with a box) or gold coins; a
 * gift box reads opened (state 1) once its box has been opened, and each gift pops up once.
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
        // Zero-based pages of 10, newest first.
        route("disc/api/giveAway/blindBox", r -> gifts(r, false));
        // The gift boxes opened so far.
        route("disc/api/giveAway/blindBoxOpenRecord", r -> gifts(r, true));
        // The gifts not popped up yet, whichever page (type 0 home, 1 me) asks; null when none is left.
        route("disc/api/giveAway/popover", r -> {
            String account = str(r.requireUser(), "account");
            JsonArray fresh = new JsonArray();
            for (JsonElement e : store.list("gifts")) {
                JsonObject gift = e.getAsJsonObject();
                if (account.equals(str(gift, "account")) && !gift.has("popped")) {
                    gift.addProperty("popped", true);
                    fresh.add(gift(gift));
                }
            }
            return fresh.size() == 0 ? null : fresh;
        });
    }

    private static JsonObject gifts(BackendStub.Request r, boolean opened) {
        String account = str(r.requireUser(), "account");
        JsonArray all = new JsonArray();
        for (JsonElement e : store.list("gifts")) {
            JsonObject gift = e.getAsJsonObject();
            if (account.equals(str(gift, "account"))) {
                JsonObject o = gift(gift);
                if (!opened || num(o, "type") == 0 && num(o, "state") == 1) {
                    all.add(o);
                }
            }
        }
        JsonArray records = new JsonArray();
        for (int i = r.intParam("page", 0) * PAGE; i < all.size() && records.size() < PAGE; i++) {
            records.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("records", records);
        return o;
    }

    /** RecordsBean of a gift as its receiver sees it. */
    private static JsonObject gift(JsonObject gift) {
        JsonObject friend = store.find("users", "account", str(gift, "from"));
        JsonObject o = new JsonObject();
        o.addProperty("type", num(gift, "type"));
        o.addProperty("friendName", str(friend, "nickname"));
        o.addProperty("headUrl", Store.url(friend, "headerUrl"));
        o.addProperty("createTime", str(gift, "createTime"));
        o.addProperty("total", str(gift, "total"));
        JsonObject cast = gift.has("castId") ? store.byId("boxCasts", str(gift, "castId")) : null;
        if (cast != null) {
            o.addProperty("castId", str(cast, "id"));
            o.addProperty("cdNftId", str(cast, "boxId"));
            o.addProperty("state", cast.has("openTime") ? 1 : 0);
        }
        return o;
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
