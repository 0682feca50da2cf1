/*
 * Declares a single no-argument action that implementers run through execute.
 */
package com.brimetia.lockscreen;

public interface ActionCallback
{
  void execute();
}
