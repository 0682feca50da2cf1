/*
 * Passcode screen opened in change mode, or closed with a message when the passcode is turned off.
 */
package com.brimetia.lockscreen;

import android.os.Bundle;
import android.widget.Toast;

public class ChangePasswordActivity extends InputPasswordActivity {
    public void onCreate(Bundle bundle)
    {
        if(!MessageSettingActivity.getBooleanPref(this, "pref_key_lockscreen_passcode_enable"))
        {
            Toast.makeText(this, "Please turn on passcode first!", 2000).show();
            // finish() does not return, so the rest of onCreate still runs.
            finish();
        }
        // This must be set before super.onCreate, which uses it as the fallback when the intent
        // has no "actioncode" extra.
        defaultActionCode = 2;
        super.onCreate(bundle);
    }
}
