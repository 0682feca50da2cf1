/*
 * Sets the activity's keypad view to GONE when the animation ends, so the view is removed from
 * layout only after its hide animation has finished playing.
 */
package com.brimetia.lockscreen;

import android.view.animation.Animation;

class IndicatorHideAnimationListener implements Animation.AnimationListener {
	final LockscreenActivity activity;

	IndicatorHideAnimationListener(LockscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.keyPad.setVisibility(android.view.View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
