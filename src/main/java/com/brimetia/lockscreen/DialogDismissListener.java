/*
 * When a dialog closes, refreshes the preference items and status bar state, then collapses the
 * status bar. The stored context must be a PreferenceHelper or the cast throws ClassCastException.
 */
package com.brimetia.lockscreen;

import android.content.Context;
import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
   final ClickButtonCb callback;
   final Context context;
   
   DialogDismissListener(ClickButtonCb callback,Context context) {
     this.callback = callback;
     this.context =  context;
   }
   
  @Override
  public void onDismiss(DialogInterface dialog) {
    ((PreferenceHelper)this.context).refreshItems();
    // The status bar is refreshed before it is reset, and collapsed last.
    StatusBarController.refresh(this.context);
    StatusBarController.reset(this.context);
    StatusbarService.collapseStatusBar();
  }
  
}
