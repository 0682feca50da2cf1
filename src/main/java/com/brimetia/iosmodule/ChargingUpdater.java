package com.brimetia.iosmodule;

import android.widget.ImageView;

/**
 * Shows one of the bar's own battery state icons, by default the charging one.
 */
class ChargingUpdater implements Runnable {
    final StatusBar statusBar;
    final int icon;

    ChargingUpdater(StatusBar statusBar) {
        this(statusBar, statusBar.chargingIcon);
    }

    ChargingUpdater(StatusBar statusBar, int icon) {
        this.statusBar = statusBar;
        this.icon = icon;
    }

    public void run() {
        ImageView imageView = (ImageView) statusBar.findViewById(IdRes.battery);
        imageView.setImageResource(icon);
    }
}
