/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the blind boxes. A box is an
 * item of "boxes" (price, stock, the albums it may yield); the boxes users hold are the top-level
 * "boxCasts" (id = castId, boxId, castNum, owner, and once opened the prize it gave). Orders are
 * OrderApi's (checked here against the stock; payment is not rebuilt, so no box is handed out by them); opening a
 * box hands the caller a free copy of one of its albums, or nothing when none is left.
 * Also the record exchange (compositeActivity): an item of "compositeActivities" (status 0 listed, 1 taken off:
 * not listed, no exchange) names by album name its target and its groups of materials (one copy each); an exchange takes the caller's copies of
 * one group (times the number asked) out of use and hands over free copies of the target, recorded
 * in "compositeRecords" up to the activity's limit per user. The older fusion (activity-fusion) exchanges the
 * first group of the same activities.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class BoxApi {

    /** Copies one user may order at a time. */
    static final int LIMIT = 5;

    private BoxApi() {
    }

    static void register() {
        route("disc/api/nftapp/getMyBuyListNew", r -> {
            // goodsType 1: the boxes held unopened, one row a kind (MyBoxActivity pages from 0); other kinds are not served here.
            String account = str(r.requireUser(), "account");
            JsonArray list = new JsonArray();
            for (JsonElement e : r.intParam("goodsType", 1) == 1 ? store.list("boxes") : new JsonArray()) {
                JsonObject box = e.getAsJsonObject();
                int held = casts(account, str(box, "id")).size();
                int onSale = 0;
                for (JsonObject cast : casts(account, str(box, "id"))) {
                    onSale += MarketApi.boxOnSale(str(cast, "id")) ? 1 : 0;
                }
                if (held > 0) {
                    JsonObject o = new JsonObject();
                    o.addProperty("cdNftId", str(box, "id"));
                    o.addProperty("goodsType", 1);
                    o.addProperty("nftCdName", str(box, "name"));
                    o.addProperty("nftCover", url(box, "cover"));
                    o.addProperty("numbers", String.valueOf(held));
                    o.addProperty("onSale", onSale);
                    o.addProperty("saleable", held - onSale);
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
                o.addProperty("marketStatus", MarketApi.boxOnSale(str(cast, "id")) ? 1 : 0);
                list.add(o);
            }
            return page(list, r.intParam("page", 1), r.intParam("pageSize", 20), 1);
        });
        route("disc/api/blindBoxByApp/blindBoxOpen", BoxApi::open);
        route("disc/api/nftapp/getCdNftMuiscCastListByIdList", r -> {
            // The caller's copies of these albums (ids joined by commas), pages from 0.
            String account = str(r.requireUser(), "account");
            JsonArray list = new JsonArray();
            for (String id : r.required("cdNftIds").split(",")) {
                JsonObject album = AlbumApi.album(id.trim());
                for (JsonElement c : album.getAsJsonArray("copies")) {
                    JsonObject copy = c.getAsJsonObject();
                    if (account.equals(str(copy, "owner"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("castId", num(copy, "no"));
                        o.addProperty("castNum", num(copy, "no"));
                        o.addProperty("cdNftId", str(album, "id"));
                        o.addProperty("nftCdName", str(album, "name"));
                        o.addProperty("nftShow", HomeApi.artistName(album));
                        o.addProperty("nftImage", url(album, "cover"));
                        o.addProperty("marketStatus", onMarket(album, num(copy, "no")) ? 1 : 0);
                        list.add(o);
                    }
                }
            }
            return page(list, r.intParam("page", 0), r.intParam("pageSize", 20), 0);
        });
        route("disc/api/compositeActivity/selectCompositeActivityPage", r -> {
            // Ten a page, after the activity whose id is sort.
            JsonArray list = new JsonArray();
            long after = r.param("sort", "").isEmpty() ? Long.MIN_VALUE : Long.parseLong(r.param("sort"));
            for (JsonElement e : store.list("compositeActivities")) {
                JsonObject activity = e.getAsJsonObject();
                if (Long.parseLong(str(activity, "id")) > after && num(activity, "status") == 0 && list.size() < 10) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(activity, "id"));
                    o.addProperty("activityName", str(activity, "name"));
                    JsonArray covers = new JsonArray();
                    covers.add(url(target(activity), "cover"));
                    o.add("activityCover", covers);
                    o.addProperty("activityStartTime", activity.get("startTime").getAsLong());
                    o.addProperty("activityEndTime", activity.get("endTime").getAsLong());
                    o.addProperty("activityProgress", progress(activity));
                    list.add(o);
                }
            }
            return list;
        });
        route("disc/api/compositeActivity/selectCompositeActivity", r -> compositeDetail(activity(r.required("activityId")), r.requireUser()));
        for (String path : new String[]{"composite", "batchComposite", "smelterComposite", "batchSmelterComposite"}) {
            route("disc/api/compositeActivity/" + path, BoxApi::composite);
        }
        // The older fusion of the same activities: GET shows the first group of materials with the caller's copy
        // of each (the first one off the market, 0 when none); POST is the exchange itself.
        route("disc/api/activity-fusion", r -> "POST".equals(r.method) ? composite(r) : fusion(activity(r.required("activityId")), r.requireUser()));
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

    /** Refuses an order (OrderApi) beyond the copies one user may order at a time or what is left of the box or album. */
    static void checkStock(JsonObject item, int count) {
        int left = isBox(str(item, "id")) ? num(item, "stock") - sold(item) : freeCopies(item).size();
        if (count > LIMIT) {
            throw new BackendStub.ApiError("400", "每次限购" + LIMIT + "份");
        }
        if (count > left) {
            throw new BackendStub.ApiError("6002", "库存不足");
        }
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

    static JsonObject activity(String id) {
        JsonObject activity = store.byId("compositeActivities", id);
        if (activity == null) {
            throw new BackendStub.ApiError("1004", "no such activity: " + id);
        }
        return activity;
    }

    private static JsonObject target(JsonObject activity) {
        return store.find("albums", "name", str(activity, "target"));
    }

    /** 0 not started, 1 running, 2 ended. */
    private static int progress(JsonObject activity) {
        long now = System.currentTimeMillis();
        return now < activity.get("startTime").getAsLong() ? 0 : now > activity.get("endTime").getAsLong() ? 2 : 1;
    }

    private static boolean onMarket(JsonObject album, int copyNo) {
        for (JsonElement e : store.list("market")) {
            JsonObject item = e.getAsJsonObject();
            if (str(album, "id").equals(str(item, "albumId")) && num(item, "copyNo") == copyNo && num(item, "status") == 1) {
                return true;
            }
        }
        return false;
    }

    /** Exchanges this user made in this activity. */
    private static int exchanges(JsonObject activity, String account) {
        int done = 0;
        for (JsonElement e : store.list("compositeRecords")) {
            JsonObject record = e.getAsJsonObject();
            if (account.equals(str(record, "account")) && str(activity, "id").equals(str(record, "activityId"))) {
                done += num(record, "number");
            }
        }
        return done;
    }

    /** SyntheticDetailBean of an activity as this user sees it. */
    private static JsonObject compositeDetail(JsonObject activity, JsonObject user) {
        int limit = num(activity, "limit");
        int left = limit - exchanges(activity, str(user, "account"));
        JsonObject o = new JsonObject();
        o.addProperty("activityName", str(activity, "name"));
        o.addProperty("activityCover", url(activity, "cover"));
        o.addProperty("activityNotice", str(activity, "notice"));
        o.addProperty("activityStartTime", activity.get("startTime").getAsLong());
        o.addProperty("activityEndTime", activity.get("endTime").getAsLong());
        o.addProperty("activityProgress", progress(activity));
        o.addProperty("activityStatus", num(activity, "status"));
        o.addProperty("compositeType", 0);
        o.addProperty("limitCompositeNumber", limit);
        o.addProperty("batchCompositeLimit", Math.max(1, Math.min(num(activity, "batchLimit"), left)));
        o.addProperty("qualifications", num(activity, "batchLimit") > 1);
        o.addProperty("activityConditionForbidden", false);
        o.addProperty("activityFusionTransfinite", left <= 0);
        JsonArray groups = new JsonArray();
        int g = 0;
        for (JsonElement names : activity.getAsJsonArray("materials")) {
            g++;
            JsonArray group = new JsonArray();
            for (JsonElement name : names.getAsJsonArray()) {
                JsonObject material = disc(store.find("albums", "name", name.getAsString()));
                material.addProperty("compositeActivityId", Integer.parseInt(str(activity, "id")));
                material.addProperty("materialsGroup", g);
                material.addProperty("number", 1);
                group.add(material);
            }
            groups.add(group);
        }
        o.add("activityMaterialDisc", groups);
        JsonArray targets = new JsonArray();
        targets.add(disc(target(activity)));
        o.add("activityTargetDisc", targets);
        return o;
    }

    private static JsonObject fusion(JsonObject activity, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("activityName", str(activity, "name"));
        o.addProperty("activityCover", url(activity, "cover"));
        o.addProperty("activityNotice", str(activity, "notice"));
        JsonArray materials = new JsonArray();
        for (JsonElement name : activity.getAsJsonArray("materials").get(0).getAsJsonArray()) {
            JsonObject album = store.find("albums", "name", name.getAsString());
            JsonObject material = new JsonObject();
            material.addProperty("cdNftId", str(album, "id"));
            material.addProperty("nftCdName", str(album, "name"));
            material.addProperty("castNum", 0);
            for (JsonElement c : album.getAsJsonArray("copies")) {
                JsonObject copy = c.getAsJsonObject();
                if (num(material, "castNum") == 0 && str(user, "account").equals(str(copy, "owner")) && !onMarket(album, num(copy, "no"))) {
                    material.addProperty("castNum", num(copy, "no"));
                }
            }
            materials.add(material);
        }
        o.add("material", materials);
        return o;
    }

    private static JsonObject disc(JsonObject album) {
        JsonObject o = new JsonObject();
        o.addProperty("cdNftId", str(album, "id"));
        o.addProperty("cdNftName", str(album, "name"));
        o.addProperty("nftCover", url(album, "cover"));
        return o;
    }

    /**
     * One exchange (composite/batchComposite: {activityId, number, material:[{key: album id, value: copy
     * no}]} with materialsGroup in the query; the smelter forms carry the same pairs in
     * smelterCompositeRequestList). The copies must be the caller's, off the market, and exactly one
     * group's albums times number.
     */
    private static JsonObject composite(BackendStub.Request r) {
        String account = str(r.requireUser(), "account");
        JsonObject body = r.json.getAsJsonObject();
        JsonObject activity = activity(body.get("activityId").getAsString());
        int number = body.has("number") ? body.get("number").getAsInt() : 1;
        JsonArray pairs = new JsonArray();
        if (body.has("material")) {
            pairs = body.getAsJsonArray("material");
        }
        if (body.has("smelterCompositeRequestList")) {
            for (JsonElement e : body.getAsJsonArray("smelterCompositeRequestList")) {
                pairs.addAll(e.getAsJsonObject().getAsJsonArray("material"));
            }
        }
        int group = (body.has("materialsGroup") ? body.get("materialsGroup").getAsInt() : r.intParam("materialsGroup", 1)) - 1;
        if (progress(activity) != 1 || num(activity, "status") == 1) {
            throw new BackendStub.ApiError("7001", progress(activity) == 0 ? "未到开始时间" : progress(activity) == 2 ? "活动已结束" : "暂停开放");
        }
        if (number < 1 || exchanges(activity, account) + number > num(activity, "limit")) {
            throw new BackendStub.ApiError("7002", "已达到交换次数上限");
        }
        if (group < 0 || group >= activity.getAsJsonArray("materials").size()) {
            throw new BackendStub.ApiError("400", "no such materials group: " + (group + 1));
        }
        Map<String, Integer> need = new HashMap<>();
        for (JsonElement name : activity.getAsJsonArray("materials").get(group).getAsJsonArray()) {
            need.merge(str(store.find("albums", "name", name.getAsString()), "id"), number, Integer::sum);
        }
        List<JsonObject> used = new ArrayList<>();
        for (JsonElement e : pairs) {
            JsonObject album = AlbumApi.album(e.getAsJsonObject().get("key").getAsString());
            int no = e.getAsJsonObject().get("value").getAsInt();
            JsonObject copy = null;
            for (JsonElement c : album.getAsJsonArray("copies")) {
                copy = num(c.getAsJsonObject(), "no") == no ? c.getAsJsonObject() : copy;
            }
            if (copy == null || !account.equals(str(copy, "owner")) || onMarket(album, no) || used.contains(copy)) {
                throw new BackendStub.ApiError("7003", "材料不可用：" + str(album, "name") + " #" + no);
            }
            used.add(copy);
            need.merge(str(album, "id"), -1, Integer::sum);
        }
        for (int left : need.values()) {
            if (left != 0) {
                throw new BackendStub.ApiError("7004", "请选择交换材料.");
            }
        }
        JsonObject target = target(activity);
        List<JsonObject> free = freeCopies(target);
        if (free.size() < number) {
            throw new BackendStub.ApiError("7005", "库存不足");
        }
        for (JsonObject copy : used) {
            copy.addProperty("owner", "burnt");
        }
        for (int i = 0; i < number; i++) {
            free.get(i).addProperty("owner", account);
            free.get(i).addProperty("soldDaysAgo", 0);
        }
        JsonObject record = new JsonObject();
        record.addProperty("account", account);
        record.addProperty("activityId", str(activity, "id"));
        record.addProperty("number", number);
        record.addProperty("createTime", System.currentTimeMillis());
        store.list("compositeRecords").add(record);
        return disc(target);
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
