package com.zennetia.gamebox.internetavailabilitychecker;

/** Told on the main thread whenever the device gains or loses its network. */
public interface InternetConnectivityListener {
    void onInternetConnectivityChanged(boolean isConnected);
}
