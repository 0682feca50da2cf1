/*
 * Draws its image mirrored top to bottom around its vertical centre at partial opacity, then draws
 * a mask drawable unmirrored over it, giving a reflection-like shadow. Every constructor loads the
 * mask once, and onDraw uses it.
 */
package com.brimetia.lockscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BatteryShadowImageView extends ImageView {
	private Drawable shadowMask;

	public BatteryShadowImageView(Context context) {
		super(context);
		loadShadowMask();
	}

	public BatteryShadowImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadShadowMask();
	}

	public BatteryShadowImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		loadShadowMask();
	}
	
	private void loadShadowMask() {
        shadowMask = getResources().getDrawable(R.drawable.bt_shadow_mask);
	}

	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		canvas.save(Canvas.MATRIX_SAVE_FLAG);
		// Scaling y by -1 about half the height flips the image. For a height of 100, y=0 maps to
		// 100 and y=100 maps to 0.
		canvas.scale(1.0f, -1.0f, 0, getHeight() / 2f);
		Drawable drawable = getDrawable();
		drawable.setBounds(0, 0, w, h);
		// 160 of 255 is about 63% opacity. The alpha stays set on the image's drawable after this
		// draw.
		drawable.setAlpha(160);
		drawable.draw(canvas);
		canvas.restore();
		// The mask is drawn after restore, so it is not flipped.
		shadowMask.setBounds(0, 0, getWidth(), getHeight());
		shadowMask.draw(canvas);
	}
}
