/*
 * Streams a URL into path + ".part" on OkHttp's background thread, then swaps that file in for the
 * target. Progress is reported as a whole percent, and only when it changes. Every outcome passes
 * through deliver, which either posts to the main thread or runs inline on the download thread.
 * Any IOException, from HTTP status, folder creation, streaming or the rename, becomes onError.
 */
package com.brimetro.newmusicTrend.manager;

import com.brimetro.newmusicTrend.utils.HandlerUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL to a file (replacing what is there) and reports progress in percent, success
 * or error.
 */
public class DownloadManager {

    /**
     * One client is shared by every instance, so its connection pool and threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface Callback {
        void onSuccess();

        default void onError() {
        }

        default void onProgress(int progress) {
        }
    }

    /**
     * The callback runs on the main thread.
     */
    public void execute(String url, String path, Callback callback) {
        // Defaults to main-thread delivery.
        execute(url, path, true, callback);
    }

    /**
     * With mainThread false the callback runs on the download thread.
     */
    public void execute(String url, String path, boolean mainThread, Callback callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures, such as no connection or a timeout, end here without a
                // response.
                deliver(mainThread, callback::onError);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the body on every path, including the thrown ones.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx status or an empty body is turned into an IOException so it
                        // reaches the same onError as other failures.
                        throw new IOException("HTTP " + response.code());
                    }
                    File file = new File(path);
                    // Writing to a side file means a failed download never overwrites an existing
                    // complete file.
                    File part = new File(path + ".part");
                    File dir = file.getParentFile();
                    // A path without a parent, or a folder that can't be created, fails before any
                    // bytes are read.
                    if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
                        throw new IOException("no folder for " + path);
                    }
                    // contentLength is -1 when the server sends no length; progress then stays 0
                    // throughout.
                    long total = body.contentLength();
                    long done = 0;
                    // Starting at -1 makes the first chunk always report, even at 0%.
                    int percent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            // For example, 50,000 of 200,000 bytes gives 50,000 * 100 / 200,000 =
                            // 25. The long arithmetic avoids overflow on large files.
                            int now = total > 0 ? (int) (done * 100 / total) : 0;
                            // With a known length, this limits progress calls to at most 101.
                            if (now != percent) {
                                percent = now;
                                deliver(mainThread, () -> callback.onProgress(now));
                            }
                        }
                    }
                    // Read as (exists && !delete) || !rename: an old file that can't be deleted,
                    // or a failed rename, both fail.
                    if (file.exists() && !file.delete() || !part.renameTo(file)) {
                        throw new IOException("cannot write " + path);
                    }
                    deliver(mainThread, callback::onSuccess);
                } catch (IOException e) {
                    deliver(mainThread, callback::onError);
                }
            }
        });
    }

    /**
     * With mainThread false the callback runs synchronously on OkHttp's thread, before the
     * download continues.
     */
    private static void deliver(boolean mainThread, Runnable runnable) {
        if (mainThread) {
            HandlerUtils.getInstance().postMain(runnable);
        } else {
            runnable.run();
        }
    }
}
