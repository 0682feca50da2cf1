/*
 * Drives the lock service under Robolectric, with a LauncherServiceStandIn installed that reports
 * itself active. Each test starts the service from the intent the application queues. It then
 * checks the keyguard lock through its shadow, the bound and unbound service connections, what a
 * screen-off broadcast starts, and whether the lock screen's clock keeps ticking. The main looper
 * is idled after each step so posted work and broadcast delivery run before the assertions.
 */
package com.brimetia.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import stubs.LauncherServiceStandIn;

/**
 * The lock service and the launcher service.
 */
@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    private Application app;
    private ShadowApplication shadowApp;
    private LauncherServiceStandIn launcher;

    @Before
    public void bindLauncherStandIn() {
        app = (Application) RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        // The launcher object starts out active, so the app reports the launcher as active once
        // the lock service has bound it; tests flip it with setActive.
        launcher = new LauncherServiceStandIn(true);
        LauncherServiceStandIn.install(app, launcher);
    }

    /** Starts the service from the intent the app sends when the lock screen is turned on. */
    private ServiceController<LockerScreenService> startLockService() {
        app.startLockerService();
        Intent intent = shadowApp.getNextStartedService();
        // create followed by startCommand with flags 0 and start id 1 runs the service's start
        // path as Android would after the queued start.
        ServiceController<LockerScreenService> service = Robolectric.buildService(LockerScreenService.class, intent).create().startCommand(0, 1);
        // Without this idle, work the service posts to the main looper, such as its binding, has
        // not run yet.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    private boolean keyguardEnabled() throws Exception {
        // The lock is a private field of the application, so it is read reflectively; the shadow's
        // enabled flag shows whether disableKeyguard or reenableKeyguard was last applied.
        Field lock = Application.class.getDeclaredField("keyguardLock");
        lock.setAccessible(true);
        return shadowOf((KeyguardManager.KeyguardLock) lock.get(app)).isEnabled();
    }

    @Test
    public void serviceDisablesKeyguardBindsLauncherAndLocksOnScreenOffUntilStopped() throws Exception {
        ServiceController<LockerScreenService> service = startLockService();
        // Starting the service disables the keyguard and binds exactly one connection.
        assertFalse(keyguardEnabled());
        assertEquals(1, shadowApp.getBoundServiceConnections().size());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent shown = shadowApp.getNextStartedActivity();
        assertEquals(LockscreenActivity.class.getName(), shown.getComponent().getClassName());
        // The new-task flag is required because the activity is started from a service context,
        // which has no task of its own.
        assertTrue((shown.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // After destroy, the keyguard is re-enabled and the connection is unbound; a later
        // screen-off starts nothing, so the screen-off receiver is gone too.
        service.destroy();
        assertTrue(keyguardEnabled());
        assertEquals(1, shadowApp.getUnboundServiceConnections().size());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void launcherActivityIsAskedThroughTheBinder() {
        // Before the service binds the app answers false; afterwards the answer changes as soon as
        // the launcher object is flipped, so it is not cached.
        assertFalse(app.isLauncherActive());
        startLockService();
        assertTrue(app.isLauncherActive());
        launcher.setActive(false);
        assertFalse(app.isLauncherActive());
    }

    @Test
    public void launcherDisconnectStopsTheShownLockScreensClock() throws Exception {
        startLockService();
        Intent shown = new Intent(app, LockscreenActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LockscreenActivity lock = Robolectric.buildActivity(LockscreenActivity.class, shown).setup().get();
        Field field = LockscreenActivity.class.getDeclaredField("timeText");
        field.setAccessible(true);
        TextView time = (TextView) field.get(lock);
        // Clearing the text and idling one second shows that the clock refills it while the
        // launcher is connected.
        time.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(time.getText().toString().isEmpty());

        // Simulates the launcher going away through the recorded connection; the component name
        // only fills the callback argument.
        shadowApp.getBoundServiceConnections().get(0).onServiceDisconnected(new ComponentName("launcher", "LauncherService"));
        assertFalse(app.isLauncherActive());
        // This second of idling lets any tick queued before the disconnect run first, so the text
        // cleared next stays empty only if ticking has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        time.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(time.getText().toString().isEmpty());
    }
}
