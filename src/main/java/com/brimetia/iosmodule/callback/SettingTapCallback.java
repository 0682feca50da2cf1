package com.brimetia.iosmodule.callback;

import android.content.Context;

import com.brimetia.iosmodule.CommonSettingInfo;
import com.brimetia.iosmodule.SettingDisplayCallback;

/**
 * A row that only reacts to a tap; the value a tap hands on is not used.
 */
public interface SettingTapCallback extends SettingDisplayCallback {
    void onSettingClicked(Context context, CommonSettingInfo item);

    default void onSettingClicked(Context context, CommonSettingInfo item, Object value) {
        onSettingClicked(context, item);
    }
}
