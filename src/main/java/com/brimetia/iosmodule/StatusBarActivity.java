/*
 * Base activity that can show the custom StatusBar in place of the system one. onCreate creates
 * the StatusBarMonitor. Each onResume re-reads the preference, then binds and registers the
 * monitor, the Wi-Fi receiver and the Bluetooth monitor for the bar. onPause unregisters the
 * receivers and stops Bluetooth monitoring. onDestroy removes the bar from the shared Wi-Fi and
 * Bluetooth sources. Subclasses can hide the bar with shouldShowStatusBar, or supply one with
 * createStatusBar when the layout has no view with the status bar id.
 */
package com.brimetia.iosmodule;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import com.brimetia.iosmodule.hardware.BluetoothMonitor;
import com.brimetia.iosmodule.hardware.WifiReceiver;

public class StatusBarActivity extends Activity {
    private StatusBarMonitor statusReceiver;
    /**
     * Refreshed by every applyStatusBar call. onPause reads it to decide whether the monitor needs
     * unregistering.
     */
    private boolean statusBarEnabled;

    public StatusBarActivity() {
        statusBarEnabled = false;
    }

    protected boolean shouldShowStatusBar() {
        return true;
    }

    protected StatusBar createStatusBar() {
        return null;
    }

    /**
     * Needs statusReceiver, so it must run after onCreate. Calling it on every resume is harmless,
     * because StatusBarMonitor.register registers only once until unregister is called.
     */
    public void applyStatusBar() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        statusBarEnabled = prefs.getBoolean("pref_key_show_statusbar", false);
        StatusBar statusBar = (StatusBar) findViewById(IdRes.statusbar);
        if (statusBar == null)
            statusBar = createStatusBar();
        int visibility;
        if (statusBarEnabled && shouldShowStatusBar()) {
            visibility = View.VISIBLE;
            // FLAG_FULLSCREEN hides the system status bar while this one is shown.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Binding first lets each listener setter push the current clock, battery, airplane
            // and SIM state before broadcasts start arriving.
            statusReceiver.bindStatusBar(statusBar);
            WifiReceiver.getInstance().addListener(statusBar);
            BluetoothMonitor.getInstance(this).addListener(statusBar);
            statusReceiver.register();
        } else {
            visibility = View.GONE;
        }
        if (statusBar != null)
            statusBar.setVisibility(visibility);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusReceiver = new StatusBarMonitor(this);
    }

    @Override
    protected void onDestroy() {
        // The shared Wi-Fi and Bluetooth sources outlive this screen, so its bar leaves them here.
        StatusBar statusBar = (StatusBar) findViewById(IdRes.statusbar);
        if (statusBar == null)
            statusBar = createStatusBar();
        WifiReceiver.getInstance().removeListener(statusBar);
        BluetoothMonitor.getInstance(this).removeListener(statusBar);
        BluetoothMonitor.releaseInstance(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called on every pause, whether or not the bar was shown, because onResume always
        // registers it.
        WifiReceiver.getInstance().unregister();
        BluetoothMonitor.getInstance(this).stopMonitoring();
        if (statusBarEnabled)
            statusReceiver.unregister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        applyStatusBar();
        WifiReceiver.getInstance().register(this);
        BluetoothMonitor.getInstance(this).startMonitoring();
    }
}
