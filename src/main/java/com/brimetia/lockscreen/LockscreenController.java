package com.brimetia.lockscreen;

import android.graphics.drawable.Drawable;

/**
 * Lock screen content contract covering lifecycle calls, appearance setters, text and keypad
 * control.
 */
public abstract interface LockscreenController
{
  public abstract LockController getContent();
  public abstract void onResume2();
  public abstract void onPause2();
  public abstract void onDestroy2();
  public abstract void setAlpha(float paramFloat);
  public abstract void setBackground(Drawable value);
  public abstract void setMessage(String value);
  public abstract void show2();
  public abstract void setTime(String value);
  public abstract void clearText();
  public abstract void hideKeypad();
}
