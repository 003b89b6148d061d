/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): posts (list, detail, publish,
 * likes, shares, reports), topics (list, add), settled artists (to follow, to tag a post with),
 * talent-scout cards (the cards on sale, the user's scout amounts) and artist pages (settlement detail,
 * follow, follow state, fan ranking). Posts are the data file's "posts"; a post with a parentId is a
 * comment of that post. Likes and followers are kept on the post ("likes") and on the artist
 * ("followers") as lists of accounts. The album page's fan trends are the posts tagged with its artist, in
 * the DynamicCommentsBean form, with their comments and likes.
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

import java.util.ArrayList;
import java.util.List;

public final class SocialApi {

    private SocialApi() {
    }

    /** Opens a session for an account of the data file, as sign-in does; returns its token. */
    public static String signIn(String account) {
        return store.openSession(store.find("users", "account", account));
    }

    /** The texts of the account's posts (not comments), oldest first. */
    public static List<String> postTexts(String account) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : store.list("posts")) {
            JsonObject p = e.getAsJsonObject();
            if (account.equals(str(p, "account")) && str(p, "parentId") == null) {
                out.add(str(p, "content"));
            }
        }
        return out;
    }

    /** The picture addresses of the account's latest post, in the post's order. */
    public static List<String> latestPostPictures(String account) {
        List<String> out = new ArrayList<>();
        JsonObject latest = null;
        for (JsonElement e : store.list("posts")) {
            latest = account.equals(str(e.getAsJsonObject(), "account")) ? e.getAsJsonObject() : latest;
        }
        for (JsonElement e : latest == null ? new JsonArray() : list(latest, "images")) {
            out.add(str(e.getAsJsonObject(), "url"));
        }
        return out;
    }

    /** How often the post was shared. */
    public static int shares(String postId) {
        return num(post(postId), "shares");
    }

    /** The reasons the post was reported for, in order. */
    public static List<String> reports(String postId) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : list(post(postId), "reports")) {
            out.add(e.getAsString());
        }
        return out;
    }

    static void register() {
        route("user/api/dynamic/selectDynamicVoList", SocialApi::posts);
        route("user/api/dynamic/getDynamicVo", r -> post(post(r.required("id")), r.user()));
        route("user/api/dynamic/publishDynamic", SocialApi::publish);
        route("user/api/dynamic/upvote", r -> {
            String account = str(r.requireUser(), "account");
            JsonArray likes = list(post(r.required("id")), "likes");
            likes.remove(new JsonPrimitive(account));
            if (r.intParam("flag", 1) == 1) {
                likes.add(account);
            }
            return null;
        });
        route("user/api/dynamic/queryDynamicCommentsList", r -> comments(r, null, r.required("artistAccount")));
        route("user/api/dynamic/queryFansDynamicCommentsList", r -> comments(r, r.required("parentId"), null));
        route("user/api/dynamic/insertDynamicComments", r -> {
            JsonObject user = r.requireUser();
            JsonObject parent = post(r.required("parentId"));
            String content = r.param("context", "").trim();
            if (content.isEmpty()) {
                throw new BackendStub.ApiError("1101", "empty comment");
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", "p" + (store.list("posts").size() + 1) + "_" + System.nanoTime() % 100000);
            p.addProperty("account", str(user, "account"));
            p.addProperty("parentId", str(parent, "id"));
            p.addProperty("content", content);
            p.add("likes", new JsonArray());
            p.addProperty("createTime", System.currentTimeMillis());
            store.list("posts").add(p);
            // The new comment, with the count of comments its post has now.
            JsonObject o = comment(p, user);
            o.add("commentNumber", comment(parent, user).get("commentNumber"));
            return o;
        });
        route("user/api/dynamic/addDynamicCommentsFabulousNumber", r -> {
            JsonObject user = r.requireUser();
            JsonObject p = post(r.required("id"));
            list(p, "likes").remove(new JsonPrimitive(str(user, "account")));
            if (r.intParam("type", 1) == 1) {
                list(p, "likes").add(str(user, "account"));
            }
            return comment(p, user);
        });
        route("user/api/dynamic/shareDynamic", r -> {
            JsonObject p = post(r.required("id"));
            p.addProperty("shares", num(p, "shares") + 1);
            return null;
        });
        route("user/api/dynamic/reportDynamic", r -> {
            r.requireUser();
            list(post(r.required("id")), "reports").add(r.required("reportReason"));
            return null;
        });
        route("user/api/topic/selectTopTopicList", r -> topics("", r.intParam("number", 6)));
        route("user/api/topic/selectTopicList", r -> topics(r.param("title", ""), Integer.MAX_VALUE));
        route("user/api/topic/batchAddTopic", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement title : r.json.getAsJsonObject().getAsJsonArray("topicList")) {
                JsonObject t = store.find("topics", "name", title.getAsString());
                if (t == null) {
                    t = new JsonObject();
                    t.addProperty("id", "tp" + (store.list("topics").size() + 1));
                    t.addProperty("name", title.getAsString());
                    store.list("topics").add(t);
                }
                out.add(topic(t));
            }
            return out;
        });
        route("disc/api/idol/app/queryIdolList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("artists")) {
                JsonObject a = e.getAsJsonObject();
                if (Store.bool(a, "settled")) {
                    JsonObject o = settled(a);
                    o.addProperty("id", str(a, "id"));
                    out.add(o);
                }
            }
            return out;
        });
        route("disc/api/idol/app/queryIdolSettlement", r -> {
            JsonObject artist = artist(r.required("account"));
            JsonObject o = HomeApi.idol(artist);
            o.addProperty("concernsNumber", num(artist, "fans") + list(artist, "followers").size());
            return o;
        });
        route("disc/api/idol/app/queryUserFollowIdolAccount", r ->
                list(artist(r.required("idolAccount")), "followers").contains(new JsonPrimitive(str(r.requireUser(), "account"))) ? 1 : 0);
        route("disc/api/idol/app/followIdol", r -> {
            JsonObject user = r.requireUser();
            JsonArray followers = list(artist(r.required("idolAccount")), "followers");
            if (!followers.contains(new JsonPrimitive(str(user, "account")))) {
                followers.add(str(user, "account"));
            }
            return str(user, "nickname");
        });
        route("disc/api/idol/app/cancelFollowIdol", r -> {
            list(artist(r.required("idolAccount")), "followers").remove(new JsonPrimitive(str(r.requireUser(), "account")));
            return null;
        });
        route("disc/api/idol/app/queryOriginUniverseVipList", SocialApi::fans);
        route("disc/api/idol/app/queryIdolSettlementListIsFollowing", SocialApi::settledArtists);
        route("disc/api/talentScoutCard/queryTalentScoutCard", r -> {
            JsonObject o = new JsonObject();
            o.add("records", store.list("talentScoutCards"));
            return o;
        });
        route("user/api/account/getAccountAmountVo", r -> {
            JsonObject amounts = store.find("talentScouts", "account", str(r.requireUser(), "account"));
            return amounts == null ? new JsonObject() : amounts;
        });
        route("disc/api/idol/app/queryIdolSettlementVoFollowList", r -> settledFollowed(r, true));
        route("disc/api/idol/app/queryRecommendIdolSettlementVoList", r -> settledFollowed(r, false));
    }

    /** SelectDynamicVoBean: posts (or the comments of parentId), newest first (sortType 2: most liked first), filtered and paged. */
    private static JsonObject posts(BackendStub.Request r) {
        String parentId = r.param("parentId", null);
        String artist = r.param("artistAccount", null);
        boolean byArtist = Boolean.parseBoolean(r.param("lookArtistStatus", "false"));
        String text = r.param("title", "");
        String topic = r.param("topicId", null);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("posts")) {
            JsonObject p = e.getAsJsonObject();
            boolean match = parentId == null ? str(p, "parentId") == null : parentId.equals(str(p, "parentId"));
            match &= artist == null || artist.equals(str(p, "artistAccount"));
            match &= !byArtist || str(p, "account").equals(artist) && artist != null;
            match &= text.isEmpty() || (str(p, "title") + " " + str(p, "content")).contains(text);
            match &= topic == null || topic.equals(str(p, "topicId")) || list(p, "topicList").contains(new JsonPrimitive(topic));
            if (match) {
                found.add(0, p);
            }
        }
        if (r.intParam("sortType", 1) == 2) {
            found.sort((a, b) -> list(b, "likes").size() - list(a, "likes").size());
        }
        int size = r.intParam("pageSize", 10);
        int from = Math.min(found.size(), (r.intParam("pageNum", 1) - 1) * size);
        JsonArray data = new JsonArray();
        JsonObject user = r.user();
        for (JsonObject p : found.subList(from, Math.min(found.size(), from + size))) {
            data.add(post(p, user));
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("totalCount", found.size());
        return o;
    }

    /** DynamicCommentsBean: the posts tagged with artist (or the comments of parentId), newest first, paged. */
    private static JsonObject comments(BackendStub.Request r, String parentId, String artist) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("posts")) {
            JsonObject p = e.getAsJsonObject();
            if (parentId == null ? str(p, "parentId") == null && artist.equals(str(p, "artistAccount")) : parentId.equals(str(p, "parentId"))) {
                found.add(0, p);
            }
        }
        int size = r.intParam("pageSize", 10);
        int page = r.intParam("pageNum", 1);
        JsonArray data = new JsonArray();
        for (JsonObject p : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
            data.add(comment(p, r.user()));
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("pageNum", page);
        o.addProperty("pageSize", size);
        o.addProperty("totalCount", found.size());
        o.addProperty("totalPage", (found.size() + size - 1) / size);
        return o;
    }

    /** DynamicCommentsBean.DataBean of a stored post or comment. */
    private static JsonObject comment(JsonObject p, JsonObject user) {
        JsonObject listed = post(p, user);
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "account", "accountHeadUrl", "context", "createTime", "fabulousNumber", "fabulousFlag", "commentNumber"}) {
            o.add(key, listed.get(key));
        }
        o.add("nickname", listed.get("nickName"));
        o.addProperty("parentId", str(p, "parentId"));
        JsonArray images = new JsonArray();
        for (JsonElement e : listed.getAsJsonArray("imagesUrlList")) {
            images.add(e.getAsJsonObject().get("url"));
        }
        o.add("imagesUrlList", images);
        return o;
    }

    /** Whether the user follows the artist. */
    static boolean follows(JsonObject user, String artistAccount) {
        JsonObject artist = store.find("artists", "account", artistAccount);
        return user != null && artist != null && list(artist, "followers").contains(new JsonPrimitive(str(user, "account")));
    }

    /** A post (or comment) of the signed-in user, from PublishDynamicBean; answers it as listed. */
    private static JsonObject publish(BackendStub.Request r) {
        JsonObject user = r.requireUser();
        JsonObject in = r.json.getAsJsonObject();
        String content = in.has("context") && !in.get("context").isJsonNull() ? in.get("context").getAsString().trim() : "";
        JsonArray images = in.has("imagesUrlList") && in.get("imagesUrlList").isJsonArray() ? in.getAsJsonArray("imagesUrlList") : new JsonArray();
        if (content.isEmpty() && images.size() == 0) {
            throw new BackendStub.ApiError("1101", "empty post");
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", "p" + (store.list("posts").size() + 1) + "_" + System.nanoTime() % 100000);
        p.addProperty("account", str(user, "account"));
        p.addProperty("parentId", in.has("parentId") && !in.get("parentId").isJsonNull() ? in.get("parentId").getAsString() : null);
        p.addProperty("artistAccount", in.has("artistAccount") && !in.get("artistAccount").isJsonNull() ? in.get("artistAccount").getAsString() : null);
        p.addProperty("title", in.has("title") && !in.get("title").isJsonNull() ? in.get("title").getAsString() : "");
        p.addProperty("content", content);
        p.add("images", images);
        p.add("topicList", in.has("topicList") && in.get("topicList").isJsonArray() ? in.get("topicList") : new JsonArray());
        p.add("likes", new JsonArray());
        p.addProperty("createTime", System.currentTimeMillis());
        store.list("posts").add(p);
        return post(p, user);
    }

    /** DynamicVoBean / SelectDynamicVoBean.DataBean of a stored post, seen by user (or by nobody). */
    private static JsonObject post(JsonObject p, JsonObject user) {
        JsonObject o = new JsonObject();
        JsonObject author = store.find("users", "account", str(p, "account"));
        JsonObject artist = store.find("artists", "account", str(p, "artistAccount"));
        JsonArray likes = list(p, "likes");
        o.addProperty("id", str(p, "id"));
        o.addProperty("account", str(p, "account"));
        o.addProperty("nickName", author == null ? str(p, "account") : str(author, "nickname"));
        o.addProperty("accountHeadUrl", url(author, "headerUrl"));
        o.addProperty("artistAccount", str(p, "artistAccount"));
        o.addProperty("artistName", str(artist, "name"));
        o.addProperty("artistHeadUrl", url(artist, "avatar"));
        o.addProperty("idolId", str(artist, "id"));
        o.addProperty("title", str(p, "title") == null ? "" : str(p, "title"));
        o.addProperty("context", str(p, "content"));
        o.addProperty("createTime", p.get("createTime").getAsLong());
        o.addProperty("fabulousNumber", likes.size());
        o.addProperty("fabulousFlag", user != null && likes.contains(new JsonPrimitive(str(user, "account"))) ? 1 : 0);
        int comments = 0;
        for (JsonElement e : store.list("posts")) {
            comments += str(p, "id").equals(str(e.getAsJsonObject(), "parentId")) ? 1 : 0;
        }
        o.addProperty("commentNumber", comments);
        JsonArray images = new JsonArray();
        for (JsonElement e : list(p, "images")) {
            JsonObject image = e.getAsJsonObject().deepCopy();
            image.addProperty("url", url(image, "url"));
            images.add(image);
        }
        o.add("imagesUrlList", images);
        o.add("topicList", list(p, "topicList"));
        return o;
    }

    /** TopicListBean list: topics whose title holds text, the most used first, at most limit. */
    private static JsonArray topics(String text, int limit) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("topics")) {
            if (str(e.getAsJsonObject(), "name").contains(text)) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort((a, b) -> uses(b) - uses(a));
        JsonArray out = new JsonArray();
        for (JsonObject t : found.subList(0, Math.min(limit, found.size()))) {
            out.add(topic(t));
        }
        return out;
    }

    /** TopicListBean of a stored topic. */
    private static JsonObject topic(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(t, "id"));
        o.addProperty("title", str(t, "name"));
        o.addProperty("heat", uses(t));
        o.addProperty("number", uses(t));
        o.addProperty("url", url(t, "cover"));
        return o;
    }

    private static int uses(JsonObject topic) {
        int n = 0;
        for (JsonElement e : store.list("posts")) {
            JsonObject p = e.getAsJsonObject();
            n += str(topic, "id").equals(str(p, "topicId")) || list(p, "topicList").contains(topic.get("id")) ? 1 : 0;
        }
        return n;
    }

    /** DynamicIdolBean list: the settled artists after the one of id (all when empty), each with whether account follows. */
    private static JsonArray settledArtists(BackendStub.Request r) {
        JsonPrimitive account = new JsonPrimitive(r.param("account", ""));
        String after = r.param("id", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("artists")) {
            JsonObject a = e.getAsJsonObject();
            if (after.isEmpty() && Store.bool(a, "settled") && out.size() < r.intParam("pageSize", 8)) {
                JsonObject o = settled(a);
                o.addProperty("follow", list(a, "followers").contains(account));
                out.add(o);
            }
            after = after.equals(str(a, "id")) ? "" : after;
        }
        return out;
    }

    /**
     * OriginUniverseVipBean: the artist's followers ranked by contribution (their posts on the artist within
     * the board: type 0 the last day, 2 the last 30 days, 3 all time; ties in the order they followed),
     * one page of them, with the caller's place.
     */
    private static JsonObject fans(BackendStub.Request r) {
        JsonObject artist = artist(r.required("idolAccount"));
        int type = r.intParam("type", 3);
        long since = type == 0 ? System.currentTimeMillis() - 86400000L : type == 2 ? System.currentTimeMillis() - 30 * 86400000L : 0;
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement e : list(artist, "followers")) {
            JsonObject fan = store.find("users", "account", e.getAsString());
            int contribution = 0;
            for (JsonElement p : store.list("posts")) {
                JsonObject post = p.getAsJsonObject();
                contribution += e.getAsString().equals(str(post, "account")) && str(artist, "account").equals(str(post, "artistAccount"))
                        && post.get("createTime").getAsLong() >= since ? 1 : 0;
            }
            JsonObject item = new JsonObject();
            item.addProperty("account", str(fan, "account"));
            item.addProperty("nickname", str(fan, "nickname"));
            item.addProperty("headerUrl", url(fan, "headerUrl"));
            item.addProperty("contributionValue", String.valueOf(contribution));
            ranked.add(item);
        }
        ranked.sort((a, b) -> num(b, "contributionValue") - num(a, "contributionValue"));
        JsonObject o = new JsonObject();
        for (int i = 0; i < ranked.size(); i++) {
            ranked.get(i).addProperty("ranking", i + 1);
            if (str(ranked.get(i), "account").equals(str(r.user(), "account"))) {
                o = ranked.get(i).deepCopy();
            }
        }
        int size = r.intParam("pageSize", 10);
        int from = Math.min(ranked.size(), (r.intParam("page", 1) - 1) * size);
        JsonArray list = new JsonArray();
        ranked.subList(from, Math.min(ranked.size(), from + size)).forEach(list::add);
        o.add("list", list);
        return o;
    }

    /** SettlementVoFollowListBean list: the settled artists the signed-in user follows (or, followed false, does not). */
    private static JsonArray settledFollowed(BackendStub.Request r, boolean followed) {
        JsonPrimitive account = new JsonPrimitive(str(r.requireUser(), "account"));
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("artists")) {
            JsonObject a = e.getAsJsonObject();
            if (Store.bool(a, "settled") && list(a, "followers").contains(account) == followed) {
                out.add(settled(a));
            }
        }
        return out;
    }

    /** The fields SettlementVoFollowListBean and DynamicIdolBean share. */
    private static JsonObject settled(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("account", str(a, "account"));
        o.addProperty("idolName", str(a, "name"));
        o.addProperty("idolUrl", url(a, "avatar"));
        o.addProperty("idolHeadUrl", url(a, "avatar"));
        o.addProperty("idolIntroduction", str(a, "intro"));
        o.addProperty("gender", num(a, "gender"));
        o.addProperty("idolFansNumber", String.valueOf(num(a, "fans") + list(a, "followers").size()));
        return o;
    }

    private static JsonObject post(String id) {
        JsonObject p = store.byId("posts", id);
        if (p == null) {
            throw new BackendStub.ApiError("1102", "no such post: " + id);
        }
        return p;
    }

    private static JsonObject artist(String account) {
        JsonObject a = store.find("artists", "account", account);
        if (a == null) {
            throw new BackendStub.ApiError("1103", "no such artist: " + account);
        }
        return a;
    }

    private static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }
}
