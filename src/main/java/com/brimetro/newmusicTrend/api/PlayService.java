package com.brimetro.newmusicTrend.api;

/**
 * Play-data service. RetrofitApiManager builds it, and no caller declares a request on it yet.
 */
public interface PlayService {
}
