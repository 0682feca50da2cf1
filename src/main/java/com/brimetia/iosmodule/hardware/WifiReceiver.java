/*
 * Relays Wi-Fi broadcasts to WifiListener objects. One shared instance, created in ReceiverHolder
 * and returned by getInstance, registers itself for Wi-Fi state and connectivity broadcasts.
 * onReceive then reads the current Wi-Fi state or the Wi-Fi NetworkInfo and calls each listener in
 * the order it was added. register and unregister must bracket its use, because unregister relies
 * on the context that register kept.
 */
package com.brimetia.iosmodule.hardware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WifiReceiver extends BroadcastReceiver {
	private List listeners;
	private boolean registered;
	private Context context;
	private IntentFilter filter;

	/**
	 * The constructor is protected, so code outside the package that is not a subclass reaches the
	 * shared instance only through getInstance.
	 */
	protected WifiReceiver() {
		this.registered = false;
		this.listeners = new ArrayList();
		this.filter = new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED");
		this.filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
	}

	public static WifiReceiver getInstance() {
		return ReceiverHolder.receiver;
	}

	/**
	 * Only the call that registers keeps its context; while registered, later calls do nothing.
	 * unregister uses the context that registered.
	 */
	public void register(Context context) {
		if(context != null) {
			if(!this.registered) {
				this.context = context;
				this.context.registerReceiver(this, this.filter);
				this.registered = true;
			}
		}

	}

	/**
	 * Unlike BluetoothMonitor, adding a listener sends no immediate state; the listener waits for
	 * the next broadcast. A listener equal to one already in the list is ignored.
	 */
	public void addListener(WifiListener listener) {
		if(listener != null) {
			if(!this.listeners.contains(listener)) {
				this.listeners.add(listener);
			}
		}
	}

	public void removeListener(WifiListener listener) {
		this.listeners.remove(listener);
	}

	public void unregister() {
		if(this.registered) {
			this.context.unregisterReceiver(this);
			this.registered = false;
		}

	}

	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(action.equals("android.net.wifi.WIFI_STATE_CHANGED")) {
			// The service is fetched by the Context.WIFI_SERVICE name. The state passed on is read
			// from WifiManager for each listener, not taken from the intent.
			WifiManager wifiManager = (WifiManager)context.getSystemService("wifi");
			if(!this.listeners.isEmpty()) {
				// Listeners must not add or remove listeners during a callback, since the
				// ArrayList iterator may then throw ConcurrentModificationException.
				Iterator it = this.listeners.iterator();

				while(it.hasNext()) {
					WifiListener listener = (WifiListener)it.next();
					listener.onWifiState(wifiManager.getWifiState());
				}
			}
		} else if(action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
			// The networkInfo key matches ConnectivityManager.EXTRA_NETWORK_INFO.
			NetworkInfo networkInfo = (NetworkInfo)intent.getParcelableExtra("networkInfo");
			// Changes for network types other than Wi-Fi are ignored, as are changes when no listeners
			// exist.
			if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI && !this.listeners.isEmpty()) {
				// Each listener receives isConnected(): true when the Wi-Fi network is connected,
				// and false for any other Wi-Fi state, such as connecting or disconnected.
				if(networkInfo.isConnected()) {
					Iterator it = this.listeners.iterator();
					while(it.hasNext()) {
						WifiListener listener = (WifiListener)it.next();
						listener.onConnectivityChanged(true);
					}
				}else {
					Iterator it = this.listeners.iterator();
					while(it.hasNext()) {
						WifiListener listener = (WifiListener)it.next();
						listener.onConnectivityChanged(false);
					}
				}
			}
		}

	}
}
