/*
 * When the animation it listens to ends, starts the alpha_in animation on the activity's tip info
 * text, chaining the two fades; other events do nothing.
 */
package com.brimetia.lockscreen;

import android.view.animation.Animation;

class FadeInAnimationListener implements Animation.AnimationListener {
	final LockscreenActivity activity;

	FadeInAnimationListener(LockscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.startAnim(activity.tipInfoText, R.anim.alpha_in, null);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
