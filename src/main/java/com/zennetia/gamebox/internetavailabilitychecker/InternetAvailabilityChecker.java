/*
 * Keeps one process-wide watcher of networks that offer internet access. Whenever the system
 * reports such a network appearing or going, it re-reads the active network's state and passes a
 * single connected flag to every registered listener. init must run before getInstance, which
 * otherwise throws. The system callbacks are posted to the main looper, so listener calls run on
 * the main thread.
 */
package com.zennetia.gamebox.internetavailabilitychecker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * One per process (AppController.onCreate calls init): watches the network and tells each
 * registered listener when the connection comes or goes.
 */
public class InternetAvailabilityChecker {
    /**
     * Set once by init and never cleared, so later init calls, even with other contexts, change
     * nothing.
     */
    private static InternetAvailabilityChecker instance;
    private final List<InternetConnectivityListener> listeners = new ArrayList<>();
    /**
     * Notifications are posted through this handler so listeners run on the main thread, whatever
     * thread the network callback arrives on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ConnectivityManager cm;

    private InternetAvailabilityChecker(Context context) {
        cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only networks with the internet capability trigger the callbacks below.
        NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        cm.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // The flag is recomputed from the active network, not from this one, so losing one
                // of two networks can still report connected.
                main.post(() -> notifyListeners());
            }

            @Override
            public void onLost(Network network) {
                main.post(() -> notifyListeners());
            }
        });
    }

    public static void init(Context context) {
        // The application context is kept, so the long-lived callback holds no activity.
        if (instance == null) instance = new InternetAvailabilityChecker(context.getApplicationContext());
    }

    public static InternetAvailabilityChecker getInstance() {
        if (instance == null) throw new IllegalStateException("InternetAvailabilityChecker.init was not called");
        return instance;
    }

    public void addInternetConnectivityListener(InternetConnectivityListener listener) {
        // A listener already in the list (by equals) is not added twice, so it is told once per
        // change.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeInternetConnectivityChangeListener(InternetConnectivityListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        // With no active network this is null, which counts as disconnected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        // Iterating a copy lets a listener remove itself or add others during the call.
        for (InternetConnectivityListener l : new ArrayList<>(listeners)) l.onInternetConnectivityChanged(connected);
    }
}
