/*
 * Deferred task that reapplies the status bar setting when its context is a PreferenceHelper and
 * does nothing for other contexts.
 */
package com.brimetia.lockscreen;

import android.content.Context;

class StatusbarRefreshRunnable implements Runnable {
  final StatusbarCb callback;
  final Context context;

  StatusbarRefreshRunnable(StatusbarCb callback,Context context) {
    this.callback = callback;
    this.context = context;
  }
  
  @SuppressWarnings("deprecation")
  @Override
  public void run() {
    if (this.context instanceof PreferenceHelper) {
      ((PreferenceHelper)this.context).applyStatusBar();
    }
  }
  
}
