/*
 * Switches the slide text to the fade drawer and schedules the view's show runnable 600 ms later.
 */
package com.brimetia.lockscreen;

class SlideTextRefreshRunnable implements Runnable {
  final SlideTextView view;
  
  SlideTextRefreshRunnable(SlideTextView view) {
    this.view = view;
  }
  
  public void run() {
    this.view.textDrawer = new FadeAnimation(this.view).start();
    this.view.postDelayed(this.view.showRunnable, 600L);
  }
}
