/*
 * Runnable that shows one signal level on the status bar's signal icon. It does nothing while the
 * bar's signalHidden flag is set.
 */
package com.brimetia.iosmodule;

import android.widget.ImageView;

class SignalIconUpdater implements Runnable {
	final StatusBar statusBar;
	final int signalLevel;
	
	SignalIconUpdater(StatusBar statusBar, int signalLevel){
		this.statusBar = statusBar;
		this.signalLevel = signalLevel;
	}
	
	@Override
	public void run() {
        if (statusBar.signalHidden)
            return;
    	// Levels outside the icon array, such as −1 or 5 with five icons, leave the icon
    	// unchanged.
    	if (signalLevel >= 0 && signalLevel < statusBar.signalIcons.length) {
    		ImageView signalIconView = (ImageView) statusBar.findViewById(IdRes.signal_strength);
    		if (signalIconView != null){
    			signalIconView.setImageResource(statusBar.signalIcons[signalLevel]);
    		}
    	}
	}
}
