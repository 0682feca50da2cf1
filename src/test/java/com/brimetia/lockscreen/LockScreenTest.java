/*
 * Robolectric tests that drive LockscreenActivity through the overlay view it adds to the window
 * manager. The helper start() launches the activity and finds that overlay. The tests then act on
 * it: fake touches on the bottom bar, digit taps on keys found by name, sticky battery broadcasts
 * and shadow call states. Posted tasks and animations run only when idle() advances the main
 * looper's clock, so each step waits a set span before its assertions. The helpers start(), drag()
 * and letGo() share the fields shown, lock, overlay, grabX and grabY.
 */
package com.brimetia.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import com.brimetia.iosmodule.hardware.WifiReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/** The lock screen: clock, date, charge, wallpaper, slide to unlock, passcode keypad and calls. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private ActivityController<LockscreenActivity> shown;
    private LockscreenActivity lock;
    private View overlay;
    /**
     * The finger position that drag() leaves behind; letGo() releases at it, so it must follow a
     * drag().
     */
    private float grabX, grabY;

    /** OverlayWindow is a static singleton holding the first activity's window manager and its
     *  attached flag; a previous test's instance would keep a dead window and skip adding our view,
     *  so each test starts and ends without one. The Wi-Fi receiver singleton likewise starts
     *  unregistered, as in a new process. */
    @Before
    @After
    public void resetOverlay() throws Exception {
        Field instance = OverlayWindow.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ReflectionHelpers.setField(WifiReceiver.getInstance(), "registered", false);
    }

    @Test
    public void showsTimeDateSlideTextAndWallpaperAndKeepsTicking() {
        start();
        TextView time = text(R.id.textview_time);
        // The time is checked in the h:mm pattern and the date in the app's date_format string,
        // both in the US locale.
        assertShowsNow("h:mm", Locale.US, time);
        assertShowsNow(app.getString(R.string.date_format), Locale.US, text(R.id.textview_date));
        assertEquals(app.getString(R.string.slide_to_unlock), text(R.id.unlock_text).getText().toString());
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.statusbar).getVisibility());
        // A BitmapDrawable on the decor view means loadWallpaper found the background setting on.
        assertTrue(lock.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
        time.setText(""); // the wall clock is real time: blank the text to see the next tick rewrite it
        // The clock task is posted 1000 ms after each update, so advancing exactly that far runs
        // one tick.
        idle(1000);
        assertShowsNow("h:mm", Locale.US, time);
    }

    @Test
    public void chargePictureShowsWhileChargingAndHidesWhenUnplugged() {
        // The broadcast is sent before start() because ACTION_BATTERY_CHANGED is sticky, so the
        // receiver gets it as soon as it is registered. For example, level 50 on scale 100 gives
        // 50 * 100 / 100 = 50 percent.
        battery(BatteryManager.BATTERY_STATUS_CHARGING, 50);
        start();
        ImageView charge = (ImageView) overlay.findViewById(R.id.battery_charge);
        assertEquals(View.VISIBLE, charge.getVisibility());
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.battery_reflection).getVisibility());
        // The 50 percent charge is expected to show the batterybg_9 picture.
        assertEquals(R.drawable.batterybg_9, shadowOf(charge.getDrawable()).getCreatedFromResId());
        // A status other than charging makes the controller hide the charge picture and its
        // reflection.
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 50);
        idle(10);
        assertEquals(View.GONE, charge.getVisibility());
        assertEquals(View.GONE, overlay.findViewById(R.id.battery_reflection).getVisibility());
    }

    @Test
    public void slideWithoutPasscodeUnlocks() {
        start();
        // With no passcode enabled, a full slide finishes the activity directly.
        slide(1000);
        assertTrue(lock.isFinishing());
        assertFalse(overlayViews().contains(overlay));
        // The activity is torn down fully before the count, so the assertion covers call listeners
        // that remain after destroy.
        shown.pause().stop().destroy();
        assertEquals(0, callListeners());
    }

    @Test
    public void shortSlideSpringsBackAndKeepsLock() {
        start();
        // 80 px is short of the unlock distance, and the finger stays down so the text's fade can
        // be read mid-drag.
        drag(80, 0);
        float faded = text(R.id.unlock_text).getAlpha();
        assertTrue("slide text fades as the knob nears it: " + faded, faded > 0 && faded < 1);
        letGo();
        assertFalse(lock.isFinishing());
        View bar = overlay.findViewById(R.id.bottombar);
        // After spring-back, the knob sits at the bar's left padding.
        assertEquals(bar.getPaddingLeft(), overlay.findViewById(R.id.knob).getLeft());
        assertEquals(View.GONE, overlay.findViewById(R.id.keyPad).getVisibility());
        assertEquals(1f, text(R.id.unlock_text).getAlpha(), 0);
    }

    @Test
    public void upwardSwipeCancelsTheSlide() {
        start();
        // The drag goes the full distance right, but moving 1000 px up makes the release spring
        // back instead of unlocking.
        drag(1000, -1000);
        letGo();
        assertFalse(lock.isFinishing());
        View bar = overlay.findViewById(R.id.bottombar);
        assertEquals(bar.getPaddingLeft(), overlay.findViewById(R.id.knob).getLeft());
    }

    @Test
    public void rightPasscodeUnlocksAndOpensTheRequirePasscodeWindow() {
        passcode();
        // The last unlock was 61 s ago against a 60 s window, so this first slide must bring up
        // the keypad.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_key_lockscreen_passcode_timeon", "60")
                .putLong("pref_key_lockscreen_passcode_unlocktime", System.currentTimeMillis() - 61000).commit();
        start();
        slide(1000);
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.keyPad).getVisibility());
        // Keys ignore taps while the keypad is sliding in, so the test waits for the slide to end.
        idle(600); // the keypad's slide-in ends
        View zero = overlay.findViewById(R.id.num0);
        // The position of the 0 key is recorded so the test can check that filling dots leaves the
        // keypad layout in place.
        int zeroLeft = ((View) zero.getParent()).getLeft();
        tap(1, 2);
        idle(20);
        for (int i = 1; i <= 4; i++)
            assertTrue("place " + i + " shown", dot(i).isShown());
        assertEquals(2, filledDots());
        assertEquals("0 stays under 8", zeroLeft, ((View) zero.getParent()).getLeft());
        tap(3);
        assertEquals(3, filledDots());
        assertFalse(lock.isFinishing());
        tap(4);
        // The fourth digit completes the code; the unlock step runs from a posted task, hence the
        // wait.
        idle(800);
        assertTrue(lock.isFinishing());
        // The unlock time was just stored, so this second lock falls within the 60 s window.
        start(); // locked again within the 60 s: the slide opens it without the keypad
        slide(1000);
        assertTrue(lock.isFinishing());
        assertEquals(View.GONE, overlay.findViewById(R.id.keyPad).getVisibility());
    }

    @Test
    public void wrongPasscodeSaysSoAndClearsDeleteRemovesADigit() {
        passcode();
        start();
        slide(1000);
        // A wrong four-digit code shows the wrong-passcode text and clears every dot, but leaves
        // the lock in place.
        tap(5, 6, 7, 8);
        idle(400);
        assertEquals(app.getString(R.string.wrong_passcode), text(R.id.textview_passcode).getText().toString());
        assertEquals(0, filledDots());
        assertFalse(lock.isFinishing());
        tap(1, 2, 9);
        // 1, 2, 9 then delete leaves 1, 2, so tapping 3 and 4 afterwards makes the right code.
        overlay.findViewById(R.id.password_del).performClick();
        assertEquals(2, filledDots());
        tap(3, 4);
        idle(800);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void cancelAndBackHideTheKeypad() {
        passcode();
        start();
        slide(1000);
        overlay.findViewById(R.id.password_cancel).performClick();
        idle(400);
        assertEquals(View.GONE, overlay.findViewById(R.id.keyPad).getVisibility());
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.bottombar).getVisibility());
        slide(1000);
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.keyPad).getVisibility());
        // A back-key press must hide the keypad like cancel does, and must not finish the lock
        // screen.
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(400);
        assertEquals(View.GONE, overlay.findViewById(R.id.keyPad).getVisibility());
        assertFalse(lock.isFinishing());
    }

    @Test
    public void ringingCallClosesLockAndIdleBringsItBack() {
        start();
        TelephonyManager tm = (TelephonyManager) lock.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call finishes the lock screen at once.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "123");
        assertTrue(lock.isFinishing());
        shown.pause().stop().destroy();
        // Destroying the lock during the call must not start it again; only the return to idle
        // does that.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        Intent again = shadowOf(app).getNextStartedActivity();
        assertNotNull(again);
        assertEquals(LockscreenActivity.class.getName(), again.getComponent().getClassName());
        // The restart comes from outside an activity, so it needs FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, again.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(0, callListeners());
    }

    /** Starts the lock screen the way LockerReceiver does on SCREEN_OFF. */
    private void start() {
        Intent shown = new Intent(app, LockscreenActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setup() takes the activity through create, start, resume and visible; the 100 ms idle
        // then runs the work it posted.
        this.shown = Robolectric.buildActivity(LockscreenActivity.class, shown).setup();
        lock = this.shown.get();
        idle(100);
        overlay = null;
        // Of the window manager's views, only the lock overlay contains the bottom bar; calling
        // start() again replaces overlay with the new one.
        for (View v : overlayViews())
            if (v.findViewById(R.id.bottombar) != null)
                overlay = v;
        assertTrue("overlay shown", overlay != null);
    }

    private java.util.List<View> overlayViews() {
        return ((ShadowWindowManagerImpl) shadowOf(lock.getWindowManager())).getViews();
    }

    private void passcode() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_key_lockscreen_passcode_enable", true)
                .putString("pref_key_lockscreen_passcode_content", "1234").commit();
    }

    private void battery(int status, int level) {
        // Scale is always 100 here, so level equals the percent shown.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** Grabs the knob and drags it dx pixels to the right, then lets go. */
    private void slide(int dx) {
        drag(dx, 0);
        letGo();
    }

    /** Grabs the knob and drags it dx pixels to the right and dy down, holding it there. */
    private void drag(int dx, int dy) {
        View knob = overlay.findViewById(R.id.knob);
        // The grab point is the knob's centre, taken from its layout position.
        grabX = knob.getLeft() + knob.getWidth() / 2f;
        grabY = knob.getTop() + knob.getHeight() / 2f;
        // Events go to the bottom bar, which tracks the knob; it receives one down, one move and,
        // later, one up.
        touch(overlay.findViewById(R.id.bottombar), MotionEvent.ACTION_DOWN, grabX, grabY);
        grabX += dx;
        grabY += dy;
        touch(overlay.findViewById(R.id.bottombar), MotionEvent.ACTION_MOVE, grabX, grabY);
        idle(20); // a frame lays the knob out at its new place
    }

    private void letGo() {
        touch(overlay.findViewById(R.id.bottombar), MotionEvent.ACTION_UP, grabX, grabY);
        // 400 ms lets the spring-back, unlock or keypad slide finish before the test checks state.
        idle(400);
    }

    /** The lock screens' call listeners the phone still holds. */
    private int callListeners() {
        // The shadow's private registration map is read by reflection; only CallStateListener
        // entries count, so the phone's other listeners are ignored.
        Map<PhoneStateListener, Integer> listeners = ReflectionHelpers.getField(
                shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)), "phoneStateRegistrations");
        int count = 0;
        for (PhoneStateListener listener : listeners.keySet())
            if (listener instanceof CallStateListener)
                count++;
        return count;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and event time are the same value; the event is recycled once it has been
        // dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tap(int... digits) {
        // Keys are looked up by the name "num" plus the digit, as PasscodeKeypad does;
        // performClick still passes through the keypad's active check.
        for (int d : digits)
            overlay.findViewById(app.getResources().getIdentifier("num" + d, "id", app.getPackageName())).performClick();
    }

    private int filledDots() {
        int filled = 0;
        for (int i = 1; i <= 4; i++)
            if (shadowOf(dot(i).getBackground()).getCreatedFromResId() == R.drawable.lockscreen_passcode_area_dot)
                filled++;
        return filled;
    }

    private View dot(int place) {
        // The four dots are named lock_passcode_a_1 to lock_passcode_a_4.
        return overlay.findViewById(app.getResources().getIdentifier("lock_passcode_a_" + place, "id", app.getPackageName()));
    }

    private TextView text(int id) {
        return (TextView) overlay.findViewById(id);
    }

    /** The text shows now in the pattern (either side of a minute change while checking). */
    private static void assertShowsNow(String pattern, Locale locale, TextView view) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        // Formatting both before and after reading the view lets the check pass across a minute
        // change, for example "9:59" before and "10:00" after.
        String before = format.format(new Date()), shown = view.getText().toString(), after = format.format(new Date());
        assertTrue(shown, shown.equals(before) || shown.equals(after));
    }

    private static void idle(long millis) {
        // idleFor moves the main looper's clock forward by millis and runs each task due within
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
