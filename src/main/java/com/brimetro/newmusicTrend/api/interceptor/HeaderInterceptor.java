/*
 * Adds a fixed set of headers to every outgoing request. When the request carries a non-empty
 * header_tag header, its value also becomes the request's tag. The header_tag header itself is
 * still sent.
 */
package com.brimetro.newmusicTrend.api.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        //获取自定义的header参数
        String headType = chain.request().header("header_tag");
        Request request = chain.request()
                .newBuilder()
                .build();

        Request.Builder builder = request.newBuilder();

        //公共请求头
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        // addHeader appends, so a same-named header set earlier stays alongside this one.
        builder.addHeader("Accept", "application/json;charset=UTF-8");
        builder.addHeader("Accept-Encoding","identity");
        builder.addHeader("PBClientID", "");


        //把header_tag的值设为请求的tag
        if (!TextUtils.isEmpty(headType))
            builder.tag(headType);

        return chain.proceed(builder.build());
    }
}
