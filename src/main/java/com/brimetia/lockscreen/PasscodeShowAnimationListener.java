/*
 * Calls the activity's onPendingDone when the animation it listens to ends, so the waiting work
 * runs only after the show animation has finished.
 */
package com.brimetia.lockscreen;

import android.view.animation.Animation;

class PasscodeShowAnimationListener implements Animation.AnimationListener {
	final LockscreenActivity activity;

	PasscodeShowAnimationListener(LockscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.onPendingDone();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
