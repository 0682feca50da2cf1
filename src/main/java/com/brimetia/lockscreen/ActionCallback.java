package com.brimetia.lockscreen;

/**
 * Single-method callback whose execute takes no arguments and returns nothing.
 */
public abstract interface ActionCallback
{
  public abstract void execute();
}
