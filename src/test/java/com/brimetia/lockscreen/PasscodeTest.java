/*
 * Walks the passcode screens end to end under Robolectric: the launcher's settings screen, the
 * passcode settings it opens, and the keypad activity that sets, verifies, turns off or changes
 * the code. State passes through the default shared preferences, whose enable flag, stored code
 * and last-error time the tests seed and read back. Helpers tap rows by title, press keypad
 * buttons by resource name and hand a child activity's result back to its parent. They idle the
 * main looper after each step so that delayed keypad steps and panel slides finish. When the
 * passcode is on, the settings screen first starts the keypad for a result.
 */
package com.brimetia.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brimetia.iosmodule.CommonSettingInfo;
import com.brimetia.iosmodule.IosListContainerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Passcode screens: settings gate, set, turn off, change, and the keypad's entry rules. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {
    /**
     * The keypad's mismatch text, checked in the first and in the second description view
     * depending on when the mismatch is found.
     */
    private static final String NO_MATCH = "Код-пароли не совпали. Попробуйте ещё раз.";
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Each test gets a fresh application, so it starts with no passcode unless it calls
        // passcodeOn.
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    // Opened from the launcher's passcode row, the settings ask for the code; the right one keeps them open.
    @Test
    public void settingsAskForPasscodeAndRightCodeKeepsThemOpen() {
        passcodeOn();
        Activity settings = openSettings();
        ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        Intent request = started.intent;
        // Pins the request code and the actioncode extra that the settings screen sends when it
        // asks for the code.
        assertEquals(100, started.requestCode);
        assertEquals(InputPasswordActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(0, request.getIntExtra("actioncode", -1));
        Activity input = open(request);
        type(input, "1234");
        assertTrue(input.isFinishing());
        // The keypad finishes on its own, but settings only sees its result once it is handed over
        // here.
        returnResult(settings, request, input);
        assertFalse(settings.isFinishing());
        // Once unlocked with the passcode on, the row offers to turn the code off, and the
        // request-time row exists (row throws if it is absent).
        assertEquals("Выключить код-пароль", row(settings, "Код-пароль", false).getSummary());
        row(settings, "Запрос код-пароля", false);
    }

    // Cancel closes the input, then the settings.
    @Test
    public void cancelClosesInputThenSettings() {
        passcodeOn();
        Activity settings = openSettings();
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        Activity input = open(request);
        // The right-hand keypad button acts as cancel on this screen.
        input.findViewById(R.id.buttonRight).performClick();
        assertTrue(input.isFinishing());
        returnResult(settings, request, input);
        assertTrue(settings.isFinishing());
    }

    // The 4th wrong code stores the lock-out time, says "try later" and closes input and settings.
    @Test
    public void fourthWrongCodeLocksOutAndClosesSettings() {
        passcodeOn();
        Activity settings = openSettings();
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        Activity input = open(request);
        // Three wrong codes leave the keypad open and the last-error time at its default of 0.
        for (int i = 0; i < 3; i++)
            type(input, "0000");
        assertFalse(input.isFinishing());
        assertEquals(0L, prefs.getLong("pref_key_lockscreen_passcode_lasterror", 0));
        type(input, "0000");
        assertTrue(input.isFinishing());
        // The fourth stores a positive timestamp and finishes the keypad, and settings closes once
        // it receives that result.
        assertTrue(prefs.getLong("pref_key_lockscreen_passcode_lasterror", 0) > 0);
        assertEquals("Попробуйте позже", ShadowToast.getTextOfLatestToast());
        returnResult(settings, request, input);
        assertTrue(settings.isFinishing());
    }

    // With no passcode, 1234 twice stores and enables it.
    @Test
    public void turnOnStoresMatchingPasscode() {
        Activity settings = openSettings();
        // With no passcode set, settings open without starting the keypad.
        assertNull(shadowOf(settings).peekNextStartedActivity());
        Activity turnOn = tapRow(settings, "Код-пароль");
        assertEquals("Задать код-пароль", text(turnOn, R.id.title));
        type(turnOn, "1234");
        // After the first four digits the second title asks for a repeat; both halves must match
        // before anything is stored.
        assertEquals("Повторите код-пароль", text(turnOn, R.id.passcode_title2));
        type(turnOn, "1234");
        assertTrue(turnOn.isFinishing());
        assertTrue(prefs.getBoolean("pref_key_lockscreen_passcode_enable", false));
        assertEquals("1234", prefs.getString("pref_key_lockscreen_passcode_content", null));
    }

    // A mismatch says so, stores nothing and starts over from the first half.
    @Test
    public void mismatchSaysSoAndStartsOver() {
        Activity turnOn = tapRow(openSettings(), "Код-пароль");
        type(turnOn, "1234");
        type(turnOn, "5678");
        assertEquals(NO_MATCH, text(turnOn, R.id.desp1));
        assertFalse(turnOn.isFinishing());
        // On a mismatch neither the code nor the enable flag is written.
        assertFalse(prefs.contains("pref_key_lockscreen_passcode_content"));
        assertFalse(prefs.getBoolean("pref_key_lockscreen_passcode_enable", false));
        // The next pair starts again from the first half and is stored when it matches.
        type(turnOn, "4321");
        type(turnOn, "4321");
        assertTrue(turnOn.isFinishing());
        assertEquals("4321", prefs.getString("pref_key_lockscreen_passcode_content", null));
    }

    // With the passcode on, the right code turns it off.
    @Test
    public void turnOffWithRightCode() {
        passcodeOn();
        // Settings must be unlocked first, because with the passcode on they start the keypad
        // before any row can be used.
        Activity turnOff = tapRow(unlockedSettings(), "Код-пароль");
        type(turnOff, "1234");
        assertTrue(turnOff.isFinishing());
        assertFalse(prefs.getBoolean("pref_key_lockscreen_passcode_enable", true));
    }

    // Old code, then a new one twice, stores the new one.
    @Test
    public void changePasscodeTakesOldThenNewTwice() {
        passcodeOn();
        Activity change = tapRow(unlockedSettings(), "Изменить код-пароль");
        // The same title view is reused: it asks for the old code, then for the new one once the
        // old code checks out.
        assertEquals("Введите старый код-пароль", text(change, R.id.passcode_title1));
        type(change, "1234");
        assertEquals("Введите новый код-пароль", text(change, R.id.passcode_title1));
        type(change, "5678");
        type(change, "5678");
        assertTrue(change.isFinishing());
        assertEquals("5678", prefs.getString("pref_key_lockscreen_passcode_content", null));
        assertTrue(prefs.getBoolean("pref_key_lockscreen_passcode_enable", false));
    }

    // With the passcode off, "change passcode" toasts and closes.
    @Test
    public void changePasscodeWhenOffToastsAndCloses() {
        Activity change = tapRow(openSettings(), "Изменить код-пароль");
        assertEquals("Please turn on passcode first!", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
    }

    // Verify flows: after a wrong first try the next attempt is read from positions 4-7.
    @Test
    public void attemptAfterWrongTryIsReadFromSecondHalf() {
        passcodeOn();
        Activity settings = openSettings();
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        Activity input = open(request);
        // A wrong first try shows the error and leaves the next four digits to be read as a fresh
        // attempt.
        type(input, "0000");
        assertEquals("Неверный код-пароль", text(input, R.id.desp2));
        type(input, "1234");
        assertTrue(input.isFinishing());
        // Result extra 1 is what the settings screen receives after a correct verify.
        assertEquals(1, shadowOf(input).getResultIntent().getIntExtra("result", 0));
    }

    // A delete after the 8th digit, before the step runs, gives "did not match" and stores nothing.
    @Test
    public void deleteDuringDelayGivesDidNotMatch() {
        Activity turnOn = tapRow(openSettings(), "Код-пароль");
        // The first half is typed and waited out; the second half is tapped without idling, so the
        // delete lands before the delayed compare runs.
        type(turnOn, "1234");
        for (char c : "1234".toCharArray())
            key(turnOn, "num" + c);
        key(turnOn, "password_del");
        // Idling past the step lets the compare run on what remains, which reports a mismatch and
        // stores nothing.
        idle(1000);
        assertEquals(NO_MATCH, text(turnOn, R.id.desp2));
        assertFalse(turnOn.isFinishing());
        assertFalse(prefs.contains("pref_key_lockscreen_passcode_content"));
    }

    // Delete never goes below the current segment's start: not below 0, nor into the first half.
    @Test
    public void deleteStopsAtSegmentStart() {
        Activity turnOn = tapRow(openSettings(), "Код-пароль");
        // Trace: one digit and three deletes leave the position at 0, not below it; 1234 fills the
        // first half; three deletes then remove nothing from the second half, which is still
        // empty; the second 1234 matches and is stored.
        key(turnOn, "num9");
        for (int i = 0; i < 3; i++)
            key(turnOn, "password_del");
        type(turnOn, "1234");
        for (int i = 0; i < 3; i++)
            key(turnOn, "password_del");
        type(turnOn, "1234");
        assertTrue(turnOn.isFinishing());
        assertEquals("1234", prefs.getString("pref_key_lockscreen_passcode_content", null));
    }

    private void passcodeOn() {
        // Seeds an enabled passcode of 1234, the code the verify tests type.
        prefs.edit().putBoolean("pref_key_lockscreen_passcode_enable", true)
                .putString("pref_key_lockscreen_passcode_content", "1234").commit();
    }

    /** Launcher activity, then a tap on its passcode row: the passcode settings screen. */
    private static Activity openSettings() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Opens the launch activity resolved from the manifest and waits for its rows to appear
        // before looking them up.
        Activity main = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        idle(300);
        row(main, "Код-пароль", true);
        // The tap records the intent for the passcode settings, which is then built into a live
        // activity.
        return open(shadowOf(main).getNextStartedActivity());
    }

    /** Settings opened and passed with the right code, the result fed back. */
    private static Activity unlockedSettings() {
        Activity settings = openSettings();
        // Passing the keypad with the stored code and handing back its result leaves settings open
        // and unlocked.
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        Activity input = open(request);
        type(input, "1234");
        returnResult(settings, request, input);
        return settings;
    }

    private static void returnResult(Activity parent, Intent request, Activity child) {
        // Robolectric does not route a finished child's result to a separately built parent, so
        // the recorded result code and intent are handed over here; the idle lets the parent act
        // on them, including finishing itself.
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle(50);
    }

    /** Taps the row with this title and opens the activity it starts. */
    private static Activity tapRow(Activity settings, String title) {
        row(settings, title, true);
        return open(shadowOf(settings).getNextStartedActivity());
    }

    /** The row with this title in the screen's groups, tapped if asked. */
    private static CommonSettingInfo row(Activity screen, String title, boolean tap) {
        // Rows live in one list container per group inside mainContainer; the groups are searched
        // in order and the first title match wins.
        ViewGroup main = screen.findViewById(R.id.mainContainer);
        for (int g = 0; g < main.getChildCount(); g++) {
            ListView list = ((IosListContainerView) main.getChildAt(g)).getListView();
            for (int i = 0; i < list.getCount(); i++) {
                CommonSettingInfo item = (CommonSettingInfo) list.getItemAtPosition(i);
                if (title.equals(item.getTitle())) {
                    if (tap)
                        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                    idle(50);
                    return item;
                }
            }
        }
        // A missing title fails the test instead of returning null.
        throw new AssertionError("no row " + title);
    }

    private static Activity open(Intent intent) {
        assertNotNull(intent);
        try {
            // The class is loaded by the name in the intent's component, so any started activity
            // can be built; setup runs it through resume.
            Class<?> c = Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c.asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the digits, then waits out the 300 ms step and the panel slide. */
    private static void type(Activity input, String digits) {
        for (char c : digits.toCharArray())
            key(input, "num" + c);
        idle(800);
    }

    private static void key(Activity input, String idName) {
        // Keys are looked up by resource name, so num0 to num9 and password_del resolve to their
        // view ids at run time.
        int id = input.getResources().getIdentifier(idName, "id", input.getPackageName());
        input.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
