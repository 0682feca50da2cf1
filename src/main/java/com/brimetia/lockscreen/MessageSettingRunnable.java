/*
 * Runnable that adds the message settings preferences to the activity when it runs.
 */
package com.brimetia.lockscreen;

class MessageSettingRunnable implements Runnable {
  final MessageSettingActivity activity;
  
  MessageSettingRunnable(MessageSettingActivity activity) {
    this.activity = activity;
  }

  @SuppressWarnings("deprecation")
  @Override
  public void run() {
    this.activity.addPreferences();
  }
  
}
