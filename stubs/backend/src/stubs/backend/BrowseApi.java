/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the endpoints of browsing
 * from the home tab: all albums page by page, the hot albums and the sales rank (by copies sold), the search of songs
 * by name, album or singer (also the songs one may add to a song sheet of one's own), a music
 * hall's songs and members (the holders of its album), and the albums in incubation ("hatches").
 */
package stubs.backend;

import static stubs.backend.BackendStub.route;
import static stubs.backend.BackendStub.store;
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
import java.util.Locale;

final class BrowseApi {

    private BrowseApi() {
    }

    static void register() {
        route("disc/api/nftapp/getNFTAppCdList", r -> albumPage(r, albums()));
        route("disc/api/nft/getNftCdHotList", r -> {
            List<JsonObject> albums = albums();
            albums.sort(Comparator.comparingInt((JsonObject a) -> HomeApi.sold(a, Long.MAX_VALUE)).reversed());
            return albumPage(r, albums);
        });
        route("disc/api/app/kongoDistrict/albumDistributionSellRankQuery", r -> {
            // The albums (of the goodsType asked for) by copies sold: sortType 1 most first, 0 fewest first.
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : HomeApi.albumDistribution(r)) {
                rows.add(e.getAsJsonObject());
            }
            Comparator<JsonObject> bySold = Comparator.comparingInt(o -> Store.num(o, "digitalCount") - Store.num(o, "num"));
            rows.sort("0".equals(r.param("sortType")) ? bySold : bySold.reversed());
            JsonArray out = new JsonArray();
            rows.forEach(out::add);
            return out;
        });
        route("disc/api/pageHome/selectMusicHatchList", r -> {
            // IncubationBean: albums in incubation, newest first, ten after the cursor (the last createDate seen).
            List<JsonObject> hatches = new ArrayList<>();
            for (JsonElement e : store.list("hatches")) {
                hatches.add(e.getAsJsonObject());
            }
            hatches.sort(Comparator.comparingLong((JsonObject h) -> h.get("createDate").getAsLong()).reversed());
            String cursor = r.param("sort", "");
            JsonArray out = new JsonArray();
            for (JsonObject hatch : hatches) {
                if (out.size() < 10 && (cursor.isEmpty() || hatch.get("createDate").getAsLong() < Long.parseLong(cursor))) {
                    JsonObject album = store.byId("albums", str(hatch, "albumId"));
                    JsonObject o = new JsonObject();
                    o.addProperty("cdNftId", str(album, "id"));
                    o.addProperty("cdNftName", str(album, "name"));
                    o.addProperty("nftImage", url(album, "cover"));
                    o.addProperty("cdNftBanner", url(album, "cover"));
                    o.addProperty("shower", HomeApi.artistName(album));
                    o.addProperty("hatcherName", str(hatch, "hatcherName"));
                    o.addProperty("topic", str(hatch, "topic"));
                    o.addProperty("createDate", str(hatch, "createDate"));
                    out.add(o);
                }
            }
            return out;
        });
        route("disc/api/guide/queryMusicListByMusicHallId", r -> {
            // The songs of the hall's album.
            JsonObject hall = store.byId("halls", r.required("musicHallId"));
            if (hall == null) {
                throw new BackendStub.ApiError("1004", "no such music hall: " + r.param("musicHallId"));
            }
            JsonArray out = new JsonArray();
            for (JsonElement t : store.byId("albums", str(hall, "albumId")).getAsJsonArray("tracks")) {
                out.add(HomeApi.music(str(t.getAsJsonObject(), "id")));
            }
            return out;
        });
        route("disc/api/pageHome/getCdNftMusicCastVoList", r -> {
            JsonObject album = store.byId("albums", r.required("cdNftId"));
            if (album == null) {
                throw new BackendStub.ApiError("1004", "no such album: " + r.param("cdNftId"));
            }
            return holders(album, Math.max(1, r.intParam("page", 1)), Math.max(1, r.intParam("pageSize", 20)));
        });
        String rsl = "disc/api/app/app/recommendSongList/";
        route(rsl + "searchCdNftOrMusicOrNotice", r -> {
            // SearchBean: the songs found (searchType 2 asks for songs only; nothing else is searched).
            JsonObject o = new JsonObject();
            o.add("musicList", songs(r.required("searchValue"), new JsonArray()));
            return o;
        });
        route(rsl + "searchMusicToRecommendSongList", r -> {
            // Songs found that the user's own sheet does not hold yet.
            JsonObject sheet = store.byId("userSongSheets", r.required("songListId"));
            if (sheet == null || !str(sheet, "account").equals(str(r.requireUser(), "account"))) {
                throw new BackendStub.ApiError("1004", "no such song sheet: " + r.param("songListId"));
            }
            return songs(r.required("searchValue"), sheet.getAsJsonArray("trackIds"));
        });
    }

    private static List<JsonObject> albums() {
        List<JsonObject> albums = new ArrayList<>();
        for (JsonElement e : store.list("albums")) {
            albums.add(e.getAsJsonObject());
        }
        return albums;
    }

    /** NFTAlbumListBean: page `page` (from 1) of these albums, pageSize a page. */
    private static JsonObject albumPage(BackendStub.Request r, List<JsonObject> albums) {
        int page = Math.max(1, r.intParam("page", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 12));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < albums.size() && i < page * pageSize; i++) {
            JsonObject album = albums.get(i);
            int copies = album.getAsJsonArray("copies").size();
            int sold = HomeApi.sold(album, Long.MAX_VALUE);
            JsonObject o = new JsonObject();
            o.addProperty("cdNftId", str(album, "id"));
            o.addProperty("nftCdName", str(album, "name"));
            o.addProperty("nftImage", url(album, "cover"));
            o.addProperty("showName", HomeApi.artistName(album));
            o.addProperty("publisher", str(album, "publisher"));
            o.addProperty("price", new BigDecimal(album.get("price").getAsLong()).movePointLeft(2).toPlainString());
            o.addProperty("totalNum", copies);
            o.addProperty("orderNum", sold);
            o.addProperty("sellNum", sold);
            o.addProperty("songCount", album.getAsJsonArray("tracks").size());
            o.addProperty("saleTime", album.get("saleTime").getAsLong());
            o.addProperty("saleStatus", 1);
            o.addProperty("status", 1);
            o.addProperty("goodsType", Store.num(album, "goodsType"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("currentPage", page);
        o.addProperty("totalPage", Math.max(1, (albums.size() + pageSize - 1) / pageSize));
        o.addProperty("totalRecord", albums.size());
        o.add("list", list);
        return o;
    }

    /** PavilionMasterBean of the holders of an album (each once, by their first copy), page `page` (from 1). */
    static JsonArray holders(JsonObject album, int page, int pageSize) {
        List<String> owners = new ArrayList<>();
        for (JsonElement c : album.getAsJsonArray("copies")) {
            String owner = str(c.getAsJsonObject(), "owner");
            if (owner != null && !owners.contains(owner)) {
                owners.add(owner);
            }
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * pageSize; i < owners.size() && i < page * pageSize; i++) {
            JsonObject user = store.find("users", "account", owners.get(i));
            JsonObject artist = store.find("artists", "account", owners.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("nickName", user != null ? str(user, "nickname") : artist != null ? str(artist, "name") : owners.get(i));
            o.addProperty("headerUrl", user != null ? url(user, "headerUrl") : artist != null ? url(artist, "avatar") : "");
            out.add(o);
        }
        return out;
    }

    /** HomeMusicBean of every song whose name, album or singer holds the text, less those in `except`. */
    private static JsonArray songs(String text, JsonArray except) {
        String needle = text.toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject album : albums()) {
            for (JsonElement t : album.getAsJsonArray("tracks")) {
                String id = str(t.getAsJsonObject(), "id");
                JsonObject music = HomeApi.music(id);
                String hay = (str(music, "name") + "\n" + str(album, "name") + "\n" + str(music, "singer")).toLowerCase(Locale.ROOT);
                if (hay.contains(needle) && !except.contains(new JsonPrimitive(id))) {
                    out.add(music);
                }
            }
        }
        return out;
    }
}
