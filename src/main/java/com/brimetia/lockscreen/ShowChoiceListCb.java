/*
 * Display and click handling for choice-list settings; its one row is the passcode lock timeout.
 * The summary shows the label for the stored value, found by position in two parallel string
 * arrays. A click opens ListChoiceActivity with extras naming those arrays, the preference key,
 * its default and the dialog title.
 */
package com.brimetia.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brimetia.iosmodule.CommonSettingInfo;
import com.brimetia.iosmodule.SettingDisplayCallback;

public class ShowChoiceListCb implements SettingDisplayCallback {
	/**
	 * Each row is {title resource name, preference key, default value}.
	 */
	public static final String timeoutSettings[][] = { 
	   {"pref_title_passcode_lock_timeon","pref_key_lockscreen_passcode_timeon","0"},     
	};
	
	private Intent putChoiceExtras(Context context ,Intent intent,String arrayValue,
			String arrayName,
			String key,
			String dialogTitle){
		intent.putExtra("arrayvalue", arrayValue);	
		intent.putExtra("arrayname", arrayName);	
		intent.putExtra("key", key);
		// defaultvalue comes from timeoutSettings, not from the stored preference; an unknown key
		// gives an empty string.
		String defaultValue = getTimeoutValue(key);
		intent.putExtra("defaultvalue", defaultValue);	
		intent.putExtra("dialogtitle", dialogTitle);	
		
		return intent;
	}
	/**
	 * Maps a stored value to its label by index, ignoring case: the i-th entry of
	 * passcode_timeon_value pairs with the i-th of passcode_timeon. Returns an empty string when
	 * no value matches.
	 */
	private String getTimeoutLabel(Context context,String subSummary ){
		String realSummary = "";
		String [] timeons = context.getResources().getStringArray(R.array.passcode_timeon);
		String [] timeonValues = context.getResources().getStringArray(R.array.passcode_timeon_value);
		for(int i=0;i<timeonValues.length;i++){
			if(subSummary.equalsIgnoreCase(timeonValues[i])){
				realSummary = timeons[i];
				break;
			}
		}
		return realSummary;
	}		
	/**
	 * Reads key from the default shared preferences as a string, returning def when it is unset.
	 */
	public static String getPrefString(Context context, String key,String namelabelKey,String def) {
		SharedPreferences prefs =  PreferenceManager
				.getDefaultSharedPreferences(context);
		String value = prefs.getString(key, def);
		return value;
	}	
	private String getTimeoutValue(String key ){
		String value = "";
		for(int i=0;i<timeoutSettings.length;i++){
			if(key.equalsIgnoreCase(timeoutSettings[i][1])){
				value = timeoutSettings[i][2];
				break;
			}
		}
		return value;
	}	
	/**
	 * Writes value under key and saves it with commit, which writes synchronously.
	 */
	public static void putPrefString(Context context, String key, String namelabelKey,
			String value) {
		SharedPreferences prefs =  PreferenceManager
				.getDefaultSharedPreferences(context);		
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);		
		editor.commit();
	}
	
	@Override
	public Object getDisplayValue(Context context, CommonSettingInfo item) {
		String realSummary = "";
		String subSummary = "";
		for(int i=0;i<timeoutSettings.length;i++){
			if(item.getId()== MessageSettingActivity.getResourceId(context, "string", timeoutSettings[i][0])){
				// The row's default is the fallback when nothing is stored.
				subSummary = getPrefString(context, timeoutSettings[i][1], null, timeoutSettings[i][2]);
				if(item.getId()== MessageSettingActivity.getResourceId(context, "string", "pref_title_passcode_lock_timeon")){
					realSummary = getTimeoutLabel(context,subSummary);
				}
				else{
					// Other rows show the raw value cut to 9 characters plus "...", so
					// "abcdefghijk" becomes "abcdefghi...".
					int maxLenth = 9;
					if(subSummary.length()>maxLenth){
						subSummary = subSummary.subSequence(0, maxLenth) + "...";
					}
					realSummary = subSummary;
				}
				break;
			}
		}
		return realSummary;
	}

	@Override
	public void onSettingClicked(Context context, CommonSettingInfo item,Object param) {
		Intent intent = new Intent();
		intent.setClass(context, ListChoiceActivity.class);
		// Here the item is compared with the compiled resource id, while getDisplayValue resolves
		// the id by name.
		if(item.getId()==R.string.pref_title_passcode_lock_timeon){
			putChoiceExtras(context,intent,"passcode_timeon_value","passcode_timeon","pref_key_lockscreen_passcode_timeon",context.getString(R.string.pref_title_passcode_lock_timeon));
			context.startActivity(intent);
		}		
	}	
}
