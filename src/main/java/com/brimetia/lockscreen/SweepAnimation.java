/*
 * Draws the slide text with a mask bitmap moved across it through xferPaint over 1300 ms. start
 * records the time, enables a software layer on API 11+ and schedules hideRunnable after 1300 ms;
 * draw invalidates every frame to keep animating until alpha reaches 0.
 */
package com.brimetia.lockscreen;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.SystemClock;

class SweepAnimation extends SlideTextAnimation {
  private long startTime;
  
  SweepAnimation(SlideTextView view) {
    super(view);
  }
  
  public SlideTextAnimation start() {
//    COMPAT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      this.view.enableSoftwareLayer();
    this.startTime = SystemClock.uptimeMillis();
    this.view.postDelayed(this.view.hideRunnable, 1300L);
    return this;
  }
  
  public void draw(Canvas canvas) {
    // Returning here skips the invalidate at the end, which stops the redraw loop.
    if (view.alpha==0)
      return;
    Paint paint;
    // The layer takes its alpha from maskPaint unless fully opaque, when no paint is needed.
    if (view.alpha!=255) {
      paint = view.maskPaint;
      paint.setAlpha(view.alpha);
    } else {
      paint = null;
    }
    canvas.saveLayer(null, paint, Canvas.HAS_ALPHA_LAYER_SAVE_FLAG);
    view.drawText(canvas);
    // the mask sweeps across the whole width within 1300 ms
    int dx = -view.maskBitmap.getWidth() + Math.round((float)(SystemClock.uptimeMillis() - this.startTime) * (view.getWidth() + view.maskBitmap.getWidth()) / 1300.0F);
    int top = (view.getHeight() - view.maskBitmap.getHeight()) / 2;
    canvas.drawBitmap(view.maskBitmap, dx, top, this.view.xferPaint);
    canvas.restore();
    view.invalidate();
  }
}
