/*
 * Forwards each battery broadcast it receives to its LockController, which shows or hides the
 * charge picture.
 */
package com.brimetia.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BatteryChargeReceiver extends BroadcastReceiver {
	final LockController controller;

	BatteryChargeReceiver(LockController controller) {
		this.controller = controller;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The controller reads the status, level and scale extras itself.
		controller.onBatteryChanged(intent);
	}
}
