/*
 * Click handler that closes the password input activity, whatever view was clicked.
 */
package com.brimetia.lockscreen;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final InputPasswordActivity activity;
  
  FinishClickListener(InputPasswordActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
  
}
