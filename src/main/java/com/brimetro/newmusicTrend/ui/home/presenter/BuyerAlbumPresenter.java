/*
 * Loads an album's detail, its track list and its digital data for a BuyerAlbumView, and caches
 * each successful result on disk under a fixed prefix plus idAlbum. loadData stores the id that
 * every cache key then uses, so it must run before requestDigitalDataByCdNftId or showCacheData.
 * showCacheData reads the cached entries back when the device is offline or the album request
 * fails. Each request shows the loading state first, and every callback hides it and checks viewUi
 * for null, since the view may be detached before the result arrives.
 */
package com.brimetro.newmusicTrend.ui.home.presenter;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.brimetro.newmusicTrend.app.mvp.BasePresenter;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;
import com.brimetro.newmusicTrend.bean.music.DigitalCDBean;
import com.brimetro.newmusicTrend.bean.nft.NFTAlbumBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.ui.home.view.BuyerAlbumView;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BuyerAlbumPresenter extends BasePresenter<BuyerAlbumView> {

    /**
     * Album id from the last loadData call; it is the suffix of all three cache keys and is
     * cleared in onDestroy.
     */
    String idAlbum;

    /**
     * type decides whether the track list is also fetched: only 0 and 2 request it.
     */
    public void loadData(String id, int type) {
        //loading
        if (viewUi != null) {
            viewUi.showLoading();
        }
        idAlbum = id;

        //无网络时先取缓存，无缓存才提示并返回
        if (!NetworkUtils.isConnected() && showCacheData()) {
            viewUi.showData("请检查网络连接状态!");
            return;
        }

        NFTServiceRepository.getNftCdById(rxAppCompatActivity, idAlbum, new DataResult.Result<NFTAlbumListBean.ListBean>() {
            @Override
            public void onResult(DataResult<NFTAlbumListBean.ListBean> result) {
                if(viewUi != null){
                    viewUi.hideLoading();
                }
                if(result.getResponseStatus().isSuccess()){
                    if(viewUi != null){
                        viewUi.showData(result.getResult());
                        // Stored as a Parcelable under getNftCdById plus the id, matching the
                        // getParcelable read in showCacheData.
                        CacheDiskStaticUtils.put("getNftCdById"+idAlbum, result.getResult());
                    }
                }else {
                    // On failure, cached data is shown if present; only when nothing is cached
                    // does the view get the error text, both as data and as a toast.
                    if (viewUi != null && showCacheData()) {
                        viewUi.showData(result.getResponseStatus().getResponseCodeOrMsg());
                        viewUi.showToastTip(result.getResponseStatus().getResponseCodeOrMsg());
                    }
                }
            }
        });
        //类型为0或2时才请求歌曲列表
        if(type == 0 || type == 2){
            NFTServiceRepository.getNftMusicList(rxAppCompatActivity, idAlbum, new DataResult.Result<List<NFTAlbumBean>>() {
                @Override
                public void onResult(final DataResult<List<NFTAlbumBean>> result) {
                    if(viewUi != null){
                        viewUi.hideLoading();
                    }
                    if(result.getResponseStatus().isSuccess()){
                        if(viewUi != null){
                            viewUi.showData(result.getResult());
                            // Cached as a JSON string so showCacheData can rebuild the list with
                            // JSON.parseArray.
                            String jsonStr = JSON.toJSONString(result.getResult());
                            CacheDiskStaticUtils.put("getNftMusicList"+idAlbum, jsonStr);
                        }
                    }else {
                        if (viewUi != null) {
                            viewUi.showToastTip(result.getResponseStatus().getResponseCodeOrMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows whatever is cached for idAlbum and returns false when a cached album was found, true
     * when it was not; the track list and digital data are shown only if the album itself is
     * cached.
     */
    private boolean showCacheData(){
        if(viewUi != null){
            viewUi.hideLoading();
        }
        NFTAlbumListBean.ListBean listBeanCache = CacheDiskStaticUtils.getParcelable("getNftCdById"+idAlbum, NFTAlbumListBean.ListBean.CREATOR);
        if(listBeanCache != null){
            viewUi.showData(listBeanCache);
            String jsonAlbumStrCache = CacheDiskStaticUtils.getString("getNftMusicList"+idAlbum);
            List<NFTAlbumBean> listAlbum = JSON.parseArray(jsonAlbumStrCache, NFTAlbumBean.class);
            if(listAlbum != null && listAlbum.size() > 0){
                viewUi.showData(listAlbum);
            }

            ArrayList<DigitalCDBean> digitalCDBeanList = (ArrayList<DigitalCDBean>) JSON.parseArray(CacheDiskStaticUtils.getString("getDigitalDataByCdNftId"+idAlbum), DigitalCDBean.class);
            if(digitalCDBeanList != null && digitalCDBeanList.size() > 0){
                viewUi.resultDigitalDataByCdNft(digitalCDBeanList);
            }

            return false;
        }
        return true;
    }

    public void requestDigitalDataByCdNftId(String cdNftId) {
        //loading
        if (viewUi != null) {
            viewUi.showLoading();
        }

        NFTServiceRepository.getDigitalDataByCdNftId(cdNftId, result -> {
            if (viewUi != null) {
                viewUi.hideLoading();
            }
            if(result.getResponseStatus().isSuccess()){
                if(viewUi != null){
                    viewUi.resultDigitalDataByCdNft(result.getResult());
                    String jsonStr = JSON.toJSONString(result.getResult());
                    // Keyed by idAlbum rather than cdNftId, so showCacheData finds it for the
                    // album loaded last.
                    CacheDiskStaticUtils.put("getDigitalDataByCdNftId"+idAlbum, jsonStr);
                }
            }
        });
    }

    public void addCollection(Map<String,String> map) {
        NFTServiceRepository.addCollection(map, rxAppCompatActivity);
    }

    public void delCollection(Map<String,String> map) {
        NFTServiceRepository.delCollection(map, rxAppCompatActivity, new DataResult.Result<Object>() {
            @Override
            public void onResult(DataResult<Object> result) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        idAlbum = null;
    }
}
