/*
 * Starts a sweep on the slide text and requests a redraw so its first frame is drawn.
 */
package com.brimetia.lockscreen;

class SlideTextStartRunnable implements Runnable {
  final SlideTextView view;
  
  SlideTextStartRunnable(SlideTextView view) {
    this.view = view;
  }
  
  public void run() {
    this.view.textDrawer = new SweepAnimation(this.view).start();
    this.view.invalidate();
  }
}
