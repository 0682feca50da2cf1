package com.brimetia.iosmodule;

/**
 * Told when a tap flips a toggle row, before the row's own callback stores it.
 */
public interface CheckedChangeListener {
    void onCheckedChanged(SettingInfo item, boolean checked);
}
