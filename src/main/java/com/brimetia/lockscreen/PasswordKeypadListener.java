/*
 * Wires the ten digit buttons of the password keypad to the lock activity. Views are found by the
 * id names num0 to num9, so an array index equals its digit; a click on one plays the press sound
 * and passes that digit to inputDigit.
 */
package com.brimetia.lockscreen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

class PasswordKeypadListener implements View.OnClickListener {
  final LockscreenActivity activity;
  ImageView[] digitButtons;
  ImageView deleteButton;
  Button cancelButton;
  
  PasswordKeypadListener(LockscreenActivity activity,View content) {
    this.deleteButton = null;
    this.cancelButton = null;
    this.activity = activity;
    this.digitButtons = new ImageView[10];
    this.bindViews(content);
  }
  
  private void bindViews(View content) {
    
    for (int i = 0; i < 10; i++) {
      // getIdentifier returns 0 for an unknown name and findViewById then yields null, so each num
      // id must exist in the layout or the next line throws.
      int id = this.activity.getResources().getIdentifier("num" + i, "id", this.activity.getPackageName());
      this.digitButtons[i] = ((ImageView) content.findViewById(id));
      this.digitButtons[i].setOnClickListener(this);
      // System click sounds are turned off, since onClick plays its own press sound.
      this.digitButtons[i].setSoundEffectsEnabled(false);
    }
    // Delete and cancel are only looked up and silenced here; this listener is not attached to
    // them.
    this.deleteButton = ((ImageView) content.findViewById(R.id.password_del));
    this.cancelButton = ((Button) content.findViewById(R.id.password_cancel));
    this.deleteButton.setSoundEffectsEnabled(false);
    this.cancelButton.setSoundEffectsEnabled(false);
  }
  
  void setDigitsEnabled(boolean enabled) {
    for (int i = 0; i < 10; i++)
      if (this.digitButtons[i] != null)
        this.digitButtons[i].setEnabled(enabled);
  }
  
  /**
   * Identity search returning -1 for any view that is not a digit button, which onClick then
   * ignores.
   */
  private int indexOfButton(View src) {
    for (int i = 0; i < 10; i++)
      if (this.digitButtons[i] == src)
        return i;
    return -1;
  }

  @Override
  public final void onClick(View view) {
    int index = indexOfButton(view);
    if (index != -1) {
      SoundPlayer.playRawResource(this.activity, R.raw.press);
      this.activity.inputDigit(index);
    }
  }
}
