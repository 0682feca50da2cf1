package com.brimetia.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.brimetia.iosmodule.CommonSettingInfo;
import com.brimetia.iosmodule.setting.SettingTapCallback;

public class TurnOnOffPasscodeCb implements SettingTapCallback {

	@Override
	public String getDisplayValue(Context context, CommonSettingInfo item) {
		if (MessageSettingActivity.getBooleanPref(context,
				"pref_key_lockscreen_passcode_enable")) {
			item.setSummary(context.getString(R.string.pref_title_passcode_lock_setoff));
		} else {
			item.setSummary(context.getString(R.string.pref_title_passcode_lock_set));
		}

		Handler handle = new Handler();
		handle.postDelayed(new PasscodeRefreshRunnable(this, context), 300);

		return "";
	}

	@Override
	public void onSettingTapped(Context context, CommonSettingInfo item) {
		// The transition applies only to activities. Other contexts are ignored.
		if (context instanceof Activity) {
			((Activity) context).overridePendingTransition(
					R.anim.slide_bottom_in, R.anim.alpha);
		}
	}


}
