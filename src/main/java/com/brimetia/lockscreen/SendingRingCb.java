/*
 * Backs boolean setting rows with the default shared preferences. Each row is matched by comparing
 * the item's id with the string resource id resolved from the row's title name.
 * initDefaultSettings seeds the defaults once and brings the locker and status bar services in
 * line. onSettingChanged stores a toggle and starts or stops the locker service, and
 * getSettingValue reads the stored value back.
 */
package com.brimetia.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brimetia.iosmodule.CommonSettingInfo;
import com.brimetia.iosmodule.setting.BaseSettingCallback;

public class SendingRingCb extends BaseSettingCallback {
	
	/**
	 * Each row is {title resource name, preference key, default written as "true" or "false"}.
	 */
	static final String defaultSettings[][] = {
		   {"pref_title_enable_lockscreen","pref_key_enable_lockscreen","true"},		   
		   {"pref_title_show_statusbar","pref_key_show_statusbar","true"},
		   {"pref_title_lockscreen_bk_enable","pref_key_lockscreen_background_enable","true"},
	};
	
	/**
	 * Writes the defaults once, guarded by pref_key_init_default, then starts or stops the locker
	 * service to match the stored flag, and starts the status bar service when its flag is on.
	 * context must be an Activity or the cast throws
	 * ClassCastException.
	 */
	public static void initDefaultSettings(Context context){
		boolean bInitDefault ;
		SharedPreferences prefs =  PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		bInitDefault = prefs.getBoolean("pref_key_init_default", false);
		
		if(!bInitDefault){
			// Only defaults of "true" are written; any other default is left unset, so later reads
			// fall back to the default they pass.
			for (int i = 0; i < defaultSettings.length; i++) {				
				if(defaultSettings[i][2].equalsIgnoreCase("true")){
					editor.putBoolean(defaultSettings[i][1], true);
				}
			}
					
			// The guard flag is saved in the same commit as the defaults, so a later call skips
			// seeding and keeps the user's choices.
			editor.putBoolean("pref_key_init_default", true);
	        editor.commit();
		}
		
		
		Application app = (Application)((Activity)context).getApplication();
		boolean bEnableLockscreen = prefs.getBoolean("pref_key_enable_lockscreen", false);
		//note:pref_key_enable_lockscreen,but display content is pref_title_enable_lockscreen
		if(bEnableLockscreen){
			if(!app.isBindEnabled()){
				app.startLockerService();
			}
		}else{
			app.stopLockerService();
		}
		if(prefs.getBoolean("pref_key_show_statusbar", false)){
			StatusbarCb.startStatusService(context);
		}
	}

	@Override
	protected void onSettingChanged(Context context, CommonSettingInfo item,Boolean value)
	{
		SharedPreferences prefs =  PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		
		// Stores the value under the key of the first row whose title matches; an item with no
		// matching row stores nothing.
		for (int i = 0; i < defaultSettings.length; i++) {
			if(item.getId()== MessageSettingActivity.getResourceId(context, "string", defaultSettings[i][0])){
				editor.putBoolean(defaultSettings[i][1], value);			
				editor.commit();
				break;
			}
		}
		
		// Only the enable-lockscreen row also starts or stops the locker service, the same rule
		// initDefaultSettings applies at startup.
		if(item.getId()== MessageSettingActivity.getResourceId(context, "string", "pref_title_enable_lockscreen")){
			Application app = (Application)((Activity)context).getApplication();			
			if(value){						
				if(!app.isBindEnabled()){
					app.startLockerService();
				}
			}else{
				app.stopLockerService();
			}
		}
		
		
		
	}

	@Override
	protected boolean getSettingValue(Context context, CommonSettingInfo item) {				
		boolean value = false;				
		SharedPreferences prefs =  PreferenceManager
				.getDefaultSharedPreferences(context);
		if(prefs==null){
			return value;
		}
		
		for (int i = 0; i < defaultSettings.length; i++) {
			// A matching row's default is the fallback when its key is unset; with no match the
			// result stays false.
			if(item.getId()== MessageSettingActivity.getResourceId(context, "string", defaultSettings[i][0])){
				if(defaultSettings[i][2].equalsIgnoreCase("true")){
					value = true;
				}else{
					value = false;
				}				
				value = prefs.getBoolean(defaultSettings[i][1], value);
				break;
			}
		}				
		
		return value;
	}
	
	
	
}
