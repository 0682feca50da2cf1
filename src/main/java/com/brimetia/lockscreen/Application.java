/*
 * Holds application-wide lock screen state: a weak reference to the current lock screen
 * controller, a keyguard lock that turns the system keyguard off and back on, and an optional
 * bound launcher service reached through a remote interface. Binding is gated by a flag.
 * enableBinding must come before bindLauncherService does anything, and clearBindEnabled followed
 * by unbindLauncherService undoes it, which is the order the locker service uses.
 * startLockerService and stopLockerService start and stop that service.
 */
package com.brimetia.lockscreen;

import android.app.KeyguardManager;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.RemoteException;

import java.lang.ref.WeakReference;

public class Application extends android.app.Application {
    /**
     * Null means no launcher service is held; bindLauncherService and isLauncherActive both test
     * this before using it.
     */
    LauncherServiceInterface launcherService;
    private KeyguardManager.KeyguardLock keyguardLock;
    private WeakReference activityRef;
    private ServiceConnection launcherConnection;
    private WeakReference callbackRef;
    private boolean bindEnabled;
    private boolean initialized;
    
    public Application() {
    	// One connection object is created and reused, so unbindService receives the same instance
    	// that bindService was given.
    	launcherConnection = new ApplicationServiceConnection(this);
    	bindEnabled = false;
    }

    final LockscreenController currentActivity()
    {
        // The weak reference does not keep a closed lock screen alive, and this returns null after
        // onLockFinished or once the controller is collected.
        return activityRef == null ? null : (LockscreenController)activityRef.get();
    }
    

    /**
     * Binds at most once: does nothing while a service is held or while binding is disabled. The
     * launcher's service is named outright, as Android 5 and
     * later require; with no launcher installed nothing is bound.
     */
    public void bindLauncherService() {
        if(launcherService == null && bindEnabled) {
            Intent launcherIntent = new Intent("com.brimetia.lockscreen.action.LAUNCHER_SERVICE");
            ResolveInfo launcher = getPackageManager().resolveService(launcherIntent, 0);
            if(launcher != null) {
                launcherIntent.setClassName(launcher.serviceInfo.packageName, launcher.serviceInfo.name);
                bindService(launcherIntent, launcherConnection, BIND_AUTO_CREATE);
            }
        }
    }

    public void setActivity(LockscreenController controller) {
        activityRef = new WeakReference(controller);
    }

    public void setCallbackEnabled(boolean enabled) {
        // Disabling drops the stored callback. Enabling runs the stored callback once, and only if
        // it is still reachable.
        if(!enabled)
            callbackRef = null;
        else
        if(callbackRef != null && callbackRef.get() != null)
            ((ActionCallback)callbackRef.get()).execute();
    }

    public void disableSystemKeyguard() {
        // "keyguard" is the keyguard system service. Each call replaces any earlier lock object
        // with a new one.
        keyguardLock = ((KeyguardManager)getSystemService("keyguard")).newKeyguardLock("iPhoneLocker");
        if(keyguardLock != null)
            keyguardLock.disableKeyguard();
    }

    public void unbindLauncherService() {
        if(launcherService != null) {
            unbindService(launcherConnection);
            // Clearing the field allows a later bind and stops a second unbindService call on the
            // same connection.
            launcherService = null;
        }
    }

    public void reenableSystemKeyguard() {
        // A lock is created here if disableSystemKeyguard never ran, so this can be called on its
        // own.
        if(keyguardLock == null)
            keyguardLock = ((KeyguardManager)getSystemService("keyguard")).newKeyguardLock("iPhoneLocker");
        keyguardLock.reenableKeyguard();
    }
    
    public boolean isBindEnabled() {
    	return bindEnabled;
    }
    
    public void clearBindEnabled() {
    	bindEnabled = false;
    }
    
    public void enableBinding() {
    	bindEnabled = true;
    }
    
    /**
     * The lock screen has closed: it is no longer the current one, and the user is present.
     */
    public void onLockFinished() {
        activityRef = null;
        sendUserPresentBroadcast();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize() {
        initialized = true;
    }

    public void sendUserPresentBroadcast() {
        sendBroadcast(new Intent("com.brimetia.lockscreen.action.USER_PRESENT"));
    }
    
    public boolean isLauncherActive() {
    	boolean active = false;
    	// If no service is bound, or the remote call throws RemoteException, the launcher is
    	// reported as inactive.
    	if (launcherService != null) {
    		try {
				active = launcherService.isActive();
			} catch (RemoteException e) {
			}
    	}
    	return active;
    }
    
    public void startLockerService() {
    	startService(new Intent(this, LockerScreenService.class));
    }
    
    public void stopLockerService() {
    	stopService(new Intent(this, LockerScreenService.class));
    	// Also clears any preferred activities this package set as defaults when the locker is
    	// stopped.
    	getPackageManager().clearPackagePreferredActivities(getPackageName());
    }
}
