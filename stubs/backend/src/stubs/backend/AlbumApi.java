/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the album detail endpoints
 * (album by id, its perks, its buyers) and the favourites (collect add/del/list/page). An album's details are worked
 * out from its copies (sold, owned by the caller) and the caller's favourites, kept in the
 * top-level "interests" object (account -> album ids). Also the caller's own copies (my albums, by copy or
 * by album) and the lock on a numbered copy. The fans album's supporters ranking, the caller's copies as the
 * album page lists them and the danmaku sent to an album (top-level "danmaku": album id -> items).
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
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AlbumApi {

    private AlbumApi() {
    }

    static void register() {
        route("disc/api/nft/getNftCdById", r -> BoxApi.isBox(r.required("nftCdId"))
                ? BoxApi.detail(BoxApi.box(r.required("nftCdId")), r.user()) : albumDetail(album(r.required("nftCdId")), r.user()));
        // The album's perks with pictures or videos as its page shows them to anyone (the files open to holders).
        route("disc/api/nft/getDigitalDataByCdNftId", r -> digital(perks(album(r.required("cdNftId"))), Integer.MAX_VALUE));
        route("user/api/track/cd/interest/add", r -> {
            JsonArray ids = interests(r.requireUser());
            JsonPrimitive id = new JsonPrimitive(str(album(r.required("cdNftId")), "id"));
            if (!ids.contains(id)) {
                ids.add(id);
            }
            return null;
        });
        route("user/api/track/cd/interest/del", r -> {
            interests(r.requireUser()).remove(new JsonPrimitive(r.required("cdNftId")));
            return null;
        });
        route("user/api/track/cd/interest/list", r -> {
            // UserCollectionBean items, the latest favourite first.
            JsonArray ids = interests(r.requireUser());
            JsonArray out = new JsonArray();
            for (int i = ids.size() - 1; i >= 0; i--) {
                JsonObject album = album(ids.get(i).getAsString());
                JsonObject o = new JsonObject();
                o.addProperty("cdNftId", str(album, "id"));
                o.addProperty("name", str(album, "name"));
                o.addProperty("show", HomeApi.artistName(album));
                o.addProperty("topImg", url(album, "cover"));
                o.addProperty("goodsType", BoxApi.isBox(str(album, "id")) ? 1 : num(album, "goodsType"));
                out.add(o);
            }
            return out;
        });
        route("user/api/track/cd/interest/page", r -> {
            // CDInterestPage of the favourite albums, the latest first, pages from 1 (collectEnable false: collected).
            // Its cdNftId is a number, which the boxes' ids here are not: they are left out.
            List<JsonObject> albums = new ArrayList<>();
            for (JsonElement id : interests(r.requireUser())) {
                JsonObject album = store.byId("albums", id.getAsString());
                if (album != null) {
                    albums.add(0, album);
                }
            }
            int size = r.intParam("pageSize", 10);
            int page = Math.max(1, r.intParam("pageNum", 1));
            JsonArray data = new JsonArray();
            for (JsonObject album : albums.subList(Math.min(albums.size(), (page - 1) * size), Math.min(albums.size(), page * size))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(album, "id"));
                o.addProperty("cdNftId", str(album, "id"));
                o.addProperty("name", str(album, "name"));
                o.addProperty("show", HomeApi.artistName(album));
                o.addProperty("publisher", str(album, "publisher"));
                o.addProperty("topImg", url(album, "cover"));
                o.addProperty("goodsType", num(album, "goodsType"));
                o.addProperty("collectEnable", false);
                data.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.addProperty("pageNum", page);
            o.addProperty("pageSize", size);
            o.addProperty("totalCount", albums.size());
            o.addProperty("totalPage", (albums.size() + size - 1) / size);
            return o;
        });
        route("disc/api/nftapp/getNFTPurchasers", r -> {
            // PageInfo of NFTPurchasersBean: one row a holder (copies held, the latest bought), the latest first; pages from 1.
            JsonObject album = album(r.required("nftCdId"));
            Map<String, JsonObject> buyers = new LinkedHashMap<>();
            List<JsonElement> copies = new ArrayList<>(album.getAsJsonArray("copies").asList());
            copies.sort(Comparator.comparingInt(c -> num(c.getAsJsonObject(), "soldDaysAgo")));
            for (JsonElement c : copies) {
                String owner = str(c.getAsJsonObject(), "owner");
                if (owner == null || "burnt".equals(owner)) {
                    continue;
                }
                JsonObject o = buyers.get(owner);
                if (o == null) {
                    JsonObject user = store.find("users", "account", owner);
                    JsonObject artist = store.find("artists", "account", owner);
                    o = new JsonObject();
                    o.addProperty("account", owner);
                    o.addProperty("nickname", user != null ? str(user, "nickname") : str(artist, "name"));
                    o.addProperty("headUrl", user != null ? url(user, "headerUrl") : url(artist, "avatar"));
                    o.addProperty("createTime", System.currentTimeMillis() - num(c.getAsJsonObject(), "soldDaysAgo") * 86_400_000L);
                    buyers.put(owner, o);
                }
                o.addProperty("num", num(o, "num") + 1);
            }
            List<JsonObject> all = new ArrayList<>(buyers.values());
            int size = r.intParam("pageSize", 10);
            int from = (Math.max(1, r.intParam("page", 1)) - 1) * size;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + size); i++) {
                list.add(all.get(i));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        route("disc/api/nft/getDigitalDetailDataByCdNftId", r -> {
            JsonObject detail = purchaseDetail(album(r.required("cdNftId")), r.requireUser());
            return digital(JsonParser.parseString(str(detail, "prizeInKind")).getAsJsonArray(), num(detail, "haveCount"));
        });
        route("market/api/goodNumber/lock", r -> {
            // Locks (type 1) or unlocks (type 0) one of the caller's copies, by its castId as the copy lists give it.
            String account = str(r.requireUser(), "account");
            String castId = r.required("castId");
            for (JsonElement e : store.list("albums")) {
                JsonObject album = e.getAsJsonObject();
                for (JsonElement c : album.getAsJsonArray("copies")) {
                    JsonObject copy = c.getAsJsonObject();
                    if (account.equals(str(copy, "owner")) && castId.equals(String.valueOf(
                            1000 * (store.list("albums").asList().indexOf(album) + 1) + num(copy, "no")))) {
                        copy.addProperty("locked", r.intParam("type", 0) == 1);
                        return null;
                    }
                }
            }
            throw new BackendStub.ApiError("1004", "no such copy: " + castId);
        });
        route("disc/api/app/digital/purchaseDetailsNew", r -> purchaseDetail(album(r.required("cdNftId")), r.requireUser()));
        route("disc/api/app/digital/purchaseDetails", r -> oldDetail(purchaseDetail(album(r.required("cdNftId")), r.requireUser())));
        route("disc/api/app/digital/purchaseRanking", r -> {
            // PurchaseRankingBean: the holders of the album, the most copies first.
            JsonArray list = new JsonArray();
            for (String account : ranking(album(r.required("cdNftId"))).keySet()) {
                JsonObject user = store.find("users", "account", account);
                JsonObject o = new JsonObject();
                o.addProperty("headerUrl", user != null ? url(user, "headerUrl") : url(store.find("artists", "account", account), "avatar"));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("total", String.valueOf(list.size()));
            return o;
        });
        route("disc/api/app/digital/castingDetails", r -> {
            // PurchaseBean: the caller's copies of the album, pages from 1 (page 0 is the first too).
            JsonObject album = album(r.required("cdNftId"));
            JsonArray records = new JsonArray();
            for (JsonElement c : album.getAsJsonArray("copies")) {
                if (str(r.requireUser(), "account").equals(str(c.getAsJsonObject(), "owner"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("nftCover", url(album, "cover"));
                    o.addProperty("numbers", num(c.getAsJsonObject(), "no"));
                    o.addProperty("author", HomeApi.artistName(album));
                    o.addProperty("contractAddress", "contract-" + str(album, "id"));
                    records.add(o);
                }
            }
            int size = r.intParam("pageSize", 10);
            int from = (Math.max(1, r.intParam("page", 1)) - 1) * size;
            JsonArray shown = new JsonArray();
            for (int i = from; i < Math.min(records.size(), from + size); i++) {
                shown.add(records.get(i));
            }
            JsonObject o = new JsonObject();
            o.add("records", shown);
            o.addProperty("total", records.size());
            o.addProperty("size", size);
            o.addProperty("current", Math.max(1, r.intParam("page", 1)));
            o.addProperty("pages", (records.size() + size - 1) / size);
            return o;
        });
        route("disc/api/app/digital/addDanmaku", r -> {
            // Only a holder of as many copies as the album's danmaku perk (type 1) asks may send.
            JsonObject album = album(r.required("cdNftId"));
            String content = r.param("content", "").trim();
            JsonObject detail = purchaseDetail(album, r.requireUser());
            int needed = Integer.MAX_VALUE;
            for (JsonElement e : JsonParser.parseString(str(detail, "prizeInKind")).getAsJsonArray()) {
                needed = "1".equals(str(e.getAsJsonObject(), "type")) ? num(e.getAsJsonObject(), "num") : needed;
            }
            if (content.isEmpty() || num(detail, "haveCount") < needed) {
                throw new BackendStub.ApiError("1101", content.isEmpty() ? "请输入内容" : "持有数量不足，暂无弹幕特权");
            }
            JsonObject all = store.data.getAsJsonObject("danmaku");
            if (all == null) {
                all = new JsonObject();
                store.data.add("danmaku", all);
            }
            if (!all.has(str(album, "id"))) {
                all.add(str(album, "id"), new JsonArray());
            }
            JsonObject item = new JsonObject();
            item.addProperty("account", str(r.requireUser(), "account"));
            item.addProperty("content", content);
            item.addProperty("time", System.currentTimeMillis());
            all.getAsJsonArray(str(album, "id")).add(item);
            return "";
        });
        route("disc/api/app/personalCenter/queryCollectionNoGroup", r -> collection(r, false));
        route("disc/api/app/personalCenter/queryCollectionPage", r -> collection(r, true));
    }

    /** DigitalCDBean groups of the perks with pictures or videos that this many copies unlock: one group a perk, one page a file. */
    private static JsonArray digital(JsonArray perks, int have) {
        JsonArray groups = new JsonArray();
        for (JsonElement e : perks) {
            JsonObject perk = e.getAsJsonObject();
            if (have < num(perk, "num") || !perk.has("linkedResources")) {
                continue;
            }
            JsonArray pages = new JsonArray();
            JsonArray covers = perk.getAsJsonArray("linkedResources");
            for (int i = 0; i < covers.size(); i++) {
                JsonObject page = new JsonObject();
                page.add("coverUrl", covers.get(i));
                boolean video = perk.has("videoLink");
                page.addProperty("type", video ? "video" : "image");
                page.add("url", video ? perk.getAsJsonArray("videoLink").get(i) : covers.get(i));
                pages.add(page);
            }
            JsonObject group = new JsonObject();
            group.add("digitalName", perk.get("typeName"));
            group.add("digitalThumbnailUrl", covers.get(0));
            group.add("digitalListDetails", pages);
            groups.add(group);
        }
        return groups;
    }

    /** The album's perks ("albumPerks": album id -> PrizeInKindBean list), their files as URLs of this server. */
    private static JsonArray perks(JsonObject album) {
        JsonArray perks = new JsonArray();
        JsonObject all = store.data.getAsJsonObject("albumPerks");
        if (all != null && all.has(str(album, "id"))) {
            for (JsonElement e : all.getAsJsonArray(str(album, "id"))) {
                JsonObject perk = e.getAsJsonObject().deepCopy();
                for (String key : new String[]{"linkedResources", "videoLink"}) {
                    if (perk.has(key)) {
                        JsonArray urls = new JsonArray();
                        for (JsonElement path : perk.getAsJsonArray(key)) {
                            urls.add(BackendStub.url() + path.getAsString());
                        }
                        perk.add(key, urls);
                    }
                }
                perks.add(perk);
            }
        }
        return perks;
    }

    /**
     * DetailBean of an album as its holder sees it: the copies held (haveCount, the first one's number),
     * the tracks, and the perks ("albumPerks": album id -> PrizeInKindBean list, sent as a JSON string).
     */
    static JsonObject purchaseDetail(JsonObject album, JsonObject user) {
        JsonObject base = albumDetail(album, user);
        JsonObject artist = store.byId("artists", str(album, "artistId"));
        String numbers = null;
        int have = 0;
        for (JsonElement c : album.getAsJsonArray("copies")) {
            if (str(user, "account").equals(str(c.getAsJsonObject(), "owner"))) {
                numbers = numbers == null ? String.valueOf(num(c.getAsJsonObject(), "no")) : numbers;
                have++;
            }
        }
        JsonArray tracks = new JsonArray();
        for (JsonElement t : album.getAsJsonArray("tracks")) {
            JsonObject music = HomeApi.music(str(t.getAsJsonObject(), "id"));
            music.addProperty("auditionFlag", have == 0);
            tracks.add(music);
        }
        JsonObject o = new JsonObject();
        o.addProperty("cdNftId", str(album, "id"));
        o.addProperty("name", str(album, "name"));
        o.addProperty("nftCover", url(album, "cover"));
        o.addProperty("show", HomeApi.artistName(album));
        o.addProperty("idolName", str(artist, "name"));
        o.addProperty("idolNameAccount", str(artist, "account"));
        o.addProperty("idolHeadUrl", url(artist, "avatar"));
        JsonObject introduce = new JsonObject();
        introduce.addProperty("nftIntroduce", str(album, "story") == null ? "" : str(album, "story"));
        o.addProperty("introduceInfo", introduce.toString());
        // price in fen (the support dialog divides it by 100); actualPrice in yuan, shown as it comes.
        o.addProperty("price", num(album, "price"));
        o.addProperty("actualPrice", String.valueOf(num(album, "price") / 100.0));
        o.addProperty("sellNum", String.valueOf(num(base, "sellNum")));
        o.add("saleStatus", base.get("saleStatus"));
        o.add("realNameBuy", base.get("realNameBuy"));
        o.add("IsInterest", base.get("isInterest"));
        o.addProperty("haveCount", have);
        o.addProperty("numbers", numbers);
        o.addProperty("blockchain", "contract-" + str(album, "id"));
        o.addProperty("blockchainTime", album.get("saleTime").getAsLong());
        o.addProperty("threeDimensionsSwitch", 0);
        o.add("cdNftMusicLists", tracks);
        JsonArray singers = new JsonArray();
        for (int i = 0; i < tracks.size(); i++) {
            JsonObject singer = new JsonObject();
            singer.addProperty("singerName", str(artist, "name"));
            singers.add(singer);
        }
        o.add("collectMusic", singers);
        o.addProperty("follow", SocialApi.follows(user, str(artist, "account")));
        // Copies short of the holder ranked just above the caller (0 at the top).
        int above = 0;
        for (int count : ranking(album).values()) {
            above = count > have ? count : above;
        }
        o.addProperty("ownRanking", String.valueOf(Math.max(0, above - have)));
        o.addProperty("prizeInKind", perks(album).toString());
        return o;
    }

    /** The danmaku texts sent to the album, oldest first. */
    public static List<String> danmaku(String albumId) {
        List<String> out = new ArrayList<>();
        JsonObject all = store.data.getAsJsonObject("danmaku");
        if (all != null && all.has(albumId)) {
            for (JsonElement e : all.getAsJsonArray(albumId)) {
                out.add(str(e.getAsJsonObject(), "content"));
            }
        }
        return out;
    }

    /** The album ids this account collected. */
    public static List<String> collected(String account) {
        List<String> out = new ArrayList<>();
        synchronized (store) {
            JsonObject all = store.data.getAsJsonObject("interests");
            if (all != null && all.has(account)) {
                all.getAsJsonArray(account).forEach(id -> out.add(id.getAsString()));
            }
        }
        return out;
    }

    /** The holders of the album's copies (account -> copies held), the most copies first. */
    private static Map<String, Integer> ranking(JsonObject album) {
        Map<String, Integer> held = new LinkedHashMap<>();
        for (JsonElement c : album.getAsJsonArray("copies")) {
            String owner = str(c.getAsJsonObject(), "owner");
            if (owner != null) {
                held.merge(owner, 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(held.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        Map<String, Integer> out = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : entries) {
            out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    /**
     * The album as the old digital album page reads it: its perks typed by name ("弹幕", "语音包", "数字周边" for
     * pictures; the others by their own name), each with its files (none for a perk without).
     */
    private static JsonObject oldDetail(JsonObject detail) {
        JsonArray perks = new JsonArray();
        for (JsonElement e : JsonParser.parseString(str(detail, "prizeInKind")).getAsJsonArray()) {
            JsonObject perk = e.getAsJsonObject();
            String type = str(perk, "type");
            perk.addProperty("name", str(perk, "typeName"));
            perk.addProperty("type", "1".equals(type) ? "弹幕" : "6".equals(type) ? "语音包"
                    : Arrays.asList("2", "7", "8", "9").contains(type) ? "数字周边" : str(perk, "typeName"));
            if (!perk.has("linkedResources")) {
                perk.add("linkedResources", new JsonArray());
            }
            perks.add(perk);
        }
        detail.addProperty("prizeInKind", perks.toString());
        return detail;
    }

    /**
     * PersonalCenterCollectionPageBean of the caller's copies of albums of the asked goodsTypes (a JSON list)
     * whose name holds cdNftName: one record a copy (numbers = its copy number) or, grouped, one an album
     * (total = copies held).
     */
    private static JsonObject collection(BackendStub.Request r, boolean grouped) {
        String account = str(r.requireUser(), "account");
        JsonArray types = r.param("goodsType") == null ? new JsonArray() : JsonParser.parseString(r.param("goodsType")).getAsJsonArray();
        String name = r.param("cdNftName", "").toLowerCase();
        JsonArray records = new JsonArray();
        for (JsonElement e : store.list("albums")) {
            JsonObject album = e.getAsJsonObject();
            if (!types.isEmpty() && !types.contains(new JsonPrimitive(num(album, "goodsType")))
                    || !str(album, "name").toLowerCase().contains(name)) {
                continue;
            }
            JsonObject group = null;
            for (JsonElement c : album.getAsJsonArray("copies")) {
                if (!account.equals(str(c.getAsJsonObject(), "owner"))) {
                    continue;
                }
                if (group == null || !grouped) {
                    group = new JsonObject();
                    group.addProperty("cdNftId", str(album, "id"));
                    group.addProperty("cdNftName", str(album, "name"));
                    group.addProperty("cdNftCover", url(album, "cover"));
                    group.addProperty("numbers", String.valueOf(num(c.getAsJsonObject(), "no")));
                    group.addProperty("isAirDrop", false);
                    records.add(group);
                }
                group.addProperty("total", num(group, "total") + 1);
            }
        }
        int page = r.intParam("page", 1);
        int size = r.intParam("pageSize", 10);
        JsonArray shown = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(records.size(), page * size); i++) {
            shown.add(records.get(i));
        }
        JsonObject voPage = new JsonObject();
        voPage.add("records", shown);
        voPage.addProperty("total", records.size());
        voPage.addProperty("size", size);
        voPage.addProperty("current", page);
        voPage.addProperty("pages", (records.size() + size - 1) / size);
        JsonObject o = new JsonObject();
        o.add("voPage", voPage);
        o.addProperty("total", records.size());
        return o;
    }

    static JsonObject album(String id) {
        JsonObject album = store.byId("albums", id);
        if (album == null) {
            album = store.byId("boxes", id);
        }
        if (album == null) {
            throw new BackendStub.ApiError("1004", "no such album: " + id);
        }
        return album;
    }

    /** The album ids the user collected. */
    static JsonArray interests(JsonObject user) {
        JsonObject all = store.data.getAsJsonObject("interests");
        if (all == null) {
            all = new JsonObject();
            store.data.add("interests", all);
        }
        String account = str(user, "account");
        if (!all.has(account)) {
            all.add(account, new JsonArray());
        }
        return all.getAsJsonArray(account);
    }

    /** NFTAlbumListBean.ListBean of an album as this user sees it. */
    static JsonObject albumDetail(JsonObject album, JsonObject user) {
        int copies = album.getAsJsonArray("copies").size();
        int sold = HomeApi.sold(album, Long.MAX_VALUE);
        boolean holds = false;
        for (JsonElement c : album.getAsJsonArray("copies")) {
            holds |= user != null && str(user, "account").equals(str(c.getAsJsonObject(), "owner"));
        }
        long saleTime = album.get("saleTime").getAsLong();
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("cdNftId", str(album, "id"));
        o.addProperty("nftCdName", str(album, "name"));
        o.addProperty("showName", HomeApi.artistName(album));
        o.addProperty("publisher", str(album, "publisher"));
        o.addProperty("nftImage", str(album, "cover"));
        o.addProperty("topImg", url(album, "cover"));
        o.addProperty("price", String.valueOf(album.get("price").getAsLong()));
        o.addProperty("goodsType", num(album, "goodsType"));
        o.addProperty("totalNum", copies);
        o.addProperty("sellNum", sold);
        o.addProperty("songCount", album.getAsJsonArray("tracks").size());
        o.addProperty("backStory", str(album, "story"));
        o.addProperty("saleTime", saleTime);
        o.addProperty("distanceTime", Math.max(0, saleTime - now));
        o.addProperty("saleStatus", sold >= copies ? 1 : 0);
        o.addProperty("status", 1);
        // First sale asks for a verified real name (the app checks it) and at most BoxApi.LIMIT copies an order.
        o.addProperty("realNameBuy", 1);
        o.addProperty("limitBuycount", BoxApi.LIMIT);
        o.addProperty("buyFlag", holds);
        o.addProperty("isInterest", user != null && interests(user).contains(new JsonPrimitive(str(album, "id"))));
        return o;
    }
}
