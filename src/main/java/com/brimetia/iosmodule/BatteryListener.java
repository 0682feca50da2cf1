/*
 * Callbacks for battery level in percent and for changes in charging state.
 */
package com.brimetia.iosmodule;

public interface BatteryListener {
    void setBatteryLevel(int level);

    void onBatteryLow();

    void onBatteryOkay();

    void onCharging();

    void onFullyCharged();

    void onDischarging(int level);
}
