/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the endpoints of the music
 * player (a track's play information with its audio address, served by BackendStub as music/ID.wav),
 * of a track's likes, shares and flags, and of the user's own song sheets ("userSongSheets") and the
 * recommended lists the user collected ("songSheetCollects").
 */
package stubs.backend;

import static stubs.backend.BackendStub.route;
import static stubs.backend.BackendStub.store;
import static stubs.backend.Store.bool;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class PlayerApi {

    private PlayerApi() {
    }

    static void register() {
        route("disc/api/nft/playerGetMusicInfo", r -> {
            // NFTCDPlayerBean: where the track plays from, its words and the album it belongs to.
            JsonObject music = HomeApi.music(r.required("nftMusicId"));
            JsonObject album = store.byId("albums", str(music, "cdNftId"));
            JsonObject o = new JsonObject();
            o.addProperty("nftMusicId", str(music, "id"));
            o.addProperty("musicName", str(music, "name"));
            o.addProperty("singerName", str(music, "singer"));
            o.addProperty("publisher", str(album, "publisher"));
            o.addProperty("lyric", str(music, "lyric"));
            o.addProperty("playUrl", str(music, "musicEncodeUrl"));
            o.addProperty("downloadUrl", str(music, "musicEncodeUrl"));
            o.addProperty("size", "8044");
            JsonObject cd = new JsonObject();
            cd.addProperty("cdNftId", str(album, "id"));
            cd.addProperty("nftCdName", str(album, "name"));
            cd.addProperty("nftImage", str(music, "nftCover"));
            o.add("playCdInfoVO", cd);
            return o;
        });
        route("disc/api/guide/queryCdNftMusicDetails", r -> {
            // MusicBean: whether the user likes the track and how many users do.
            String id = str(HomeApi.music(r.required("musicId")), "id");
            JsonObject o = new JsonObject();
            o.addProperty("loveFlag", likes(r.requireUser()).contains(new JsonPrimitive(id)) ? 1 : 0);
            JsonObject details = new JsonObject();
            details.addProperty("collectCount", likeCount(id));
            o.add("details", details);
            return o;
        });
        route("disc/api/guide/musicCollectOrShare", r -> {
            // collectShareType 0: like (collection 1) or unlike (0), answers the like count; 1: a share, answers the share count.
            String id = str(HomeApi.music(r.required("musicId")), "id");
            JsonObject user = r.requireUser();
            if ("1".equals(r.required("collectShareType"))) {
                JsonObject shares = store.data.getAsJsonObject("musicShares");
                if (shares == null) {
                    shares = new JsonObject();
                    store.data.add("musicShares", shares);
                }
                shares.addProperty(id, num(shares, id) + 1);
                return num(shares, id);
            }
            JsonArray likes = likes(user);
            likes.remove(new JsonPrimitive(id));
            if ("1".equals(r.required("collection"))) {
                likes.add(id);
            }
            return likeCount(id);
        });
        route("disc/api/app/kongoDistrict/queryMusicFlagVo", r -> {
            // ShareBean: a track (or an album asked by cdNftId with no musicId) may be shared unless its album
            // forbids it; holders of the album may download.
            String musicId = r.param("musicId", null);
            JsonObject album = store.byId("albums", musicId == null ? r.required("cdNftId") : str(HomeApi.music(musicId), "cdNftId"));
            String account = str(r.requireUser(), "account");
            int holds = 0;
            for (JsonElement c : album.getAsJsonArray("copies")) {
                holds |= account.equals(str(c.getAsJsonObject(), "owner")) ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("shareFlag", bool(album, "noShare") ? 0 : 1);
            o.addProperty("buyFlag", holds);
            return o;
        });
        String rsl = "disc/api/app/app/recommendSongList/";
        route(rsl + "queryRecommendSongListIsCollected", r -> {
            // The user's liked songs as a sheet: the first liked song's cover and their number.
            JsonArray likes = likes(r.requireUser());
            JsonObject o = new JsonObject();
            o.addProperty("loveCover", likes.size() == 0 ? "" : str(HomeApi.music(likes.get(0).getAsString()), "nftCover"));
            o.addProperty("songNumber", likes.size());
            return o;
        });
        route(rsl + "queryAppRecommendSongList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject sheet : mine("userSongSheets", r.requireUser())) {
                out.add(sheet(sheet, sheet));
            }
            return out;
        });
        route(rsl + "addAppRecommendSongList", r -> {
            JsonObject sheet = new JsonObject();
            int n = store.list("userSongSheets").size() + 1;
            while (store.byId("userSongSheets", "us" + n) != null) {
                n++;
            }
            sheet.addProperty("id", "us" + n);
            sheet.addProperty("account", str(r.requireUser(), "account"));
            sheet.addProperty("name", r.required("recommendSongName"));
            sheet.add("trackIds", new JsonArray());
            sheet.addProperty("sort", 0);
            sheet.addProperty("createTime", System.currentTimeMillis());
            store.list("userSongSheets").add(sheet);
            JsonObject o = new JsonObject();
            o.addProperty("id", str(sheet, "id"));
            return o;
        });
        route(rsl + "appAddMusicListToRecommendSongList", r -> {
            JsonArray tracks = ownSheet(r, r.required("id")).getAsJsonArray("trackIds");
            for (JsonElement id : r.json.getAsJsonObject().getAsJsonArray("musicIds")) {
                String music = str(HomeApi.music(id.getAsString()), "id");
                if (!tracks.contains(new JsonPrimitive(music))) {
                    tracks.add(music);
                }
            }
            return null;
        });
        route(rsl + "batchDeleteAppRecommendSongList", r -> {
            for (JsonElement id : r.json.getAsJsonObject().getAsJsonArray("ids")) {
                store.list("userSongSheets").remove(ownSheet(r, id.getAsString()));
            }
            return null;
        });
        route(rsl + "editRecommendSongListSort", r -> {
            for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("sortVoList")) {
                ownSheet(r, str(e.getAsJsonObject(), "id")).addProperty("sort", num(e.getAsJsonObject(), "sort"));
            }
            return null;
        });
        route(rsl + "querySongListCollect", r -> {
            // The recommended lists the user collected: the collect record's id, the list's songListId.
            JsonArray out = new JsonArray();
            for (JsonObject collect : mine("songSheetCollects", r.requireUser())) {
                out.add(sheet(collect, HomeApi.songList(str(collect, "songListId"))));
            }
            return out;
        });
        route(rsl + "appRemoveCollectMusicSongList", r -> {
            List<JsonObject> mine = mine("songSheetCollects", r.requireUser());
            for (JsonElement id : r.json.getAsJsonObject().getAsJsonArray("list")) {
                for (JsonObject collect : mine) {
                    if (id.getAsString().equals(str(collect, "songListId"))) {
                        store.list("songSheetCollects").remove(collect);
                    }
                }
            }
            return null;
        });
        route(rsl + "editCollectSort", r -> {
            List<JsonObject> mine = mine("songSheetCollects", r.requireUser());
            for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("sortVoList")) {
                for (JsonObject collect : mine) {
                    if (str(collect, "id").equals(str(e.getAsJsonObject(), "id"))) {
                        collect.addProperty("sort", num(e.getAsJsonObject(), "sort"));
                    }
                }
            }
            return null;
        });
    }

    /** The user's liked track ids (the list itself). */
    static JsonArray likes(JsonObject user) {
        JsonArray likes = user.getAsJsonArray("likes");
        if (likes == null) {
            likes = new JsonArray();
            user.add("likes", likes);
        }
        return likes;
    }

    private static int likeCount(String trackId) {
        int count = 0;
        for (JsonElement u : store.list("users")) {
            JsonArray likes = u.getAsJsonObject().getAsJsonArray("likes");
            count += likes != null && likes.contains(new JsonPrimitive(trackId)) ? 1 : 0;
        }
        return count;
    }

    /** The items of a list that belong to the user, highest sort first. */
    private static List<JsonObject> mine(String name, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list(name)) {
            if (str(user, "account").equals(str(e.getAsJsonObject(), "account"))) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparingInt((JsonObject o) -> num(o, "sort")).reversed());
        return out;
    }

    private static JsonObject ownSheet(BackendStub.Request r, String id) {
        JsonObject sheet = store.byId("userSongSheets", id);
        if (sheet == null || !str(r.requireUser(), "account").equals(str(sheet, "account"))) {
            throw new BackendStub.ApiError("1004", "no such song sheet: " + id);
        }
        return sheet;
    }

    /** QueryAppRecommendSongList: a record (own sheet or collect) showing a list's name, cover and songs. */
    private static JsonObject sheet(JsonObject record, JsonObject list) {
        JsonArray tracks = list.getAsJsonArray("trackIds");
        JsonObject o = new JsonObject();
        o.addProperty("id", str(record, "id"));
        o.addProperty("songListId", str(list, "id"));
        o.addProperty("account", str(record, "account"));
        o.addProperty("recommendSongName", str(list, "name"));
        o.addProperty("nftCover", tracks.size() == 0 ? "" : str(HomeApi.music(tracks.get(0).getAsString()), "nftCover"));
        o.addProperty("songNumber", tracks.size());
        o.addProperty("sort", num(record, "sort"));
        o.add("createTime", record.get("createTime"));
        return o;
    }
}
