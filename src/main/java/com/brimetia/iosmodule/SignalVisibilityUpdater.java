/*
 * Applies airplane mode to the StatusBar signal area. It records the flag in signalHidden, which
 * OperatorNameUpdater checks, and swaps the operator name for the airplane icon.
 */
package com.brimetia.iosmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SignalVisibilityUpdater implements Runnable {
    final StatusBar statusBar;
    final boolean airplaneMode;

    SignalVisibilityUpdater(StatusBar statusBar, boolean airplaneMode) {
        this.statusBar = statusBar;
        this.airplaneMode = airplaneMode;
    }

    public void run() {
        ImageView imageView = (ImageView) statusBar.findViewById(IdRes.signal_strength);
        TextView textView = (TextView) statusBar.findViewById(IdRes.operator_name);
        // This is written before the views change. OperatorNameUpdater reads it to choose between
        // the airplane icon and the operator label.
        statusBar.signalHidden = airplaneMode;
        if (airplaneMode) {
        	imageView.setImageResource(statusBar.flymodeIcon);
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else {
        	// Leaving airplane mode only shows the text again. The airplane image stays in the
        	// signal view until other code sets a new image.
        	textView.setVisibility(View.VISIBLE);
        }
    }
}
