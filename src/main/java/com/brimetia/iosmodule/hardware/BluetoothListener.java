/*
 * Callback that BluetoothMonitor invokes with a BluetoothAdapter state value.
 */
package com.brimetia.iosmodule.hardware;

public interface BluetoothListener {
	public void onBluetoothState(int state);
}
