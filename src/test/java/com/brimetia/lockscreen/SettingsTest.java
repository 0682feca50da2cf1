/*
 * Checks the launcher settings screen and the passcode choice list under Robolectric. Small
 * helpers open activities, find list groups under the main container, and read or tap rows. A row
 * is read as its title, an equals sign and the value its item computes for the activity, so each
 * assertion covers both the label and the state. The tests rely on the launcher writing defaults
 * and starting services when it opens, and on one screen reading back preference writes made by
 * another.
 */
package com.brimetia.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brimetia.iosmodule.IdRes;
import com.brimetia.iosmodule.IosListContainerView;
import com.brimetia.iosmodule.SettingInfo;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings screens, their rows and toggles, and the choice list.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static Activity open(Class activityClass, Intent intent) {
        Activity activity = (Activity) Robolectric.buildActivity(activityClass, intent).setup().get();
        // 250 ms lets posted layout work and the first delayed updates run before any rows are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return activity;
    }

    static Activity openLauncher() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the packaged manifest, as Android would resolve it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            return open(Class.forName(launch.getComponent().getClassName()), launch);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static IosListContainerView group(Activity activity, int index) {
        // Groups are the main container's direct children in display order, so index 0 is the top
        // group.
        return (IosListContainerView) ((ViewGroup) activity.findViewById(IdRes.mainContainer)).getChildAt(index);
    }

    /** The row's title and the value it shows. */
    static String row(Activity activity, int group, int index) {
        ListView list = group(activity, group).getListView();
        // The value is computed on each call, so a row on a screen that stays open reflects later
        // preference writes.
        SettingInfo item = (SettingInfo) list.getAdapter().getItem(index);
        return item.getTitle() + "=" + item.getValue(activity);
    }

    /** Taps a row as a person does. */
    static void tap(Activity activity, int group, int index) {
        ListView list = group(activity, group).getListView();
        // getChildAt counts visible children, so it matches the adapter position only while the
        // list is not scrolled.
        list.performItemClick(list.getChildAt(index), index, index);
        // 350 ms covers the work a row click posts, such as starting the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void launcherWritesDefaultsStartsTheLockAndStatusBarAndShowsThreeGroups() {
        Activity activity = openLauncher();
        assertTrue(activity instanceof MessageSettingActivity);
        // Opening the launcher marks the defaults as written and queues the lock service before
        // the status bar service, which is the order getNextStartedService returns them.
        assertTrue(MessageSettingActivity.getBooleanPref(activity, "pref_key_init_default"));
        assertEquals(LockerScreenService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(StatusbarService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals("Настройки", text(activity.findViewById(IdRes.title)));
        assertEquals(View.VISIBLE, activity.findViewById(IdRes.statusbar).getVisibility());
        assertEquals(3, ((ViewGroup) activity.findViewById(IdRes.mainContainer)).getChildCount());
        assertEquals("Показывать строку состояния=true", row(activity, 0, 0));
        assertEquals("Цвет строки состояния=ff3c637f", row(activity, 0, 2));
        assertEquals("Включить экран блокировки=true", row(activity, 1, 0));
        assertEquals("Код-пароль=Выкл.", row(activity, 2, 0));
        // The lock-screen group lists four rows, and the container's third child is its
        // description text.
        assertEquals(4, group(activity, 1).getListView().getChildCount());
        assertEquals(activity.getString(R.string.pref_custom_lockscreen_desc), text(group(activity, 1).getChildAt(2)));
    }

    @Test
    public void flippingEnableLockscreenStoresItAndStopsOrStartsTheService() {
        Activity activity = openLauncher();
        // Clearing the queue drops the services started at launch, so the next started service
        // comes from the second tap.
        shadowOf(activity.getApplication()).clearStartedServices();
        // The first tap turns the stored flag off and stops the lock service; the second turns it
        // back on and starts the service again.
        tap(activity, 1, 0);
        assertFalse(MessageSettingActivity.getBooleanPref(activity, "pref_key_enable_lockscreen"));
        assertEquals(LockerScreenService.class.getName(),
                shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals("Включить экран блокировки=false", row(activity, 1, 0));
        tap(activity, 1, 0);
        assertTrue(MessageSettingActivity.getBooleanPref(activity, "pref_key_enable_lockscreen"));
        assertEquals(LockerScreenService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void choiceListMarksTheStoredTimeAndStoresTheTappedOne() {
        Activity settings = open(PasscodeSettingActivity.class, null);
        // With nothing stored, the request time shows the immediate choice.
        assertEquals("Запрос код-пароля=Сразу", row(settings, 1, 0));
        tap(settings, 1, 0);
        Activity choice = open(ListChoiceActivity.class, shadowOf(settings).getNextStartedActivity());
        assertEquals("Запрос код-пароля", text(choice.findViewById(IdRes.title)));
        assertEquals("Сразу=true", row(choice, 0, 0));
        assertEquals("Через 1 мин.=false", row(choice, 0, 1));
        // Tapping the second entry stores the string 60 and moves the check mark. Because rows
        // read preferences on demand, it also updates the settings row that is still open.
        tap(choice, 0, 1);
        assertEquals("60", MessageSettingActivity.getStringPref(choice, "pref_key_lockscreen_passcode_timeon"));
        assertEquals("Сразу=false", row(choice, 0, 0));
        assertEquals("Через 1 мин.=true", row(choice, 0, 1));
        assertEquals("Запрос код-пароля=Через 1 мин.", row(settings, 1, 0));
    }
}
