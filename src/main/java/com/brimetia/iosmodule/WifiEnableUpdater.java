/*
 * Shows or hides the wifi_stat icon as Wi-Fi turns on or off, and stores that state in
 * StatusBar.mobileHidden. WifiIconUpdater and WifiLevelUpdater read that flag to decide whether
 * they may draw into the same icon.
 */
package com.brimetia.iosmodule;

import android.view.View;
import android.widget.ImageView;

class WifiEnableUpdater implements Runnable {
    final StatusBar statusBar;
    final boolean wifiEnabled;

    WifiEnableUpdater(StatusBar statusBar, boolean wifiEnabled) {
        this.statusBar = statusBar;
        this.wifiEnabled = wifiEnabled;
    }

    public void run() {
    	//若检测到wifi enable,该图标将显示wifi; else：隐藏wifi图标
        statusBar.mobileHidden = wifiEnabled;
        ImageView imageView = (ImageView)statusBar.findViewById(IdRes.wifi_stat);
        if (wifiEnabled) {
            imageView.setVisibility(View.VISIBLE);
            // This always starts at the first Wi-Fi icon. WifiLevelUpdater sets the icon for the
            // actual level afterwards.
            imageView.setImageResource(this.statusBar.wifiIcons[0]);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
