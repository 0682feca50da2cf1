/*
 * Custom status bar view. It implements every status callback, and each callback posts a small
 * updater Runnable to the view's queue. Icon changes therefore run on the UI thread in the order
 * the events arrived. The updaters read this class's icon id arrays and flags. Subclasses such as
 * IosStatusbarOnApp replace those ids after construction. A touch handler tracks a mostly vertical
 * downward drag across the bar.
 */
package com.brimetia.iosmodule;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.brimetia.iosmodule.hardware.BluetoothListener;
import com.brimetia.iosmodule.hardware.WifiListener;

import java.lang.reflect.Method;

public class StatusBar extends RelativeLayout implements StatusBarListener, BluetoothListener, WifiListener {

    protected int flymodeIcon = DrawableRes.flymode_wt;
    /**
     * When set, SignalIconUpdater skips all level changes.
     */
    boolean signalHidden = false;
    boolean mobileHidden = false;
    protected int chargingIcon = DrawableRes.battery_wt_chargin;
    protected int chargedIcon = DrawableRes.battery_wt_charginfinished;
    /**
     * Indexed by signal level 0–4, which is the range PhoneSignalListener produces.
     */
    protected final int[] signalIcons = {
            DrawableRes.stat_sys_signal_wt_0,
            DrawableRes.stat_sys_signal_wt_1,
            DrawableRes.stat_sys_signal_wt_2,
            DrawableRes.stat_sys_signal_wt_3,
            DrawableRes.stat_sys_signal_wt_4,
    };
    protected final int[] batteryIcons = {
            DrawableRes.battery_wt_0,
            DrawableRes.battery_wt_1,
            DrawableRes.battery_wt_2,
            DrawableRes.battery_wt_3,
            DrawableRes.battery_wt_4,
            DrawableRes.battery_wt_5,
            DrawableRes.battery_wt_6,
    };
    /**
     * Four entries, matching the 0–3 range of WifiManager.calculateSignalLevel with four levels,
     * which StatusBarMonitor uses.
     */
    protected final int[] wifiIcons = {
            DrawableRes.stat_sys_wifi_signal_wt_0,
            DrawableRes.stat_sys_wifi_signal_wt_1,
            DrawableRes.stat_sys_wifi_signal_wt_2,
            DrawableRes.stat_sys_wifi_signal_wt_3,
    };
    protected final int[] dataIcons = {
            DrawableRes.stat_sys_data_connected_1x,
            DrawableRes.stat_sys_data_connected_e,
            DrawableRes.stat_sys_data_connected_g,
            DrawableRes.stat_sys_data_connected_3g,
            DrawableRes.stat_sys_data_connected_h,
    };
    /**
     * Touch-down point of the current gesture, read by later move and up events.
     */
    int touchStartX = 0;
    int touchStartY = 0;
    /**
     * True while the current gesture can still count as a downward swipe.
     */
    boolean swipeActive = false;
    protected int defaultColor;

    public StatusBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Translucent black until reset applies the stored colour or a subclass sets its own
        // background.
        setBackgroundColor(Color.argb(128, 0, 0, 0));

        defaultColor = Color.WHITE;

        collapse();
    }

    /**
     * Uses reflection on the "statusbar" system service to close the system notification shade.
     * Any failure, such as a missing class or method or a refused call, is caught and printed, so
     * the constructor still completes.
     */
    public void collapse() {
        try {
            Object statusBarService = getContext().getSystemService("statusbar");
            Class statusBarManager = Class.forName("android.app.StatusBarManager");
            Method collapse = statusBarManager.getMethod("collapse");
            collapse.setAccessible(true);
            collapse.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Called when a downward swipe over the bar is completed; does nothing.
    private void onSwipeDown() {
    }

    final String getSimcardName() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        return prefs.getString("pref_key_simcard_name", "");
    }

    /**
     * Reads a colour string, such as "#FF0000", from default preferences. If none is stored, it
     * falls back to opaque (65, 92, 127). A non-empty string that Color.parseColor cannot read
     * throws IllegalArgumentException, and neither this method nor reset catches it.
     */
    private int getStatusBackground() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String color = prefs.getString("pref_key_show_statusbar_background", "");
        Log.e("View", "Цвет:" + color);
        if (TextUtils.isEmpty(color)) {
            return Color.argb(255, 65, 92, 127);
        } else {
            return Color.parseColor(color);
        }
    }

    /**
     * Takes the stored background colour.
     */
    public void reset() {
        setBackgroundColor(getStatusBackground());
    }

    /**
     * The raw level is passed on, and BatteryLevelUpdater chooses the icon. onDischarging posts
     * the same updater.
     */
    @Override
    public void setBatteryLevel(int batteryLevel) {
        post(new BatteryLevelUpdater(this, batteryLevel));
    }

    @Override
    public void setDataState(int state, int networkType) {
        post(new WifiIconUpdater(this, state, networkType));
    }

    @Override
    public void setClockText(CharSequence clockText) {
        post(new ClockTextUpdater(this, clockText));
    }

    @Override
    public void setAirplaneMode(boolean on) {
        post(new SignalVisibilityUpdater(this, on));
    }

    @Override
    public void setSimOperator(boolean hasSim, int operatorCode) {
        post(new OperatorNameUpdater(this, hasSim, operatorCode));
    }

    /**
     * Low and okay battery events leave the bar unchanged, and so does onWifiState below.
     */
    @Override
    public void onBatteryLow() {

    }

    @Override
    public void onBatteryOkay() {
    }

    @Override
    public void onWifiState(int wifiState) {
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        post(new WifiEnableUpdater(this, connected));
    }


    @Override
    public void setWifiLevel(int wifiLevel) {
        post(new WifiLevelUpdater(this, wifiLevel));
    }

    @Override
    public void onCharging() {
        post(new ChargingUpdater(this));
    }

    @Override
    public void onBluetoothState(int state) {
        post(new BluetoothIconUpdater(this, state));
    }

    @Override
    public void onFullyCharged() {
        post(new FullChargeUpdater(this));
    }

    @Override
    public void setSignalLevel(int signalLevel) {
        post(new SignalIconUpdater(this, signalLevel));
    }

    @Override
    public void onDischarging(int batteryLevel) {
        post(new BatteryLevelUpdater(this, batteryLevel));
    }

    /**
     * Returning swipeActive keeps the bar receiving the gesture only while it can still be a
     * downward swipe.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = x;
                touchStartY = y;
                swipeActive = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (swipeActive) {
                    // Drifting more than 80 px sideways, or moving above the start point, ends the
                    // swipe for the rest of the gesture. For example, a start at x = 100 and a
                    // move to x = 190 is 90 px, which cancels it.
                    if (Math.abs(touchStartX - x) > 80 || y - touchStartY < 0)
                        swipeActive = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The release must be more than 90 px below the start. For example, a start at y =
                // 10 and a release at y = 110 is 100 px, which triggers onSwipeDown.
                if (swipeActive && y - touchStartY > 90) {
                    onSwipeDown();
                }
                break;
            default:
                break;
        }

        return swipeActive;
    }

}
