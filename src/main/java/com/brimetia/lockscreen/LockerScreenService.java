/*
 * Sticky service that keeps the lock screen armed. On create it enables and starts launcher
 * binding, turns off the system keyguard and registers a screen-off receiver. On destroy it undoes
 * these steps in reverse, runs any pending application callback, and unbinds the launcher.
 * START_STICKY asks the system to restart it after it is killed.
 */
package com.brimetia.lockscreen;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class LockerScreenService extends Service {
	private BroadcastReceiver screenOffReceiver = new LockerReceiver(this);

	private void registerScreenOffReceiver() {
		// Screen-off broadcasts reach only receivers registered at runtime, so this cannot be
		// declared in the manifest.
		IntentFilter screenOffFilter = new IntentFilter(
				"android.intent.action.SCREEN_OFF");
		registerReceiver(screenOffReceiver, screenOffFilter);
	}

	private void unregisterScreenOffReceiver() {
		unregisterReceiver(screenOffReceiver);
	}

	public IBinder onBind(Intent intent) {
		// The service is only started, never bound.
		return null;
	}

	public void onCreate() {
		super.onCreate();
		Application app = (Application) getApplication();
		// Binding must be enabled first, or bindLauncherService does nothing.
		app.enableBinding();
		app.bindLauncherService();
		app.disableSystemKeyguard();
		registerScreenOffReceiver();
	}

	public void onDestroy() {
		unregisterScreenOffReceiver();
		Application app = (Application) getApplication();
		app.reenableSystemKeyguard();
		app.setCallbackEnabled(true);
		// The flag is cleared before unbinding, so no later call can bind again.
		app.clearBindEnabled();
		app.unbindLauncherService();
		super.onDestroy();
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		return START_STICKY;
	}
}
