/*
 * Dialog button handler that blanks one string preference and then closes the dialog.
 */
package com.brimetia.lockscreen;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ClearPreferenceClickListener implements DialogInterface.OnClickListener {
    final SharedPreferences preferences;
    final String key;
    
    ClearPreferenceClickListener(SharedPreferences preferences,String key) {
      this.preferences = preferences;
      this.key =  key;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int i) {
      SharedPreferences.Editor editor = this.preferences.edit();
      // Writing an empty string keeps the key present, so a later getString returns "" rather than
      // its default value.
      editor.putString(this.key, "");
      // commit writes synchronously, so the value is stored before the dialog closes.
      editor.commit();
      dialog.dismiss();
    }
  }
