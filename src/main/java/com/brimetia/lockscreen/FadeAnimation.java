package com.brimetia.lockscreen;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

class FadeAnimation
  extends SlideTextAnimation
{
  final SlideTextView view3;
  
  FadeAnimation(SlideTextView val)
  {
    super(val);
    this.view3 = val;
  }
  
  public SlideTextAnimation start()
  {
    // Nothing to start here. The fade is driven only through setAlpha.
    return this;
  }
  
  public void setAlpha(int value)
  {
//  COMPAT
    if (Build.VERSION.SDK_INT >= 11)
    {
      this.view3.alpha = value;
      this.view3.setAlpha(value / 255.0F);
    }
    super.setAlpha(value);
  }
  
  public void draw(Canvas canvas)
  {
    // On API 11 and up, or at full opacity, text is drawn plainly. Otherwise it goes through a
    // layer using maskPaint's alpha.
    if ((view3.alpha == 255)||(Build.VERSION.SDK_INT >= 11))
      view3.drawText(canvas);
    else if (view3.alpha > 0)
    {
      Paint paint;
      if (view3.alpha==255)
        paint = null;
      else
      {
        paint = view3.maskPaint;
        paint.setAlpha(this.view3.alpha);
      }
      canvas.saveLayer(null, paint, 4);
      view3.drawText(canvas);
      canvas.restore();
    }
  }
}
