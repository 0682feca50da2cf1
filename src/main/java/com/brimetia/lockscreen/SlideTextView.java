/*
 * TextView for the slide hint that draws through a replaceable SlideTextAnimation and forwards
 * setAlpha to it. startFade schedules showRunnable on the view's message queue. stopFade cancels
 * both posted runnables and installs a fresh FadeAnimation, so any fade in progress is dropped.
 */
package com.brimetia.lockscreen;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SlideTextView extends TextView {
	Paint xferPaint, maskPaint;
	Bitmap maskBitmap;
	Runnable showRunnable = new SlideTextStartRunnable(this);
	Runnable hideRunnable = new SlideTextRefreshRunnable(this);
	SlideTextAnimation textDrawer;
	/**
	 * Alpha on the 0 to 255 scale, where 255 is fully opaque.
	 */
	int alpha = 255;

	public SlideTextView(Context context) {
		super(context);
		initPaints();
	}

	public SlideTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public SlideTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	private void initPaints() {

		final Resources resources = getResources();

		maskBitmap = BitmapFactory.decodeResource(resources,
				R.drawable.bottom_bar_lock_text_mask);


		xferPaint = new Paint();
		// SRC_ATOP draws the source only where the destination already has pixels.
		xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

		maskPaint = new Paint();

		// A drawer must exist before the first onDraw, which calls it without a null check.
		textDrawer = new FadeAnimation(this).start();
		startFade();
	}

	/**
	 * Looks up setLayerType by reflection. On a platform without it, the lookup throws
	 * NoSuchMethodException, which is only logged, and the layer type is left unchanged.
	 */
	final void enableSoftwareLayer() {
		try {
			final Method setLayerType = getClass().getMethod("setLayerType",
					int.class, Paint.class);
			if (setLayerType != null) {
				// LAYER_TYPE_SOFTWARE is set
				setLayerType.invoke(this, LAYER_TYPE_SOFTWARE, null);
			}
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The text starts to fade
	 */
	public void startFade() {
		// Removing first keeps at most one pending showRunnable, so repeated calls restart the 200
		// ms delay rather than stacking.
		removeCallbacks(showRunnable);
		postDelayed(showRunnable, 200);
	}

	public void stopFade() {
		removeCallbacks(hideRunnable);
		removeCallbacks(showRunnable);
		textDrawer = new FadeAnimation(this).start();
	}

	/**
	 * The view's own text drawing, which the drawers wrap.
	 */
	final void drawText(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		textDrawer.draw(canvas);
	}

	public void setAlpha(int alpha) {
		textDrawer.setAlpha(alpha);
	}
}
