package com.brimetro.newmusicTrend.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccessToken implements Serializable {

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    /** Lifetime in seconds, counted from refreshDate. */
    @SerializedName("expires_in")
    public long expiresIn;

    /** When the token was issued or last refreshed (ms). */
    public long refreshDate;

}
