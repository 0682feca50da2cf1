/*
 * Sets the activity's passcode container to GONE at the end of the animation, so it vanishes from
 * layout only after the animation finishes; start and repeat are ignored.
 */
package com.brimetia.lockscreen;

import android.view.animation.Animation;

class KeypadHideAnimationListener implements Animation.AnimationListener {
	final LockscreenActivity activity;

	KeypadHideAnimationListener(LockscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.passcodeContainer.setVisibility(android.view.View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
