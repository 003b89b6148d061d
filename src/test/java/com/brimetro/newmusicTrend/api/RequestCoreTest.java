/*
 * Runs the blind-box list request end to end against a local JDK HttpServer whose reply body the
 * test sets before each call. The base URL reaches the code through the newmusictrend.api.url
 * system property, set to the server's port before each test and cleared after it. The handler
 * records the URI it was asked for. The helper polls for the repository callback, sleeping and
 * idling the main looper in turn, so that a callback posted there can run.
 */
package com.brimetro.newmusicTrend.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.ui.home.bean.BoxInfoBean;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A repository call goes through RetrofitApi and ModelSubscriber to the base URL the setting names,
 * and comes back as a DataResult: the data on code "000", the code and message otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestCoreTest {

    private HttpServer server;
    /**
     * Volatile because the handler thread reads answer and writes asked, while the test thread
     * does the reverse.
     */
    private volatile String answer;
    private volatile String asked;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked = exchange.getRequestURI().toString();
            // answer must be set before the request is made.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("newmusictrend.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("newmusictrend.api.url");
    }

    @Test
    public void successGivesDataAndErrorCodeGivesStatus() throws Exception {
        answer = "{\"code\":\"000\",\"status\":true,\"data\":[{},{}]}";
        DataResult<List<BoxInfoBean>> ok = blindBoxList();
        // asked is the failure message, so a failure shows the URI sent; the arguments "1" and
        // "20" travel as the cursor and pageSize query parameters.
        assertTrue(asked, asked.contains("cursor=1") && asked.contains("pageSize=20"));
        assertTrue(ok.getResponseStatus().isSuccess());
        assertEquals(2, ok.getResult().size());

        // A code other than "000": status is false, the code is kept, msg becomes the message, and
        // there is no result.
        answer = "{\"code\":\"6010\",\"msg\":\"订单未支付\",\"status\":false}";
        DataResult<List<BoxInfoBean>> error = blindBoxList();
        assertFalse(error.getResponseStatus().isSuccess());
        assertEquals("6010", error.getResponseStatus().getResponseCode());
        assertEquals("订单未支付", error.getResponseStatus().getResponseCodeOrMsg());
        assertNull(error.getResult());
    }

    private DataResult<List<BoxInfoBean>> blindBoxList() throws InterruptedException {
        AtomicReference<DataResult<List<BoxInfoBean>>> result = new AtomicReference<>();
        HomeDataRepository.getInstance().getBlindBoxList("1", "20", result::set);
        // At most 500 rounds of 10 ms, about 5 s; if nothing arrives, the helper returns null and
        // the caller's assertions fail.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }
}
