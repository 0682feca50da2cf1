/*
 * Draws the slide text with a fading alpha, using view alpha on API 11 and up and an alpha layer
 * on older versions. start does no setup and returns itself so callers can assign it in one
 * expression.
 */
package com.brimetia.lockscreen;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

class FadeAnimation
  extends SlideTextAnimation
{
  FadeAnimation(SlideTextView view)
  {
    super(view);
  }
  
  public SlideTextAnimation start()
  {
    return this;
  }
  
  /**
   * On API 11+ the view field is set first, so the base call sees no change and skips invalidate;
   * View.setAlpha repaints instead, e.g. 128 becomes 128 / 255, about 0.5.
   */
  public void setAlpha(int value)
  {
//  COMPAT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
    {
      this.view.alpha = value;
      this.view.setAlpha(value / 255.0F);
    }
    super.setAlpha(value);
  }
  
  /**
   * At full alpha, or on API 11+ where view alpha already applies, text is drawn directly;
   * otherwise alpha 0 draws nothing and other values draw through a layer carrying that alpha.
   */
  public void draw(Canvas canvas)
  {
    if ((view.alpha == 255)||(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB))
      view.drawText(canvas);
    else if (view.alpha > 0)
    {
      Paint paint;
      if (view.alpha==255)
        paint = null;
      else
      {
        paint = view.maskPaint;
        paint.setAlpha(this.view.alpha);
      }
      canvas.saveLayer(null, paint, Canvas.HAS_ALPHA_LAYER_SAVE_FLAG);
      view.drawText(canvas);
      canvas.restore();
    }
  }
}
