/*
 * When the knob animation ends, clears it from the knob and places the knob at position 0, in that
 * order.
 */
package com.brimetia.lockscreen;

import android.view.animation.Animation;

class SlideBarAnimationListener implements Animation.AnimationListener {
  final SlideBottomBar bar;
  
  SlideBarAnimationListener(SlideBottomBar bar) {
    this.bar = bar;
  }
  
  @Override
  public void onAnimationEnd(Animation animation) {
    this.bar.knob.clearAnimation();
    this.bar.slideKnobTo(0.0F);
  }
  
  @Override
  public void onAnimationRepeat(Animation animation) {}
  
  @Override
  public void onAnimationStart(Animation animation) {}
}
