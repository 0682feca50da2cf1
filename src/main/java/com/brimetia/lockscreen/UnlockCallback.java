package com.brimetia.lockscreen;

/**
 * Single-method callback whose invoke takes no arguments and returns nothing.
 */
public abstract interface UnlockCallback {
  public abstract void invoke();
}
