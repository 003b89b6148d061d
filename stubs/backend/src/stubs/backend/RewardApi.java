/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the coupon endpoints. A user's
 * coupons are the seeded "coupons" of that account, newest first; one whose expiry has passed reads
 * as expired (status 3), whatever it was seeded as. Friends' gifts are the seeded "gifts" of the receiving
 * account: a box (type 0, the held box castId), a friend who joined (type 1, with a box) or gold coins; a
 * gift box reads opened (state 1) once its box has been opened, and each gift pops up once. A draw of
 * "lotteries" is drawn once it has "winners"; until then a signed-in user may sign up once. In an invite
 * activity of "marketActivities" every inviteAccount friends a user brought ("inviteRelations") give one
 * draw; each draw used ("used" per account) wins the next of its rewards in turn. A user's prizes (goods type
 * 4) are the "prizes" of which the user owns copies (MarketApi hands their paths here). The albums open to
 * donation are the seeded "donations"; a user's income entries are the "incomeSums" of the account, and the
 * accounts on "incomeWhiteList" are whitelisted.
 */
package stubs.backend;

import static stubs.backend.BackendStub.route;
import static stubs.backend.BackendStub.store;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public final class RewardApi {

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
                if (num(coupon, "status") == 1 && coupon.get("startTime").getAsLong() <= System.currentTimeMillis()
                        && coupon.get("expiredTime").getAsLong() > System.currentTimeMillis()) {
                    usable.add(coupon);
                }
            }
            return usable;
        });
        // The prize of one copy (castId) of a prize (cdNftId) the caller holds (PrizeBean).
        route("disc/api/cdNft/prize/getCdNftPrize", r -> {
            JsonObject prize = store.byId("prizes", r.required("cdNftId"));
            for (JsonObject copy : prize == null ? new ArrayList<JsonObject>() : copies(prize, str(r.requireUser(), "account"))) {
                if (r.required("castId").equals(str(copy, "castId"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("prizeName", str(prize, "name"));
                    o.addProperty("prizeImage", Store.url(prize, "cover"));
                    o.addProperty("prizeType", num(prize, "prizeType"));
                    return o;
                }
            }
            throw new BackendStub.ApiError("1004", "no such prize copy: " + r.param("castId"));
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
        lotteries();
        invitations();
        // Cursor paging: id is the last donation the app holds, empty for the first page.
        route("disc/api/cdNft/donate/getCdNftDonateVoList", r -> {
            JsonArray all = store.list("donations");
            String last = r.param("id", "");
            int from = 0;
            for (int i = 0; i < all.size() && !last.isEmpty(); i++) {
                if (last.equals(str(all.get(i).getAsJsonObject(), "id"))) {
                    from = i + 1;
                }
            }
            JsonArray page = new JsonArray();
            for (int i = from; i < all.size() && page.size() < PAGE; i++) {
                JsonObject album = AlbumApi.album(str(all.get(i).getAsJsonObject(), "albumId"));
                JsonObject o = new JsonObject();
                o.addProperty("id", str(all.get(i).getAsJsonObject(), "id"));
                o.addProperty("cdNftName", str(album, "name"));
                o.addProperty("nftCover", Store.url(album, "cover"));
                page.add(o);
            }
            return page;
        });
        route("index/api/accountWhite/selectAccountWhiteListByAccount", r ->
                store.list("incomeWhiteList").contains(new JsonPrimitive(str(r.requireUser(), "account"))));
        // The user's income entries.
        route("market/api/cdNftOrderSum/selectCdNftOrderSumList", r -> {
            String account = str(r.requireUser(), "account");
            JsonArray mine = new JsonArray();
            for (JsonElement e : store.list("incomeSums")) {
                if (account.equals(str(e.getAsJsonObject(), "account"))) {
                    mine.add(e);
                }
            }
            return mine;
        });
    }

    private static void invitations() {
        route("index/api/marketActivity/getMarketActivityInfoById", r -> {
            JsonObject activity = activity(r);
            JsonObject o = new JsonObject();
            o.addProperty("title", str(activity, "title"));
            o.addProperty("rules", str(activity, "rules"));
            o.addProperty("imgApp", Store.url(activity, "imgApp"));
            o.addProperty("inviteAccount", str(activity, "inviteAccount"));
            return o;
        });
        route("index/api/marketActivity/getMarketActivityAccountInfo", r -> draws(activity(r), str(r.requireUser(), "account")));
        // The friends this user brought, newest first, pages from 1.
        route("index/api/marketActivity/getMarketAccountInviteRelation", r -> {
            JsonArray friends = invited(activity(r), str(r.requireUser(), "account"));
            int size = r.intParam("pageSize", 5);
            JsonArray page = new JsonArray();
            for (int i = (r.intParam("page", 1) - 1) * size; i < friends.size() && page.size() < size; i++) {
                page.add(friends.get(friends.size() - 1 - i));
            }
            return page;
        });
        route("index/api/marketActivity/getReward", r -> {
            JsonObject activity = activity(r);
            String account = str(r.requireUser(), "account");
            JsonObject draws = draws(activity, account);
            if (num(draws, "coinAwardAmount") <= num(draws, "coinAwardUsed")) {
                throw new BackendStub.ApiError("1001", "暂无抽奖机会，快去邀请好友助力吧");
            }
            int used = num(draws, "coinAwardUsed") + 1;
            activity.getAsJsonObject("used").addProperty(account, used);
            JsonArray rewards = activity.getAsJsonArray("rewards");
            draws.addProperty("coinAwardUsed", used);
            draws.addProperty("rewardName", rewards.get((used - 1) % rewards.size()).getAsString());
            return draws;
        });
    }

    /** The activity of the request's activityId; one past its end answers 6041. */
    private static JsonObject activity(BackendStub.Request r) {
        JsonObject activity = store.byId("marketActivities", r.required("activityId"));
        if (activity == null) {
            throw new BackendStub.ApiError("1004", "no such activity: " + r.param("activityId"));
        }
        if (activity.get("endTime").getAsLong() < System.currentTimeMillis()) {
            throw new BackendStub.ApiError("6041", "活动已结束");
        }
        return activity;
    }

    private static JsonArray invited(JsonObject activity, String account) {
        JsonArray friends = new JsonArray();
        for (JsonElement e : store.list("inviteRelations")) {
            JsonObject relation = e.getAsJsonObject();
            if (str(activity, "id").equals(str(relation, "activityId")) && account.equals(str(relation, "inviter"))) {
                JsonObject user = store.find("users", "account", str(relation, "account"));
                JsonObject o = new JsonObject();
                o.addProperty("nickname", user != null ? str(user, "nickname") : str(relation, "nickname"));
                o.addProperty("headUrl", user != null ? Store.url(user, "headerUrl") : null);
                o.addProperty("createTime", relation.get("createTime").getAsLong());
                friends.add(o);
            }
        }
        return friends;
    }

    /** InvitationDetailBean: the draws this user's friends earned and the draws used. */
    private static JsonObject draws(JsonObject activity, String account) {
        JsonObject o = new JsonObject();
        o.addProperty("coinAwardAmount", invited(activity, account).size() / num(activity, "inviteAccount"));
        o.addProperty("coinAwardUsed", num(activity.getAsJsonObject("used"), account));
        return o;
    }

    private static void lotteries() {
        // LotteryBean of one draw; winPrizeStatus -2 may sign up, -1 signed up and waiting, 0 not drawn for
        // this user, 1 drawn and may buy.
        route("index/api/lottery/activity/info", r -> {
            JsonObject lottery = lottery(r.required("id"));
            JsonObject album = AlbumApi.album(str(lottery, "albumId"));
            JsonObject o = new JsonObject();
            o.addProperty("title", str(lottery, "title"));
            o.addProperty("cdNftId", str(album, "id"));
            o.addProperty("cdNftName", str(album, "name"));
            o.addProperty("rule", str(lottery, "rule"));
            for (String date : new String[]{"publishDate", "buyStartDate", "buyEndDate"}) {
                o.add(date, lottery.get(date));
            }
            String account = str(r.requireUser(), "account");
            boolean joined = lottery.getAsJsonArray("joined").contains(new JsonPrimitive(account));
            if (!lottery.has("winners")) {
                o.addProperty("winPrizeStatus", joined ? -1 : -2);
            } else {
                o.addProperty("winPrizeStatus", lottery.getAsJsonArray("winners").contains(new JsonPrimitive(account)) ? 1 : 0);
            }
            return o;
        });
        route("index/api/lottery/activity/join", r -> {
            JsonObject lottery = lottery(r.required("id"));
            JsonPrimitive account = new JsonPrimitive(str(r.requireUser(), "account"));
            if (lottery.has("winners")) {
                throw new BackendStub.ApiError("1001", "抽签已结束");
            }
            if (lottery.getAsJsonArray("joined").contains(account)) {
                throw new BackendStub.ApiError("1001", "您已报名");
            }
            lottery.getAsJsonArray("joined").add(account);
            return "ok";
        });
    }

    private static JsonObject lottery(String id) {
        JsonObject lottery = store.byId("lotteries", id);
        if (lottery == null) {
            throw new BackendStub.ApiError("1004", "no such draw: " + id);
        }
        return lottery;
    }

    /** Whether the account has signed up for the draw (tests read the stand-in's state). */
    public static boolean joined(String lotteryId, String account) {
        synchronized (store) {
            return lottery(lotteryId).getAsJsonArray("joined").contains(new JsonPrimitive(account));
        }
    }

    /** MyBuyListBean of the prizes the user holds, one row a kind (pages from 0). */
    static JsonObject prizes(BackendStub.Request r) {
        String account = str(r.requireUser(), "account");
        JsonArray all = new JsonArray();
        for (JsonElement e : store.list("prizes")) {
            JsonObject prize = e.getAsJsonObject();
            int held = copies(prize, account).size();
            if (held > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("cdNftId", str(prize, "id"));
                o.addProperty("goodsType", 4);
                o.addProperty("nftCdName", str(prize, "name"));
                o.addProperty("nftCover", Store.url(prize, "cover"));
                o.addProperty("numbers", String.valueOf(held));
                all.add(o);
            }
        }
        int size = r.intParam("pageSize", 20);
        JsonArray list = new JsonArray();
        for (int i = r.intParam("page", 0) * size; i < all.size() && list.size() < size; i++) {
            list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalPage", (all.size() + size - 1) / size);
        o.add("list", list);
        return o;
    }

    static boolean isPrize(String id) {
        return store.byId("prizes", id) != null;
    }

    /** DetailsListBean of the user's copies of one prize. */
    static JsonObject prizeCopies(BackendStub.Request r) {
        JsonObject prize = store.byId("prizes", r.required("cdNftId"));
        JsonArray list = new JsonArray();
        for (JsonObject copy : copies(prize, str(r.requireUser(), "account"))) {
            JsonObject o = new JsonObject();
            o.addProperty("castId", num(copy, "castId"));
            o.addProperty("castNum", num(copy, "castNum"));
            o.addProperty("cdNftId", str(prize, "id"));
            o.addProperty("nftCdName", str(prize, "name"));
            o.addProperty("nftImage", Store.url(prize, "cover"));
            o.addProperty("prizeType", num(prize, "prizeType"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalPage", 1);
        o.add("list", list);
        return o;
    }

    private static List<JsonObject> copies(JsonObject prize, String account) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : prize.getAsJsonArray("copies")) {
            if (account.equals(str(e.getAsJsonObject(), "owner"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        return mine;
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
