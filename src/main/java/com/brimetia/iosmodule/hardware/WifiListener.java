package com.brimetia.iosmodule.hardware;

/**
 * onWifiState receives WifiManager.getWifiState(). connected is true only when a Wi-Fi network is
 * connected.
 */
public interface WifiListener {
	public void onWifiState(int state);

	public void onConnectivityChanged(boolean connected);
}
