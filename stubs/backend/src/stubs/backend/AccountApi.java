/*
 * Part of the stand-in for the app's HTTP API server (see BackendStub): the account, "me" page and
 * settings endpoints beyond the sign-in ones StartApi serves.
 */
package stubs.backend;

import static stubs.backend.BackendStub.route;
import static stubs.backend.BackendStub.store;

public final class AccountApi {

    private AccountApi() {
    }

    static void register() {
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
