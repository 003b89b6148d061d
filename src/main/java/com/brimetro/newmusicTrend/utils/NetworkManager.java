/*
 * Holds one process-wide flag for whether a network with internet capability is up. init must run
 * first: it stores the ConnectivityManager and, on API 23 and later, reads the active network
 * once. initListener depends on that stored manager and, on API 24 and later, keeps the flag
 * current from the default network callbacks. isAvailable only reads the flag, which stays false
 * when neither step could set it.
 */
package com.brimetro.newmusicTrend.utils;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Keeps whether the device has a network: read once at init, then kept up to date by the
 * listener registered in initListener.
 */
public final class NetworkManager {

    private static final NetworkManager INSTANCE = new NetworkManager();

    private ConnectivityManager connectivityManager;
    /**
     * Volatile because the network callbacks and the readers of the flag may run on different
     * threads.
     */
    private volatile boolean available;
    private boolean listening;

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        connectivityManager = ContextCompat.getSystemService(application, ConnectivityManager.class);
        if (connectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
            available = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
    }

    /** Registers once; later calls do nothing. */
    public synchronized void initListener() {
        // Without a stored manager (init not yet called, or no service) nothing is registered and
        // listening stays false, so a later call can still register.
        if (listening || connectivityManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        listening = true;
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                available = true;
            }

            @Override
            public void onLost(@NonNull Network network) {
                available = false;
            }
        });
    }

    public boolean isAvailable() {
        return available;
    }
}
