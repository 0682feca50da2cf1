/*
 * Declares a no-argument callback that implementers run through invoke.
 */
package com.brimetia.lockscreen;

public interface UnlockCallback {
  void invoke();
}
