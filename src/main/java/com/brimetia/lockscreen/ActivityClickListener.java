/*
 * Click handler that asks the lock activity to delete one entered digit, whatever view was
 * clicked.
 */
package com.brimetia.lockscreen;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {
  final LockscreenActivity activity;
  
  ActivityClickListener(LockscreenActivity activity) {
    this.activity = activity;
  }
    
  @Override
  public void onClick(View view) {
    activity.deleteDigit();
  }
  
}
