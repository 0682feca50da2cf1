/*
 * Exercises the status bar in two places: inside the launcher settings screen, and as the
 * system-wide bar that StatusbarService exposes through its static controller. Tests push Android
 * broadcasts, telephony listener callbacks and settings writes. They then read icon resource ids,
 * texts and visibilities back from the bar's views. Setup clears static singletons left by earlier
 * tests in the same process and sets a SIM operator before the screen is built. Every step idles
 * the main looper so posted updates land before the assertions.
 */
package com.brimetia.lockscreen;

import static android.app.AlertDialog.*;
import static android.bluetooth.BluetoothAdapter.*;
import static android.os.BatteryManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.*;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.brimetia.iosmodule.CommonSettingInfo;
import com.brimetia.iosmodule.IosListContainerView;
import com.brimetia.iosmodule.hardware.BluetoothMonitor;
import com.brimetia.iosmodule.hardware.WifiReceiver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

/** The status bar: shown/hidden in-app and system-wide, SIM name, colour, and its state rules. */
@RunWith(RobolectricTestRunner.class)
public class StatusBarTest {
    /**
     * Title string ids double as row ids: row compares them with each item's getId.
     */
    private static final int SHOW = R.string.pref_title_show_statusbar, SIM = R.string.pref_title_custom_simcard;
    private android.app.Application app;
    private ActivityController<MessageSettingActivity> shown;
    private MessageSettingActivity screen;
    private View bar;

    @Before
    public void openSettings() {
        // Application statics survive from one Robolectric test to the next. So the service
        // controller, the Wi-Fi receiver's registered flag and listener list, and the Bluetooth
        // monitor singleton are reset here.
        StatusbarService.controller = null;
        ReflectionHelpers.setField(WifiReceiver.getInstance(), "registered", false);
        ((List) ReflectionHelpers.getField(WifiReceiver.getInstance(), "listeners")).clear();
        ReflectionHelpers.setStaticField(BluetoothMonitor.class, "instance", null);
        app = RuntimeEnvironment.getApplication();
        // The operator code is set before the activity is built, so the bar's first read sees it.
        phone().setSimOperator("25099");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        shown = Robolectric.buildActivity(MessageSettingActivity.class, launch).setup();
        screen = shown.get();
        // 300 ms lets the screen's delayed setup finish before the bar is looked up.
        idle(300);
        bar = screen.findViewById(R.id.statusbar);
    }

    @Test
    public void showStatusBarRowHidesAndShowsBothBars() {
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The clock text begins with HH:MM; the trailing pattern allows an AM or PM suffix.
        assertTrue(text(bar, R.id.timer).matches("\\d\\d:\\d\\d.*"));
        ServiceController<StatusbarService> service = startSystemBar();
        View systemBar = StatusbarService.controller.getStatusBarView();
        // While the service runs, the system bar and the in-app bar show at the same time.
        assertTrue(systemBar.isAttachedToWindow());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Turning the row off hides the in-app bar and stops the service; destroying the service
        // then detaches the system bar view from its window.
        row(SHOW, true);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(StatusbarService.class.getName(), stoppedService());
        service.destroy();
        assertFalse(systemBar.isAttachedToWindow());
    }

    @Test
    public void simNameShowsInRowAndSystemBar() {
        startSystemBar();
        simDialog("Beeline Russia", BUTTON_POSITIVE);
        assertEquals("Beeline Russia", ShadowToast.getTextOfLatestToast());
        // The 14-character name is cut to its first 9 characters, with an ellipsis in the row and
        // without one in the system bar.
        assertEquals("Beeline R...", row(SIM, false).getText().toString());
        assertEquals("Beeline R", text(StatusbarService.controller.getStatusBarView(), R.id.operator_name));
    }

    @Test
    public void simDialogCancelKeepsAndResetClearsTheName() {
        simDialog("Beeline", BUTTON_POSITIVE);
        // The neutral button cancels and keeps the stored name; the negative button resets it to
        // an empty string rather than removing the key.
        simDialog("Other", BUTTON_NEUTRAL);
        assertEquals("Beeline", pref("pref_key_simcard_name"));
        simDialog("Other", BUTTON_NEGATIVE);
        assertEquals("", pref("pref_key_simcard_name"));
    }

    @Test
    public void colourDialogSavesColourAndSystemBarTakesIt() {
        startSystemBar();
        row(R.string.pref_title_custom_bk, true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) dialog.findViewById(R.id.RedSeekBar)).setProgress(200);
        assertEquals(app.getString(R.string.pref_flashled_color_custom_dialog_red) + " 200",
                ((TextView) dialog.findViewById(R.id.RedTextView)).getText().toString());
        assertEquals(0xffc85c7f, ((ColorDrawable) dialog.findViewById(R.id.PreviewImageView).getBackground()).getColor());
        // Confirming stores the colour as #AARRGGBB text, recolours the running system bar and
        // shows the same text in the row.
        dialog.getButton(BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals("#ffc85c7f", pref(app.getString(R.string.pref_flashled_color_custom_key)));
        assertEquals(0xffc85c7f, ((ColorDrawable) StatusbarService.controller.getStatusBarView().getBackground()).getColor());
        assertEquals("#ffc85c7f", row(R.string.pref_title_custom_bk, false).getText().toString());
    }

    @Test
    public void batteryShowsLevelChargingFullAndDischarging() {
        // The percentage is level over scale, so 45 of 50 gives 90%. Charging and full statuses
        // each pick their own icon, and 20 of 100 while discharging shows 20% with battery_1.
        battery(45, 50, BATTERY_STATUS_NOT_CHARGING);
        assertEquals("90%", text(bar, R.id.quantity));
        assertEquals(R.drawable.battery_6, icon(R.id.battery));
        battery(50, 100, BATTERY_STATUS_CHARGING);
        assertEquals("50%", text(bar, R.id.quantity));
        assertEquals(R.drawable.battery_chargin, icon(R.id.battery));
        battery(100, 100, BATTERY_STATUS_FULL);
        assertEquals(R.drawable.battery_charginfinished, icon(R.id.battery));
        battery(20, 100, BATTERY_STATUS_DISCHARGING);
        assertEquals("20%", text(bar, R.id.quantity));
        assertEquals(R.drawable.battery_1, icon(R.id.battery));
    }

    @Test
    public void wifiLevelShowsOnlyWhileConnected() {
        rssi(-50);
        // An RSSI that arrives while Wi-Fi is not connected does not set the level icon.
        assertNotEquals(R.drawable.stat_sys_wifi_signal_3, icon(R.id.wifi_stat));
        connectivity(ConnectivityManager.TYPE_WIFI, true);
        assertEquals(View.VISIBLE, shown(R.id.wifi_stat));
        // On connecting, the icon starts at level 0 rather than keeping the earlier RSSI, and the
        // next RSSI raises it.
        assertEquals(R.drawable.stat_sys_wifi_signal_0, icon(R.id.wifi_stat));
        rssi(-50);
        assertEquals(R.drawable.stat_sys_wifi_signal_3, icon(R.id.wifi_stat));
        // A mobile disconnect leaves the Wi-Fi icon showing; only a Wi-Fi disconnect hides it.
        connectivity(ConnectivityManager.TYPE_MOBILE, false);
        assertEquals(View.VISIBLE, shown(R.id.wifi_stat));
        connectivity(ConnectivityManager.TYPE_WIFI, false);
        assertEquals(View.GONE, shown(R.id.wifi_stat));
        // Taking the screen down removes the bar from the Wi-Fi receiver's listeners.
        shown.pause().stop().destroy();
        assertFalse(((List) ReflectionHelpers.getField(WifiReceiver.getInstance(), "listeners")).contains(bar));
    }

    /** Android keeps a receiver with the context that registered it and refuses it to any other. */
    private static class OwnReceivers extends ContextWrapper {
        /**
         * The receivers registered through this wrapper; unregistering succeeds only for one in
         * this list.
         */
        private final List<BroadcastReceiver> receivers = new ArrayList<>();

        OwnReceivers(Context base) {
            super(base);
        }

        @Override
        public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
            receivers.add(receiver);
            // Registration is only recorded, and nothing is ever delivered through this wrapper.
            return null;
        }

        @Override
        public void unregisterReceiver(BroadcastReceiver receiver) {
            if (!receivers.remove(receiver))
                throw new IllegalArgumentException("Receiver not registered: " + receiver);
        }
    }

    @Test
    public void wifiReceiverUnregistersFromTheContextThatRegisteredIt() {
        // Clears the registration made during setup, so the singleton starts unregistered.
        WifiReceiver.getInstance().unregister();
        OwnReceivers first = new OwnReceivers(app), second = new OwnReceivers(app);
        WifiReceiver.getInstance().register(first);
        WifiReceiver.getInstance().register(second);
        // After two registrations, a single unregister must reach the first context, which would
        // throw for a receiver it never saw; the empty list shows the receiver was removed there.
        WifiReceiver.getInstance().unregister();
        assertTrue(first.receivers.isEmpty());
    }

    @Test
    public void airplaneModeHidesOperatorAndShowsFlightIcon() {
        airplane(1);
        assertEquals(View.GONE, shown(R.id.operator_name));
        assertEquals(R.drawable.flymode, icon(R.id.signal_strength));
        // A signal update during airplane mode leaves the flight icon in place.
        signal(new CellSignalStrengthCdma(), new CellSignalStrengthGsm(-93, 0, Integer.MAX_VALUE));
        assertEquals(R.drawable.flymode, icon(R.id.signal_strength));
        airplane(0);
        assertEquals(View.VISIBLE, shown(R.id.operator_name));
    }

    @Test
    public void clockFollowsThe24HourSetting() {
        assertClock(true);
        assertClock(false);
    }

    @Test
    public void bluetoothIconFollowsAdapterAndConnectionState() {
        // Adapter on shows the icon, connection state then picks the connected or disconnected
        // drawable, and adapter off hides the icon.
        send(new Intent(ACTION_STATE_CHANGED).putExtra(EXTRA_STATE, STATE_ON));
        assertEquals(View.VISIBLE, shown(R.id.bluetooth_stat));
        send(new Intent(ACTION_CONNECTION_STATE_CHANGED).putExtra(EXTRA_CONNECTION_STATE, STATE_CONNECTED));
        assertEquals(R.drawable.bluetooth_connected, icon(R.id.bluetooth_stat));
        send(new Intent(ACTION_CONNECTION_STATE_CHANGED).putExtra(EXTRA_CONNECTION_STATE, STATE_DISCONNECTED));
        assertEquals(R.drawable.bluetooth_wt_deconnected, icon(R.id.bluetooth_stat));
        send(new Intent(ACTION_STATE_CHANGED).putExtra(EXTRA_STATE, STATE_OFF));
        assertEquals(View.GONE, shown(R.id.bluetooth_stat));
    }

    @Test
    public void signalLevelAndDataTypeIcons() {
        // Each reading maps to its own level icon; these two pin the result for one GSM value and
        // one CDMA value.
        signal(new CellSignalStrengthCdma(), new CellSignalStrengthGsm(-93, 0, Integer.MAX_VALUE));
        assertEquals(R.drawable.stat_sys_signal_3, icon(R.id.signal_strength));
        signal(new CellSignalStrengthCdma(-80, -140, -120, -160, -1), new CellSignalStrengthGsm());
        assertEquals(R.drawable.stat_sys_signal_1, icon(R.id.signal_strength));
        // The UMTS data-type icon is drawn in the same view as the Wi-Fi icon.
        phone().getListener().onDataConnectionStateChanged(TelephonyManager.DATA_CONNECTED, TelephonyManager.NETWORK_TYPE_UMTS);
        idle(10);
        assertEquals(R.drawable.stat_sys_data_fully_connected_3g, icon(R.id.wifi_stat));
    }

    @Test
    public void missingSimShowsNoSimThenOperatorCodeShowsItsName() {
        // With no SIM, the operator text is the no-SIM string and the signal icon is hidden; the
        // airplane broadcast makes the bar refresh.
        phone().setSimState(TelephonyManager.SIM_STATE_ABSENT);
        airplane(0);
        assertEquals(app.getString(R.string.no_sim_card), text(bar, R.id.operator_name));
        assertEquals(View.GONE, shown(R.id.signal_strength));
        phone().setSimState(TelephonyManager.SIM_STATE_READY);
        phone().setSimOperator("46001");
        // A ready SIM and an operator code are only noticed on the bar's next recheck, so six
        // seconds of idling pass before the name appears.
        idle(6000);
        assertEquals(app.getString(R.string.operator_ch_unicom), text(bar, R.id.operator_name));
        assertEquals(View.VISIBLE, shown(R.id.signal_strength));
        // A paused screen stops its rechecks; resuming checks again.
        phone().setSimState(TelephonyManager.SIM_STATE_ABSENT);
        airplane(0);
        shown.pause();
        phone().setSimState(TelephonyManager.SIM_STATE_READY);
        idle(6000);
        // While paused, no recheck runs, so the no-SIM text stays even though the SIM is ready.
        assertEquals(app.getString(R.string.no_sim_card), text(bar, R.id.operator_name));
        shown.resume();
        idle(10);
        assertEquals(app.getString(R.string.operator_ch_unicom), text(bar, R.id.operator_name));
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(View bar, int id) {
        return ((TextView) bar.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return bar.findViewById(id).getVisibility();
    }

    private String stoppedService() {
        return shadowOf(app).getNextStoppedService().getComponent().getClassName();
    }

    private int icon(int id) {
        ImageView view = bar.findViewById(id);
        // Returns the resource id the drawable was created from, read through its shadow, or 0
        // when the view has no drawable, so tests can compare against R.drawable ids.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private String pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(app).getString(key, null);
    }

    /** The value shown by the row titled title; when tap is set, the row is tapped first. */
    private TextView row(int title, boolean tap) {
        ViewGroup groups = screen.findViewById(R.id.mainContainer);
        for (int g = 0; g < groups.getChildCount(); g++) {
            ListView list = ((IosListContainerView) groups.getChildAt(g)).getListView();
            for (int i = 0; i < list.getCount(); i++) {
                // Rows are matched by their title resource id, not by their text.
                if (((CommonSettingInfo) list.getItemAtPosition(i)).getId() != title)
                    continue;
                if (tap)
                    list.performItemClick(list.getChildAt(i), i, i);
                idle(300);
                // Returns the row's footer, the view that shows its value, after the click's
                // posted work has run.
                return list.getChildAt(i).findViewById(R.id.text_footer);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Flips "show status bar" off and on, and builds StatusbarService from the intent the app started. */
    private ServiceController<StatusbarService> startSystemBar() {
        // The row starts out on, so the first tap turns it off and stops the service, and the
        // second tap turns it back on and starts it.
        row(SHOW, true);
        assertEquals(StatusbarService.class.getName(), stoppedService());
        row(SHOW, true);
        Intent intent;
        // Services queued earlier, such as the lock service started at launch, are skipped until
        // the status bar service's intent turns up.
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (!intent.getComponent().getClassName().equals(StatusbarService.class.getName()));
        // The test then reads the system bar from StatusbarService.controller.
        ServiceController<StatusbarService> service = Robolectric.buildService(StatusbarService.class, intent).create().startCommand(0, 1);
        idle(10);
        return service;
    }

    /** Opens the SIM name dialog from its row, types name and presses button. */
    private void simDialog(String name, int button) {
        row(SIM, true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(button).performClick();
        idle(10);
        // Each of the three buttons closes the dialog.
        assertFalse(dialog.isShowing());
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        idle(10);
    }

    private void battery(int level, int scale, int status) {
        // Sticky, so a receiver registered later still gets the latest battery state.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_LEVEL, level)
                .putExtra(EXTRA_SCALE, scale).putExtra(EXTRA_STATUS, status));
        idle(10);
    }

    private void rssi(int dbm) {
        send(new Intent(WifiManager.RSSI_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_RSSI, dbm));
    }

    private void connectivity(int type, boolean connected) {
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED, type, 0, true, connected)));
    }

    /** Android keeps airplane mode in Global and answers System reads of it from there; Robolectric does not. */
    private void airplane(int on) {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, on);
        Settings.System.putInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, on);
        send(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", on == 1));
    }

    private void signal(CellSignalStrengthCdma cdma, CellSignalStrengthGsm gsm) {
        // Only the CDMA and GSM parts vary; the other technologies get default readings.
        phone().setSignalStrength(new SignalStrength(cdma, gsm, new CellSignalStrengthWcdma(),
                new CellSignalStrengthTdscdma(), new CellSignalStrengthLte(), new CellSignalStrengthNr()));
        idle(10);
    }

    /** Sets the 24 h switch, lets a minute tick arrive and checks the clock (again if the minute turned meanwhile). */
    private void assertClock(boolean h24) {
        String expected, shown;
        // If the minute turns between computing the expected time and reading the bar, the loop
        // runs again, so a minute boundary cannot fail the test.
        do {
            expected = clockNow(h24);
            app.getSharedPreferences("home_settings", 0).edit().putBoolean("statusbar_24h_switch", h24).commit();
            // The tick makes the bar reread the switch from the home_settings file and redraw the
            // clock.
            send(new Intent(Intent.ACTION_TIME_TICK));
            shown = text(bar, R.id.timer);
        } while (!expected.equals(clockNow(h24)));
        assertEquals(expected, shown);
    }

    private String clockNow(boolean h24) {
        Calendar now = Calendar.getInstance();
        // Calendar.HOUR runs from 0 to 11, and (h + 11) % 12 + 1 maps 0 to 12 and leaves 1 to 11
        // unchanged. For example, 0 gives 11 % 12 + 1 = 12 and 5 gives 16 % 12 + 1 = 5.
        int hour = h24 ? now.get(Calendar.HOUR_OF_DAY) : (now.get(Calendar.HOUR) + 11) % 12 + 1;
        return String.format("%02d:%02d", hour, now.get(Calendar.MINUTE))
                + (h24 ? "" : " " + app.getString(now.get(Calendar.AM_PM) == Calendar.AM ? R.string.am : R.string.pm));
    }

    private ShadowTelephonyManager phone() {
        // The shadow sets the SIM state, operator and signal, and exposes the phone-state listener
        // the bar registered.
        return shadowOf(app.getSystemService(TelephonyManager.class));
    }
}
