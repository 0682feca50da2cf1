/*
 * Marks the slide bar as touched when a finger goes down, leaving all touch handling to the view
 * and other listeners.
 */
package com.brimetia.lockscreen;

import android.view.MotionEvent;
import android.view.View;

class SlideBarTouchListener implements View.OnTouchListener {
  final SlideBottomBar bar;
  
  SlideBarTouchListener(SlideBottomBar bar) {
    this.bar = bar;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
    // Returning false leaves every event unconsumed.
    case MotionEvent.ACTION_DOWN:
      // The flag is only set here; nothing in this listener clears it.
      this.bar.touching = true;
      break;
    }
    
    return false;
  }
}
