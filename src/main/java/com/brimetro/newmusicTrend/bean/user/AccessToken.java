/*
 * Serializable token record. Gson maps the snake_case JSON keys to camelCase fields, while
 * refreshDate has no annotation and is matched by its own name.
 */
package com.brimetro.newmusicTrend.bean.user;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AccessToken implements Serializable {

    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("expires_in")
    public long expiresIn;
    public long refreshDate;
    @SerializedName("refresh_token")
    public String refreshToken;

}
