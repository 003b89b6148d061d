/*
 * Sends the music player's requests through one shared instance and the static request helper. The
 * helper applies addSubscribe(call, true) and subscribes directly, with no activity or fragment
 * lifecycle attached. It overrides both resultMsg and onFailure, so server errors and transport
 * failures each reach the callback as null data with an unsuccessful status.
 */
package com.brimetro.newmusicTrend.ui.repository;

import com.brimetro.newmusicTrend.api.RetrofitApi;
import com.brimetro.newmusicTrend.api.RetrofitApiManager;
import com.brimetro.newmusicTrend.bean.BaseResponseBean;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.nft.NFTCDPlayerBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.result.ResponseStatus;

import io.reactivex.rxjava3.core.Observable;

/**
 * Requests of the music player: a track's play information (address, lyrics, album) and the
 * record of a play. Each answer reaches the callback: the data with a default status on success,
 * null data with the code and message otherwise.
 */
public class PlayDataRepository {

    private static final PlayDataRepository INSTANCE = new PlayDataRepository();

    public static PlayDataRepository getInstance() {
        return INSTANCE;
    }

    public void getMusicNftAlbumPlayByGoodsId(String nftMusicId, DataResult.Result<NFTCDPlayerBean> result) {
        // The service method's first argument is sent as null, with the id in the second.
        request(RetrofitApiManager.getRetrofitNFTServiceUrl2().getNftPlayInfo(null, nftMusicId), result);
    }

    public void playSongClickRecord(String musicId, DataResult.Result<Object> result) {
        // The answer type is Object, so callers get whatever the server returns.
        request(RetrofitApiManager.getRetrofitNFTServiceUrl2().playSongClickRecord(null, musicId), result);
    }

    private static <T> void request(Observable<BaseResponseBean<T>> call, DataResult.Result<T> result) {
        RetrofitApi.addSubscribe(call, true)
                .subscribe(new ModelSubscriber<T>() {
                    @Override
                    public void onSuccess(T data) {
                        result.onResult(new DataResult<>(data, new ResponseStatus()));
                    }

                    @Override
                    protected void resultMsg(String code, String msg) {
                        // super.resultMsg is not called here, so the callback alone handles the
                        // server error.
                        result.onResult(new DataResult<>(null, new ResponseStatus(code, msg, false)));
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // A transport failure brings only one text, which fills both the code and
                        // the message of the status.
                        result.onResult(new DataResult<>(null, new ResponseStatus(msg, msg, false)));
                    }
                });
    }
}
