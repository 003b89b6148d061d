/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the endpoints behind the in-app
 * web pages and the ad popups: the popup of a screen position and its display/click report, vote
 * activities (rules), the share configuration of an activity page and its share report, and the
 * subscription's pay configuration (the payment itself is billing: BillingApi leaves it unpaid), and the
 * opaque token that stands for a link's query in the app's encrypted links.
 */
package stubs.backend;

import static stubs.backend.BackendStub.route;
import static stubs.backend.BackendStub.store;
import static stubs.backend.Store.bool;
import static stubs.backend.Store.num;
import static stubs.backend.Store.url;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

public final class WebApi {

    private WebApi() {
    }

    static void register() {
        route("disc/api/app/bulletWindow/queryBulletWindowByType", r -> {
            JsonObject window = store.find("bulletWindows", "occurrencePosition", r.required("occurrencePosition"));
            if (window == null) {
                return null;
            }
            JsonObject o = window.deepCopy();
            o.addProperty("pictureUrl", url(window, "pictureUrl"));
            o.remove("displays");
            o.remove("clicks");
            return o;
        });
        route("disc/api/app/bulletWindow/bulletWindowClick", r -> {
            JsonObject window = store.byId("bulletWindows", r.required("id"));
            if (window == null) {
                throw new BackendStub.ApiError("1004", "no such popup: " + r.param("id"));
            }
            if (Boolean.parseBoolean(r.param("displayFlag"))) {
                window.addProperty("displays", num(window, "displays") + 1);
            }
            if (Boolean.parseBoolean(r.param("clickFlag"))) {
                window.addProperty("clicks", num(window, "clicks") + 1);
            }
            return null;
        });
        route("disc/api/app/vote/queryVoteActivityDetail", r -> {
            JsonObject vote = store.byId("voteActivities", r.required("activityId"));
            if (vote == null) {
                throw new BackendStub.ApiError("1004", "no such vote activity: " + r.param("activityId"));
            }
            JsonObject o = vote.deepCopy();
            o.addProperty("voteRule", url(vote, "voteRule"));
            return o;
        });
        route("index/api/sharePictureApi/getShareConfig", r -> {
            JsonObject config = store.find("shareConfigs", "cdNftId", r.required("cdNftId"));
            if (config == null) {
                throw new BackendStub.ApiError("1004", "no share configuration for " + r.param("cdNftId"));
            }
            JsonObject o = config.deepCopy();
            o.addProperty("imageUrl", url(config, "imageUrl"));
            return o;
        });
        route("disc/api/lotteryActivity/app/effectiveShare", r -> {
            JsonObject config = store.find("shareConfigs", "cdNftId", r.required("cdNftId"));
            if (config != null) {
                config.addProperty("shares", num(config, "shares") + 1);
            }
            return new JsonArray();
        });
        route("disc/api/subscribe/selectWalletConfig", r -> {
            r.requireUser();
            // Status 1: the user may pay (0 would ask to wait ten minutes after payTime); the amount in fen.
            JsonObject o = new JsonObject();
            o.addProperty("walletSwitch", bool(store.config(), "walletSwitch"));
            o.addProperty("subscribePayAmount", num(store.data.getAsJsonObject("subscription"), "payAmount"));
            o.addProperty("status", 1);
            return o;
        });
        route("disc/api/accountAuroraPush/encryption", r -> {
            // A random id kept against the query: the same query always gets the same token.
            String query = r.required("encryption");
            JsonObject tokens = linkTokens();
            if (!tokens.has(query)) {
                tokens.addProperty(query, UUID.randomUUID().toString().replace("-", ""));
            }
            return tokens.get(query).getAsString();
        });
    }

    /** Shown and clicked counts of a popup as the app reported them (tests read the stand-in's state). */
    public static int[] popupReports(String id) {
        synchronized (store) {
            JsonObject window = store.byId("bulletWindows", id);
            return new int[]{num(window, "displays"), num(window, "clicks")};
        }
    }

    private static JsonObject linkTokens() {
        if (!store.data.has("linkTokens")) {
            store.data.add("linkTokens", new JsonObject());
        }
        return store.data.getAsJsonObject("linkTokens");
    }

    /** The token served for a link's query, or null when the app never asked for one. */
    public static String linkToken(String query) {
        synchronized (store) {
            JsonObject tokens = linkTokens();
            return tokens.has(query) ? tokens.get(query).getAsString() : null;
        }
    }

    /** How many times the share of this activity page was reported. */
    public static int shares(String cdNftId) {
        synchronized (store) {
            return num(store.find("shareConfigs", "cdNftId", cdNftId), "shares");
        }
    }
}
