/*
 * Reads lock screen settings from default shared preferences and holds the shared background image
 * database helper. Each getInstance call builds a fresh object from the application context and
 * replaces the stored one.
 */
package com.brimetia.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class LockscreenSettings
{
  private static LockscreenSettings instance;
  private Context context;
  private BkImageDatabaseHelper database;
  private SharedPreferences preferences;
  
  private LockscreenSettings(Context context)
  {
    this.context = context.getApplicationContext();
    this.database = BkImageDatabaseHelper.getInstance(this.context);
    this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
  }
  
  public static synchronized LockscreenSettings getInstance(Context context)
  {
    instance = new LockscreenSettings(context);
    return instance;
  }
  
  /**
   * Static so it works without an instance; commit writes the path synchronously.
   */
  public static void setBackgroundImage(Context context, String path)
  {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = preferences.edit();
    
    editor.putString("pref_key_lockscreen_background", path);
    editor.commit();
  }
  
  /**
   * These string getters return null when the key was never stored; given to
   * DateFormatter.setPattern, null selects the default format.
   */
  public String getDateFormat()
  {
    return this.preferences.getString("dateFormat", null);
  }
  
  public String getSlideTextMessage()
  {
    return this.preferences.getString("slideTextMessage", null);
  }
  
  public String getTimeFormat()
  {
    return this.preferences.getString("timeFormat", null);
  }
  
  public boolean isBackgroundEnabled()
  {
    // Defaults to false when the key has never been stored.
    return this.preferences.getBoolean("pref_key_lockscreen_background_enable", false);
  }
}
