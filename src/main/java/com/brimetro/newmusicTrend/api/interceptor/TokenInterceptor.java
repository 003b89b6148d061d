/*
 * Passes each request through unchanged and, when an access token is stored, checks the response
 * for signs that the login has ended. For a successful response with a body, the body is parsed
 * into BaseResponseBean, and the invalid-token, single-login or forced-offline flags call
 * LoginHelper.clearToken with a matching message. Other responses are checked by HTTP status code
 * instead. An error during the check is printed, and the original response is returned.
 */
package com.brimetro.newmusicTrend.api.interceptor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.brimetro.newmusicTrend.bean.BaseResponseBean;
import com.brimetro.newmusicTrend.bean.ResponseCode;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.manager.LoginHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 接口请求统一配置  （如接收到token失效，清除登录状态）
 */
public class TokenInterceptor implements Interceptor {

    public TokenInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        Response originalResponse = chain.proceed(builder.build());
        // The check runs after the call completes; with no stored token, the response is returned
        // without reading the body.
        if (!TextUtils.isEmpty(Session.tryToGetAccessToken())) {
            return tokenResponse(originalResponse);
        }

        return originalResponse;
    }

    /**
     * 请求成功后,对http请求结果进行统一的预处理
     */
    private Response tokenResponse(Response originalResponse) {
        try {
            Response response = originalResponse.newBuilder().build();
            ResponseBody body = response.body();
            if (body != null && response.isSuccessful()) {
                String bodyString = body.string();

                BaseResponseBean baseResponseBean = null;
                try {
                    // A parse failure leaves baseResponseBean null, so no branch clears the token
                    // and the body still passes through.
                    baseResponseBean = JSONObject.parseObject(bodyString, BaseResponseBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The flags are tested in this order, and only the first match clears the token.
                if (baseResponseBean != null && baseResponseBean.isInValidToken()) {//token 不可用
                    LoginHelper.clearToken();
                } else if (baseResponseBean != null && baseResponseBean.isSingleLoginToken()) {//单点登录
                    LoginHelper.clearToken(baseResponseBean.getMsg());
                } else if (baseResponseBean != null && baseResponseBean.isForceLoginToken()) {//强制下线
                    LoginHelper.clearToken("账号已下线！");
                }
                // The new body has the same text and content type, so callers read it as if it had
                // never been consumed.
                return originalResponse.newBuilder().body(ResponseBody.Companion.create(bodyString, body.contentType())).build();
            } else if (ResponseCode.isInValidToken("" + response.code())) {
                LoginHelper.clearToken();
            } else if (ResponseCode.isSingleLoginToken("" + response.code())) {
                LoginHelper.clearToken();
            }
        } catch (Exception e) {
            // Swallowing the error keeps the token check from failing the request itself.
            e.printStackTrace();
        }

        return originalResponse;
    }
}
