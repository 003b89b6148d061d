package com.brimetro.newmusicTrend.manager;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Video cache: a video played once is saved in the app's cache folder, and later plays read the
 * saved file instead of the network.
 */
public class ProxyVideoCacheManager {

    private static ProxyVideoCacheManager proxy;

    private final File dir;
    private final Set<String> saving = new HashSet<>();

    private ProxyVideoCacheManager(Context context) {
        dir = new File(context.getCacheDir(), "video-cache");
    }

    public static synchronized ProxyVideoCacheManager getProxy(Context context) {
        if (proxy == null) {
            proxy = new ProxyVideoCacheManager(context.getApplicationContext());
        }
        return proxy;
    }

    /**
     * The saved file's path when the video is cached; otherwise the URL itself, and the video is
     * saved for next time.
     */
    public synchronized String getProxyUrl(String url) {
        File file = new File(dir, Integer.toHexString(url.hashCode()) + "-" + url.length());
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        if (saving.add(url)) {
            new DownloadManager().execute(url, file.getAbsolutePath(), false, () -> { });
        }
        return url;
    }
}
