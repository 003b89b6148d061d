package com.brimetro.newmusicTrend.bean.result;

/**
 * What a repository hands back: the data (null on failure) and the request's status.
 */
public class DataResult<T> {

    private final T result;
    private final ResponseStatus responseStatus;

    public DataResult(T result, ResponseStatus responseStatus) {
        this.result = result;
        this.responseStatus = responseStatus;
    }

    public DataResult(ResponseStatus responseStatus) {
        this(null, responseStatus);
    }

    public T getResult() {
        return result;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public interface Result<T> {
        void onResult(DataResult<T> dataResult);
    }
}
