/*
 * Setting row for turning the passcode on or off. Its summary shows the setoff label while the
 * passcode_enable preference is on, and the set label otherwise. A click plays a slide-in
 * transition.
 */
package com.brimetia.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.brimetia.iosmodule.CommonSettingInfo;
import com.brimetia.iosmodule.callback.SettingTapCallback;

public class TurnOnOffPasscodeCb implements SettingTapCallback {
	/**
	 * Set while a refresh is posted, so a refresh posts at most one new one.
	 */
	boolean refreshPending = false;

	@Override
	public String getDisplayValue(Context context, CommonSettingInfo item) {
		if (MessageSettingActivity.getBooleanPref(context,
				"pref_key_lockscreen_passcode_enable")) {
			item.setSummary(context.getString(R.string.pref_title_passcode_lock_setoff));
		} else {
			item.setSummary(context.getString(R.string.pref_title_passcode_lock_set));
		}

		if (!refreshPending) {
			refreshPending = true;
			new Handler().postDelayed(new PasscodeRefreshRunnable(this, context), 300);
		}

		// The text lives in the item's summary, so the returned value is empty.
		return "";
	}

	@Override
	public void onSettingClicked(Context context, CommonSettingInfo item) {
		// overridePendingTransition is an Activity method, so other contexts get no custom
		// transition.
		if (context instanceof Activity) {
			((Activity) context).overridePendingTransition(
					R.anim.slide_bottom_in, R.anim.alpha);
		}
	}


}
