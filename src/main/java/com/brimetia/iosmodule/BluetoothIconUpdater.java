/*
 * Runnable that applies one Bluetooth adapter state to the status bar's Bluetooth icon.
 * StatusBar.onBluetoothState posts a new instance for each state change, so the view is touched
 * only when the runnable runs on the UI thread. If the bar has no view with the Bluetooth icon id,
 * nothing changes.
 */
package com.brimetia.iosmodule;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.ImageView;

class BluetoothIconUpdater implements Runnable {
	final StatusBar statusBar;
	final int iconState;
	
	BluetoothIconUpdater(StatusBar statusBar, int iconState){
		this.statusBar = statusBar;
		this.iconState = iconState;
	}
	
	@Override
	public void run() {
        ImageView bluetoothIconView = (ImageView) statusBar.findViewById(IdRes.bluetooth_stat);
        if (bluetoothIconView == null)
        	return;
        // Connecting and disconnecting leave the icon as it is. Off and on change only visibility,
        // so turning the adapter back on shows whichever image was set last.
        switch (iconState) {
        case BluetoothAdapter.STATE_CONNECTED:
            bluetoothIconView.setImageResource(DrawableRes.bluetooth_connected);
            break;
        case BluetoothAdapter.STATE_CONNECTING:
        case BluetoothAdapter.STATE_DISCONNECTING:
        	break;
        case BluetoothAdapter.STATE_DISCONNECTED:
            bluetoothIconView.setImageResource(DrawableRes.bluetooth_wt_deconnected);
        	break;
        case BluetoothAdapter.STATE_OFF:
        	bluetoothIconView.setVisibility(View.GONE);
        	break;
        case BluetoothAdapter.STATE_ON:
        	bluetoothIconView.setVisibility(View.VISIBLE);
        	break;
        }
	}
}
