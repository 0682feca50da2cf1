/*
 * Closes the dialog whichever of its buttons was pressed.
 */
package com.brimetia.lockscreen;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
  @Override
  public void onClick(DialogInterface dialog, int i) {
    dialog.dismiss();
  }
  
}
