package com.brimetia.iosmodule;

import android.content.Context;

/**
 * Supplies a row's value and receives its taps with the value the row hands on.
 */
public interface SettingDisplayCallback {
    Object getDisplayValue(Context context, CommonSettingInfo item);

    void onSettingClicked(Context context, CommonSettingInfo item, Object value);
}
