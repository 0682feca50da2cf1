/*
 * Holds the single WifiReceiver that WifiReceiver.getInstance hands out.
 */
package com.brimetia.iosmodule.hardware;

class ReceiverHolder {
    static WifiReceiver receiver = new WifiReceiver();
}
