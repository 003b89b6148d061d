/*
 * Wraps a single NFTAlbumListBean.ListBean item in its data field.
 */
package com.brimetro.newmusicTrend.bean.home;

public class HomeListBean {
    public NFTAlbumListBean.ListBean data;
}
