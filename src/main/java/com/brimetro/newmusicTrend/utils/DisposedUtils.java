package com.brimetro.newmusicTrend.utils;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Ends a subscription that may be null or already ended.
 */
public final class DisposedUtils {

    private DisposedUtils() {}

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
