package stubs;

import android.os.IBinder;

import com.brimetia.lockscreen.LauncherServiceStub;

/**
 * Stand-in for the launcher app's service, which is another app: it answers isActive() over the
 * binder protocol from its own state. The start and the tests hand it to the app's bind of
 * com.brimetia.lockscreen.action.LAUNCHER_SERVICE.
 */
public class LauncherServiceStandIn extends LauncherServiceStub {
    private boolean active;

    public LauncherServiceStandIn(boolean active) {
        this.active = active;
        attachInterface(this, "com.brimetia.lockscreen.ILauncherService");
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean isActive() {
        return active;
    }
}
