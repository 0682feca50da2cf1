/*
 * Gates the passcode settings behind the current passcode: when a passcode is enabled, creation at
 * once opens InputPasswordActivity with action code 0 under request 100. The result callback
 * finishes this screen when that input is cancelled, and also when it returns OK with result 0. A
 * failed attempt less than two minutes ago only adds a try-later toast; the prompt still opens.
 */
package com.brimetia.lockscreen;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.brimetia.iosmodule.PreferenceScreen;

public class PasscodeSettingActivity extends PreferenceHelper {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

                boolean passcodeEnabled= MessageSettingActivity.getBooleanPref(this, "pref_key_lockscreen_passcode_enable");

		if (passcodeEnabled) {
			long lasterror = MessageSettingActivity.getLongPref(this, "pref_key_lockscreen_passcode_lasterror");
			if (lasterror != 0) {
				long elapse = System.currentTimeMillis() - lasterror;
				// 120000 ms is two minutes. For example, a last error 90 s ago gives an elapsed
				// time of 90000, so the toast is shown.
				if (elapse < 120000) {
					Toast.makeText(this, R.string.passcode_trylater, Toast.LENGTH_SHORT).show();
				}
			}
                        
                        // Ask for the current passcode
			Intent i = new Intent(this, InputPasswordActivity.class);
			i.putExtra("actioncode", 0);
			startActivityForResult(i, 100);
			overridePendingTransition(R.anim.slide_bottom_in, R.anim.alpha);
		}
	}


	@Override
	protected void initPreferences() {
		// Builds the passcode option group followed by the lock-time group on a fresh screen.
		PreferenceScreen root = createPreferenceScreen();
		setTitle(R.string.passcode_setting_title);
		addArrayPreferences(root, R.array.lockscreen_passcode_setting, null);
		addArrayPreferences(root, R.array.lockscreen_passcode_setting_locktime, null);
	}

	@Override
	protected boolean isHomeUpEnabled() {
		return false;
	}
	// Result callback from InputPasswordActivity
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 100 is handled. A missing result extra reads as 0, which also leads to
		// finish.
		if (requestCode == 100) {
			if (resultCode == RESULT_OK) {
				int result = data.getIntExtra("result", 0);
				//Successful
				if (result == 0) {
					finish();
				}
			} else if (resultCode == RESULT_CANCELED) {
				finish();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
