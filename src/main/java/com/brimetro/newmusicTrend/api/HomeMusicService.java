/*
 * Declares a Retrofit GET that fetches a list of HomeMusicBean for one id.
 */
package com.brimetro.newmusicTrend.api;

import com.brimetro.newmusicTrend.bean.BaseResponseBean;
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 首页 音乐列表
 *
 */
public interface HomeMusicService {
    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path on
     * the base URL.
     */
    @GET("/disc/api/nft/musicList")
    Observable<BaseResponseBean<List<HomeMusicBean>>> getMusicList(@Query("id") String nftId);
}
