/*
 * Shows a battery percentage on the StatusBar. It sets the quantity text to the level and a
 * percent sign in the default color, then picks a battery icon by rounding the level into steps of
 * 16.
 */
package com.brimetia.iosmodule;

import android.widget.ImageView;
import android.widget.TextView;

class BatteryLevelUpdater implements Runnable {
    final StatusBar statusBar;
    final int batteryLevel;

    BatteryLevelUpdater(StatusBar statusBar, int batteryLevel) {
        this.statusBar = statusBar;
        this.batteryLevel = batteryLevel;
    }

    public void run() {
        TextView textView = (TextView)this.statusBar.findViewById(IdRes.quantity);
        textView.setTextColor(this.statusBar.defaultColor);
        textView.setText(String.valueOf(this.batteryLevel) + "%");
        // This rounds level/16 to the nearest whole number. For 50, 3.125 + 0.5 truncates to 3.
        // For 100, 6.75 truncates to 6, so a full battery needs seven icons. Levels 0 to 7 give 0.
        int index = (int)(this.batteryLevel / 16.0F + 0.5D);
        // An index outside the icon array is skipped, so the previous icon stays while the text
        // still updates.
        if (index >= 0 && index < this.statusBar.batteryIcons.length) {
            ImageView imageView = (ImageView)this.statusBar.findViewById(IdRes.battery);
            imageView.setImageResource(this.statusBar.batteryIcons[index]);
        }

    }
}
