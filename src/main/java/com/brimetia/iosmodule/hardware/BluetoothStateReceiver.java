/*
 * Receives Bluetooth broadcasts and hands the monitor's listeners one boxed state number per
 * broadcast.
 */
package com.brimetia.iosmodule.hardware;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the adapter's state, or its connection state, to the monitor's listeners.
 */
class BluetoothStateReceiver extends BroadcastReceiver {
    final BluetoothMonitor monitor;

    BluetoothStateReceiver(BluetoothMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only ACTION_STATE_CHANGED reads EXTRA_STATE; any other action reads
        // EXTRA_CONNECTION_STATE, so one receiver serves both kinds of broadcast.
        String extra = BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())
                ? BluetoothAdapter.EXTRA_STATE : BluetoothAdapter.EXTRA_CONNECTION_STATE;
        // If the chosen extra is missing, listeners get BluetoothAdapter.ERROR instead of a state.
        monitor.notifyListeners(Integer.valueOf(intent.getIntExtra(extra, BluetoothAdapter.ERROR)));
    }
}
