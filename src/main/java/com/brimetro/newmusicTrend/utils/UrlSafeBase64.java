package com.brimetro.newmusicTrend.utils;

import android.util.Base64;

/**
 * URL-safe Base64 (RFC 4648 §5), as the server sends its config strings.
 */
public class UrlSafeBase64 {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
