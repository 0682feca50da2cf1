/*
 * Callback that receives whether airplane mode is currently on.
 */
package com.brimetia.iosmodule;

public interface AirplaneListener {

    void setAirplaneMode(boolean on);

}
