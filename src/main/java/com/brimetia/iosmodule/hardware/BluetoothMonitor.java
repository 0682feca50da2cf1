/*
 * Keeps one process-wide Bluetooth state watcher. getInstance creates it on the first call with
 * that context, and startMonitoring registers a BluetoothStateReceiver for adapter broadcasts.
 * notifyListeners passes a state to each registered BluetoothListener. startMonitoring and
 * stopMonitoring are meant to be called in pairs on the instance. releaseInstance only drops the
 * static reference.
 */
package com.brimetia.iosmodule.hardware;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import junit.framework.Assert;

public class BluetoothMonitor extends Assert {
	private Context context;
	private Set listeners;
	private BluetoothStateReceiver receiver;
	private boolean started;
	private static BluetoothMonitor instance;

	private BluetoothMonitor(Context context) {
		this.started = false;
		this.receiver = new BluetoothStateReceiver(this);
		this.context = context;
		this.listeners = new HashSet();
	}

	/**
	 * This is not synchronized. The first context passed is kept, and later contexts are ignored
	 * until releaseInstance clears the instance.
	 */
	public static BluetoothMonitor getInstance(Context context) {
		if(instance == null) {
			instance = new BluetoothMonitor(context);
		}
		return instance;
	}

	public static void releaseInstance(Context context) {
		if(instance != null) {
			// Only a context equal to the creating one can release the instance. Releasing does
			// not unregister the receiver, so stopMonitoring has to come first if monitoring was
			// started.
			if(instance.context.equals(context)) {
				instance = null;
			}
		}

	}

	public void startMonitoring() {
		if(!started) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
			// CONNECTION_STATE_CHANGED is added only on API level 11 (Honeycomb) and above.
			if(DisplayUtil.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB) {
				filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
			}

			try {
				this.context.registerReceiver(receiver, filter);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// This is set even when registration threw, so a later stopMonitoring still tries to
			// unregister.
			this.started = true;
		} else {
			Log.w("BlueToothUtils", "BlueToothUtils have been started.");
		}

	}

	public void addListener(BluetoothListener listener) {
		if(listener != null) {
			if(!this.listeners.contains(listener)) {
				this.listeners.add(listener);
				// Every listener, not just the new one, is told the current adapter state at once.
				this.notifyListeners(null);
			}
		}
	}

	public void removeListener(BluetoothListener listener) {
		this.listeners.remove(listener);
	}

	public void notifyListeners(Integer state) {
		if(state == null) {
			// With no explicit state, only STATE_ON or STATE_OFF is derived from whether the
			// adapter is enabled. Intermediate states such as turning on are never produced here.
			state = isBluetoothEnabled(BluetoothAdapter.getDefaultAdapter()) ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF;
		}

		if(!this.listeners.isEmpty()) {
			Iterator i = this.listeners.iterator();

			// A HashSet gives no fixed notification order. A listener that adds or removes
			// listeners inside its callback makes this iterator throw
			// ConcurrentModificationException.
			while(i.hasNext()) {
				BluetoothListener listener = (BluetoothListener)i.next();
				listener.onBluetoothState(state.intValue());
			}
		}

	}

	public boolean isBluetoothEnabled(BluetoothAdapter adapter) {
		// A null adapter, which getDefaultAdapter returns on devices without Bluetooth, counts as
		// disabled.
		return adapter != null && adapter.isEnabled();
	}

	public void stopMonitoring() {
		if(started) {
			try {
				this.context.unregisterReceiver(this.receiver);
			} catch (Exception e) {
				e.printStackTrace();
			}

			this.started = false;
		} else {
			Log.w("BlueToothUtils", "BlueToothUtils have been stoped.");
		}

	}
}
