/*
 * OK-button handler of the LED color dialog that saves the three slider values as a hex color
 * string.
 */
package com.brimetia.lockscreen;

import android.content.DialogInterface;
import android.graphics.Color;

class LedColorConfirmListener implements DialogInterface.OnClickListener {
  final LedColorDialog dialog;
  
  LedColorConfirmListener(LedColorDialog dialog ) {
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // Color.rgb sets alpha to 255, so toHexString always gives eight digits: red 255, green 0,
    // blue 0 gives #ffff0000, which Color.parseColor reads back.
    int color = Color.rgb(this.dialog.redSeekBar.getProgress(), this.dialog.greenSeekBar.getProgress(), this.dialog.blueSeekBar.getProgress());
    this.dialog.writeColorPref(R.string.pref_flashled_color_custom_key, "#" + Integer.toHexString(color));
  }
}
