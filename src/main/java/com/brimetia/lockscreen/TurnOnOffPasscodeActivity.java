package com.brimetia.lockscreen;

import android.os.Bundle;

public class TurnOnOffPasscodeActivity extends InputPasswordActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Action code chosen by whether a passcode is currently enabled
		if (MessageSettingActivity.getBooleanPref(this,
				"pref_key_lockscreen_passcode_enable")) {
			// Set before super.onCreate: 3 when a passcode is enabled, 1 otherwise.
			defaultActionCode = 3;
		} else {
			defaultActionCode = 1;
		}

		super.onCreate(savedInstanceState);
	}
}
