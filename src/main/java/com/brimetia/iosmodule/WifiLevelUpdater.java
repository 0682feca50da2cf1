/*
 * Sets the Wi-Fi signal icon from a level index, but only while StatusBar.mobileHidden marks Wi-Fi
 * as enabled.
 */
package com.brimetia.iosmodule;

import android.widget.ImageView;

class WifiLevelUpdater implements Runnable {
    final StatusBar statusBar;
    final int wifiLevel;

    WifiLevelUpdater(StatusBar statusBar, int wifiLevel) {
        this.statusBar = statusBar;
        this.wifiLevel = wifiLevel;
    }

    public void run() {
        // Levels outside the icon array are ignored. With four icons, levels 0 to 3 draw, while 4
        // or -1 do nothing.
        if (statusBar.mobileHidden && wifiLevel >= 0 && wifiLevel < statusBar.wifiIcons.length) {
            ImageView imageView = (ImageView)statusBar.findViewById(IdRes.wifi_stat);
            if (imageView != null) {
                imageView.setImageResource(statusBar.wifiIcons[this.wifiLevel]);
            }
        }
    }
}
