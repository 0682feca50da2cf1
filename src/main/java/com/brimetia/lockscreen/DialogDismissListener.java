package com.brimetia.lockscreen;

import android.content.Context;
import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
   final ClickButtonCb callback;
   final Context context;
   
   DialogDismissListener(ClickButtonCb val1,Context val2) {
     this.callback = val1;
     this.context =  val2;
   }
   
  @Override
  public void onDismiss(DialogInterface dialog) {
    ((PreferenceHelper)this.context).refreshItems();
    StatusBarController.refresh(this.context);
    StatusBarController.reset(this.context);
    StatusbarService.collapseStatusBar();
  }
  
}
