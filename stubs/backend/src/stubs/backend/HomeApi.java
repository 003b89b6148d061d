/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the endpoints of the home tab
 * (banners and the first-sale notices, kongo entries, settled artists, new albums, best-sellers, recommended song lists, share
 * picture) and of the player tab's lists (songs by list type, music halls). Each answer is worked out
 * from the state: sales counts from the albums' sold copies, song lists from their tracks.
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
import java.util.Comparator;
import java.util.List;

/**
 * Handlers are bound to request paths through route, and each one builds its JSON answer anew from
 * the shared store at call time; the click endpoint is the only one that changes stored data.
 * Sales figures come from sold, which counts copies that have an owner and a soldDaysAgo below the
 * limit (7 for a week, 30 for a month). Songs come from music, which takes a track id, or an album
 * id standing for that album's first track, and scans every album's tracks for it. An unknown
 * album, song list, song or share-picture type raises ApiError code 1004.
 */
final class HomeApi {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private HomeApi() {
    }

    static void register() {
        route("disc/api/feed/getBannerList", r -> {
            JsonObject o = new JsonObject();
            o.add("bannerList", banners("top"));
            o.add("featuredRecommendationList", banners("featured"));
            o.add("popularActivityList", banners("popular"));
            o.add("noticeList", banners("notice"));
            return o;
        });
        route("disc/api/app/kongoDistrict/queryHomePageKongoDistrictList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject k : sorted("kongo")) {
                JsonObject o = k.deepCopy();
                o.addProperty("icon", url(k, "icon"));
                o.addProperty("status", 1);
                out.add(o);
            }
            return out;
        });
        route("disc/api/app/kongoDistrict/queryHomePageIdolSettlementList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("artists")) {
                if (Store.bool(e.getAsJsonObject(), "settled")) {
                    out.add(idol(e.getAsJsonObject()));
                }
            }
            return out;
        });
        route("disc/api/app/kongoDistrict/albumDistribution", HomeApi::albumDistribution);
        route("disc/api/feed/selectBestsellerList", HomeApi::bestSellers);
        route("disc/api/app/kongoDistrict/queryRecommendSongList", HomeApi::songLists);
        route("disc/api/app/kongoDistrict/queryRecommendSongListNew", HomeApi::songLists);
        route("disc/api/app/kongoDistrict/clickRecommendSongList", r -> {
            JsonObject list = songList(r.required("songListId"));
            list.addProperty("click", num(list, "click") + 1);
            return null;
        });
        route("disc/api/app/kongoDistrict/queryMusicListByType", HomeApi::musicListByType);
        route("disc/api/app/kongoDistrict/webQueryRecommendSongListById", r -> {
            JsonObject list = songList(r.required("songListId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", str(list, "id"));
            o.addProperty("recommendSongName", str(list, "name"));
            o.addProperty("nftCover", url(list, "cover"));
            return o;
        });
        route("disc/api/nft/getNftMusicList", r -> {
            // Songs of an album (NFTAlbumBean); who holds no copy hears them as auditions.
            JsonObject album = store.byId("albums", r.required("nftCdId"));
            if (album == null) {
                throw new BackendStub.ApiError("1004", "no such album: " + r.param("nftCdId"));
            }
            JsonObject user = r.user();
            boolean holds = false;
            for (JsonElement c : album.getAsJsonArray("copies")) {
                holds |= user != null && str(user, "account").equals(str(c.getAsJsonObject(), "owner"));
            }
            JsonArray out = new JsonArray();
            for (JsonElement t : album.getAsJsonArray("tracks")) {
                JsonObject o = music(str(t.getAsJsonObject(), "id"));
                o.addProperty("auditionFlag", !holds);
                out.add(o);
            }
            return out;
        });
        route("disc/api/pageHome/selectMusicHallPayNumber", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("halls")) {
                JsonObject hall = e.getAsJsonObject();
                JsonObject album = store.byId("albums", str(hall, "albumId"));
                int sold = sold(album, Long.MAX_VALUE);
                JsonObject o = new JsonObject();
                o.addProperty("id", str(hall, "id"));
                o.addProperty("musicHallId", str(hall, "id"));
                o.addProperty("title", str(hall, "title"));
                o.addProperty("musicHallName", str(hall, "title"));
                o.addProperty("hallNumber", str(hall, "hallNumber"));
                o.addProperty("privilege", str(hall, "privilege"));
                o.addProperty("cdNftId", str(album, "id"));
                o.addProperty("cdNftName", str(album, "name"));
                o.addProperty("name", str(hall, "name"));
                o.addProperty("synopsis", str(hall, "synopsis"));
                o.add("headerUrlList", BrowseApi.holders(album, 1, 3));
                o.addProperty("nftImage", url(album, "cover"));
                o.addProperty("goodsType", num(album, "goodsType"));
                o.addProperty("payNumber", sold);
                o.addProperty("totalPayAmount", sold * num(album, "price"));
                o.addProperty("cdNftNumber", String.valueOf(album.getAsJsonArray("copies").size()));
                o.addProperty("musicNumber", String.valueOf(album.getAsJsonArray("tracks").size()));
                out.add(o);
            }
            return out;
        });
        route("index/api/sharePictureApi/selectSharePicture", r -> {
            JsonObject picture = store.find("sharePictures", "type", r.required("type"));
            if (picture == null) {
                throw new BackendStub.ApiError("1004", "no share picture of type " + r.param("type"));
            }
            JsonObject o = picture.deepCopy();
            o.addProperty("imageUrl", url(picture, "imageUrl"));
            return o;
        });
    }

    private static List<JsonObject> sorted(String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.list(name)) {
            items.add(e.getAsJsonObject());
        }
        items.sort(Comparator.comparingInt(o -> num(o, "sort")));
        return items;
    }

    /** BannerListBean items of one place on the home page. */
    private static JsonArray banners(String place) {
        JsonArray out = new JsonArray();
        for (JsonObject b : sorted("banners")) {
            if (place.equals(str(b, "place"))) {
                JsonObject o = b.deepCopy();
                o.remove("place");
                o.addProperty("imageUrl", url(b, "imageUrl"));
                o.addProperty("imageUrl2", url(b, b.has("imageUrl2") ? "imageUrl2" : "imageUrl"));
                out.add(o);
            }
        }
        return out;
    }

    /** IdolDetailBean of an artist. */
    static JsonObject idol(JsonObject artist) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(artist, "id"));
        o.addProperty("account", str(artist, "account"));
        o.addProperty("idolName", str(artist, "name"));
        o.addProperty("nickname", str(artist, "name"));
        o.addProperty("idolHeadUrl", url(artist, "avatar"));
        o.addProperty("headerUrl", url(artist, "avatar"));
        o.addProperty("idolIntroduction", str(artist, "intro"));
        o.addProperty("gender", num(artist, "gender"));
        o.addProperty("concernsNumber", num(artist, "fans"));
        JsonArray pictures = new JsonArray();
        for (JsonElement p : artist.getAsJsonArray("pictures")) {
            JsonObject picture = new JsonObject();
            picture.addProperty("pictureUrl", BackendStub.url() + p.getAsString());
            pictures.add(picture);
        }
        o.add("pictureList", pictures);
        return o;
    }

    static String artistName(JsonObject album) {
        return str(store.byId("artists", str(album, "artistId")), "name");
    }

    /** Copies of an album sold within the last `days` days (Long.MAX_VALUE: all sold copies). */
    static int sold(JsonObject album, long days) {
        int n = 0;
        for (JsonElement e : album.getAsJsonArray("copies")) {
            JsonObject copy = e.getAsJsonObject();
            if (str(copy, "owner") != null && num(copy, "soldDaysAgo") < days) {
                n++;
            }
        }
        return n;
    }

    /** New albums (AlbumDistributionBean), newest sale first, of the goodsType asked for (if any). */
    static JsonArray albumDistribution(BackendStub.Request r) {
        String goodsType = r.param("goodsType");
        List<JsonObject> albums = new ArrayList<>();
        for (JsonElement e : store.list("albums")) {
            JsonObject album = e.getAsJsonObject();
            if (goodsType == null || goodsType.isEmpty() || goodsType.equals(str(album, "goodsType"))) {
                albums.add(album);
            }
        }
        albums.sort(Comparator.comparingLong((JsonObject a) -> a.get("saleTime").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        int sort = 0;
        for (JsonObject album : albums) {
            int copies = album.getAsJsonArray("copies").size();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(album, "id"));
            o.addProperty("objectId", str(album, "id"));
            o.addProperty("name", str(album, "name"));
            o.addProperty("show", artistName(album));
            o.addProperty("ofName", artistName(album));
            o.addProperty("publisher", str(album, "publisher"));
            o.addProperty("topImg", url(album, "cover"));
            o.addProperty("price", album.get("price").getAsLong());
            o.addProperty("goodsType", num(album, "goodsType"));
            o.addProperty("songCount", album.getAsJsonArray("tracks").size());
            o.addProperty("digitalCount", copies);
            o.addProperty("num", copies - sold(album, Long.MAX_VALUE));
            o.addProperty("saleTime", album.get("saleTime").getAsLong());
            o.addProperty("status", 1);
            o.addProperty("sort", ++sort);
            out.add(o);
        }
        return out;
    }

    /** Best-sellers (BestSellBean): type 3 ranks by the week's sales, 2 by the month's, else by all. */
    private static JsonArray bestSellers(BackendStub.Request r) {
        int type = r.intParam("type", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("albums")) {
            JsonObject album = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(album, "id"));
            o.addProperty("cdNftId", str(album, "id"));
            o.addProperty("cdNftName", str(album, "name"));
            o.addProperty("nftCover", url(album, "cover"));
            o.addProperty("performer", artistName(album));
            o.addProperty("totalSalesVolume", sold(album, Long.MAX_VALUE));
            o.addProperty("monthSalesVolume", sold(album, 30));
            o.addProperty("weekSalesVolume", sold(album, 7));
            o.addProperty("createTime", album.get("saleTime").getAsLong());
            o.addProperty("goodsType", num(album, "goodsType"));
            rows.add(o);
        }
        String key = type == 3 ? "weekSalesVolume" : type == 2 ? "monthSalesVolume" : "totalSalesVolume";
        rows.sort(Comparator.comparingInt((JsonObject o) -> num(o, key)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) {
            if (num(o, key) > 0) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject songList(String id) {
        JsonObject list = store.byId("songLists", id);
        if (list == null) {
            throw new BackendStub.ApiError("1004", "no such song list: " + id);
        }
        return list;
    }

    /** Recommended song lists (RecommendSongListBean) of a type. */
    private static JsonArray songLists(BackendStub.Request r) {
        String type = r.param("type", "0");
        JsonArray out = new JsonArray();
        for (JsonObject list : sorted("songLists")) {
            if (type.equals(str(list, "type"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(list, "id"));
                o.addProperty("recommendSongName", str(list, "name"));
                o.addProperty("nftCover", url(list, "cover"));
                o.addProperty("songNumber", list.getAsJsonArray("trackIds").size());
                o.addProperty("click", num(list, "click"));
                o.addProperty("sort", num(list, "sort"));
                o.addProperty("status", 1);
                out.add(o);
            }
        }
        return out;
    }

    /**
     * Songs (HomeMusicBean) of a list type as the player asks: 1 hot (best-selling albums first),
     * 2 the user's liked songs, 3 songs of albums the user holds, otherwise the song list songListId;
     * each marked liked (loveFlag 1) if the signed-in user likes it.
     */
    private static JsonArray musicListByType(BackendStub.Request r) {
        String type = r.param("type", "4");
        List<String> ids = new ArrayList<>();
        if ("1".equals(type)) {
            List<JsonObject> albums = new ArrayList<>();
            for (JsonElement e : store.list("albums")) {
                albums.add(e.getAsJsonObject());
            }
            albums.sort(Comparator.comparingInt((JsonObject a) -> sold(a, Long.MAX_VALUE)).reversed());
            for (JsonObject album : albums) {
                for (JsonElement t : album.getAsJsonArray("tracks")) {
                    ids.add(str(t.getAsJsonObject(), "id"));
                }
            }
        } else if ("2".equals(type)) {
            JsonArray likes = r.requireUser().getAsJsonArray("likes");
            for (JsonElement e : likes == null ? new JsonArray() : likes) {
                ids.add(e.getAsString());
            }
        } else if ("3".equals(type)) {
            String account = str(r.requireUser(), "account");
            for (JsonElement e : store.list("albums")) {
                JsonObject album = e.getAsJsonObject();
                boolean holds = false;
                for (JsonElement c : album.getAsJsonArray("copies")) {
                    holds |= account.equals(str(c.getAsJsonObject(), "owner"));
                }
                for (JsonElement t : holds ? album.getAsJsonArray("tracks") : new JsonArray()) {
                    ids.add(str(t.getAsJsonObject(), "id"));
                }
            }
        } else {
            for (JsonElement e : songList(r.required("songListId")).getAsJsonArray("trackIds")) {
                ids.add(e.getAsString());
            }
        }
        int pageSize = Math.max(1, r.intParam("pageSize", 500));
        int from = Math.max(0, r.intParam("page", 0)) * pageSize;
        JsonArray likes = r.user() == null ? new JsonArray() : PlayerApi.likes(r.user());
        JsonArray out = new JsonArray();
        for (int i = from; i < ids.size() && i < from + pageSize; i++) {
            JsonObject o = music(ids.get(i));
            o.addProperty("loveFlag", likes.contains(new JsonPrimitive(str(o, "id"))) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    /** HomeMusicBean of a track id, or of an album's first track for the album's (goods) id, as banners name it. */
    static JsonObject music(String trackId) {
        JsonObject goods = store.byId("albums", trackId);
        if (goods != null && goods.getAsJsonArray("tracks").size() > 0) {
            return music(str(goods.getAsJsonArray("tracks").get(0).getAsJsonObject(), "id"));
        }
        for (JsonElement e : store.list("albums")) {
            JsonObject album = e.getAsJsonObject();
            for (JsonElement t : album.getAsJsonArray("tracks")) {
                JsonObject track = t.getAsJsonObject();
                if (trackId.equals(str(track, "id"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", trackId);
                    o.addProperty("nftMusicId", trackId);
                    o.addProperty("name", str(track, "name"));
                    o.addProperty("nftMusicName", str(track, "name"));
                    o.addProperty("singer", artistName(album));
                    o.addProperty("sign", artistName(album));
                    o.addProperty("cdNftId", str(album, "id"));
                    o.addProperty("nftCover", url(album, "cover"));
                    o.addProperty("musicEncodeUrl", BackendStub.url() + "music/" + trackId + ".wav");
                    o.addProperty("lyric", str(track, "lyric"));
                    o.addProperty("duration", num(track, "duration"));
                    return o;
                }
            }
        }
        throw new BackendStub.ApiError("1004", "no such song: " + trackId);
    }
}
