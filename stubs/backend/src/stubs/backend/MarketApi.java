/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the resale market and the
 * first-sale calendar. Listings ("market": a copy of an album, or with boxId a held box (castId), put on sale
 * by its owner, status 1 on sale, 2 taken down, 3 in an order, 4 sold) give the market feeds (one entry per album, its cheapest
 * listing), the newest listings and a listing's details; an order placed takes its listing off sale
 * and is kept in "orders" (paying it is billing and leaves it unpaid); a copy put on sale becomes a
 * listing. The first-sale page's tiles, banners, badge counts and notices come from "marketPage";
 * draw sign-ups are kept per account in "drawSignUps".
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
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class MarketApi {

    /** The purpose of the card bank's SMS code that paying a market order by bank card sends. */
    public static final String BANK_SMS = "bankPay";

    private MarketApi() {
    }

    static void register() {
        route("disc/api/feed/musicHall/marketFeedRecommend", r -> page(feed(Comparator.comparingInt(
                (JsonObject o) -> -num(o, "marketOnSale")).thenComparing(o -> str(o, "name"))), r.intParam("page", 1), r.intParam("pageSize", 10)));
        route("disc/api/feed/musicHall/marketFeed", MarketApi::sortedFeed);
        route("market/api/goods/list", MarketApi::newest);
        route("disc/api/pageHome/selectMusicHallPay", r -> {
            // The halls' albums ranked by copies sold (HomePavilionBean).
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.list("halls")) {
                JsonObject album = AlbumApi.album(str(e.getAsJsonObject(), "albumId"));
                JsonObject o = new JsonObject();
                o.addProperty("id", str(e.getAsJsonObject(), "id"));
                o.addProperty("cdNftId", str(album, "id"));
                o.addProperty("cdNftName", str(album, "name"));
                o.addProperty("name", HomeApi.artistName(album));
                o.addProperty("nftImage", url(album, "cover"));
                o.addProperty("goodsType", 0);
                o.addProperty("payNumber", HomeApi.sold(album, Long.MAX_VALUE));
                o.addProperty("totalPayAmount", HomeApi.sold(album, Long.MAX_VALUE) * num(album, "price"));
                rows.add(o);
            }
            rows.sort(Comparator.comparingInt((JsonObject o) -> num(o, "payNumber")).reversed());
            JsonArray out = new JsonArray();
            rows.forEach(out::add);
            return out;
        });
        route("market/api/goods/info", r -> detail(listing(r.required("goodsId")), r.user()));
        route("disc/api/nft/queryCdNftDetailById", r -> {
            JsonObject album = AlbumApi.album(r.required("cdNftId"));
            JsonObject o = new JsonObject();
            o.addProperty("cdNftId", str(album, "id"));
            o.addProperty("cdNftName", str(album, "name"));
            o.addProperty("backStory", str(album, "story"));
            return o;
        });
        route("disc/api/feed/queryMarketFeedByCdNftId", r -> {
            JsonObject cheapest = cheapest(r.required("cdNftId"));
            JsonObject o = new JsonObject();
            o.addProperty("marketId", cheapest == null ? "" : str(cheapest, "id"));
            o.addProperty("name", str(store.byId("albums", r.param("cdNftId")), "name"));
            return o;
        });
        route("market/api/marketBatchOrder/qualifications", r -> String.valueOf(Store.bool(r.requireUser(), "walletOpen")));
        route("disc/api/accountIllegal/reportNikeName", r -> {
            String account = r.required("account");
            if (account.equals(str(r.requireUser(), "account"))) {
                throw new BackendStub.ApiError("1001", "不能举报你自己");
            }
            JsonObject report = new JsonObject();
            report.addProperty("account", account);
            report.addProperty("by", str(r.user(), "account"));
            report.addProperty("type", r.intParam("type", 0));
            store.list("reports").add(report);
            return "ok";
        });
        route("market/api/goods/notice_config", r -> page().getAsJsonObject("notice"));
        route("market/api/marketOrder/placeOrder", MarketApi::placeOrder);
        route("market/api/market/trade/orderPay", r -> {
            // Paying is billing: handed on and left unpaid. The balance (payType 4) asks for the payment PIN, or an SMS
            // code (sent now) when no payment password is set, as OrderApi's trade pay does; a bank card (payType 3)
            // always gets the card bank's 6-digit SMS code.
            JsonObject o = BillingApi.unpaid(r);
            JsonObject user = r.requireUser();
            boolean card = r.intParam("payType", 4) == 3;
            boolean pin = !card && Store.bool(OrderApi.paySettings(user), "paymentPassword");
            o.addProperty("freeSecret", false);
            o.addProperty("secretType", pin ? "PWD" : "SMS");
            if (!pin) {
                String type = card ? BANK_SMS : OrderApi.SMS_TYPE;
                String code = store.newSmsCode(str(user, "phone"), type, card ? 6 : 4);
                BackendStub.log("SMS code for " + str(user, "phone") + " (" + type + "): " + code);
            }
            JsonObject order = store.find("orders", "orderNo", str(o, "orderNo"));
            if (order != null) {
                order.addProperty("secretType", pin ? "PWD" : "SMS");
            }
            return o;
        });
        route("market/api/goods/{beauty}", r -> {
            // Listings of one album on sale by others: cast_list_by_price cheapest first, selectMarketGoodsListByNumber by number.
            String account = str(r.user(), "account");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject listing : listings()) {
                if (r.required("cdNftId").equals(goodsId(listing)) && num(listing, "status") == 1 && !str(listing, "seller").equals(account)) {
                    items.add(listing);
                }
            }
            items.sort(Comparator.comparingInt(o -> num(o, "cast_list_by_price".equals(r.param("beauty")) ? "price" : "copyNo")));
            JsonArray out = new JsonArray();
            for (JsonObject listing : items) {
                out.add(detail(listing, r.user()));
            }
            return out;
        });
        route("market/api/marketBatchOrder/marketBatchBuy", MarketApi::batchBuy);
        route("market/api/marketBatchOrder/queryResult", r -> {
            JsonObject order = store.find("orders", "orderNo", r.required("orderNo"));
            if (order == null || !str(r.requireUser(), "account").equals(str(order, "account"))) {
                throw new BackendStub.ApiError("1004", "no such order: " + r.param("orderNo"));
            }
            return batchResult(order);
        });
        // The PIN or SMS check hands the order on to the payment, which is billing: it stays unpaid. The SMS code of
        // an order handed to the SMS way (a bank card's always) is checked (the PIN comes encrypted and is not decoded):
        // the balance's comes as secretCode, the bank card's as smsCode.
        for (String path : new String[]{"market/api/market/trade/checkWalletPay", "market/api/market/trade/checkBankPay"}) {
            boolean card = path.endsWith("checkBankPay");
            route(path, r -> {
                JsonObject order = store.find("orders", "orderNo", r.param("orderNo", ""));
                if ((card || "SMS".equals(str(order, "secretType"))) && !store.useSmsCode(str(r.requireUser(), "phone"),
                        card ? BANK_SMS : OrderApi.SMS_TYPE, r.param(card ? "smsCode" : "secretCode"))) {
                    throw new BackendStub.ApiError("5005", "验证码错误");
                }
                BillingApi.unpaid(r);
                return null;
            });
        }
        route("market/api/marketOrder/queryOrderPayMessage/{orderNo}", r -> {
            JsonObject order = store.find("orders", "orderNo", r.required("orderNo"));
            if (order == null) {
                throw new BackendStub.ApiError("1004", "no such order: " + r.param("orderNo"));
            }
            // 30 paid, 40 failed; an order left unpaid is still waiting for its payment.
            JsonObject o = new JsonObject();
            o.addProperty("status", num(order, "status") == 1 ? 30 : 20);
            o.addProperty("message", num(order, "status") == 1 ? "" : "等待支付结果");
            return o;
        });
        route("market/api/goods/publish", MarketApi::publish);
        route("market/api/goods/batchPublish", r -> batch(r, true));
        route("market/api/goods/batchCancelSell", r -> batch(r, false));
        route("market/api/goods/my_publish", r -> {
            // The caller's listings on sale (of one album if named), newest first after the createDateTime cursor.
            String account = str(r.requireUser(), "account");
            String album = r.param("cdNftId", "");
            String cursor = r.param("createDateTime", "");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject listing : listings()) {
                if (account.equals(str(listing, "seller")) && num(listing, "status") == 1 && (album.isEmpty() || album.equals(goodsId(listing)))
                        && (cursor.isEmpty() || listing.get("createTime").getAsLong() < Long.parseLong(cursor))) {
                    mine.add(listing);
                }
            }
            mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject listing : mine.subList(0, Math.min(mine.size(), r.intParam("pageSize", 20)))) {
                out.add(detail(listing, r.user()));
            }
            return out;
        });
        route("market/api/goods/cancel_sell", r -> {
            JsonObject listing = listing(r.required("goodsId"));
            if (!str(r.requireUser(), "account").equals(str(listing, "seller")) || num(listing, "status") != 1) {
                throw new BackendStub.ApiError("1001", "该唱片不在您的出售中");
            }
            listing.addProperty("status", 2);
            return null;
        });

        // Selling: the caller's albums (all held, or those with a copy not on sale) and their copies.
        // Boxes on these two paths are BoxApi's (registered before this class).
        BackendStub.Handler boxes = BackendStub.handler("disc/api/nftapp/getMyBuyListNew");
        BackendStub.Handler boxCopies = BackendStub.handler("disc/api/nftapp/getMyBuyCdNdtCastList");
        route("disc/api/nftapp/getMyBuyListNew", r -> r.intParam("goodsType", 0) == 1 ? boxes.handle(r)
                : r.intParam("goodsType", 0) == 4 ? RewardApi.prizes(r) : holdings(r, false));
        route("disc/api/nftapp/getBuyListMarketCanSell", r -> r.intParam("goodsType", 0) == 1 ? boxes.handle(r) : holdings(r, true));
        route("disc/api/nftapp/getMyBuyCdNdtCastList", r -> {
            if (BoxApi.isBox(r.required("cdNftId"))) {
                return boxCopies.handle(r);
            }
            if (RewardApi.isPrize(r.required("cdNftId"))) {
                return RewardApi.prizeCopies(r);
            }
            JsonObject album = AlbumApi.album(r.required("cdNftId"));
            JsonArray list = new JsonArray();
            for (JsonObject copy : held(album, str(r.requireUser(), "account"))) {
                JsonObject o = new JsonObject();
                o.addProperty("castId", 1000 * (store.list("albums").asList().indexOf(album) + 1) + num(copy, "no"));
                o.addProperty("castNum", num(copy, "no"));
                o.addProperty("cdNftId", str(album, "id"));
                o.addProperty("contractAddress", "contract-" + str(album, "id"));
                o.addProperty("marketStatus", onSale(album, num(copy, "no")) ? 1 : 0);
                o.addProperty("lockType", Store.bool(copy, "locked") ? 1 : 0);
                o.addProperty("nftCdName", str(album, "name"));
                o.addProperty("nftImage", url(album, "cover"));
                o.addProperty("nftShow", HomeApi.artistName(album));
                o.addProperty("num", String.valueOf(album.getAsJsonArray("copies").size()));
                o.addProperty("purchasePrice", num(album, "price"));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalPage", 1);
            o.add("list", list);
            return o;
        });

        // First sale: the calendar shares albumDistribution with the home tab; its request names a
        // cdNftSource and wants the countdown and the caller's draw sign-up.
        route("disc/api/app/kongoDistrict/albumDistribution", r -> r.param("cdNftSource") == null
                ? HomeApi.albumDistribution(r) : firstSale(r, HomeApi.albumDistribution(r)));
        route("disc/api/app/kongoDistrict/queryCdNftKongoDistrictList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : page().getAsJsonArray("tiles")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("icon", url(o, "icon"));
                o.addProperty("status", 1);
                out.add(o);
            }
            return out;
        });
        route("disc/api/feed/selectBannerList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : page().getAsJsonArray("banners")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("imageUrl", url(o, "imageUrl"));
                out.add(o);
            }
            return out;
        });
        route("disc/api/compositeActivity/selectCompositeActivityNumber", r -> badge("exchange"));
        route("disc/api/app/vote/queryVoteActivityIsLiving", r -> badge("vote"));
        route("disc/api/giveAway/quantity", r -> badge("gifts"));
        route("disc/api/lotteryActivity/app/activityNumber", r -> badge("lottery"));
        route("disc/api/app/draw/accountJoinDrawLots", r -> {
            JsonObject user = r.requireUser();
            JsonObject album = AlbumApi.album(r.required("cdNftId"));
            if (num(user.getAsJsonObject("identity"), "status") != 1) {
                throw new BackendStub.ApiError("1001", "完成实名绑卡后才能报名抽签活动");
            }
            JsonArray signUps = signUps(user);
            JsonPrimitive id = new JsonPrimitive(str(album, "id"));
            if (signUps.contains(id)) {
                throw new BackendStub.ApiError("1001", "您已报名");
            }
            signUps.add(id);
            return "ok";
        });
    }

    /** "LISTING STATUS ORDERNO ORDERSTATUS" of a listing and its latest order (tests read the state). */
    public static String listingAndOrder(String listingId) {
        synchronized (store) {
            JsonObject listing = listing(listingId);
            JsonObject order = null;
            for (JsonElement e : store.list("orders")) {
                order = listingId.equals(str(e.getAsJsonObject(), "goodsId")) ? e.getAsJsonObject() : order;
            }
            return listingId + " " + num(listing, "status") + " " + str(order, "orderNo") + " " + num(order, "status");
        }
    }

    /** "LISTING STATUS" of the latest listing of this copy (tests read the state). */
    public static String listing(String albumId, int copyNo) {
        synchronized (store) {
            String found = null;
            for (JsonObject listing : listings()) {
                if (albumId.equals(str(listing, "albumId")) && num(listing, "copyNo") == copyNo) {
                    found = str(listing, "id") + " " + num(listing, "status");
                }
            }
            return found;
        }
    }

    /** How many reports name this account (tests read the state). */
    public static int reports(String account) {
        synchronized (store) {
            int n = 0;
            for (JsonElement e : store.list("reports")) {
                n += account.equals(str(e.getAsJsonObject(), "account")) ? 1 : 0;
            }
            return n;
        }
    }

    private static JsonObject page() {
        return store.data.getAsJsonObject("marketPage");
    }

    private static String badge(String name) {
        return String.valueOf(num(page().getAsJsonObject("badges"), name));
    }

    static List<JsonObject> listings() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("market")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject listing(String id) {
        JsonObject listing = store.byId("market", id);
        if (listing == null) {
            throw new BackendStub.ApiError("1004", "no such listing: " + id);
        }
        return listing;
    }

    /** The album's cheapest listing on sale, or null. */
    private static JsonObject cheapest(String albumId) {
        JsonObject best = null;
        for (JsonObject listing : listings()) {
            if (albumId.equals(goodsId(listing)) && num(listing, "status") == 1
                    && (best == null || num(listing, "price") < num(best, "price"))) {
                best = listing;
            }
        }
        return best;
    }

    /** What a listing sells: the album's id, or the box's. */
    static String goodsId(JsonObject listing) {
        return listing.has("boxId") ? str(listing, "boxId") : str(listing, "albumId");
    }

    /** The album or the box a listing sells. */
    private static JsonObject goods(JsonObject listing) {
        return listing.has("boxId") ? BoxApi.box(str(listing, "boxId")) : store.byId("albums", str(listing, "albumId"));
    }

    /** Market feed (MarketBean): one entry per album or box with listings on sale, showing its cheapest. */
    private static List<JsonObject> feed(Comparator<JsonObject> order) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonElement> goods = new ArrayList<>(store.list("albums").asList());
        goods.addAll(store.list("boxes").asList());
        for (JsonElement e : goods) {
            JsonObject album = e.getAsJsonObject();
            JsonObject cheapest = cheapest(str(album, "id"));
            if (cheapest == null) {
                continue;
            }
            int onSale = 0;
            for (JsonObject listing : listings()) {
                onSale += str(album, "id").equals(goodsId(listing)) && num(listing, "status") == 1 ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("cdNftId", str(album, "id"));
            o.addProperty("name", str(album, "name"));
            o.addProperty("topImg", url(album, "cover"));
            o.addProperty("publisher", str(album, "publisher"));
            o.addProperty("id", str(cheapest, "id"));
            o.addProperty("marketId", str(cheapest, "id"));
            o.addProperty("castNum", String.valueOf(num(cheapest, "copyNo")));
            o.addProperty("marketNumber", String.valueOf(num(cheapest, "copyNo")));
            o.addProperty("marketPrice", num(cheapest, "price"));
            o.addProperty("marketOnSale", onSale);
            boolean box = BoxApi.isBox(str(album, "id"));
            o.addProperty("payNumber", box ? BoxApi.sold(album) : HomeApi.sold(album, Long.MAX_VALUE));
            o.addProperty("goodsType", box ? 1 : 0);
            out.add(o);
        }
        out.sort(order);
        return out;
    }

    private static JsonArray page(List<JsonObject> items, int page, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < items.size() && i < page * pageSize; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    /** Feed (of one music hall's album if musicHallId is named) by sales (sortType 2) or price (0), sortMode asc/desc; the cursor is the last item's rank. */
    private static JsonArray sortedFeed(BackendStub.Request r) {
        String sortType = r.required("sortType");
        String key = "2".equals(sortType) ? "payNumber" : "marketPrice";
        String cursorKey = "2".equals(sortType) ? "payNumberSort" : "marketPriceSort";
        Comparator<JsonObject> order = Comparator.comparingInt(o -> num(o, key));
        List<JsonObject> items = feed("asc".equals(r.param("sortMode")) ? order : order.reversed());
        JsonObject hall = store.byId("halls", r.param("musicHallId", ""));
        if (hall != null) {
            items.removeIf(o -> !str(hall, "albumId").equals(str(o, "cdNftId")));
        }
        int from = r.param(cursorKey, "").isEmpty() ? 0 : r.intParam(cursorKey, 0);
        JsonArray out = new JsonArray();
        for (int i = from; i < items.size() && out.size() < 10; i++) {
            items.get(i).addProperty(cursorKey, String.valueOf(i + 1));
            out.add(items.get(i));
        }
        return out;
    }

    /** Newest listings on sale (MarketBean, listing fields) of albums or boxes named like `name`, by createDate in sortType order after the cursor. */
    private static JsonArray newest(BackendStub.Request r) {
        boolean asc = "asc".equals(r.param("sortType"));
        String cursor = r.param("createDateTime", "");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject listing : listings()) {
            long time = listing.get("createTime").getAsLong();
            String name = str(goods(listing), "name");
            if (num(listing, "status") == 1 && name.contains(r.param("name", "")) && (cursor.isEmpty() || (asc ? time > Long.parseLong(cursor) : time < Long.parseLong(cursor)))) {
                items.add(listing);
            }
        }
        Comparator<JsonObject> order = Comparator.comparingLong(o -> o.get("createTime").getAsLong());
        items.sort(asc ? order : order.reversed());
        JsonArray out = new JsonArray();
        for (JsonObject listing : items.subList(0, Math.min(items.size(), r.intParam("pageSize", 10)))) {
            JsonObject album = goods(listing);
            JsonObject o = new JsonObject();
            o.addProperty("id", str(listing, "id"));
            o.addProperty("cdNftName", str(album, "name"));
            o.addProperty("nftImage", url(album, "cover"));
            o.addProperty("price", String.valueOf(num(listing, "price")));
            o.addProperty("castNum", String.valueOf(num(listing, "copyNo")));
            // The same listing under the market feed's names, as the search page's list reads it.
            o.addProperty("name", str(album, "name"));
            o.addProperty("topImg", url(album, "cover"));
            o.addProperty("marketId", str(listing, "id"));
            o.addProperty("marketNumber", String.valueOf(num(listing, "copyNo")));
            o.addProperty("marketPrice", num(listing, "price"));
            o.addProperty("createDateTime", String.valueOf(listing.get("createTime").getAsLong()));
            o.addProperty("goodsType", listing.has("boxId") ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private static String yuan(long cents) {
        return new BigDecimal(cents).movePointLeft(2).setScale(2).toPlainString();
    }

    /** MarketDetailBean of a listing as this user sees it (a box's listing: BoxDetailsBean). */
    private static JsonObject detail(JsonObject listing, JsonObject user) {
        if (listing.has("boxId")) {
            return boxDetail(listing, user);
        }
        JsonObject album = store.byId("albums", str(listing, "albumId"));
        JsonObject seller = store.find("users", "account", str(listing, "seller"));
        JsonObject artist = store.find("artists", "account", str(listing, "seller"));
        JsonObject o = new JsonObject();
        o.addProperty("id", str(listing, "id"));
        o.addProperty("goodsId", str(listing, "id"));
        o.addProperty("cdNftId", str(album, "id"));
        o.addProperty("cdNftName", str(album, "name"));
        o.addProperty("nftImage", url(album, "cover"));
        o.addProperty("showName", HomeApi.artistName(album));
        o.addProperty("singer", HomeApi.artistName(album));
        o.addProperty("publisher", str(album, "publisher"));
        o.addProperty("account", str(listing, "seller"));
        o.addProperty("accountName", seller != null ? str(seller, "nickname") : str(artist, "name"));
        o.addProperty("price", num(listing, "price"));
        o.addProperty("actualPrice", yuan(num(listing, "price")));
        o.addProperty("castId", str(album, "id") + "-" + num(listing, "copyNo"));
        o.addProperty("castNum", String.valueOf(num(listing, "copyNo")));
        o.addProperty("num", String.valueOf(album.getAsJsonArray("copies").size()));
        o.addProperty("sellNum", String.valueOf(HomeApi.sold(album, Long.MAX_VALUE)));
        o.addProperty("circulationNum", String.valueOf(album.getAsJsonArray("copies").size()));
        o.addProperty("contractAddress", "contract-" + str(album, "id"));
        o.addProperty("blockchainIdentify", str(album, "id") + "#" + num(listing, "copyNo"));
        o.addProperty("status", num(listing, "status"));
        o.addProperty("goodsType", 0);
        o.addProperty("createDateTime", listing.get("createTime").getAsLong());
        o.addProperty("buyFlag", AlbumApi.albumDetail(album, user).get("buyFlag").getAsBoolean());
        JsonArray tracks = new JsonArray();
        for (JsonElement t : album.getAsJsonArray("tracks")) {
            tracks.add(HomeApi.music(str(t.getAsJsonObject(), "id")));
        }
        o.add("cdNftMusicList", tracks);
        return o;
    }

    private static JsonObject boxDetail(JsonObject listing, JsonObject user) {
        JsonObject box = goods(listing);
        JsonObject seller = store.find("users", "account", str(listing, "seller"));
        JsonObject o = BoxApi.detail(box, user);
        o.addProperty("id", str(listing, "id"));
        o.addProperty("goodsId", str(listing, "id"));
        o.addProperty("cdNftName", str(box, "name"));
        o.addProperty("account", str(listing, "seller"));
        o.addProperty("accountName", str(seller, "nickname"));
        o.addProperty("price", String.valueOf(num(listing, "price")));
        o.addProperty("castId", str(listing, "castId"));
        o.addProperty("castNum", String.valueOf(num(listing, "copyNo")));
        o.addProperty("num", String.valueOf(num(box, "stock")));
        o.addProperty("contractAddress", "contract-" + str(box, "id"));
        o.addProperty("blockchainIdentify", str(box, "id") + "#" + num(listing, "copyNo"));
        o.addProperty("status", num(listing, "status"));
        o.addProperty("saleStatus", num(listing, "status") == 1 ? 0 : 1);
        o.addProperty("createDateTime", listing.get("createTime").getAsLong());
        return o;
    }

    /** An order for a listing on sale, not the buyer's own: the listing is held (status 3) and the order left to pay. */
    private static JsonObject placeOrder(BackendStub.Request r) {
        JsonObject user = r.requireUser();
        JsonObject listing = listing(r.required("goodsId"));
        if (num(listing, "status") != 1) {
            throw new BackendStub.ApiError("1001", "库存不足");
        }
        if (str(user, "account").equals(str(listing, "seller"))) {
            throw new BackendStub.ApiError("1001", "不能购买自己出售的唱片");
        }
        listing.addProperty("status", 3);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "MO" + (100001 + store.list("orders").size()));
        order.addProperty("kind", "market");
        order.addProperty("goodsId", str(listing, "id"));
        order.addProperty("account", str(user, "account"));
        order.addProperty("price", num(listing, "price"));
        order.addProperty("status", 0);
        order.addProperty("createTime", System.currentTimeMillis());
        store.list("orders").add(order);
        JsonObject o = new JsonObject();
        o.addProperty("outTradeNo", str(order, "orderNo"));
        o.addProperty("actualPrice", yuan(num(listing, "price")));
        o.addProperty("nftName", str(goods(listing), "name"));
        return o;
    }

    /** A batch order of listings on sale (ids in "list"): they are held and the order, paid by billing, stays unpaid. */
    private static JsonObject batchBuy(BackendStub.Request r) {
        JsonObject user = r.requireUser();
        JsonArray ids = r.json.getAsJsonObject().getAsJsonArray("list");
        if (ids == null || ids.isEmpty()) {
            throw new BackendStub.ApiError("400", "missing parameter: list");
        }
        long total = 0;
        for (JsonElement id : ids) {
            JsonObject listing = listing(id.getAsString());
            if (num(listing, "status") != 1 || str(user, "account").equals(str(listing, "seller"))) {
                throw new BackendStub.ApiError("1001", "库存不足");
            }
            total += num(listing, "price");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "MB" + (100001 + store.list("orders").size()));
        order.addProperty("kind", "marketBatch");
        order.add("goodsIds", ids);
        order.addProperty("account", str(user, "account"));
        order.addProperty("price", total);
        order.addProperty("status", 0);
        order.addProperty("createTime", System.currentTimeMillis());
        for (JsonElement id : ids) {
            listing(id.getAsString()).addProperty("status", 3);
        }
        store.list("orders").add(order);
        BackendStub.log("billing marketBatchBuy for order " + str(order, "orderNo") + ": left unpaid");
        return batchResult(order);
    }

    /** OneOrderPayBean of a batch order: status 1 while it is being paid; nothing is paid. */
    private static JsonObject batchResult(JsonObject order) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", str(order, "orderNo"));
        o.addProperty("status", num(order, "status") == 1 ? 2 : 1);
        o.addProperty("totalNumber", String.valueOf(order.getAsJsonArray("goodsIds").size()));
        o.addProperty("actualPrice", yuan(num(order, "price")));
        o.addProperty("successNumber", "0");
        o.addProperty("actualPrice2", yuan(0));
        return o;
    }

    private static Object publish(BackendStub.Request r) {
        if (BoxApi.isBox(r.required("cdNftId"))) {
            publishBox(r.requireUser(), BoxApi.box(r.required("cdNftId")), r.required("castId"), r.intParam("price", 0));
        } else {
            publish(r.requireUser(), r.required("cdNftId"), r.intParam("castNum", 0), r.intParam("price", 0));
        }
        return null;
    }

    /** Puts a box the user holds unopened on sale, at a price up to the box's maximum (4501 answers it). */
    private static void publishBox(JsonObject user, JsonObject box, String castId, int price) {
        JsonObject cast = null;
        for (JsonObject c : BoxApi.casts(str(user, "account"), str(box, "id"))) {
            cast = castId.equals(str(c, "id")) ? c : cast;
        }
        if (cast == null) {
            throw new BackendStub.ApiError("1001", "您未持有该盲盒");
        }
        if (boxOnSale(castId)) {
            throw new BackendStub.ApiError("1001", "该盲盒已在出售中");
        }
        if (price < 100) {
            throw new BackendStub.ApiError("1001", "转让单价不能小于1元");
        }
        int max = num(box, "price") * num(page(), "maxPriceTimes");
        if (price > max) {
            throw new BackendStub.ApiError("4501", String.valueOf(max));
        }
        JsonObject listing = new JsonObject();
        listing.addProperty("id", String.valueOf(701 + store.list("market").size()));
        listing.addProperty("boxId", str(box, "id"));
        listing.addProperty("castId", castId);
        listing.addProperty("copyNo", num(cast, "castNum"));
        listing.addProperty("seller", str(user, "account"));
        listing.addProperty("price", price);
        listing.addProperty("status", 1);
        listing.addProperty("createTime", System.currentTimeMillis());
        store.list("market").add(listing);
    }

    /** Whether this held box is on sale (BoxApi marks it so it can't be picked again). */
    static boolean boxOnSale(String castId) {
        for (JsonObject listing : listings()) {
            if (castId.equals(str(listing, "castId")) && num(listing, "status") == 1) {
                return true;
            }
        }
        return false;
    }

    /** Puts a copy the user holds on sale, at a price up to the album's maximum (4501 answers the maximum). */
    private static void publish(JsonObject user, String albumId, int copyNo, int price) {
        JsonObject album = AlbumApi.album(albumId);
        JsonObject copy = null;
        for (JsonObject c : held(album, str(user, "account"))) {
            copy = num(c, "no") == copyNo ? c : copy;
        }
        if (copy == null) {
            throw new BackendStub.ApiError("1001", "您未持有该唱片");
        }
        if (onSale(album, copyNo)) {
            throw new BackendStub.ApiError("1001", "该唱片已在出售中");
        }
        if (price < 100) {
            throw new BackendStub.ApiError("1001", "转让单价不能小于1元");
        }
        int max = num(album, "price") * num(page(), "maxPriceTimes");
        if (price > max) {
            throw new BackendStub.ApiError("4501", String.valueOf(max));
        }
        JsonObject listing = new JsonObject();
        listing.addProperty("id", String.valueOf(701 + store.list("market").size()));
        listing.addProperty("albumId", str(album, "id"));
        listing.addProperty("copyNo", copyNo);
        listing.addProperty("seller", str(user, "account"));
        listing.addProperty("price", price);
        listing.addProperty("status", 1);
        listing.addProperty("createTime", System.currentTimeMillis());
        store.list("market").add(listing);
    }

    /** Batch publish or take down ("items"): each item that fails is counted (BatchAlbumBean). */
    private static JsonObject batch(BackendStub.Request r, boolean publish) {
        JsonObject user = r.requireUser();
        int success = 0;
        int failed = 0;
        for (JsonElement e : publish ? r.json.getAsJsonObject().getAsJsonArray("items") : new JsonArray()) {
            // A price over an album's maximum turns the whole batch down with that maximum (4501).
            int max = num(AlbumApi.album(str(e.getAsJsonObject(), "cdNftId")), "price") * num(page(), "maxPriceTimes");
            if (num(e.getAsJsonObject(), "price") > max) {
                throw new BackendStub.ApiError("4501", String.valueOf(max));
            }
        }
        for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            try {
                if (publish) {
                    publish(user, str(item, "cdNftId"), num(item, "castNum"), num(item, "price"));
                } else {
                    JsonObject listing = listing(str(item, "id"));
                    if (!str(user, "account").equals(str(listing, "seller")) || num(listing, "status") != 1) {
                        throw new BackendStub.ApiError("1001", "not on sale");
                    }
                    listing.addProperty("status", 2);
                }
                success++;
            } catch (BackendStub.ApiError error) {
                failed++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", String.valueOf(success));
        o.addProperty("failed", String.valueOf(failed));
        return o;
    }

    private static List<JsonObject> held(JsonObject album, String account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : album.getAsJsonArray("copies")) {
            if (account.equals(str(c.getAsJsonObject(), "owner"))) {
                out.add(c.getAsJsonObject());
            }
        }
        return out;
    }

    private static boolean onSale(JsonObject album, int copyNo) {
        for (JsonObject listing : listings()) {
            if (str(album, "id").equals(str(listing, "albumId")) && num(listing, "copyNo") == copyNo && num(listing, "status") == 1) {
                return true;
            }
        }
        return false;
    }

    /** MyBuyListBean of the caller's albums (goodsType 1, boxes, is BoxApi's). */
    private static JsonObject holdings(BackendStub.Request r, boolean sellableOnly) {
        String account = str(r.requireUser(), "account");
        JsonArray list = new JsonArray();
        for (JsonElement e : r.intParam("goodsType", 0) == 1 ? new JsonArray() : store.list("albums")) {
            JsonObject album = e.getAsJsonObject();
            int held = 0;
            int onSale = 0;
            for (JsonObject copy : held(album, account)) {
                held++;
                onSale += onSale(album, num(copy, "no")) ? 1 : 0;
            }
            if (held == 0 || sellableOnly && held == onSale) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("cdNftId", str(album, "id"));
            o.addProperty("goodsType", 0);
            o.addProperty("nftCdName", str(album, "name"));
            o.addProperty("nftCover", url(album, "cover"));
            o.addProperty("nftShow", HomeApi.artistName(album));
            o.addProperty("numbers", String.valueOf(held));
            o.addProperty("onSale", onSale);
            o.addProperty("saleable", held - onSale);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalPage", 1);
        o.add("list", list);
        return o;
    }

    private static JsonArray signUps(JsonObject user) {
        JsonObject all = store.data.getAsJsonObject("drawSignUps");
        if (all == null) {
            all = new JsonObject();
            store.data.add("drawSignUps", all);
        }
        if (!all.has(str(user, "account"))) {
            all.add(str(user, "account"), new JsonArray());
        }
        return all.getAsJsonArray(str(user, "account"));
    }

    /**
     * First-sale items (HomeFeedListBean) after the cursor (sort): seconds to the sale (0 once on
     * sale), the price in yuan and the caller's draw sign-up (-1 none, 0 signed up).
     */
    private static JsonArray firstSale(BackendStub.Request r, JsonArray albums) {
        int after = r.param("sort", "").isEmpty() ? 0 : r.intParam("sort", 0);
        JsonObject user = r.user();
        JsonArray out = new JsonArray();
        for (JsonElement e : albums) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "sort") <= after || out.size() >= r.intParam("pageSize", 10)) {
                continue;
            }
            long saleTime = o.get("saleTime").getAsLong();
            o.addProperty("saleTime", Math.max(0, (saleTime - System.currentTimeMillis()) / 1000));
            o.addProperty("price", yuan(o.get("price").getAsLong()));
            o.addProperty("pre", saleTime > System.currentTimeMillis() ? 1 : 0);
            o.addProperty("drawLotsResult", user != null && signUps(user).contains(new JsonPrimitive(str(o, "objectId"))) ? 0 : -1);
            out.add(o);
        }
        return out;
    }
}
