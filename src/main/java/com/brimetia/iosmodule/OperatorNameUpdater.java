/*
 * Refreshes the operator label and the signal icon on the StatusBar. When StatusBar.signalHidden
 * is set, as SignalVisibilityUpdater does for airplane mode, it shows the airplane icon. Otherwise
 * it shows the SIM name, a name looked up from the operator code, or the no-SIM text.
 */
package com.brimetia.iosmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetia.iosmodule.hardware.DisplayUtil;

class OperatorNameUpdater implements Runnable {
    final StatusBar statusBar;
    final boolean simAvailable;
    final int operatorCode;

    OperatorNameUpdater(StatusBar statusBar, boolean simAvailable, int operatorCode) {
        this.statusBar = statusBar;
        this.simAvailable = simAvailable;
        this.operatorCode = operatorCode;
    }

    public void run() {
    	TextView operatorTextView = (TextView)statusBar.findViewById(IdRes.operator_name);
        operatorTextView.setTextColor(this.statusBar.defaultColor);
        ImageView operatorImageView = (ImageView)this.statusBar.findViewById(IdRes.signal_strength);
        // In this branch the operator text keeps its previous text and visibility.
        if (statusBar.signalHidden) {
        	operatorImageView.setImageResource(this.statusBar.flymodeIcon);
            operatorImageView.setVisibility(View.VISIBLE);
        } else {
            operatorTextView.setVisibility(View.VISIBLE);
            if (this.simAvailable) {
                String operatorName = this.statusBar.getSimcardName();
                // getSimcardName must not return null here. An empty name falls back to the
                // operator code.
                if (operatorName.length() > 0) {
                    // Names longer than 9 characters are cut, so a 12-character name keeps only
                    // its first 9.
                    if (operatorName.length() > 9) {
                        operatorName = operatorName.substring(0, 9);
                    }
                    operatorTextView.setText(operatorName);
                } else {
                    operatorTextView.setText(DisplayUtil.getOperatorName(this.operatorCode));
                }
                operatorImageView.setVisibility(View.VISIBLE);
            } else {
                // setText(int) looks this value up as a string resource. The signal icon is also
                // removed from the layout.
                operatorTextView.setText(ResourceIds.no_sim_card);
                operatorImageView.setVisibility(View.GONE);
            }
        }

    }
}
