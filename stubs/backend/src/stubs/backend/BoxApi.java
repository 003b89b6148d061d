/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the blind boxes. A box is an
 * item of "boxes" (price, stock, the albums it may yield); the boxes users hold are the top-level
 * "boxCasts" (id = castId, boxId, castNum, owner, and once opened the prize it gave). Placing an order
 * adds an unpaid item to "orders" (payment is not rebuilt, so no box is handed out by it); opening a
 * box hands the caller a free copy of one of its albums, or nothing when none is left.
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

final class BoxApi {

    /** Copies one user may order at a time. */
    static final int LIMIT = 5;
    /** How long an order waits for its payment. */
    static final long PAY_WINDOW = 15 * 60 * 1000L;

    private BoxApi() {
    }

    static void register() {
        route("disc/api/nftPay/cdNftEnablePayWay", r -> {
            item(r.required("cdNftId"));
            JsonArray ways = new JsonArray();
            for (String type : new String[]{"1", "3"}) {
                JsonObject way = new JsonObject();
                way.addProperty("payType", type);
                ways.add(way);
            }
            return ways;
        });
        route("disc/api/nftOrder/nftPlaceOrder", BoxApi::placeOrder);
        route("disc/api/nftapp/getMyBuyListNew", r -> {
            // goodsType 1: the boxes held unopened, one row a kind (MyBoxActivity pages from 0); other kinds are not served here.
            String account = str(r.requireUser(), "account");
            JsonArray list = new JsonArray();
            for (JsonElement e : r.intParam("goodsType", 1) == 1 ? store.list("boxes") : new JsonArray()) {
                JsonObject box = e.getAsJsonObject();
                int held = casts(account, str(box, "id")).size();
                if (held > 0) {
                    JsonObject o = new JsonObject();
                    o.addProperty("cdNftId", str(box, "id"));
                    o.addProperty("goodsType", 1);
                    o.addProperty("nftCdName", str(box, "name"));
                    o.addProperty("nftCover", url(box, "cover"));
                    o.addProperty("numbers", String.valueOf(held));
                    o.addProperty("onSale", 0);
                    o.addProperty("saleable", held);
                    list.add(o);
                }
            }
            return page(list, r.intParam("page", 0), r.intParam("pageSize", 20), 0);
        });
        route("disc/api/nftapp/getMyBuyCdNdtCastList", r -> {
            JsonObject box = box(r.required("cdNftId"));
            JsonArray list = new JsonArray();
            for (JsonObject cast : casts(str(r.requireUser(), "account"), str(box, "id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("castId", num(cast, "id"));
                o.addProperty("castNum", num(cast, "castNum"));
                o.addProperty("cdNftId", str(box, "id"));
                o.addProperty("nftCdName", str(box, "name"));
                o.addProperty("nftImage", url(box, "cover"));
                o.addProperty("purchasePrice", num(box, "price"));
                list.add(o);
            }
            return page(list, r.intParam("page", 1), r.intParam("pageSize", 20), 1);
        });
        route("disc/api/blindBoxByApp/blindBoxOpen", BoxApi::open);
        route("disc/api/blindBoxByApp/blindBoxOpenRecord", r -> {
            String account = str(r.requireUser(), "account");
            JsonArray records = new JsonArray();
            List<JsonObject> opened = new ArrayList<>();
            for (JsonElement e : store.list("boxCasts")) {
                JsonObject cast = e.getAsJsonObject();
                if (account.equals(str(cast, "owner")) && cast.has("openTime")) {
                    opened.add(0, cast);
                }
            }
            // The latest first; of two opened in the same millisecond, the one listed later.
            opened.sort((a, b) -> Long.compare(b.get("openTime").getAsLong(), a.get("openTime").getAsLong()));
            for (JsonObject cast : opened) {
                JsonObject o = new JsonObject();
                o.addProperty("id", num(cast, "id"));
                o.addProperty("account", account);
                o.addProperty("createTime", cast.get("openTime").getAsLong());
                o.addProperty("blindBoxName", str(box(str(cast, "boxId")), "name"));
                o.addProperty("prizeName", str(cast, "prizeName"));
                o.addProperty("nftCover", url(cast, "prizeCover"));
                o.addProperty("state", 1);
                records.add(o);
            }
            int page = r.intParam("page", 1);
            int size = r.intParam("pageSize", 10);
            JsonObject o = page(records, page, size, 1);
            o.add("records", o.remove("list"));
            o.addProperty("current", page);
            o.addProperty("size", size);
            o.addProperty("total", records.size());
            return o;
        });
    }

    static JsonObject box(String id) {
        JsonObject box = store.byId("boxes", id);
        if (box == null) {
            throw new BackendStub.ApiError("1004", "no such box: " + id);
        }
        return box;
    }

    /** A box or an album: what an order or the pay ways may name. */
    private static JsonObject item(String id) {
        JsonObject box = store.byId("boxes", id);
        return box != null ? box : AlbumApi.album(id);
    }

    static boolean isBox(String id) {
        return store.byId("boxes", id) != null;
    }

    /** The boxes of this kind the user holds unopened, in the order they came. */
    static List<JsonObject> casts(String account, String boxId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("boxCasts")) {
            JsonObject cast = e.getAsJsonObject();
            if (account.equals(str(cast, "owner")) && boxId.equals(str(cast, "boxId")) && !cast.has("openTime")) {
                out.add(cast);
            }
        }
        return out;
    }

    /** Boxes handed out so far (opened or not). */
    static int sold(JsonObject box) {
        int sold = 0;
        for (JsonElement e : store.list("boxCasts")) {
            sold += str(box, "id").equals(str(e.getAsJsonObject(), "boxId")) ? 1 : 0;
        }
        return sold;
    }

    /** BoxDetailsBean of a box as this user sees it (disc/api/nft/getNftCdById with a box id). */
    static JsonObject detail(JsonObject box, JsonObject user) {
        int sold = sold(box);
        JsonObject o = new JsonObject();
        o.addProperty("cdNftId", str(box, "id"));
        o.addProperty("nftCdName", str(box, "name"));
        o.addProperty("nftImage", url(box, "cover"));
        o.addProperty("price", String.valueOf(num(box, "price")));
        o.addProperty("goodsType", 1);
        o.addProperty("totalNum", num(box, "stock"));
        o.addProperty("sellNum", sold);
        o.addProperty("saleStatus", sold >= num(box, "stock") ? 1 : 0);
        o.addProperty("saleTime", 0L);
        o.addProperty("limitBuycount", LIMIT);
        o.addProperty("isInterest", user != null && AlbumApi.interests(user).contains(box.get("id")));
        JsonArray prizes = new JsonArray();
        JsonArray albumIds = box.getAsJsonArray("albumIds");
        for (JsonElement id : albumIds) {
            prizes.add(prize(AlbumApi.album(id.getAsString()), String.format("%.2f%%", 100.0 / albumIds.size())));
        }
        o.add("prizeList", prizes);
        if (user != null) {
            List<JsonObject> held = casts(str(user, "account"), str(box, "id"));
            if (!held.isEmpty()) {
                JsonObject last = held.get(held.size() - 1);
                o.addProperty("holdPrice", num(box, "price"));
                o.addProperty("holdTime", last.get("buyTime").getAsLong());
            }
        }
        return o;
    }

    private static JsonObject prize(JsonObject album, String probability) {
        JsonObject o = new JsonObject();
        o.addProperty("prizeName", str(album, "name"));
        o.addProperty("prizeProbability", probability);
        o.addProperty("cdNftId", str(album, "id"));
        o.addProperty("nftCover", url(album, "cover"));
        o.addProperty("price", num(album, "price"));
        return o;
    }

    /** An unpaid order for count of a box or album; one unpaid order of the same item at a time. */
    private static JsonObject placeOrder(BackendStub.Request r) {
        String account = str(r.requireUser(), "account");
        JsonObject item = item(r.required("cdNftId"));
        int count = r.intParam("count", 1);
        boolean box = isBox(str(item, "id"));
        int left = box ? num(item, "stock") - sold(item) : freeCopies(item).size();
        if (count < 1 || count > LIMIT) {
            throw new BackendStub.ApiError("400", "每次限购" + LIMIT + "份");
        }
        if (count > left) {
            throw new BackendStub.ApiError("6002", "库存不足");
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : store.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (account.equals(str(order, "account")) && str(item, "id").equals(str(order, "cdNftId"))
                    && num(order, "status") == 0 && order.get("orderCloseTime").getAsLong() > now) {
                throw new BackendStub.ApiError("6010", "您有未支付的订单，请先完成支付");
            }
        }
        String orderNo = "NO" + now + store.list("orders").size();
        JsonObject order = new JsonObject();
        order.addProperty("id", orderNo);
        order.addProperty("orderNo", orderNo);
        order.addProperty("account", account);
        order.addProperty("cdNftId", str(item, "id"));
        order.addProperty("goodsType", box ? 1 : 2);
        order.addProperty("count", count);
        order.addProperty("amount", count * num(item, "price"));
        order.addProperty("status", 0);
        order.addProperty("createTime", now);
        order.addProperty("orderCloseTime", now + PAY_WINDOW);
        store.list("orders").add(order);
        JsonObject o = new JsonObject();
        o.addProperty("amount", num(order, "amount"));
        o.addProperty("orderCloseTime", order.get("orderCloseTime").getAsLong());
        o.addProperty("orderType", r.intParam("orderType", 1));
        o.addProperty("outTradeNo", orderNo);
        o.addProperty("notifyUrl", "");
        return o;
    }

    private static List<JsonObject> freeCopies(JsonObject album) {
        List<JsonObject> free = new ArrayList<>();
        for (JsonElement c : album.getAsJsonArray("copies")) {
            if (!c.getAsJsonObject().has("owner")) {
                free.add(c.getAsJsonObject());
            }
        }
        return free;
    }

    /**
     * Opens one held box: of its albums that still have a free copy, the one at castNum (modulo their
     * number) gives its first free copy to the caller; with none left the box gives "谢谢惠顾".
     */
    private static JsonObject open(BackendStub.Request r) {
        String account = str(r.requireUser(), "account");
        JsonObject cast = store.byId("boxCasts", r.required("id"));
        if (cast == null || !account.equals(str(cast, "owner"))) {
            throw new BackendStub.ApiError("1004", "no such box: " + r.param("id"));
        }
        if (cast.has("openTime")) {
            throw new BackendStub.ApiError("1005", "盲盒已开启");
        }
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonElement id : box(str(cast, "boxId")).getAsJsonArray("albumIds")) {
            JsonObject album = AlbumApi.album(id.getAsString());
            if (!freeCopies(album).isEmpty()) {
                candidates.add(album);
            }
        }
        JsonObject prize;
        if (candidates.isEmpty()) {
            prize = new JsonObject();
            prize.addProperty("prizeName", "谢谢惠顾");
        } else {
            JsonObject album = candidates.get(num(cast, "castNum") % candidates.size());
            JsonObject copy = freeCopies(album).get(0);
            copy.addProperty("owner", account);
            copy.addProperty("soldDaysAgo", 0);
            prize = prize(album, null);
        }
        cast.addProperty("openTime", System.currentTimeMillis());
        cast.addProperty("prizeName", str(prize, "prizeName"));
        cast.addProperty("prizeCover", str(prize, "nftCover"));
        prize.addProperty("id", num(cast, "id"));
        return prize;
    }

    /** One page of list (pages from first): {list, totalPage, totalRecord}. */
    private static JsonObject page(JsonArray all, int page, int size, int first) {
        JsonArray list = new JsonArray();
        int from = Math.max(0, (page - first) * size);
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("totalPage", (all.size() + size - 1) / Math.max(1, size));
        o.addProperty("totalRecord", all.size());
        return o;
    }
}
