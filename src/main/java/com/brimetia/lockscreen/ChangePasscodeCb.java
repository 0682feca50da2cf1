/*
 * Settings callback for the change-passcode row: it shows no value text and, when tapped from an
 * activity, sets a slide-up enter transition.
 */
package com.brimetia.lockscreen;

import android.app.Activity;
import android.content.Context;

import com.brimetia.iosmodule.CommonSettingInfo;
import com.brimetia.iosmodule.callback.SettingTapCallback;

public class ChangePasscodeCb implements SettingTapCallback {
    @Override
    public String getDisplayValue(Context context, CommonSettingInfo item) {
        return "";
    }

    @Override
    public void onSettingClicked(Context context, CommonSettingInfo item) {
        // The transition can only be overridden on an Activity, so other contexts are ignored.
        if(context instanceof Activity)
            ((Activity)context).overridePendingTransition(R.anim.slide_bottom_in, R.anim.alpha);
    }

}
