/*
 * Sends one request through an OkHttpClient that has only HeaderInterceptor added, to a local JDK
 * HttpServer. The server handler records the request headers it received. The test then checks
 * that the three common headers were added on the wire and that the header_tag value became the
 * request's tag.
 */
package com.brimetro.newmusicTrend.api;

import static org.junit.Assert.assertEquals;

import com.brimetro.newmusicTrend.api.interceptor.HeaderInterceptor;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class HeaderInterceptorTest {

    @Test
    public void everyRequestCarriesTheCommonHeadersAndItsTag() throws Exception {
        AtomicReference<Headers> seen = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back through getAddress when
        // building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.set(exchange.getRequestHeaders());
            // A length of -1 means no response body, so the exchange can be closed at once.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build();
            Request request = new Request.Builder()
                    .url("http://127.0.0.1:" + server.getAddress().getPort() + "/x")
                    .header("header_tag", "playerGetMusicInfo").build();
            try (Response response = client.newCall(request).execute()) {
                // response.request() is the request as the interceptors passed it on, so this sees
                // the tag the interceptor set.
                assertEquals("playerGetMusicInfo", response.request().tag());
            }
        } finally {
            server.stop(0);
        }
        // Read after the server stops; the handler thread filled seen during the call.
        assertEquals("application/x-www-form-urlencoded", seen.get().getFirst("Content-Type"));
        assertEquals("application/json;charset=UTF-8", seen.get().getFirst("Accept"));
        assertEquals("identity", seen.get().getFirst("Accept-Encoding"));
    }
}
