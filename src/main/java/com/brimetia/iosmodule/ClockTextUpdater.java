/*
 * Posted task that writes a given clock text into the status bar's timer view, after first setting
 * that view back to the bar's default text colour.
 */
package com.brimetia.iosmodule;

import android.widget.TextView;

class ClockTextUpdater implements Runnable {
    final StatusBar statusBar;
    final CharSequence clockText;

    ClockTextUpdater(StatusBar statusBar, CharSequence clockText) {
        this.statusBar = statusBar;
        this.clockText = clockText;
    }

    public void run() {
        TextView textView = (TextView) statusBar.findViewById(IdRes.timer);
        textView.setTextColor(statusBar.defaultColor);
        textView.setText(clockText);
    }
}
