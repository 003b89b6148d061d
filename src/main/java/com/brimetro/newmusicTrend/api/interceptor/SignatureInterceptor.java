package com.brimetro.newmusicTrend.api.interceptor;

import android.text.TextUtils;

import com.brimetro.newmusicTrend.bean.user.Session;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Signs requests for the signed-in user: adds "Authorization: bearer TOKEN" while a session is open.
 */
public class SignatureInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = Session.tryToGetAccessToken();
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(chain.request());
        }
        return chain.proceed(chain.request().newBuilder().header("Authorization", "bearer " + token).build());
    }
}
