package com.brimetia.lockscreen;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.SystemClock;

class SweepAnimation extends SlideTextAnimation {
  private long startTime;
  final SlideTextView view2;
  
  SweepAnimation(SlideTextView sliderTextView) {
    super(sliderTextView);
    this.view2 = sliderTextView;
  }
  
  public SlideTextAnimation start() {
//    COMPAT
    if (Build.VERSION.SDK_INT >= 11)
      this.view2.enableSoftwareLayer();
    this.startTime = SystemClock.uptimeMillis();
    // hideRunnable fires at 1300 ms, the same span the mask takes to cross the view.
    this.view2.postDelayed(this.view2.hideRunnable, 1300L);
    return this;
  }
  
  public void draw(Canvas canvas) {
    if (view2.alpha==0)
      return;
    Paint paint;
    if (view2.alpha!=255) {
      paint = view2.maskPaint;
      paint.setAlpha(view2.alpha);
    } else {
      paint = null;
    }
    canvas.saveLayer(null, paint, 4);
    view2.drawText(canvas);
    // the mask sweeps across the whole width within 1300 ms
    int dx = -view2.maskBitmap.getWidth() + Math.round((float)(SystemClock.uptimeMillis() - this.startTime) * (view2.getWidth() + view2.maskBitmap.getWidth()) / 1300.0F);
    // Centres the mask vertically within the view height.
    int top = (view2.getHeight() - view2.maskBitmap.getHeight()) / 2;
    canvas.drawBitmap(view2.maskBitmap, dx, top, this.view2.xferPaint);
    canvas.restore();
    // Invalidating every frame keeps the sweep moving.
    view2.invalidate();
  }
}
