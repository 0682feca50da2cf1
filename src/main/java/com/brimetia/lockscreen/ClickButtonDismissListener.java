package com.brimetia.lockscreen;

import android.content.DialogInterface;

class ClickButtonDismissListener implements DialogInterface.OnDismissListener {
   final ClickButtonCb callback;
   
   ClickButtonDismissListener(ClickButtonCb val) {
     this.callback = val;
   }
   
  /**
   * Dismissing the dialog triggers no action in this listener.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
  }
  
}
