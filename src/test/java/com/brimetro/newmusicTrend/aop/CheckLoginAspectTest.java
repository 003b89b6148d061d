/*
 * Checks both sides of the login guard: with the session removed, the annotated method's body is
 * skipped, and once a session holding an access token is created, the same call runs.
 * AppDataManager is initialised with the Robolectric application before any session call.
 */
package com.brimetro.newmusicTrend.aop;

import static org.junit.Assert.assertEquals;

import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.bean.user.AccessToken;
import com.brimetro.newmusicTrend.bean.user.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The woven @CheckLogin: a call without an open session does not run. */
@RunWith(RobolectricTestRunner.class)
public class CheckLoginAspectTest {

    static class Shop {
        int bought;

        @CheckLogin
        void buy() {
            bought++;
        }
    }

    @Test
    public void loggedOutCallIsStopped() {
        AppDataManager.init(RuntimeEnvironment.getApplication());
        // Clears any session left over so the first call starts logged out.
        Session.removeSessionAndCleanCache();
        Shop shop = new Shop();
        shop.buy();
        assertEquals(0, shop.bought);

        Session session = new Session();
        AccessToken token = new AccessToken();
        token.accessToken = "token";
        session.setAccessToken(token);
        Session.createWithAccessToken(session);
        shop.buy();
        assertEquals(1, shop.bought);
        // Removes the session again so later tests do not start logged in.
        Session.removeSessionAndCleanCache();
    }
}
