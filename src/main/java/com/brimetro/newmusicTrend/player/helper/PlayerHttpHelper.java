/*
 * Wraps PlayDataRepository requests for player data and passes the results to an optional
 * UpViewDataListener. getMusicNftAlbumPlayInfo fetches the current track's play info and hands it
 * to resultCall. resultCall publishes the bean to the player's LiveData and caches it as JSON in
 * the track's expand field. getPlayDataLiveData later parses that cached JSON back.
 */
package com.brimetro.newmusicTrend.player.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.brimetro.newmusicTrend.bean.nft.NFTCDPlayerBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.player.PlayerAlbum;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.ui.repository.PlayDataRepository;

public class PlayerHttpHelper {
    /**
     * toCdNftId is compared with the current track's music id, and the listener may be null.
     */
    public static void getMusicNftAlbumPlayInfo(String toCdNftId, UpViewDataListener listener){
        PlayDataRepository.getInstance().getMusicNftAlbumPlayByGoodsId(toCdNftId, new DataResult.Result<NFTCDPlayerBean>() {
            @Override
            public void onResult(DataResult<NFTCDPlayerBean> result) {
                // resultCall runs only while the requested id is still the current track's music
                // id. Success means the requested id equals the current track's music id, not that
                // the response succeeded, so a reply that arrives after the track has changed goes
                // to upError.
                PlayerAlbum.TestMusic current = PlayerManager.getInstance().getCurrentPlayingMusic();
                String mNFTCdId = current != null && toCdNftId.equals(current.getMusicId())
                        ? resultCall(result) : "";
                if (toCdNftId.equals(mNFTCdId)) {
                    if (listener != null) {
                        listener.upData(result.getResult(), true);
                    }
                } else {
                    if (listener != null) {
                        listener.upError(result.getResponseStatus().getResponseCodeOrMsg());
                    }
                }
            }
        });
    }

    public static void playSongClickRecord(String musicId, UpViewDataListener listener) {
        // Here success is taken from the response status alone, with no check on the current
        // track.
        PlayDataRepository.getInstance().playSongClickRecord(musicId, new DataResult.Result<Object>() {
            @Override
            public void onResult(DataResult<Object> result) {
                if (result.getResponseStatus().isSuccess()) {
                    if (listener != null) {
                        listener.upData(result.getResult(), true);
                    }
                } else {
                    if (listener != null) {
                        listener.upError(result.getResponseStatus().getResponseCodeOrMsg());
                    }
                }
            }
        });
    }

    /**
     * The bean is posted even when null, before any check. The current track's id comes back only
     * when both the bean and a current track exist; otherwise it is "", so a null result sends the
     * caller to upError.
     */
    public static String resultCall(DataResult<NFTCDPlayerBean> result){
        NFTCDPlayerBean bean = result.getResult();
        PlayerManager.getInstance().getPlayDataLiveData().postValue(bean);
        String mNFTCdId = "";
        if (bean != null) {
            PlayerAlbum.TestMusic trackInfo = PlayerManager.getInstance().getCurrentPlayingMusic();
            if (trackInfo == null) {
                return mNFTCdId;
            }
            mNFTCdId = trackInfo.getMusicId();
            // Caching the bean as fastjson text on the track lets getPlayDataLiveData rebuild it
            // without another request.
            trackInfo.setExpand(JSON.toJSONString(bean));
        }
        return mNFTCdId;
    }

    /**
     * Reads the cached bean from the current track's expand string rather than from the LiveData.
     * It returns null when there is no track or the string is empty.
     */
    public static NFTCDPlayerBean getPlayDataLiveData(){
        PlayerAlbum.TestMusic trackInfo=PlayerManager.getInstance().getCurrentPlayingMusic();
        NFTCDPlayerBean bean=null;
        if (trackInfo!=null&&!TextUtils.isEmpty(trackInfo.getExpand())){
            bean=JSON.parseObject(trackInfo.getExpand(),NFTCDPlayerBean.class);
        }
        return bean;
    }

    public interface UpViewDataListener{
        void upData(Object object, boolean isCdData);
        /**
         * The default does nothing, so implementers may ignore errors.
         */
        default void upError(String msg){}
    }
}
