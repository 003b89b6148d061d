/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the wallet endpoints: the user's
 * bound bank cards and the wallet statement (bills). The balance is AccountApi's (accountBalances).
 */
package stubs.backend;

import static stubs.backend.BackendStub.route;
import static stubs.backend.BackendStub.store;
import static stubs.backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class WalletApi {

    private WalletApi() {
    }

    static void register() {
        route("user/api/cicc/account/card/list", r -> mine("bankCards", str(r.requireUser(), "account")));
        // The statement, newest first, a page at a time (pageNum from 1, pageSize).
        route("market/api/marketOrder/bill", r -> {
            List<JsonObject> bills = new ArrayList<>();
            for (JsonElement e : mine("walletBills", str(r.requireUser(), "account"))) {
                bills.add(e.getAsJsonObject());
            }
            bills.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
            int size = r.intParam("pageSize", 20);
            int from = Math.min(bills.size(), (r.intParam("pageNum", 1) - 1) * size);
            JsonArray page = new JsonArray();
            bills.subList(from, Math.min(bills.size(), from + size)).forEach(page::add);
            return page;
        });
    }

    /** The items of list name that belong to this account. */
    private static JsonArray mine(String name, String account) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list(name)) {
            if (account.equals(str(e.getAsJsonObject(), "account"))) {
                out.add(e);
            }
        }
        return out;
    }
}
