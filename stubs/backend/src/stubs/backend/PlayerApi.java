/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the endpoints of the music
 * player (a track's play information with its audio address, served by BackendStub as music/ID.wav).
 */
package stubs.backend;

import static stubs.backend.BackendStub.route;
import static stubs.backend.BackendStub.store;
import static stubs.backend.Store.str;

import com.google.gson.JsonObject;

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
    }
}
