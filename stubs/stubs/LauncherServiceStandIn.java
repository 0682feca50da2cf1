package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.brimetia.lockscreen.LauncherServiceStub;

import org.robolectric.shadows.ShadowPackageManager;

/**
 * Stand-in for the launcher app's service, which is another app: it answers isActive() over the
 * binder protocol from its own state. Like a binder from another process, it offers no local
 * interface, so the app talks to it through its proxy. install() puts it on the phone as the
 * service behind com.brimetia.lockscreen.action.LAUNCHER_SERVICE.
 */
public class LauncherServiceStandIn extends LauncherServiceStub {
    private static final String ACTION = "com.brimetia.lockscreen.action.LAUNCHER_SERVICE";
    private boolean active;

    public LauncherServiceStandIn(boolean active) {
        this.active = active;
    }

    /** Installs the launcher's service with its intent filter, and this binder as what a bind of it gets. */
    public static void install(Application app, LauncherServiceStandIn service) {
        ComponentName name = new ComponentName("launcher", "launcher.LauncherService");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addServiceIfNotPresent(name);
        packages.addIntentFilterForService(name, new IntentFilter(ACTION));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(ACTION).setComponent(name), name, service);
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
