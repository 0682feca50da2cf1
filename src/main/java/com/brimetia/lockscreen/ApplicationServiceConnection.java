/*
 * Keeps Application.launcherService in step with the bound launcher service. On connect it is set
 * to the interface wrapped around the binder. On disconnect it is cleared, and any current
 * lockscreen is marked not running and then destroyed.
 */
package com.brimetia.lockscreen;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class ApplicationServiceConnection implements ServiceConnection {
	final Application application;

	ApplicationServiceConnection(Application app) {
		application = app;
	}

	@Override
	public void onServiceConnected(ComponentName classname, IBinder obj) {
		application.launcherService = LauncherServiceStub.asInterface(obj);
	}

	@Override
	public void onServiceDisconnected(ComponentName classname) {
		application.launcherService = null;
		LockscreenController controller = application.currentActivity();
		if (controller != null) {
			controller.getContent().setRunning(false);
			controller.onLockscreenDestroy();
		}
	}
}
