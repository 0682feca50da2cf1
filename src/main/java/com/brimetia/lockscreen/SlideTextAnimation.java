/*
 * Base for the slide text's drawing strategies, which share the view's alpha field. setAlpha
 * stores and invalidates only when the value differs, so repeating a value causes no redraw.
 */
package com.brimetia.lockscreen;

import android.graphics.Canvas;

abstract class SlideTextAnimation
{
  final SlideTextView view;
  
  SlideTextAnimation(SlideTextView view)
  {
    this.view = view;
  }
  
  public void setAlpha(int value)
  {
    if (value != this.view.alpha)
    {
      this.view.alpha = value;
      this.view.invalidate();
    }
  }
  
  public abstract void draw(Canvas canvas);
}
