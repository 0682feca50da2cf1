package com.brimetia.iosmodule.setting;

import android.content.Context;

import com.brimetia.iosmodule.CommonSettingInfo;
import com.brimetia.iosmodule.SettingDisplayCallback;

/**
 * A toggle row: its value is a Boolean, and a tap hands on the flipped value.
 */
public abstract class BaseSettingCallback implements SettingDisplayCallback {

    protected abstract void onSettingChanged(Context context, CommonSettingInfo item, Boolean value);

    protected abstract boolean getSettingValue(Context context, CommonSettingInfo item);

    @Override
    public Object getDisplayValue(Context context, CommonSettingInfo item) {
        return Boolean.valueOf(getSettingValue(context, item));
    }

    @Override
    public void onSettingClicked(Context context, CommonSettingInfo item, Object value) {
        onSettingChanged(context, item, (Boolean) value);
    }
}
