/*
 * Launches LockscreenActivity through the owning locker service on every broadcast it receives,
 * whatever the intent's action.
 */
package com.brimetia.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LockerReceiver extends BroadcastReceiver {

	final LockerScreenService service;

	LockerReceiver(LockerScreenService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final Intent shown = new Intent(context, LockscreenActivity.class);
		// Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
		shown.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		service.startActivity(shown);
	}
}
