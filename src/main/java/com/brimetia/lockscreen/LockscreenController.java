/*
 * Contract for the lock screen's view layer: lifecycle hooks plus setters for time, message,
 * background, battery display and keypad.
 */
package com.brimetia.lockscreen;

import android.graphics.drawable.Drawable;

public interface LockscreenController
{
  LockController getContent();
  void onLockscreenResume();
  void onLockscreenPause();
  void onLockscreenDestroy();
  void showBatteryCharge(float percent);
  void setBackground(Drawable value);
  void setMessage(String value);
  void hideBatteryCharge();
  void setTime(String value);
  void clearText();
  void hideKeypad();
}
