package com.brimetia.lockscreen;

import android.graphics.drawable.Drawable;

/**
 * Lock screen content contract covering lifecycle calls, appearance setters, text and keypad
 * control.
 */
public abstract interface LockscreenController
{
  public abstract LockController getContent();
  public abstract void onLockscreenResume();
  public abstract void onLockscreenPause();
  public abstract void onLockscreenDestroy();
  public abstract void showBatteryCharge(float percent);
  public abstract void setBackground(Drawable value);
  public abstract void setMessage(String value);
  public abstract void hideBatteryCharge();
  public abstract void setTime(String value);
  public abstract void clearText();
  public abstract void hideKeypad();
}
