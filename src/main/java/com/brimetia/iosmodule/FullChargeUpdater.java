package com.brimetia.iosmodule;

/**
 * Shows the bar's own full-charge icon.
 */
class FullChargeUpdater extends ChargingUpdater {

    FullChargeUpdater(StatusBar statusBar) {
        super(statusBar, statusBar.chargedIcon);
    }
}
