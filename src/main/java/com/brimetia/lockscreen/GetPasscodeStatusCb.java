/*
 * Shows whether the passcode is enabled as a Russian on/off label; tapping the row does nothing.
 */
package com.brimetia.lockscreen;

import android.content.Context;

import com.brimetia.iosmodule.CommonSettingInfo;
import com.brimetia.iosmodule.callback.SettingTapCallback;

public class GetPasscodeStatusCb implements SettingTapCallback {
    @Override
    public String getDisplayValue(Context context, CommonSettingInfo item) {
        return MessageSettingActivity.getBooleanPref(context, "pref_key_lockscreen_passcode_enable") ? "Вкл." : "Выкл.";
    }

    @Override
    public void onSettingClicked(Context context, CommonSettingInfo item) {
    }
}
