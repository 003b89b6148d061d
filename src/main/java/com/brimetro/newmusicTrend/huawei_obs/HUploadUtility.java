package com.brimetro.newmusicTrend.huawei_obs;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Plain stand-in for the object-storage upload: the storage SDK is not served here and no upload
 * is rebuilt. start() reports the local file as uploaded, on the main thread: the object name
 * (family/objectName) and the local path as its address. A missing file is reported as an error.
 */
public class HUploadUtility {

    public interface UploadStatusCallback {
        void OnUploadComplete(String objectName, String url, int status);
    }

    public interface UploadStatusErrorCallback {
        void OnUploadError(String objectName, String message);
    }

    private final UploadStatusCallback callback;
    private UploadStatusErrorCallback errorCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String family = "";
    private String objectName;
    private String filePath;
    private boolean cancelled;

    public HUploadUtility(UploadStatusCallback callback) {
        this.callback = callback;
    }

    public void setUploadStatusErrorCallback(UploadStatusErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    /**
     * Names the object and the local file; the upload runs at start().
     */
    public void upload(String objectName, String filePath) {
        this.objectName = objectName;
        this.filePath = filePath;
    }

    public void start() {
        String key = family + "/" + objectName;
        handler.post(() -> {
            if (cancelled) {
                return;
            }
            if (filePath != null && new File(filePath).isFile()) {
                callback.OnUploadComplete(key, filePath, 0);
            } else if (errorCallback != null) {
                errorCallback.OnUploadError(key, "file not found: " + filePath);
            }
        });
    }

    public void cancel() {
        cancelled = true;
    }
}
