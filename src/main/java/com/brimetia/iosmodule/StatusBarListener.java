/*
 * Combines every status callback, so one view can be bound to all.
 */
package com.brimetia.iosmodule;

public interface StatusBarListener extends AirplaneListener, BatteryListener, SignalListener, ClockListener, WifiSignalListener {

}
