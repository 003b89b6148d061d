package com.brimetro.newmusicTrend.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer of one API answer. A success code goes to onSuccess (the whole envelope, then its
 * data); any other code goes to resultMsg(data, code, msg), then resultMsg(code, msg), which by
 * default hands msg to onFailure.
 * A failed request (no answer, bad body) goes from onError to onFailure. The subscriber is its
 * own Disposable, so a caller can cancel the request it holds.
 */
public abstract class ModelSubscriber<T> implements Observer<BaseResponseBean<? extends T>>, Disposable {

    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(BaseResponseBean<? extends T> response) {
        if (response.isSuccess()) {
            onSuccess((BaseResponseBean<T>) response);
        } else {
            String msg = TextUtils.isEmpty(response.getMessage()) ? response.getMsg() : response.getMessage();
            resultMsg(response.getData(), response.getCode() == null ? "" : response.getCode(), msg == null ? "" : msg);
        }
    }

    public void onSuccess(BaseResponseBean<T> response) {
        onSuccess(response.getData());
    }

    public abstract void onSuccess(T data);

    /**
     * A failure code with the data the answer still carries; by default the data is dropped.
     */
    protected void resultMsg(T data, String code, String msg) {
        resultMsg(code, msg);
    }

    protected void resultMsg(String code, String msg) {
        onFailure(msg);
    }

    protected void onFailure(String msg) {
        LogUtils.e(msg);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(e);
        onFailure(e.getMessage() == null ? e.toString() : e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposable != null && disposable.isDisposed();
    }
}
