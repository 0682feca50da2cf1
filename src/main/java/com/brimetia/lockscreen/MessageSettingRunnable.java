package com.brimetia.lockscreen;

/**
 * Defers MessageSettingActivity.addPreferences until this runnable is run.
 */
class MessageSettingRunnable implements Runnable {
  final MessageSettingActivity activity;
  
  MessageSettingRunnable(MessageSettingActivity val) {
    this.activity = val;
  }

  @SuppressWarnings("deprecation")
  @Override
  public void run() {
    this.activity.addPreferences();
  }
  
}
