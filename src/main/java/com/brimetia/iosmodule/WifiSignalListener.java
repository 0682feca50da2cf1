/*
 * Callback receiving a Wi-Fi signal level from 0 to 3 from the monitor.
 */
package com.brimetia.iosmodule;

public interface WifiSignalListener {
    void setWifiLevel(int level);
}
