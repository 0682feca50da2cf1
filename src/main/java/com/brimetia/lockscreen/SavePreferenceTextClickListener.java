/*
 * Dialog button handler that saves an EditText's text as a string preference and echoes non-empty
 * text in a toast.
 */
package com.brimetia.lockscreen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

final class SavePreferenceTextClickListener implements DialogInterface.OnClickListener {
    final SharedPreferences preferences;
    final String key;
    final EditText input;
    final Context context;
    
    SavePreferenceTextClickListener(SharedPreferences preferences,String key,EditText input,Context context) {
      this.preferences = preferences;
      this.key =  key;
      this.input = input;
      this.context =  context;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int i) {
      SharedPreferences.Editor editor = this.preferences.edit();
      // The text is committed synchronously before any toast appears.
      editor.putString(this.key, this.input.getText().toString());
      editor.commit();
      // Empty input is still stored, as an empty string, but shows no toast.
      if (this.input.getText().length() > 0)
        Toast.makeText(this.context, this.input.getText(), 1000).show();
    }
  }
