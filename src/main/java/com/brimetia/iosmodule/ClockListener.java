/*
 * Callback that receives formatted time text to show as the clock.
 */
package com.brimetia.iosmodule;

public interface ClockListener {
    void setClockText(CharSequence timeString);
}
