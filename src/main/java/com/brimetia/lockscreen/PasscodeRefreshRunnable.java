/*
 * Deferred task that clears the callback's refreshPending flag and then refreshes the preference
 * items.
 */
package com.brimetia.lockscreen;

import android.content.Context;

class PasscodeRefreshRunnable implements Runnable {
  final TurnOnOffPasscodeCb callback;
  final Context context;

  PasscodeRefreshRunnable(TurnOnOffPasscodeCb callback,Context context) {
    this.callback = callback;
    this.context = context;
  }
  
  @SuppressWarnings("deprecation")
  @Override
  public void run() {
    // The flag is cleared for any context type; only a PreferenceHelper context is refreshed.
    this.callback.refreshPending = false;
    if (this.context instanceof PreferenceHelper) {
      ((PreferenceHelper)this.context).refreshItems();
    }
  }
  
}
