/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the account, "me" page and
 * settings endpoints beyond the sign-in ones StartApi serves.
 */
package stubs.backend;

import static stubs.backend.BackendStub.route;
import static stubs.backend.BackendStub.store;
import static stubs.backend.Store.bool;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class AccountApi {

    private AccountApi() {
    }

    static void register() {
        route("market/api/marketAccountBalance/queryAccountBalance", r -> {
            JsonObject balance = store.find("accountBalances", "account", str(r.requireUser(), "account"));
            JsonObject o = new JsonObject();
            o.addProperty("usableAmount", balance == null ? 0 : num(balance, "usableAmount"));
            o.addProperty("totalAmount", balance == null ? 0 : num(balance, "totalAmount"));
            return o;
        });
        route("disc/api/statistics/unRedNumber", r -> {
            String account = str(r.requireUser(), "account");
            int unread = 0;
            for (JsonElement e : store.list("messages")) {
                JsonObject message = e.getAsJsonObject();
                if (account.equals(str(message, "account")) && !bool(message, "read")) {
                    unread++;
                }
            }
            return unread;
        });
    }

    /** True while this token opens a session on the server. */
    public static boolean signedIn(String token) {
        synchronized (store) {
            return store.userByToken(token) != null;
        }
    }

    /** The SMS code last sent to this phone (11 digits) for this purpose; the text a user would read. */
    public static String sentSmsCode(String phone, String type) {
        synchronized (store) {
            return store.sentSmsCode(phone, type);
        }
    }
}
