package com.brimetro.newmusicTrend.huawei_obs;

import android.os.Handler;
import android.os.Looper;

import com.brimetro.newmusicTrend.bean.user.ObsConfigDto;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Object-storage upload (written for the build; the storage SDK is not served). start() PUTs the
 * file's bytes to the storage endpoint of the config read at start (HomeDataRepository.obtainObsConfig),
 * at endPoint + family + "/" + objectName, the family naming the bucket. On the main thread it then
 * reports (objectName, the object's address, 0) to the callback, or (objectName, why) to the error
 * callback when there is no config, the file can't be read or the storage refuses it.
 */
public class HUploadUtility {

    public interface UploadStatusCallback {
        void OnUploadComplete(String objectName, String url, int status);
    }

    public interface UploadStatusErrorCallback {
        void OnUploadError(String objectName, String message);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static volatile ObsConfigDto config;

    private final UploadStatusCallback callback;
    private UploadStatusErrorCallback errorCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String family = "";
    private String objectName;
    private String filePath;
    private Call call;
    private boolean cancelled;

    public HUploadUtility(UploadStatusCallback callback) {
        this.callback = callback;
    }

    /** The storage config the app read at start. */
    public static void setObsConfig(ObsConfigDto obsConfig) {
        config = obsConfig;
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
        ObsConfigDto obs = config;
        if (obs == null || obs.getEndPoint() == null) {
            fail("no storage config");
            return;
        }
        String url = obs.getEndPoint() + family + "/" + objectName;
        RequestBody body = RequestBody.create(new File(filePath), MediaType.parse("application/octet-stream"));
        call = CLIENT.newCall(new Request.Builder().url(url).put(body).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail("upload failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                if (!response.isSuccessful()) {
                    fail("upload failed: HTTP " + response.code());
                    return;
                }
                handler.post(() -> {
                    if (!cancelled) {
                        callback.OnUploadComplete(objectName, url, 0);
                    }
                });
            }
        });
    }

    private void fail(String message) {
        handler.post(() -> {
            if (!cancelled && errorCallback != null) {
                errorCallback.OnUploadError(objectName, message);
            }
        });
    }

    public void cancel() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
    }
}
