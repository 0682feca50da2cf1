/*
 * Dismiss listener that keeps a reference to a callback but takes no action when the dialog is
 * dismissed.
 */
package com.brimetia.lockscreen;

import android.content.DialogInterface;

class ClickButtonDismissListener implements DialogInterface.OnDismissListener {
   final ClickButtonCb callback;
   
   ClickButtonDismissListener(ClickButtonCb callback) {
     this.callback = callback;
   }
   
  @Override
  public void onDismiss(DialogInterface dialog) {
  }
  
}
