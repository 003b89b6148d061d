package com.brimetro.newmusicTrend.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer of one API answer. A success code goes to onSuccess (the whole envelope, then its
 * data); any other code goes to resultMsg(code, msg), which by default hands msg to onFailure.
 * A failed request (no answer, bad body) goes from onError to onFailure. The subscriber is its
 * own Disposable, so a caller can cancel the request it holds.
 */
public abstract class ModelSubscriber<T> implements Observer<BaseResponseBean<T>>, Disposable {

    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(BaseResponseBean<T> response) {
        if (response.isSuccess()) {
            onSuccess(response);
        } else {
            String msg = TextUtils.isEmpty(response.getMessage()) ? response.getMsg() : response.getMessage();
            resultMsg(response.getCode() == null ? "" : response.getCode(), msg == null ? "" : msg);
        }
    }

    public void onSuccess(BaseResponseBean<T> response) {
        onSuccess(response.getData());
    }

    public abstract void onSuccess(T data);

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
