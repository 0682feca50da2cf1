/*
 * Collects device status and passes it to the bound listeners. Broadcasts cover the minute tick,
 * airplane mode, battery and Wi-Fi RSSI, and PhoneSignalListener delivers telephony signal and
 * data-state changes. Each listener setter pushes the current state at once, so callers should
 * bind the listeners and then call register. unregister stops the broadcasts, telephony listening
 * and any pending SIM retry. The Handler is created in the constructor, so it posts to the
 * constructing thread's looper. signalListener is package-visible because PhoneSignalListener
 * reads it on every callback.
 */
package com.brimetia.iosmodule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StatusBarMonitor extends BroadcastReceiver {
    private Handler handler;
    /**
     * Makes register and unregister idempotent, so repeated calls neither double-register nor
     * unregister a receiver that is not registered.
     */
    private boolean registered;
    private ClockListener clockListener;
    private BatteryListener batteryListener;
    private AirplaneListener airplaneListener;
    private WifiSignalListener wifiListener;
    SignalListener signalListener;
    private Context context;
    private PhoneSignalListener phoneListener;
    private Date currentTime;
    private SharedPreferences prefs;
    /**
     * One reused formatter and Date. updateClock resets the pattern on every call, so the
     * constructor's pattern never reaches a listener.
     */
    private SimpleDateFormat timeFormat;
    private SimStateChecker simChecker;

    public StatusBarMonitor(Context context) {
        this.context = context;
        // The 24-hour flag comes from this private "home_settings" file, not from the default
        // preferences used elsewhere.
        prefs = context.getSharedPreferences("home_settings", Context.MODE_PRIVATE);
        phoneListener = new PhoneSignalListener(this);
        timeFormat = new SimpleDateFormat("hh:mm");
        currentTime = new Date();
        handler = new Handler();
        simChecker = new SimStateChecker(this);
    }

    /**
     * A null intent means no broadcast is at hand. Registering a null receiver for
     * ACTION_BATTERY_CHANGED returns the last sticky battery intent, so a new listener gets the
     * current state immediately.
     */
    private void handleBatteryIntent(Intent intent) {
        if (batteryListener == null)
            return;
        if (intent == null) {
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            intent = context.registerReceiver(null, ifilter);
        }
        if (intent != null) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level >= 0 && scale > 0) {
                // Converts to a percentage. For example, level 150 with scale 200 gives 75.
                level = level * 100 / scale;
                batteryListener.setBatteryLevel(level);
            }
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                batteryListener.onCharging();
            } else if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_DISCHARGING) {
                // If level or scale is missing, level stays at its raw extra value, possibly −1,
                // and is still passed here.
                batteryListener.onDischarging(level);
            } else if (status == BatteryManager.BATTERY_STATUS_FULL) {
                batteryListener.onFullyCharged();
            }
        }
    }

    /**
     * Converts RSSI to a level from 0 to 3 with calculateSignalLevel. The unboxed value comes from
     * the broadcast. A null argument makes it read the current connection's RSSI instead.
     */
    private void handleWifiRssi(Integer wifiRssi) {
        if (wifiListener == null)
            return;
        int wifiLevel;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiRssi != null) {
            wifiLevel = WifiManager.calculateSignalLevel(wifiRssi, 4);
        } else {
            wifiLevel = wifiManager.getConnectionInfo().getRssi();
            wifiLevel = WifiManager.calculateSignalLevel(wifiLevel, 4);
        }
        wifiListener.setWifiLevel(wifiLevel);

    }

    /**
     * For example, 14:05 is shown as "14:05" with the 24-hour flag set. Without it, the text is
     * "02:05 PM", and then the first AM or PM marker is replaced by the app's localized string.
     */
    private void updateClock() {
        String timeString;
        if (clockListener == null)
            return;
        if (prefs.getBoolean("statusbar_24h_switch", false)) {
            timeFormat.applyPattern("HH:mm");
        } else {
            timeFormat.applyPattern("hh:mm a");
        }
        currentTime.setTime(System.currentTimeMillis());
        timeString = timeFormat.format(currentTime);
        timeString = timeString.replaceFirst("AM", context.getString(ResourceIds.am)).
                replaceFirst("PM", context.getString(ResourceIds.pm));
        clockListener.setClockText(timeString);
    }


    /**
     * Airplane mode counts as on only when the system setting equals 1, and a missing setting
     * counts as off.
     */
    private void updateAirplaneMode() {
        if (airplaneListener == null)
            return;
        final boolean enabled = Settings.System.getInt(context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) == 1;
        airplaneListener.setAirplaneMode(enabled);
        // A SIM check after leaving airplane mode lets the operator shown by the bar update.
        if (!enabled) {
            checkSimState();
        }
    }

    private void scheduleSimCheck() {
        // Retries after 6000 ms. Each failed check schedules exactly one more, replacing any retry
        // still pending, so retries continue until the SIM is readable, signalListener is null or
        // unregister cancels them.
        handler.removeCallbacks(simChecker);
        handler.postDelayed(simChecker, 6000);
    }

    /**
     * Absent or unknown SIM states report hasSim false and keep retrying. Other states, including
     * locked ones, count as a SIM being present.
     */
    final void checkSimState() {
        if (signalListener != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int simState = tm.getSimState();
            if (TelephonyManager.SIM_STATE_ABSENT == simState || TelephonyManager.SIM_STATE_UNKNOWN == simState) {
                signalListener.setSimOperator(false, 0);
                scheduleSimCheck();
            } else {
                int operatorCode = 0;
                try {
                    // The operator string is MCC+MNC digits, e.g. "310260" becomes 310260. An
                    // empty or non-numeric value keeps operatorCode at 0 but still reports hasSim
                    // true.
                    operatorCode = Integer.parseInt(tm.getSimOperator());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    scheduleSimCheck();
                }
                signalListener.setSimOperator(true, operatorCode);
            }
        }
    }

    /**
     * Also starts telephony listening for signal strength and data connection state, so
     * PhoneSignalListener begins calling the signal listener.
     */
    public void register() {
        if (!registered) {
            registered = true;
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(phoneListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
            context.registerReceiver(this, filter);
        }
    }

    /**
     * Pushes the current airplane state right away, and a SIM check too if airplane mode is off.
     */
    public void setAirplaneListener(AirplaneListener airplaneListener) {
        this.airplaneListener = airplaneListener;
        updateAirplaneMode();
    }

    public void setBatteryListener(BatteryListener batteryListener) {
        this.batteryListener = batteryListener;
        handleBatteryIntent(null);
    }

    /**
     * A null listener stops SIM checks. A retry that is already pending runs once more and then
     * finds no listener.
     */
    public void setSignalListener(SignalListener signalListener) {
        this.signalListener = signalListener;
        if (signalListener != null) {
            checkSimState();
        }
    }

    /**
     * Order matters: the clock, battery and airplane state go out first. The Wi-Fi setter pushes
     * nothing, so the Wi-Fi level waits for the next RSSI broadcast. The SIM check comes last.
     */
    public void bindStatusBar(StatusBarListener listener) {
        setClockListener(listener);
        setBatteryListener(listener);
        setAirplaneListener(listener);
        setWifiListener(listener);
        setSignalListener(listener);
    }

    public void setClockListener(ClockListener clockListener) {
        this.clockListener = clockListener;
        updateClock();
    }

    public void setWifiListener(WifiSignalListener wifiListener) {
        this.wifiListener = wifiListener;
    }

    public void unregister() {
        if (registered) {
            registered = false;
            context.unregisterReceiver(this);
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            // Cancels a SIM retry that could otherwise fire after the screen has paused.
            handler.removeCallbacks(simChecker);
        }
    }


    /**
     * Runs for each broadcast that register asked for, and dispatches on the action string.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_TIME_TICK)) {
            if (clockListener != null)
                updateClock();
        } else if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            if (batteryListener != null) {
                handleBatteryIntent(intent);
            }
        } else if (action.equals(Intent.ACTION_BATTERY_LOW)) {
            if (batteryListener != null) {
                batteryListener.onBatteryLow();
            }
        } else if (action.equals(Intent.ACTION_BATTERY_OKAY)) {
            if (batteryListener != null) {
                batteryListener.onBatteryOkay();
            }
        } else if (action.equals(Intent.ACTION_AIRPLANE_MODE_CHANGED)) {
            updateAirplaneMode();
        } else if (action.equals(WifiManager.RSSI_CHANGED_ACTION)) {
            // The RSSI extra is read with a default of 0, so handleWifiRssi always gets a value
            // here and never queries WifiManager.
            handleWifiRssi(intent.getIntExtra("newRssi", 0));
        }
    }
}
