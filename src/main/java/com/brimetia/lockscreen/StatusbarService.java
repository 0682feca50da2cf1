/*
 * Started service that owns one static StatusBarController shared across the process. The
 * controller is created lazily and marked active on create and on each start, and marked inactive
 * on destroy. The object is kept after destroy, so a later start reuses it.
 */
package com.brimetia.lockscreen;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class StatusbarService extends Service {
	public static StatusBarController controller = null;
	/**
	 * Does nothing until the service has created the controller.
	 */
	public static void collapseStatusBar(){
		if(controller!=null){				
			controller.getStatusBarView().collapse();
		}
	}
	
	@Override
	public void onCreate() {
		Log.e("StatusbarService", "Service onCreate--->...");
		super.onCreate();
		ensureController();

	}

	private void ensureController(){
		if(controller==null)
			controller = new StatusBarController(getApplicationContext());
		controller.setActive(true);
	}
	@Override
	public void onStart(Intent intent, int startId) {
		Log.e("StatusbarService", "Service onStart--->...");
		super.onStart(intent, startId);
		ensureController();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only started and stopped.
		return null;
	}
	
	@Override
	public void onDestroy() {
		Log.e("StatusbarService", "Service onDestroy--->...");
		super.onDestroy();
		if(controller!=null){				
			controller.setActive(false);
		}
	}
}
